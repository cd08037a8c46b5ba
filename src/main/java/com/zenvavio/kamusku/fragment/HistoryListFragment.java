/*
 * Lists the search history for one searching mode, or an empty-state text when there is none, and
 * opens the word detail screen for a tapped entry. It reuses the bookmark layout and ids, and the
 * mode goes from create to onCreateView through the arguments bundle. Every onStart triggers
 * refresh, which asks HistoryService for the history on a worker thread and then, on the UI
 * thread, installs the list, a new adapter and the matching visibility of list and text.
 */
package com.zenvavio.kamusku.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvavio.indo_arabic_dict.R;
import com.zenvavio.kamusku.adapter.TranslationResultAdapter;
import com.zenvavio.kamusku.model.DictionaryItem;
import com.zenvavio.kamusku.model.SearchingMode;
import com.zenvavio.kamusku.service.HistoryService;
import com.zenvavio.kamusku.util.AppConfig;

import java.util.List;

public class HistoryListFragment extends Fragment {

    /**
     * Assigned only inside refresh's UI-thread runnable, right before the adapter that draws the
     * rows is set, so row positions index this list; it is null until that runnable first runs.
     */
    private List<DictionaryItem> historyList;

    @Bind(R.id.listview_bookmark)
    ListView historyListView;

    @Bind(R.id.textview_no_bookmark)
    TextView noHistoryTextView;

    private SearchingMode searchingMode;

    private HistoryService historyService;

    /**
     * The mode reaches the fragment only through create; onCreateView reads it back under the
     * "searching_mode" key, and the arguments are kept when the system re-creates the fragment.
     */
    public static HistoryListFragment create(SearchingMode searchingMode) {
        HistoryListFragment fragment = new HistoryListFragment();
        Bundle args = new Bundle();
        args.putSerializable("searching_mode", searchingMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bookmarks, container, false);
        ButterKnife.bind(this, v);

        historyListView = v.findViewById(R.id.listview_bookmark);

        searchingMode = (SearchingMode) getArguments().getSerializable("searching_mode");

        // A new HistoryService bound to the hosting activity is made each time the view is
        // created, and refresh uses it.
        historyService = new HistoryService(getActivity());

        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Same extras and request code 123 as the bookmark list, so the detail screen gets
                // the word, its result text and the mode.
                Intent detailIntent = new Intent(getActivity(), AppConfig.wordDetailClass);
                Bundle extras = new Bundle();
                extras.putString("word",historyList.get(position).getWord());
                extras.putString("result", historyList.get(position).getResultStr());
                extras.putSerializable("searching_mode", searchingMode);

                detailIntent.putExtras(extras);
                startActivityForResult(detailIntent, 123);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    getActivity().overridePendingTransition(R.anim.slide_in,R.anim.scale_out);
            }
        });

        return v;
    }

    private void updateHistoryListView() {
        // A fresh adapter is set on each refresh instead of updating the old one.
        TranslationResultAdapter adapter = new TranslationResultAdapter(getActivity(), historyList);
        historyListView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("kamusku", "ONSTART bookmarklistfragment");
        // Reloading on every start picks up entries added while the fragment was not started.
        refresh();
    }

    public void refresh() {
        // Load history off the UI thread, then update the views on it
        new Thread() {
            @Override
            public void run() {
                // The service call runs off the UI thread. All view updates, and the list that the
                // rows index, are posted back through runOnUiThread. The fragment may have left
                // its activity before or after the call.
                final List<DictionaryItem> history = historyService.fetchHistory(searchingMode);
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) return;
                        historyList = history;
                        updateHistoryListView();
                        // An empty history hides the list and shows the text; a history of five
                        // items shows the list and hides the text.
                        if(historyList.size() == 0){
                            historyListView.setVisibility(View.GONE);
                            noHistoryTextView.setVisibility(View.VISIBLE);
                        }else{
                            historyListView.setVisibility(View.VISIBLE);
                            noHistoryTextView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }.start();
    }
}

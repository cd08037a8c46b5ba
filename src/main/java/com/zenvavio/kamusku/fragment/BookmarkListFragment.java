/*
 * Shows the saved bookmarks for one searching mode as a list, or a no-bookmark text when there are
 * none, and opens a word detail screen when a row is tapped. The mode travels in the fragment
 * arguments from create to onCreateView, which also builds the BookmarkService and the row
 * listener. Each onStart calls refresh, which fetches bookmarks on a background thread and then,
 * on the UI thread, swaps in the new list, sets a fresh adapter over it and toggles which of the
 * two views is visible. The row listener reads the same list field, so a tapped position matches
 * the list the adapter shows.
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
import com.zenvavio.kamusku.service.BookmarkService;
import com.zenvavio.kamusku.util.AppConfig;

import java.util.List;

public class BookmarkListFragment extends Fragment {

    /**
     * Replaced only on the UI thread in refresh, together with the adapter; it is null until the
     * first fetch lands, and until then the list view has no adapter and so no rows to tap.
     */
    private List<DictionaryItem> dictionaryItemList;

    @Bind(R.id.listview_bookmark)
    ListView bookmarkListView;

    @Bind(R.id.textview_no_bookmark)
    TextView noBookmarkTextView;

    private SearchingMode searchingMode;

    private BookmarkService bookmarkService;

    /**
     * Keeping the mode in the arguments bundle rather than in a field lets it survive the system
     * re-creating the fragment, since onCreateView reads it back under the same "searching_mode"
     * key.
     */
    public static BookmarkListFragment create(SearchingMode searchingMode) {
        BookmarkListFragment fragment = new BookmarkListFragment();
        Bundle args = new Bundle();
        args.putSerializable("searching_mode", searchingMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bookmarks, container, false);
        ButterKnife.bind(this, v);

        bookmarkListView = v.findViewById(R.id.listview_bookmark);

        // getArguments() is null if the fragment was built without create, and the cast needs the
        // stored value to be a SearchingMode.
        searchingMode = (SearchingMode) getArguments().getSerializable("searching_mode");

        // A new service bound to the hosting activity is made each time the view is created, and
        // refresh uses it.
        bookmarkService = new BookmarkService(getActivity());

        bookmarkListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The detail screen gets the word, its result text and the mode as extras; request
                // code 123 identifies this launch in any later result.
                Intent detailIntent = new Intent(getActivity(), AppConfig.wordDetailClass);
                Bundle extras = new Bundle();
                extras.putString("word",dictionaryItemList.get(position).getWord());
                extras.putString("result", dictionaryItemList.get(position).getResultStr());
                extras.putSerializable("searching_mode", searchingMode);
                detailIntent.putExtras(extras);
                startActivityForResult(detailIntent, 123);
                // The slide-in and scale-out animation is applied only on Ice Cream Sandwich and
                // later; older versions keep the default transition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    getActivity().overridePendingTransition(R.anim.slide_in,R.anim.scale_out);
            }
        });

        return v;
    }

    private void updateBookmarksListViewAdapter() {
        TranslationResultAdapter adapter = new TranslationResultAdapter(getActivity(), dictionaryItemList);
        bookmarkListView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("kamusku", "ONSTART bookmarklistfragment");
        // Running on every start reloads the bookmarks whenever the fragment comes back into view,
        // such as after the detail screen closes.
        refresh();
    }

    public void refresh() {
        // Load bookmarks off the UI thread, then update the views on it
        new Thread() {
            @Override
            public void run() {
                // The fetch runs on the background thread. Views, and the list that the rows index,
                // are touched only inside runOnUiThread, since Android allows view changes only on
                // the UI thread. The fragment may have left its activity before or after the fetch.
                final List<DictionaryItem> bookmarks = bookmarkService.fetchBookmarks(searchingMode);
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) return;
                        dictionaryItemList = bookmarks;
                        updateBookmarksListViewAdapter();
                        // For example, a fetch of zero items hides the list and shows the text,
                        // while a fetch of two items does the reverse.
                        if(dictionaryItemList.size() == 0){
                            bookmarkListView.setVisibility(View.GONE);
                            noBookmarkTextView.setVisibility(View.VISIBLE);
                        }else{
                            bookmarkListView.setVisibility(View.VISIBLE);
                            noBookmarkTextView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }.start();
    }
}

/*
 * Displays a given list of dictionary items, or an empty-state text, in the bookmark layout, and
 * opens the word detail screen for a tapped item. The mode and the list travel in the arguments
 * bundle from create to onCreateView, which sets the first visibility and the adapter. refresh
 * swaps in a new list later and writes it back into the arguments too, so a re-created view shows
 * the latest list. onActivityResult rebuilds the adapter over the current list after a started
 * activity returns.
 */
package com.zenvavio.kamusku.fragment;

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

import com.zenvavio.indo_arabic_dict.R;
import com.zenvavio.kamusku.adapter.TranslationResultAdapter;
import com.zenvavio.kamusku.model.DictionaryItem;
import com.zenvavio.kamusku.model.SearchingMode;
import com.zenvavio.kamusku.util.AppConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShowDataFragment extends Fragment {

    /**
     * The fully qualified class name, used as the log tag.
     */
    public static final String TAG = ShowDataFragment.class.getName();

    /**
     * Read from the arguments in onCreateView and replaced by refresh; the row listener and the
     * adapter both use it, so row positions index it.
     */
    private List<DictionaryItem> dictionaryItemList;

    private ListView resultListView;

    private SearchingMode searchingMode;

    /**
     * The cast to Serializable throws ClassCastException at runtime unless the list's class
     * implements Serializable, as ArrayList does.
     */
    public static ShowDataFragment create(SearchingMode searchingMode, List<DictionaryItem> dictionaryItemList) {
        ShowDataFragment fragment = new ShowDataFragment();
        Bundle args = new Bundle();
        args.putSerializable("searching_mode", searchingMode);
        args.putSerializable("translation_result_list", (Serializable) dictionaryItemList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts empty in Indonesian-to-Arabic mode, so the first view shows the empty-state text
     * until refresh supplies a list.
     */
    public static Fragment newInstance() {
            return create(SearchingMode.INDONESIAN_TO_ARABIC, new ArrayList<DictionaryItem>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bookmarks, container, false);

        resultListView = v.findViewById(R.id.listview_bookmark);

        searchingMode = (SearchingMode) getArguments().getSerializable("searching_mode");

        // Unchecked cast of the value stored under this key by create or refresh.
        dictionaryItemList = (List<DictionaryItem>) getArguments().getSerializable("translation_result_list");

        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                Intent detailIntent = new Intent(getActivity(), AppConfig.wordDetailClass);
                Bundle extras = new Bundle();
                extras.putString("word",dictionaryItemList.get(position).getWord());
                Log.d(TAG,"WORD " + dictionaryItemList.get(position).getWord());
                extras.putString("result", dictionaryItemList.get(position).getResultStr());
                extras.putSerializable("searching_mode", searchingMode);
                detailIntent.putExtras(extras);
                startActivityForResult(detailIntent, 123);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    getActivity().overridePendingTransition(R.anim.slide_in,R.anim.scale_out);
            }
        });

        TextView noResultTextView = v.findViewById(R.id.textview_no_bookmark);
        // Visibility follows the list present when the view is created, and refresh() sets it
        // again for a new list.
        if (dictionaryItemList.size() == 0){
            resultListView.setVisibility(View.GONE);
            noResultTextView.setVisibility(View.VISIBLE);
        }else{
            resultListView.setVisibility(View.VISIBLE);
            noResultTextView.setVisibility(View.GONE);
        }
        updateResultListViewAdapter();

        return v;
    }

    private void updateResultListViewAdapter() {
        TranslationResultAdapter adapter = new TranslationResultAdapter(getActivity(), dictionaryItemList);
        resultListView.setAdapter(adapter);
    }

    /**
     * Must run only after onCreateView, because it uses resultListView and getView(), which are
     * null before then; writing the list into the arguments keeps onCreateView in step if the view
     * is built again.
     */
    public void refresh(List<DictionaryItem> dictionaryItemList) {
        this.dictionaryItemList = dictionaryItemList;
        Bundle args = getArguments();
        args.putSerializable("translation_result_list", (Serializable) dictionaryItemList);
        setArguments(args);
        updateResultListViewAdapter();
        // For example, an empty list hides the list view and shows the text, and a list of three
        // items does the reverse.
        resultListView.setVisibility(dictionaryItemList.size() == 0 ? View.GONE : View.VISIBLE);
        getView().findViewById(R.id.textview_no_bookmark).setVisibility(dictionaryItemList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        updateResultListViewAdapter();
    }
}

/*
 * Keeps the current searching mode and swaps one fragment at a time into R.id.fragment_container.
 * Search sends the typed text and the mode through TranslationService and shows the results, while
 * the bookmark and history tabs are built with the mode current at the click. switchMode flips the
 * mode and relabels the clicked button, but a tab already shown keeps the mode it was created
 * with. The translation service exists only after onCreate, so search needs the activity created
 * first.
 */
package com.zenvavio.kamusku.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenvavio.indo_arabic_dict.R;
import com.zenvavio.kamusku.fragment.BookmarkListFragment;
import com.zenvavio.kamusku.fragment.HistoryListFragment;
import com.zenvavio.kamusku.fragment.OtherAppsFragment;
import com.zenvavio.kamusku.fragment.ShowDataFragment;
import com.zenvavio.kamusku.model.DictionaryItem;
import com.zenvavio.kamusku.model.SearchingMode;
import com.zenvavio.kamusku.service.TranslationService;

import java.util.List;

/**
 * The main screen: a search field, the searching mode switch, and the tabs over one fragment
 * container.
 */
public class MainActivity extends FragmentActivity {

    private SearchingMode searchingMode = SearchingMode.INDONESIAN_TO_ARABIC;

    private TranslationService translationService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        translationService = new TranslationService(this);
    }

    public void switchMode(View view) {
        // toArabic is true when leaving Arabic→Indonesian, so both the new mode and the label
        // become Indonesian→Arabic; from the starting mode one call gives Arabic→Indonesian.
        boolean toArabic = searchingMode == SearchingMode.ARABIC_TO_INDONESIAN;
        searchingMode = toArabic ? SearchingMode.INDONESIAN_TO_ARABIC : SearchingMode.ARABIC_TO_INDONESIAN;
        ((Button) view).setText(toArabic ? R.string.indonesian_to_arabic : R.string.arabic_to_indonesian);
    }

    public void search(View view) {
        String text = ((EditText) findViewById(R.id.search_edittext)).getText().toString();
        List<DictionaryItem> results = translationService.translate(text, searchingMode);
        show(ShowDataFragment.create(searchingMode, results));
    }

    public void showBookmarks(View view) {
        show(BookmarkListFragment.create(searchingMode));
    }

    public void showHistory(View view) {
        show(HistoryListFragment.create(searchingMode));
    }

    public void showOtherApps(View view) {
        show(OtherAppsFragment.newInstance());
    }

    private void show(Fragment fragment) {
        // commitNow runs the replacement before returning, so the new fragment is attached by the
        // time the click handler ends.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
    }
}

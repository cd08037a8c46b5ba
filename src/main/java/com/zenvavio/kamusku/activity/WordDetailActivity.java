/*
 * Builds a DictionaryItem from the intent extras, shows it, and saves it to the history of its
 * mode each time the activity is created. The bookmark button's label follows whether the word and
 * mode have a bookmark row. Both services open the same database, and the bookmark state is read
 * back from it rather than kept in a field.
 */
package com.zenvavio.kamusku.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvavio.indo_arabic_dict.R;
import com.zenvavio.kamusku.model.DictionaryItem;
import com.zenvavio.kamusku.model.SearchingMode;
import com.zenvavio.kamusku.service.BookmarkService;
import com.zenvavio.kamusku.service.HistoryService;

/**
 * Shows a word and its translation from the extras "word", "result" and "searching_mode",
 * records it in the history, and adds or removes its bookmark.
 */
public class WordDetailActivity extends Activity {

    private DictionaryItem item;

    private SearchingMode searchingMode;

    private BookmarkService bookmarkService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_detail);
        Bundle extras = getIntent().getExtras();
        // The intent must carry extras; with none, getExtras returns null and this line throws.
        item = new DictionaryItem(extras.getString("word"), extras.getString("result"));
        searchingMode = (SearchingMode) extras.getSerializable("searching_mode");
        ((TextView) findViewById(R.id.word_textview)).setText(item.getWord());
        ((TextView) findViewById(R.id.result_textview)).setText(item.getResultStr());
        new HistoryService(this).addHistory(item, searchingMode);
        bookmarkService = new BookmarkService(this);
        updateBookmarkButton(bookmarkService.isBookmarked(item.getWord(), searchingMode));
    }

    public void toggleBookmark(View view) {
        // Reading the stored state on each tap keeps the toggle in step with the database even if
        // the row changed since the screen opened.
        boolean bookmarked = bookmarkService.isBookmarked(item.getWord(), searchingMode);
        if (bookmarked) {
            bookmarkService.removeBookmark(item.getWord(), searchingMode);
        } else {
            bookmarkService.addBookmark(item, searchingMode);
        }
        // The new state is the opposite of the one just read, so the label is set without a second
        // query.
        updateBookmarkButton(!bookmarked);
    }

    private void updateBookmarkButton(boolean bookmarked) {
        ((Button) findViewById(R.id.bookmark_button)).setText(bookmarked ? R.string.remove_bookmark : R.string.add_bookmark);
    }
}

/*
 * Reads and writes bookmark rows through its own DatabaseHelper, keyed by word and the searching
 * mode's enum name. Because of that key, the same word can hold one bookmark per direction.
 * Lookups, adds and removals all match on that pair.
 */
package com.zenvavio.kamusku.service;

import android.content.Context;

import com.zenvavio.kamusku.model.DictionaryItem;
import com.zenvavio.kamusku.model.SearchingMode;

import java.util.List;

public class BookmarkService {

    private final DatabaseHelper databaseHelper;

    public BookmarkService(Context context) {
        databaseHelper = new DatabaseHelper(context);
    }

    public List<DictionaryItem> fetchBookmarks(SearchingMode searchingMode) {
        return databaseHelper.fetch("SELECT word, result FROM bookmark WHERE mode = ? ORDER BY word", searchingMode.name());
    }

    public boolean isBookmarked(String word, SearchingMode searchingMode) {
        return !databaseHelper.fetch("SELECT word, result FROM bookmark WHERE word = ? AND mode = ?",
                word, searchingMode.name()).isEmpty();
    }

    public void addBookmark(DictionaryItem item, SearchingMode searchingMode) {
        // INSERT OR REPLACE on the (word, mode) key means adding an existing bookmark overwrites
        // its result instead of failing.
        databaseHelper.save("bookmark", item, searchingMode);
    }

    public void removeBookmark(String word, SearchingMode searchingMode) {
        // Deleting a word that has no bookmark changes nothing.
        databaseHelper.getWritableDatabase().execSQL("DELETE FROM bookmark WHERE word = ? AND mode = ?",
                new Object[]{word, searchingMode.name()});
    }
}

package com.zenvavio.kamusku.service;

import android.content.Context;

import com.zenvavio.kamusku.model.DictionaryItem;
import com.zenvavio.kamusku.model.SearchingMode;

import java.util.List;

public class HistoryService {

    private final DatabaseHelper databaseHelper;

    public HistoryService(Context context) {
        databaseHelper = new DatabaseHelper(context);
    }

    /** Newest first: a replaced row gets a new, highest rowid. */
    public List<DictionaryItem> fetchHistory(SearchingMode searchingMode) {
        return databaseHelper.fetch("SELECT word, result FROM history WHERE mode = ? ORDER BY rowid DESC", searchingMode.name());
    }

    /** Records a looked-up word; a word already there moves to the top. */
    public void addHistory(DictionaryItem item, SearchingMode searchingMode) {
        databaseHelper.save("history", item, searchingMode);
    }
}

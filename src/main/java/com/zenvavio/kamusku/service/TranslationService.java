/*
 * Looks up dictionary entries by prefix in the mode's source column and returns each as a source
 * word with its translation.
 */
package com.zenvavio.kamusku.service;

import android.content.Context;

import com.zenvavio.kamusku.model.DictionaryItem;
import com.zenvavio.kamusku.model.SearchingMode;

import java.util.List;

public class TranslationService {

    private final DatabaseHelper databaseHelper;

    public TranslationService(Context context) {
        databaseHelper = new DatabaseHelper(context);
    }

    /** The entries whose word in the mode's source language starts with the text, alphabetical. */
    public List<DictionaryItem> translate(String text, SearchingMode searchingMode) {
        String source = searchingMode.sourceColumn;
        // ?1 appears twice but binds the one text argument. For "a", substr(word, 1, 1) = 'a'
        // keeps air and anak, and empty text matches every row.
        return databaseHelper.fetch("SELECT " + source + ", " + searchingMode.targetColumn
                + " FROM dictionary WHERE substr(" + source + ", 1, length(?1)) = ?1 ORDER BY " + source, text);
    }
}

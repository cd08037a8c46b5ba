package com.zenvavio.kamusku.service;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenvavio.kamusku.model.DictionaryItem;
import com.zenvavio.kamusku.model.SearchingMode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's database: the dictionary, filled from assets/dictionary.txt (one line per entry,
 * Indonesian TAB Arabic) when the database is created, and the bookmarks and history, one row per
 * word and searching mode.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, "kamusku.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE dictionary (indonesian TEXT NOT NULL, arabic TEXT NOT NULL)");
        db.execSQL("CREATE TABLE bookmark (word TEXT, result TEXT, mode TEXT, PRIMARY KEY (word, mode))");
        db.execSQL("CREATE TABLE history (word TEXT, result TEXT, mode TEXT, PRIMARY KEY (word, mode))");
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open("dictionary.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                db.execSQL("INSERT INTO dictionary VALUES (?, ?)", line.split("\t"));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the dictionary data", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Runs a query whose first two columns are a word and its translation. */
    List<DictionaryItem> fetch(String sql, String... args) {
        List<DictionaryItem> items = new ArrayList<DictionaryItem>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                items.add(new DictionaryItem(cursor.getString(0), cursor.getString(1)));
            }
        }
        return items;
    }

    /** Saves a word of a searching mode into the bookmark or history table, replacing its old row. */
    void save(String table, DictionaryItem item, SearchingMode searchingMode) {
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO " + table + " VALUES (?, ?, ?)",
                new Object[]{item.getWord(), item.getResultStr(), searchingMode.name()});
    }
}

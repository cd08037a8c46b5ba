/*
 * Fills one two-line list row per dictionary item, with the word on the first line and the
 * translation on the second.
 */
package com.zenvavio.kamusku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvavio.kamusku.model.DictionaryItem;

import java.util.List;

/**
 * One row per dictionary item: the word above its translation.
 */
public class TranslationResultAdapter extends ArrayAdapter<DictionaryItem> {

    public TranslationResultAdapter(Context context, List<DictionaryItem> dictionaryItemList) {
        // text1 is given as the field id so the superclass can bind a simple_list_item_2 row;
        // getView then overwrites both lines.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, dictionaryItemList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getWord());
        ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).getResultStr());
        return row;
    }
}

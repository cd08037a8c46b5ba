/*
 * Fills a grid with one text cell per app descriptor, showing the app's name with its icon drawn
 * above it.
 */
package com.zenvavio.kamusku.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvavio.kamusku.model.AppDescriptor;

import java.util.List;

/**
 * One grid cell per app: its icon above its name.
 */
public class AppsGridAdapter extends ArrayAdapter<AppDescriptor> {

    public AppsGridAdapter(Context context, List<AppDescriptor> appDescriptorList) {
        super(context, android.R.layout.simple_list_item_1, appDescriptorList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // simple_list_item_1 is a single TextView, so the view from super, recycled from
        // convertView when one is given, can be cast and its text replaced with the name.
        TextView cell = (TextView) super.getView(position, convertView, parent);
        cell.setText(getItem(position).getName());
        cell.setGravity(Gravity.CENTER);
        // The icon goes in the top slot of (left, top, right, bottom), which places it above the
        // centered name.
        cell.setCompoundDrawablesWithIntrinsicBounds(0, getItem(position).getIconId(), 0, 0);
        return cell;
    }
}

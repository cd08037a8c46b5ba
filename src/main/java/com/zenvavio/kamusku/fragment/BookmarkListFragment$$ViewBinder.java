/*
 * Copies the list view and the empty-state text of a BookmarkListFragment from its inflated layout
 * into the fragment's fields, and nulls both fields on unbind.
 */
package com.zenvavio.kamusku.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvavio.indo_arabic_dict.R;

public class BookmarkListFragment$$ViewBinder<T extends BookmarkListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is absent from source, and its error names the quoted field;
   * castView then casts the found view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_bookmark, "field 'bookmarkListView'");
    target.bookmarkListView = finder.castView(view, R.id.listview_bookmark, "field 'bookmarkListView'");
    view = finder.findRequiredView(source, R.id.textview_no_bookmark, "field 'noBookmarkTextView'");
    target.noBookmarkTextView = finder.castView(view, R.id.textview_no_bookmark, "field 'noBookmarkTextView'");
  }

  /**
   * Clearing both fields drops the fragment's references to views it no longer shows.
   */
  @Override public void unbind(T target) {
    target.bookmarkListView = null;
    target.noBookmarkTextView = null;
  }
}

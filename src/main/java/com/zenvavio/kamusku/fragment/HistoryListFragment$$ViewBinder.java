/*
 * Copies the list view and the empty-state text of a HistoryListFragment from its layout into its
 * fields, and nulls them on unbind. The ids are the bookmark layout's, because the history screen
 * inflates that same layout.
 */
package com.zenvavio.kamusku.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvavio.indo_arabic_dict.R;

public class HistoryListFragment$$ViewBinder<T extends HistoryListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view must exist under its id in source; the quoted name appears in the error raised when
   * it does not.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_bookmark, "field 'historyListView'");
    target.historyListView = finder.castView(view, R.id.listview_bookmark, "field 'historyListView'");
    view = finder.findRequiredView(source, R.id.textview_no_bookmark, "field 'noHistoryTextView'");
    target.noHistoryTextView = finder.castView(view, R.id.textview_no_bookmark, "field 'noHistoryTextView'");
  }

  @Override public void unbind(T target) {
    target.historyListView = null;
    target.noHistoryTextView = null;
  }
}

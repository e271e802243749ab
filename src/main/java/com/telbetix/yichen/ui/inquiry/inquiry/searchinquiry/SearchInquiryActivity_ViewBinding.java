/*
 * Connects SearchInquiryActivity's views. The two annotated fields receive search_view and
 * recycler_view from under the source view, and clicks on iv_back and tv_cancel go through
 * DebouncingOnClickListener to onViewClicked. All lookups use the required-view helpers, so the
 * layout must contain all four ids. unbind reverses this once: it nulls the fields, removes the
 * listeners, and throws IllegalStateException if called a second time.
 */
package com.telbetix.yichen.ui.inquiry.inquiry.searchinquiry;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.SearchView;

public class SearchInquiryActivity_ViewBinding implements Unbinder {
  private SearchInquiryActivity target;

  private View view7f08013e;

  private View view7f080325;

  /**
   * Uses the window's decor view as the root, so the lookups cover the whole activity layout.
   */
  public SearchInquiryActivity_ViewBinding(SearchInquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchInquiryActivity_ViewBinding(final SearchInquiryActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f08013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f080325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchInquiryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.mSearchView = null;
    target.mRecyclerView = null;

    view7f08013e.setOnClickListener(null);
    view7f08013e = null;
    view7f080325.setOnClickListener(null);
    view7f080325 = null;
  }
}

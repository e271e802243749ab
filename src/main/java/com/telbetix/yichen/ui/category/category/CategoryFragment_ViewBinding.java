/*
 * Wires the category fragment's views and click handlers by id. The constructor fills the three
 * view fields and routes taps on the search text and the scan icon to onViewClicked through
 * debouncing listeners. unbind clears the fields and the listeners, and it can run only once.
 */
package com.telbetix.yichen.ui.category.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  private View searchView;

  private View scanView;

  /**
   * Butterknife's findRequiredView and findRequiredViewAsType throw when an id is missing from
   * source, so the layout must contain all five ids.
   */
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    target.mTopLl = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mTopLl'", LinearLayout.class);
    target.mCategoryRv = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mCategoryRv'", RecyclerView.class);
    target.mChildCategoryRv = Utils.findRequiredViewAsType(source, R.id.rv_child_category, "field 'mChildCategoryRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    // Both views share one handler, which switches on the view id; the debouncing listener drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLl = null;
    target.mCategoryRv = null;
    target.mChildCategoryRv = null;

    searchView.setOnClickListener(null);
    searchView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}

/*
 * Binds CommonSearchOrderActivity's views for ButterKnife: the constructor looks up the search
 * view and recycler view by id into the activity's fields and wires the back and cancel views to
 * onViewClicked, and unbind() reverses all of it. Every lookup is a required one, so each id must
 * exist in the bound view tree.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.SearchView;

public class CommonSearchOrderActivity_ViewBinding implements Unbinder {
  private CommonSearchOrderActivity target;

  private View viewIvBack;

  private View viewTvCancel;

  public CommonSearchOrderActivity_ViewBinding(CommonSearchOrderActivity target) {
    // The one-argument form binds against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommonSearchOrderActivity_ViewBinding(final CommonSearchOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommonSearchOrderActivity target = this.target;
    // A second unbind() throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mRecyclerView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}

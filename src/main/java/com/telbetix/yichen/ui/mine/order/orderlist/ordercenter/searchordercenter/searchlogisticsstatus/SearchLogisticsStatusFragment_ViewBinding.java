/*
 * Binds SearchLogisticsStatusFragment's RecyclerView with ButterKnife from the given root view.
 * unbind clears the field once and throws if it is called a second time.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.searchordercenter.searchlogisticsstatus;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class SearchLogisticsStatusFragment_ViewBinding implements Unbinder {
  private SearchLogisticsStatusFragment target;

  public SearchLogisticsStatusFragment_ViewBinding(SearchLogisticsStatusFragment target,
      View source) {
    this.target = target;

    // Throws at bind time if the layout has no recycler_view or if that view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchLogisticsStatusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

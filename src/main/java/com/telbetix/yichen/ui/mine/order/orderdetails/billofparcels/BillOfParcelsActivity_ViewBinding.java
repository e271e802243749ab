/*
 * Connects BillOfParcelsActivity's recycler view field and back-button click to views in the given
 * root, and undoes both in unbind.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.billofparcels;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class BillOfParcelsActivity_ViewBinding implements Unbinder {
  private BillOfParcelsActivity target;

  private View ivBackView;

  /**
   * Uses the activity window's decor view as the root for the view lookups.
   */
  public BillOfParcelsActivity_ViewBinding(BillOfParcelsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillOfParcelsActivity_ViewBinding(final BillOfParcelsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, and the message
    // names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    ivBackView = view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    // The debouncing listener drops clicks that follow too closely, so quick repeated taps on back
    // call onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    BillOfParcelsActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

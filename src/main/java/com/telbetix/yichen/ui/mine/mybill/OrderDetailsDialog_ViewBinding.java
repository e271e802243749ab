/*
 * Connects an OrderDetailsDialog to its views. The constructor looks up the recycler view into the
 * dialog's field and wires fl_container clicks to onViewClicked through ButterKnife's debouncing
 * listener, which filters rapid repeat clicks. unbind reverses this once by clearing the field and
 * the listener; a second call throws IllegalStateException.
 */
package com.telbetix.yichen.ui.mine.mybill;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.MaxHeightRecyclerView;

public class OrderDetailsDialog_ViewBinding implements Unbinder {
  private OrderDetailsDialog target;

  private View flContainerView;

  public OrderDetailsDialog_ViewBinding(final OrderDetailsDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", MaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_container, "method 'onViewClicked'");
    flContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsDialog target = this.target;
    // Nulling target marks the binding as cleared, which is what makes a repeated unbind fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    flContainerView.setOnClickListener(null);
    flContainerView = null;
  }
}

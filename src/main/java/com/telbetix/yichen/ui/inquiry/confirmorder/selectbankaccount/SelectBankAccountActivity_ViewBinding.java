/*
 * Wires the bank-account picker's views: the recycler view is assigned to mRecyclerView, and taps
 * on the back icon go to onBackClick. unbind undoes both and may run only once; a second call
 * throws IllegalStateException.
 */
package com.telbetix.yichen.ui.inquiry.confirmorder.selectbankaccount;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class SelectBankAccountActivity_ViewBinding implements Unbinder {
  private SelectBankAccountActivity target;

  private View ivBackView;

  public SelectBankAccountActivity_ViewBinding(SelectBankAccountActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectBankAccountActivity_ViewBinding(final SelectBankAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    // Butter Knife's debouncing listener drops a click that arrives while another is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectBankAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

/*
 * Connects AfterSaleReasonActivity's annotated fields and back-button handler to views found under
 * a root view, and undoes this in unbind. The back view is kept in a field so unbind can remove
 * its listener. unbind may run only once, because a second call finds the target already cleared
 * and throws.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersalereason;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class AfterSaleReasonActivity_ViewBinding implements Unbinder {
  private AfterSaleReasonActivity target;

  private View backView;

  @UiThread
  public AfterSaleReasonActivity_ViewBinding(AfterSaleReasonActivity activity) {
    // With only the activity given, views are searched for in the whole window decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleReasonActivity_ViewBinding(final AfterSaleReasonActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap calls
    // onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleReasonActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleTv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

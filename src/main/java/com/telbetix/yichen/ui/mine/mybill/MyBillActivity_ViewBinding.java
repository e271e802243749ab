/*
 * Wires MyBillActivity to its layout. It looks up each required view, assigns the five view
 * fields, and sends clicks on the two date views, the previous-step and back icons and the confirm
 * view to onViewClicked through debouncing listeners. The clicked views are kept in fields so
 * unbind can detach their listeners. Unbind also clears the activity's view fields and throws if
 * called twice.
 */
package com.telbetix.yichen.ui.mine.mybill;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class MyBillActivity_ViewBinding implements Unbinder {
  private MyBillActivity target;

  private View view7f080162;

  private View view7f08013e;

  private View view7f08033e;

  private View view7f08036f;

  private View view7f080456;

  /**
   * Uses the window's decor view as the root in which every view is looked up.
   */
  public MyBillActivity_ViewBinding(MyBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is missing from the layout, and castView throws if the view
   * has another type, so a layout mismatch fails here at binding time.
   */
  public MyBillActivity_ViewBinding(final MyBillActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mStartTimeTv' and method 'onViewClicked'");
    target.mStartTimeTv = Utils.castView(view, R.id.tv_start_time, "field 'mStartTimeTv'", AppCompatTextView.class);
    view7f080456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mEndTimeTv' and method 'onViewClicked'");
    target.mEndTimeTv = Utils.castView(view, R.id.tv_end_time, "field 'mEndTimeTv'", AppCompatTextView.class);
    view7f08036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_previous_step, "field 'mPreviousStepIv' and method 'onViewClicked'");
    target.mPreviousStepIv = Utils.castView(view, R.id.iv_previous_step, "field 'mPreviousStepIv'", AppCompatImageView.class);
    view7f080162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are fields only and get no click listener.
    target.mChartFl = Utils.findRequiredViewAsType(source, R.id.fl_chart, "field 'mChartFl'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Back and confirm have no field, only the click route.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f08013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f08033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBillActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartTimeTv = null;
    target.mEndTimeTv = null;
    target.mPreviousStepIv = null;
    target.mChartFl = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the views from holding the activity through them.
    view7f080456.setOnClickListener(null);
    view7f080456 = null;
    view7f08036f.setOnClickListener(null);
    view7f08036f = null;
    view7f080162.setOnClickListener(null);
    view7f080162 = null;
    view7f08013e.setOnClickListener(null);
    view7f08013e = null;
    view7f08033e.setOnClickListener(null);
    view7f08033e = null;
  }
}

/*
 * Connects GetPartsActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up tv_save, recycler_view and iv_back under the source view, assigns the
 * fields, and routes clicks on tv_save and iv_back to onViewClicked through debouncing listeners.
 * unbind clears those fields and listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.getparts;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class GetPartsActivity_ViewBinding implements Unbinder {
  private GetPartsActivity target;

  /**
   * View references are kept only so unbind can detach their listeners.
   */
  private View view7f080433;

  private View view7f08013e;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set.
   */
  public GetPartsActivity_ViewBinding(GetPartsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetPartsActivity_ViewBinding(final GetPartsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveTv' and method 'onViewClicked'");
    target.mSaveTv = Utils.castView(view, R.id.tv_save, "field 'mSaveTv'", AppCompatTextView.class);
    view7f080433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f08013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetPartsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaveTv = null;
    target.mRecyclerView = null;

    view7f080433.setOnClickListener(null);
    view7f080433 = null;
    view7f08013e.setOnClickListener(null);
    view7f08013e = null;
  }
}

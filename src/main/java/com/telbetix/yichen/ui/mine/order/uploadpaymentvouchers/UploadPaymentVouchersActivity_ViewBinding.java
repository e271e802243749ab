/*
 * Connects the upload-vouchers activity's fields and click handlers to its views and disconnects
 * them again in unbind. The constructor finds the list and the upload button and sets debounced
 * listeners on upload, back and customer service that all forward to onViewClicked. unbind nulls
 * the activity's fields and removes the listeners, and it must be called at most once.
 */
package com.telbetix.yichen.ui.mine.order.uploadpaymentvouchers;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class UploadPaymentVouchersActivity_ViewBinding implements Unbinder {
  private UploadPaymentVouchersActivity target;

  private View uploadTvView;

  private View backView;

  private View customerServiceView;

  public UploadPaymentVouchersActivity_ViewBinding(UploadPaymentVouchersActivity target) {
    // With only the activity given, the window's decor view is the root in which the views are
    // looked up.
    this(target, target.getWindow().getDecorView());
  }

  public UploadPaymentVouchersActivity_ViewBinding(final UploadPaymentVouchersActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field if the layout lacks the id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'mUploadTv' and method 'onViewClicked'");
    target.mUploadTv = Utils.castView(view, R.id.tv_upload, "field 'mUploadTv'", AppCompatTextView.class);
    uploadTvView = view;
    // A debounced listener drops taps that arrive in quick succession, so a fast double tap on
    // upload yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadPaymentVouchersActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mUploadTv = null;

    // Removing the listeners drops their references to the activity held through the views.
    uploadTvView.setOnClickListener(null);
    uploadTvView = null;
    backView.setOnClickListener(null);
    backView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
  }
}

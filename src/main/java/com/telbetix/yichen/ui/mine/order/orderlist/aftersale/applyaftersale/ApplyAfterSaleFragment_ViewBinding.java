/*
 * Connects ApplyAfterSaleFragment's annotated view fields and its onViewClicked handler to views
 * found under a given root view, and reverses all of it in unbind. The reason text view is both a
 * bound field and a click source, while the copy view is only a click source. Both are kept in
 * fields so unbind can remove their listeners. Unlike the activity binding, this class has only
 * the constructor that takes a root view, so the caller must pass the view to search.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.applyaftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.OperateNumberView;

public class ApplyAfterSaleFragment_ViewBinding implements Unbinder {
  private ApplyAfterSaleFragment target;

  private View selectReasonView;
  private View copyView;

  @UiThread
  public ApplyAfterSaleFragment_ViewBinding(final ApplyAfterSaleFragment target, View source) {
    this.target = target;

    View view;
    target.mGroupTv = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'mGroupTv'", DrawableTextView.class);
    target.mInquiryTv = Utils.findRequiredViewAsType(source, R.id.tv_inquiry, "field 'mInquiryTv'", AppCompatTextView.class);
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mImgIv'", AppCompatImageView.class);
    target.mSerialNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'mSerialNumberTv'", AppCompatTextView.class);
    target.mProductTv = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'mProductTv'", AppCompatTextView.class);
    target.mOoperateNumberView = Utils.findRequiredViewAsType(source, R.id.operate_number_view, "field 'mOoperateNumberView'", OperateNumberView.class);
    // A single lookup serves both the field and the click handler, so both refer to the same view
    // instance.
    view = Utils.findRequiredView(source, R.id.tv_select_reason, "field 'mSelectReasonTv' and method 'onViewClicked'");
    target.mSelectReasonTv = Utils.castView(view, R.id.tv_select_reason, "field 'mSelectReasonTv'", DrawableTextView.class);
    selectReasonView = view;
    // Both click listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProblemDescribeEt = Utils.findRequiredViewAsType(source, R.id.et_problem_describe, "field 'mProblemDescribeEt'", AppCompatEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mOrderNumberTv'", AppCompatTextView.class);
    target.mContactsTv = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'mContactsTv'", AppCompatTextView.class);
    target.mContactNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'mContactNumberTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAfterSaleFragment target = this.target;
    // A second unbind throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the fragment keeps no view references after unbind.
    target.mGroupTv = null;
    target.mInquiryTv = null;
    target.mImgIv = null;
    target.mSerialNumberTv = null;
    target.mProductTv = null;
    target.mOoperateNumberView = null;
    target.mSelectReasonTv = null;
    target.mProblemDescribeEt = null;
    target.mRecyclerView = null;
    target.mOrderNumberTv = null;
    target.mContactsTv = null;
    target.mContactNumberTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    selectReasonView.setOnClickListener(null);
    selectReasonView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}

/*
 * Binds the confirm-order layout's views to the activity's fields and sends eight clickable views
 * to onViewClicked. unbind reverses both steps. The two-argument constructor looks up each view by
 * id and names the field or method in its error when a view is missing or has the wrong type. The
 * one-argument form searches the window's decor view. The click views are kept in fields so unbind
 * can detach their listeners.
 */
package com.telbetix.yichen.ui.inquiry.confirmorder.confirmorder;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.NestingScrollLinearLayout;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value to detect a second call.
   */
  private ConfirmOrderActivity target;

  /**
   * Each field holds a view whose click listener must be removed in unbind.
   */
  private View viewAccount;

  private View viewAddress;

  private View viewBack;

  private View viewCustomerService;

  private View viewSelectDeliveryWay;

  private View viewSelectPageWay;

  private View viewSelectInvoice;

  private View viewOrder;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout without any of these ids or types fails here instead of
    // leaving a null field.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mNestingScrollLl = Utils.findRequiredViewAsType(source, R.id.ll_nesting_scroll, "field 'mNestingScrollLl'", NestingScrollLinearLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", DrawableTextView.class);
    target.mPhoneTV = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneTV'", AppCompatTextView.class);
    target.mAddresstV = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddresstV'", AppCompatTextView.class);
    target.mNullAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_null_address, "field 'mNullAddressTv'", DrawableTextView.class);
    target.mBankTv = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mBankTv'", DrawableTextView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mAccountTv'", AppCompatTextView.class);
    target.mNullAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_null_account, "field 'mNullAccountTv'", DrawableTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mDeliveryWayTv = Utils.findRequiredViewAsType(source, R.id.tv_delivery_way, "field 'mDeliveryWayTv'", AppCompatTextView.class);
    target.mDeliveryPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'mDeliveryPriceTv'", AppCompatTextView.class);
    target.mPageWayTv = Utils.findRequiredViewAsType(source, R.id.tv_page_way, "field 'mPageWayTv'", AppCompatTextView.class);
    target.mPagePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_page_price, "field 'mPagePriceTv'", TextView.class);
    target.mInvoiceTv = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'mInvoiceTv'", AppCompatTextView.class);
    target.mRemarkEt = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mRemarkEt'", AppCompatEditText.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", AppCompatTextView.class);
    // From here on, each click view gets a DebouncingOnClickListener, which debounces rapid repeat
    // clicks before calling onViewClicked with the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "method 'onViewClicked'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_address, "method 'onViewClicked'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_account, "method 'onViewClicked'");
    viewAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_delivery_way, "method 'onViewClicked'");
    viewSelectDeliveryWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_page_way, "method 'onViewClicked'");
    viewSelectPageWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_invoice, "method 'onViewClicked'");
    viewSelectInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The order button goes through the same debounced listener, so a quick double tap calls
    // onViewClicked once.
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, because the cleanup below still needs
    // it.
    ConfirmOrderActivity target = this.target;
    // A second unbind fails at this point instead of dereferencing views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the bound fields releases the activity's references to the layout's views.
    target.mNestedScrollView = null;
    target.mNestingScrollLl = null;
    target.mNameTv = null;
    target.mPhoneTV = null;
    target.mAddresstV = null;
    target.mNullAddressTv = null;
    target.mBankTv = null;
    target.mAccountTv = null;
    target.mNullAccountTv = null;
    target.mRecyclerView = null;
    target.mDeliveryWayTv = null;
    target.mDeliveryPriceTv = null;
    target.mPageWayTv = null;
    target.mPagePriceTv = null;
    target.mInvoiceTv = null;
    target.mRemarkEt = null;
    target.mPriceTv = null;

    // Removing each listener drops that view's reference back to the activity, and then the view
    // field itself is cleared.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewAccount.setOnClickListener(null);
    viewAccount = null;
    viewSelectDeliveryWay.setOnClickListener(null);
    viewSelectDeliveryWay = null;
    viewSelectPageWay.setOnClickListener(null);
    viewSelectPageWay = null;
    viewSelectInvoice.setOnClickListener(null);
    viewSelectInvoice = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
  }
}

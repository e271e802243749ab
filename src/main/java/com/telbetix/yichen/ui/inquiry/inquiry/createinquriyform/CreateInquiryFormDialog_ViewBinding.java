/*
 * Binds the dialog's title and name views and routes clicks on the container, cancel and confirm
 * views to onViewClicked. Each click goes through a DebouncingOnClickListener, which drops clicks
 * that arrive in quick succession, so one fast double tap on confirm sends one request. The three
 * clickable views are kept in fields only so that unbind can remove their listeners and release
 * the references.
 */
package com.telbetix.yichen.ui.inquiry.inquiry.createinquriyform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class CreateInquiryFormDialog_ViewBinding implements Unbinder {
  private CreateInquiryFormDialog target;

  private View flContainerView;

  private View tvCancelView;

  private View tvConfirmView;

  @UiThread
  public CreateInquiryFormDialog_ViewBinding(final CreateInquiryFormDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and the message names the field it was meant for.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", AppCompatTextView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.fl_container, "method 'onViewClicked'");
    flContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateInquiryFormDialog target = this.target;
    // A second unbind fails here because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mNameEt = null;

    // Removing each listener releases the anonymous listener objects, which hold a reference to
    // target.
    flContainerView.setOnClickListener(null);
    flContainerView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

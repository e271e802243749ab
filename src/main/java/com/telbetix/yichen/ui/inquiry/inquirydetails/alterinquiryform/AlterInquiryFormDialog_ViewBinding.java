/*
 * Wires AlterInquiryFormDialog's title and name fields and attaches a debouncing click listener to
 * each of its three clickable views. All three listeners forward to onViewClicked, which tells
 * them apart by id. Three view fields keep these views so unbind can remove their listeners and
 * release them. A second call to unbind throws.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.alterinquiryform;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class AlterInquiryFormDialog_ViewBinding implements Unbinder {
  private AlterInquiryFormDialog target;

  /**
   * One field per clickable view, kept only so unbind can clear its listener.
   */
  private View view2131230975;

  private View view2131231525;

  private View view2131231550;

  public AlterInquiryFormDialog_ViewBinding(final AlterInquiryFormDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", AppCompatTextView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", AppCompatEditText.class);
    // The container has no field on the dialog; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.fl_container, "method 'onViewClicked'");
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131231525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131231550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AlterInquiryFormDialog target = this.target;
    // Guards against double unbinding, which would otherwise hit null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mNameEt = null;

    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131231525.setOnClickListener(null);
    view2131231525 = null;
    view2131231550.setOnClickListener(null);
    view2131231550 = null;
  }
}

/*
 * Binds QuotationSheetFragment's six view fields to views found by id in the given root and clears
 * them again on unbind. Each lookup is required and cast to the field's type. A missing id or a
 * wrong view class in the layout therefore fails at bind time, with the quoted field name in the
 * message.
 */
package com.telbetix.yichen.ui.common.quotation.quotationsheet;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class QuotationSheetFragment_ViewBinding implements Unbinder {
  private QuotationSheetFragment target;

  public QuotationSheetFragment_ViewBinding(QuotationSheetFragment target, View source) {
    this.target = target;

    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mContentPdfLl = Utils.findRequiredViewAsType(source, R.id.ll_content_pdf, "field 'mContentPdfLl'", LinearLayout.class);
    target.mRecyclerViewPdf = Utils.findRequiredViewAsType(source, R.id.recycler_view_pdf, "field 'mRecyclerViewPdf'", RecyclerView.class);
    target.mReminderContentPdfTv = Utils.findRequiredViewAsType(source, R.id.tv_reminder_content_pdf, "field 'mReminderContentPdfTv'", AppCompatTextView.class);
    target.mReminderContentTv = Utils.findRequiredViewAsType(source, R.id.tv_reminder_content, "field 'mReminderContentTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    QuotationSheetFragment target = this.target;
    // Unbinding is one-shot: target is nulled first, so a second call throws instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views.
    target.mNestedScrollView = null;
    target.mRecyclerView = null;
    target.mContentPdfLl = null;
    target.mRecyclerViewPdf = null;
    target.mReminderContentPdfTv = null;
    target.mReminderContentTv = null;
  }
}

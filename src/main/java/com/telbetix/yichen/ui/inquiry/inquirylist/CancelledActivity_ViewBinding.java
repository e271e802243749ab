/*
 * Connects the delete and inquiry buttons of the cancelled-list layout to the activity's single
 * click handler, after the base binding has wired the shared list views. Building an instance does
 * the binding. unbind undoes it and may run only once; a second call throws.
 */
package com.telbetix.yichen.ui.inquiry.inquirylist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.inquiry.inquirylist.commoninquirylist.InquiryListActivity_ViewBinding;

public class CancelledActivity_ViewBinding extends InquiryListActivity_ViewBinding {
  private CancelledActivity target;

  private View deleteView;
  private View inquiryView;

  public CancelledActivity_ViewBinding(CancelledActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CancelledActivity_ViewBinding(final CancelledActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked1'");
    deleteView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // open two dialogs or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inquiry, "method 'onViewClicked1'");
    inquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    inquiryView.setOnClickListener(null);
    inquiryView = null;

    super.unbind();
  }
}

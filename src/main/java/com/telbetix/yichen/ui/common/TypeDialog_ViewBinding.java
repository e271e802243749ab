/*
 * Connects a TypeDialog to its inflated view: the constructor looks up the title text and the
 * wheel by id into the dialog's fields and routes clicks on the cancel and confirm ids to
 * onViewClicked. unbind undoes this once and clears everything it set.
 */
package com.telbetix.yichen.ui.common;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.telbetix.yichen.R;

public class TypeDialog_ViewBinding implements Unbinder {
  private TypeDialog target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View tvCancelView;
  private View tvConfirmView;

  public TypeDialog_ViewBinding(TypeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is absent from the layout; the string
    // only names the field for that error message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = Utils.castView(view, R.id.tv_title, "field 'mTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.wv_type, "field 'mTypeWv'");
    target.mTypeWv = Utils.castView(view, R.id.wv_type, "field 'mTypeWv'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    // The debouncing listener drops a second click that arrives before the next frame, so a double
    // tap cannot trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ocnfirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call hits the check above and throws.
    this.target = null;

    target.mTitleTv = null;
    target.mTypeWv = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

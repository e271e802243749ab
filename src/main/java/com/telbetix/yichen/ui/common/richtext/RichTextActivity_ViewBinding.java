/*
 * Binds RichTextActivity's title, web view and call-phone views. Clicks on the call-phone and back
 * views go to onViewClicked through debouncing listeners, and unbind reverses all of it once.
 */
package com.telbetix.yichen.ui.common.richtext;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.MyScrollWebView;

public class RichTextActivity_ViewBinding implements Unbinder {
  private RichTextActivity target;

  private View callPhoneView;

  private View backView;

  public RichTextActivity_ViewBinding(RichTextActivity target) {
    // For an activity, the root to search is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RichTextActivity_ViewBinding(final RichTextActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", AppCompatTextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.my_web_view, "field 'mWebView'", MyScrollWebView.class);
    View view;
    // tv_call_phone is both a bound field and a click source, so the view is found once, cast for
    // the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'mCallPhoneTv' and method 'onViewClicked'");
    target.mCallPhoneTv = Utils.castView(view, R.id.tv_call_phone, "field 'mCallPhoneTv'", AppCompatTextView.class);
    callPhoneView = view;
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
  }

  @Override
  public void unbind() {
    RichTextActivity target = this.target;
    // Clearing target first makes a repeat unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mWebView = null;
    target.mCallPhoneTv = null;

    // Listeners are removed so the detached views keep no reference back to the activity.
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

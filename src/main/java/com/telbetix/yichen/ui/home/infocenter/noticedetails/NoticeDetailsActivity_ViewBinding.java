/*
 * Binds NoticeDetailsActivity's four view fields from its layout and routes clicks on the back
 * image to onBackClick. unbind() clears those fields, detaches the click listener, and can only
 * run once.
 */
package com.telbetix.yichen.ui.home.infocenter.noticedetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.MyScrollWebView;

public class NoticeDetailsActivity_ViewBinding implements Unbinder {
  private NoticeDetailsActivity target;

  private View view7f08013e;

  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target) {
    // The one-argument form uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailsActivity_ViewBinding(final NoticeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is absent or the view has the wrong type, so
    // a layout change surfaces at bind time.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'mTitleTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.my_web_view, "field 'mWebView'", MyScrollWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    // The back view is kept only so that unbind() can remove its listener.
    view7f08013e = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeDetailsActivity target = this.target;
    // A second unbind() throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mDateTv = null;
    target.mContentTv = null;
    target.mWebView = null;

    view7f08013e.setOnClickListener(null);
    view7f08013e = null;
  }
}

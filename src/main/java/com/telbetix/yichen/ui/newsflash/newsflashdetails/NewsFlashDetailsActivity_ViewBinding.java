/*
 * Connects NewsFlashDetailsActivity's annotated fields and click handler to views in its layout.
 * Each field is looked up by id as a required view of the stated type. The share and back views
 * get debouncing click listeners that forward to onViewClicked. The one-argument constructor uses
 * the activity window's decor view as the search root. unbind clears the fields and listeners
 * once; a second call throws IllegalStateException.
 */
package com.telbetix.yichen.ui.newsflash.newsflashdetails;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.MyScrollWebView;

public class NewsFlashDetailsActivity_ViewBinding implements Unbinder {
  private NewsFlashDetailsActivity target;

  /**
   * The share and back views are kept only so unbind can detach their click listeners.
   */
  private View shareView;
  private View backView;

  public NewsFlashDetailsActivity_ViewBinding(NewsFlashDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsFlashDetailsActivity_ViewBinding(final NewsFlashDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing or mistyped view is
    // reported against both.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mShareIv' and method 'onViewClicked'");
    target.mShareIv = Utils.castView(view, R.id.iv_share, "field 'mShareIv'", AppCompatImageView.class);
    // One view serves as both the mShareIv field and a click source for onViewClicked.
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
    target.mReadNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_read_number, "field 'mReadNumberTv'", DrawableTextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.my_web_view, "field 'mWebView'", MyScrollWebView.class);
    // The back view has no field on the activity, only a click handler, so only its reference here
    // is kept.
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
    NewsFlashDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets the check above detect a repeated unbind.
    this.target = null;

    target.mShareIv = null;
    target.mProgressBar = null;
    target.mTitleTv = null;
    target.mDateTv = null;
    target.mReadNumberTv = null;
    target.mWebView = null;

    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Binds SpecInfoDialog's title, name and image fields to views in the inflated layout and sends
 * clicks on iv_gif and fl_container to onViewClicked through debouncing listeners, which ignore
 * repeated taps in quick succession. unbind clears the fields and removes both listeners, so the
 * views stop calling the dialog.
 */
package com.telbetix.yichen.ui.home.nonstandarddetails.specsize;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.softgarden.baselibrary.widget.SquareImageView;

public class SpecInfoDialog_ViewBinding implements Unbinder {
  private SpecInfoDialog target;

  private View ivGifView;

  private View flContainerView;

  public SpecInfoDialog_ViewBinding(SpecInfoDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    // iv_gif is both a field and a click target, so it is looked up once as a plain View, then
    // cast, and kept in ivGifView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_gif, "field 'mImgIv' and method 'onViewClicked'");
    target.mImgIv = Utils.castView(view, R.id.iv_gif, "field 'mImgIv'", SquareImageView.class);
    ivGifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // fl_container has no field on the dialog; only its view reference is kept, for removing the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.fl_container, "method 'onViewClicked'");
    flContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SpecInfoDialog target = this.target;
    // A second unbind throws because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mNameTv = null;
    target.mImgIv = null;

    // Removing the listeners stops them from calling onViewClicked on a dialog whose fields are
    // now null.
    ivGifView.setOnClickListener(null);
    ivGifView = null;
    flContainerView.setOnClickListener(null);
    flContainerView = null;
  }
}

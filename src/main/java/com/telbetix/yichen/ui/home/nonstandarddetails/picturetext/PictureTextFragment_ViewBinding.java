/*
 * Looks up my_web_view in the inflated layout and assigns it to PictureTextFragment.mWebView,
 * failing if the view is absent or not a MyNestedScrollWebView; unbind clears the field again.
 */
package com.telbetix.yichen.ui.home.nonstandarddetails.picturetext;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.MyNestedScrollWebView;

public class PictureTextFragment_ViewBinding implements Unbinder {
  private PictureTextFragment target;

  public PictureTextFragment_ViewBinding(PictureTextFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.my_web_view, "field 'mWebView'", MyNestedScrollWebView.class);
  }

  @Override
  public void unbind() {
    PictureTextFragment target = this.target;
    // Each binding can be cleared only once, because target is nulled below and a second call
    // finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}

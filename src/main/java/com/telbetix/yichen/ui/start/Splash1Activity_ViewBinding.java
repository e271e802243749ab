/*
 * Connects Splash1Activity's pager, skip text view and splash image view, each required to exist
 * under the given root. Debounced clicks on the skip view go to the activity's OnClick. unbind may
 * run only once; it nulls the three fields and detaches the listener.
 */
package com.telbetix.yichen.ui.start;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class Splash1Activity_ViewBinding implements Unbinder {
  private Splash1Activity target;

  /**
   * Kept so unbind can remove the listener once the activity's field has been cleared.
   */
  private View mSkipView;

  public Splash1Activity_ViewBinding(Splash1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Splash1Activity_ViewBinding(final Splash1Activity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mSkipTv' and method 'OnClick'");
    target.mSkipTv = Utils.castView(view, R.id.tv_skip, "field 'mSkipTv'", AppCompatTextView.class);
    mSkipView = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled,
    // so the skip action does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mSplashIv = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'mSplashIv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    Splash1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second call hits the exception above.
    this.target = null;

    target.mViewPager = null;
    target.mSkipTv = null;
    target.mSplashIv = null;

    mSkipView.setOnClickListener(null);
    mSkipView = null;
  }
}

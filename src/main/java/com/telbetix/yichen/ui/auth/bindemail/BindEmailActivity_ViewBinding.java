/*
 * Binds the email screen's views and click handlers. Each required view is looked up by id under
 * the given root view and cast into the matching activity field, and the four clickable views send
 * taps to onViewClicked through debouncing listeners. References to the clickable views are kept
 * so that unbind can detach their listeners. unbind also clears the activity's view fields, so
 * late callbacks find null. The one-argument constructor uses the window's decor view as the root.
 */
package com.telbetix.yichen.ui.auth.bindemail;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.DrawableEditText;
import com.telbetix.yichen.widget.TimerTextView;

public class BindEmailActivity_ViewBinding implements Unbinder {
  private BindEmailActivity target;

  private View timerTextViewClick;
  private View skipClick;
  private View backClick;
  private View finishClick;

  public BindEmailActivity_ViewBinding(BindEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindEmailActivity_ViewBinding(final BindEmailActivity target, View source) {
    this.target = target;

    // The required lookups throw when the id is missing from the layout, so every id bound here
    // must exist in the activity's layout.
    target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailEt'", DrawableEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.timer_text_view, "field 'mTimerTextView' and method 'onViewClicked'");
    target.mTimerTextView = Utils.castView(view, R.id.timer_text_view, "field 'mTimerTextView'", TimerTextView.class);
    timerTextViewClick = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeEt'", DrawableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mSkipTv' and method 'onViewClicked'");
    target.mSkipTv = Utils.castView(view, R.id.tv_skip, "field 'mSkipTv'", AppCompatTextView.class);
    skipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    finishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindEmailActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailEt = null;
    target.mTimerTextView = null;
    target.mCodeEt = null;
    target.mSkipTv = null;

    timerTextViewClick.setOnClickListener(null);
    timerTextViewClick = null;
    skipClick.setOnClickListener(null);
    skipClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    finishClick.setOnClickListener(null);
    finishClick = null;
  }
}

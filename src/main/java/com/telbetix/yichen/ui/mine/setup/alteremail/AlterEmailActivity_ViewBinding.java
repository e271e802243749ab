/*
 * Wires the email screen's views and click handlers into AlterEmailActivity, and undoes that
 * wiring on unbind. The one-argument constructor uses the activity's decor view as the root. The
 * two-argument constructor looks up each required view under the given root, assigns the
 * activity's fields, and routes clicks on the timer, action and back views to onViewClicked. Each
 * clickable view is kept in a field so unbind can detach its listener.
 */
package com.telbetix.yichen.ui.mine.setup.alteremail;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.TimerTextView;

public class AlterEmailActivity_ViewBinding implements Unbinder {
  private AlterEmailActivity target;

  private View view2131230847;

  private View view2131231130;

  private View view2131231055;

  public AlterEmailActivity_ViewBinding(AlterEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlterEmailActivity_ViewBinding(final AlterEmailActivity target, View source) {
    this.target = target;

    View view;
    target.mEmailTv = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mEmailTv'", AppCompatTextView.class);
    target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailEt'", AppCompatEditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.timer_text_view, "field 'mTimerTextView' and method 'onViewClicked'");
    target.mTimerTextView = Utils.castView(view, R.id.timer_text_view, "field 'mTimerTextView'", TimerTextView.class);
    view2131231130 = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, which limits
    // duplicate code requests from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mOperateTv' and method 'onViewClicked'");
    target.mOperateTv = Utils.castView(view, R.id.tv_operate, "field 'mOperateTv'", AppCompatTextView.class);
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets only a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlterEmailActivity target = this.target;
    // unbind may run once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailTv = null;
    target.mEmailEt = null;
    target.mCodeEt = null;
    target.mTimerTextView = null;
    target.mOperateTv = null;

    // Detaching the listeners releases the anonymous handlers that hold the activity, so the views
    // stop referencing it.
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
  }
}

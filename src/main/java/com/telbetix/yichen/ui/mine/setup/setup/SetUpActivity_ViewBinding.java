/*
 * Connects SetUpActivity's four annotated text fields and its twelve clickable rows to views found
 * under a root view. Every click listener forwards to the activity's onViewClicked, which picks
 * the action by view id. Each clickable view is kept in its own field so that unbind can remove
 * its listener and release it. unbind clears the activity's fields and may run only once.
 */
package com.telbetix.yichen.ui.mine.setup.setup;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  private SetUpActivity target;

  /**
   * Each of these fields holds one clickable view looked up in the constructor, kept only so that
   * unbind can detach its listener.
   */
  private View view2131231038;

  private View view2131231477;

  private View view2131231475;

  private View view2131231476;

  private View view2131231819;

  private View view2131231544;

  private View view2131231540;

  private View view2131231603;

  private View view2131231520;

  private View view2131231448;

  private View view2131231659;

  private View view2131231499;

  /**
   * Uses the activity window's decor view as the root for every lookup, so the layout must already
   * be set when this constructor runs.
   */
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing from the layout or the
    // view is of another type. The quoted text names the field in that error.
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneTv'", AppCompatTextView.class);
    target.mEmailTv = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mEmailTv'", AppCompatTextView.class);
    target.mCacheSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mCacheSizeTv'", AppCompatTextView.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersionTv'", AppCompatTextView.class);
    // The same pattern repeats for each clickable id: look up the view, keep it, and install a
    // listener that hands the clicked view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231038 = view;
    // DebouncingOnClickListener from butterknife drops a click that arrives before the previous
    // one has been handled. This stops a double tap from, for example, starting two update checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alter_phone, "method 'onViewClicked'");
    view2131231477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alter_email, "method 'onViewClicked'");
    view2131231475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alter_password, "method 'onViewClicked'");
    view2131231476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_app, "method 'onViewClicked'");
    view2131231819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_set_up, "method 'onViewClicked'");
    view2131231544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'onViewClicked'");
    view2131231540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    view2131231603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_cooperation, "method 'onViewClicked'");
    view2131231520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    view2131231448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    view2131231659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The twelve views bound here match the twelve ids in the activity's OnClick annotation one
    // for one, so adding a row there needs a matching binding here.
    view = Utils.findRequiredView(source, R.id.tv_app_update, "method 'onViewClicked'");
    view2131231499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // A repeated unbind is reported as an error instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so that it no longer refers to these views after
    // unbinding.
    target.mPhoneTv = null;
    target.mEmailTv = null;
    target.mCacheSizeTv = null;
    target.mVersionTv = null;

    // Removing each listener drops the anonymous class that holds the activity, and then the
    // stored view reference is released.
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231477.setOnClickListener(null);
    view2131231477 = null;
    view2131231475.setOnClickListener(null);
    view2131231475 = null;
    view2131231476.setOnClickListener(null);
    view2131231476 = null;
    view2131231819.setOnClickListener(null);
    view2131231819 = null;
    view2131231544.setOnClickListener(null);
    view2131231544 = null;
    view2131231540.setOnClickListener(null);
    view2131231540 = null;
    view2131231603.setOnClickListener(null);
    view2131231603 = null;
    view2131231520.setOnClickListener(null);
    view2131231520 = null;
    view2131231448.setOnClickListener(null);
    view2131231448 = null;
    view2131231659.setOnClickListener(null);
    view2131231659 = null;
    view2131231499.setOnClickListener(null);
    view2131231499 = null;
  }
}

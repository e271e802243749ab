/*
 * Connects MyMaterialActivity to its layout. It looks up each view in the source tree and stores
 * it into the matching field. It routes every clickable view to onViewClicked through a debouncing
 * listener, which ignores rapid repeated taps. It keeps its own reference to each clickable view,
 * so unbind can detach the listeners after clearing the activity's fields. unbind may run only
 * once, and a second call throws.
 */
package com.telbetix.yichen.ui.mine.mymaterial;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.DrawableTextView;

public class MyMaterialActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind call is detected.
   */
  private MyMaterialActivity target;

  /**
   * Held only so unbind can remove its listener; both iv_portrait and tv_alter_portrait lead to
   * the portrait dialog in onViewClicked.
   */
  private View portraitView;

  private View jobView;

  private View dateOfBirthView;

  private View sexView;

  private View backView;

  private View alterPortraitView;

  private View saveView;

  public MyMaterialActivity_ViewBinding(MyMaterialActivity target) {
    // With no view given, lookups start at the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyMaterialActivity_ViewBinding(final MyMaterialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description names the field and
    // method, so the error tells which binding needed the view.
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'mPortraitIv' and method 'onViewClicked'");
    // castView throws if the view found is not a RoundedImageView, so a type mismatch in the
    // layout fails here rather than at first use.
    target.mPortraitIv = Utils.castView(view, R.id.iv_portrait, "field 'mPortraitIv'", RoundedImageView.class);
    portraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two text inputs are bound as fields only, with no click listener and nothing for unbind
    // to detach.
    target.mRealNameEt = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mRealNameEt'", AppCompatEditText.class);
    target.mCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mCompanyNameEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'mJobTv' and method 'onViewClicked'");
    target.mJobTv = Utils.castView(view, R.id.tv_job, "field 'mJobTv'", AppCompatTextView.class);
    jobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mSexTv' and method 'onViewClicked'");
    target.mSexTv = Utils.castView(view, R.id.tv_sex, "field 'mSexTv'", DrawableTextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_of_birth, "field 'mDateOfBirthTv' and method 'onViewClicked'");
    target.mDateOfBirthTv = Utils.castView(view, R.id.tv_date_of_birth, "field 'mDateOfBirthTv'", DrawableTextView.class);
    dateOfBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Back, change-portrait and save have no field in the activity and are looked up only to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alter_portrait, "method 'onViewClicked'");
    alterPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target is already null.
    MyMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, and detaching the
    // listeners below drops the views' references back to the activity.
    target.mPortraitIv = null;
    target.mRealNameEt = null;
    target.mCompanyNameEt = null;
    target.mJobTv = null;
    target.mSexTv = null;
    target.mDateOfBirthTv = null;

    portraitView.setOnClickListener(null);
    portraitView = null;
    jobView.setOnClickListener(null);
    jobView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    dateOfBirthView.setOnClickListener(null);
    dateOfBirthView = null;
    backView.setOnClickListener(null);
    backView = null;
    alterPortraitView.setOnClickListener(null);
    alterPortraitView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

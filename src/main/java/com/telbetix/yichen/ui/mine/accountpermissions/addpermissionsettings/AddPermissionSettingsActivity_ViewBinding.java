/*
 * Binds the save button, the permission list and the four user header views, and routes clicks on
 * save and back to onViewClicked through debouncing listeners. The save view is both a bound field
 * and a click target, so it is found once and then cast. unbind nulls all six fields, detaches
 * both listeners and throws if called twice.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.addpermissionsettings;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telbetix.yichen.R;

public class AddPermissionSettingsActivity_ViewBinding implements Unbinder {
  private AddPermissionSettingsActivity target;

  private View view2131231795;

  private View view2131231038;

  public AddPermissionSettingsActivity_ViewBinding(AddPermissionSettingsActivity target) {
    // The decor view is the lookup root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AddPermissionSettingsActivity_ViewBinding(final AddPermissionSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing-view error message covers
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveTv' and method 'onViewClicked'");
    // castView checks the type of the view that was already found instead of looking it up a
    // second time.
    target.mSaveTv = Utils.castView(view, R.id.tv_save, "field 'mSaveTv'", AppCompatTextView.class);
    view2131231795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup throws if its id is missing from the layout or the view has a different
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mUserIv = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mUserIv'", RoundedImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", AppCompatTextView.class);
    target.mJobTv = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mJobTv'", AppCompatTextView.class);
    target.mCompanyTv = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPermissionSettingsActivity target = this.target;
    // A second unbind fails here, before any field that was already nulled is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaveTv = null;
    target.mRecyclerView = null;
    target.mUserIv = null;
    target.mNameTv = null;
    target.mJobTv = null;
    target.mCompanyTv = null;

    // Detaching the listeners stops the views from holding handlers that reference the released
    // activity.
    view2131231795.setOnClickListener(null);
    view2131231795 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
  }
}

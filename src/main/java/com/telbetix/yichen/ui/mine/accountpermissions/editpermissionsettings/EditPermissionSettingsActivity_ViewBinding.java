/*
 * Connects EditPermissionSettingsActivity to its views: the constructor finds the save,
 * remove-member and exit-team text views and the list under source, and stores them in the
 * activity's fields. Clicks on those three views and on the back view go to onViewClicked through
 * DebouncingOnClickListener. The four view fields keep the clickable views so unbind can detach
 * their listeners. unbind also nulls the activity's fields and throws if it is called again.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.editpermissionsettings;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class EditPermissionSettingsActivity_ViewBinding implements Unbinder {
  private EditPermissionSettingsActivity target;

  private View view7f090315;

  private View view7f09031b;

  private View view7f090312;

  private View view7f090096;

  public EditPermissionSettingsActivity_ViewBinding(EditPermissionSettingsActivity target) {
    // Uses the activity's decor view as the root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public EditPermissionSettingsActivity_ViewBinding(final EditPermissionSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding: findRequiredView throws if the id is
    // absent, then castView checks that the view is an AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveTv' and method 'onViewClicked'");
    target.mSaveTv = Utils.castView(view, R.id.tv_save, "field 'mSaveTv'", AppCompatTextView.class);
    view7f090315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound only as a field and gets no click listener.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_remove_member, "field 'mRemoveMemberTv' and method 'onViewClicked'");
    target.mRemoveMemberTv = Utils.castView(view, R.id.tv_remove_member, "field 'mRemoveMemberTv'", AppCompatTextView.class);
    view7f09031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_team, "field 'mExitTeamTv' and method 'onViewClicked'");
    target.mExitTeamTv = Utils.castView(view, R.id.tv_exit_team, "field 'mExitTeamTv'", AppCompatTextView.class);
    view7f090312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPermissionSettingsActivity target = this.target;
    // Because target is cleared right after this check, a second unbind fails here instead of
    // touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaveTv = null;
    target.mRecyclerView = null;
    target.mRemoveMemberTv = null;
    target.mExitTeamTv = null;

    // Each listener is set to null because the anonymous listeners capture target, and the views
    // would otherwise keep referring to it.
    view7f090315.setOnClickListener(null);
    view7f090315 = null;
    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
    view7f090312.setOnClickListener(null);
    view7f090312 = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
  }
}

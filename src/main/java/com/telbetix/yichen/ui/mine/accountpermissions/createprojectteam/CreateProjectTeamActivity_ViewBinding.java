/*
 * Connects CreateProjectTeamActivity to its views: the constructor finds the name field and the
 * back and confirm views under source, and routes both clicks to onViewClicked through
 * DebouncingOnClickListener. unbind undoes this, and it may run only once.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.createprojectteam;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class CreateProjectTeamActivity_ViewBinding implements Unbinder {
  private CreateProjectTeamActivity target;

  private View view7f090096;

  private View view7f090314;

  public CreateProjectTeamActivity_ViewBinding(CreateProjectTeamActivity target) {
    // Uses the activity's decor view as the root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public CreateProjectTeamActivity_ViewBinding(final CreateProjectTeamActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an AppCompatEditText; the quoted text names
    // the field in that error.
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so unbind can detach the listener from this view later.
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f090314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateProjectTeamActivity target = this.target;
    // target is nulled below, so a second unbind fails here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEt = null;

    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f090314.setOnClickListener(null);
    view7f090314 = null;
  }
}

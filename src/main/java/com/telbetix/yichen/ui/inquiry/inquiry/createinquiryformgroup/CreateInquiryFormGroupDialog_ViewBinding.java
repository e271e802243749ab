/*
 * Binds CreateInquiryFormGroupDialog's views and click handling from an inflated layout and undoes
 * both in unbind. The constructor finds the team, type and name views and assigns them to the
 * dialog's fields. It wires the team, type, container, cancel and confirm views to onViewClicked
 * through ButterKnife's DebouncingOnClickListener, keeping each of those views in its own field so
 * unbind can remove its listener later.
 */
package com.telbetix.yichen.ui.inquiry.inquiry.createinquiryformgroup;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.DrawableTextView;

public class CreateInquiryFormGroupDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind sees null and throws.
   */
  private CreateInquiryFormGroupDialog target;

  private View view7f08046e;

  private View view7f080482;

  private View view7f0800ff;

  private View view7f080325;

  private View view7f08033e;

  public CreateInquiryFormGroupDialog_ViewBinding(CreateInquiryFormGroupDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'mTeamTv' and method 'onViewClicked'");
    target.mTeamTv = Utils.castView(view, R.id.tv_team, "field 'mTeamTv'", DrawableTextView.class);
    view7f08046e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTypeTv' and method 'onViewClicked'");
    target.mTypeTv = Utils.castView(view, R.id.tv_type, "field 'mTypeTv'", DrawableTextView.class);
    view7f080482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name field is only bound, not clicked, so it is not kept for unbinding.
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", AppCompatEditText.class);
    // The container and buttons have no dialog field; they are kept only so their listeners can be
    // cleared.
    view = Utils.findRequiredView(source, R.id.fl_container, "method 'onViewClicked'");
    view7f0800ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f080325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f08033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateInquiryFormGroupDialog target = this.target;
    // Clearing target first makes repeat calls fail at once instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the dialog's view fields and detaches every click listener, so the views no longer
    // reach the dialog.
    target.mTeamTv = null;
    target.mTypeTv = null;
    target.mNameEt = null;

    view7f08046e.setOnClickListener(null);
    view7f08046e = null;
    view7f080482.setOnClickListener(null);
    view7f080482 = null;
    view7f0800ff.setOnClickListener(null);
    view7f0800ff = null;
    view7f080325.setOnClickListener(null);
    view7f080325 = null;
    view7f08033e.setOnClickListener(null);
    view7f08033e = null;
  }
}

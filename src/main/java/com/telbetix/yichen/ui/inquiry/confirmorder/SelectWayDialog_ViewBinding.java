/*
 * Looks up the title and list views of a SelectWayDialog by id and assigns them to its fields,
 * failing if either view is missing; unbind clears both fields again.
 */
package com.telbetix.yichen.ui.inquiry.confirmorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class SelectWayDialog_ViewBinding implements Unbinder {
  private SelectWayDialog target;

  public SelectWayDialog_ViewBinding(SelectWayDialog target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectWayDialog target = this.target;
    // A second unbind is rejected, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRecyclerView = null;
  }
}

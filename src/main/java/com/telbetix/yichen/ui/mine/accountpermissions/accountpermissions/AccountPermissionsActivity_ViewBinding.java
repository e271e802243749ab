/*
 * Binds AccountPermissionsActivity's views. It finds the recycler view for mRecyclerView and puts
 * debounced click listeners on the back and add icons, which both forward to onViewClicked. The
 * two icon views are kept so that unbind can detach their listeners. The one-argument constructor
 * searches from the activity window's decor view. unbind clears the target and every stored
 * reference, and a second call throws IllegalStateException.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.accountpermissions;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class AccountPermissionsActivity_ViewBinding implements Unbinder {
  private AccountPermissionsActivity target;

  private View view7f08013e;

  private View view7f080137;

  public AccountPermissionsActivity_ViewBinding(AccountPermissionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountPermissionsActivity_ViewBinding(final AccountPermissionsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the quoted text names
    // the field or method in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f08013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view7f080137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountPermissionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f08013e.setOnClickListener(null);
    view7f08013e = null;
    view7f080137.setOnClickListener(null);
    view7f080137 = null;
  }
}

/*
 * Binds the delete-address view to onDeleteAddressClick on top of the base form bindings, and
 * removes that listener again in unbind before the base bindings are released.
 */
package com.telbetix.yichen.ui.mine.address.editaddress;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.address.operateaddress.OperateAddressActivity_ViewBinding;

public class EditAddressActivity_ViewBinding extends OperateAddressActivity_ViewBinding {
  private EditAddressActivity target;

  private View deleteAddressView;

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // With no source view given, the bound ids are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This throws if the layout has no tv_delete_address view, so any layout this activity
    // inflates must contain it.
    view = Utils.findRequiredView(source, R.id.tv_delete_address, "method 'onDeleteAddressClick'");
    deleteAddressView = view;
    // The debouncing listener drops rapid repeat taps, so one tap opens a single confirmation
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAddressClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before the base bindings are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    deleteAddressView.setOnClickListener(null);
    deleteAddressView = null;

    super.unbind();
  }
}

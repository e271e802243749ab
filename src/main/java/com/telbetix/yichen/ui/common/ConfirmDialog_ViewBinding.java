/*
 * Wires a ConfirmDialog to its inflated layout. The constructor looks up the hint, cancel and
 * confirm text views into the dialog's fields and sends clicks on cancel, confirm and fl_container
 * to onViewClicked. The clicked views are kept in fields so unbind can detach their listeners,
 * after which the dialog's view fields are null.
 */
package com.telbetix.yichen.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
    private ConfirmDialog target;

    private View view2131231525;
    private View view2131231550;
    private View view2131230975;

    public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is missing from the layout or the view is not a
        // TextView; the string names the field in that error.
        target.mHintTv = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHintTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv' and method 'onViewClicked'");
        target.mCancelTv = Utils.castView(view, R.id.tv_cancel, "field 'mCancelTv'", TextView.class);
        view2131231525 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // released on the main thread, so a quick double tap cannot run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmTv' and method 'onViewClicked'");
        target.mConfirmTv = Utils.castView(view, R.id.tv_confirm, "field 'mConfirmTv'", TextView.class);
        view2131231550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // fl_container is only a click target and gets no field in the dialog.
        view = Utils.findRequiredView(source, R.id.fl_container, "method 'onViewClicked'");
        view2131230975 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmDialog target = this.target;
        // unbind may run only once per binding; a second call throws because target was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHintTv = null;
        target.mCancelTv = null;
        target.mConfirmTv = null;

        view2131231525.setOnClickListener(null);
        view2131231525 = null;
        view2131231550.setOnClickListener(null);
        view2131231550 = null;
        view2131230975.setOnClickListener(null);
        view2131230975 = null;
    }
}

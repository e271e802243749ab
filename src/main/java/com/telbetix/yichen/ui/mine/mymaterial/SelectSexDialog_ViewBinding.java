/*
 * Connects SelectSexDialog's layout to the dialog. The constructor finds the radio group and the
 * cancel view in source, stores the radio group on the target, and routes cancel clicks to
 * onCancelClick. unbind undoes this exactly once.
 */
package com.telbetix.yichen.ui.mine.mymaterial;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class SelectSexDialog_ViewBinding  implements Unbinder {
    private SelectSexDialog target;

    private View tvCancelView;

    public SelectSexDialog_ViewBinding(SelectSexDialog target, View source) {
        this.target = target;

        // A missing view throws, and the message names the field it was meant for.
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
        tvCancelView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls dismiss only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SelectSexDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the views, so a second unbind call fails at the null check
        // above.
        this.target = null;

        target.mRadioGroup = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}

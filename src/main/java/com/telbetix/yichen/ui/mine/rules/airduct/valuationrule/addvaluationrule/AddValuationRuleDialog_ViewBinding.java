/*
 * Connects the dialog to its inflated layout by looking up the title and name field and sending
 * clicks on fl_container, tv_cancel and tv_confirm to onViewClicked. Each clickable view is kept
 * in a field so that unbind can remove its listener later. unbind may run only once, and
 * afterwards the dialog's view fields are null.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.valuationrule.addvaluationrule;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class AddValuationRuleDialog_ViewBinding implements Unbinder {
    private AddValuationRuleDialog target;

    private View view7f0800ff;
    private View view7f080325;
    private View view7f08033e;

    public AddValuationRuleDialog_ViewBinding(AddValuationRuleDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has a different type, and the message names the
        // field it was meant for.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", AppCompatTextView.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.fl_container, "method 'onViewClicked'");
        view7f0800ff = view;
        // The debouncing listener ignores further clicks until the main thread re-enables clicking
        // after the previous one, so very fast repeat taps count as a single click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view7f080325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view7f08033e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddValuationRuleDialog target = this.target;
        // A second call fails here instead of clearing the listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mNameEt = null;

        view7f0800ff.setOnClickListener(null);
        view7f0800ff = null;
        view7f080325.setOnClickListener(null);
        view7f080325 = null;
        view7f08033e.setOnClickListener(null);
        view7f08033e = null;
    }
}

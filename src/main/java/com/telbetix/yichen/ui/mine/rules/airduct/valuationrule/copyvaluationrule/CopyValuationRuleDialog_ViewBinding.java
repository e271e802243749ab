/*
 * Assigns the dialog's title and name fields and gives each view in CLICK_IDS a debouncing
 * listener that calls onViewClicked with the tapped view. The ids sit in one array and the found
 * views in a parallel array of the same length, so binding and unbind walk the same indexes.
 * unbind clears the fields, detaches every listener and marks the binding cleared.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.valuationrule.copyvaluationrule;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

/**
 * Binds the title and name fields and routes the three clickable views to onViewClicked.
 */
public class CopyValuationRuleDialog_ViewBinding implements Unbinder {
    /**
     * An id added here is bound and routed to onViewClicked, which must also handle it in its
     * switch; otherwise the click falls to the default case.
     */
    private static final int[] CLICK_IDS = {R.id.fl_container, R.id.tv_cancel, R.id.tv_confirm};

    private CopyValuationRuleDialog target;

    /**
     * Index i holds the view for CLICK_IDS[i]. Sizing it from the id array keeps the two in step.
     */
    private final View[] clickViews = new View[CLICK_IDS.length];

    public CopyValuationRuleDialog_ViewBinding(final CopyValuationRuleDialog target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", AppCompatTextView.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", AppCompatEditText.class);
        for (int i = 0; i < CLICK_IDS.length; i++) {
            // A missing id throws here, with onViewClicked named in the message.
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        CopyValuationRuleDialog target = this.target;
        // A second unbind throws here instead of running into the already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mNameEt = null;

        for (int i = 0; i < clickViews.length; i++) {
            // Removing each listener releases its captured reference to the dialog.
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}

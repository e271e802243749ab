/*
 * Binds views of the valuation-rule screen to fields of ValuationRuleActivity and sends taps on
 * six of them to its single onViewClicked handler, using Butter Knife's helper utilities. The
 * constructor finds each view by id in the source view and casts the ones kept as fields. It also
 * holds its own reference to every clicked view so unbind can later detach the listeners. unbind
 * must run exactly once; afterwards the activity's bound fields are null, and a second call fails.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.valuationrule;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.ShadowLayout;

public class ValuationRuleActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks this binding as already released.
     */
    private ValuationRuleActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; back and delete have no
     * matching activity field.
     */
    private View viewOperate;
    private View viewSelectAll;
    private View viewShare;
    private View viewSetUpDefault;
    private View viewBack;
    private View viewDelete;

    public ValuationRuleActivity_ViewBinding(ValuationRuleActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public ValuationRuleActivity_ViewBinding(final ValuationRuleActivity target, View source) {
        this.target = target;

        View view;
        // Throws if tv_operate is missing; the description string only names the field and method
        // in that error message.
        view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mOperateTv' and method 'onViewClicked'");
        target.mOperateTv = Utils.castView(view, R.id.tv_operate, "field 'mOperateTv'", AppCompatTextView.class);
        viewOperate = view;
        // Debounced listener, so taps that arrive together are not each delivered; onViewClicked
        // tells the controls apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mSelectAllTv' and method 'onViewClicked'");
        target.mSelectAllTv = Utils.castView(view, R.id.tv_select_all, "field 'mSelectAllTv'", DrawableTextView.class);
        viewSelectAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are looked up and cast in one step because they need fields but no click
        // handling.
        target.mSelectNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'mSelectNumberTv'", AppCompatTextView.class);
        target.mBottomSl = Utils.findRequiredViewAsType(source, R.id.sl_bottom, "field 'mBottomSl'", ShadowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'mShareTv' and method 'onViewClicked'");
        target.mShareTv = Utils.castView(view, R.id.tv_share, "field 'mShareTv'", AppCompatTextView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_up_default, "field 'mSetUpDefaultTv' and method 'onViewClicked'");
        target.mSetUpDefaultTv = Utils.castView(view, R.id.tv_set_up_default, "field 'mSetUpDefaultTv'", AppCompatTextView.class);
        viewSetUpDefault = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Back and delete are click-only: each gets a listener but no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ValuationRuleActivity target = this.target;
        // Guards against a double release: the first call nulls target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOperateTv = null;
        target.mSelectAllTv = null;
        target.mSelectNumberTv = null;
        target.mBottomSl = null;
        target.mShareTv = null;
        target.mSetUpDefaultTv = null;

        // Listeners are removed as well as references dropped, so the views stop calling into the
        // released activity.
        viewOperate.setOnClickListener(null);
        viewOperate = null;
        viewSelectAll.setOnClickListener(null);
        viewSelectAll = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewSetUpDefault.setOnClickListener(null);
        viewSetUpDefault = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}

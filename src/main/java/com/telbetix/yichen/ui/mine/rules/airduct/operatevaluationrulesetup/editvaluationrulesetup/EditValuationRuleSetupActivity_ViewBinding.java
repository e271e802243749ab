/*
 * Adds this screen's bindings to the parent binding's. The share text view is assigned to
 * mShareTv, and save and share clicks both reach onEditViewClicked through one shared listener.
 * The parent constructor runs first, so the parent's fields are bound before these. unbind clears
 * this level first and then calls the parent's unbind.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.editvaluationrulesetup;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.operatevaluationrulesetup.OperateValuationRuleSetUpActivity_ViewBinding;

/**
 * Binds the share button and the save and share clicks on top of what the parent binding wires up.
 */
public class EditValuationRuleSetupActivity_ViewBinding extends
        OperateValuationRuleSetUpActivity_ViewBinding {
    /**
     * Nulled in unbind; a null here marks this level as cleared.
     */
    private EditValuationRuleSetupActivity target;

    private View tvSaveView;
    private View tvShareView;

    public EditValuationRuleSetupActivity_ViewBinding(EditValuationRuleSetupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditValuationRuleSetupActivity_ViewBinding(final EditValuationRuleSetupActivity target, View source) {
        super(target, source);
        this.target = target;
        // One listener serves both views; onEditViewClicked tells them apart by view id.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditViewClicked(p0);
            }
        };

        tvSaveView = Utils.findRequiredView(source, R.id.tv_save, "method 'onEditViewClicked'");
        tvSaveView.setOnClickListener(listener);
        // A single lookup serves both the field and the click handler, so the error description
        // names both.
        tvShareView = Utils.findRequiredView(source, R.id.tv_share, "field 'mShareTv' and method 'onEditViewClicked'");
        // castView fails at bind time if the view is not an AppCompatTextView.
        target.mShareTv = Utils.castView(tvShareView, R.id.tv_share, "field 'mShareTv'", AppCompatTextView.class);
        tvShareView.setOnClickListener(listener);
    }

    @Override
    public void unbind() {
        EditValuationRuleSetupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShareTv = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;

        // The parent unbinds last, after this level has released its own views.
        super.unbind();
    }
}

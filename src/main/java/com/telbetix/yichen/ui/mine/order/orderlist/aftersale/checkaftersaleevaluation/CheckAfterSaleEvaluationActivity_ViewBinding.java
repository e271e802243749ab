/*
 * Connects the activity's annotated fields and its back-icon click to views found under a source
 * view, by default the window's decor view. Each field lookup is required and typed, so a missing
 * id or a view of another class fails at binding time. unbind() clears the fields and the click
 * listener and can run only once.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.checkaftersaleevaluation;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.StarBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CheckAfterSaleEvaluationActivity_ViewBinding implements Unbinder {
    private CheckAfterSaleEvaluationActivity target;

    /**
     * Kept so unbind() can detach the click listener later.
     */
    private View backView;

    public CheckAfterSaleEvaluationActivity_ViewBinding(CheckAfterSaleEvaluationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckAfterSaleEvaluationActivity_ViewBinding(final CheckAfterSaleEvaluationActivity target, View source) {
        this.target = target;


        target.mStarBar = Utils.findRequiredViewAsType(source, R.id.star_bar, "field 'mStarBar'", StarBar.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", TagFlowLayout.class);
        target.mOverallEvaluationTv = Utils.findRequiredViewAsType(source, R.id.tv_overall_evaluation, "field 'mOverallEvaluationTv'", AppCompatTextView.class);
        target.mSuggestionsTv = Utils.findRequiredViewAsType(source, R.id.tv_suggestions, "field 'mSuggestionsTv'", AppCompatTextView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackView'");
        backView = view;
        // The debouncing listener forwards each accepted click to onBackView, which finishes the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackView();
            }
        });
    }

    @Override
    public void unbind() {
        CheckAfterSaleEvaluationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the views means a second unbind() call hits the null check above
        // and throws.
        this.target = null;

        target.mStarBar = null;
        target.mFlowLayout = null;
        target.mOverallEvaluationTv = null;
        target.mSuggestionsTv = null;

        // Removing the listener stops the back view from holding a reference to the activity
        // through the anonymous class.
        backView.setOnClickListener(null);
        backView = null;
    }
}

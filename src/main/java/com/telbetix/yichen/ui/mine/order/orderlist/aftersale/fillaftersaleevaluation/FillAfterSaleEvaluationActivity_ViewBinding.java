/*
 * Binds the activity's fields to views found under a source view, by default the window's decor
 * view. It routes clicks on both the publish text and the back icon to onViewClicked, which tells
 * them apart by view id. Required lookups and casts fail at binding time if an id is missing or a
 * view has another type. unbind() nulls the fields, removes both click listeners, and can run only
 * once.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.fillaftersaleevaluation;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.StarBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FillAfterSaleEvaluationActivity_ViewBinding implements Unbinder {
    private FillAfterSaleEvaluationActivity target;

    /**
     * Both click targets are kept so unbind() can detach their listeners.
     */
    private View publishEvaluationView;
    private View backView;

    public FillAfterSaleEvaluationActivity_ViewBinding(FillAfterSaleEvaluationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FillAfterSaleEvaluationActivity_ViewBinding(final FillAfterSaleEvaluationActivity target, View source) {
        this.target = target;

        View view;

        // The publish view is both a field and a click target, so it is found once and then cast
        // to AppCompatTextView for the field.
        view = Utils.findRequiredView(source, R.id.tv_publish_evaluation, "field 'mPublishEvaluationTv' and method 'onViewClicked'");
        target.mPublishEvaluationTv = Utils.castView(view, R.id.tv_publish_evaluation, "field 'mPublishEvaluationTv'"
                , AppCompatTextView.class);
        publishEvaluationView = view;
        // The clicked view is passed on so onViewClicked can switch on its id; the debouncing
        // listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mStarBar = Utils.findRequiredViewAsType(source, R.id.star_bar, "field 'mStarBar'", StarBar.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", TagFlowLayout.class);
        target.mOverallEvaluationEt = Utils.findRequiredViewAsType(source, R.id.et_overall_evaluation, "field 'mOverallEvaluationEt'"
                , AppCompatEditText.class);
        target.mSuggestionsEt = Utils.findRequiredViewAsType(source, R.id.et_suggestions, "field 'mSuggestionsEt'", AppCompatEditText.class);

        // The back icon shares the same handler, and only its id separates it from the publish
        // click.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FillAfterSaleEvaluationActivity target = this.target;
        // target is cleared on the next line, so a second unbind() call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPublishEvaluationTv = null;


        target.mStarBar = null;
        target.mFlowLayout = null;
        target.mOverallEvaluationEt = null;
        target.mSuggestionsEt = null;

        // Removing both listeners stops the views from keeping the activity reachable through the
        // anonymous classes.
        publishEvaluationView.setOnClickListener(null);
        publishEvaluationView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}

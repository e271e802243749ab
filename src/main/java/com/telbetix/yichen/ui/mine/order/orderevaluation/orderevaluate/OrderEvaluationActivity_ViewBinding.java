/*
 * Connects OrderEvaluationActivity's fields and its onViewClicked handler to views in a view tree.
 * The constructor looks up every required id, casts it to the field's type and assigns it on the
 * activity, keeping the back and publish views so unbind can detach their listeners later. unbind
 * may run only once; it clears the activity's view fields and both click listeners.
 */
package com.telbetix.yichen.ui.mine.order.orderevaluation.orderevaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.StarBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OrderEvaluationActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which marks this binding as cleared.
     */
    private OrderEvaluationActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View mBackView;
    private View mPublishEvaluationView;

    @UiThread
    public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target) {
        // Without an explicit root, views are looked up in the window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderEvaluationActivity_ViewBinding(final OrderEvaluationActivity target, View source) {
        this.target = target;

        View view;
        // The publish view is both a field and a click source; the description string names both
        // uses and is used in the error raised when the id is missing from the layout.
        target.mPublishEvaluationTv = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_publish_evaluation, "field 'mPublishEvaluationTv' and method 'onViewClicked'"), R.id.tv_publish_evaluation, "field 'mPublishEvaluationTv'", AppCompatTextView.class);
        mPublishEvaluationView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLogisticsServiceSb = Utils.findRequiredViewAsType(source, R.id.sb_logistics_service, "field 'mLogisticsServiceSb'", StarBar.class);
        target.mLogisticsServiceFl = Utils.findRequiredViewAsType(source, R.id.fl_logistics_service, "field 'mLogisticsServiceFl'", TagFlowLayout.class);
        target.mLogisticsServiceEt = Utils.findRequiredViewAsType(source, R.id.et_logistics_service, "field 'mLogisticsServiceEt'", AppCompatEditText.class);
        target.mBeforeEvaluationSb = Utils.findRequiredViewAsType(source, R.id.sb_before_evaluation, "field 'mBeforeEvaluationSb'", StarBar.class);
        target.mBeforeEvaluationFl = Utils.findRequiredViewAsType(source, R.id.fl_before_evaluation, "field 'mBeforeEvaluationFl'", TagFlowLayout.class);
        target.mBeforeEvaluationEt = Utils.findRequiredViewAsType(source, R.id.et_before_evaluation, "field 'mBeforeEvaluationEt'", AppCompatEditText.class);
        target.mAfterEvaluationSb = Utils.findRequiredViewAsType(source, R.id.sb_after_evaluation, "field 'mAfterEvaluationSb'", StarBar.class);
        target.mAfterEvaluationFl = Utils.findRequiredViewAsType(source, R.id.fl_after_evaluation, "field 'mAfterEvaluationFl'", TagFlowLayout.class);
        target.mAfterEvaluationEt = Utils.findRequiredViewAsType(source, R.id.et_after_evaluation, "field 'mAfterEvaluationEt'", AppCompatEditText.class);
        target.mProductEvaluationSb = Utils.findRequiredViewAsType(source, R.id.sb_product_evaluation, "field 'mProductEvaluationSb'", StarBar.class);
        target.mProductEvaluationFl = Utils.findRequiredViewAsType(source, R.id.fl_product_evaluation, "field 'mProductEvaluationFl'", TagFlowLayout.class);
        target.mProductEvaluationEt = Utils.findRequiredViewAsType(source, R.id.et_product_evaluation, "field 'mProductEvaluationEt'", AppCompatEditText.class);
        target.mAllEvaluationEt = Utils.findRequiredViewAsType(source, R.id.et_all_evaluation, "field 'mAllEvaluationEt'", AppCompatEditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The back view has no field on the activity; it is kept in mBackView only for its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        mBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderEvaluationActivity target = this.target;
        // A second unbind fails here, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPublishEvaluationTv = null;
        target.mLogisticsServiceSb = null;
        target.mLogisticsServiceFl = null;
        target.mLogisticsServiceEt = null;
        target.mBeforeEvaluationSb = null;
        target.mBeforeEvaluationFl = null;
        target.mBeforeEvaluationEt = null;
        target.mAfterEvaluationSb = null;
        target.mAfterEvaluationFl = null;
        target.mAfterEvaluationEt = null;
        target.mProductEvaluationSb = null;
        target.mProductEvaluationFl = null;
        target.mProductEvaluationEt = null;
        target.mAllEvaluationEt = null;
        target.mRecyclerView = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        mPublishEvaluationView.setOnClickListener(null);
        mPublishEvaluationView = null;
        mBackView.setOnClickListener(null);
        mBackView = null;
    }
}

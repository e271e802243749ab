/*
 * Binds the completed-order views and click handlers onto the fragment with ButterKnife, after the
 * parent binding has handled the common ones. Each clickable view is kept in a field so unbind can
 * detach its listener. All four views route to onViewClicked1, where the view id picks the action.
 * unbind clears this class's references before calling the parent, and a second call throws.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.completedorderdetails;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsFragment_ViewBinding;

public class CompletedOrderDetailsFragment_ViewBinding extends CommonOrderDetailsFragment_ViewBinding {

    private CompletedOrderDetailsFragment target;

    private View checkQuotationView;
    private View evaluationOperateView;
    private View moreView;
    private View reOrderView;

    public CompletedOrderDetailsFragment_ViewBinding(final CompletedOrderDetailsFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is missing or has
        // another type, so layout mismatches show up when the views are bound.
        target.mContainerCl = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mContainerCl'", ConstraintLayout.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_check_quotation, "field 'mCheckQuotationTv' and method 'onViewClicked1'");
        target.mCheckQuotationTv = Utils.castView(view1, R.id.tv_check_quotation, "field 'mCheckQuotationTv'", AppCompatTextView.class);
        checkQuotationView = view1;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a double tap does not start the action twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.tv_evaluation_operate, "field 'mEvaluationOperateTv' and method 'onViewClicked1'");
        target.mEvaluationOperateTv = Utils.castView(view2, R.id.tv_evaluation_operate, "field 'mEvaluationOperateTv'", AppCompatTextView.class);
        evaluationOperateView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });

        // iv_more and tv_re_order have no field in the fragment, so their views are kept only
        // here, for unbind.
        View view3 = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked1'");
        moreView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.tv_re_order, "method 'onViewClicked1'");
        reOrderView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompletedOrderDetailsFragment target = this.target;
        // The target is set to null right after this check, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainerCl = null;
        target.mCheckQuotationTv = null;
        target.mEvaluationOperateTv = null;

        checkQuotationView.setOnClickListener(null);
        checkQuotationView = null;
        evaluationOperateView.setOnClickListener(null);
        evaluationOperateView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        reOrderView.setOnClickListener(null);
        reOrderView = null;

        // The parent's bindings are released last, after this class's listeners and fields.
        super.unbind();
    }
}

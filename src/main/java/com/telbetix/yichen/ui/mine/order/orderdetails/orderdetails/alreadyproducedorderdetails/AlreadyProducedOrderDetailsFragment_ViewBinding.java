/*
 * Connects the produced-order fragment's ButterKnife fields and click handlers after the common
 * binding has done its part. The constructor finds cl_container and tv_check_quotation and fills
 * their fields. It also attaches debouncing listeners to tv_check_quotation, iv_more and
 * tv_repurchase, and all three forward to onViewClicked1. The three view references are kept so
 * that unbind can detach those listeners, clear the fields and then hand off to super.unbind.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.alreadyproducedorderdetails;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsFragment_ViewBinding;

/**
 * 已生产订单详情
 */
public class AlreadyProducedOrderDetailsFragment_ViewBinding extends CommonOrderDetailsFragment_ViewBinding {
    /**
     * Cleared in unbind; a second unbind finds it null and throws IllegalStateException.
     */
    private AlreadyProducedOrderDetailsFragment target;

    private View view7f080330;
    private View view7f08015b;
    private View view7f08042b;

    public AlreadyProducedOrderDetailsFragment_ViewBinding(final AlreadyProducedOrderDetailsFragment target, View source) {
        // Runs the common binding first so the inherited fields are bound before this class adds
        // its own.
        super(target, source);

        this.target = target;
        target.mContainerCl = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mContainerCl'", ConstraintLayout.class);
        // Required lookups throw if the layout lacks the id; the description string names the
        // field and method in that error.
        View view = Utils.findRequiredView(source, R.id.tv_check_quotation, "field 'mCheckQuotationTv' and method 'onViewClicked1'");
        target.mCheckQuotationTv = Utils.castView(view, R.id.tv_check_quotation, "field 'mCheckQuotationTv'", AppCompatTextView.class);
        view7f080330 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap does not run onViewClicked1 twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked1(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked1'");
        view7f08015b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked1(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_repurchase, "method 'onViewClicked1'");
        view7f08042b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked1(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AlreadyProducedOrderDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainerCl = null;
        target.mCheckQuotationTv = null;

        view7f080330.setOnClickListener(null);
        view7f080330 = null;
        view7f08015b.setOnClickListener(null);
        view7f08015b = null;
        view7f08042b.setOnClickListener(null);
        view7f08042b = null;

        // The superclass unbinds last, after this class has released its own fields and listeners.
        super.unbind();
    }
}

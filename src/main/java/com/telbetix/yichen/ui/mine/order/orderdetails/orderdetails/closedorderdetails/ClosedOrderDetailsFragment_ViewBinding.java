/*
 * Wires the closed-order fragment's views and clicks from the inflated layout. The constructor
 * lets the parent bind the shared views first. It then finds each required view and stores it in
 * the fragment's field. For the four action buttons it also installs a listener that forwards to
 * onViewClicked. unbind reverses this: it clears the fields and listeners, hands over to the
 * parent last, and succeeds only once per binding.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.closedorderdetails;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsFragment_ViewBinding;

public class ClosedOrderDetailsFragment_ViewBinding extends CommonOrderDetailsFragment_ViewBinding {
    /**
     * Held so unbind can clear the fragment's fields; it becomes null after unbind, which is how a
     * second unbind is detected.
     */
    private ClosedOrderDetailsFragment target;

    /**
     * The four clickable views are kept so unbind can remove their listeners.
     */
    private View view7f080359;
    private View view7f080330;
    private View view7f080326;
    private View view7f08042b;

    public ClosedOrderDetailsFragment_ViewBinding(final ClosedOrderDetailsFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the layout lacks this id, and the
        // description string names the field and method in the message. castView throws in the
        // same way when the view is not an AppCompatTextView.
        view = Utils.findRequiredView(source, R.id.tv_delete_order, "field 'mDeleteOrderTv' and method 'onViewClicked'");
        target.mDeleteOrderTv = Utils.castView(view, R.id.tv_delete_order, "field 'mDeleteOrderTv'", AppCompatTextView.class);
        view7f080359 = view;
        // The debouncing listener ignores a rapid repeat click, so a fast double tap does not
        // start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_quotation, "field 'mCheckQuotationTv' and method 'onViewClicked'");
        target.mCheckQuotationTv = Utils.castView(view, R.id.tv_check_quotation, "field 'mCheckQuotationTv'", AppCompatTextView.class);
        view7f080330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_close, "field 'mCancelCloseTv' and method 'onViewClicked'");
        target.mCancelCloseTv = Utils.castView(view, R.id.tv_cancel_close, "field 'mCancelCloseTv'", AppCompatTextView.class);
        view7f080326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_repurchase, "field 'mRepurchaseTv' and method 'onViewClicked'");
        target.mRepurchaseTv = Utils.castView(view, R.id.tv_repurchase, "field 'mRepurchaseTv'", AppCompatTextView.class);
        view7f08042b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views are only looked up and get no listeners.
        target.mCostAmountTagTv = Utils.findRequiredViewAsType(source, R.id.tv_cost_amount_tag, "field 'mCostAmountTagTv'", AppCompatTextView.class);
        target.mCostAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_cost_amount, "field 'mCostAmountTv'", AppCompatTextView.class);
        target.mViewLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'mViewLine3'");
    }

    @Override
    public void unbind() {
        ClosedOrderDetailsFragment target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDeleteOrderTv = null;
        target.mCheckQuotationTv = null;
        target.mCancelCloseTv = null;
        target.mRepurchaseTv = null;
        target.mCostAmountTagTv = null;
        target.mCostAmountTv = null;
        target.mViewLine3 = null;

        view7f080359.setOnClickListener(null);
        view7f080359 = null;
        view7f080330.setOnClickListener(null);
        view7f080330 = null;
        view7f080326.setOnClickListener(null);
        view7f080326 = null;
        view7f08042b.setOnClickListener(null);
        view7f08042b = null;

        // The parent is unbound last, after this class has released its own fields and listeners.
        super.unbind();
    }
}

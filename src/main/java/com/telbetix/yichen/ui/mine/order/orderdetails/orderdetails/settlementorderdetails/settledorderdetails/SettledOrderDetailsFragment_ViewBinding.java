/*
 * Attaches and releases the payment-schedule RecyclerView of the settled-order fragment, after the
 * common binding has set up its own views. Unbind clears this view before the base releases its
 * fields.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.settledorderdetails;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsFragment_ViewBinding;

public class SettledOrderDetailsFragment_ViewBinding extends CommonOrderDetailsFragment_ViewBinding {
    private SettledOrderDetailsFragment target;

    public SettledOrderDetailsFragment_ViewBinding(SettledOrderDetailsFragment target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout has no rv_payment_schedule view of this type.
        target.mPaymentScheduleRv = Utils.findRequiredViewAsType(source, R.id.rv_payment_schedule, "field 'mPaymentScheduleRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SettledOrderDetailsFragment target = this.target;
        // A second unbind throws, because target is cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPaymentScheduleRv = null;

        super.unbind();
    }
}

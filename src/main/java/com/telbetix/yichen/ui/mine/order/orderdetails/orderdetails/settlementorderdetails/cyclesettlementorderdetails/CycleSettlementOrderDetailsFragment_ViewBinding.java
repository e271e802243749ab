/*
 * Attaches and releases the payment-schedule RecyclerView of the cycle-settlement fragment, on top
 * of the views bound by the common order-details binding. The constructor binds the base views
 * first, then this one. Unbind clears this view before calling the base.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.cyclesettlementorderdetails;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsFragment_ViewBinding;

public class CycleSettlementOrderDetailsFragment_ViewBinding extends CommonOrderDetailsFragment_ViewBinding {
    private CycleSettlementOrderDetailsFragment target;

    public CycleSettlementOrderDetailsFragment_ViewBinding(CycleSettlementOrderDetailsFragment target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout has no rv_payment_schedule view of this type.
        target.mPaymentScheduleRv = Utils.findRequiredViewAsType(source, R.id.rv_payment_schedule, "field 'mPaymentScheduleRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CycleSettlementOrderDetailsFragment target = this.target;
        // A second unbind throws, because target is cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPaymentScheduleRv = null;

        super.unbind();
    }
}

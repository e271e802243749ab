/*
 * Binds the awaiting-settlement fragment's views for ButterKnife. After the parent binding runs,
 * it looks up the schedule list and the two text buttons, assigns them to the fragment's fields,
 * and routes clicks on both buttons to onViewClicked1 through debouncing listeners. unbind
 * reverses this: it clears the fields and listeners, then lets the parent unbind.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.staysettlementorderdetails;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsFragment_ViewBinding;

public class StaySettlementOrderDetailsFragment_ViewBinding extends CommonOrderDetailsFragment_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private StaySettlementOrderDetailsFragment target;

    /**
     * Both clickable views are kept so that unbind can detach their listeners.
     */
    private View view2131231883;
    private View view2131231526;

    public StaySettlementOrderDetailsFragment_ViewBinding(final StaySettlementOrderDetailsFragment target, View source) {
        // The parent's views are bound before this class's own views.
        super(target, source);

        this.target = target;

        // ButterKnife's findRequired helpers throw when the id is absent from the layout.
        target.mPaymentScheduleRv = Utils.findRequiredViewAsType(source, R.id.rv_payment_schedule, "field 'mPaymentScheduleRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_upload_payment_vouchers, "field 'mPaymentVouchersTv' and method 'onViewClicked1'");
        target.mPaymentVouchersTv = Utils.castView(view, R.id.tv_upload_payment_vouchers, "field 'mPaymentVouchersTv'", AppCompatTextView.class);
        view2131231883 = view;
        // The debouncing listener suppresses rapid repeated clicks, so a double tap does not open
        // two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cancel_close, "field 'mCancelCloseTv' and method 'onViewClicked1'");
        target.mCancelCloseTv = Utils.castView(view, R.id.tv_cancel_close, "field 'mCancelCloseTv'", AppCompatTextView.class);
        view2131231526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StaySettlementOrderDetailsFragment target = this.target;
        // Calling unbind a second time fails here instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPaymentScheduleRv = null;
        target.mPaymentVouchersTv = null;
        target.mCancelCloseTv = null;

        // Removing the listeners drops the views' references back to the fragment.
        view2131231883.setOnClickListener(null);
        view2131231883 = null;
        view2131231526.setOnClickListener(null);
        view2131231526 = null;

        // The parent unbinds last, mirroring the order used during binding.
        super.unbind();
    }
}

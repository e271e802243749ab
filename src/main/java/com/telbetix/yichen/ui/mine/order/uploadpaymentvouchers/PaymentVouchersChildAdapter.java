/*
 * Binds one inquiry sheet row of the payment-voucher screen: its name, its price, and a nested
 * list of its payment periods. The group adapter creates it with the group's permission, which is
 * passed down to the period rows so that every price is formatted the same way.
 */
package com.telbetix.yichen.ui.mine.order.uploadpaymentvouchers;

import android.support.v7.widget.RecyclerView;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.PaymentVoucherInquiryFormBean;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class PaymentVouchersChildAdapter extends BaseRVAdapter<PaymentVoucherInquiryFormBean.PaymentScheduleAndSheetVOListBean> {

    /**
     * Permission value handed to PriceUtil for every price this adapter and its period rows
     * format.
     */
    private String mPermission;

    public PaymentVouchersChildAdapter(String permission) {
        super(R.layout.item_payment_voucher_child1);
        mPermission = permission;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, PaymentVoucherInquiryFormBean.PaymentScheduleAndSheetVOListBean item, int position) {
        holder.setText(R.id.tv_name, item.getSheetName())
                .setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(
                        item.getPrice(), mPermission, mContext.getString(R.string.unsettled)));

        RecyclerView recyclerView = holder.getView(R.id.rv_grandson);
        // A fresh adapter on each bind, so periods from a previously bound sheet never collect in
        // a recycled view.
        PaymentVouchersGrandsonAdapter adapter = new PaymentVouchersGrandsonAdapter(mPermission);
        recyclerView.setAdapter(adapter);
        // A recycled RecyclerView keeps its decorations, so the divider is added only when none
        // exists; otherwise every rebind would stack another divider.
        if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new LinearItemDecoration(mContext.getResources().getDimensionPixelSize(R.dimen.divider_line),
                mContext.getResources().getColor(R.color.colorDDDDDD), 2, 1));

        // Fills the new adapter with this sheet's payable periods, one row each.
        adapter.addData(item.getPeriodsAccountPayableVO());
    }
}

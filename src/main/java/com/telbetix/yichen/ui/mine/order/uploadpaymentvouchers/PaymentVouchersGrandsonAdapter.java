/*
 * Binds one payable period row: its period number, shown through a format string, and its amount
 * payable, formatted by PriceUtil with the permission inherited from the sheet row.
 */
package com.telbetix.yichen.ui.mine.order.uploadpaymentvouchers;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.PaymentVoucherInquiryFormBean;
import com.telbetix.yichen.utils.PriceUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class PaymentVouchersGrandsonAdapter extends BaseRVAdapter<PaymentVoucherInquiryFormBean.PaymentScheduleAndSheetVOListBean.PeriodsAccountPayableVOBean> {

    private String mPermission;

    public PaymentVouchersGrandsonAdapter(String permission) {
        super(R.layout.item_payment_voucher_grandson);
        mPermission = permission;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, PaymentVoucherInquiryFormBean.PaymentScheduleAndSheetVOListBean.PeriodsAccountPayableVOBean item, int position) {
        // The unsettled text is passed as the third argument to the price formatter, alongside the
        // permission.
        holder.setText(R.id.tv_periods, mContext.getString(R.string.format_number_of_periods, item.getPeriods()))
                .setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(item.getAccountPayable(), mPermission, mContext.getString(R.string.unsettled)));
    }
}

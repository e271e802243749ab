/*
 * Binds each inquiry form of a confirm-order list into an item_order_product row with its name, a
 * price text, a quotation date and a product count. How the price shows depends on a flag fixed
 * when the adapter is built.
 */
package com.telbetix.yichen.ui.inquiry.confirmorder.confirmorder;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.inquiry.ConfirmOrderBean;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class ConfirmOrderAdapter extends BaseRVAdapter<ConfirmOrderBean.InquiryFormBean> {
    /**
     * Set only in the constructor and handed to the price formatter on every bind, so showing
     * prices differently needs a new adapter.
     */
    private boolean mIsShowPrice;

    public ConfirmOrderAdapter(boolean isShowPrice) {
        super(R.layout.item_order_product);

        mIsShowPrice = isShowPrice;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ConfirmOrderBean.InquiryFormBean o, int position) {
        // The quotation time is parsed with yyyy-MM-dd HH:mm:ss and shown with yyyy-MM-dd. The
        // check-quote view is only registered for child clicks here; the adapter's listener
        // handles the tap.
        holder.setText(R.id.tv_name, o.getInquiryFormName())
                .setText(R.id.tv_price, PriceUtil.convertFormatByPermission5(o.getPrice(), mIsShowPrice, mContext.getString(R.string.quoted_price)))
                .setText(R.id.tv_date, DateUtil.convertDate(o.getQuotationTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"))
                .setText(R.id.tv_number, mContext.getString(R.string.format_all_product_number, o.getProductNumber()))
                .addOnClickListener(R.id.tv_check_quote_order);
    }
}

/*
 * Binds project bill rows, showing each project's name, its total price (masked through PriceUtil
 * by the item's auth id, using the hide_price text) and its order count. Top and center layouts
 * share one binding and the bottom layout binds nothing. Unlike the order list, these rows have no
 * selection or click handling.
 */
package com.telbetix.yichen.ui.mine.mybill;

import android.content.Context;

import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.BaseViewTypeAdapter;
import com.telbetix.yichen.bean.mine.BillProjectBean;
import com.telbetix.yichen.utils.PriceUtil;
import com.softgarden.baselibrary.base.BaseRVHolder;

/**
 * @Description 项目账单Adapter
 */
public class MyBillProjectAdapter extends BaseViewTypeAdapter<BillProjectBean> {

    public MyBillProjectAdapter(Context context) {
        super(context, 17, R.layout.item_bill_top1, R.layout.item_bill_center1);
    }

    @Override
    public void convertTop(BaseRVHolder holder, BillProjectBean item) {
        setCenterLayoutData(holder, item);
    }

    @Override
    public void convertCenter(BaseRVHolder holder, BillProjectBean item) {
        setCenterLayoutData(holder, item);
    }

    @Override
    public void convertBottom(BaseRVHolder holder, BillProjectBean bean) {
    }


    /**
     * The order count is passed into the format_order_count resource, so that string's placeholder
     * must accept the count's type.
     */
    private void setCenterLayoutData(BaseRVHolder holder, BillProjectBean item) {
        // 项目名称
        holder.setText(R.id.tv_bill_name, item.getProjectName());
        // 项目总金额
        holder.setText(R.id.tv_total_price, PriceUtil.convertFormatByPermission(
                item.getTotalPrice(), item.getAuthId(), mContext.getString(R.string.hide_price)));
        // 项目总订单数
        holder.setText(R.id.tv_order_count, mContext.getString(R.string.format_order_count, item.getOrderCount()));
    }

}

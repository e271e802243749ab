/*
 * Fills the order level's rows. Top and center rows get the same five fields, and bottom rows are
 * left unfilled.
 */
package com.telbetix.yichen.ui.mine.myproduct;

import android.content.Context;
import android.view.Gravity;

import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.BaseViewTypeAdapter;
import com.telbetix.yichen.bean.mine.ProductOrderBean;
import com.telbetix.yichen.utils.PriceUtil;
import com.softgarden.baselibrary.base.BaseRVHolder;

/**
 * Rows for the order level, bound like the other levels.
 */
public class MyProductOrderAdapter extends BaseViewTypeAdapter<ProductOrderBean> {

    public MyProductOrderAdapter(Context context) {
        // The base adapter receives two layouts and a centered gravity; how rows map to layouts is
        // decided there.
        super(context, Gravity.CENTER, R.layout.item_my_product_top3, R.layout.item_my_product_center3);
    }

    @Override
    public void convertTop(BaseRVHolder holder, ProductOrderBean item) {
        // Top rows use the same binding as center rows, so the two layouts must both contain these
        // five view ids.
        setCenterLayoutData(holder, item);
    }

    @Override
    public void convertCenter(BaseRVHolder holder, ProductOrderBean item) {
        setCenterLayoutData(holder, item);
    }

    @Override
    public void convertBottom(BaseRVHolder holder, ProductOrderBean item) {

    }

    private void setCenterLayoutData(BaseRVHolder holder, ProductOrderBean item) {
        holder.setText(R.id.tv_order_name, item.getSheetName());
        holder.setText(R.id.tv_order_number, item.getOrderNumber());
        // The row's auth id and the hide-price text go to PriceUtil, which decides what the price
        // column shows.
        holder.setText(R.id.tv_total_price, PriceUtil.convertFormatByPermission(item.getTotalPrice(), item.getAuthId(), mContext.getString(R.string.hide_price)));
        holder.setText(R.id.tv_product_count, String.valueOf(item.getProuductNum()));
        holder.setText(R.id.tv_area, String.valueOf(item.getProductArea()));
    }
}

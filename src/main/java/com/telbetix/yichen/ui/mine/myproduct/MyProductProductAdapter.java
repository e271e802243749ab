/*
 * Fills product-level rows of the statistics list. Top and center rows go through the same
 * binding, and the bottom row type binds nothing.
 */
package com.telbetix.yichen.ui.mine.myproduct;

import android.content.Context;
import android.view.Gravity;

import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.BaseViewTypeAdapter;
import com.telbetix.yichen.bean.mine.ProductProductBean;
import com.telbetix.yichen.utils.PriceUtil;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class MyProductProductAdapter extends BaseViewTypeAdapter<ProductProductBean> {


    public MyProductProductAdapter(Context context) {
        // Passes centered gravity plus the top and center product layouts to the base adapter,
        // which picks a layout per row type.
        super(context, Gravity.CENTER, R.layout.item_my_product_top4, R.layout.item_my_product_center4);
    }

    @Override
    public void convertTop(BaseRVHolder holder, ProductProductBean item) {
        setCenterLayoutData(holder, item);
    }

    @Override
    public void convertCenter(BaseRVHolder holder, ProductProductBean item) {
        setCenterLayoutData(holder, item);
    }

    @Override
    public void convertBottom(BaseRVHolder holder, ProductProductBean item) {

    }

    /**
     * The price text comes from PriceUtil with the item's authId, and the hide_price string is
     * supplied for rows whose price may not be shown. Count and area are written with
     * String.valueOf.
     */
    private void setCenterLayoutData(BaseRVHolder holder, ProductProductBean item) {
        holder.setText(R.id.tv_product_name, item.getProductName());
        holder.setText(R.id.tv_total_price, PriceUtil.convertFormatByPermission(item.getProductPrice(), item.getAuthId(), mContext.getString(R.string.hide_price)));
        holder.setText(R.id.tv_product_count, String.valueOf(item.getProuductNum()));
        holder.setText(R.id.tv_area, String.valueOf(item.getProductArea()));
    }
}

/*
 * Fills project-level rows of the statistics list. Top and center rows share one binding that also
 * shows the order count, and the bottom row type binds nothing.
 */
package com.telbetix.yichen.ui.mine.myproduct;

import android.content.Context;
import android.view.Gravity;

import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.BaseViewTypeAdapter;
import com.telbetix.yichen.bean.mine.ProductProjectBean;
import com.telbetix.yichen.utils.PriceUtil;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class MyProductProjectAdapter extends BaseViewTypeAdapter<ProductProjectBean> {


    public MyProductProjectAdapter(Context context) {
        // Passes centered gravity plus the project top and center layouts to the base adapter,
        // which picks a layout per row type.
        super(context, Gravity.CENTER, R.layout.item_my_product_top2, R.layout.item_my_product_center2);
    }

    @Override
    public void convertTop(BaseRVHolder holder, ProductProjectBean item) {
        setCenterLayoutData(holder, item);
    }

    @Override
    public void convertCenter(BaseRVHolder holder, ProductProjectBean item) {
        setCenterLayoutData(holder, item);
    }

    @Override
    public void convertBottom(BaseRVHolder holder, ProductProjectBean item) {

    }

    /**
     * The total price goes through PriceUtil with the item's authId and the hide_price string, so
     * its display follows the same permission check as the project chart. Counts and area are
     * written with String.valueOf.
     */
    private void setCenterLayoutData(BaseRVHolder holder, ProductProjectBean item) {
        holder.setText(R.id.tv_project_name, item.getProjectName());
        holder.setText(R.id.tv_total_price,  PriceUtil.convertFormatByPermission(item.getTotalPrice(), item.getAuthId(), mContext.getString(R.string.hide_price)));
        holder.setText(R.id.tv_product_count, String.valueOf(item.getProuductNum()));
        holder.setText(R.id.tv_product_area, String.valueOf(item.getProductArea()));
        holder.setText(R.id.tv_order_count, String.valueOf(item.getOrderCount()));
    }
}

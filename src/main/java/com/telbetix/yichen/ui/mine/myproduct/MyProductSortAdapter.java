/*
 * Fills product-menu rows of the statistics list. Top and center rows share one binding, and the
 * bottom row type binds nothing.
 */
package com.telbetix.yichen.ui.mine.myproduct;

import android.content.Context;
import android.view.Gravity;

import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.BaseViewTypeAdapter;
import com.telbetix.yichen.bean.mine.ProductSortBean;
import com.telbetix.yichen.utils.PriceUtil;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class MyProductSortAdapter extends BaseViewTypeAdapter<ProductSortBean> {


    public MyProductSortAdapter(Context context) {
        // Passes centered gravity plus the menu-level top and center layouts to the base adapter,
        // which picks a layout per row type.
        super(context, Gravity.CENTER, R.layout.item_my_product_top1, R.layout.item_my_product_center1);
    }

    @Override
    public void convertTop(BaseRVHolder holder, ProductSortBean item) {
        setCenterLayoutData(holder, item);
    }

    @Override
    public void convertCenter(BaseRVHolder holder, ProductSortBean item) {
        setCenterLayoutData(holder, item);
    }

    @Override
    public void convertBottom(BaseRVHolder holder, ProductSortBean item) {

    }

    /**
     * Shows the menu name, a permission-checked total price (the hide_price string is used when it
     * may not be shown), and the product, project and order counts with area. The menu level is
     * the only one showing a project count.
     */
    private void setCenterLayoutData(BaseRVHolder holder, ProductSortBean item) {
        holder.setText(R.id.tv_sort, item.getProductMenuName());
        holder.setText(R.id.tv_total_price,  PriceUtil.convertFormatByPermission(item.getTotalPrice(), item.getAuthId(), mContext.getString(R.string.hide_price)));
        holder.setText(R.id.tv_count, String.valueOf(item.getProuductNum()));
        holder.setText(R.id.tv_area, String.valueOf(item.getProductArea()));
        holder.setText(R.id.tv_project_count, String.valueOf(item.getProjectCount()));
        holder.setText(R.id.tv_order_count, String.valueOf(item.getOrderCount()));
    }
}

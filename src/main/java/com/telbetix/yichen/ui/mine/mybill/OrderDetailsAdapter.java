/*
 * Binds each product line of an order to one row showing the product name, the quantity as text,
 * and the unit.
 */
package com.telbetix.yichen.ui.mine.mybill;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.BillOrderBean;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class OrderDetailsAdapter extends BaseRVAdapter<BillOrderBean.ProductBillBean> {
    public OrderDetailsAdapter() {
        super(R.layout.item_order_details);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, BillOrderBean.ProductBillBean item, int position) {
        // 材料名称
        holder.setText(R.id.tv_type, item.getProductName());
        // 数量
        holder.setText(R.id.tv_number, String.valueOf(item.getNumber()));
        // 单位
        holder.setText(R.id.tv_unit, item.getUnit());
    }
}

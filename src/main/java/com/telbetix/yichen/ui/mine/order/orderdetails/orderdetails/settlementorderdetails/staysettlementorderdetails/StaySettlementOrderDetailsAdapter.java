/*
 * Adapter for the order-detail list of a settlement order awaiting settlement. It reuses the
 * shared order-detail adapter, draws group rows with its own layout showing the consignee's name,
 * phone and address, and hides the after-sale request button on every grandson row.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.staysettlementorderdetails;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.List;

/**
 * 结算订单 待结算 适配器
 */
public class StaySettlementOrderDetailsAdapter extends CommonOrderDetailsAdapter {

    public StaySettlementOrderDetailsAdapter(List<OrderDetailsBean> data) {
        // The layout id passed to the parent is the one used for group rows.
        super(data, R.layout.item_stay_settlement_order_details_group);
    }

    @Override
    public void convertGroup(BaseRVHolder helper, OrderDetailsBean item, boolean isExpand, int groupPos) {
        helper.setText(R.id.tv_name, item.getConsignee())
                .setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_address, item.getAddressDetail());
    }

    @Override
    public void convertGrandson(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, int grandsonPosition, boolean isExchangeProducts) {
        // The parent fills the row first; hiding the button afterwards means the parent's
        // visibility setting is always overridden.
        super.convertGrandson(helper, item, groupPosition, childPosition, grandsonPosition, isExchangeProducts);

        helper.setVisible(R.id.tv_apply_after_sale, false);
    }
}

/*
 * Renders the group rows of a completed order's detail list and reuses the parent's grandson rows
 * with the after-sale button hidden. A group row shows the sheet list name, the sheet name and the
 * consignee's name, phone and address. It then switches its left icon and its detail block to
 * match the expanded state.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.completedorderdetails;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsAdapter;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.List;

public class CompletedOrderDetailsAdapter extends CommonOrderDetailsAdapter {

    public CompletedOrderDetailsAdapter(List<OrderDetailsBean> data) {
        super(data, R.layout.item_order_details_common_group);
    }

    @Override
    public void convertGroup(final BaseRVHolder helper, OrderDetailsBean bean, boolean isExpanded, final int groupPosition) {
        // Hands the header area cl_expanded, the holder, this group's bean and its position to the
        // parent's click registration.
        reigsterGroupItemClickListener(helper.getView(R.id.cl_expanded), helper, bean, groupPosition);

        DrawableTextView drawTv = helper.getView(R.id.tv_group);
        drawTv.setText(bean.getSheetListName());
        helper.setText(R.id.tv_child, bean.getSheetName());
        helper.setText(R.id.tv_name, bean.getConsignee());
        helper.setText(R.id.tv_phone, bean.getPhone());
        helper.setText(R.id.tv_address, bean.getAddressDetail());

        // Both branches set both the icon and the visibility of cl_collapse, so a recycled holder
        // never keeps the state of the row it showed before.
        if (isExpanded) {
            drawTv.setDrawableLeft(R.drawable.icon_expand_group);
            helper.setVisible(R.id.cl_collapse, true);
        } else {
            drawTv.setDrawableLeft(R.drawable.icon_close_group);
            helper.setVisible(R.id.cl_collapse, false);
        }
    }

    @Override
    public void convertGrandson(final BaseRVHolder helper, MultiItemEntity item, int grandsonPosition, int childPosition, int groupPosition, boolean isExpanded) {
        // The parent binds the row first, and hiding tv_apply_after_sale afterwards overrides
        // whatever visibility the parent gave it.
        super.convertGrandson(helper, item, grandsonPosition, childPosition, groupPosition, isExpanded);
        helper.setVisible(R.id.tv_apply_after_sale, false);
    }
}

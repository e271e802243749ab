/*
 * Binds the rows of a closed order's expandable detail list on top of the shared order-details
 * adapter. The expand state of each group row sets its left icon and whether cl_collapse shows.
 * Grandson rows reuse the parent binding but hide the after-sale button.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.closedorderdetails;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsAdapter;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.List;

/**
 * 描述：已关闭
 */
public class ClosedOrderDetailsAdapter extends CommonOrderDetailsAdapter {

    /**
     * Every group row uses the shared common group layout, and the list goes to the parent
     * unchanged.
     */
    public ClosedOrderDetailsAdapter(List<OrderDetailsBean> groupList) {
        super(groupList,R.layout.item_order_details_common_group);
    }


    @Override
    public void convertGroup(BaseRVHolder holder, OrderDetailsBean orderDetailsBean, boolean isExpand, int groupPosition) {
        // The group click listener is attached to cl_expanded, so that area is what the user taps
        // for this group.
        reigsterGroupItemClickListener(holder.getView(R.id.cl_expanded), holder, orderDetailsBean, groupPosition);
        DrawableTextView drawableTextView = holder.getView(R.id.tv_group);
        drawableTextView.setText(orderDetailsBean.getSheetListName());
        holder.setText(R.id.tv_child, orderDetailsBean.getSheetName());
        holder.setText(R.id.tv_name, orderDetailsBean.getConsignee());
        holder.setText(R.id.tv_phone, orderDetailsBean.getPhone());
        holder.setText(R.id.tv_address, orderDetailsBean.getAddressDetail());

        // Both branches set the icon and the visibility, so a recycled holder never keeps the
        // state of the group it showed before.
        if (isExpand) {
            // 展开
            drawableTextView.setDrawableLeft(R.drawable.icon_expand_group);
            holder.setVisible(R.id.cl_collapse, true);
        } else {
            // 未展开
            drawableTextView.setDrawableLeft(R.drawable.icon_close_group);
            holder.setVisible(R.id.cl_collapse, false);
        }
    }

    @Override
    public void convertGrandson(BaseRVHolder holder, MultiItemEntity multiItemEntity, int groupPosition, int childPosition, int grandsonPosition,boolean isLast) {
        // The parent binds first and the hide comes after, so this adapter's setting is the last
        // one applied to tv_apply_after_sale.
        super.convertGrandson(holder, multiItemEntity, groupPosition, childPosition, grandsonPosition,isLast);
        holder.setVisible(R.id.tv_apply_after_sale, false);
    }

}

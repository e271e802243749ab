/*
 * Binds the rows of the produced-order details list on top of the common order-details adapter.
 * Group rows show the sheet list name and sheet name, a logistics step view when logistics info is
 * present, the consignee's name, phone and address, and a collapse section that follows the
 * collapse flag. Grandson rows reuse the common binding and then hide the after-sale button.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.alreadyproducedorderdetails;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.LogisticsInfoBean;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsAdapter;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.logisticsstep.LogisticsStepView;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.List;

/**
 * 已生产顶部带物流的
 */
public class AlreadyProducedOrderDetailsAdapter extends CommonOrderDetailsAdapter {

    public AlreadyProducedOrderDetailsAdapter(List<OrderDetailsBean> data) {
        // Passes the group layout to the common adapter; convertGroup looks up its ids
        // (cl_expanded, tv_group, step_view, cl_collapse, tv_name and others), so they must stay
        // in that layout.
        super(data, R.layout.item_order_details_already_producted_group);
    }

    @Override
    public void convertGroup(BaseRVHolder holder,
                             OrderDetailsBean bean, boolean isCollapse,
                             int position) {

        // Hands the cl_expanded header to the inherited reigsterGroupItemClickListener with this
        // row's holder, bean and position, so taps on that area reach the common adapter's group
        // handling.
        reigsterGroupItemClickListener(holder.getView(R.id.cl_expanded), holder, bean, position);

        DrawableTextView groupTv = holder.getView(R.id.tv_group);
        groupTv.setText(bean.getSheetListName());
        holder.setText(R.id.tv_child, bean.getSheetName());

        // 设置物流
        LogisticsInfoBean logisticsInfoVO = bean.getLogisticsInfoVO();
        // Holders are reused across rows, so the step view's visibility is set on every bind and a
        // hidden view is never left visible from an earlier row.
        LogisticsStepView stepView = holder.getView(R.id.step_view);
        // The step view is only shown and updated when logistics info exists; otherwise it is
        // hidden.
        stepView.setVisibility(logisticsInfoVO != null ? View.VISIBLE : View.GONE);
        if (logisticsInfoVO != null) {
            // The step shown comes from the logistics type together with three flags on the order
            // bean: deposit, accomplished and the background order status.
            stepView.setStep(logisticsInfoVO.getLogisticsType(), bean.getIsDeposit(), bean.getIsAccomplish(),
                    bean.getBackgroundOrderStatus());
        }

        holder.setText(R.id.tv_name, bean.getConsignee());
        holder.setText(R.id.tv_phone, bean.getPhone());
        holder.setText(R.id.tv_address, bean.getAddressDetail());

        // Both branches set both the icon and the cl_collapse visibility, so a reused holder never
        // keeps the other state. When isCollapse is true, cl_collapse is shown with
        // icon_expand_group; when it is false, cl_collapse is hidden with icon_close_group.
        if (isCollapse) {
            groupTv.setDrawableLeft(R.drawable.icon_expand_group);
            holder.setVisible(R.id.cl_collapse, true);
        } else {
            groupTv.setDrawableLeft(R.drawable.icon_close_group);
            holder.setVisible(R.id.cl_collapse, false);
        }

    }

    @Override
    public void convertGrandson(BaseRVHolder holder, MultiItemEntity item, int groupPosition, int childPosition,
                                int grandsonPosition, boolean isExpanded) {
        super.convertGrandson(holder, item, groupPosition, childPosition, grandsonPosition, isExpanded);
        // This runs after super, so it overrides any visibility that super gave
        // tv_apply_after_sale; swapping the two lines would let super show the button again.
        holder.setVisible(R.id.tv_apply_after_sale, false);
    }
}

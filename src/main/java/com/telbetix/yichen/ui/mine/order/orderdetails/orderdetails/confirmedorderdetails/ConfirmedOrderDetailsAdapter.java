/*
 * Binds the rows of a three-level expandable list for a confirmed order, reusing the common
 * order-details adapter for everything except the group row and one grandson button. The group row
 * shows the sheet names, consignee, phone, address, a logistics time and a step view. The expand
 * flag decides the header icon and whether the collapsible section is visible. Grandson rows are
 * drawn by the parent adapter first, and then their after-sale button is hidden.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.confirmedorderdetails;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.LogisticsInfoBean;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsAdapter;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.logisticsstep.LogisticsStepView;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.List;

public class ConfirmedOrderDetailsAdapter extends CommonOrderDetailsAdapter {

    public ConfirmedOrderDetailsAdapter(List<OrderDetailsBean> data) {
        super(data, R.layout.item_order_details_comfirmed_group);
    }

    @Override
    public void convertGroup(BaseRVHolder groupHolder, OrderDetailsBean groupItem, boolean isExpanded, int groupPosition) {
        // Hands clicks on the header area to the base adapter's group click handling, together
        // with this holder, item and group position.
        reigsterGroupItemClickListener(groupHolder.getView(R.id.cl_expanded), groupHolder, groupItem, groupPosition);
        DrawableTextView tvGroup = groupHolder.getView(R.id.tv_group);
        tvGroup.setText(groupItem.getSheetListName());
        groupHolder.setText(R.id.tv_child, groupItem.getSheetName());
        LogisticsInfoBean logisticsInfoVO = groupItem.getLogisticsInfoVO();
        // The logistics time is reparsed from the "yyyy-MM-dd HH:mm:ss" form into a
        // year-month-day-hour form and placed in a format string. With no logistics info the text
        // is set to empty, so a recycled holder cannot keep an earlier row's time.
        groupHolder.setText(R.id.tv_time, logisticsInfoVO == null ? "" : mContext.getString(R.string.format_step_time_time, DateUtil.convertDate(logisticsInfoVO.getEpcTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日HH时")));
        LogisticsStepView stepView = groupHolder.getView(R.id.step_view);
        // The step view is only updated and shown when logistics info exists.
        stepView.setVisibility(logisticsInfoVO != null ? View.VISIBLE : View.GONE);
        if (logisticsInfoVO != null) {
            // The step view takes the logistics type plus the order's deposit, completion and
            // background status flags, so all four must come from the same bean.
            stepView.setStep(logisticsInfoVO.getLogisticsType(), groupItem.getIsDeposit(), groupItem.getIsAccomplish(), groupItem.getBackgroundOrderStatus());
        }
        groupHolder.setText(R.id.tv_name, groupItem.getConsignee());
        groupHolder.setText(R.id.tv_phone, groupItem.getPhone());
        groupHolder.setText(R.id.tv_address, groupItem.getAddressDetail());
        // Both branches set the icon and the section visibility, so a reused holder never keeps
        // the other state.
        if (isExpanded) {
            tvGroup.setDrawableLeft(R.drawable.icon_expand_group);
            groupHolder.setVisible(R.id.cl_collapse, true);
        } else {
            tvGroup.setDrawableLeft(R.drawable.icon_close_group);
            groupHolder.setVisible(R.id.cl_collapse, false);
        }
    }

    @Override
    public void convertGrandson(BaseRVHolder grandsonHolder, MultiItemEntity item, int groupPosition, int childPosition, int grandsonPosition, boolean isExpanded) {
        super.convertGrandson(grandsonHolder, item, groupPosition, childPosition, grandsonPosition, isExpanded);
        // This runs after super, so it overrides whatever the parent set, and confirmed orders
        // never show the apply-after-sale entry.
        grandsonHolder.setVisible(R.id.tv_apply_after_sale, false);
    }
}

/*
 * Binds the expandable order-details list for a settled order. Group rows show sheet, consignee,
 * phone and address, and switch icon, collapse panel and background with the expanded state.
 * Grandson rows use the base binding with the after-sale action hidden. Unlike the
 * cycle-settlement adapter, it passes one layout to the base and shows no per-group summary panel.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.settledorderdetails;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsAdapter;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.List;

public class SettledOrderDetailsAdapter extends CommonOrderDetailsAdapter {

    public SettledOrderDetailsAdapter(List<OrderDetailsBean> data) {
        // Only the group layout is supplied to the base adapter here, and child select mode is
        // still enabled.
        super(data, R.layout.item_order_details_settled_group);
        setChildSelectMode(true);
    }

    @Override
    public void convertGroup(BaseRVHolder holder, OrderDetailsBean bean, boolean isExpanded, int groupPosiiton) {
        reigsterGroupItemClickListener(holder.getView(R.id.cl_expanded), holder, bean, groupPosiiton);

        DrawableTextView groupText = holder.getView(R.id.tv_group);
        groupText.setText(bean.getSheetListName());

        holder.setText(R.id.tv_child, bean.getSheetName());
        holder.setText(R.id.tv_name, bean.getConsignee());
        holder.setText(R.id.tv_phone, bean.getPhone());
        holder.setText(R.id.tv_address, bean.getAddressDetail());

        // Both branches set icon, panel visibility and background, so recycled holders always show
        // the current group's state.
        if (isExpanded) {
            groupText.setDrawableLeft(R.drawable.icon_expand_group);
            holder.setVisible(R.id.cl_collapse, true);

            holder.setBackgroundColor(R.id.cl_expanded, mContext.getResources().getColor(R.color.colorF5F9FF));
        } else {
            groupText.setDrawableLeft(R.drawable.icon_close_group);
            holder.setVisible(R.id.cl_collapse, false);

            holder.setBackgroundColor(R.id.cl_expanded, mContext.getResources().getColor(R.color.colorFFFFFF));
        }
    }

    @Override
    public void convertGrandson(BaseRVHolder holder, MultiItemEntity item, int groupPosition, int childPosition, int position, boolean isSelected) {
        // Runs the base binding first so the after-sale hide that follows takes precedence.
        super.convertGrandson(holder, item, groupPosition, childPosition, position, isSelected);

        holder.setVisible(R.id.tv_apply_after_sale, false);

    }
}

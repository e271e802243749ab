/*
 * Binds the rows of a received-goods order's detail list on top of CommonOrderDetailsAdapter,
 * using the shared group layout item_order_details_common_group. The group row shows the sheet
 * list name as a header, followed by the sheet name, consignee, phone and address. Its expanded
 * flag picks the header icon and whether cl_collapse is visible. Grandson rows use the base
 * binding, with the after-sale action hidden.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.receivedgoodsorderdetails;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsAdapter;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.List;

public class ReceivedGoodsOrderDetailsAdapter extends CommonOrderDetailsAdapter {

    public ReceivedGoodsOrderDetailsAdapter(List<OrderDetailsBean> dataList) {
        super(dataList, R.layout.item_order_details_common_group);
    }

    @Override
    public void convertGroup(BaseRVHolder holder, OrderDetailsBean entity, boolean isExpanded, int groupPosition) {
        // Each bind passes the cl_expanded view, holder, entity and group position to the base
        // class's reigsterGroupItemClickListener.
        reigsterGroupItemClickListener(holder.getView(R.id.cl_expanded), holder, entity, groupPosition);
        DrawableTextView tvGroup = holder.getView(R.id.tv_group);
        tvGroup.setText(entity.getSheetListName());

        holder.setText(R.id.tv_child, entity.getSheetName())
                .setText(R.id.tv_name, entity.getConsignee())
                .setText(R.id.tv_phone, entity.getPhone())
                .setText(R.id.tv_address, entity.getAddressDetail());

        // Both states are set explicitly because recycled holders would otherwise keep the
        // previous row's icon and collapse visibility.
        if (isExpanded) {
            tvGroup.setDrawableLeft(R.drawable.icon_expand_group);
            holder.setVisible(R.id.cl_collapse, true);
        } else {
            tvGroup.setDrawableLeft(R.drawable.icon_close_group);
            holder.setVisible(R.id.cl_collapse, false);
        }
    }

    @Override
    public void convertGrandson(BaseRVHolder holder, MultiItemEntity entity, int groupPosition, int childPosition,
                                   int grandsonPosition, boolean isExpanded) {
        // The base binding runs before the hide, so tv_apply_after_sale ends up hidden whatever
        // the base did.
        super.convertGrandson(holder, entity, groupPosition, childPosition, grandsonPosition, isExpanded);
        holder.setVisible(R.id.tv_apply_after_sale, false);
    }

}

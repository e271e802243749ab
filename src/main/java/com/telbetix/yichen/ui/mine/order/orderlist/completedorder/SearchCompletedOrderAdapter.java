/*
 * Binds the same OrderBean groups and InquirySheetVOListBean children as CompletedOrderAdapter,
 * with item_search_completed_order as the child layout. The group header logic matches that
 * adapter, including the expanded count and the iv_team click. Child rows show name, price, date
 * and product count, with no evaluation label and no child click listeners.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.completedorder;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.expandable.ExpandableQuickAdapter;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.utils.SpannableStringUtils;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class SearchCompletedOrderAdapter extends ExpandableQuickAdapter<OrderBean, BaseRVHolder> {

    public SearchCompletedOrderAdapter() {
        // Passes null as the initial data; only the child layout differs from
        // CompletedOrderAdapter.
        super(null, R.layout.item_order_inquiry_group2, R.layout.item_search_completed_order);
    }

    @Override
    public void convertGroup(BaseRVHolder helper, OrderBean item, boolean isExpand, int groupPosition) {
        DrawableTextView tv_group = helper.getView(R.id.tv_group);
        // Registered on each bind so a reused header reacts for its current groupPosition.
        reigsterGroupItemClickListener(tv_group, helper, item, groupPosition);
        helper.addOnClickListener(R.id.iv_team);
        // The count is the size of the group's sheet list: 5 sheets show "5" between the two count
        // strings. Collapsed groups show the divider instead.
        if (isExpand) {
            helper.setVisible(R.id.view_line, false);
            helper.setVisible(R.id.tv_count, true);
            helper.setText(R.id.tv_count, SpannableStringUtils.getBuilder("")
                    .append(mContext.getString(R.string.format_all_order_count_1))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color333333))
                    .append(String.valueOf(item.getInquirySheetVOList().size()))
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorF94040))
                    .append(mContext.getString(R.string.format_all_order_count_2))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color333333))
                    .create());
            // Background and drawable are reset in both branches so recycled headers don't keep a
            // previous state.
            tv_group.setBackgroundResource(R.drawable.bg_gray_e5e5e5_bottom_line);
            tv_group.setDrawableLeft(R.drawable.icon_expand_group);
        } else {
            helper.setVisible(R.id.view_line, true);
            helper.setVisible(R.id.tv_count, false);
            tv_group.setBackgroundColor(Color.WHITE);
            tv_group.setDrawableLeft(R.drawable.icon_close_group);
        }
        tv_group.setText(item.getListName());
    }

    @Override
    public void convertChild(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, boolean isLastChild) {
        // The base binding runs before these fields are filled.
        super.convertChild(helper, item, groupPosition, childPosition, isLastChild);
        OrderBean.InquirySheetVOListBean inquirySheetVOListBean = (OrderBean.InquirySheetVOListBean) item;
        helper.setText(R.id.tv_name,inquirySheetVOListBean.getSheetName());
        // authId belongs to the parent group, not the sheet, so price formatting needs the group
        // looked up by position.
        OrderBean orderBean = getGroupData(groupPosition);
        String authId = orderBean.getAuthId();
        java.math.BigDecimal price = inquirySheetVOListBean.getPrice();
        helper.setText(R.id.tv_price,PriceUtil.convertFormatByPermission2(price, authId, mContext.getString(R.string.quoted_price)));
        // Converts the full timestamp to a date-only string.
        helper.setText(R.id.tv_date, DateUtil.convertDate(inquirySheetVOListBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        helper.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, inquirySheetVOListBean.getNum()));
        View view_line = helper.getView(R.id.view_line);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view_line.getLayoutParams();
        // The final child in a group gets the taller d_10 gap; inner children get the thin
        // divider. Both branches assign height because views are reused.
        if (isLastChild) {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            view_line.setBackgroundColor(mContext.getResources().getColor(R.color.colorF2F2F2));
        } else {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            view_line.setBackgroundResource(R.drawable.divider_line_e5e5e5_13dp_padding);
        }
        // Setting the params again applies the new height.
        view_line.setLayoutParams(layoutParams);
    }
}

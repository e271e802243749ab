/*
 * Shows closed orders as an expandable list, with OrderBean groups and InquirySheetVOListBean
 * children. Group headers switch their icon, background and a red sheet count by expansion state.
 * Each child shows the sheet name, a price formatted with the parent group's authId, the date, the
 * product count and a status label, and exposes a check-quote button. The divider under each child
 * depends on whether it is the last in its group.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.closedorder;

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

public class ClosedOrderAdapter extends ExpandableQuickAdapter<OrderBean, BaseRVHolder> {

    /**
     * Starts with null data and uses the group-header layout followed by the item_closed_order
     * child layout.
     */
    public ClosedOrderAdapter() {
        super(null, R.layout.item_order_inquiry_group2, R.layout.item_closed_order);
    }

    /**
     * Both branches set view_line and tv_count visibility, so a recycled header never keeps the
     * state of its previous group.
     */
    @Override
    public void convertGroup(BaseRVHolder helper, OrderBean item, boolean isExpanded, int groupPosition) {
        DrawableTextView groupView = (DrawableTextView) helper.getView(R.id.tv_group);
        reigsterGroupItemClickListener(groupView, helper, item, groupPosition);
        helper.addOnClickListener(R.id.iv_team);
        if (isExpanded) {
            helper.setVisible(R.id.view_line, false);
            helper.setVisible(R.id.tv_count, true);
            // Grey prefix, red sheet count, grey suffix. For example, 5 sheets gives prefix + "5"
            // + suffix. The sheet list must be non-null.
            CharSequence charSequence = SpannableStringUtils.getBuilder("")
                    .append(mContext.getString(R.string.format_all_order_count_1))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color333333))
                    .append(String.valueOf(item.getInquirySheetVOList().size()))
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorF94040))
                    .append(mContext.getString(R.string.format_all_order_count_2))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color333333))
                    .create();
            helper.setText(R.id.tv_count, charSequence);
            groupView.setBackgroundResource(R.drawable.bg_gray_e5e5e5_bottom_line);
            groupView.setDrawableLeft(R.drawable.icon_expand_group);
        } else {
            helper.setVisible(R.id.view_line, true);
            helper.setVisible(R.id.tv_count, false);
            groupView.setBackgroundColor(0xffffffff);
            groupView.setDrawableLeft(R.drawable.icon_close_group);
        }
        groupView.setText(item.getListName());
    }

    @Override
    public void convertChild(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, boolean isLastChild) {
        // The item must be an InquirySheetVOListBean, or the cast throws ClassCastException.
        super.convertChild(helper, item, groupPosition, childPosition, isLastChild);
        OrderBean.InquirySheetVOListBean inquirySheetVOListBean = (OrderBean.InquirySheetVOListBean) item;
        // The parent group is looked up by groupPosition because authId lives on OrderBean, not on
        // the child; the price text depends on it.
        OrderBean groupBean = getGroupData(groupPosition);
        String authId = groupBean.getAuthId();
        // Taps on tv_check_quote_order go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_check_quote_order);
        helper.setText(R.id.tv_name, inquirySheetVOListBean.getSheetName());
        helper.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(inquirySheetVOListBean.getPrice(), authId, mContext.getString(R.string.quoted_price)));
        // Cuts the yyyy-MM-dd HH:mm:ss creation time down to its date part.
        helper.setText(R.id.tv_date, DateUtil.convertDate(inquirySheetVOListBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        helper.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, inquirySheetVOListBean.getNum()));

        // Only the codes "7" and "11" set a label here. The switch dereferences status, so a null
        // value throws.
        String status = inquirySheetVOListBean.getOrderStatus();
        switch (status) {
            case "7"://审核中
                helper.setText(R.id.tv_status, mContext.getString(R.string.in_audit));
                break;
            case "11"://已关闭
                helper.setText(R.id.tv_status, mContext.getString(R.string.closed));
                break;
        }
        // The last child gets a d_10-high grey band; every other child gets the thin divider
        // drawable. setLayoutParams applies the new height.
        View lineView = helper.getView(R.id.view_line);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) lineView.getLayoutParams();
        if (isLastChild) {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            lineView.setBackgroundColor(mContext.getResources().getColor(R.color.colorF2F2F2));
        } else {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            lineView.setBackgroundResource(R.drawable.divider_line_e5e5e5_13dp_padding);
        }
        lineView.setLayoutParams(layoutParams);
    }
}

/*
 * Shows after-sale search results as an expandable two-level list. Each OrderBean is a group
 * header, and each of its InquirySheetVOListBean entries is a child row. convertGroup switches the
 * header's icon, background and count line by expansion state. convertChild fills one sheet's
 * name, date, item count and a coloured after-sale status. Both row kinds reuse a view_line
 * divider whose look depends on the row's position.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.searchaftersaleorder;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.expandable.ExpandableQuickAdapter;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.SpannableStringUtils;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class SearchAfterSaleOrderAdapter extends ExpandableQuickAdapter<OrderBean, BaseRVHolder> {

    /**
     * Starts with no data (null), then gives the group-header layout followed by the after-sale
     * child-row layout.
     */
    public SearchAfterSaleOrderAdapter() {
        super(null, R.layout.item_order_inquiry_group2, R.layout.item_after_sale_order_search);
    }

    /**
     * Each branch sets the visibility of both view_line and tv_count, because a recycled holder
     * may still carry the other state.
     */
    @Override
    public void convertGroup(BaseRVHolder helper, OrderBean item, boolean isExpanded, int groupPosition) {
        DrawableTextView groupView = (DrawableTextView) helper.getView(R.id.tv_group);
        // The header view itself toggles the group, while iv_team taps go to the adapter's
        // child-click listener instead.
        reigsterGroupItemClickListener(groupView, helper, item, groupPosition);
        helper.addOnClickListener(R.id.iv_team);
        if (isExpanded) {
            helper.setVisible(R.id.view_line, false);
            helper.setVisible(R.id.tv_count, true);
            // Builds a three-part label: a grey prefix, the sheet count in red, and a grey suffix.
            // For example, an order with 3 sheets shows prefix + "3" + suffix.
            // getInquirySheetVOList must be non-null here, since size() is called on it.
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
            // A collapsed header gets an opaque white background and the closed-group icon, the
            // reverse of the expanded branch.
            groupView.setBackgroundColor(0xffffffff);
            groupView.setDrawableLeft(R.drawable.icon_close_group);
        }
        groupView.setText(item.getListName());
    }

    @Override
    public void convertChild(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, boolean isLastChild) {
        super.convertChild(helper, item, groupPosition, childPosition, isLastChild);
        // Child items must be InquirySheetVOListBean; any other MultiItemEntity here throws
        // ClassCastException.
        OrderBean.InquirySheetVOListBean inquirySheetVOListBean = (OrderBean.InquirySheetVOListBean) item;
        helper.setText(R.id.tv_name, inquirySheetVOListBean.getSheetName());
        // Keeps only the yyyy-MM-dd part of a yyyy-MM-dd HH:mm:ss creation timestamp.
        helper.setText(R.id.tv_date, DateUtil.convertDate(inquirySheetVOListBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        helper.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_after_sale_product_number, inquirySheetVOListBean.getNum()));
        // "2" shows the finished text in dark grey, "1" and "3" show the in-progress and failed
        // texts in red, and any other value shows unknown in red. A null afterStatus throws,
        // because a switch on a String dereferences it.
        switch (inquirySheetVOListBean.getAfterStatus()) {
            case "2": {//售后通过
                helper.setText(R.id.tv_status, mContext.getString(R.string.after_sale_finish));
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color333333));
                break;
            }
            case "1": {//售后审核中
                helper.setText(R.id.tv_status, mContext.getString(R.string.in_after_sale));
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorF82D2D));
                break;
            }
            case "3": {//售后不通过
                helper.setText(R.id.tv_status, mContext.getString(R.string.after_sale_fail));
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorF82D2D));
                break;
            }
            default: {
                helper.setText(R.id.tv_status, mContext.getString(R.string.unknown));
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorF82D2D));
            }
        }
        // The last child of a group gets a taller d_10 grey band, and the other children get the
        // thin e5e5e5 divider.
        View lineView = helper.getView(R.id.view_line);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) lineView.getLayoutParams();
        if (isLastChild) {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            lineView.setBackgroundColor(mContext.getResources().getColor(R.color.colorF2F2F2));
        } else {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            lineView.setBackgroundResource(R.drawable.divider_line_e5e5e5_13dp_padding);
        }
        // Writing the params back is what applies the new height to the view.
        lineView.setLayoutParams(layoutParams);
    }
}

/*
 * Renders the after-sale order list as expandable groups of OrderBean with child rows of
 * InquirySheetVOListBean. Group rows change their styling and a colored item count by expansion
 * state. Child rows show the sheet name, creation date, product number and an after-sale status
 * label. The divider under each child is sized and colored by whether that child ends its group.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersaleorder;

import android.graphics.Color;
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

public class AfterSaleOrderAdapter extends ExpandableQuickAdapter<OrderBean, BaseRVHolder> {

    public AfterSaleOrderAdapter() {
        super(null, R.layout.item_order_inquiry_group2, R.layout.item_after_sale_order);
    }

    @Override
    public void convertGroup(BaseRVHolder helper, OrderBean item, boolean isExpanded, int position) {
        DrawableTextView textView = helper.getView(R.id.tv_group);
        // The title view gets the group click handler, and clicks on iv_team are reported through
        // the adapter's child-view click listener.
        reigsterGroupItemClickListener(textView, helper, item, position);
        helper.addOnClickListener(R.id.iv_team);
        // Expanded groups hide the thin line and show the count; collapsed groups show the line
        // and hide the count.
        if (isExpanded) {
            helper.setVisible(R.id.view_line, false);
            helper.setVisible(R.id.tv_count, true);
            // The count is built from three spans: the prefix in color333333, the number of child
            // sheets in colorF94040 and the suffix in color333333. For example, a group with 3
            // sheets shows the prefix, a red 3, then the suffix.
            helper.setText(R.id.tv_count, SpannableStringUtils.getBuilder("").append(mContext.getString(R.string.format_all_order_count_1)).setForegroundColor(mContext.getResources().getColor(R.color.color333333)).append(String.valueOf(item.getInquirySheetVOList().size())).setForegroundColor(mContext.getResources().getColor(R.color.colorF94040)).append(mContext.getString(R.string.format_all_order_count_2)).setForegroundColor(mContext.getResources().getColor(R.color.color333333)).create());
            textView.setBackgroundResource(R.drawable.bg_gray_e5e5e5_bottom_line);
            textView.setDrawableLeft(R.drawable.icon_expand_group);
        } else {
            helper.setVisible(R.id.view_line, true);
            helper.setVisible(R.id.tv_count, false);
            textView.setBackgroundColor(Color.WHITE);
            textView.setDrawableLeft(R.drawable.icon_close_group);
        }
        textView.setText(item.getListName());
    }

    @Override
    public void convertChild(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, boolean isLastChild) {
        super.convertChild(helper, item, groupPosition, childPosition, isLastChild);
        OrderBean.InquirySheetVOListBean inquiryBean = (OrderBean.InquirySheetVOListBean) item;
        helper.setText(R.id.tv_name, inquiryBean.getSheetName());
        // Reformats the full date-time pattern to a date only, dropping the time of day.
        helper.setText(R.id.tv_date, DateUtil.convertDate(inquiryBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));

        helper.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_after_sale_product_number, inquiryBean.getNum()));

        // 1售后中
        // 2售后通过(售后完成)
        // 3售后失败
        switch (inquiryBean.getAfterStatus()) {
            case "1":
                helper.setText(R.id.tv_status, mContext.getString(R.string.in_after_sale));
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorF82D2D));
                helper.setVisible(R.id.tv_after_sale_evaluation_operate, false);
                break;
            // Only a completed after-sale uses the neutral color333333; in-progress, failed and
            // unknown statuses use colorF82D2D.
            case "2":
                helper.setText(R.id.tv_status, mContext.getString(R.string.after_sale_finish));
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color333333));
                helper.setVisible(R.id.tv_after_sale_evaluation_operate, false);
                break;
            case "3":
                helper.setText(R.id.tv_status, mContext.getString(R.string.after_sale_fail));
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorF82D2D));
                helper.setVisible(R.id.tv_after_sale_evaluation_operate, false);
                break;
            default:
                helper.setText(R.id.tv_status, mContext.getString(R.string.unknown));
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorF82D2D));
                helper.setVisible(R.id.tv_after_sale_evaluation_operate, false);
                break;
        }

        View view = helper.getView(R.id.view_line);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // The last child of a group gets a d_10-high gray band that separates it from the next
        // group; other children get a thin divider_line height with a padded divider drawable.
        if (isLastChild) {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            view.setBackgroundColor(mContext.getResources().getColor(R.color.colorF2F2F2));
        } else {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            view.setBackgroundResource(R.drawable.divider_line_e5e5e5_13dp_padding);
        }
        // Assigning the changed params back applies the new height to the recycled view.
        view.setLayoutParams(layoutParams);
    }
}

/*
 * Binds an expandable order list in which each group is an OrderBean and each child is one of that
 * group's inquiry sheets (OrderBean.InquirySheetVOListBean). The group header shows the list name,
 * and when expanded it also shows a count of its sheets. Each child row is filled by branching on
 * its order status string, which decides the price text, the logistics step view and the two
 * action buttons. The edit status from the base adapter and each child's select flag are shared by
 * convertSelectChild, which draws check marks, and createAlterOrderBean, which gathers the checked
 * children into a request bean.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.commonorder;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.expandable.EditExpandableQuickAdapter;
import com.telbetix.yichen.bean.mine.AlterOrderBean;
import com.telbetix.yichen.bean.mine.LogisticsInfoBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.utils.SpannableStringUtils;
import com.telbetix.yichen.widget.ClickRecyclerView;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.logisticsstep.LogisticsStepView;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.ArrayList;
import java.util.List;

public class CommonOrderAdapter extends EditExpandableQuickAdapter<OrderBean, BaseRVHolder> {

    public CommonOrderAdapter() {
        // No data is given here; the two layouts are the group header row and the child sheet row,
        // and the list is supplied later through the base adapter.
        super(null, R.layout.item_order_inquiry_group2, R.layout.item_common_order_child);
    }

    @Override
    public void convertGroup(BaseRVHolder baseViewHolder, OrderBean item, boolean isExpanded, int groupPosition) {
        DrawableTextView tv_group = baseViewHolder.getView(R.id.tv_group);
        reigsterGroupItemClickListener(tv_group, baseViewHolder, item, groupPosition);
        baseViewHolder.addOnClickListener(R.id.iv_team);
        // In the expanded state the separator is hidden and the count is built from three spans: a
        // gray prefix, the number of sheets in red, and a gray suffix; with three sheets the
        // middle span reads "3".
        if (isExpanded) {
            baseViewHolder.setVisible(R.id.view_line, false);
            baseViewHolder.setVisible(R.id.tv_count, true);
            baseViewHolder.setText(R.id.tv_count, SpannableStringUtils.getBuilder("")
                    .append(mContext.getString(R.string.format_all_order_count_1))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color333333))
                    .append(String.valueOf(item.getInquirySheetVOList().size()))
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorF94040))
                    .append(mContext.getString(R.string.format_all_order_count_2))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color333333))
                    .create());
            tv_group.setBackgroundResource(R.drawable.bg_gray_e5e5e5_bottom_line);
            tv_group.setDrawableLeft(R.drawable.icon_expand_group);
        } else {
            baseViewHolder.setVisible(R.id.view_line, true);
            baseViewHolder.setVisible(R.id.tv_count, false);
            tv_group.setBackgroundColor(Color.WHITE);
            tv_group.setDrawableLeft(R.drawable.icon_close_group);
        }
        // The name is set after the branch, so both states show it.
        tv_group.setText(item.getListName());
    }

    @Override
    public void convertPayloadsChild(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, boolean isExpanded) {
        convertSelectChild(helper, (OrderBean.InquirySheetVOListBean) item);
    }

    /**
     * 选中孩子View的处理
     *
     * @param helper
     * @param item
     */
    private void convertSelectChild(final BaseRVHolder helper, OrderBean.InquirySheetVOListBean item) {
        if (isEditStatus()) {
            helper.setVisible(R.id.iv_check, true);
            helper.setSelected(R.id.iv_check, item.isSelect());
        } else {
            helper.setVisible(R.id.iv_check, false);
        }
    }

    @Override
    public void convertChild(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, boolean isLast) {
        super.convertChild(helper, item, groupPosition, childPosition, isLast);
        // The cast assumes every child entity in this adapter is an inquiry sheet bean.
        OrderBean.InquirySheetVOListBean orderChild = (OrderBean.InquirySheetVOListBean) item;
        convertSelectChild(helper, orderChild);
        helper.setText(R.id.tv_name, orderChild.getSheetName());
        // The create time is parsed as date plus time and rewritten with only the year-month-day
        // part.
        helper.setText(R.id.tv_date, DateUtil.convertDate(orderChild.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));

        LogisticsStepView stepView = helper.getView(R.id.step_view);
        // Every branch sets the visibility of tv_status, both operate buttons and the step view,
        // because holders are reused and a branch that skipped one would show the previous row's
        // state.
        switch (orderChild.getOrderStatus()) {
            // The first three status values share one layout: product count, red price and a
            // logistics step view.
            case "0":
            case "1":
            case "2":
                helper.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, orderChild.getNum()));
                helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorF82D2D));
                // The price text depends on the group's auth id, so two sheets with the same price
                // can read differently in different groups; quoted_price is handed to PriceUtil
                // along with them.
                helper.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(orderChild.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
                stepView.setVisibility(View.VISIBLE);
                LogisticsInfoBean logisticsInfoVO = orderChild.getLogisticsInfoVO();
                // Without logistics info the step view is hidden; otherwise it is shown with the
                // step worked out from the logistics type and the deposit, accomplish and
                // background status fields.
                if (logisticsInfoVO == null) {
                    stepView.setVisibility(View.GONE);
                } else {
                    stepView.setVisibility(View.VISIBLE);
                    stepView.setStep(logisticsInfoVO.getLogisticsType(), orderChild.getIsDeposit(), orderChild.getIsAccomplish(), orderChild.getBackgroundOrderStatus());
                    // A tap on the step view is forwarded to the adapter's item click listener
                    // with this row's view and the child position, and only if a listener is set.
                    stepView.setOnSingleClickListener(new ClickRecyclerView.OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            if (getOnItemClickListener() != null)
                                getOnItemClickListener().onItemClick(CommonOrderAdapter.this, helper.itemView, childPosition);
                        }
                    });
                }
                helper.setVisible(R.id.tv_status, false);
                helper.setVisible(R.id.tv_left_operate, false);
                helper.setVisible(R.id.tv_right_operate, false);
                break;
            // Same price and count layout as the first three values, but without the step view or
            // any action button.
            case "3":
                helper.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, orderChild.getNum()));
                helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorF82D2D));
                helper.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(orderChild.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
                stepView.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_status, false);
                helper.setVisible(R.id.tv_left_operate, false);
                helper.setVisible(R.id.tv_right_operate, false);
                break;
            // Both values show the after-sale count text, replace the price with an after-sale
            // state and offer only the right button, labeled check_details and registered for
            // child clicks.
            case "4":
            case "5":
                helper.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_after_sale_product_number, orderChild.getNum()));
                stepView.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_status, false);
                helper.setVisible(R.id.tv_right_operate, true);
                helper.setText(R.id.tv_right_operate, mContext.getString(R.string.check_details));
                helper.addOnClickListener(R.id.tv_right_operate);
                // The after-sale state picks the text and color of the price slot: "2" is gray,
                // while "1", "3" and any other value are red, and any other value shows the
                // unknown text.
                switch (orderChild.getAfterStatus()) {
                    case "1":
                        helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorF82D2D));
                        helper.setText(R.id.tv_price, mContext.getString(R.string.in_after_sale));
                        helper.setVisible(R.id.tv_left_operate, false);
                        break;
                    case "2":
                        helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color333333));
                        helper.setText(R.id.tv_price, mContext.getString(R.string.after_sale_finish));
                        helper.setVisible(R.id.tv_left_operate, false);
                        break;
                    case "3":
                        helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorF82D2D));
                        helper.setText(R.id.tv_price, mContext.getString(R.string.after_sale_fail));
                        helper.setVisible(R.id.tv_left_operate, false);
                        break;
                    default:
                        helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorF82D2D));
                        helper.setText(R.id.tv_price, mContext.getString(R.string.unknown));
                        helper.setVisible(R.id.tv_left_operate, false);
                        break;
                }
                break;
            // The left button's label depends on oecount: exactly "0" gives writing_evaluation,
            // any other value gives check_evaluation. Both buttons are registered for child
            // clicks, so the listener must tell them apart by view id.
            case "6":
                helper.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, orderChild.getNum()));
                helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorF82D2D));
                helper.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(orderChild.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
                stepView.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_status, false);
                helper.setVisible(R.id.tv_left_operate, true);
                if (orderChild.getOecount().equals("0")) {
                    helper.setText(R.id.tv_left_operate, mContext.getString(R.string.writing_evaluation));
                } else {
                    helper.setText(R.id.tv_left_operate, mContext.getString(R.string.check_evaluation));
                }
                helper.addOnClickListener(R.id.tv_left_operate);
                helper.setVisible(R.id.tv_right_operate, true);
                helper.setText(R.id.tv_right_operate, mContext.getString(R.string.check_quotations));
                helper.addOnClickListener(R.id.tv_right_operate);
                break;
            // Shows the in_audit status text and only the right check_quotations button.
            case "7":
                helper.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, orderChild.getNum()));
                helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorF82D2D));
                helper.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(orderChild.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
                stepView.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_status, true);
                helper.setText(R.id.tv_status, mContext.getString(R.string.in_audit));
                helper.setVisible(R.id.tv_left_operate, false);
                helper.setVisible(R.id.tv_right_operate, true);
                helper.setText(R.id.tv_right_operate, mContext.getString(R.string.check_quotations));
                helper.addOnClickListener(R.id.tv_right_operate);
                break;
            // Same as the previous case except that the status text is closed.
            case "11":
                helper.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, orderChild.getNum()));
                helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorF82D2D));
                helper.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(orderChild.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
                stepView.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_status, true);
                helper.setText(R.id.tv_status, mContext.getString(R.string.closed));
                helper.setVisible(R.id.tv_left_operate, false);
                helper.setVisible(R.id.tv_right_operate, true);
                helper.setText(R.id.tv_right_operate, mContext.getString(R.string.check_quotations));
                helper.addOnClickListener(R.id.tv_right_operate);
                break;
            // Any other status value falls back to the plain count and price with no step view,
            // status or buttons.
            default:
                helper.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, orderChild.getNum()));
                helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorF82D2D));
                helper.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(orderChild.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
                stepView.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_status, false);
                helper.setVisible(R.id.tv_left_operate, false);
                helper.setVisible(R.id.tv_right_operate, false);
                break;
        }
        // The last child of a group gets a d_10-high F2F2F2 band that divides one group from the
        // next, and other children get a thin divider drawable. The changed params are set back on
        // the view so that the new height is applied.
        View view_line = helper.getView(R.id.view_line);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view_line.getLayoutParams();
        if (isLast) {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            view_line.setBackgroundColor(mContext.getResources().getColor(R.color.colorF2F2F2));
        } else {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            view_line.setBackgroundResource(R.drawable.divider_line_e5e5e5_13dp_padding);
        }
        view_line.setLayoutParams(layoutParams);
    }

    /**
     * 选中的子Order
     *
     * @return
     */
    public AlterOrderBean createAlterOrderBean() {
        List<AlterOrderBean.OrderListBean> selectChildOrderList = new ArrayList<>();
        for (OrderBean orderGroup : getGroupList()) {
            for (OrderBean.InquirySheetVOListBean orderChild : orderGroup.getInquirySheetVOList()) {
                if (orderChild.isSelect()) {
                    selectChildOrderList.add(new AlterOrderBean.OrderListBean(
                            String.valueOf(orderChild.getOrderId()),
                            "",
                            orderChild.getOrderNumber(),
                            String.valueOf(orderGroup.getProjectId()),
                            String.valueOf(orderChild.getId()),
                            "3"));
                }
            }
        }
        return new AlterOrderBean(selectChildOrderList);
    }
}

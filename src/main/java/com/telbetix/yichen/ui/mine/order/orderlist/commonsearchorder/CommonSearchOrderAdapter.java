/*
 * Renders order search results as expandable OrderBean groups with inquiry-sheet children on top
 * of ExpandableQuickAdapter. A group row shows the list name and, when expanded, a coloured count
 * of its children. Each child row picks its product count, price text, status label and logistics
 * step view from the sheet's order status string. Taps on a child's step view are forwarded to the
 * adapter's item-click listener, and createAlterOrderBean() gathers the selected children of all
 * groups into one AlterOrderBean.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.expandable.ExpandableQuickAdapter;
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

public class CommonSearchOrderAdapter extends ExpandableQuickAdapter<OrderBean, BaseRVHolder> {


    public CommonSearchOrderAdapter() {
        // Starts with null data; rows are supplied later, for example by the activity's
        // replaceData call.
        super(null, R.layout.item_order_inquiry_group2, R.layout.item_common_order_child_search);
    }


    @Override
    public void convertGroup(BaseRVHolder holder, OrderBean item, boolean isExpand, int groupPosition) {
        DrawableTextView tvGroup = holder.getView(R.id.tv_group);
        reigsterGroupItemClickListener(tvGroup, holder, item, groupPosition);
        // Registering iv_team as a child-click view is what makes its taps reach the activity's
        // OnItemChildClickListener, which fetches or shows group details.
        holder.addOnClickListener(R.id.iv_team);
        // Expanded groups hide the separator and show the count; collapsed groups do the reverse
        // and switch to the closed-group icon.
        if (isExpand) {
            holder.setVisible(R.id.view_line, false);
            holder.setVisible(R.id.tv_count, true);
            // Three spans: the first and third strings in dark grey around the number of children
            // in red, so a group of 4 sheets shows the 4 in red.
            holder.setText(R.id.tv_count, SpannableStringUtils.getBuilder("")
                    .append(mContext.getString(R.string.format_all_order_count_1)).setForegroundColor(mContext.getResources().getColor(R.color.color333333))
                    .append(String.valueOf(item.getInquirySheetVOList().size())).setForegroundColor(mContext.getResources().getColor(R.color.colorF94040))
                    .append(mContext.getString(R.string.format_all_order_count_2)).setForegroundColor(mContext.getResources().getColor(R.color.color333333))
                    .create());
            tvGroup.setBackgroundResource(R.drawable.bg_gray_e5e5e5_bottom_line);
            tvGroup.setDrawableLeft(R.drawable.icon_expand_group);
        } else {
            holder.setVisible(R.id.view_line, true);
            holder.setVisible(R.id.tv_count, false);
            // Opaque white replaces the bottom-line drawable set while expanded, needed because
            // group rows are recycled between states.
            tvGroup.setBackgroundColor(0xffffffff);
            tvGroup.setDrawableLeft(R.drawable.icon_close_group);
        }
        tvGroup.setText(item.getListName());
    }

    @Override
    public void convertChild(BaseRVHolder holder, MultiItemEntity item, int groupPosition, int childPosition, boolean isLastChild) {
        // The superclass binding runs first; the item is then cast, so every child in the data
        // must be an InquirySheetVOListBean.
        super.convertChild(holder, item, groupPosition, childPosition, isLastChild);
        OrderBean.InquirySheetVOListBean listBean = (OrderBean.InquirySheetVOListBean) item;
        holder.setText(R.id.tv_name, listBean.getSheetName());
        // Keeps only the year-month-day part of a createTime in yyyy-MM-dd HH:mm:ss form.
        holder.setText(R.id.tv_date, DateUtil.convertDate(listBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        LogisticsStepView stepView = holder.getView(R.id.step_view);
        // Order status is compared as a string, and every branch sets the product count, price
        // text and colour, status visibility and step-view visibility, because recycled rows would
        // otherwise keep values from their previous binding.
        switch (listBean.getOrderStatus()) {
            case "0":
                holder.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, listBean.getNum()));
                holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorF82D2D));
                // Price text comes from PriceUtil.convertFormatByPermission2 given the sheet
                // price, the parent group's authId and the quoted-price label; the parent is found
                // by groupPosition.
                holder.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(listBean.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
                LogisticsInfoBean logisticsInfoVO = listBean.getLogisticsInfoVO();
                stepView.setVisibility(logisticsInfoVO != null ? View.VISIBLE : View.GONE);
                // Without logistics info the step view is hidden.
                if (logisticsInfoVO != null) {
                    stepView.setStep(logisticsInfoVO.getLogisticsType(), listBean.getIsDeposit(), listBean.getIsAccomplish(), listBean.getBackgroundOrderStatus());
                    // Re-raises step-view taps as an item click with the row's itemView and the
                    // child position captured at bind time; nothing happens if no item-click
                    // listener is set.
                    stepView.setOnSingleClickListener(new ClickRecyclerView.OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            if (getOnItemClickListener() != null) {
                                getOnItemClickListener().onItemClick(CommonSearchOrderAdapter.this, holder.itemView, childPosition);
                            }
                        }
                    });
                }
                holder.setVisible(R.id.tv_status, false);
                break;
            // Statuses 1 and 2 bind exactly as status 0 does.
            case "1":
            case "2":
                holder.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, listBean.getNum()));
                holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorF82D2D));
                holder.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(listBean.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
                LogisticsInfoBean logisticsInfoVO1 = listBean.getLogisticsInfoVO();
                stepView.setVisibility(logisticsInfoVO1 != null ? View.VISIBLE : View.GONE);
                if (logisticsInfoVO1 != null) {
                    stepView.setStep(logisticsInfoVO1.getLogisticsType(), listBean.getIsDeposit(), listBean.getIsAccomplish(), listBean.getBackgroundOrderStatus());
                    stepView.setOnSingleClickListener(new ClickRecyclerView.OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            if (getOnItemClickListener() != null) {
                                getOnItemClickListener().onItemClick(CommonSearchOrderAdapter.this, holder.itemView, childPosition);
                            }
                        }
                    });
                }
                holder.setVisible(R.id.tv_status, false);
                break;
            // Statuses 5 and 4 are after-sale rows: the after-sale product-count format is used
            // and the price slot shows the after-sale state instead of a price.
            case "5":
            case "4":
                holder.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_after_sale_product_number, listBean.getNum()));
                stepView.setVisibility(View.GONE);
                holder.setVisible(R.id.tv_status, false);
                switch (listBean.getAfterStatus()) {//售后状态  1-售后中  2-售后完成 3-售后失败
                    case "1":
                        holder.setText(R.id.tv_price, mContext.getString(R.string.in_after_sale));
                        holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorF82D2D));
                        break;
                    case "2":
                        holder.setText(R.id.tv_price, mContext.getString(R.string.after_sale_finish));
                        holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color333333));
                        break;
                    case "3":
                        holder.setText(R.id.tv_price, mContext.getString(R.string.after_sale_fail));
                        holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorF82D2D));
                        break;
                    // Any afterStatus other than 1, 2 or 3 shows the unknown label in red.
                    default:
                        holder.setText(R.id.tv_price, mContext.getString(R.string.unknown));
                        holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorF82D2D));
                        break;
                }
                break;
            // Statuses 3 and 6 show the price with no step view or status label, the same as the
            // default branch.
            case "3":
            case "6":
                holder.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, listBean.getNum()));
                holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorF82D2D));
                holder.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(listBean.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
                stepView.setVisibility(View.GONE);
                holder.setVisible(R.id.tv_status, false);
                break;
            // Statuses 7 and 11 differ only in the visible status label, in-audit versus closed.
            case "7":
                holder.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, listBean.getNum()));
                holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorF82D2D));
                holder.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(listBean.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
                stepView.setVisibility(View.GONE);
                holder.setVisible(R.id.tv_status, true);
                holder.setText(R.id.tv_status, mContext.getString(R.string.in_audit));
                break;
            case "11":
                holder.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, listBean.getNum()));
                holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorF82D2D));
                holder.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(listBean.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
                stepView.setVisibility(View.GONE);
                holder.setVisible(R.id.tv_status, true);
                holder.setText(R.id.tv_status, mContext.getString(R.string.closed));
                break;
            default:
                holder.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, listBean.getNum()));
                holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorF82D2D));
                holder.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(listBean.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
                stepView.setVisibility(View.GONE);
                holder.setVisible(R.id.tv_status, false);
                break;
        }
        View viewLine = holder.getView(R.id.view_line);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewLine.getLayoutParams();
        // The last child of a group gets a taller light-grey bar as the gap before the next group,
        // others a thin inset divider; height and background are set in both cases since the view
        // may be recycled.
        if (isLastChild) {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorF2F2F2));
        } else {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            viewLine.setBackgroundResource(R.drawable.divider_line_e5e5e5_13dp_padding);
        }
        // Reassigning the params makes the changed height take effect on the next layout.
        viewLine.setLayoutParams(layoutParams);
    }


    /**
     * Walks every group and child, skips unselected children, and adds one entry per selected
     * sheet from its order id, order number, the group's projectId and the sheet id, with an empty
     * second field and a fixed last field; with nothing selected the list is empty.
     */
    public AlterOrderBean createAlterOrderBean() {
        List<AlterOrderBean.OrderListBean> orderList = new ArrayList<>();
        List<OrderBean> groupList = getGroupList();
        for (OrderBean orderBean : groupList) {
            // Each group's getInquirySheetVOList() must be non-null or this loop throws.
            for (OrderBean.InquirySheetVOListBean inquirySheetVO : orderBean.getInquirySheetVOList()) {
                if (!inquirySheetVO.isSelect())
                    continue;
                orderList.add(new AlterOrderBean.OrderListBean(String.valueOf(inquirySheetVO.getOrderId()),
                        "",
                        inquirySheetVO.getOrderNumber(),
                        String.valueOf(orderBean.getProjectId()),
                        String.valueOf(inquirySheetVO.getId()),
                        "3"));
            }
        }
        return new AlterOrderBean(orderList);
    }

}

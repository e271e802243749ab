/*
 * Adapts search results for the expandable logistics list, with one group row per order list and
 * one child row per inquiry sheet. convertGroup draws the header in its expanded or collapsed
 * style, and convertChild fills each sheet's status, price, date, count, step view and divider.
 * The adapter relies on click forwarding from ExpandableQuickAdapter and on the owner's item click
 * listener.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.searchordercenter.searchlogisticsstatus;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.expandable.ExpandableQuickAdapter;
import com.telbetix.yichen.bean.mine.LogisticsInfoBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.widget.ClickRecyclerView;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.logisticsstep.LogisticsStepView;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class SearchLogisticsStatusAdapter extends ExpandableQuickAdapter<OrderBean, BaseRVHolder> {


    public SearchLogisticsStatusAdapter() {
        // It starts with no data; rows appear only once data is supplied. The first layout is the
        // group row and the second is the child row.
        super(null, R.layout.item_order_inquiry_group1, R.layout.item_order_logistics_status_child_search);
    }

    @Override
    public void convertChild(BaseRVHolder holder, final MultiItemEntity item, final int groupPosition, final int childPosition, boolean isLast) {
        View view = holder.getView(R.id.cl_container);
        // Registers the row container with the expandable base, so a tap on the row goes to the
        // adapter's item click handling with this group and child position.
        reigsterChildItemClickListener(view, holder, item, groupPosition, childPosition);

        OrderBean.InquirySheetVOListBean childData = (OrderBean.InquirySheetVOListBean) item;
        // Maps the numeric status string to a label. Codes 0–7 and 11 are listed; any other code,
        // 8 for example, shows the unknown label.
        switch (childData.getOrderStatus()) {
            case "0":
                holder.setText(R.id.tv_status, mContext.getString(R.string.confirmed));
                break;

            case "1":
                holder.setText(R.id.tv_status, mContext.getString(R.string.already_produced));
                break;

            case "2":
                holder.setText(R.id.tv_status, mContext.getString(R.string.stay_receiving_goods));
                break;

            case "3":
                holder.setText(R.id.tv_status, mContext.getString(R.string.stay_received_goods));
                break;

            case "4":
                holder.setText(R.id.tv_status, mContext.getString(R.string.in_after_sale));
                break;

            case "5":
                holder.setText(R.id.tv_status, mContext.getString(R.string.after_sale_finish));
                break;

            case "6":
                holder.setText(R.id.tv_status, mContext.getString(R.string.completed));
                break;

            case "7":
                holder.setText(R.id.tv_status, mContext.getString(R.string.closed_in_audit));
                break;

            case "11":
                holder.setText(R.id.tv_status, mContext.getString(R.string.closed_audit_pass));
                break;

            default:
                holder.setText(R.id.tv_status, mContext.getString(R.string.unknown));
                break;
        }

        holder.setText(R.id.tv_name, childData.getSheetName());
        // The price is formatted against the parent group's auth id, not the child's, so every
        // sheet in a group follows the same permission rule.
        holder.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(childData.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
        // Reparses the full timestamp and keeps only the year-month-day part.
        holder.setText(R.id.tv_date, DateUtil.convertDate(childData.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        holder.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, childData.getNum()));

        LogisticsStepView stepView = holder.getView(R.id.step_view);
        // Only statuses 0, 1 and 2 can show the logistics steps, and only when logistics info
        // exists. Every other case hides the view, which matters because recycled rows may carry a
        // visible step view from an earlier row.
        switch (childData.getOrderStatus()) {
            case "0":
            case "1":
            case "2":
                LogisticsInfoBean logisticsInfoVO = childData.getLogisticsInfoVO();
                stepView.setVisibility(logisticsInfoVO != null ? View.VISIBLE : View.GONE);
                if (logisticsInfoVO != null) {
                    stepView.setStep(logisticsInfoVO.getLogisticsType(), childData.getIsDeposit(), childData.getIsAccomplish(), childData.getBackgroundOrderStatus());
                    // The step view handles its own taps, so this forwards a tap to the item click
                    // listener with the child position. The step area then behaves like a tap on
                    // the row.
                    stepView.setOnSingleClickListener(new ClickRecyclerView.OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            if (getOnItemClickListener() != null) {
                                getOnItemClickListener().onItemClick(SearchLogisticsStatusAdapter.this, holder.itemView, childPosition);
                            }
                        }
                    });
                }
                break;

            default:
                stepView.setVisibility(View.GONE);
                break;
        }


        View viewLine = holder.getView(R.id.view_line);
        ConstraintLayout.LayoutParams lineParams = (ConstraintLayout.LayoutParams) viewLine.getLayoutParams();

        // The last child in a group gets a tall gray gap that separates it from the next group;
        // other children get a thin inset divider. Both branches set the height and the
        // background, because recycled rows keep whatever the previous binding left.
        if (isLast) {
            lineParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorF2F2F2));
        } else {
            lineParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            viewLine.setBackgroundResource(R.drawable.divider_line_e5e5e5_13dp_padding);
        }

        viewLine.setLayoutParams(lineParams);
    }


    /**
     * Expanded groups hide the bottom line and use a bottom-line background with the expanded
     * icon. Collapsed groups show the line on white with the closed icon.
     */
    @Override
    public void convertGroup(BaseRVHolder holder, OrderBean item, boolean isExpand, int groupPosition) {
        DrawableTextView view = holder.getView(R.id.tv_group);
        reigsterGroupItemClickListener(view, holder, item, groupPosition);

        // The iv_team tap goes to the owner's child click listener with this row's position, which
        // is how the fragment opens the group details.
        holder.addOnClickListener(R.id.iv_team);

        if (!isExpand) {
            holder.setVisible(R.id.view_line, true);
            view.setBackgroundColor(Color.WHITE);
            view.setDrawableLeft(R.drawable.icon_close_group);
        } else {
            holder.setVisible(R.id.view_line, false);
            view.setBackgroundResource(R.drawable.bg_gray_e5e5e5_bottom_line);
            view.setDrawableLeft(R.drawable.icon_expand_group);
        }

        OrderBean groupData = item;
        view.setText(groupData.getListName());
    }
}

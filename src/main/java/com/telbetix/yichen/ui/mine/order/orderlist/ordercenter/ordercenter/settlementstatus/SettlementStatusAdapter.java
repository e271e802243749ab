/*
 * Binds order groups and their inquiry sheets as an expandable list, using one layout for group
 * rows and one for child rows. Group rows change their look with the expand state and show a child
 * count when expanded. Child rows show logistics progress or a status label according to the
 * payment state, along with name, price, date without its time part, product count and a nested
 * payment schedule list. Taps on the step view and on the nested list are forwarded to the item
 * click listener with the child position, so the fragment handles them like a tap on the row.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.ordercenter.settlementstatus;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.PaymentScheduleAdapter;
import com.telbetix.yichen.adapter.expandable.ExpandableQuickAdapter;
import com.telbetix.yichen.bean.mine.LogisticsInfoBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.utils.SpannableStringUtils;
import com.telbetix.yichen.widget.ClickRecyclerView;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.logisticsstep.LogisticsStepView;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

/**
 * 支付中/已定金
 */
public class SettlementStatusAdapter extends ExpandableQuickAdapter<OrderBean, BaseRVHolder> {

    public SettlementStatusAdapter() {
        // Starts with no data; the fragment fills it later with replaceData.
        super(null, R.layout.item_order_settlement_status_group,
                R.layout.item_order_settlement_status_child);
    }

    @Override
    public void convertGroup(final BaseRVHolder holder, OrderBean item, boolean isExpand, final int groupPosition) {
        DrawableTextView dtv_group = holder.getView(R.id.tv_group);
        // Taps on the group title go through reigsterGroupItemClickListener, which is given
        // tv_group with the holder, item and position.
        reigsterGroupItemClickListener(dtv_group, holder, item, groupPosition);
        // The team icon reports through the item child click listener, where the fragment opens
        // the group's details dialog.
        holder.addOnClickListener(R.id.iv_team);
        if (isExpand) {
            holder.setVisible(R.id.view_line, false);
            holder.setVisible(R.id.tv_count, true);
            // Built from three coloured spans: the first string in 333333, the number of child
            // sheets in F94040, then the second string in 333333. A group with 3 sheets shows a
            // red "3" between the two strings.
            holder.setText(R.id.tv_count, SpannableStringUtils.getBuilder("")
                    .append(mContext.getString(R.string.format_all_order_count_1))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color333333))
                    .append(String.valueOf(item.getInquirySheetVOList().size()))
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorF94040))
                    .append(mContext.getString(R.string.format_all_order_count_2))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color333333))
                    .create());
            dtv_group.setBackgroundResource(R.drawable.bg_gray_e5e5e5_bottom_line);
            dtv_group.setDrawableLeft(R.drawable.icon_expand_group);
        } else {
            // Every view state set in the expanded branch is reset here, because holders are
            // reused across groups.
            holder.setVisible(R.id.view_line, true);
            holder.setVisible(R.id.tv_count, false);
            dtv_group.setBackgroundColor(Color.WHITE);
            dtv_group.setDrawableLeft(R.drawable.icon_close_group);
        }
        dtv_group.setText(item.getListName());
    }

    @Override
    public void convertChild(final BaseRVHolder holder, final MultiItemEntity item, int groupPosition, final int childPosition, boolean isLast) {
        // Registers the row container for the child item click, which the fragment routes to
        // settlement order details.
        reigsterChildItemClickListener(holder.getView(R.id.cl_container), holder, item, groupPosition, childPosition);
        OrderBean.InquirySheetVOListBean bean = (OrderBean.InquirySheetVOListBean) item;
        LogisticsStepView logistics_step_view = (LogisticsStepView) holder.getView(R.id.step_view);
        // "N" shows the step view (when logistics info exists) and hides the label; "Y" does the
        // opposite. Any other value changes neither, so the holder keeps what its last binding
        // set.
        switch (bean.getStatePayment()) {
            case "N":
                holder.setVisible(R.id.tv_status, false);
                LogisticsInfoBean logisticsInfoVO = bean.getLogisticsInfoVO();
                logistics_step_view.setVisibility(logisticsInfoVO != null ? View.VISIBLE : View.GONE);
                // The step and its click forwarding are set only when logistics info exists;
                // otherwise the step view is hidden.
                if (logisticsInfoVO != null) {
                    logistics_step_view.setStep(logisticsInfoVO.getLogisticsType(), bean.getIsDeposit(), bean.getIsAccomplish(),bean.getBackgroundOrderStatus());
                    // Forwards a tap on the step view to the item click listener with
                    // holder.itemView and this child's position, so it acts like a tap on the row.
                    logistics_step_view.setOnSingleClickListener(new ClickRecyclerView.OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            if (getOnItemClickListener() != null) {
                                getOnItemClickListener().onItemClick(SettlementStatusAdapter.this, holder.itemView, childPosition);
                            }
                        }
                    });
                }
                break;
            case "Y":
                holder.setVisible(R.id.tv_status, true);
                logistics_step_view.setVisibility(View.GONE);
                break;
        }
        // 名称
        holder.setText(R.id.tv_name, bean.getSheetName());
        // 报价
        holder.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(bean.getPrice(),
                getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
        // 日期
        holder.setText(R.id.tv_date, DateUtil.convertDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        // 数量
        holder.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, bean.getNum()));
        ClickRecyclerView recycler_view = (ClickRecyclerView) holder.getView(R.id.recycler_view);
        // A new PaymentScheduleAdapter, built with the group's auth id, is made on every bind so
        // the list never shows a recycled row's entries.
        PaymentScheduleAdapter adapter = new PaymentScheduleAdapter(getGroupData(groupPosition).getAuthId());
        recycler_view.setAdapter(adapter);
        // Reused holders keep decorations from earlier binds, so the divider is added only once;
        // without this check each rebind would stack another divider.
        if (!isAddDecoration(recycler_view)) {
            recycler_view.addItemDecoration(new ColorDividerDecoration(0,
                    mContext.getResources().getColor(R.color.colorDDDDDD),
                    mContext.getResources().getDimensionPixelSize(R.dimen.divider_line), StaggeredGridLayoutManager.VERTICAL));
        }
        adapter.addData(bean.getPaymenyScheduleVOList());
        // Taps on the nested list are forwarded the same way as taps on the step view.
        recycler_view.setOnSingleClickListener(new ClickRecyclerView.OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(SettlementStatusAdapter.this, holder.itemView, childPosition);
                }
            }
        });
        View view_line = holder.getView(R.id.view_line);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view_line.getLayoutParams();
        // The last child of a group gets a taller line in F2F2F2 that separates groups; the other
        // children get a thin padded divider.
        if (isLast) {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            view_line.setBackgroundColor(mContext.getResources().getColor(R.color.colorF2F2F2));
        } else {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            view_line.setBackgroundResource(R.drawable.divider_line_e5e5e5_13dp_padding);
        }
        // Setting the params back applies the changed height to the view.
        view_line.setLayoutParams(layoutParams);
    }

    /**
     * 是否添加ItemDecoration
     */
    private boolean isAddDecoration(RecyclerView recyclerView) {
        // True for any decoration, not only the divider added in convertChild.
        return recyclerView.getItemDecorationCount() != 0;
    }
}

/*
 * Binds search results as expandable groups of OrderBean, each holding InquirySheetVOListBean
 * children. Group rows show the list name and, when expanded, a coloured child count; collapsed
 * rows swap background, icon and divider. Child rows show name, price formatted against the
 * group's auth id, date, product count, an optional logistics step view and a divider whose height
 * marks the last child of a group. The edit-mode checkbox is drawn by both the full and the
 * payload bind through convertSelectChild, so a selection change can refresh just that icon.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.staysettlementorder;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.expandable.EditExpandableQuickAdapter;
import com.telbetix.yichen.bean.mine.LogisticsInfoBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.utils.SpannableStringUtils;
import com.telbetix.yichen.widget.ClickRecyclerView;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.logisticsstep.LogisticsStepView;
import com.softgarden.baselibrary.base.BaseRVHolder;

/**
 * 搜索结算单Adapter
 */
public class SearchStaySettlementOrderAdapter extends EditExpandableQuickAdapter<OrderBean, BaseRVHolder> {

    public SearchStaySettlementOrderAdapter() {
        // The adapter starts with no data; groups are supplied later, and the two layouts are for
        // group rows and child rows respectively.
        super(null, R.layout.item_order_inquiry_group2, R.layout.item_common_search_settlement_order_child);
    }
    @Override
    public void convertGroup(BaseRVHolder holder, OrderBean item, boolean isExpanded, int position) {
        DrawableTextView tvName = holder.getView(R.id.tv_group);
        // Group click handling is attached to the name view by the parent class's
        // reigsterGroupItemClickListener.
        reigsterGroupItemClickListener(tvName, holder, item, position);

        // A click on iv_team is reported through the adapter's item-child click listener rather
        // than handled here.
        holder.addOnClickListener(R.id.iv_team);

        // Both branches set visibility, background and icon because holders are recycled between
        // expanded and collapsed groups.
        if (isExpanded) {
            holder.setVisible(R.id.view_line, false);
            holder.setVisible(R.id.tv_count, true);

            // Builds three spans, for example a group with 3 children shows the first string in
            // 333333, then "3" in F94040, then the second string in 333333.
            holder.setText(R.id.tv_count, SpannableStringUtils.getBuilder("")
                    .append(mContext.getString(R.string.format_all_order_count_1))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color333333))
                    .append(String.valueOf(item.getInquirySheetVOList().size()))
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorF94040))
                    .append(mContext.getString(R.string.format_all_order_count_2))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color333333))
                    .create());

            tvName.setBackgroundResource(R.drawable.bg_gray_e5e5e5_bottom_line);
            tvName.setDrawableLeft(R.drawable.icon_expand_group);
        } else {
            holder.setVisible(R.id.view_line, true);
            holder.setVisible(R.id.tv_count, false);

            tvName.setBackgroundColor(Color.WHITE);
            tvName.setDrawableLeft(R.drawable.icon_close_group);
        }

        tvName.setText(item.getListName());
    }

    @Override
    public void convertPayloadsChild(BaseRVHolder holder, MultiItemEntity item, int groupPosition, final int childPosition, boolean isLastChild) {
        // A payload bind only refreshes the checkbox; every other child field keeps what the last
        // full bind set.
        OrderBean.InquirySheetVOListBean listBean = (OrderBean.InquirySheetVOListBean) item;
        convertSelectChild(holder, listBean);
    }

    /**
     * 增加选择效果
     */
    private void convertSelectChild(BaseRVHolder holder, OrderBean.InquirySheetVOListBean listBean) {
        // In edit mode the checkbox is shown with the bean's selected state; outside edit mode it
        // is hidden, whatever the bean holds.
        if (isEditStatus()) {
            holder.setVisible(R.id.iv_check, true);
            holder.setSelected(R.id.iv_check, listBean.isSelect());
        } else {
            holder.setVisible(R.id.iv_check, false);
        }
    }



    @Override
    public void convertChild(final BaseRVHolder holder, MultiItemEntity item, int groupPosition, final int childPosition, boolean isLastChild) {
        super.convertChild(holder, item, groupPosition, childPosition, isLastChild);

        final OrderBean.InquirySheetVOListBean listBean = (OrderBean.InquirySheetVOListBean) item;
        convertSelectChild(holder, listBean);

        LogisticsStepView stepView = holder.getView(R.id.step_view);
        LogisticsInfoBean logisticsInfoBean = listBean.getLogisticsInfoVO();
        // The step view gets its step and click listener only when logistics info exists. Without
        // it the step view is hidden.
        stepView.setVisibility(logisticsInfoBean != null ? View.VISIBLE : View.GONE);
        if (logisticsInfoBean != null) {
            stepView.setStep(logisticsInfoBean.getLogisticsType(), listBean.getIsDeposit(), listBean.getIsAccomplish(), listBean.getBackgroundOrderStatus());
            // Tapping the step view is forwarded to the adapter's item click listener with
            // childPosition, so it acts like a tap on the row; nothing happens when no listener is
            // set.
            stepView.setOnSingleClickListener(new ClickRecyclerView.OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(SearchStaySettlementOrderAdapter.this, holder.itemView, childPosition);
                    }
                }
            });
        }
        holder.setText(R.id.tv_name, listBean.getSheetName());
        // The owning group is looked up by groupPosition so its auth id controls how the price is
        // shown, with the quoted-price string passed alongside.
        holder.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(listBean.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
        // The creation time is parsed with a time-of-day pattern and reformatted to the date part
        // only.
        holder.setText(R.id.tv_date, DateUtil.convertDate(listBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        holder.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, listBean.getNum()));

        View lineView = holder.getView(R.id.view_line);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) lineView.getLayoutParams();
        // The last child of a group gets a taller F2F2F2 band that separates it from the next
        // group; other children get a thin padded divider.
        if (isLastChild) {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            lineView.setBackgroundColor(mContext.getResources().getColor(R.color.colorF2F2F2));
        } else {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            lineView.setBackgroundResource(R.drawable.divider_line_e5e5e5_13dp_padding);
        }
        // Reassigning the modified layout params makes the changed height take effect on the
        // recycled view.
        lineView.setLayoutParams(layoutParams);
    }

}

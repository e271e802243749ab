/*
 * Binds an expandable list of order groups, each an OrderBean whose sheets form its child rows, to
 * two row layouts. convertGroup styles the group header by its expanded state and shows a coloured
 * sheet count only while the group is open. convertChild fills each sheet row and picks a divider
 * that is thicker under the last child. Taps on the header go through the inherited
 * reigsterGroupItemClickListener, the team icon is reported as a child click, and a tap on a
 * sheet's step view is forwarded to the item click listener.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.searchordercenter.searchsettlementstatus;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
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

public class SearchSettlementStatusAdapter extends ExpandableQuickAdapter<OrderBean, BaseRVHolder> {

    /**
     * Starts with no data; the first layout is used for group headers and the second for sheet
     * rows.
     */
    public SearchSettlementStatusAdapter() {
        super(null,
                R.layout.item_order_settlement_status_group,
                R.layout.item_common_search_settlement_order_child);
    }

    @Override
    public void convertGroup(BaseRVHolder holder, OrderBean item, boolean expanded, int groupPosition) {
        DrawableTextView tv_group = holder.getView(R.id.tv_group);
        reigsterGroupItemClickListener(tv_group, holder, item, groupPosition);
        holder.addOnClickListener(R.id.iv_team);

        // Both branches set visibility, background and icon because holders are reused between
        // groups, and a branch that skipped one would keep the previous group's look. When the
        // group is open the count reads prefix, number, suffix; for example, three sheets give the
        // prefix in 333333, "3" in F94040 and the suffix in 333333.
        if (expanded) {
            holder.setVisible(R.id.view_line, false);
            holder.setVisible(R.id.tv_count, true);

            CharSequence count = SpannableStringUtils.getBuilder("").append(mContext.getString(R.string.format_all_order_count_1))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color333333))
                    .append(String.valueOf(item.getInquirySheetVOList().size()))
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorF94040))
                    .append(mContext.getString(R.string.format_all_order_count_2))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color333333)).create();
            holder.setText(R.id.tv_count, count);

            tv_group.setBackgroundResource(R.drawable.bg_gray_e5e5e5_bottom_line);
            tv_group.setDrawableLeft(R.drawable.icon_expand_group);
        } else {
            holder.setVisible(R.id.view_line, true);
            holder.setVisible(R.id.tv_count, false);
            tv_group.setBackgroundColor(0xFFFFFFFF);
            tv_group.setDrawableLeft(R.drawable.icon_close_group);
        }
        tv_group.setText(item.getListName());
    }

    @Override
    public void convertChild(BaseRVHolder holder, MultiItemEntity item, int groupPosition, int childPosition, boolean isLastChild) {
        super.convertChild(holder, item, groupPosition, childPosition, isLastChild);
        // Every child item must be an InquirySheetVOListBean, or this cast throws.
        OrderBean.InquirySheetVOListBean s = (OrderBean.InquirySheetVOListBean) item;
        holder.setVisible(R.id.iv_check, false);

        LogisticsStepView logisticsStepView = holder.getView(R.id.step_view);
        LogisticsInfoBean logisticsInfoVO = s.getLogisticsInfoVO();
        // The step view is shown only for sheets with logistics info, and its listener is set only
        // in that case.
        logisticsStepView.setVisibility(logisticsInfoVO != null ? View.VISIBLE : View.GONE);
        if (logisticsInfoVO != null) {
            logisticsStepView.setStep(logisticsInfoVO.getLogisticsType(), s.getIsDeposit(), s.getIsAccomplish(), s.getBackgroundOrderStatus());
            logisticsStepView.setOnSingleClickListener(new ClickRecyclerView.OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (getOnItemClickListener() != null) {
                        // Reports childPosition, which is the index within the group rather than
                        // the adapter position, together with the whole row view.
                        getOnItemClickListener().onItemClick(SearchSettlementStatusAdapter.this, holder.itemView, childPosition);
                    }
                }
            });
        }
        holder.setText(R.id.tv_name, s.getSheetName());
        holder.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(s.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
        // Keeps only the date part of the creation time.
        holder.setText(R.id.tv_date, DateUtil.convertDate(s.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        holder.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, s.getNum()));

        View view_line = holder.getView(R.id.view_line);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view_line.getLayoutParams();
        // The last child of a group gets a d_10 high F2F2F2 band that separates it from the next
        // group, and other children get a thin divider drawable. Both cases set height and
        // background because rows are recycled.
        if (isLastChild) {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            view_line.setBackgroundColor(mContext.getResources().getColor(R.color.colorF2F2F2));
        } else {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            view_line.setBackgroundResource(R.drawable.divider_line_e5e5e5_13dp_padding);
        }
        // Reassigning the params makes the height change take effect on the view.
        view_line.setLayoutParams(layoutParams);
    }
}

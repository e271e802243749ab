/*
 * Two-level list adapter for settled orders. Each OrderBean is a group row whose header shows its
 * list name and, when expanded, a count of its inquiry sheets. Each inquiry sheet is a child row
 * with name, price, date, product count and an optional nested payment schedule list. The base
 * class calls convertGroup and convertChild for each row, and every child reads its group's authId
 * to format the price and build the schedule adapter.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.settledorder;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.PaymentScheduleAdapter;
import com.telbetix.yichen.adapter.expandable.ExpandableQuickAdapter;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.bean.mine.PaymenyScheduleBean;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.utils.SpannableStringUtils;
import com.telbetix.yichen.widget.ClickRecyclerView;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.List;

public class SettledOrderAdapter extends ExpandableQuickAdapter<OrderBean, BaseRVHolder> {


    /**
     * Passes null as the initial data and hands the group layout and the child layout ids to
     * ExpandableQuickAdapter.
     */
    public SettledOrderAdapter() {
        super(null, R.layout.item_order_inquiry_group2, R.layout.item_settled_order);
    }

    @Override
    public void convertGroup(BaseRVHolder holder, OrderBean orderBean, boolean expanded, int groupPosition) {
        DrawableTextView tvGroup = holder.getView(R.id.tv_group);
        // Registers the base class's group click handling on the header text for this
        // groupPosition.
        reigsterGroupItemClickListener(tvGroup, holder, orderBean, groupPosition);

        // Registers iv_team as a clickable child view of the row, so its taps reach the adapter's
        // listeners.
        holder.addOnClickListener(R.id.iv_team);

        // Expanded shows the count and hides the line, with the gray bottom-line background and
        // expand icon. Collapsed does the reverse, with a white background and the close icon.
        // Both branches set every one of these views, so a recycled holder never keeps the other
        // state.
        if (expanded) {
            holder.setVisible(R.id.view_line, false);
            holder.setVisible(R.id.tv_count, true);
            // The count is built from three colored parts; for 3 sheets it reads prefix, a red 3,
            // then the suffix. getInquirySheetVOList must not be null, since size() is called on
            // it.
            holder.setText(R.id.tv_count, SpannableStringUtils.getBuilder("")
                    .append(mContext.getString(R.string.format_all_order_count_1))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color333333))
                    .append(String.valueOf(orderBean.getInquirySheetVOList().size()))
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorF94040))
                    .append(mContext.getString(R.string.format_all_order_count_2))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color333333))
                    .create());
            tvGroup.setBackgroundResource(R.drawable.bg_gray_e5e5e5_bottom_line);
            tvGroup.setDrawableLeft(R.drawable.icon_expand_group);
        } else {
            holder.setVisible(R.id.view_line, true);
            holder.setVisible(R.id.tv_count, false);
            tvGroup.setBackgroundColor(Color.WHITE);
            tvGroup.setDrawableLeft(R.drawable.icon_close_group);
        }

        tvGroup.setText(orderBean.getListName());
    }

    @Override
    public void convertChild(BaseRVHolder holder, MultiItemEntity item, int groupPosition, int childPosition, boolean isExpandedLastItem) {
        // The base child binding runs first, then this row's own views are filled.
        super.convertChild(holder, item, groupPosition, childPosition, isExpandedLastItem);
        OrderBean.InquirySheetVOListBean bean = (OrderBean.InquirySheetVOListBean) item;

        ClickRecyclerView recyclerView = holder.getView(R.id.recycler_view);

        List<PaymenyScheduleBean> paymentList = bean.getPaymenyScheduleVOList();

        // A null or empty schedule hides both the schedule label and the nested list; otherwise
        // both are shown and filled.
        if (paymentList == null || paymentList.size() == 0) {
            holder.setVisible(R.id.tv_payment_schedule, false);
            holder.setVisible(R.id.recycler_view, false);
        } else {
            holder.setVisible(R.id.tv_payment_schedule, true);
            holder.setVisible(R.id.recycler_view, true);

            // A new PaymentScheduleAdapter is built on every bind with the parent group's authId,
            // replacing whatever the recycled nested list held.
            PaymentScheduleAdapter adapter = new PaymentScheduleAdapter(getGroupData(groupPosition).getAuthId());
            // The divider is added only while the nested list has no decoration, so rebinding a
            // recycled row does not stack dividers.
            if (!isAddDecoration(recyclerView)) {
                ColorDividerDecoration decoration = new ColorDividerDecoration(
                        Color.TRANSPARENT,
                        mContext.getResources().getColor(R.color.colorDDDDDD),
                        mContext.getResources().getDimensionPixelSize(R.dimen.divider_line),
                        1);
                recyclerView.addItemDecoration(decoration);
            }

            recyclerView.setAdapter(adapter);
            // A single tap on the nested list is forwarded as an item click on this child row with
            // childPosition, so it acts like a tap on the row itself.
            recyclerView.setOnSingleClickListener(new ClickRecyclerView.OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(SettledOrderAdapter.this, holder.itemView, childPosition);
                    }
                }
            });
            adapter.addData(bean.getPaymenyScheduleVOList());
        }

        holder.setText(R.id.tv_name, bean.getSheetName());

        // Price formatting gets the parent group's authId and the quoted_price string along with
        // the child's price.
        holder.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(bean.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
        // createTime is parsed with the full date-and-time pattern and shown with the time part
        // dropped.
        holder.setText(R.id.tv_date, DateUtil.convertDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        holder.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, bean.getNum()));

        View viewLine = holder.getView(R.id.view_line);
        ConstraintLayout.LayoutParams lps = (ConstraintLayout.LayoutParams) viewLine.getLayoutParams();
        // The last child of an expanded group gets a tall gray gap of d_10 height; any other child
        // gets a thin padded divider. The params are changed in place and set back, so the new
        // height is applied.
        if (isExpandedLastItem) {
            lps.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorF2F2F2));
        } else {
            lps.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            viewLine.setBackgroundResource(R.drawable.divider_line_e5e5e5_13dp_padding);
        }
        viewLine.setLayoutParams(lps);
    }

    /**
     * True when any decoration is present, not only the divider this adapter adds.
     */
    private boolean isAddDecoration(RecyclerView recyclerView) {
        return recyclerView.getItemDecorationCount() != 0;
    }
}

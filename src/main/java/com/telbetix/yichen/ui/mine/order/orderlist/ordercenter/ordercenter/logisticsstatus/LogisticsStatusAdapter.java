/*
 * Shows orders as expandable groups whose children are inquiry sheets on the logistics-status
 * page. convertGroup draws each group header and switches its background, arrow icon and bottom
 * line with the expanded state. convertChild reads the sheet's status code to pick the status text
 * and to decide whether the logistics step view and the evaluation button show, then sizes the
 * divider below the row. Clicks on headers, rows, the team icon, the step view and the evaluation
 * button are passed to the adapter's listeners.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.ordercenter.logisticsstatus;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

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

public class LogisticsStatusAdapter extends ExpandableQuickAdapter<OrderBean, BaseRVHolder> {

    public LogisticsStatusAdapter() {
        // Starts with no data; item_order_inquiry_group1 lays out groups and
        // item_order_logistics_status_child lays out sheets.
        super(null, R.layout.item_order_inquiry_group1, R.layout.item_order_logistics_status_child);
    }

    @Override
    public void convertGroup(final BaseRVHolder holder, OrderBean item, boolean isExpanded, int groupPosition) {
        DrawableTextView tvGroup = (DrawableTextView) holder.getView(R.id.tv_group);
        // Registered on each bind, since a recycled holder may now show a different group.
        reigsterGroupItemClickListener(tvGroup, holder, item, groupPosition);
        holder.addOnClickListener(R.id.iv_team);

        // Both branches set the line, background and icon, so a recycled header never keeps the
        // look of the other state.
        if (isExpanded) {
            holder.setVisible(R.id.view_line, false);

            tvGroup.setBackgroundResource(R.drawable.bg_gray_e5e5e5_bottom_line);
            tvGroup.setDrawableLeft(R.drawable.icon_expand_group);
        } else {
            holder.setVisible(R.id.view_line, true);

            tvGroup.setBackgroundColor(Color.WHITE);
            tvGroup.setDrawableLeft(R.drawable.icon_close_group);
        }

        tvGroup.setText(item.getListName());
    }

    @Override
    public void convertChild(BaseRVHolder holder, MultiItemEntity item, int groupPosition, int childPosition, boolean isLastChild) {
        reigsterChildItemClickListener(holder.getView(R.id.ll_container), holder, item, groupPosition, childPosition);
        // Every child item must be an InquirySheetVOListBean, or this cast throws
        // ClassCastException.
        OrderBean.InquirySheetVOListBean sheetVOListBean = (OrderBean.InquirySheetVOListBean) item;

        /*
        订单状态：
        0：待生产
        1：已生产
        2：待收货
        3：待提货
        4：售后中
        5：售后完成
        6：已完成
        7：待关闭
        11：已关闭
        */
        switch (sheetVOListBean.getOrderStatus()) {
            // Codes outside the listed set, for example "8", fall to the default branch and show
            // the unknown label.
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

        holder.setText(R.id.tv_name, sheetVOListBean.getSheetName());
        // The price is formatted with the authId of the parent group, looked up by groupPosition,
        // together with the quoted_price label.
        holder.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(sheetVOListBean.getPrice(), getGroupData(groupPosition).getAuthId(),
                mContext.getString(R.string.quoted_price)));
        // Keeps only the date part: a value in yyyy-MM-dd HH:mm:ss form is shown as its yyyy-MM-dd
        // prefix.
        holder.setText(R.id.tv_date, DateUtil.convertDate(sheetVOListBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        holder.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, sheetVOListBean.getNum()));

        LogisticsStepView stepView = (LogisticsStepView) holder.getView(R.id.step_view);

        //待生产：0，已生产：1，待收货：2
        switch (sheetVOListBean.getOrderStatus()) {
            case "0":
            case "1":
            case "2":
                // The step view shows only for codes 0 to 2. The step and its click are configured
                // only when logistics info is present; without it the step view is hidden.
                LogisticsInfoBean logisticsInfoVO = sheetVOListBean.getLogisticsInfoVO();
                stepView.setVisibility(logisticsInfoVO != null ? View.VISIBLE : View.GONE);

                if (logisticsInfoVO != null) {
                    stepView.setStep(logisticsInfoVO.getLogisticsType(), sheetVOListBean.getIsDeposit(), sheetVOListBean.getIsAccomplish(), sheetVOListBean.getBackgroundOrderStatus());

                    // The step click passes childPosition, the index within the group, to the
                    // adapter's item click listener, and does nothing when no listener is set.
                    stepView.setOnSingleClickListener(new ClickRecyclerView.OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            if (getOnItemClickListener() != null)
                                getOnItemClickListener().onItemClick(LogisticsStatusAdapter.this, holder.itemView, childPosition);
                        }
                    });
                }
                break;
            default:
                // It is hidden explicitly because a recycled row may have shown the step view for
                // an earlier sheet.
                stepView.setVisibility(View.GONE);
                break;
        }

        //已完成：6
        switch (sheetVOListBean.getOrderStatus()) {
            // Only completed sheets (code 6) show the evaluation button and its separator line,
            // and only they register its click so it reaches the adapter's child click listener.
            case "6":
                holder.setVisible(R.id.view_evaluation_line, true);
                holder.setVisible(R.id.tv_order_evaluation_operate, true);

                //oecount 为 0 表示未评论
                holder.setText(R.id.tv_order_evaluation_operate,
                        sheetVOListBean.getOecount().equals("0") ? mContext.getString(R.string.writing_evaluation) : mContext.getString(R.string.check_evaluation));

                holder.addOnClickListener(R.id.tv_order_evaluation_operate);
                break;
            default:
                holder.setVisible(R.id.view_evaluation_line, false);
                holder.setVisible(R.id.tv_order_evaluation_operate, false);
                break;
        }

        View view = holder.getView(R.id.view_line);
        // The cast requires view_line to sit inside a LinearLayout in the child layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();

        // The last sheet of a group gets a taller d_10 gap in colorF2F2F2, separating it from the
        // next group; other sheets get the thin divider_line height with the e5e5e5 divider
        // drawable.
        if (isLastChild) {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            view.setBackgroundColor(mContext.getResources().getColor(R.color.colorF2F2F2));
        } else {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            view.setBackgroundResource(R.drawable.divider_line_e5e5e5_13dp_padding);
        }

        // The changed height takes effect only after the params are set back on the view.
        view.setLayoutParams(layoutParams);
    }

}

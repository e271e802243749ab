/*
 * Renders the order details of an order awaiting receipt. Each group row shows the quotation
 * names, a logistics step view and the consignee, and each product (grandson) row shows an
 * after-sale status label. The constructor turns on the base adapter's edit mode and its child and
 * grandson select modes. The group's operate button flips edit status, and the full and partial
 * bind paths turn that status into the button label and the product selection ticks. A single
 * product's after-sale request opens ApplyAfterSaleActivity with getSelectedAfterSale, while batch
 * requests come from the hosting fragment through getSelectedAfterSaleList.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.stayreceivinggoodsorderdetails;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductBean;
import com.telbetix.yichen.bean.mine.LogisticsInfoBean;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsAdapter;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.applyaftersalecontainer.ApplyAfterSaleActivity;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.logisticsstep.LogisticsStepView;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.List;

/**
 * Group rows use the layout passed to super, and grandson rows are always treated as
 * InquiryFormDetailsProductBean, both in the payload path and in the full bind.
 */
public class StayReceivingGoodsOrderDetailsAdapter extends CommonOrderDetailsAdapter {

    /**
     * All three modes are enabled up front, so the edit toggle and the selection ticks work from
     * the first bind without the fragment switching them on.
     */
    public StayReceivingGoodsOrderDetailsAdapter(List<OrderDetailsBean> data) {
        super(data, R.layout.item_order_details_stay_receiving_goods_group);
        setEditMode(true);
        setChildSelectMode(true);
        setGrandsonSelectMode(true);
    }

    /**
     * On a partial refresh of a group row, only the operate label is set again after the base
     * handling, so a change of edit status updates the button text without rebinding the whole
     * row.
     */
    @Override
    public void convertPayloadsGroup(BaseRVHolder holder, OrderDetailsBean orderDetailsBean, boolean isCollapse, int itemPosition) {
        super.convertPayloadsGroup(holder, orderDetailsBean, isCollapse, itemPosition);
        convertSelectGroup(holder);
    }

    /**
     * Called from both the full and the partial group bind, so the button reads finish while in
     * edit status and batch after-sale otherwise, whichever path ran last.
     */
    private void convertSelectGroup(BaseRVHolder holder) {
        holder.setText(R.id.tv_operate, isEditStatus() ? mContext.getString(R.string.finish) : mContext.getString(R.string.batch_after_sale));
    }

    @Override
    public void convertGroup(BaseRVHolder holder, OrderDetailsBean orderDetailsBean, boolean isCollapse, int itemPosition) {
        reigsterGroupItemClickListener(holder.getView(R.id.cl_expanded), holder, orderDetailsBean, itemPosition);
        holder.setOnClickListener(R.id.tv_operate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips edit status, so the same button both enters and leaves batch
                // after-sale selection.
                setEditStatus(!isEditStatus());
            }
        });

        convertSelectGroup(holder);

        DrawableTextView tvGroup = (DrawableTextView) holder.getView(R.id.tv_group);
        tvGroup.setText(orderDetailsBean.getSheetListName());
        holder.setText(R.id.tv_child, orderDetailsBean.getSheetName());
        LogisticsInfoBean logistics = orderDetailsBean.getLogisticsInfoVO();
        LogisticsStepView stepView = holder.getView(R.id.step_view);
        // The step view is only set when logistics info is present; otherwise it is hidden.
        stepView.setVisibility(logistics != null ? View.VISIBLE : View.GONE);
        if (null != logistics) {
            // The step view picks its step from the logistics type together with the order's
            // deposit, completion and background status values.
            stepView.setStep(logistics.getLogisticsType(), orderDetailsBean.getIsDeposit(), orderDetailsBean.getIsAccomplish(), orderDetailsBean.getBackgroundOrderStatus());
        }

        holder.setText(R.id.tv_name, orderDetailsBean.getConsignee());
        holder.setText(R.id.tv_phone, orderDetailsBean.getPhone());
        holder.setText(R.id.tv_address, orderDetailsBean.getAddressDetail());

        if (isCollapse) {
            tvGroup.setDrawableLeft(R.drawable.icon_expand_group);
            holder.setVisible(R.id.cl_collapse, true);
        } else {
            tvGroup.setDrawableLeft(R.drawable.icon_close_group);
            holder.setVisible(R.id.cl_collapse, false);
        }
    }

    @Override
    public void convertPayloadsGrandson(BaseRVHolder holder, MultiItemEntity multiItemEntity, int itemPosition, int parentPosition, int subItemPosition, boolean isCollapse) {
        // The cast assumes every grandson entity is an InquiryFormDetailsProductBean; any other
        // type would throw ClassCastException.
        InquiryFormDetailsProductBean productBean = (InquiryFormDetailsProductBean) multiItemEntity;
        // A tick needs both edit status and a selectable product; for example, in edit status a
        // product whose isSelectAble is false shows no tick and cannot be picked for batch
        // after-sale.
        if (isEditStatus() && productBean.isSelectAble()) {
            holder.setVisible(R.id.iv_select_grandson, true);
            holder.setSelected(R.id.iv_select_grandson, productBean.isSelect());
        } else {
            holder.setVisible(R.id.iv_select_grandson, false);
        }
    }

    @Override
    public void convertGrandson(BaseRVHolder holder, MultiItemEntity entity, int itemPosition, int parentPosition, int subItemPosition, boolean isCollapse) {
        super.convertGrandson(holder, entity, itemPosition, parentPosition, subItemPosition, isCollapse);

        final OrderDetailsBean orderDetailsBean = getGroupDataInGrandson(subItemPosition);
        final InquiryFormDetailsProductBean productBean = (InquiryFormDetailsProductBean) entity;
        /**
         * 售后状态（0未申请 1售后中 2售后完成 3售后失败）
         */
        holder.setVisible(R.id.tv_apply_after_sale, true);
        // The old listener is cleared first because rows are recycled; without this, a reused row
        // showing status 1, 2 or 3 could keep a click handler left by an earlier status 0 row.
        holder.setOnClickListener(R.id.tv_apply_after_sale, null);
        // Status is a string code: "1" shows the in-after-sale label with no click action, any
        // code outside 0 to 3 shows the unknown label, and a null status would throw
        // NullPointerException from the string switch.
        switch (productBean.getStatus()) {
            case "0":
                holder.setText(R.id.tv_apply_after_sale, mContext.getString(R.string.apply_after_sale));
                holder.setOnClickListener(R.id.tv_apply_after_sale, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only status 0 opens the after-sale screen, and it passes just this
                        // product together with its group bean.
                        ApplyAfterSaleActivity.start(mContext, getSelectedAfterSale(orderDetailsBean, productBean));
                    }
                });
                break;
            case "1":
                holder.setText(R.id.tv_apply_after_sale, mContext.getString(R.string.in_after_sale));
                break;
            case "2":
                holder.setText(R.id.tv_apply_after_sale, mContext.getString(R.string.after_sale_finish));
                break;
            case "3":
                holder.setText(R.id.tv_apply_after_sale, mContext.getString(R.string.after_sale_fail));
                break;
            default:
                holder.setText(R.id.tv_apply_after_sale, mContext.getString(R.string.unknown));
                break;
        }
    }
}

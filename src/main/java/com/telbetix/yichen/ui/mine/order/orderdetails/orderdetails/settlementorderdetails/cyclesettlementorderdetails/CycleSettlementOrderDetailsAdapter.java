/*
 * Binds the expandable order-details list for a cycle-settlement order. Each group row shows the
 * sheet, consignee, phone and address, and changes its look with its expanded state. When a
 * grandson row is selected, it adds a summary panel with price, delivery, packing, invoice status,
 * order number and times. Both overrides work on top of the base adapter: the group click goes
 * through its listener helper, and grandson binding calls its version first. The panel reads all
 * its data from the group that owns the row.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.cyclesettlementorderdetails;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.ui.mine.invoicerise.invoicedetails.InvoiceDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsAdapter;
import com.telbetix.yichen.utils.ClipboardUtil;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.List;

public class CycleSettlementOrderDetailsAdapter extends CommonOrderDetailsAdapter {

    public CycleSettlementOrderDetailsAdapter(List<OrderDetailsBean> data) {
        // Passes three layouts to the base adapter, one each for group, child and grandson rows,
        // and turns on the base adapter's child select mode.
        super(data, R.layout.item_order_details_cycle_group, R.layout.item_order_details_child, R.layout.item_order_details_cycle_grandson);
        setChildSelectMode(true);
    }

    @Override
    public void convertGroup(BaseRVHolder holder, OrderDetailsBean bean, boolean isExpanded, int groupPosiiton) {
        // Registers the base adapter's expand/collapse click on the cl_expanded area on every
        // bind, because holders are reused for other groups.
        reigsterGroupItemClickListener(holder.getView(R.id.cl_expanded), holder, bean, groupPosiiton);

        DrawableTextView groupText = holder.getView(R.id.tv_group);
        groupText.setText(bean.getSheetListName());

        holder.setText(R.id.tv_child, bean.getSheetName());
        holder.setText(R.id.tv_name, bean.getConsignee());
        holder.setText(R.id.tv_phone, bean.getPhone());
        holder.setText(R.id.tv_address, bean.getAddressDetail());

        // Both branches set the icon, the cl_collapse visibility and the background, so a recycled
        // holder never keeps the look of the group it showed before.
        if (isExpanded) {
            groupText.setDrawableLeft(R.drawable.icon_expand_group);
            holder.setVisible(R.id.cl_collapse, true);

            holder.setBackgroundColor(R.id.cl_expanded, mContext.getResources().getColor(R.color.colorF5F9FF));
        } else {
            groupText.setDrawableLeft(R.drawable.icon_close_group);
            holder.setVisible(R.id.cl_collapse, false);

            holder.setBackgroundColor(R.id.cl_expanded, mContext.getResources().getColor(R.color.colorFFFFFF));
        }
    }

    @Override
    public void convertGrandson(BaseRVHolder holder, MultiItemEntity item, int groupPosition, int childPosition, int position, boolean isSelected) {
        // The base binding runs first, so the after-sale hide below overrides whatever visibility
        // it set.
        super.convertGrandson(holder, item, groupPosition, childPosition, position, isSelected);
        // Summary fields come from the owning group, not the grandson item, so every grandson
        // under one group shows the same panel data.
        OrderDetailsBean group = getGroupData(groupPosition);

        holder.setVisible(R.id.tv_apply_after_sale, false);

        // Unselected rows hide the panel explicitly, so a recycled holder does not keep a panel
        // left from an earlier selected row.
        if (isSelected) {
            holder.setVisible(R.id.cl_bottom, true);

            holder.setText(R.id.tv_total_price, PriceUtil.convertFormatByPermission3(group.getPrice(), group.getAuthId(), mContext.getString(R.string.quoted_price)));
            holder.setText(R.id.tv_delivery_way, mContext.getString(R.string.format_delivery_way1, group.getDeliveryName()));
            holder.setText(R.id.tv_page_way, mContext.getString(R.string.format_page_way1, group.getPackingName()));
            // When the invoice id equals Constants.NULL_INVOICE_ID, the line uses the no-invoice
            // wording and the check-details link below is hidden. Any other id gets the applied
            // wording and a visible link.
            holder.setText(R.id.tv_invoice, mContext.getString(R.string.format_invoicing1, Constants.NULL_INVOICE_ID == group.getInvoiceId() ? mContext.getString(R.string.mo_application_for_invoice) : mContext.getString(R.string.application_for_invoice)));
            holder.setVisible(R.id.tv_check_details, !(Constants.NULL_INVOICE_ID == group.getInvoiceId()));

            holder.setText(R.id.tv_order_number, group.getOrderNumber());
            // Each timestamp is reparsed from yyyy-MM-dd HH:mm:ss to yyyy/MM/dd HH:mm:ss. The
            // date's dashes become slashes and the time of day stays the same.
            holder.setText(R.id.tv_order_time, mContext.getString(R.string.format_order_time1, DateUtil.convertDate(group.getXdTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")));
            holder.setText(R.id.tv_offer_time, mContext.getString(R.string.format_quote_time1, DateUtil.convertDate(group.getBjTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")));
            holder.setText(R.id.tv_inquiry_time, mContext.getString(R.string.format_inquiry_time1, DateUtil.convertDate(group.getXjTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")));

            // Listeners are set again on every bind and capture the current group, so a click on a
            // reused holder acts on the order it now shows.
            holder.setOnClickListener(R.id.tv_check_details, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InvoiceDetailsActivity.start(mContext, group.getInvoiceId());
                }
            });

            holder.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clipboard copy uses the application context rather than the adapter's
                    // own context.
                    ClipboardUtil.copy(mContext.getApplicationContext(), group.getOrderNumber());
                }
            });
        } else {
            holder.setVisible(R.id.cl_bottom, false);
        }
    }
}

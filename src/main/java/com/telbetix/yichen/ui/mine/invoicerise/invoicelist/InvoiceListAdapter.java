/*
 * One row per invoice header. The default header's name is prefixed with a red default label and
 * shown in dark grey.
 */
package com.telbetix.yichen.ui.mine.invoicerise.invoicelist;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.InvoiceBean;
import com.telbetix.yichen.utils.SpannableStringUtils;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

/**
 * Invoice header rows: name (the default one marked), type and tax number, and an edit button.
 */
public class InvoiceListAdapter extends BaseRVAdapter<InvoiceBean> {

    public InvoiceListAdapter() {
        super(R.layout.item_invoice);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, InvoiceBean item, int position) {
        // Only the exact string "Y" marks the default header. Any other value, or null, shows the
        // plain name.
        if ("Y".equals(item.getIsDefault())) {
            holder.setText(R.id.tv_name, SpannableStringUtils.getBuilder("").append(mContext.getString(R.string.default1))
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFD2020))
                    .append(item.getBusinessName()).setForegroundColor(mContext.getResources().getColor(R.color.color333333)).create());
        } else {
            holder.setText(R.id.tv_name, item.getBusinessName());
        }
        holder.setText(R.id.tv_type, item.getTypeName());
        holder.setText(R.id.tv_tax_number, item.getTaxNumber());
        // Registering the edit button routes its taps to the activity's OnItemChildClickListener
        // with the row position.
        holder.addOnClickListener(R.id.tv_edit);
    }
}

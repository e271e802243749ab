/*
 * Binds each bill-of-parcels row: it shows the gd name and registers the info icon for child
 * clicks.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.billofparcels;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.BillOfParcelsBean;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class BillOfParcelsAdapter extends BaseRVAdapter<BillOfParcelsBean> {


    public BillOfParcelsAdapter() {
        super(R.layout.item_bill_of_parcels);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, BillOfParcelsBean item, int position) {
        holder.setText(R.id.tv_name, item.getGdName());
        // Registering iv_info is what makes icon taps reach the activity's item-child listener
        // instead of its row-click listener.
        holder.addOnClickListener(R.id.iv_info);
    }
}

/*
 * Opens a search screen over orders awaiting settlement by handing CommonSearchOrderActivity the
 * values it asks for: the list adapter, the search hint and fixed status, order-status-type and
 * pay-status strings. Tapping an entry's container opens the settlement order details for that
 * entry.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.staysettlementorder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.SettlementOrderDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderPresenter;
import com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.ordercenter.settlementstatus.SettlementStatusAdapter;

/**
 * 搜索待结算的询价单或结算单
 */
public class SearchStaySettlementActivity extends CommonSearchOrderActivity<CommonSearchOrderPresenter> {

    /**
     * Starts the screen with no extras, so every search criterion comes from the convert methods
     * below rather than from the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchStaySettlementActivity.class);
        context.startActivity(intent);
    }


    @Override
    public SettlementStatusAdapter convertAdapter() {
        return new SettlementStatusAdapter();
    }


    @Override
    protected void onOrderItemClick(View view, int position) {
        if (view.getId() == R.id.cl_container) {
            // The adapter's child data at the clicked position is cast to InquirySheetVOListBean,
            // and its id and order number are what the details screen receives; clicks on any
            // other view id do nothing.
            OrderBean.InquirySheetVOListBean listBean = (OrderBean.InquirySheetVOListBean) mAdapter.getChildData(position);
            SettlementOrderDetailsActivity.startSingle(this, listBean.getId(), listBean.getOrderNumber());

        }
    }


    @Override
    public String convertHint() {
        return getString(R.string.stay_settlement_order);
    }

    @Override
    public String convertStatus() {
        // The status value is left empty, while the order-status type and pay status below are
        // fixed constants.
        return "";
    }

    @Override
    public String convertOrderStausType() {
        return "2";
    }


    @Override
    public String convertPayStatus() {
        return "N";
    }


}

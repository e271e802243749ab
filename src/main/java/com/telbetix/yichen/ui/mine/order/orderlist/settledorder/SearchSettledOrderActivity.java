/*
 * Search screen for settled orders. It reuses the shared search activity and fills its hooks with
 * SettledOrderAdapter, the filter values and the settled-order hint. A tap on a row container
 * opens the settlement details for that order. start launches it with a plain Intent that has no
 * extras.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.settledorder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.SettlementOrderDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderPresenter;

public class SearchSettledOrderActivity extends CommonSearchOrderActivity<CommonSearchOrderPresenter> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchSettledOrderActivity.class));
    }

    @Override
    protected void onOrderItemClick(View view, int position) {
        // Only taps on the row container open details. The cast relies on the item at that
        // position being an inquiry-sheet child row.
        if (view.getId() == R.id.cl_container) {
            OrderBean.InquirySheetVOListBean bean = (OrderBean.InquirySheetVOListBean) mAdapter.getChildData(position);
            SettlementOrderDetailsActivity.startSingle(this, bean.getId(), bean.getOrderNumber());
        }
    }

    @Override
    public SettledOrderAdapter convertAdapter() {
        return new SettledOrderAdapter();
    }


    /**
     * An empty status, pay status Y and order status type 2 are the filter values here.
     * SettledOrderActivity returns the same three, so the list and its search filter alike.
     */
    @Override
    public String convertStatus() {
        return "";
    }

    @Override
    public String convertPayStatus() {
        return "Y";
    }

    @Override
    public String convertOrderStausType() {
        return "2";
    }

    @Override
    public String convertHint() {
        return getString(R.string.settled_order);
    }

}

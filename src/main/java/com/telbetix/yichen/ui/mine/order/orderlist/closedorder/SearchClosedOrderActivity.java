/*
 * Sets up the shared search-order screen for closed orders. It uses the common search adapter, the
 * closed_order hint and status code "11", with the order-type and pay-status values empty. It is
 * opened from ClosedOrderActivity's search icon.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.closedorder;

import android.content.Context;
import android.content.Intent;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderAdapter;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderPresenter;

public class SearchClosedOrderActivity extends CommonSearchOrderActivity<CommonSearchOrderPresenter> {

    public static void start(Context context) {
        Intent starter = new Intent(context, SearchClosedOrderActivity.class);
        context.startActivity(starter);
    }

    /**
     * Returns CommonSearchOrderAdapter and not SearchClosedOrderAdapter, so the closed-order
     * search rows use the common layout.
     */
    @Override
    public CommonSearchOrderAdapter convertAdapter() {
        return new CommonSearchOrderAdapter();
    }

    @Override
    public String convertHint() {
        return getString(R.string.closed_order);
    }

    /**
     * Must stay equal to ClosedOrderActivity.convertStatus so the search covers the same orders.
     */
    @Override
    public String convertStatus() {
        return "11";
    }

    @Override
    public String convertOrderStausType() {
        return "";
    }

    @Override
    public String convertPayStatus() {
        return "";
    }

}

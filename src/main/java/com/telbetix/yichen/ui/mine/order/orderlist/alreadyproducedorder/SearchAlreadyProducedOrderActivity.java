/*
 * Sets up the shared search-order screen for the same orders as AlreadyProducedOrderActivity. It
 * uses the common search adapter, the already_produced_order hint and status codes "1,7", with the
 * order-type and pay-status values empty. It is opened from that activity's search icon.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.alreadyproducedorder;

import android.content.Context;
import android.content.Intent;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderAdapter;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderPresenter;

public class SearchAlreadyProducedOrderActivity extends CommonSearchOrderActivity<CommonSearchOrderPresenter> {

    public static void start(Context context) {
        Intent starter = new Intent(context, SearchAlreadyProducedOrderActivity.class);
        context.startActivity(starter);
    }

    @Override
    public CommonSearchOrderAdapter convertAdapter() {
        return new CommonSearchOrderAdapter();
    }

    @Override
    public String convertHint() {
        return getString(R.string.already_produced_order);
    }

    /**
     * Must match AlreadyProducedOrderActivity.convertStatus so the search covers the same orders
     * as the list.
     */
    @Override
    public String convertStatus() {
        return "1,7";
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

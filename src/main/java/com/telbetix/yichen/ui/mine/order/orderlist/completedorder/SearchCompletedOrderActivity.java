/*
 * Opens the search screen for completed orders, started from the search icon on
 * CompletedOrderActivity. It gives CommonSearchOrderActivity the same status string "6", blank
 * pay-status and order-status-type strings, and hint as the list screen, plus a
 * CommonSearchOrderAdapter. Unlike the list screen, it does not override the layout or the title.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.completedorder;

import android.content.Context;
import android.content.Intent;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderAdapter;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderPresenter;

public class SearchCompletedOrderActivity extends CommonSearchOrderActivity<CommonSearchOrderPresenter> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchCompletedOrderActivity.class));
    }

    @Override
    public String convertStatus() {
        return "6";
    }

    @Override
    public String convertPayStatus() {
        return "";
    }

    @Override
    public String convertOrderStausType() {
        return "";
    }

    @Override
    public String convertHint() {
        return getString(R.string.completed_order);
    }

    @Override
    public CommonSearchOrderAdapter convertAdapter() {
        return new CommonSearchOrderAdapter();
    }
}

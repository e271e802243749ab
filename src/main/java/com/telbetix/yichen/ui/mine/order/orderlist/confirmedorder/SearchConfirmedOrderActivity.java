/*
 * Search screen for confirmed orders, opened from the search button of ConfirmedOrderActivity; it
 * gives CommonSearchOrderActivity the same status filter, hint and type values as the list screen,
 * plus a fresh CommonSearchOrderAdapter.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.confirmedorder;

import android.content.Context;
import android.content.Intent;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderAdapter;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderPresenter;

public class SearchConfirmedOrderActivity extends CommonSearchOrderActivity<CommonSearchOrderPresenter> {

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchConfirmedOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * There is no getLayoutId override here, unlike ConfirmedOrderActivity, so the layout comes
     * from CommonSearchOrderActivity.
     */
    @Override
    public CommonSearchOrderAdapter convertAdapter() {
        return new CommonSearchOrderAdapter();
    }

    @Override
    public String convertStatus() {
        return "0,7";
    }

    @Override
    public String convertHint() {
        return getString(R.string.confirmed_order);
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

/*
 * Search screen for orders awaiting receipt, using the shared search activity with a plain
 * CommonSearchOrderAdapter. It returns status 2,4 with an empty pay status and order status type,
 * matching StayReceivingGoodsOrderActivity, plus the awaiting-receipt hint. It adds no row click
 * handling of its own.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.stayreceivinggoodsorder;

import android.content.Context;
import android.content.Intent;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderAdapter;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderPresenter;

public class SearchStayReceivingGoodsOrderActivity extends CommonSearchOrderActivity<CommonSearchOrderPresenter> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchStayReceivingGoodsOrderActivity.class));
    }

    @Override
    public CommonSearchOrderAdapter convertAdapter() {
        return new CommonSearchOrderAdapter();
    }

    /**
     * Filters by a comma-separated pair of status values. The settled screens filter by pay status
     * and order status type instead.
     */
    @Override
    public String convertStatus() {
        return "2,4";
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
        return getString(R.string.stay_receiving_goods_order);
    }
}

/*
 * Lists orders for status code "11" through the shared CommonOrderActivity, using
 * CommonOrderAdapter and the activity_common_order layout. The title and hint both use the
 * closed_order string. Tapping iv_search, wired by ClosedOrderActivity_ViewBinding, opens
 * SearchClosedOrderActivity, which returns the same status code.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.closedorder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderAdapter;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderPresenter;

public class ClosedOrderActivity extends CommonOrderActivity<CommonOrderPresenter> {

    public static void start(Context context) {
        Intent starter = new Intent(context, ClosedOrderActivity.class);
        context.startActivity(starter);
    }

    @Override
    public CommonOrderAdapter convertAdapter() {
        return new CommonOrderAdapter();
    }

    @Override
    public String convertTitle() {
        return getString(R.string.closed_order);
    }

    @Override
    public String convertHint() {
        return getString(R.string.closed_order);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_order;
    }


    /**
     * A single status code, kept equal to SearchClosedOrderActivity.convertStatus so list and
     * search agree.
     */
    @Override
    public String convertStatus() {
        return "11";
    }

    /**
     * The empty order-type and pay-status values match the other list screens, which differ only
     * in convertStatus.
     */
    @Override
    public String convertOrderStausType() {
        return "";
    }

    @Override
    public String convertPayStatus() {
        return "";
    }

    /**
     * Reached through the debounced listener set by ClosedOrderActivity_ViewBinding. Only
     * iv_search is bound, so the lone case needs no break.
     */
    @OnClick(R.id.iv_search)
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.iv_search: {
                SearchClosedOrderActivity.start(this);
            }
        }
    }
}

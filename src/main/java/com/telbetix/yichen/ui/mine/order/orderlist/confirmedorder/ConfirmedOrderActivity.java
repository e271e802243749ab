/*
 * Confirmed-order list screen that plugs fixed values into the shared CommonOrderActivity: its
 * layout, a fresh CommonOrderAdapter, the status filter, the title and hint text, and a search
 * button that opens SearchConfirmedOrderActivity.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.confirmedorder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderAdapter;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderPresenter;

public class ConfirmedOrderActivity extends CommonOrderActivity<CommonOrderPresenter> {

    /**
     * Launches with a plain Intent carrying no extras, so the screen takes nothing from the
     * caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ConfirmedOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_order;
    }

    @Override
    public CommonOrderAdapter convertAdapter() {
        return new CommonOrderAdapter();
    }

    @Override
    public String convertStatus() {
        return "0,7";
    }

    @Override
    public String convertTitle() {
        return getString(R.string.confirmed_order);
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

    /**
     * Wired up by ConfirmedOrderActivity_ViewBinding, which routes only iv_search here, so the
     * switch has a single case.
     */
    @OnClick({R.id.iv_search})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                SearchConfirmedOrderActivity.start(this);
                break;
        }
    }
}

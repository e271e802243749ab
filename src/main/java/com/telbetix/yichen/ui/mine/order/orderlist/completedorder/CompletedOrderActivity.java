/*
 * Opens the completed-order list screen on top of CommonOrderActivity, which takes its
 * configuration from the overrides here: the layout, the status string "6", blank pay-status and
 * order-status-type strings, title and hint text, and a CommonOrderAdapter. Tapping the search
 * icon opens SearchCompletedOrderActivity, which returns the same status and hint values.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.completedorder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderAdapter;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderPresenter;

public class CompletedOrderActivity extends CommonOrderActivity<CommonOrderPresenter> {

    /**
     * Builds an Intent with no extras and no FLAG_ACTIVITY_NEW_TASK, so callers should pass an
     * Activity context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CompletedOrderActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_order;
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
    public String convertTitle() {
        return getString(R.string.completed_order);
    }

    /**
     * The hint uses the same string resource as the title.
     */
    @Override
    public String convertHint() {
        return getString(R.string.completed_order);
    }

    @Override
    public CommonOrderAdapter convertAdapter() {
        return new CommonOrderAdapter();
    }

    /**
     * CompletedOrderActivity_ViewBinding looks up iv_search and forwards its debounced clicks
     * here; the switch acts only on that id and ignores anything else.
     */
    @OnClick({R.id.iv_search})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                SearchCompletedOrderActivity.start(CompletedOrderActivity.this);
                break;
        }
    }
}

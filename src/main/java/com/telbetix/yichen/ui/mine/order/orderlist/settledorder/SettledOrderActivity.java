/*
 * Settled-order list screen built on the shared order activity, using the common order layout, the
 * settled-order title and hint, and SettledOrderAdapter for grouped rows. It passes the same
 * status, pay status and order status type as SearchSettledOrderActivity. A tap on a row container
 * opens the settlement details for that order. The search icon, wired by
 * SettledOrderActivity_ViewBinding, opens the search screen.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.settledorder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.SettlementOrderDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderPresenter;

public class SettledOrderActivity extends CommonOrderActivity<CommonOrderPresenter> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettledOrderActivity.class));
    }

    @Override
    protected void onOrderItemClick(View view, int position) {
        if (view.getId() == R.id.cl_container) {
            // The cast relies on the clicked position holding an inquiry-sheet child and not a
            // group header. Both the id and the order number are passed on to the details screen.
            OrderBean.InquirySheetVOListBean bean = (OrderBean.InquirySheetVOListBean) mAdapter.getChildData(position);
            SettlementOrderDetailsActivity.startSingle(this, bean.getId(), bean.getOrderNumber());
        }
    }

    @Override
    public SettledOrderAdapter convertAdapter() {
        return new SettledOrderAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_order;
    }

    @Override
    public String convertTitle() {
        return getString(R.string.settled_order);
    }

    @Override
    public String convertHint() {
        return getString(R.string.settled_order);
    }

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

    /**
     * SettledOrderActivity_ViewBinding routes iv_search clicks here through a debouncing listener.
     * The id check keeps any other view from starting the search.
     */
    @OnClick({R.id.iv_search})
    public void onViewClicked1(View view) {
        if (view.getId() == R.id.iv_search) {
            SearchSettledOrderActivity.start(this);
        }
    }
}

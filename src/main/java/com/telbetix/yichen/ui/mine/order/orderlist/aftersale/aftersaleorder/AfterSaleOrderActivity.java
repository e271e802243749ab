/*
 * Shows the after-sale order list by plugging after-sale settings into the shared
 * CommonOrderActivity screen: its title, search hint, status value and AfterSaleOrderAdapter. The
 * search icon opens SearchAfterSaleOrderActivity. A successful result for request code 1 marks the
 * current child row as commented and redraws it.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersaleorder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.searchaftersaleorder.SearchAfterSaleOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderPresenter;

public class AfterSaleOrderActivity extends CommonOrderActivity<CommonOrderPresenter> {

    public static void start(Context context) {
        Intent starter = new Intent(context, AfterSaleOrderActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the common order layout, which must contain iv_search because the click binding
        // looks that view up as required.
        return R.layout.activity_common_order;
    }

    @Override
    public String convertTitle() {
        return getString(R.string.after_sale_order);
    }

    @Override
    public String convertHint() {
        return getString(R.string.after_sale_order);
    }

    @Override
    public String convertStatus() {
        return Constants.getAfterSaleStatuss();
    }

    /**
     * The order-type and pay-status values are empty strings for this list; only the status value
     * from Constants is supplied.
     */
    @Override
    public String convertOrderStausType() {
        return "";
    }

    @Override
    public String convertPayStatus() {
        return "";
    }

    @Override
    public AfterSaleOrderAdapter convertAdapter() {
        return new AfterSaleOrderAdapter();
    }

    @OnClick({R.id.iv_search})
    public void onViewClicked1(View v) {
        if (v.getId() == R.id.iv_search) {
            SearchAfterSaleOrderActivity.start(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mCurrentPosition must point at a child InquirySheetVOListBean row or the cast below
        // fails. Setting isComments to "0" and notifying only that position redraws just that row.
        if (resultCode == RESULT_OK && requestCode == 1) {
            ((OrderBean.InquirySheetVOListBean) mAdapter.getChildData(mCurrentPosition)).setIsComments("0");
            mAdapter.notifyItemChanged(mCurrentPosition);
        }
    }
}

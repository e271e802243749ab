/*
 * Sets up the shared search-order screen for after-sale orders. It supplies its own adapter, a
 * hint string and the after-sale status value from Constants, and leaves the order-type and
 * pay-status values empty. It plugs into CommonSearchOrderActivity only through the overridden
 * convert methods.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.searchaftersaleorder;

import android.content.Context;
import android.content.Intent;

import com.telbetix.yichen.R;
import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder.CommonSearchOrderPresenter;

public class SearchAfterSaleOrderActivity extends CommonSearchOrderActivity<CommonSearchOrderPresenter> {

    /**
     * Puts no extras on the Intent, so the screen's whole setup comes from the overrides below.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SearchAfterSaleOrderActivity.class);
        context.startActivity(starter);
    }

    /**
     * Returns a new SearchAfterSaleOrderAdapter, whose child rows show after-sale status instead
     * of a price.
     */
    @Override
    public SearchAfterSaleOrderAdapter convertAdapter() {
        return new SearchAfterSaleOrderAdapter();
    }

    @Override
    public String convertHint() {
        return getString(R.string.after_sale_order);
    }

    /**
     * The status value is read from Constants and not hard-coded, unlike the sibling search
     * screens that return fixed codes.
     */
    @Override
    public String convertStatus() {
        return Constants.getAfterSaleStatuss();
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

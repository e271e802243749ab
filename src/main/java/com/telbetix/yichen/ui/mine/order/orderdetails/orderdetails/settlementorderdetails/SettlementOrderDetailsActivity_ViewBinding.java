/*
 * Connects SettlementOrderDetailsActivity to its layout. It looks up the customer-service icon,
 * stores it in the activity's field, and routes clicks on that icon and on the back button to
 * onViewClicked through debouncing listeners. unbind undoes this by clearing the field and both
 * listeners, and it may run only once.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class SettlementOrderDetailsActivity_ViewBinding implements Unbinder {
    private SettlementOrderDetailsActivity target;

    private View view7f08013e;
    private View view7f080144;

    public SettlementOrderDetailsActivity_ViewBinding(SettlementOrderDetailsActivity target) {
        // With no explicit root, views are searched from the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SettlementOrderDetailsActivity_ViewBinding(final SettlementOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the message names the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'mCustomerServiceIv' and method 'onViewClicked'");
        target.mCustomerServiceIv = Utils.castView(view, R.id.iv_customer_service, "field 'mCustomerServiceIv'", AppCompatImageView.class);
        view7f080144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f08013e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettlementOrderDetailsActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCustomerServiceIv = null;

        // The listeners are removed so the views no longer hold a reference to the activity.
        view7f080144.setOnClickListener(null);
        view7f080144 = null;
        view7f08013e.setOnClickListener(null);
        view7f08013e = null;
    }
}

/*
 * Binds OrderDetailsActivity's views. It looks up the customer-service icon and the refresh layout
 * into the activity's fields and routes clicks on the icon and on the back button to
 * onViewClicked. unbind reverses this once, nulling the fields and the click listeners, and a
 * second call throws.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    private View customerServiceIvView;
    private View backView;

    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing from the layout; the quoted text names the field and
        // method in the error message.
        view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'mCustomerServiceIv' and method 'onViewClicked'");
        target.mCustomerServiceIv = Utils.castView(view, R.id.iv_customer_service, "field 'mCustomerServiceIv'", AppCompatImageView.class);
        customerServiceIvView = view;
        // Debouncing drops a click that comes in before the previous one has been handled, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The back button is looked up only for its click listener and has no field in the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind call hit the exception above.
        this.target = null;

        target.mCustomerServiceIv = null;
        target.mRefreshLayout = null;

        customerServiceIvView.setOnClickListener(null);
        customerServiceIvView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}

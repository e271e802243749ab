/*
 * Wires StaySettlementOrderActivity to its layout: it looks up the tab layout and the pager into
 * the activity's fields, and attaches debouncing click listeners to the back, customer-service and
 * search views, all of which call onViewClicked. unbind undoes this and may run only once.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.staysettlementorder;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.telbetix.yichen.R;

/**
 * Function: 待结算 ViewBinding
 */
public class StaySettlementOrderActivity_ViewBinding implements Unbinder {

    private StaySettlementOrderActivity target;

    private View ivBackView;
    private View ivCustomerServiceView;
    private View ivSearchView;

    public StaySettlementOrderActivity_ViewBinding(StaySettlementOrderActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public StaySettlementOrderActivity_ViewBinding(final StaySettlementOrderActivity target, View source) {
        this.target = target;

        // The lookup fails with an exception if the view is missing or of another type; the string
        // names the field in that message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SegmentTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // Each clickable view is kept in a field so unbind can later remove its listener.
        ivBackView = view;
        // The debouncing listener ignores further clicks until its reset runs on the main thread,
        // so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_customer_service, "method 'onViewClicked'");
        ivCustomerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StaySettlementOrderActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of touching released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the released activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivCustomerServiceView.setOnClickListener(null);
        ivCustomerServiceView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}

/*
 * Connects InquiryDetailsActivity to its layout the way Butter Knife does. It finds the
 * customer-service icon and refresh layout, assigns them to the activity's fields, and sends
 * clicks on the icon and on the back button to onViewClicked. unbind() reverses all of this and
 * can run only once.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InquiryDetailsActivity_ViewBinding implements Unbinder {
    private InquiryDetailsActivity target;

    private View mCustomerServiceView;
    private View mBackView;

    @UiThread
    public InquiryDetailsActivity_ViewBinding(InquiryDetailsActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InquiryDetailsActivity_ViewBinding(final InquiryDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the given description if the view is missing. The text names both uses of the
        // view, the field and the click method.
        view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'mCustomerServiceIv' and method 'onViewClicked'");
        target.mCustomerServiceIv = Utils.castView(view, R.id.iv_customer_service, "field 'mCustomerServiceIv'", AppCompatImageView.class);
        mCustomerServiceView = view;
        // The debouncing listener drops a repeat click that arrives right after one already
        // handled, so onViewClicked is not called twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The back button is kept only for its click listener. No field in the activity receives
        // it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        mBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        InquiryDetailsActivity target = this.target;
        // A second unbind() call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mCustomerServiceIv = null;
        target.mRefreshLayout = null;

        // Detaching the listeners drops their references to the target activity.
        mCustomerServiceView.setOnClickListener(null);
        mCustomerServiceView = null;
        mBackView.setOnClickListener(null);
        mBackView = null;
    }
}

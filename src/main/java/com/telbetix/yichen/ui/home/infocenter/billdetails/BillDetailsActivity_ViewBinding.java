/*
 * Binds BillDetailsActivity's annotated fields to views found under a root view and attaches click
 * listeners that forward to the activity's handlers; unbind reverses this. The one-argument
 * constructor uses the window's decor view as the root, so the activity's layout must already be
 * set. Each lookup is required: a missing id or a view of the wrong type throws, and the field
 * name is given in the message. The three clickable views are also kept in fields so unbind can
 * detach their listeners. unbind may run once; a second call throws IllegalStateException.
 */
package com.telbetix.yichen.ui.home.infocenter.billdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.DrawableTextView;

public class BillDetailsActivity_ViewBinding implements Unbinder {
    private BillDetailsActivity target;

    private View view2131231038;
    private View view2131231701;
    private View view2131231757;

    @UiThread
    public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillDetailsActivity_ViewBinding(final BillDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusTv'", TextView.class);
        target.mPaymentMethodTv = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'mPaymentMethodTv'", TextView.class);
        target.mOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mOrderNumberTv'", TextView.class);
        target.mOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mOrderTimeTv'", TextView.class);
        // The iv_back view serves the ivBack field and two handlers, so a single lookup is cast to
        // ImageView and shared by all three.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack', method 'onBackClick', and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131231038 = view;
        // DebouncingOnClickListener collapses rapid repeat clicks across these listeners into one
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every back tap runs both handlers, in this order.
                target.onBackClick(p0);
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_name, "field 'mOrderNameTv' and method 'onViewClicked'");
        target.mOrderNameTv = Utils.castView(view, R.id.tv_order_name, "field 'mOrderNameTv'", DrawableTextView.class);
        view2131231701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName' and method 'onViewClicked'");
        target.tvProjectName = Utils.castView(view, R.id.tv_project_name, "field 'tvProjectName'", DrawableTextView.class);
        view2131231757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPaymentCycleTv = Utils.findRequiredViewAsType(source, R.id.tv_payment_cycle, "field 'mPaymentCycleTv'", AppCompatTextView.class);
        target.mCurrentPeriodTv = Utils.findRequiredViewAsType(source, R.id.tv_current_period, "field 'mCurrentPeriodTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled. The resets below still reach
        // the activity, while a repeat call sees null and throws.
        BillDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be released while the activity object
        // lives on.
        target.mPriceTv = null;
        target.mStatusTv = null;
        target.mPaymentMethodTv = null;
        target.mOrderNumberTv = null;
        target.mOrderTimeTv = null;
        target.ivBack = null;
        target.mOrderNameTv = null;
        target.tvProjectName = null;
        target.mPaymentCycleTv = null;
        target.mCurrentPeriodTv = null;

        // The listeners are removed because each anonymous listener holds the activity as target.
        view2131231038.setOnClickListener(null);
        view2131231038 = null;
        view2131231701.setOnClickListener(null);
        view2131231701 = null;
        view2131231757.setOnClickListener(null);
        view2131231757 = null;
    }
}

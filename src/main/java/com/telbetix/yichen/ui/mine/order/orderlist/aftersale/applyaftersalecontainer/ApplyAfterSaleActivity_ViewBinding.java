/*
 * Connects ApplyAfterSaleActivity to its layout by looking up each bound view by id, writing it
 * into the matching activity field, and attaching click listeners that all forward to
 * onViewClicked. The constructor does every lookup at once, so a missing or wrongly typed view
 * fails at bind time rather than on first use. The view7f fields keep the clickable views so
 * unbind can detach their listeners later. unbind also clears the activity fields and the target,
 * and may run only once.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.applyaftersalecontainer;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.ShadowLayout;

public class ApplyAfterSaleActivity_ViewBinding implements Unbinder {
    private ApplyAfterSaleActivity target;

    private View view7f0803f8;
    private View view7f08039c;
    private View view7f08013e;
    private View view7f080144;
    private View view7f080461;
    private View view7f080462;

    public ApplyAfterSaleActivity_ViewBinding(ApplyAfterSaleActivity target) {
        // Uses the window's decor view as the root, so every id is searched for in the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyAfterSaleActivity_ViewBinding(final ApplyAfterSaleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_previous_product, "field 'mPreviousProductTv' and method 'onViewClicked'");
        target.mPreviousProductTv = Utils.castView(view, R.id.tv_previous_product, "field 'mPreviousProductTv'", DrawableTextView.class);
        view7f0803f8 = view;
        // Each listener is ButterKnife's debouncing type, which drops a click that arrives while
        // an earlier click is still being debounced, before it can reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_last_product, "field 'mLastProductTv' and method 'onViewClicked'");
        target.mLastProductTv = Utils.castView(view, R.id.tv_last_product, "field 'mLastProductTv'", DrawableTextView.class);
        view7f08039c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBottomSl = Utils.findRequiredViewAsType(source, R.id.sl_bottom, "field 'mBottomSl'", ShadowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv' and method 'onViewClicked'");
        target.mSubmitTv = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTv'", AppCompatTextView.class);
        view7f080461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit1, "field 'mSubmitTv1' and method 'onViewClicked'");
        target.mSubmitTv1 = Utils.castView(view, R.id.tv_submit1, "field 'mSubmitTv1'", AppCompatTextView.class);
        view7f080462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_back and iv_customer_service have no activity field; only their listener is bound,
        // and the view is kept so unbind can remove it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f08013e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_customer_service, "method 'onViewClicked'");
        view7f080144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyAfterSaleActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its views.
        target.mViewPager = null;
        target.mPreviousProductTv = null;
        target.mLastProductTv = null;
        target.mBottomSl = null;
        target.mSubmitTv = null;
        target.mSubmitTv1 = null;

        // Removing each listener breaks the link from the view back to the activity, since every
        // listener captures target.
        view7f0803f8.setOnClickListener(null);
        view7f0803f8 = null;
        view7f08039c.setOnClickListener(null);
        view7f08039c = null;
        view7f080461.setOnClickListener(null);
        view7f080461 = null;
        view7f080462.setOnClickListener(null);
        view7f080462 = null;
        view7f08013e.setOnClickListener(null);
        view7f08013e = null;
        view7f080144.setOnClickListener(null);
        view7f080144 = null;
    }
}

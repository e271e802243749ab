/*
 * Binds MineFragment's views under a root view the caller supplies. Eight of them go into the
 * fragment's fields, and each id in CLICK_IDS gets one debouncing listener that calls the
 * fragment's onViewClicked. clickViews holds the listened views at the same index as their ids, so
 * unbind can detach each one. unbind nulls the fields, clears those listeners and throws if called
 * again.
 */
package com.telbetix.yichen.ui.mine.mine;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.DrawableTextView;

/**
 * Binder for MineFragment: its eight fields, and the 25 entries that all go to onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * iv_user, tv_login and tv_edit are also bound as fields, so each of them is looked up twice:
     * once as a typed field and once here as a click target.
     */
    private static final int[] CLICK_IDS = {R.id.iv_set_up, R.id.iv_user, R.id.tv_login, R.id.tv_account_permissions,
            R.id.tv_invoice_rise, R.id.tv_receiving_address, R.id.tv_my_bill, R.id.tv_my_order, R.id.tv_stay_settlement,
            R.id.tv_stay_receiving_goods, R.id.tv_valuation_rules, R.id.tv_my_product, R.id.tv_my_inquiry, R.id.tv_no_inquiry,
            R.id.tv_quotation, R.id.tv_quoted_price, R.id.tv_cancelled, R.id.tv_my_customer_service, R.id.tv_edit,
            R.id.tv_after_sale, R.id.tv_confirmed, R.id.tv_settled, R.id.tv_already_produced, R.id.tv_completed, R.id.tv_closed};

    private MineFragment target;

    /**
     * Sized from CLICK_IDS so that index i always holds the view found for CLICK_IDS[i].
     */
    private final View[] clickViews = new View[CLICK_IDS.length];

    /**
     * There is no window fallback as the activity bindings have; the caller must pass the
     * fragment's inflated root, and every id must exist under it.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mUserIv = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mUserIv'", RoundedImageView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mEditTv = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mEditTv'", DrawableTextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", AppCompatTextView.class);
        target.mLoginTv = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mLoginTv'", AppCompatTextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", AppCompatTextView.class);
        target.mTopCl = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'mTopCl'", ConstraintLayout.class);
        // Repeat taps in quick succession are dropped, so one double tap opens a screen once.
        for (int i = 0; i < CLICK_IDS.length; i++) {
            // A missing id throws from this lookup, so each of the 25 entries must be present in
            // the layout.
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mUserIv = null;
        target.mAppBarLayout = null;
        target.mEditTv = null;
        target.mNameTv = null;
        target.mLoginTv = null;
        target.mTitleTv = null;
        target.mTopCl = null;

        // Every slot was filled in the constructor, so each listener is removed before its slot is
        // cleared, and no view keeps the fragment reachable through its anonymous listener.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}

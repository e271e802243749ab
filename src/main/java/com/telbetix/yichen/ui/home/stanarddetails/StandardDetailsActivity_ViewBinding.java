/*
 * Connects StandardDetailsActivity's view fields to the views with matching ids, and routes clicks
 * on four views to onViewClicked. The constructor looks up each view in the given source, which is
 * the window's decor view when only the activity is passed. It fills the fields and keeps the
 * clickable views so that unbind can later remove their listeners. unbind clears the target, the
 * fields and the listeners, and a second call throws.
 */
package com.telbetix.yichen.ui.home.stanarddetails;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.MyScrollWebView;
import com.telbetix.yichen.widget.ShadowLayout;
import com.youth.banner.Banner;

public class StandardDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private StandardDetailsActivity target;

    /**
     * The four views with click listeners, kept only so unbind can detach them.
     */
    private View view2131231038;
    private View view2131231084;
    private View view2131231642;
    private View view2131231044;

    public StandardDetailsActivity_ViewBinding(StandardDetailsActivity target) {
        // Uses the whole window content as the search root for every id.
        this(target, target.getWindow().getDecorView());
    }

    public StandardDetailsActivity_ViewBinding(final StandardDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
        target.mCurrentPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'mCurrentPriceTv'", TextView.class);
        target.mOriginalPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mOriginalPriceTv'", TextView.class);
        target.mDealNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_deal_number, "field 'mDealNumberTv'", TextView.class);
        target.mStockNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_stock_number, "field 'mStockNumberTv'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.my_web_view, "field 'mWebView'", MyScrollWebView.class);
        // The join view is both a field and a click target, so it is looked up once and then cast
        // to TextView.
        view = Utils.findRequiredView(source, R.id.tv_join_inquiry_form, "field 'mJoinInquiryFormTv' and method 'onViewClicked'");
        target.mJoinInquiryFormTv = Utils.castView(view, R.id.tv_join_inquiry_form, "field 'mJoinInquiryFormTv'", TextView.class);
        view2131231642 = view;
        // Every listener forwards to the same onViewClicked, which branches on the clicked view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBottomFl = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'mBottomFl'", ShadowLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mShareIv' and method 'onViewClicked'");
        target.mShareIv = Utils.castView(view, R.id.iv_share, "field 'mShareIv'", AppCompatImageView.class);
        view2131231084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Back and customer service have no field; only their click listener is attached.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131231038 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_customer_service, "method 'onViewClicked'");
        view2131231044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StandardDetailsActivity target = this.target;
        // Fails fast on a second call instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
        target.mNameTv = null;
        target.mCurrentPriceTv = null;
        target.mOriginalPriceTv = null;
        target.mDealNumberTv = null;
        target.mStockNumberTv = null;
        target.mWebView = null;
        target.mJoinInquiryFormTv = null;
        target.mBottomFl = null;
        target.mShareIv = null;

        // Removing each listener stops later clicks from reaching the released activity.
        view2131231642.setOnClickListener(null);
        view2131231642 = null;
        view2131231084.setOnClickListener(null);
        view2131231084 = null;
        view2131231038.setOnClickListener(null);
        view2131231038 = null;
        view2131231044.setOnClickListener(null);
        view2131231044 = null;
    }
}

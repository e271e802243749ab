/*
 * Binds the views of NoInquiryFragment's bottom bars to its fields and routes five clickable views
 * to target.onViewClicked, on top of the shared bindings made by the superclass constructor. Each
 * lookup uses ButterKnife's required-view helpers, which throw when the id is absent from source.
 * The clickable views are kept in fields so that unbind can detach their listeners. unbind is
 * meant to run once, after which the fragment fields are null.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.noinquiry;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsFragment_ViewBinding;
import com.telbetix.yichen.widget.DrawableTextView;

public class NoInquiryFragment_ViewBinding extends CommonInquiryDetailsFragment_ViewBinding {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private NoInquiryFragment target;

    /**
     * Kept only so unbind can remove the click listeners; submit, remarks and delete have no
     * fragment field and are reached only through these.
     */
    private View tvGetPartsView;
    private View tvSelectAllView;
    private View tvSubmitInquiryView;
    private View tvRemarksView;
    private View tvDeleteView;

    public NoInquiryFragment_ViewBinding(final NoInquiryFragment target, View source) {
        // super runs first so the shared fields are bound before this class adds its own.
        super(target, source);

        this.target = target;

        target.mBottomRl = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mBottomRl'", RelativeLayout.class);
        target.mBottomEditRl = Utils.findRequiredViewAsType(source, R.id.rl_bottom_edit, "field 'mBottomEditRl'", RelativeLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_get_parts, "field 'mGetPartsTv' and method 'onViewClicked'");
        target.mGetPartsTv = Utils.castView(view, R.id.tv_get_parts, "field 'mGetPartsTv'", AppCompatTextView.class);
        tvGetPartsView = view;
        // DebouncingOnClickListener drops a click that arrives before clicks are enabled again on
        // the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mSelectAllTv' and method 'onViewClicked'");
        target.mSelectAllTv = Utils.castView(view, R.id.tv_select_all, "field 'mSelectAllTv'", DrawableTextView.class);
        tvSelectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mProductNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_product_number, "field 'mProductNumberTv'", AppCompatTextView.class);

        // This view is bound only for its click, with no fragment field.
        view = Utils.findRequiredView(source, R.id.tv_submit_inquiry, "method 'onViewClicked'");
        tvSubmitInquiryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_remarks, "method 'onViewClicked'");
        tvRemarksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NoInquiryFragment target = this.target;
        // A second unbind fails fast instead of running on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomRl = null;
        target.mBottomEditRl = null;
        target.mGetPartsTv = null;
        target.mSelectAllTv = null;
        target.mProductNumberTv = null;

        // Each listener is removed because the anonymous listeners hold a reference to the
        // fragment.
        tvGetPartsView.setOnClickListener(null);
        this.tvGetPartsView = null;
        tvSelectAllView.setOnClickListener(null);
        this.tvSelectAllView = null;
        tvSubmitInquiryView.setOnClickListener(null);
        this.tvSubmitInquiryView = null;
        tvRemarksView.setOnClickListener(null);
        this.tvRemarksView = null;
        tvDeleteView.setOnClickListener(null);
        this.tvDeleteView = null;

        // The superclass is unbound last, after this class has cleared its own fields.
        super.unbind();
    }
}

/*
 * ButterKnife view binding for InquiryFragment. The constructor looks up each view by id and
 * assigns the fragment's fields. It also routes clicks from eight views to the fragment's single
 * onViewClicked, which switches on the view id. unbind undoes both steps and may run only once per
 * binding.
 */
package com.telbetix.yichen.ui.inquiry.inquiry.inquiry;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.ShadowLayout;

/**
 * Keeps the target and every clicked view, so unbind can detach the listeners later.
 */
public class InquiryFragment_ViewBinding implements Unbinder {

    private InquiryFragment target;
    private View tvTitleView;
    private View tvReturnView;
    private View tvSelectAllView;
    private View ivAddView;
    private View ivCustomerServiceView;
    private View ivSearchView;
    private View tvDeleteView;
    private View tvCopyView;

    /**
     * findRequiredView throws if the id is missing from the layout, and castView throws if the
     * view has another type. The description string names the field or method in that error.
     */
    public InquiryFragment_ViewBinding(final InquiryFragment target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTitleTv' and method 'onViewClicked'");
        target.mTitleTv = Utils.castView(view, R.id.tv_title, "field 'mTitleTv'", AppCompatTextView.class);
        tvTitleView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so the
        // fragment sees one click per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_return, "field 'mReturnTv' and method 'onViewClicked'");
        target.mReturnTv = Utils.castView(view, R.id.tv_return, "field 'mReturnTv'", AppCompatTextView.class);
        tvReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The bottom bar and the selected-count text are looked up but get no click listener.
        target.mBottomSl = Utils.findRequiredViewAsType(source, R.id.sl_bottom, "field 'mBottomSl'", ShadowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mSelectAllTv' and method 'onViewClicked'");
        target.mSelectAllTv = Utils.castView(view, R.id.tv_select_all, "field 'mSelectAllTv'", DrawableTextView.class);
        tvSelectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSelectNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'mSelectNumberTv'", TextView.class);
        // The add, customer-service, search, delete and copy views have no field on the fragment.
        // Only their click listeners are bound, and the views are kept here for unbind.
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_customer_service, "method 'onViewClicked'");
        ivCustomerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        InquiryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitleTv = null;
        target.mReturnTv = null;
        target.mBottomSl = null;
        target.mSelectAllTv = null;
        target.mSelectNumberTv = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        tvReturnView.setOnClickListener(null);
        tvReturnView = null;
        tvSelectAllView.setOnClickListener(null);
        tvSelectAllView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        ivCustomerServiceView.setOnClickListener(null);
        ivCustomerServiceView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
    }
}

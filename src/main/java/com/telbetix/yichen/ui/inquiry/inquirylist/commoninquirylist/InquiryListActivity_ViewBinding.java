/*
 * Binds the activity's view fields and click handlers to views found under a root view, and undoes
 * this in unbind. The fields mBottomSl, mSelectAllTv and mSelectNumberTv are set on the target.
 * Each clickable view forwards its clicks to onViewClicked and is kept in a field, so unbind can
 * remove its listener. Unbind works once; a second call throws IllegalStateException.
 */
package com.telbetix.yichen.ui.inquiry.inquirylist.commoninquirylist;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.ShadowLayout;

public class InquiryListActivity_ViewBinding implements Unbinder {
    private InquiryListActivity target;

    private View viewSelectAll;
    private View viewBack;
    private View viewCustomerService;
    private View viewSearch;

    public InquiryListActivity_ViewBinding(InquiryListActivity target) {
        // With no root given, ids are looked up in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public InquiryListActivity_ViewBinding(final InquiryListActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type throws, and the quoted text names the member in
        // that error.
        target.mBottomSl = Utils.findRequiredViewAsType(source, R.id.sl_bottom, "field 'mBottomSl'", ShadowLayout.class);
        // The select-all view is both a field and a click target, so the one view found here is
        // cast into the field and gets a listener.
        view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mSelectAllTv' and method 'onViewClicked'");
        target.mSelectAllTv = Utils.castView(view, R.id.tv_select_all, "field 'mSelectAllTv'", DrawableTextView.class);
        viewSelectAll = view;
        // The debouncing listener drops a click that arrives right after another, so fast taps
        // reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mSelectNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'mSelectNumberTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_customer_service, "method 'onViewClicked'");
        viewCustomerService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        InquiryListActivity target = this.target;
        // Unbinding twice is an error, caught through the cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind call fails the check above.
        this.target = null;

        target.mBottomSl = null;
        target.mSelectAllTv = null;
        target.mSelectNumberTv = null;

        // Removing each listener drops the anonymous classes' references to the target activity.
        viewSelectAll.setOnClickListener(null);
        viewSelectAll = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCustomerService.setOnClickListener(null);
        viewCustomerService = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}

/*
 * Connects the dialog's fields and click handler to views in its inflated layout, and releases
 * them again. The constructor looks up the title and name views by id. It routes clicks on the
 * container, cancel and confirm views to the dialog's onViewClicked through debouncing listeners.
 * unbind undoes all of this and may run only once per binding.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.alterinquiryformgroup;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

/**
 * 修改询价单组弹框
 */
public class AlterInquiryFormGroupDialog_ViewBinding implements Unbinder {
    private AlterInquiryFormGroupDialog target;

    private View flContainerView;
    private View tvCancelView;
    private View tvConfirmView;

    public AlterInquiryFormGroupDialog_ViewBinding(AlterInquiryFormGroupDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", AppCompatTextView.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", AppCompatEditText.class);

        // All three views share one handler, which then switches on the view id.
        View view;
        view = Utils.findRequiredView(source, R.id.fl_container, "method 'onViewClicked'");
        flContainerView = view;
        // The debouncing listener drops repeat taps until the current click has been handled, so a
        // quick double tap on confirm does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AlterInquiryFormGroupDialog target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mNameEt = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // point back to the dialog.
        flContainerView.setOnClickListener(null);
        flContainerView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}

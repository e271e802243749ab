/*
 * Binds the expired-form fragment's two time views and its re-inquiry button, on top of the
 * bindings made by the common details fragment's binding class, and clears them in reverse order.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.beoverdue;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsFragment_ViewBinding;

public class BeOverdueFragment_ViewBinding extends CommonInquiryDetailsFragment_ViewBinding {
    private BeOverdueFragment target;

    private View tvReInquiryView;

    public BeOverdueFragment_ViewBinding(BeOverdueFragment target, View source) {
        // super binds the inherited views first; this class then adds only the fields the subclass
        // declares.
        super(target, source);
        this.target = target;

        target.mOfferTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_offer_time, "field 'mOfferTimeTv'", AppCompatTextView.class);
        target.mInquiryTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_time, "field 'mInquiryTimeTv'", AppCompatTextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_re_inquiry, "method 'onViewClicked'");
        tvReInquiryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BeOverdueFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws rather than releasing the views
        // twice.
        this.target = null;

        target.mOfferTimeTv = null;
        target.mInquiryTimeTv = null;

        tvReInquiryView.setOnClickListener(null);
        tvReInquiryView = null;

        // The parent's unbind runs last, after this class has released its own views.
        super.unbind();
    }
}

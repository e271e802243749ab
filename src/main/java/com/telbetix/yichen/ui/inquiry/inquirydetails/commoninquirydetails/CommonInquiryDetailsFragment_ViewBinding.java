/*
 * Looks up recycler_view in the source view and assigns it to the target's mRecyclerView. unbind
 * clears that field and drops the target, so a second unbind throws IllegalStateException.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class CommonInquiryDetailsFragment_ViewBinding implements Unbinder {

    private CommonInquiryDetailsFragment target;

    public CommonInquiryDetailsFragment_ViewBinding(CommonInquiryDetailsFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommonInquiryDetailsFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }

}

/*
 * Wires an InquiryFormGroupInfoDialog to its layout. The constructor fills the name, content and
 * member-count fields with required, type-checked lookups and routes clicks on iv_close and
 * sv_content to onViewClicked through debouncing listeners. Those two views are kept in fields so
 * unbind can remove their listeners; unbind also nulls the dialog's three view fields.
 */
package com.telbetix.yichen.ui.common;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.DrawableTextView;

public class InquiryFormGroupInfoDialog_ViewBinding implements Unbinder {
    private InquiryFormGroupInfoDialog target;

    private View view2131231042;
    private View view2131231392;

    public InquiryFormGroupInfoDialog_ViewBinding(final InquiryFormGroupInfoDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has a different class, naming the
        // field in the message.
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", AppCompatTextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", AppCompatTextView.class);
        target.mPersonNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'mPersonNumberTv'", DrawableTextView.class);
        // iv_close and sv_content are click targets only and get no field in the dialog.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view2131231042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sv_content, "method 'onViewClicked'");
        view2131231392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InquiryFormGroupInfoDialog target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTv = null;
        target.mContentTv = null;
        target.mPersonNumberTv = null;

        view2131231042.setOnClickListener(null);
        view2131231042 = null;
        view2131231392.setOnClickListener(null);
        view2131231392 = null;
    }
}

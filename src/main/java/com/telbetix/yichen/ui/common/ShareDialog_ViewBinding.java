/*
 * Wires a ShareDialog to its layout. The constructor binds the copy-link row to mLinkTv and routes
 * clicks on it and on the WeChat, QQ and cancel views to onViewClicked through debouncing
 * listeners. All four clicked views are kept in fields so unbind can remove their listeners before
 * it nulls mLinkTv.
 */
package com.telbetix.yichen.ui.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.DrawableTextView;

public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;

    private View view2131231652;
    private View view2131231900;
    private View view2131231762;
    private View view2131231525;

    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        View view;
        // Only the link row becomes a field, because initialize needs it to hide the row. A
        // missing id, or a view that is not a DrawableTextView, throws.
        view = Utils.findRequiredView(source, R.id.tv_link, "field 'mLinkTv' and method 'onViewClicked'");
        target.mLinkTv = Utils.castView(view, R.id.tv_link, "field 'mLinkTv'", DrawableTextView.class);
        view2131231652 = view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // released, so one press starts one share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
        view2131231900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onViewClicked'");
        view2131231762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view2131231525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareDialog target = this.target;
        // A second unbind throws because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinkTv = null;

        view2131231652.setOnClickListener(null);
        view2131231652 = null;
        view2131231900.setOnClickListener(null);
        view2131231900 = null;
        view2131231762.setOnClickListener(null);
        view2131231762 = null;
        view2131231525.setOnClickListener(null);
        view2131231525 = null;
    }
}

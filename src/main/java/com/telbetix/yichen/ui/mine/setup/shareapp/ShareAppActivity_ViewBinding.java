/*
 * Binds ShareAppActivity's views and clicks. The constructor fills the QR image and container
 * fields and routes the back, WeChat and QQ views to onViewClicked; unbind later releases all of
 * them. Each lookup fails at once with an exception that quotes the given description if the id is
 * missing or the view has the wrong type.
 */
package com.telbetix.yichen.ui.mine.setup.shareapp;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.softgarden.baselibrary.widget.SquareImageView;

public class ShareAppActivity_ViewBinding implements Unbinder {
    private ShareAppActivity target;

    public ShareAppActivity_ViewBinding(ShareAppActivity target) {
        // With no explicit root, views are looked up in the window's decor view, which covers the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
        this.target = target;

        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", SquareImageView.class);
        target.mContainerCl = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mContainerCl'", ConstraintLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // The debouncing listener ignores a click that arrives right after another one, so a quick
        // double tap triggers a single action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
        viewTvWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onViewClicked'");
        viewTvQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareAppActivity target = this.target;
        // A second unbind fails here instead of passing silently, because target is cleared just
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCode = null;
        target.mContainerCl = null;

        // Detaching the listeners drops their references to the activity after its fields are
        // nulled.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvWechat.setOnClickListener(null);
        viewTvWechat = null;
        viewTvQq.setOnClickListener(null);
        viewTvQq = null;
    }

    /**
     * These views are kept only so that unbind can detach the listeners set in the constructor.
     */
    private View viewIvBack;
    private View viewTvWechat;
    private View viewTvQq;
}

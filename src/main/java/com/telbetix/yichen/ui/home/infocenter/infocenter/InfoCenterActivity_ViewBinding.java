/*
 * Finds the required iv_back view under the root and forwards its debounced clicks to onBackClick;
 * no activity fields are assigned. unbind detaches the listener and may run once; a second call
 * throws IllegalStateException.
 */
package com.telbetix.yichen.ui.home.infocenter.infocenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class InfoCenterActivity_ViewBinding implements Unbinder {
    private InfoCenterActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View view2131231038;

    @UiThread
    public InfoCenterActivity_ViewBinding(InfoCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoCenterActivity_ViewBinding(final InfoCenterActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        view2131231038 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131231038.setOnClickListener(null);
        view2131231038 = null;
    }
}

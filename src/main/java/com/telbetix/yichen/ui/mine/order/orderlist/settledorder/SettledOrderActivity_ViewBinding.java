/*
 * Wires SettledOrderActivity's search icon to onViewClicked1 after the parent binding has done its
 * own work, and undoes this in unbind. The one-argument constructor binds against the window's
 * decor view, so the content view must already be set. findRequiredView throws if iv_search is
 * absent from the layout.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.settledorder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderActivity_ViewBinding;

public class SettledOrderActivity_ViewBinding extends CommonOrderActivity_ViewBinding {
    private SettledOrderActivity target;
    private View ivSearchView;

    public SettledOrderActivity_ViewBinding(SettledOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettledOrderActivity_ViewBinding(final SettledOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked1'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call throws, because target is cleared the first time. The search
        // listener is removed before super.unbind releases the parent's bindings.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        this.ivSearchView.setOnClickListener(null);
        this.ivSearchView = null;

        super.unbind();
    }
}

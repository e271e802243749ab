/*
 * Connects AfterSaleOrderActivity's search icon to onViewClicked1 through a debouncing click
 * listener, on top of the bindings made by CommonOrderActivity_ViewBinding. unbind must be called
 * once: it clears this level's listener and references first, then the parent's, and a second call
 * throws.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersaleorder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderActivity_ViewBinding;

public class AfterSaleOrderActivity_ViewBinding extends CommonOrderActivity_ViewBinding {

    private AfterSaleOrderActivity target;

    private View ivSearchView;

    public AfterSaleOrderActivity_ViewBinding(AfterSaleOrderActivity target) {
        // Uses the window's decor view as the root when looking up bound views.
        this(target, target.getWindow().getDecorView());
    }

    public AfterSaleOrderActivity_ViewBinding(final AfterSaleOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails if iv_search is absent from the layout, and its message names the
        // method being bound.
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
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing the listener drops its reference to the activity before the parent unbinds.
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;

        super.unbind();
    }
}

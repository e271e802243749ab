/*
 * Binds the iv_search click of AlreadyProducedOrderActivity on top of the bindings made by
 * CommonOrderActivity_ViewBinding, in ButterKnife's generated form. The constructor finds the view
 * under the given root and sends debounced clicks to onViewClicked1. unbind clears this class's
 * listener first and then calls the parent's unbind, and it may run only once.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.alreadyproducedorder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderActivity_ViewBinding;

public class AlreadyProducedOrderActivity_ViewBinding extends CommonOrderActivity_ViewBinding {

    private AlreadyProducedOrderActivity target;

    private View searchView;

    public AlreadyProducedOrderActivity_ViewBinding(AlreadyProducedOrderActivity target) {
        // With no explicit root, the window's decor view is used for view lookup.
        this(target, target.getWindow().getDecorView());
    }

    public AlreadyProducedOrderActivity_ViewBinding(final AlreadyProducedOrderActivity target, View source) {
        super(target, source);

        this.target = target;


        // Throws if iv_search is missing from the layout; the text names the bound method in that
        // error.
        searchView = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked1'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked1(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AlreadyProducedOrderActivity target = this.target;
        // A second unbind finds target already null and fails at once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;


        // Removing the listener drops the anonymous class's reference to the activity.
        searchView.setOnClickListener(null);
        searchView = null;

        super.unbind();
    }
}

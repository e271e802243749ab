/*
 * Wires the iv_search click of ClosedOrderActivity in ButterKnife's generated form, layered over
 * CommonOrderActivity_ViewBinding. Construction binds the parent's views first and then this view,
 * and unbind releases them in reverse order. A second unbind call throws.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.closedorder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderActivity_ViewBinding;

public class ClosedOrderActivity_ViewBinding extends CommonOrderActivity_ViewBinding {

    private ClosedOrderActivity target;

    private View searchView;

    public ClosedOrderActivity_ViewBinding(ClosedOrderActivity target) {
        // Uses the window's decor view as the root for the view lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ClosedOrderActivity_ViewBinding(final ClosedOrderActivity target, View source) {
        super(target, source);

        this.target = target;


        // Fails with an exception if the layout lacks iv_search; the text names onViewClicked1 in
        // that message.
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
        ClosedOrderActivity target = this.target;
        // Guards against a double unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;


        // Clearing the listener drops the anonymous class's reference to the activity before the
        // parent unbinds.
        searchView.setOnClickListener(null);
        searchView = null;

        super.unbind();
    }
}

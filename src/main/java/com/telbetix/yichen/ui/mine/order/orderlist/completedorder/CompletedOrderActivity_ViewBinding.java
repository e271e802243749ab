/*
 * Connects CompletedOrderActivity to its views by extending the base binding. The constructor lets
 * the base bind first, then requires an iv_search view and routes its clicks to onViewClicked1.
 * unbind clears its own listener and references before delegating to the base.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.completedorder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderActivity_ViewBinding;

public class CompletedOrderActivity_ViewBinding extends CommonOrderActivity_ViewBinding {
    private CompletedOrderActivity target;

    private View ivSearchView;

    public CompletedOrderActivity_ViewBinding(CompletedOrderActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CompletedOrderActivity_ViewBinding(final CompletedOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView fails if iv_search is missing, and the text names the bound method for
        // that error.
        ivSearchView = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked1'");
        ivSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        ivSearchView.setOnClickListener(null);
        ivSearchView = null;

        super.unbind();
    }
}

/*
 * Binds the recycler_view view of a CommonOrderDetailsFragment into mRecyclerView and clears it
 * again on unbind; a second unbind throws IllegalStateException because the target is already
 * null.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

/**
 * 通用订单详情
 */
public class CommonOrderDetailsFragment_ViewBinding implements Unbinder {
    private CommonOrderDetailsFragment target;

    public CommonOrderDetailsFragment_ViewBinding(CommonOrderDetailsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the layout has no recycler_view or it is not a
        // RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommonOrderDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}

/*
 * Butter Knife binding for the fragment. The constructor looks up the recycler view by id in the
 * inflated view and fails if it is absent. unbind clears that field, and a second unbind throws
 * because the target is already cleared.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.searchordercenter.searchsettlementstatus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class SearchSettlementStatusFragment_ViewBinding implements Unbinder {
    private SearchSettlementStatusFragment target;

    @UiThread
    public SearchSettlementStatusFragment_ViewBinding(SearchSettlementStatusFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchSettlementStatusFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}

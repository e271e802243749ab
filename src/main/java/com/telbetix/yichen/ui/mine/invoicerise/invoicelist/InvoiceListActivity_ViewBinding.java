/*
 * Butter Knife binding for InvoiceListActivity and its subclasses. The one-argument constructor
 * binds against the window's decor view. The other looks up the title, select hint and list,
 * storing them in the activity's fields, and wires the back and add buttons to onViewClicked. Each
 * required lookup fails if its view is absent from the layout. unbind() clears the fields and
 * detaches both click listeners, so the views no longer hold the activity. A second call throws.
 */
package com.telbetix.yichen.ui.mine.invoicerise.invoicelist;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

/**
 * Binds the title, select hint, list and the back and add buttons of InvoiceListActivity and its
 * subclasses.
 */
public class InvoiceListActivity_ViewBinding implements Unbinder {
    private InvoiceListActivity target;

    /**
     * The clickable views are kept so unbind() can remove their listeners.
     */
    private View backView;
    private View addInvoiceView;

    public InvoiceListActivity_ViewBinding(InvoiceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceListActivity_ViewBinding(final InvoiceListActivity target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", AppCompatTextView.class);
        target.mSelectHintTv = Utils.findRequiredViewAsType(source, R.id.tv_select_hint, "field 'mSelectHintTv'", AppCompatTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // DebouncingOnClickListener collapses rapid repeat taps into one call of onViewClicked.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        addInvoiceView = Utils.findRequiredView(source, R.id.tv_add_invoice, "method 'onViewClicked'");
        addInvoiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceListActivity target = this.target;
        // A second unbind() fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mSelectHintTv = null;
        target.mRecyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
        addInvoiceView.setOnClickListener(null);
        addInvoiceView = null;
    }
}

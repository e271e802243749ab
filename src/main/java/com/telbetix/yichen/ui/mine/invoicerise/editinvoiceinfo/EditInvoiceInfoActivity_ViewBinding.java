/*
 * Binds EditInvoiceInfoActivity's delete button on top of the form bindings done by
 * OperateInvoiceInfoActivity_ViewBinding. The constructor lets the parent bind first, then
 * attaches a DebouncingOnClickListener to tv_delete that calls onDeleteClick. unbind clears this
 * class's own state before delegating to the parent.
 */
package com.telbetix.yichen.ui.mine.invoicerise.editinvoiceinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.invoicerise.operateinvoiceinfo.OperateInvoiceInfoActivity_ViewBinding;

public class EditInvoiceInfoActivity_ViewBinding extends OperateInvoiceInfoActivity_ViewBinding {

    private EditInvoiceInfoActivity target;

    private View tvDeleteView;

    public EditInvoiceInfoActivity_ViewBinding(EditInvoiceInfoActivity target) {
        // Uses the window's decor view as the search root, so the whole activity layout is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    public EditInvoiceInfoActivity_ViewBinding(final EditInvoiceInfoActivity target, View source) {
        super(target, source);

        this.target = target;
        // findRequiredView fails if the layout has no tv_delete, using the given description in
        // its message.
        tvDeleteView = Utils.findRequiredView(source, R.id.tv_delete, "method 'onDeleteClick'");
        tvDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;

        super.unbind();
    }

}

/*
 * Connects InvoiceDetailsActivity's five @BindView text fields and its back button to views in the
 * layout, and undoes that in unbind. Each field is looked up by id and checked as
 * AppCompatTextView. The back button gets a DebouncingOnClickListener that calls onBackClick.
 * unbind nulls the fields and detaches the listener.
 */
package com.telbetix.yichen.ui.mine.invoicerise.invoicedetails;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class InvoiceDetailsActivity_ViewBinding implements Unbinder {

    private InvoiceDetailsActivity target;

    private View ivBackView;

    public InvoiceDetailsActivity_ViewBinding(InvoiceDetailsActivity target) {
        // Searches from the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceDetailsActivity_ViewBinding(final InvoiceDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not an
        // AppCompatTextView, and names the field in its message.
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", AppCompatTextView.class);
        target.mTaxNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_tax_number, "field 'mTaxNumberTv'", AppCompatTextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressTv'", AppCompatTextView.class);
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneTv'", AppCompatTextView.class);
        target.mBankAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'mBankAccountTv'", AppCompatTextView.class);
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the activity's views can still be
        // nulled. A second call throws.
        InvoiceDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTv = null;
        target.mTaxNumberTv = null;
        target.mAddressTv = null;
        target.mPhoneTv = null;
        target.mBankAccountTv = null;

        // Detaching the listener drops its reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}

/*
 * Finds the invoice form's views under a root view and stores them in OperateInvoiceInfoActivity's
 * fields. It also attaches debouncing listeners so that taps on the type, back and save views
 * reach the activity's onViewClicked. The two-argument constructor does all the work, and the
 * one-argument form supplies the activity window's decor view as the root. unbind reverses every
 * step once: it nulls the fields and detaches the three listeners. A second call throws.
 */
package com.telbetix.yichen.ui.mine.invoicerise.operateinvoiceinfo;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.DrawableCheckBox;

/**
 * Binds the shared invoice form; the delete view's click is bound by EditInvoiceInfoActivity's
 * binding.
 */
public class OperateInvoiceInfoActivity_ViewBinding implements Unbinder {
    private OperateInvoiceInfoActivity target;

    /**
     * The three views that get listeners are kept here so unbind can detach them; every other view
     * is reachable only through the target's fields.
     */
    private View backView;
    private View typeView;
    private View saveView;

    public OperateInvoiceInfoActivity_ViewBinding(OperateInvoiceInfoActivity target) {
        // Every lookup below is required and throws if the view is absent, so the activity's
        // layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public OperateInvoiceInfoActivity_ViewBinding(final OperateInvoiceInfoActivity target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", AppCompatTextView.class);
        target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mDeleteTv'", AppCompatTextView.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", EditText.class);
        target.mTaxNumberEt = Utils.findRequiredViewAsType(source, R.id.et_tax_number, "field 'mTaxNumberEt'", EditText.class);
        target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mAddressEt'", EditText.class);
        target.mTelephoneEt = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'mTelephoneEt'", EditText.class);
        target.mBankAccountEt = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'mBankAccountEt'", EditText.class);
        // tv_type is both a field and a click target, so it is looked up once, cast for the field,
        // and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTypeTv' and method 'onViewClicked'");
        target.mTypeTv = Utils.castView(view, R.id.tv_type, "field 'mTypeTv'", AppCompatTextView.class);
        typeView = view;
        // DebouncingOnClickListener drops a tap that follows too closely on one it has just passed
        // on, so a fast double tap opens the type choice once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSetUpDefaultCb = Utils.findRequiredViewAsType(source, R.id.cb_set_up_default, "field 'mSetUpDefaultCb'", DrawableCheckBox.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The delete view is bound as a field only and gets no listener here.
        saveView = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OperateInvoiceInfoActivity target = this.target;
        // target is nulled on the first call, so this null check is what turns a second unbind
        // into an error instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mDeleteTv = null;
        target.mNameEt = null;
        target.mTaxNumberEt = null;
        target.mAddressEt = null;
        target.mTelephoneEt = null;
        target.mBankAccountEt = null;
        target.mTypeTv = null;
        target.mSetUpDefaultCb = null;

        // The listener is cleared before the reference is dropped because the anonymous listener
        // captures the activity, and the view would otherwise keep that activity reachable.
        typeView.setOnClickListener(null);
        typeView = null;
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}

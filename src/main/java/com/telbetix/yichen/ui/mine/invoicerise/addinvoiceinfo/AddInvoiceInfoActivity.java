/*
 * Collects a new invoice header through the form inherited from OperateInvoiceInfoActivity and
 * passes it to AddInvoiceInfoPresenter. start opens the screen for a result, and save reads the
 * form into one addInvoiceInfo call. The presenter then calls back either addInvoiceInfoSuccess,
 * which returns RESULT_OK and closes the screen, or addInvoiceInfoFailed, which leaves the form
 * open.
 */
package com.telbetix.yichen.ui.mine.invoicerise.addinvoiceinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.invoicerise.operateinvoiceinfo.OperateInvoiceInfoActivity;
import com.softgarden.baselibrary.utils.ToastUtil;

public class AddInvoiceInfoActivity extends OperateInvoiceInfoActivity<AddInvoiceInfoPresenter>
        implements AddInvoiceInfoContract.Display {

    /**
     * Opened for a result so the caller learns, through requestCode and RESULT_OK, that a header
     * was added.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddInvoiceInfoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initialize() {
        super.initialize();

        mTitleTv.setText(getString(R.string.add_invoice_info));
        // Hidden because no saved record exists yet to delete.
        mDeleteTv.setVisibility(View.GONE);
    }

    @Override
    public void save() {
        // Field text is sent as entered, without trimming. The default flag becomes "Y" when the
        // box is ticked and "N" otherwise. mInvoiceTypeBean must already hold a selection, because
        // its getDictValue is called unconditionally.
        getPresenter().addInvoiceInfo(mNameEt.getText().toString(),
                mTaxNumberEt.getText().toString(),
                mAddressEt.getText().toString(),
                mTelephoneEt.getText().toString(),
                mBankAccountEt.getText().toString(),
                mInvoiceTypeBean.getDictValue(),
                mSetUpDefaultCb.isChecked() ? "Y" : "N");
    }

    @Override
    public void addInvoiceInfoSuccess() {
        // RESULT_OK is set before finish so the caller receives it when this screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void addInvoiceInfoFailed(String code, String message) {
        ToastUtil.s(message);
    }

}

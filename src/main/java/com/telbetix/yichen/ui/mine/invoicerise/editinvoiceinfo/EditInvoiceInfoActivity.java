/*
 * Edits or deletes an existing invoice header using the form shared through
 * OperateInvoiceInfoActivity. The caller supplies an InvoiceBean under "obj", and initialize
 * copies it into the form and seeds mInvoiceTypeBean. save sends the edited values together with
 * that bean to EditInvoiceInfoPresenter. The delete button asks for confirmation before calling
 * deleteInvoiceInfo with the bean's id. Both success callbacks set RESULT_OK and finish, while
 * both failure callbacks keep the screen open.
 */
package com.telbetix.yichen.ui.mine.invoicerise.editinvoiceinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.DictParcelableBean;
import com.telbetix.yichen.bean.mine.InvoiceBean;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.mine.invoicerise.operateinvoiceinfo.OperateInvoiceInfoActivity;
import com.softgarden.baselibrary.utils.ToastUtil;

public class EditInvoiceInfoActivity extends OperateInvoiceInfoActivity<EditInvoiceInfoPresenter>
        implements EditInvoiceInfoContract.Display {

    /**
     * The bean travels as a Parcelable extra under "obj", the same key initialize reads back.
     */
    public static void start(Activity activity, InvoiceBean invoiceBean, int requestCode) {
        Intent intent = new Intent(activity, EditInvoiceInfoActivity.class);
        intent.putExtra("obj", invoiceBean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Holds the record being edited; its id is used by both save and delete.
     */
    private InvoiceBean mBean;

    @Override
    protected void initialize() {
        super.initialize();

        // initialize assumes start supplied the bean, since every following line dereferences it.
        mBean = getIntent().getParcelableExtra("obj");
        // Seeds the selected type from the record's name and its numeric type turned into a
        // string, so type 2 becomes "2". save then resends the stored type unless mInvoiceTypeBean
        // is replaced first.
        mInvoiceTypeBean = new DictParcelableBean(mBean.getTypeName(), String.valueOf(mBean.getType()));

        mTitleTv.setText(getString(R.string.edit_invoice_info));
        mDeleteTv.setVisibility(View.VISIBLE);

        mNameEt.setText(mBean.getBusinessName());
        mTaxNumberEt.setText(mBean.getTaxNumber());
        mAddressEt.setText(mBean.getAddress());
        mTelephoneEt.setText(mBean.getPhone());
        mBankAccountEt.setText(mBean.getBankAccount());
        mTypeTv.setText(mBean.getTypeName());
        // The box is checked when the stored flag ends with "Y", matching the "Y"/"N" values that
        // save writes.
        mSetUpDefaultCb.setChecked(mBean.getIsDefault().endsWith("Y") ? true : false);
    }

    @Override
    public void save() {
        getPresenter().editInvoiceInfo(mBean, mNameEt.getText().toString(),
                mTaxNumberEt.getText().toString(),
                mAddressEt.getText().toString(),
                mTelephoneEt.getText().toString(),
                mBankAccountEt.getText().toString(),
                mInvoiceTypeBean.getDictValue(),
                mSetUpDefaultCb.isChecked() ? "Y" : "N");
    }

    @OnClick(R.id.tv_delete)
    public void onDeleteClick() {
        // Nothing is sent unless the dialog's confirm listener fires.
        ConfirmDialog.newInstance(getString(R.string.delete_invoice_hint), R.color.color999999, R.color.colorFD2020)
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        getPresenter().deleteInvoiceInfo(mBean.getId());
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void editInvoiceInfoSuccess(InvoiceBean bean) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void editInvoiceInfoFailed(String code, String message) {
        ToastUtil.s(message);
    }

    @Override
    public void deleteInvoiceInfoSuccess() {
        // Deletion returns the same RESULT_OK as an edit, so the caller cannot tell the two apart
        // by result code alone.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void deleteInvoiceInfoFailed(String code, String message) {
        ToastUtil.s(message);
    }

}

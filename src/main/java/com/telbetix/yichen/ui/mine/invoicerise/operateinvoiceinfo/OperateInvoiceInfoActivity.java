/*
 * Base form for creating or editing an invoice header. The name and tax number are typed in. The
 * invoice type comes from a dialog, whose options are fetched through the presenter on the first
 * tap and kept for later taps. Save checks that the name, tax number and type are present, in that
 * order, toasts the first that is missing, and only then calls the subclass's save().
 */
package com.telbetix.yichen.ui.mine.invoicerise.operateinvoiceinfo;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.DictParcelableBean;
import com.telbetix.yichen.ui.common.TypeDialog;
import com.telbetix.yichen.ui.mine.mymaterial.DictTypeDialog;
import com.telbetix.yichen.widget.DrawableCheckBox;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Abstract base for the invoice header forms: the fields, the invoice type choice and the checks
 * before saving. Subclasses decide what save() does.
 */
public abstract class OperateInvoiceInfoActivity<P extends OperateInvoiceInfoPresenter> extends AppBaseActivity<P> implements OperateInvoiceInfoContract.Display {

    @BindView(R.id.tv_title)
    protected AppCompatTextView mTitleTv;
    @BindView(R.id.tv_delete)
    protected AppCompatTextView mDeleteTv;
    @BindView(R.id.et_name)
    protected EditText mNameEt;
    @BindView(R.id.et_tax_number)
    protected EditText mTaxNumberEt;
    @BindView(R.id.et_address)
    protected EditText mAddressEt;
    @BindView(R.id.et_telephone)
    protected EditText mTelephoneEt;
    @BindView(R.id.et_bank_account)
    protected EditText mBankAccountEt;
    @BindView(R.id.tv_type)
    protected AppCompatTextView mTypeTv;
    @BindView(R.id.cb_set_up_default)
    protected DrawableCheckBox mSetUpDefaultCb;

    /**
     * The chosen invoice type; null until one is chosen (or set by a subclass).
     */
    protected DictParcelableBean mInvoiceTypeBean;

    /**
     * Null until a fetch returns a non-empty list. Once set, it is reused without asking again.
     */
    private ArrayList<DictParcelableBean> mInvoiceTypeList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operate_invoice_info;
    }

    /**
     * Intentionally empty. Subclasses fill the title, the fields and mInvoiceTypeBean.
     */
    @Override
    protected void initialize() {
    }

    @OnClick({R.id.iv_back, R.id.tv_type, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type:
                // The types are fetched on the first tap; later taps reuse them.
                if (mInvoiceTypeList == null) {
                    // The reply arrives in getInvoiceTypeSuccess, which caches the list and opens
                    // the dialog.
                    getPresenter().getInvoiceType();
                } else {
                    showInvoiceTypeDialog();
                }
                break;
            case R.id.tv_save:
                // Only emptiness is checked, so a name of spaces passes. The address, telephone
                // and bank fields are never checked.
                if (mNameEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_company_name));
                    return;
                }
                if (mTaxNumberEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_tax_number));
                    return;
                }
                if (mInvoiceTypeBean == null) {
                    ToastUtil.s(getString(R.string.select_invoice_type));
                    return;
                }
                save();
                break;
        }
    }

    private void showInvoiceTypeDialog() {
        DictTypeDialog
                .newInstance(mInvoiceTypeList, getString(R.string.invoice_type))
                .setOnConfirmListener(new TypeDialog.OnConfirmListener<DictParcelableBean>() {
                    @Override
                    public void onConfirm(DictParcelableBean result) {
                        // The chosen bean is kept for saving, and its label is shown on the type
                        // field.
                        mInvoiceTypeBean = result;
                        mTypeTv.setText(result.getDictLabel());
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void getInvoiceTypeSuccess(ArrayList<DictParcelableBean> list) {
        // An empty reply is not cached, so the next tap on the type fetches again.
        if (list == null || list.size() == 0) {
            ToastUtil.s(getString(R.string.format_not_content, getString(R.string.invoice_type)));
            return;
        }
        mInvoiceTypeList = list;
        showInvoiceTypeDialog();
    }

    @Override
    public void getInvoiceTypeFailed(String code, String message) {
        // A failed fetch leaves the cache null, so the next tap tries again.
        ToastUtil.s(message);
    }

    /**
     * Called once the name, tax number and type are given.
     */
    public abstract void save();
}

/*
 * Shows the read-only fields of one invoice header, taken either from a bean passed in or fetched
 * by id. initialize chooses the path: with an "obj" extra it fills the views at once, otherwise it
 * reads "id" and asks InvoiceDetailsPresenter. The presenter's callbacks then fill the views, show
 * an empty view when no bean comes back, or show a retry view on failure.
 */
package com.telbetix.yichen.ui.mine.invoicerise.invoicedetails;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.InvoiceBean;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;

public class InvoiceDetailsActivity extends AppBaseActivity<InvoiceDetailsPresenter>
        implements InvoiceDetailsContract.Display {

    /**
     * Use this form when the caller already holds the full record; no request is made.
     */
    public static void start(Context context, InvoiceBean invoiceBean) {
        Intent intent = new Intent(context, InvoiceDetailsActivity.class);
        intent.putExtra("obj", invoiceBean);
        context.startActivity(intent);
    }


    /**
     * Use this form when only the id is known; the screen then loads the record itself.
     */
    public static void start(Context context, Long invoiceId) {
        Intent intent = new Intent(context, InvoiceDetailsActivity.class);
        intent.putExtra("id", invoiceId);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_name)
    AppCompatTextView mNameTv;

    @BindView(R.id.tv_tax_number)
    AppCompatTextView mTaxNumberTv;

    @BindView(R.id.tv_address)
    AppCompatTextView mAddressTv;

    @BindView(R.id.tv_phone)
    AppCompatTextView mPhoneTv;

    @BindView(R.id.tv_bank_account)
    AppCompatTextView mBankAccountTv;

    /**
     * Set only on the fetch path; the retry listener reuses it.
     */
    private Long mId;

    private InvoiceBean mBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_details;
    }

    @Override
    protected void initialize() {
        mBean = getIntent().getParcelableExtra("obj");
        if (mBean == null) {
            // If the "id" extra is absent, the default -1 is sent as the id.
            mId = getIntent().getLongExtra("id", -1);
            getPresenter().getInvoiceDetails(mId);
        } else {
            setInvoiceView(mBean);
        }
    }

    /**
     * Only the five text fields are shown; type and default flag are not.
     */
    private void setInvoiceView(InvoiceBean bean) {
        mNameTv.setText(bean.getBusinessName());
        mTaxNumberTv.setText(bean.getTaxNumber());
        mAddressTv.setText(bean.getAddress());
        mPhoneTv.setText(bean.getPhone());
        mBankAccountTv.setText(bean.getBankAccount());
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    public void getInvoiceDetailsSuccess(InvoiceBean bean) {
        // A null bean on success is treated as a missing record. The screen shows format_not_exist
        // filled with invoice_rise.
        if (bean == null) {
            showNoContentView(getString(R.string.format_not_exist, getString(R.string.invoice_rise)));
        } else {
            setInvoiceView(bean);
            // Called after filling the views, so a load-failed view from an earlier attempt is
            // removed once a retry succeeds.
            hideNullDataView();
        }
    }

    @Override
    public void getInvoiceDetailsFailed(String code, String message) {
        showLoadFailedView(message, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                // Retrying repeats the same request with the stored mId.
                getPresenter().getInvoiceDetails(mId);
            }
        });
    }

}

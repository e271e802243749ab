/*
 * Shows the inquiry-form list for status "2" on the shared list screen. It offers two actions on
 * the selected forms: cancelling them after a confirmation dialog, or opening the
 * order-confirmation screen with data the adapter builds from the selection. Either action with
 * nothing selected only shows a toast. The order button is also held in mOrderTv, which the
 * binding class fills.
 */
package com.telbetix.yichen.ui.inquiry.inquirylist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.inquiry.confirmorder.confirmorder.ConfirmOrderActivity;
import com.telbetix.yichen.ui.inquiry.inquirylist.commoninquirylist.InquiryListActivity;
import com.telbetix.yichen.ui.inquiry.inquirylist.commoninquirylist.InquiryListPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;

/** 已报价 */
public class QuotedPriceActivity extends InquiryListActivity<InquiryListPresenter> {

    @BindView(R.id.tv_order)
    AppCompatTextView mOrderTv;

    public static void start(Context context) {
        Intent starter = new Intent(context, QuotedPriceActivity.class);
        context.startActivity(starter);
    }

    @Override
    public String convertStatus() {
        // Status string for this list; each sibling screen uses a different one.
        return "2";
    }

    @Override
    public String convertHint() {
        return getString(R.string.quoted_price_inquiry_form);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quoted_price;
    }

    @Override
    protected void initialize() {
        super.initialize();
    }

    @OnClick({R.id.tv_cancel_quote, R.id.tv_order})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_quote:
                if (mAdapter.getSelectedCount() == 0) {
                    ToastUtil.s(getString(R.string.select_inquiry_form_hint));
                } else {
                    ConfirmDialog.newInstance(getString(R.string.cancel_inquiry_hint))
                            .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Uses the same presenter call as the quotation list, applied
                                    // to the selection read at confirm time.
                                    getPresenter().cancelInquiryForm(mAdapter.getSelectedInquiryFormList());
                                }
                            }).show(getSupportFragmentManager());
                }
                break;
            case R.id.tv_order:
                if (mAdapter.getSelectedCount() == 0) {
                    ToastUtil.s(getString(R.string.select_inquiry_form_hint));
                } else {
                    // No confirmation step here: the order bean is built from the current
                    // selection and handed straight to the next screen.
                    ConfirmOrderActivity.start(this, mAdapter.createConfirmOrderBean());
                }
                break;
        }
    }
}

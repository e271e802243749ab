/*
 * Shows the inquiry-form list for status "1" on the shared list screen and handles one action:
 * cancelling the selected forms. With nothing selected it shows a toast. Otherwise it asks for
 * confirmation and only then passes the selection to the presenter.
 */
package com.telbetix.yichen.ui.inquiry.inquirylist;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.inquiry.inquirylist.commoninquirylist.InquiryListActivity;
import com.telbetix.yichen.ui.inquiry.inquirylist.commoninquirylist.InquiryListPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;

/** 报价中 */
public class QuotationActivity extends InquiryListActivity<InquiryListPresenter> {

    public static void start(Context context) {
        Intent starter = new Intent(context, QuotationActivity.class);
        context.startActivity(starter);
    }

    @Override
    public String convertStatus() {
        // Status string for this list, distinct from the values the other list screens use.
        return "1";
    }

    @Override
    public String convertHint() {
        return getString(R.string.quotation_inquiry_form);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quotation_list;
    }

    @OnClick(R.id.tv_cancel_inquiry)
    public void onViewClicked1(View view) {
        // Only tv_cancel_inquiry is bound to this handler, so this check passes for every click
        // the binding delivers.
        if (view.getId() == R.id.tv_cancel_inquiry) {
            if (mAdapter.getSelectedCount() == 0) {
                ToastUtil.s(getString(R.string.select_inquiry_form_hint));
            } else {
                ConfirmDialog.newInstance(getString(R.string.cancel_inquiry_hint))
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Reads the selection at confirm time rather than capturing it
                                // when the dialog opens.
                                getPresenter().cancelInquiryForm(mAdapter.getSelectedInquiryFormList());
                            }
                        }).show(getSupportFragmentManager());
            }
        }
    }
}

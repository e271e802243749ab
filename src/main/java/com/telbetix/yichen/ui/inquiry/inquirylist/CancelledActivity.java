/*
 * Shows the inquiry-form list for status "3" on top of the shared list screen, supplying the
 * status, hint text and layout that screen asks for. Both buttons first reject an empty selection
 * with a toast. The inquiry button then sends the selected forms to the presenter at once, while
 * delete asks for confirmation first.
 */
package com.telbetix.yichen.ui.inquiry.inquirylist;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.SelectedInquiryFormBean;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.inquiry.inquirylist.commoninquirylist.InquiryListActivity;
import com.telbetix.yichen.ui.inquiry.inquirylist.commoninquirylist.InquiryListPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

/** 已取消 */
public class CancelledActivity extends InquiryListActivity<InquiryListPresenter> {

    public static void start(Context context) {
        Intent starter = new Intent(context, CancelledActivity.class);
        context.startActivity(starter);
    }

    @Override
    public String convertStatus() {
        // Fixed status string for this list; each sibling list screen returns a different one.
        return "3";
    }

    @Override
    public String convertHint() {
        return getString(R.string.cancelled_inquiry_form);
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold both tv_inquiry and tv_delete, since the binding class throws if
        // either view is missing.
        return R.layout.activity_cancelled;
    }

    @OnClick({R.id.tv_inquiry, R.id.tv_delete})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.tv_inquiry:
                // Checking the count here keeps the presenter from ever being called with an empty
                // selection.
                if (mAdapter.getSelectedCount() == 0) {
                    ToastUtil.s(getString(R.string.select_inquiry_form_hint));
                } else {
                    getPresenter().quoteInquiryForm(mAdapter.getSelectedInquiryFormList());
                }
                break;
            case R.id.tv_delete:
                if (mAdapter.getSelectedCount() == 0) {
                    ToastUtil.s(getString(R.string.select_inquiry_form_hint));
                } else {
                    ConfirmDialog.newInstance(getString(R.string.delete_inquiry_form_hint))
                            .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The selection is read only when confirm is tapped, and this
                                    // one list feeds both the id extraction and the presenter
                                    // call, so ids and forms always match.
                                    List<SelectedInquiryFormBean> selectedList = mAdapter.getSelectedInquiryFormList();
                                    getPresenter().deleteInquiryList(mAdapter.getSelectedIds(selectedList), selectedList);
                                }
                            }).show(getSupportFragmentManager());
                }
                break;
        }
    }
}

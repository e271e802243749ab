/*
 * Shows an inquiry form that is awaiting quotation. The list comes in through the arguments, rows
 * are drawn by QuotationAdapter, and the inquiry time is shown at the top. The cancel button asks
 * for confirmation and then has the presenter cancel by sheet id. On success it refreshes the host
 * activity and posts an InquiryFormEvent.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.quotation;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsBean;
import com.telbetix.yichen.event.InquiryFormEvent;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsAdapter;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsFragment;
import com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails.InquiryDetailsActivity;
import com.telbetix.yichen.utils.DateUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class QuotationFragment extends CommonInquiryDetailsFragment<QuotationPresenter> implements QuotationContract.Display {
    @BindView(R.id.tv_inquiry_time)
    AppCompatTextView mInquiryTimeTv;

    public static QuotationFragment newInstance(ArrayList<InquiryFormDetailsBean> mList) {
        Bundle args = new Bundle();
        // The list travels in the arguments bundle under "obj", which Android keeps when the
        // fragment is recreated.
        args.putParcelableArrayList("obj", mList);
        QuotationFragment fragment = new QuotationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quotation;
    }

    @Override
    public CommonInquiryDetailsAdapter convertAdapter() {
        return new QuotationAdapter(this, mList);
    }

    @Override
    protected void initEventAndData() {
        // super runs first, and mBean is read right after, so mBean must already be set by then.
        super.initEventAndData();
        // Reformats the inquiry time from yyyy-MM-dd to yyyy/MM/dd, keeping the time part.
        mInquiryTimeTv.setText(getString(R.string.format_inquiry_time1, DateUtil.convertDate(mBean.getXjTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")));
    }

    @OnClick({R.id.tv_cancel_quote})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_quote:
                // Cancelling starts only from the dialog's confirm callback, using mBean's sheet
                // id.
                ConfirmDialog.newInstance(getString(R.string.cancel_inquiry_hint)).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        getPresenter().cancelInquiry(mBean.getSheetId());
                    }
                }).show(getChildFragmentManager());
                break;
        }
    }

    @Override
    public void cancelInquirySuccess() {
        // The host must be an InquiryDetailsActivity, or the cast below throws ClassCastException.
        // The event then notifies other subscribers of the change.
        ToastUtil.s(getString(R.string.cancel_quote_success));
        ((InquiryDetailsActivity) getActivity()).refreshInquiryFormDetails();
        EventBus.getDefault().post(new InquiryFormEvent());
    }

    @Override
    public void cancelInquiryFailed(String code, String msg) {
        ToastUtil.s(msg);
    }
}

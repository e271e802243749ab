/*
 * Shows the details of an expired inquiry form and lets the user submit it for inquiry again. It
 * builds on the common details fragment, plugging in BeOverdueAdapter and adding the quote and
 * inquiry times. The re-inquiry tap goes to the presenter. On success, the hosting activity
 * reloads the details and an InquiryFormEvent is posted on the default EventBus.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.beoverdue;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsBean;
import com.telbetix.yichen.event.InquiryFormEvent;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsAdapter;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsFragment;
import com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails.InquiryDetailsActivity;
import com.telbetix.yichen.utils.DateUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 询价单状态：已失效
 */
public class BeOverdueFragment extends CommonInquiryDetailsFragment<BeOverduePresenter> implements BeOverdueContract.Display {

    @BindView(R.id.tv_offer_time)
    AppCompatTextView mOfferTimeTv;

    @BindView(R.id.tv_inquiry_time)
    AppCompatTextView mInquiryTimeTv;

    public BeOverdueFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_be_overdue;
    }

    /**
     * Stores the list as a parcelable array under the key obj.
     */
    public static BeOverdueFragment newInstance(ArrayList<InquiryFormDetailsBean> list) {

        Bundle args = new Bundle();
        args.putParcelableArrayList("obj", list);
        BeOverdueFragment fragment = new BeOverdueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CommonInquiryDetailsAdapter convertAdapter() {
        // mList is the inherited list field, passed straight to the adapter.
        return new BeOverdueAdapter(this, mList);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // Both times are reformatted from yyyy-MM-dd HH:mm:ss to yyyy/MM/dd HH:mm:ss, so the
        // dashes in the date become slashes and the time part is unchanged.
        mOfferTimeTv.setText(getString(R.string.format_quote_time1, DateUtil.convertDate(mBean.getBjTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")));
        mInquiryTimeTv.setText(getString(R.string.format_inquiry_time1, DateUtil.convertDate(mBean.getXjTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")));
    }

    @OnClick({R.id.tv_re_inquiry})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_re_inquiry:
                // The form's sheet id is what gets resubmitted.
                getPresenter().submitInquiry(mBean.getSheetId());
                break;
        }
    }

    @Override
    public void submitInquirySuccess() {
        ((InquiryDetailsActivity) getActivity()).refreshInquiryFormDetails();
        EventBus.getDefault().post(new InquiryFormEvent());
    }

    @Override
    public void submitInquiryFailed(String code, String message) {
        // Only the message is shown; the code is ignored.
        ToastUtil.s(message);
    }
}

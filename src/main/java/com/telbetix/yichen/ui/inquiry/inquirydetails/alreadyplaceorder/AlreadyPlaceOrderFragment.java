/*
 * Shows the details of an inquiry sheet that has already been ordered. It plugs
 * AlreadyPlaceOrderAdapter into CommonInquiryDetailsFragment, whose fields mList and mBean supply
 * the rows and the sheet. It fills three time labels from mBean. A click on the check-quotation
 * view asks the presenter for the sheet's quotation picture.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.alreadyplaceorder;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsBean;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsAdapter;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsFragment;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsPresenter;
import com.telbetix.yichen.utils.DateUtil;

import java.util.ArrayList;

public class AlreadyPlaceOrderFragment extends CommonInquiryDetailsFragment<CommonInquiryDetailsPresenter> {

    @BindView(R.id.tv_offer_time)
    AppCompatTextView mOfferTimeTv;
    @BindView(R.id.tv_inquiry_time)
    AppCompatTextView mInquiryTimeTv;
    @BindView(R.id.tv_place_time)
    AppCompatTextView mPlaceTimeTv;
    @BindView(R.id.tv_check_quotation)
    AppCompatTextView mCheckQuotationTv;

    /**
     * Stores the list in the arguments Bundle under the key "obj", which Android keeps when it
     * recreates the fragment.
     */
    public static AlreadyPlaceOrderFragment newInstance(ArrayList<InquiryFormDetailsBean> data) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("obj", data);
        AlreadyPlaceOrderFragment fragment = new AlreadyPlaceOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_already_place_order;
    }

    @Override
    public CommonInquiryDetailsAdapter convertAdapter() {
        // Called by the base fragment to get its adapter; it passes this fragment and the
        // inherited mList.
        return new AlreadyPlaceOrderAdapter(AlreadyPlaceOrderFragment.this, mList);
    }

    @Override
    protected void initEventAndData() {
        // The base setup runs first, and mBean is read only after it.
        super.initEventAndData();
        // Each time string is reparsed from "yyyy-MM-dd HH:mm:ss" to "yyyy/MM/dd HH:mm:ss", so
        // only the date separators change from dashes to slashes.
        mOfferTimeTv.setText(getString(R.string.format_quote_time1, DateUtil.convertDate(mBean.getBjTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")));
        mInquiryTimeTv.setText(getString(R.string.format_inquiry_time1, DateUtil.convertDate(mBean.getXjTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")));
        mPlaceTimeTv.setText(getString(R.string.format_order_time1, DateUtil.convertDate(mBean.getXdTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")));
    }

    @OnClick(R.id.tv_check_quotation)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_check_quotation) {
            // The request is keyed by the sheet id of mBean; the result is handled by the
            // presenter and the base fragment.
            getPresenter().getInquiryFormPic(mBean.getSheetId());
        }
    }
}

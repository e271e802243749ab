/*
 * Shows a quoted inquiry sheet passed in the "obj" argument list, with its offer and inquiry
 * times, and lists its products through QuotedPriceAdapter. Three buttons either cancel the quote
 * after a confirmation, request the quotation picture, or check the sheet's validity before
 * ordering. A valid sheet opens ConfirmOrderActivity with a ConfirmOrderBean built from mBean. An
 * invalid sheet, or a countdown ending in the adapter, shows one shared dialog whose confirm
 * submits the sheet. A successful cancel or submit refreshes the hosting InquiryDetailsActivity
 * and posts an InquiryFormEvent on EventBus.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.quotedprice;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.inquiry.ConfirmOrderBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsBean;
import com.telbetix.yichen.event.InquiryFormEvent;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.inquiry.confirmorder.confirmorder.ConfirmOrderActivity;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsAdapter;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsFragment;
import com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails.InquiryDetailsActivity;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.PermissionUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Describ:已报价
 */
public class QuotedPriceFragment extends CommonInquiryDetailsFragment<QuotedPricePresenter> implements
        QuotedPriceContract.Display {

    @BindView(R.id.tv_offer_time)
    AppCompatTextView mOfferTimeTv;
    @BindView(R.id.tv_inquiry_time)
    AppCompatTextView mInquiryTimeTv;
    @BindView(R.id.tv_check_quotation)
    AppCompatTextView mCheckQuotationTv;
    @BindView(R.id.tv_immediately_order)
    AppCompatTextView mImmediatelyOrderTv;

    /**
     * Built once by showInvalidHintDialog and reused after that. submitInquirySuccess dismisses it
     * without a null check, which works only because submitInquiry is called from this dialog's
     * confirm and nowhere else.
     */
    private ConfirmDialog mDialog;

    /**
     * The list travels in the fragment arguments under "obj", so it is kept when the framework
     * re-creates the fragment.
     */
    public static QuotedPriceFragment newInstance(ArrayList<InquiryFormDetailsBean> list) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("obj", list);
        QuotedPriceFragment fragment = new QuotedPriceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonInquiryDetailsAdapter convertAdapter() {
        return new QuotedPriceAdapter(this, mList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quoted_price;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Both times arrive as "yyyy-MM-dd HH:mm:ss" and are shown in the same order with slashes
        // in place of the dashes.
        mOfferTimeTv.setText(getString(R.string.format_quote_time1,
                DateUtil.convertDate(mBean.getBjTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")));
        mInquiryTimeTv.setText(getString(R.string.format_inquiry_time1,
                DateUtil.convertDate(mBean.getXjTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")));

        ((QuotedPriceAdapter) mAdapter).setOnInvalidListener(new QuotedPriceAdapter.OnInvalidListener() {
            // Runs when the adapter's countdown ends or fails, so an expired sheet gets the same
            // dialog as a failed validity check.
            @Override
            public void onInvalid() {
                showInvalidHintDialog();
            }
        });
    }

    private void showInvalidHintDialog() {
        // Creating the dialog lazily means the countdown path and the validity-check path share
        // one instance and one confirm listener.
        if (mDialog == null) {
            mDialog = ConfirmDialog.newInstance(mContext.getString(R.string.invalid_inquiry_form), false);
            mDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    getPresenter().submitInquiry(mBean.getSheetId());
                }
            });
        }
        mDialog.show(getChildFragmentManager());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the invalid-sheet dialog if it is still around when the view is torn down.
        if (mDialog != null && !mDialog.isHidden()) {
            mDialog.dismiss();
        }
    }

    @OnClick({R.id.tv_cancel_quote, R.id.tv_check_quotation, R.id.tv_immediately_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_quote:
                // Cancelling builds a fresh confirmation each time. The presenter cancels only
                // after the user confirms.
                final ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.cancel_inquiry_hint));
                dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        getPresenter().cancelInquiry(mBean.getSheetId());
                    }
                }).show(getChildFragmentManager());
                break;
            case R.id.tv_check_quotation:
                // getInquiryFormPic belongs to the common presenter, not to this screen's
                // contract.
                getPresenter().getInquiryFormPic(mBean.getSheetId());
                break;
            case R.id.tv_immediately_order:
                // Ordering is not started directly; the server's answer arrives in
                // isInquiryInValidTimeSuccess, which decides between ordering and the invalid
                // dialog.
                getPresenter().isInquiryInValidTime(mBean.getSheetId());
                break;
        }
    }

    private ConfirmOrderBean createConfirmOrderBean() {
        List<ConfirmOrderBean.InquiryFormBean> beans = new ArrayList<>();
        beans.add(new ConfirmOrderBean.InquiryFormBean(mBean.getSheetName(),
                mBean.getBjTime(), mBean.getPrice(), mBean.getNum(), mBean.getSheetListId(),
                mBean.getSheetId(), mBean.getSheetProjectId()));
        // A null sheet price becomes zero, so ConfirmOrderBean always gets a number. The flag is
        // PermissionUtil's answer for the sheet's authId, and the list holds this single sheet as
        // one form entry.
        return new ConfirmOrderBean(mBean.getPrice() == null ? new BigDecimal(0) : mBean.getPrice(),
                PermissionUtil.isShowPrice(mBean.getAuthId()), beans);
    }

    @Override
    public void cancelInquirySuccess() {
        // The casts below assume the host activity is InquiryDetailsActivity. The event lets other
        // screens that listen for InquiryFormEvent reload.
        ToastUtil.s(getString(R.string.cancel_quote_success));
        ((InquiryDetailsActivity) getActivity()).refreshInquiryFormDetails();
        EventBus.getDefault().post(new InquiryFormEvent());
    }

    @Override
    public void cancelInquiryFailed(String code, String msg) {
        ToastUtil.s(msg);
    }

    @Override
    public void submitInquirySuccess() {
        // Safe to dereference here because only the dialog's confirm triggers submitInquiry.
        mDialog.dismiss();
        ((InquiryDetailsActivity) getActivity()).refreshInquiryFormDetails();
        EventBus.getDefault().post(new InquiryFormEvent());
    }

    @Override
    public void submitInquiryFailed(String code, String msg) {
        ToastUtil.s(msg);
    }

    @Override
    public void isInquiryInValidTimeSuccess(boolean isValid) {
        // True opens order confirmation; false shows the same invalid dialog as an expired
        // countdown.
        if (isValid)
            ConfirmOrderActivity.start(mContext, createConfirmOrderBean());
        else
            showInvalidHintDialog();
    }

    @Override
    public void isInquiryInValidTimeFailed(String code, String msg) {
        ToastUtil.s(msg);
    }
}

/*
 * Shows a confirmed order's details, with buttons to cancel the order, view its quotation or buy
 * it again. The list comes from the common base fragment, which gets its adapter from here. Button
 * actions send fields of mBean to the presenter, and the presenter's callbacks come back as
 * toasts, an OrderEvent broadcast, or navigation to the inquiry screen. Cancelling always asks for
 * confirmation first, while repurchase is sent at once.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.confirmedorderdetails;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.event.OrderEvent;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.common.quotation.QuotationSheetActivity;
import com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails.InquiryDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsAdapter;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsFragment;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class ConfirmedOrderDetailsFragment extends CommonOrderDetailsFragment<ConfirmedOrderDetailsPresenter> implements ConfirmedOrderDetailsContract.Display {

    @BindView(R.id.tv_check_quotation)
    AppCompatTextView mCheckQuotationTv;

    /**
     * The beans go into the arguments bundle under the key "obj" rather than a constructor,
     * because arguments survive when the system recreates the fragment.
     */
    public static ConfirmedOrderDetailsFragment newInstance(ArrayList<OrderDetailsBean> orderDetailsBeans) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("obj", orderDetailsBeans);
        ConfirmedOrderDetailsFragment fragment = new ConfirmedOrderDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirmed_order_details;
    }

    @Override
    public CommonOrderDetailsAdapter convertAdapter(ArrayList<OrderDetailsBean> beanDeque) {
        return new ConfirmedOrderDetailsAdapter(beanDeque);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }

    @OnClick({R.id.tv_cancel_order, R.id.tv_check_quotation, R.id.tv_repurchase})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_order:
                // The dialog is shown with the child fragment manager, and the cancel request is
                // only sent from onConfirm, so dismissing the dialog sends nothing.
                ConfirmDialog.newInstance(getString(R.string.cancel_order_hint)).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The mBean fields are read when the user confirms, not when the dialog
                        // opens.
                        getPresenter().cancelOrder(mBean.getOrderId(), mBean.getOrderNumber(), mBean.getSheetId(), mBean.getProjectId());
                    }
                }).show(getChildFragmentManager());
                break;
            case R.id.tv_check_quotation:
                QuotationSheetActivity.start(mContext, mBean.getSheetId());
                break;
            case R.id.tv_repurchase:
                getPresenter().repurchase(mBean.getOrderNumber());
                break;
        }
    }

    @Override
    public void cancelOrderSuccess() {
        ToastUtil.s(getString(R.string.cancel_order_success));
        // Posts an OrderEvent with no data on the default bus, so any OrderEvent subscriber can
        // react to the cancellation.
        EventBus.getDefault().post(new OrderEvent());
    }

    @Override
    public void cancelOrderFailed(String code, String msg) {
        ToastUtil.s(msg);
    }

    @Override
    public void repurchaseSuccess(Long inquiryId) {
        // Opens the inquiry details screen with the server's new inquiry id, combined with the
        // current order's sheet list id, project id and sheet name.
        InquiryDetailsActivity.start(mContext, new SelectInquiryFormBean(inquiryId, mBean.getSheetListId(), mBean.getProjectId(), mBean.getSheetName()));
    }

    @Override
    public void repurchaseFailed(String code, String msg) {
        ToastUtil.s(msg);
    }
}

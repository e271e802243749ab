/*
 * Shows a produced order's details on top of the common order-details fragment, using
 * AlreadyProducedOrderDetailsAdapter for its rows. One click handler opens a bottom popup for
 * invoice and cancel actions, opens the quotation sheet, or asks the presenter to repurchase.
 * Picking an invoice goes out to SelectInvoiceActivity and comes back through onActivityResult,
 * which then asks the presenter to attach that invoice. The presenter answers through the Display
 * callbacks, which show toasts, post an OrderEvent after a cancel, open inquiry details after a
 * repurchase, or refresh the invoice text. Every action reads the inherited mBean.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.alreadyproducedorderdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.telbetix.yichen.bean.mine.InvoiceBean;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.event.OrderEvent;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.common.quotation.QuotationSheetActivity;
import com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails.InquiryDetailsActivity;
import com.telbetix.yichen.ui.mine.invoicerise.invoicedetails.InvoiceDetailsActivity;
import com.telbetix.yichen.ui.mine.invoicerise.selectinvoice.SelectInvoiceActivity;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsFragment;
import com.telbetix.yichen.utils.NavigationBarUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 已生产订单详情
 */
public class AlreadyProducedOrderDetailsFragment extends CommonOrderDetailsFragment<AlreadyProducedOrderDetailsPresenter> implements AlreadyProducedOrderDetailsContract.Display {

    @BindView(R.id.cl_container)
    ConstraintLayout mContainerCl;
    @BindView(R.id.tv_check_quotation)
    AppCompatTextView mCheckQuotationTv;
    /**
     * Links the launch in onWriteInvoice to the check in onActivityResult; both places must use
     * this same constant.
     */
    private final int REQUEST_CODE_SELECT_INVOICE = 1;

    /**
     * Stores the list as a parcelable array list under the "obj" key of the arguments bundle
     * before the fragment is returned.
     */
    public static AlreadyProducedOrderDetailsFragment newInstance(ArrayList<OrderDetailsBean> data) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("obj", data);
        AlreadyProducedOrderDetailsFragment fragment = new AlreadyProducedOrderDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Returns the produced-order adapter, so rows get the logistics group layout and grandson rows
     * get a hidden after-sale button.
     */
    @Override
    public AlreadyProducedOrderDetailsAdapter convertAdapter(ArrayList<OrderDetailsBean> data) {
        return new AlreadyProducedOrderDetailsAdapter(data);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the result is OK and the request code matches. It reads the chosen
        // InvoiceBean from the "obj" extra and sends its id together with the current order
        // number.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_INVOICE) {
            InvoiceBean invoiceBean = data.getParcelableExtra("obj");
            getPresenter().writeInvoice(mBean.getOrderNumber(), invoiceBean.getId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_already_produced_order_details;
    }

    @OnClick({R.id.iv_more, R.id.tv_check_quotation, R.id.tv_repurchase})
    public void onViewClicked1(final View view) {
        switch (view.getId()) {
            case R.id.iv_more:

                // The vertical offset starts at d_37 and adds the navigation bar height when the
                // device has one, which keeps the popup above the bar. For example, if d_37
                // resolves to 100 px and the bar is 130 px, yOffset is 230 px.
                int yOffset = getResources().getDimensionPixelSize(R.dimen.d_37);
                if (NavigationBarUtil.checkDeviceHasNavigationBar(getContext())) {
                    yOffset += NavigationBarUtil.getNavigationBarHeight(getContext());
                }
                // The second argument is true when the order's invoice id differs from
                // Constants.NULL_INVOICE_ID, so the popup offers "check invoice" instead of "write
                // invoice".
                new BottomMorePopupWindow(mContext, mBean.getInvoiceId() != Constants.NULL_INVOICE_ID)
                        .setOnOperateListener(new BottomMorePopupWindow.OnOperateListener() {
                            @Override
                            public void onWriteInvoice() {
                                // Starting from the fragment rather than the activity sends the
                                // result to this fragment's onActivityResult.
                                SelectInvoiceActivity.start(AlreadyProducedOrderDetailsFragment.this, REQUEST_CODE_SELECT_INVOICE);
                            }

                            @Override
                            public void onCheckInvoice() {
                                InvoiceDetailsActivity.start(mContext, mBean.getInvoiceId());
                            }

                            @Override
                            public void onCancelOrder() {
                                // Cancelling needs a confirmation first; the presenter is called
                                // only from onConfirm, with the order id, order number, sheet id
                                // and project id of mBean.
                                ConfirmDialog.newInstance(getString(R.string.cancel_order_hint))
                                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                getPresenter().cancelOrder(mBean.getOrderId(),
                                                        mBean.getOrderNumber(), mBean.getSheetId(), mBean.getProjectId());
                                            }
                                        })
                                        .show(getChildFragmentManager());
                            }
                        })
                        .showAtLocation(mContainerCl, Gravity.BOTTOM | Gravity.LEFT,
                                getResources().getDimensionPixelSize(R.dimen.d_15), yOffset);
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
        // After the toast, posts a new OrderEvent on the default EventBus so that subscribers to
        // that event learn the order was cancelled.
        EventBus.getDefault().post(new OrderEvent());
    }

    @Override
    public void cancelOrderFailed(String code, String message) {
        ToastUtil.s(message);
    }

    @Override
    public void repurchaseSuccess(Long sheetId) {
        // Opens inquiry details for the sheet id returned by repurchase, combined with the current
        // bean's sheet list id, project id and sheet name.
        InquiryDetailsActivity.start(mContext, new SelectInquiryFormBean(sheetId, mBean.getSheetListId(), mBean.getProjectId(), mBean.getSheetName()));
    }

    @Override
    public void repurchaseFailed(String code, String message) {
        ToastUtil.s(message);
    }

    @Override
    public void writeInvoiceSuccess(Long invoiceId) {
        // The id is stored before the text is built because the text choice reads it back from
        // mBean. Storing it also makes the next More popup offer "check invoice". mCheckDetailsTv
        // is then made visible.
        mBean.setInvoiceId(invoiceId);
        mInvoiceTv.setText(getString(R.string.format_invoicing1, (Constants.NULL_INVOICE_ID == mBean.getInvoiceId() ?
                getString(R.string.mo_application_for_invoice) : getString(R.string.application_for_invoice))));
        mCheckDetailsTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void writeInvoiceFailed(String code, String message) {
        ToastUtil.s(message);
    }
}

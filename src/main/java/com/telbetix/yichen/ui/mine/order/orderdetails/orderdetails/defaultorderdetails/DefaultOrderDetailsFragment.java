/*
 * Shows an order's details and lets the user attach or view an invoice and open the quotation
 * sheet. Tapping iv_more opens BottomMorePopupWindow2, and choosing to write an invoice starts
 * SelectInvoiceActivity with a request code. onActivityResult then passes the picked invoice id
 * and the order number to the presenter, which reports back through writeInvoiceSuccess or
 * writeInvoiceFailed. The inherited mBean order record supplies every id used here and is updated
 * on success, so the next popup reflects the new invoice.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.defaultorderdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.bean.mine.InvoiceBean;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.ui.common.quotation.QuotationSheetActivity;
import com.telbetix.yichen.ui.mine.invoicerise.invoicedetails.InvoiceDetailsActivity;
import com.telbetix.yichen.ui.mine.invoicerise.selectinvoice.SelectInvoiceActivity;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsFragment;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.BottomMorePopupWindow2;
import com.telbetix.yichen.utils.NavigationBarUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 订单详情界面
 */
public class DefaultOrderDetailsFragment extends CommonOrderDetailsFragment<DefaultOrderDetailsPresenter> implements DefaultOrderDetailsContract.Display {

    /**
     * The root container is used as the anchor view when the bottom popup is shown.
     */
    @BindView(R.id.cl_container)
    ConstraintLayout mContainerCl;

    /**
     * Request code shared by the SelectInvoiceActivity launch and the check in onActivityResult;
     * if the two differ, a picked invoice is ignored.
     */
    private final int REQUEST_CODE_SELECT_INVOICE = 1;

    public static DefaultOrderDetailsFragment newInstance(ArrayList<OrderDetailsBean> list) {
        Bundle args = new Bundle();
        // The order list is stored in the fragment arguments under the key "obj", so it travels
        // with the fragment when Android recreates it.
        args.putParcelableArrayList("obj", list);
        DefaultOrderDetailsFragment fragment = new DefaultOrderDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_default_order_details;
    }

    @Override
    public DefaultOrderDetailsAdapter convertAdapter(ArrayList<OrderDetailsBean> list) {
        // Supplies the adapter for this screen, which hides the after-sale action on grandson
        // rows.
        return new DefaultOrderDetailsAdapter(list);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request code triggers a save; cancelled picks and other
        // request codes get only the super call above.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_INVOICE) {
            InvoiceBean bean = data.getParcelableExtra("obj");
            // The order number, not the sheet id, identifies the order to update, and the picked
            // bean supplies the invoice id.
            getPresenter().writeInvoice(mBean.getOrderNumber(), bean.getId());
        }
    }

    @OnClick({R.id.iv_more, R.id.tv_check_quotation})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                // Vertical offset for the popup: the d_37 dimension, plus the navigation bar
                // height when the device has a bar. For example, 100 px plus a 48 px bar gives
                // 148.
                int yOff = getResources().getDimensionPixelSize(R.dimen.d_37);
                if (NavigationBarUtil.checkDeviceHasNavigationBar(getContext()))
                    yOff = yOff + NavigationBarUtil.getNavigationBarHeight(getContext());
                // The flag is true when mBean's invoice id differs from Constants.NULL_INVOICE_ID,
                // so it is re-read from mBean each time the popup opens.
                new BottomMorePopupWindow2(mContext, mBean.getInvoiceId() != Constants.NULL_INVOICE_ID)
                        .setOnOperateListener(new BottomMorePopupWindow2.OnOperateListener() {

                            @Override
                            public void onWriteInvoice() {
                                // Passing this fragment and the request code ties this launch to
                                // the check in onActivityResult.
                                SelectInvoiceActivity.start(DefaultOrderDetailsFragment.this, REQUEST_CODE_SELECT_INVOICE);
                            }

                            @Override
                            public void onCheckInvoice() {
                                InvoiceDetailsActivity.start(mContext, mBean.getInvoiceId());
                            }
                        }).showAtLocation(mContainerCl, Gravity.LEFT | Gravity.BOTTOM, getResources().getDimensionPixelSize(R.dimen.d_15), yOff);
                break;
            case R.id.tv_check_quotation:
                // The quotation sheet is opened by the order's sheet id.
                QuotationSheetActivity.start(mContext, mBean.getSheetId());
                break;
        }
    }

    @Override
    public void writeInvoiceSuccess(Long invoiceId) {
        // The id is stored before the label is rebuilt, so both the label and any later popup see
        // the new value.
        mBean.setInvoiceId(invoiceId);
        // The label argument is chosen by comparing the stored id with Constants.NULL_INVOICE_ID;
        // the check-details view is then made visible.
        mInvoiceTv.setText(getString(R.string.format_invoicing1, Constants.NULL_INVOICE_ID == mBean.getInvoiceId()
                ? getString(R.string.mo_application_for_invoice) : getString(R.string.application_for_invoice)));
        mCheckDetailsTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void writeInvoiceFailed(String code, String msg) {
        // Only the message is shown to the user; the code is not used.
        ToastUtil.s(msg);
    }
}

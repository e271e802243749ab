/*
 * Shows the detail of a closed order and the actions allowed on it. The base fragment builds the
 * list with the adapter from convertAdapter, and initEventAndData then chooses the visible buttons
 * and cost row from the order status. Button clicks go to the presenter. Delete and cancel close
 * wait for a confirm dialog first. The presenter answers through the success and failed callbacks,
 * which show a toast, post an OrderEvent or open another screen.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.closedorderdetails;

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
import com.telbetix.yichen.utils.PriceUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 描述: 已关闭订单详情
 */
public class ClosedOrderDetailsFragment extends CommonOrderDetailsFragment<ClosedOrderDetailsPresenter> implements ClosedOrderDetailsContract.Display {

    @BindView(R.id.tv_check_quotation)
    AppCompatTextView mCheckQuotationTv;
    @BindView(R.id.tv_cancel_close)
    AppCompatTextView mCancelCloseTv;
    @BindView(R.id.tv_repurchase)
    AppCompatTextView mRepurchaseTv;
    @BindView(R.id.tv_delete_order)
    AppCompatTextView mDeleteOrderTv;
    @BindView(R.id.tv_cost_amount_tag)
    AppCompatTextView mCostAmountTagTv;
    @BindView(R.id.tv_cost_amount)
    AppCompatTextView mCostAmountTv;
    @BindView(R.id.view_line3)
    View mViewLine3;

    /**
     * The order list is stored in the arguments under the key "obj", which the system keeps when
     * it recreates the fragment.
     */
    public static ClosedOrderDetailsFragment newInstance(ArrayList<OrderDetailsBean> bean) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("obj", bean);
        ClosedOrderDetailsFragment fragment = new ClosedOrderDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CommonOrderDetailsAdapter convertAdapter(ArrayList<OrderDetailsBean> orderDetails) {
        return new ClosedOrderDetailsAdapter(orderDetails);
    }

    @Override
    protected void initEventAndData() {
        // The parent setup runs before the switch that reads mBean.
        super.initEventAndData();
        // A String switch throws NullPointerException when the status is null. Any status other
        // than "11" or "7" leaves each view as the layout declares it.
        switch (mBean.getStatus()) {
            case "11":
                mCostAmountTagTv.setVisibility(View.VISIBLE);
                mCostAmountTv.setVisibility(View.VISIBLE);
                mViewLine3.setVisibility(View.VISIBLE);
                mCancelCloseTv.setVisibility(View.GONE);
                mDeleteOrderTv.setVisibility(View.VISIBLE);
                mRepurchaseTv.setVisibility(View.VISIBLE);
                // The cost text is formatted from the cost amount, the auth id and the quoted
                // price string. It is set only in this branch because the other branch hides the
                // row.
                CharSequence costAmount = PriceUtil.convertFormatByPermission3(mBean.getCostAmount(), mBean.getAuthId(), getString(R.string.quoted_price));
                mCostAmountTv.setText(costAmount);
                break;
            // Here only the cancel-close button shows; the cost row, its divider, delete and
            // repurchase are hidden.
            case "7":
                mCostAmountTagTv.setVisibility(View.GONE);
                mCostAmountTv.setVisibility(View.GONE);
                mViewLine3.setVisibility(View.GONE);
                mCancelCloseTv.setVisibility(View.VISIBLE);
                mDeleteOrderTv.setVisibility(View.GONE);
                mRepurchaseTv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_closed_order_details;
    }

    @OnClick({R.id.tv_check_quotation, R.id.tv_cancel_close,R.id.tv_delete_order, R.id.tv_repurchase})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The presenter is called only from onConfirm, with the order id, order number, sheet
            // id and project id.
            case R.id.tv_delete_order://删除
                ConfirmDialog.newInstance(getString(R.string.delete_order_hint)).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        getPresenter().deleteOrder(mBean.getOrderId(), mBean.getOrderNumber(),mBean.getSheetId(),mBean.getProjectId());
                    }
                }).show(getChildFragmentManager());
                break;
            case R.id.tv_check_quotation://查看报价
                QuotationSheetActivity.start(mContext, mBean.getSheetId());
                break;
            case R.id.tv_cancel_close://取消关闭
                ConfirmDialog.newInstance(getString(R.string.cancel_close_hint)).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        getPresenter().cancelClose(mBean.getOrderNumber());
                    }
                }).show(getChildFragmentManager());
                break;
            case R.id.tv_repurchase://重新购买
                // Repurchase goes to the presenter at once, with no confirm dialog.
                getPresenter().repurchase(mBean.getOrderNumber());
                break;
        }
    }

    @Override
    public void deleteOrderSuccess() {
        ToastUtil.s(getString(R.string.delete_success));
        // The event is posted on the default EventBus before the activity finishes, so its
        // subscribers learn of the deletion before this screen closes.
        EventBus.getDefault().post(new OrderEvent());
        getActivity().finish();
    }

    @Override
    public void deleteOrderFailed(String code, String msg) {
        // Only the server message is shown and the code is ignored, as in the other failed
        // callbacks.
        ToastUtil.s(msg);

    }

    @Override
    public void cancelCloseSuccess() {
        // A successful cancel close keeps this screen open, and the visibility set in
        // initEventAndData is not redone here.
        ToastUtil.s(getString(R.string.cancel_close_success));
        EventBus.getDefault().post(new OrderEvent());
    }

    @Override
    public void cancelCloseFailed(String code, String msg) {
        ToastUtil.s(msg);
    }

    @Override
    public void repurchaseSuccess(Long inquiryId) {
        // Opens the inquiry screen with the new inquiry id plus the sheet list id, project id and
        // sheet name of the current order.
        InquiryDetailsActivity.start(mContext, new SelectInquiryFormBean(inquiryId,mBean.getSheetListId(),mBean.getProjectId(),mBean.getSheetName()));
    }

    @Override
    public void repurchaseFailed(String code, String msg) {
        ToastUtil.s(msg);
    }
}

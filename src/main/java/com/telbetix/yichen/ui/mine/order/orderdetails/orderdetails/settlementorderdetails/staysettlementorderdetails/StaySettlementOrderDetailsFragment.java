/*
 * Detail screen for a settlement order awaiting settlement. It lists the order's payment periods,
 * lets the user pick a run of consecutive periods, and then either opens the payment-voucher
 * upload screen or, when the order status is "7", asks the user to confirm cancelling the close.
 * The fragment sends cancel-close requests through its presenter. On success it broadcasts an
 * OrderEvent and asks the hosting activity to reload. The voucher button is enabled only while
 * some period still has status "1", which the code's own comments treat as unpaid.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.staysettlementorderdetails;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.SelectPaymentScheduleAdapter;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.bean.mine.OrderPeriodsBean;
import com.telbetix.yichen.bean.mine.PaymenyScheduleBean;
import com.telbetix.yichen.event.OrderEvent;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsFragment;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.SettlementOrderDetailsActivity;
import com.telbetix.yichen.ui.mine.order.uploadpaymentvouchers.UploadPaymentVouchersActivity;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 结算订单 待结算 详情
 */
public class StaySettlementOrderDetailsFragment extends CommonOrderDetailsFragment<StaySettlementOrderDetailsPresenter>
        implements StaySettlementOrderDetailsContract.Display {


    @BindView(R.id.rv_payment_schedule)
    RecyclerView mPaymentScheduleRv;
    @BindView(R.id.tv_upload_payment_vouchers)
    AppCompatTextView mPaymentVouchersTv;
    @BindView(R.id.tv_cancel_close)
    AppCompatTextView mCancelCloseTv;

    private SelectPaymentScheduleAdapter mPaymentAdapter;


    /**
     * The list is stored in the arguments under the key "obj".
     */
    public static StaySettlementOrderDetailsFragment newInstance(ArrayList<OrderDetailsBean> bean) {

        Bundle args = new Bundle();
        args.putParcelableArrayList("obj", bean);
        StaySettlementOrderDetailsFragment fragment = new StaySettlementOrderDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stay_settlement_order_details;
    }

    @Override
    public StaySettlementOrderDetailsAdapter convertAdapter(ArrayList<OrderDetailsBean> bean) {
        return new StaySettlementOrderDetailsAdapter(bean);
    }

    @Override
    protected void initEventAndData() {
        // The shared setup runs before mBean is read below.
        super.initEventAndData();

        // The adapter is built with the order's auth id from mBean.
        mPaymentAdapter = new SelectPaymentScheduleAdapter(mBean.getAuthId());
        mPaymentScheduleRv.addItemDecoration(new ColorDividerDecoration(0, mContext.getResources().getColor(R.color.colorDDDDDD),
                mContext.getResources().getDimensionPixelSize(R.dimen.divider_line), 1));
        mPaymentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is allowed only when the previous period is paid or already selected. This
                // keeps selected unpaid periods a contiguous run from the earliest one.
                if (isSelectablePeriods(mPaymentAdapter.getData(), position)) {
                    mPaymentAdapter.select(position);
                    // If the tap left this row unselected, every later row is cleared too.
                    // Example: with periods 0 to 2 unpaid and all selected, unselecting period 1
                    // also clears period 2, so period 2 is never left selected behind an
                    // unselected period.
                    if (!mPaymentAdapter.getData().get(position).isSelect()) {
                        cancelSelectAfterPeriods(mPaymentAdapter.getData(), position);
                    }
                    // A full refresh is used because later rows may have changed as well as the
                    // tapped one.
                    mPaymentAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.s(mContext.getString(R.string.select_sort_periods));
                }
            }
        });
        mPaymentScheduleRv.setAdapter(mPaymentAdapter);
        mPaymentAdapter.addData(mBean.getPaymenyScheduleVOList());
        // The items are added first so that the first unpaid row can be preselected from them.
        mPaymentAdapter.selectFristUnpaidItem();

        // 支付状态 设置视图
        setViewByPaymentStatus();

        // The cancel-close button appears only when the order status equals "7".
        mCancelCloseTv.setVisibility(mBean.getStatus().equals("7") ? View.VISIBLE : View.GONE);
    }


    /**
     * 前一期未支付且未选中时 当前期不可选择
     */
    private boolean isSelectablePeriods(List<PaymenyScheduleBean> mData, int position) {
        // The first period has no predecessor, so it is always selectable.
        if (position == 0) {
            return true;
        }

        PaymenyScheduleBean item = mData.get(position - 1);

        // If the previous period has status "1" (unpaid) and is not selected, the answer is false
        // and the click handler shows a toast instead.
        if (item.getStatus().equals("1")) {
            return item.isSelect();
        }

        return true;
    }

    /**
     * 取消选择该期及之后的所有期数
     */
    public void cancelSelectAfterPeriods(List<PaymenyScheduleBean> mData, int position) {
        // The loop starts at position itself, so the given row is cleared as well as every row
        // after it.
        for (int i = position; i < mData.size(); i++) {
            mData.get(i).setSelect(false);
        }
    }

    /**
     * 是否存在没支付的
     */
    private boolean hasUnPayment(List<PaymenyScheduleBean> mData) {
        // Returns on the first status "1" entry; an empty list yields false.
        for (PaymenyScheduleBean bean : mData) {
            if (bean.getStatus().equals("1")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据支付状态 设置上传凭证按钮是否可用
     */
    private void setViewByPaymentStatus() {
        // 存在未支付的期数
        if (hasUnPayment(mBean.getPaymenyScheduleVOList())) {
            // The button is enabled when at least one period is unpaid; otherwise it is disabled.
            mPaymentVouchersTv.setEnabled(true);
        } else {
            mPaymentVouchersTv.setEnabled(false);
        }
    }

    @OnClick({R.id.tv_upload_payment_vouchers, R.id.tv_cancel_close})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.tv_upload_payment_vouchers:
                OrderPeriodsBean orderPeriodsBean = mPaymentAdapter.getSelectedOrderPeriods();
                // Nothing is selected, so the user is prompted and neither the upload screen nor
                // the dialog opens.
                if (orderPeriodsBean.getPaymenyScheduleDtoList().size() == 0) {
                    ToastUtil.s(getString(R.string.select_periods));
                    return;
                }

                // For status "7" this button does not upload. It asks for confirmation with the
                // first cancel-close hint and then sends the same cancel-close request as the
                // dedicated button.
                if (mBean.getStatus().equals("7")) {
                    ConfirmDialog.newInstance(getString(R.string.cancel_close_hint1))
                            .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    getPresenter().cancelClose(mBean.getOrderNumber());
                                }
                            }).show(getChildFragmentManager());
                } else {
                    UploadPaymentVouchersActivity.start(mContext, orderPeriodsBean);
                }
                break;
            case R.id.tv_cancel_close:
                // Same request as above, but with a different confirmation text.
                ConfirmDialog.newInstance(getString(R.string.cancel_close_hint))
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                getPresenter().cancelClose(mBean.getOrderNumber());
                            }
                        }).show(getChildFragmentManager());
                break;
        }
    }

    @Override
    public void cancelCloseSuccess() {
        ToastUtil.s(getString(R.string.cancel_close_success));
        // Other screens are notified first. The cast then requires the host activity to be a
        // SettlementOrderDetailsActivity, otherwise it throws a ClassCastException.
        EventBus.getDefault().post(new OrderEvent());
        ((SettlementOrderDetailsActivity) getActivity()).refreshOrderDetails();
    }

    @Override
    public void cancelCloseFailed(String code, String msg) {
        // The error code is ignored; only the server message is shown.
        ToastUtil.s(msg);
    }
}

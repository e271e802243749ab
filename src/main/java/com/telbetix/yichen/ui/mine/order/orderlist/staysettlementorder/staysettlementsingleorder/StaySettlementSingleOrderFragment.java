/*
 * Shows settlement orders as groups of inquiry sheets, loading them through the presenter on lazy
 * load and whenever an OrderEvent arrives. Tapping a group's team icon shows its inquiry details,
 * fetched from the presenter unless they are already stored on the group. Tapping upload checks
 * the adapter's selection and opens the voucher upload screen. Tapping a sheet opens its
 * settlement details.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.staysettlementorder.staysettlementsingleorder;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseRefreshFragment;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.bean.mine.OrderPeriodsBean;
import com.telbetix.yichen.event.OrderEvent;
import com.telbetix.yichen.ui.common.InquiryFormGroupInfoDialog;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.SettlementOrderDetailsActivity;
import com.telbetix.yichen.ui.mine.order.uploadpaymentvouchers.UploadPaymentVouchersActivity;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class StaySettlementSingleOrderFragment extends AppBaseRefreshFragment<StaySettlementSingleOrderPresenter> implements StaySettlementSingleOrderContract.Display {

    private StaySettlementSingleOrderAdapter mAdapter;
    /**
     * Group position of the last team tap.
     */
    private int mCurrentPosition;
    /**
     * Group of the only outstanding details request, else null. The details response is stored
     * on it.
     */
    private OrderBean mPendingGroup;
    /**
     * Number of details requests sent and not yet answered, whether by success or by failure.
     */
    private int mPendingCount;

    public static StaySettlementSingleOrderFragment newInstance() {
        return new StaySettlementSingleOrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stay_settlement_common_order;
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        initRecyclerView();

        mRecyclerView.setAdapter(mAdapter = new StaySettlementSingleOrderAdapter());

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks reported with the sheet container open details; the position is read
                // as a child position, and the sheet's id and order number are passed on.
                if (view.getId() == R.id.cl_container) {
                    if (view.getId() == R.id.cl_container) {
                        OrderBean.InquirySheetVOListBean inquiryVO = (OrderBean.InquirySheetVOListBean) mAdapter.getChildData(position);
                        SettlementOrderDetailsActivity.startSingle(mContext, inquiryVO.getId(), inquiryVO.getOrderNumber());
                    }
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_team:
                        mCurrentPosition = position;
                        OrderBean orderBean = mAdapter.getGroupData(position);
                        if (orderBean.getDetailsBean() == null) {
                            // The group is kept for caching only when no other details request is
                            // outstanding, because with overlapping requests a response can't be
                            // matched to its group. Example: tapping A moves the count from 0 to 1
                            // and keeps A; tapping B before any reply moves it to 2 and clears the
                            // group. Both replies show dialogs, but neither is stored.
                            mPendingGroup = mPendingCount++ == 0 ? orderBean : null;
                            getPresenter().getInquiryFormGroupDetails(orderBean.getId());
                        } else {
                            InquiryFormGroupInfoDialog.newInstance(orderBean.getDetailsBean()).show(getChildFragmentManager());
                        }
                        break;
                    case R.id.tv_upload:// 上传付款凭证
                        OrderBean orderBeanGroup = mAdapter.getGroupData(position);
                        OrderPeriodsBean orderPeriods = mAdapter.getSelectedOrderPeriods(orderBeanGroup);
                        String selectedInAuditOrderName = mAdapter.getSelectedInAuditOrderName(orderBeanGroup);
                        // The checks run in order. No selected period gives a short toast, and a
                        // selected period in a status "7" sheet gives a long toast naming those
                        // sheets. Only when both pass does the upload screen open with the
                        // selected periods.
                        if (orderPeriods.getPaymenyScheduleDtoList().size() == 0) {
                            ToastUtil.s(getString(R.string.select_periods));
                        } else if (!TextUtils.isEmpty(selectedInAuditOrderName)) {
                            ToastUtil.l(getString(R.string.format_cancel_close_hint, selectedInAuditOrderName));
                        } else {
                            UploadPaymentVouchersActivity.start(getActivity(), orderPeriods);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        getPresenter().getOrderList();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void refreshOrder(OrderEvent event) {
        lazyLoad();
    }

    @Override
    public void getOrderListSuccess(List<OrderBean> list) {
        // A null or empty result shows the empty view and leaves the adapter's previous data in
        // place.
        if (list == null || list.size() == 0) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.stay_settlement_tyle_order_order)));
        } else {
            // The data is replaced before preselecting, so selectFristUnpaidItem works on the new
            // groups; edit status is switched on afterwards.
            mAdapter.replaceData(list);
            mAdapter.selectFristUnpaidItem();
            mAdapter.setEditStatus(true);
            hideNullDataView();
        }
    }

    @Override
    public void getOrderListFailed(String msg, String error) {
        showLoadFailedView(error, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                lazyLoad();
            }
        });
    }

    @Override
    public void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean inquiryFormGroupVO) {
        // The response is stored only when it ends the single request that was in flight; the
        // dialog is shown either way.
        if (--mPendingCount == 0 && mPendingGroup != null) {
            mPendingGroup.setDetailsBean(inquiryFormGroupVO);
        }
        InquiryFormGroupInfoDialog.newInstance(inquiryFormGroupVO).show(getChildFragmentManager());
    }

    @Override
    public void getInquiryFormGroupDetailsFailed(String msg, String error) {
        // A failure still counts as an answer, so the counter keeps matching the number of
        // requests in flight.
        mPendingCount--;
        ToastUtil.s(error);
    }
}

/*
 * Shows payment-in-progress and deposit-paid order groups in an expandable list backed by
 * SettlementStatusAdapter, loaded through SettlementStatusPresenter on lazy load and again on each
 * OrderEvent. Tapping a child row opens settlement order details. Tapping a group's team icon
 * shows its inquiry form details in a dialog. These are fetched once per group and cached on the
 * OrderBean, with mPendingCount and mPendingGroup matching a reply to its tap only while a single
 * request is outstanding.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.ordercenter.settlementstatus;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseRefreshFragment;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.event.OrderEvent;
import com.telbetix.yichen.ui.common.InquiryFormGroupInfoDialog;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.SettlementOrderDetailsActivity;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 支付中/已定金
 */
public class SettlementStatusFragment extends AppBaseRefreshFragment<SettlementStatusPresenter> implements SettlementStatusContract.Display {

    private SettlementStatusAdapter mAdapter;

    /**
     * Group position of the last team-icon tap.
     */
    private int mCurrentPosition;

    /**
     * Group of the only outstanding details request, else null. The details are cached on it when
     * they arrive.
     */
    private OrderBean mPendingGroup;
    /**
     * Count of details requests not yet answered; both the success and failure callbacks lower it.
     */
    private int mPendingCount;

    public static SettlementStatusFragment newInstance() {
        return new SettlementStatusFragment();
    }

    @Override
    protected void initEventAndData() {
        initRecyclerView();
        initRefreshLayout();
        // mAdapter is assigned here, before either listener can fire.
        mRecyclerView.setAdapter(mAdapter = new SettlementStatusAdapter());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cl_container:
                        // Item clicks carry a child position, read as the sheet bean whose id and
                        // order number open the details screen.
                        OrderBean.InquirySheetVOListBean bean = (OrderBean.InquirySheetVOListBean) mAdapter.getChildData(position);
                        SettlementOrderDetailsActivity.startSingle(mContext, bean.getId(), bean.getOrderNumber());
                        break;
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_team:
                        mCurrentPosition = position;
                        OrderBean item = mAdapter.getGroupData(position);
                        // Uncached groups trigger a request; cached ones open the dialog with no
                        // network call.
                        if (item.getDetailsBean() == null) {
                            // Remembers the group only when no other request is outstanding.
                            // Example: with the count at 1, a second tap raises it to 2 and sets
                            // the group to null. When both replies arrive the count returns to 0
                            // but nothing is cached, so the next tap requests again.
                            mPendingGroup = mPendingCount++ == 0 ? item : null;
                            getPresenter().getInquiryFormGroupDetails(item.getId());
                        } else {
                            InquiryFormGroupInfoDialog.newInstance(item.getDetailsBean()).show(getChildFragmentManager());
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_load;
    }

    @Override
    protected void lazyLoad() {
        // Also called by refreshOrder, so each OrderEvent refetches the full list.
        getPresenter().getSettlementStatusOrder();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void refreshOrder(OrderEvent event) {
        lazyLoad();
    }

    @Override
    public void getSettlementStatusOrderSuccess(List<OrderBean> data) {
        // Null and empty lists both show the no-content view and leave the adapter's rows
        // unchanged.
        if (data == null || data.size() == 0) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.settlement_status_order)));
        } else {
            mAdapter.replaceData(data);
            hideNullDataView();
        }
    }

    @Override
    public void getSettlementStatusOrderFailed(String code, String msg) {
        // Retrying repeats the same list request.
        showLoadFailedView(msg, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getSettlementStatusOrder();
            }
        });
    }

    @Override
    public void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean data) {
        // Cache on the requesting group, so the next tap on it opens the dialog at once.
        if (--mPendingCount == 0 && mPendingGroup != null) {
            mPendingGroup.setDetailsBean(data);
        }
        // Opens for every reply, including those not cached.
        InquiryFormGroupInfoDialog.newInstance(data).show(getChildFragmentManager());
    }

    @Override
    public void getInquiryFormGroupDetailsFailed(String code, String msg) {
        // mPendingGroup is left as is; it is read only when a success brings the count to zero,
        // and the next uncached tap at count zero resets it.
        mPendingCount--;
        ToastUtil.s(msg);
    }

}

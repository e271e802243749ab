/*
 * Hosts the cycle-order list. lazyLoad, and any OrderEvent on the main thread, ask the presenter
 * for orders. A non-empty result replaces the adapter data, turns on edit status and preselects
 * periods; an empty result shows a no-content view, and a failure shows a retry view. Tapping a
 * team icon shows that team's group details in a dialog, fetching them first unless they are
 * already cached on the child bean. mPendingCount and mPendingGroup together decide whether a
 * fetched response is cached.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.staysettlementorder.staysettlementcycleorder;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseRefreshFragment;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.CycleOrderBean;
import com.telbetix.yichen.event.OrderEvent;
import com.telbetix.yichen.ui.common.InquiryFormGroupInfoDialog;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class StaySettlementCycleOrderFragment extends AppBaseRefreshFragment<StaySettlementCycleOrderPresenter> implements StaySettlementCycleOrderContract.Display {
    private StaySettlementCycleOrderAdapter mAdapter;
    /**
     * Position of the last tapped team icon.
     */
    private int mCurrentPosition;
    /**
     * Child of the only outstanding details request, else null. The details response is stored
     * on it.
     */
    private CycleOrderBean.InquirySheetListVOListBean mPendingGroup;
    /**
     * Counts details requests sent and not yet answered. It goes up on each tap that must fetch,
     * and down on success or failure.
     */
    private int mPendingCount;

    public static StaySettlementCycleOrderFragment newInstance() {
        return new StaySettlementCycleOrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stay_settlement_common_order;
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();

        initRecyclerView();
        mAdapter = new StaySettlementCycleOrderAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_team:
                        mCurrentPosition = position;
                        CycleOrderBean.InquirySheetListVOListBean data = (CycleOrderBean.InquirySheetListVOListBean) mAdapter.getChildData(position);
                        if (data.getDetailsBean() == null) {
                            // The child is remembered only if no other request is outstanding.
                            // Example: tap A, then B before A replies. A is kept (count 0 to 1),
                            // then replaced by null (1 to 2), so both replies show a dialog and
                            // neither is cached.
                            mPendingGroup = mPendingCount++ == 0 ? data : null;
                            getPresenter().getInquiryFormGroupDetails(data.getId());
                        } else {
                            InquiryFormGroupInfoDialog.newInstance(data.getDetailsBean()).show(getChildFragmentManager());
                        }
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
    public void getOrderListSuccess(List<CycleOrderBean> data) {
        if (data == null || data.size() == 0) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.stay_settlement_tyle_cycle_order)));
        } else {
            mAdapter.replaceData(data);
            mAdapter.setEditStatus(true);
            // The new data and edit status must be in place first, because selectFristUnpaidItem
            // walks the adapter's current group list and notifies its rows.
            mAdapter.selectFristUnpaidItem();
            hideNullDataView();
        }
    }

    @Override
    public void getOrderListFailed(String code, String msg) {
        showLoadFailedView(msg, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                lazyLoad();
            }
        });
    }

    @Override
    public void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean bean) {
        // A reply is cached only when it brings the count to zero and no second request started
        // meanwhile, so it cannot land on another team's bean. The dialog is shown in either case.
        if (--mPendingCount == 0 && mPendingGroup != null) {
            mPendingGroup.setDetailsBean(bean);
        }
        InquiryFormGroupInfoDialog.newInstance(bean).show(getChildFragmentManager());
    }

    @Override
    public void getInquiryFormGroupDetailsFailed(String code, String msg) {
        // Failures lower the count as well, so caching resumes once no request is outstanding.
        mPendingCount--;
        ToastUtil.s(msg);
    }
}

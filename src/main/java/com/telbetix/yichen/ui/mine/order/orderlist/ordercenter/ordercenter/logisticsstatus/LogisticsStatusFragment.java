/*
 * Shows order groups in an expandable list backed by LogisticsStatusAdapter, loaded through
 * LogisticsStatusPresenter on lazy load and again on each OrderEvent. Tapping a child row opens
 * after-sale or order details, depending on the row's status. The evaluation button opens either
 * the existing evaluation or the evaluation form. The team icon shows the group's inquiry form
 * details in a dialog; these are fetched once and kept on the group's OrderBean, with
 * mPendingCount and mPendingGroup tying a reply back to its tap.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.ordercenter.logisticsstatus;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.base.AppBaseRefreshFragment;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.event.OrderEvent;
import com.telbetix.yichen.ui.common.InquiryFormGroupInfoDialog;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.OrderDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderevaluation.checkorderevaluation.CheckOrderEvaluationActivity;
import com.telbetix.yichen.ui.mine.order.orderevaluation.orderevaluate.OrderEvaluationActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersaledetails.AfterSaleDetailsActivity;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 物流状态
 */
public class LogisticsStatusFragment extends AppBaseRefreshFragment<LogisticsStatusPresenter> implements LogisticsStatusContract.Display {

    private LogisticsStatusAdapter mAdapter;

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
     * Number of details requests sent and not yet answered; each uncached team-icon tap raises it,
     * and both the success and failure callbacks lower it.
     */
    private int mPendingCount;

    public static LogisticsStatusFragment newInstance() {
        return new LogisticsStatusFragment();
    }

    @Override
    protected void initEventAndData() {
        initRecyclerView();
        initRefreshLayout();
        mRecyclerView.setAdapter(mAdapter = new LogisticsStatusAdapter());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_container:
                        // Item clicks carry a child position, so it is read as child data and cast
                        // to the sheet bean.
                        OrderBean.InquirySheetVOListBean bean = (OrderBean.InquirySheetVOListBean) mAdapter.getChildData(position);
                        // Statuses in Constants.getAfterSaleStatuss() open the after-sale screen,
                        // which takes only the id; every other status opens order details with the
                        // id and order number.
                        if (Constants.getAfterSaleStatuss().contains(bean.getOrderStatus())) {
                            AfterSaleDetailsActivity.start(mContext, bean.getId());
                        } else {
                            OrderDetailsActivity.start(mContext, bean.getId(), bean.getOrderNumber());
                        }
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
                        // Without cached details a request is sent; with them the dialog opens
                        // with no network call.
                        if (item.getDetailsBean() == null) {
                            // Only a request started while none is outstanding remembers its
                            // group, because the reply handler gets no group id to match against.
                            // Tapping A alone moves the count from 0 to 1 and keeps A, so A gets
                            // its reply cached. Tapping A and then B before any reply moves the
                            // count 0 to 1 and then 1 to 2, and sets the group to null, so neither
                            // reply is cached.
                            mPendingGroup = mPendingCount++ == 0 ? item : null;
                            getPresenter().getInquiryFormGroupDetails(item.getId());
                        } else {
                            InquiryFormGroupInfoDialog.newInstance(item.getDetailsBean()).show(getChildFragmentManager());
                        }
                        break;
                    case R.id.tv_order_evaluation_operate:
                        OrderBean.InquirySheetVOListBean childData = (OrderBean.InquirySheetVOListBean) mAdapter.getChildData(position);
                        // "1" opens the existing evaluation; "0" opens the form, which also needs
                        // the sheet list id; any other value does nothing.
                        switch (childData.getOecount()) {
                            case "1":
                                CheckOrderEvaluationActivity.start(mContext, childData.getOrderNumber(), childData.getId());
                                break;
                            case "0":
                                OrderEvaluationActivity.start(mContext, childData.getOrderNumber(), childData.getSheetListId(), childData.getId());
                                break;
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
        // Also called by refreshOrder, so any OrderEvent refetches the whole list.
        getPresenter().getLogisticsStatusOrder();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void refreshOrder(OrderEvent event) {
        lazyLoad();
    }

    @Override
    public void getLogisticsStatusOrderSuccess(List<OrderBean> data) {
        // A null or empty list only shows the no-content view; the adapter's rows are not replaced
        // here.
        if (data == null || data.size() == 0) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.logistics_status_order)));
        } else {
            mAdapter.replaceData(data);
            hideNullDataView();
        }
    }

    @Override
    public void getLogisticsStatusOrderFailed(String code, String msg) {
        showLoadFailedView(msg, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getLogisticsStatusOrder();
            }
        });
    }

    @Override
    public void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean data) {
        // Cache on the requesting group, so the next tap on it shows the dialog directly.
        if (--mPendingCount == 0 && mPendingGroup != null) {
            mPendingGroup.setDetailsBean(data);
        }
        // Opens for every reply, cached or not, so the tap that started the request still gets its
        // dialog.
        InquiryFormGroupInfoDialog.newInstance(data).show(getChildFragmentManager());
    }

    @Override
    public void getInquiryFormGroupDetailsFailed(String code, String msg) {
        // mPendingGroup is left as is; the next uncached tap made while the count is zero
        // overwrites it.
        mPendingCount--;
        ToastUtil.s(msg);
    }
}

/*
 * Shows the logistics-status half of the order search. The parent activity calls
 * searchLogisticsOrder, the presenter loads the list, and the success or failure method fills the
 * list or shows a placeholder. Order events re-run the last keyword. Tapping a group's team icon
 * shows its details dialog: the first time it fetches them, and when only one fetch is outstanding
 * the reply is cached on that group for later taps. Row taps open order or after-sale details, and
 * the evaluation button opens the view or write screen.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.searchordercenter.searchlogisticsstatus;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.ui.mine.order.orderevaluation.checkorderevaluation.CheckOrderEvaluationActivity;
import com.telbetix.yichen.ui.mine.order.orderevaluation.orderevaluate.OrderEvaluationActivity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.base.AppBaseLazyFragment;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.event.OrderEvent;
import com.telbetix.yichen.ui.common.InquiryFormGroupInfoDialog;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.OrderDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersaledetails.AfterSaleDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.ordercenter.logisticsstatus.LogisticsStatusAdapter;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SearchLogisticsStatusFragment extends AppBaseLazyFragment<SearchLogisticsStatusPresenter> implements SearchLogisticsStatusContract.Display {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private LogisticsStatusAdapter mAdapter;
    private String mKeyword;
    /**
     * Group position of the last iv_team tap.
     */
    private int mCurrentPosition;
    /**
     * Group of the only outstanding details request, else null; the details reply is cached on it.
     */
    private OrderBean mPendingGroup;
    /**
     * Counts details requests sent but not yet answered. Each success or failure decrements it
     * once.
     */
    private int mPendingCount;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }


    public static SearchLogisticsStatusFragment newInstance() {
        return new SearchLogisticsStatusFragment();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initEventAndData() {
        mRecyclerView.setAdapter(mAdapter = new LogisticsStatusAdapter());

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_container:
                        OrderBean.InquirySheetVOListBean item = (OrderBean.InquirySheetVOListBean) mAdapter.getChildData(position);
                        // Rows whose status is in the after-sale set open after-sale details by
                        // id. Every other row opens order details, which also needs the order
                        // number.
                        if (Constants.getAfterSaleStatuss().contains(item.getOrderStatus())) {
                            AfterSaleDetailsActivity.start(mContext, item.getId());
                        } else {
                            OrderDetailsActivity.start(mContext, item.getId(), item.getOrderNumber());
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
                        OrderBean groupData = mAdapter.getGroupData(position);

                        if (groupData.getDetailsBean() == null) {
                            // The group is recorded only when no other request is outstanding. For
                            // example, tapping A gives count 0→1 and pending A; tapping B before
                            // the reply gives count 1→2 and pending null; both replies bring the
                            // count back to 0 and nothing is cached. Both dialogs still open.
                            mPendingGroup = mPendingCount++ == 0 ? groupData : null;
                            getPresenter().getInquiryFormGroupDetails(groupData.getId());
                        } else {
                            InquiryFormGroupInfoDialog dialog = InquiryFormGroupInfoDialog.newInstance(groupData.getDetailsBean());
                            dialog.show(getChildFragmentManager());
                        }
                        break;
                    case R.id.tv_order_evaluation_operate:
                        OrderBean.InquirySheetVOListBean childData = (OrderBean.InquirySheetVOListBean) mAdapter.getChildData(position);
                        // An oecount of "1" opens the existing evaluation and "0" opens the
                        // evaluation form. Any other value does nothing.
                        if ("1".equals(childData.getOecount())) CheckOrderEvaluationActivity.start(mContext, childData.getOrderNumber(), childData.getId());
                        else if ("0".equals(childData.getOecount())) OrderEvaluationActivity.start(mContext, childData.getOrderNumber(), childData.getSheetListId(), childData.getId());
                        break;
                }
            }
        });
    }

    public void searchLogisticsOrder(String key) {
        // The keyword is kept so that refreshes and the retry placeholder repeat the same search.
        mKeyword = key;
        getPresenter().searchLogisticsStatusOrder(key);
    }

    /**
     * Runs on the main thread and repeats the last search for each order event. If no search has
     * run yet, the stored keyword is still null.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void refreshOrder(OrderEvent event) {
        getPresenter().searchLogisticsStatusOrder(mKeyword);
    }


    @Override
    public void searchLogisticsStatusOrderSuccess(List<OrderBean> data) {
        // A null or empty list shows the no-results placeholder and leaves the adapter data
        // unchanged.
        if (data == null || data.size() == 0) {
            showNoContentView(getString(R.string.search_null_content));
        } else {
            mAdapter.replaceData(data);
            hideNullDataView();
        }
    }

    @Override
    public void searchLogisticsStatusOrderFailed(String code, String msg) {
        // The placeholder's retry action calls searchLogisticsOrder again with the stored keyword.
        showLoadFailedView(msg, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                searchLogisticsOrder(mKeyword);
            }
        });
    }

    @Override
    public void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean data) {
        // Caches only when this reply clears the last outstanding request and a single group was
        // recorded. The dialog opens either way.
        if (--mPendingCount == 0 && mPendingGroup != null) {
            mPendingGroup.setDetailsBean(data);
        }

        InquiryFormGroupInfoDialog dialog = InquiryFormGroupInfoDialog.newInstance(data);
        dialog.show(getChildFragmentManager());
    }

    @Override
    public void getInquiryFormGroupDetailsFailed(String code, String msg) {
        // The count drops without touching the cache. A later tap on any group that has no cached
        // details sends a new request.
        mPendingCount--;
        ToastUtil.s(msg);
    }
}

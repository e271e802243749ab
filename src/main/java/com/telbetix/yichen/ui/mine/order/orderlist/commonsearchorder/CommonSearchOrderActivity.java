/*
 * Abstract order-search screen. A keyword typed into the search view goes to
 * CommonSearchOrderPresenter together with the status filters each subclass supplies. The
 * presenter's callbacks either fill an expandable adapter of order groups and their inquiry-sheet
 * children, or show an empty or retry view. Tapping a child opens order or after-sale details.
 * Tapping a group's team icon fetches that group's details and caches them on the group, and an
 * OrderEvent reruns the last search on the main thread.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.expandable.ExpandableQuickAdapter;
import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.event.OrderEvent;
import com.telbetix.yichen.ui.common.InquiryFormGroupInfoDialog;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.OrderDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersaledetails.AfterSaleDetailsActivity;
import com.telbetix.yichen.widget.SearchView;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * P must be a CommonSearchOrderPresenter at runtime, because every request casts getPresenter() to
 * it; any other presenter type throws ClassCastException on the first search or group tap.
 */
public abstract class CommonSearchOrderActivity<P extends IBasePresenter> extends AppBaseActivity<P> implements CommonSearchOrderContract.Display {


    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    protected ExpandableQuickAdapter mAdapter;

    /**
     * Last non-empty keyword searched, reused by event refresh and by retry; it stays null until
     * the first accepted search.
     */
    protected String mKeyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_search_order;
    }

    @Override
    protected void initialize() {
        mSearchView.setOnSearchListener(new SearchView.OnSearchListener() {

            @Override
            public void onSearch(String keyword) {
                // Empty input only shows a toast, so mKeyword and the shown list keep their
                // previous values.
                if (TextUtils.isEmpty(keyword))
                    ToastUtil.s(getString(R.string.input_search_inquiry_form_name));
                else {
                    mKeyword = keyword;
                    ((CommonSearchOrderPresenter) getPresenter()).searchOrderList(keyword, convertStatus(), convertOrderStausType(), convertPayStatus());
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter = convertAdapter());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onOrderItemClick(view, position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the team icon is handled here, and position is read as a group position for
                // getGroupData.
                if (view.getId() == R.id.iv_team) {
                    // Remembers which group asked, because getInquiryFormGroupDetailsSuccess() has
                    // no group of its own. A second request before the reply clears it.
                    mCurrentPosition = position;
                    OrderBean orderBean = (OrderBean) mAdapter.getGroupData(position);
                    if (orderBean.getDetailsBean() == null) {
                        // Post-increment counts requests in flight and keeps the group only when
                        // none was pending: tapping A then B before replies leaves count 2 and
                        // mPendingGroup null, so neither reply caches, though both open a dialog.
                        mPendingGroup = mPendingCount++ == 0 ? orderBean : null;
                        ((CommonSearchOrderPresenter) getPresenter()).getInquiryFormGroupDetails(orderBean.getId());
                    } else {
                        InquiryFormGroupInfoDialog.newInstance(orderBean.getDetailsBean()).show(getSupportFragmentManager());
                    }
                }
            }
        });
    }


    protected void onOrderItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.cl_container:
                OrderBean.InquirySheetVOListBean childData = (OrderBean.InquirySheetVOListBean) mAdapter.getChildData(position);
                // The click position is read as a child position; sheets whose status is in the
                // after-sale set open the after-sale screen by id, all others open order details
                // with id and order number.
                if (Constants.getAfterSaleStatuss().contains(childData.getOrderStatus()))
                    AfterSaleDetailsActivity.start(this, childData.getId());
                else
                    OrderDetailsActivity.start(this, childData.getId(), childData.getOrderNumber());
                break;
        }
    }


    public abstract ExpandableQuickAdapter convertAdapter();

    public abstract String convertStatus();

    public abstract String convertOrderStausType();

    public abstract String convertPayStatus();

    public abstract String convertHint();


    /**
     * 刷新
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void refreshOrder(OrderEvent event) {
        ((CommonSearchOrderPresenter) getPresenter()).searchOrderList(mKeyword, convertStatus(), convertOrderStausType(), convertPayStatus());
    }


    @Override
    public void searchOrderListSuccess(List<OrderBean> list) {
        // A null or empty result shows the no-content view without calling replaceData, so the
        // adapter keeps whatever rows it held before.
        if (list == null || list.size() == 0) {
            showNoContentView(getString(R.string.search_null_content));
        } else {
            mAdapter.replaceData(list);
            hideNullDataView();
        }
    }

    @Override
    public void searchOrderListFailed(String code, String msg) {
        showLoadFailedView(msg, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                ((CommonSearchOrderPresenter) getPresenter()).searchOrderList(mKeyword, convertStatus(), convertOrderStausType(), convertPayStatus());
            }
        });
    }

    private int mCurrentPosition;

    private OrderBean mPendingGroup;

    /**
     * Group-detail requests sent but not yet answered; success and failure each decrement it.
     */
    private int mPendingCount;

    /**
     * Caches the details on the group that was tapped, when its request was the only one
     * outstanding, so that group's next tap opens the dialog directly.
     */
    @Override
    public void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean data) {
        // Caching needs the count back at zero and a non-null group; with overlapping requests a
        // reply cannot be matched to its group, so nothing is stored.
        if (--mPendingCount == 0 && mPendingGroup != null) {
            mPendingGroup.setDetailsBean(data);
        }
        InquiryFormGroupInfoDialog.newInstance(data).show(getSupportFragmentManager());
    }

    @Override
    public void getInquiryFormGroupDetailsFailed(String code, String msg) {
        // Failure only decrements the count; mPendingGroup is left as is and is overwritten by the
        // next request.
        mPendingCount--;
        ToastUtil.s(msg);
    }


    @OnClick({R.id.iv_back, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

}

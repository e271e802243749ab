/*
 * Searches orders by keyword and lists them as expandable groups in a SettlementStatusAdapter,
 * with the presenter making the requests and calling back into this fragment. Nothing loads on its
 * own: searchSettlementOrder starts a search and stores the keyword, which the retry button and
 * every OrderEvent reuse. Tapping a sheet row opens its settlement details. Tapping a group's team
 * icon shows a details dialog, fetching the details once and caching them on the group when the
 * reply can be matched to it.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.searchordercenter.searchsettlementstatus;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseLazyFragment;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.event.OrderEvent;
import com.telbetix.yichen.ui.common.InquiryFormGroupInfoDialog;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.SettlementOrderDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.ordercenter.settlementstatus.SettlementStatusAdapter;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SearchSettlementStatusFragment extends AppBaseLazyFragment<SearchSettlementStatusPresenter>
        implements SearchSettlementStatusContract.Display{
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The last searched keyword; null until the first search.
     */
    private String mKeyword;
    /**
     * The group position tapped last.
     */
    private int mCurrentPosition;
    /**
     * The group of the only pending details request, else null. The details are cached on it.
     */
    private OrderBean mPendingGroup;
    /**
     * The number of details requests still awaiting a reply; each success or failure lowers it by
     * one.
     */
    private int mPendingCount;
    private SettlementStatusAdapter mAdapter;

    public static SearchSettlementStatusFragment newInstance() {
        return new SearchSettlementStatusFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initEventAndData() {
        mRecyclerView.setAdapter(mAdapter = new SettlementStatusAdapter());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks reported with the cl_container view open the details screen.
                if (view.getId() == R.id.cl_container) {
                    OrderBean.InquirySheetVOListBean item = (OrderBean.InquirySheetVOListBean) mAdapter.getChildData(position);
                    SettlementOrderDetailsActivity.startSingle(mContext, item.getId(), item.getOrderNumber());
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_team) {
                    mCurrentPosition = position;
                    OrderBean orderBean = mAdapter.getGroupData(position);
                    if (orderBean.getDetailsBean() == null) {
                        // Only a request sent while none is pending records its group. For
                        // example, tapping A with nothing pending gives mPendingGroup A and count
                        // 1. Tapping B before A replies sets it to null and the count to 2, so
                        // neither reply is cached, since the replies carry no group and may arrive
                        // in either order.
                        mPendingGroup = mPendingCount++ == 0 ? orderBean : null;
                        getPresenter().getInquiryFormGroupDetails(orderBean.getId());
                    } else {
                        InquiryFormGroupInfoDialog.newInstance(orderBean.getDetailsBean()).show(getChildFragmentManager());
                    }
                }
            }
        });
    }

    public void searchSettlementOrder(String keyword) {
        getPresenter().searchSettlementStatusOrder(mKeyword = keyword);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void refreshOrder(OrderEvent event) {
        searchSettlementOrder(mKeyword);
    }

    @Override
    public void searchSettlementStatusOrderSuccess(List<OrderBean> orderBeans) {
        // A null or empty result shows the no-content view and leaves the adapter's data as it
        // was.
        if (orderBeans == null || orderBeans.size() == 0) {
            showNoContentView(getString(R.string.search_null_content));
        } else {
            mAdapter.replaceData(orderBeans);
            hideNullDataView();
        }
    }

    @Override
    public void searchSettlementStatusOrderFailed(String errorCode, String message) {
        showLoadFailedView(message, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                searchSettlementOrder(mKeyword);
            }
        });
    }

    @Override
    public void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean detailsBean) {
        // Caches the details on the requesting group when known, then shows them.
        if (--mPendingCount == 0 && mPendingGroup != null) {
            mPendingGroup.setDetailsBean(detailsBean);
        }
        InquiryFormGroupInfoDialog.newInstance(detailsBean).show(getChildFragmentManager());
    }

    @Override
    public void getInquiryFormGroupDetailsFailed(String errorCode, String message) {
        // A failed reply still lowers the count, so a later request can record its group again.
        mPendingCount--;
        ToastUtil.s(message);
    }
}

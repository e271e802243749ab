/*
 * Base screen for an order list that shows orders as expandable groups (OrderBean) with child
 * sheet rows (OrderBean.InquirySheetVOListBean), leaving the title, filter values, empty hint and
 * adapter to subclasses through the abstract convert methods. initialize wires the adapter and its
 * click routing, then loadData sends the subclass filters to the presenter, whose answers come
 * back through the Display callbacks as a filled list, an empty view or a retryable failure view.
 * Tapping a group's team icon fetches that group's details through the presenter and shows them in
 * a dialog, caching them on the group when only one request was outstanding. An OrderEvent reloads
 * the whole list.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.commonorder;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.ChatClient;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.expandable.ExpandableQuickAdapter;
import com.telbetix.yichen.base.AppBaseRefreshActivity;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.event.OrderEvent;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.chat.ChatActivity;
import com.telbetix.yichen.ui.common.InquiryFormGroupInfoDialog;
import com.telbetix.yichen.ui.common.quotation.QuotationSheetActivity;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.OrderDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderevaluation.checkorderevaluation.CheckOrderEvaluationActivity;
import com.telbetix.yichen.ui.mine.order.orderevaluation.orderevaluate.OrderEvaluationActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersaledetails.AfterSaleDetailsActivity;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public abstract class CommonOrderActivity<P extends IBasePresenter> extends AppBaseRefreshActivity<P> implements CommonOrderContract.Display {

    @BindView(R.id.tv_title)
    AppCompatTextView mTitleTv;

    /**
     * Group position of the last team-icon tap.
     */
    protected int mCurrentPosition;
    /**
     * Group of the only outstanding details request, else null. The details are cached on it when
     * they arrive.
     */
    private OrderBean mPendingGroup;
    /**
     * Number of group-details requests still awaiting a success or failure callback.
     */
    private int mPendingCount;
    protected ExpandableQuickAdapter mAdapter;

    protected final int REQUEST_CODE_FILL_EVALUATION = 1;

    /**
     * No toolbar builder is returned; the title and back button come from views bound in this
     * layout.
     */
    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    /**
     * Row taps on cl_container open after-sale details for return (4) or exchange (5) requests and
     * order details for every other status; orderStatus must be non-null, since switching on a
     * null String throws NullPointerException.
     */
    protected void onOrderItemClick(View view, int position) {
        int id = view.getId();
        if (id == R.id.cl_container) {
            OrderBean.InquirySheetVOListBean item = (OrderBean.InquirySheetVOListBean) mAdapter.getChildData(position);
            String orderStatus = item.getOrderStatus();
            switch (orderStatus) {
                case "4"://退货申请
                case "5"://换货申请
                    AfterSaleDetailsActivity.start(this, item.getId());
                    break;
                default:
                    OrderDetailsActivity.start(this, item.getId(), item.getOrderNumber());
                    break;
            }

        }
    }

    @Override
    protected void initialize() {
        initRecyclerView();
        initRefreshLayout();

        mTitleTv.setText(convertTitle());

        // The adapter must be assigned here before any list callback, since getOrderListSuccess
        // and the click handlers all read mAdapter.
        mAdapter = convertAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onOrderItemClick(view, position);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                int id = view.getId();

                if (id == R.id.iv_team) {// 查看群组信息
                    // Recorded before the request so the group position is known while the reply
                    // is pending.
                    mCurrentPosition = position;
                    OrderBean item = (OrderBean) mAdapter.getGroupData(position);
                    // 详情已加载过则直接显示，否则先请求
                    if (item.getDetailsBean() == null) {
                        // The group is remembered only when no other request is outstanding:
                        // tapping A alone gives count 1 and pending A; tapping B before A's reply
                        // gives count 2 and pending null, so neither reply is cached.
                        mPendingGroup = mPendingCount++ == 0 ? item : null;
                        ((CommonOrderPresenter) getPresenter()).getInquiryFormGroupDetails(item.getId());
                    } else {
                        InquiryFormGroupInfoDialog.newInstance(item.getDetailsBean()).show(getSupportFragmentManager());
                    }

                } else if (id == R.id.tv_left_operate) {
                    OrderBean.InquirySheetVOListBean item = (OrderBean.InquirySheetVOListBean) mAdapter.getChildData(position);
                    String orderStatus = item.getOrderStatus();
                    switch (orderStatus) {
                        // Only status 6 rows act on the left button: oecount 0 opens the
                        // evaluation form, 1 opens the existing evaluation, and any other value
                        // does nothing.
                        case "6":// 待评价
                            String oecount = item.getOecount();
                            switch (oecount) {
                                case "0":// 是否评价 0【否】
                                    OrderEvaluationActivity.start(CommonOrderActivity.this, item.getOrderNumber(), item.getSheetListId(), item.getId());
                                    break;
                                case "1":// 是否评价 1【是】
                                    CheckOrderEvaluationActivity.start(CommonOrderActivity.this, item.getOrderNumber(), item.getId());
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                } else if (id == R.id.tv_right_operate) {

                    // 订单状态
                    OrderBean.InquirySheetVOListBean item = (OrderBean.InquirySheetVOListBean) mAdapter.getChildData(position);
                    String orderStatus = item.getOrderStatus();
                    // The right button opens after-sale details for statuses 4 and 5 and the
                    // quotation sheet for 6, 7 and 11; other statuses ignore the tap.
                    switch (orderStatus) {
                        case "4"://退货申请
                        case "5"://换货申请
                            AfterSaleDetailsActivity.start(CommonOrderActivity.this, item.getId());
                            break;
                        case "7":
                        case "11":
                        case "6":
                            QuotationSheetActivity.start(CommonOrderActivity.this, item.getId());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }


    /**
     * getPresenter() must be a CommonOrderPresenter, or this cast throws ClassCastException; the
     * filters go in the order status, status type, pay status.
     */
    @Override
    public void loadData() {
        ((CommonOrderPresenter) getPresenter()).getOrderList(convertStatus(), convertOrderStausType(), convertPayStatus());
    }

    @OnClick({R.id.iv_back, R.id.iv_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_customer_service:// 客服
                // A client that has logged in before opens chat on a fixed channel id; otherwise
                // the login screen opens first.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    ChatActivity.startFormNormal(getActivity(), "kefuchannelimid_181106");
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any posted OrderEvent reloads the list with the same filters, delivered on the main thread
     * so the views can be updated directly.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void refreshOrder(OrderEvent event) {
        loadData();
    }

    @Override
    public void getOrderListSuccess(List<OrderBean> data) {
        // A null or empty result shows the hint-formatted empty view while the adapter keeps
        // whatever data it held before.
        if (data == null || data.size() == 0) {
            showNoContentView(getString(R.string.format_not_content, convertHint()));
        } else {
            mAdapter.replaceData(data);
            hideNullDataView();
        }
    }

    @Override
    public void getOrderListFailed(String code, String msg) {
        // The failure view's refresh action simply repeats loadData with unchanged filters.
        showLoadFailedView(msg, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                loadData();
            }
        });
    }

    @Override
    public void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean data) {
        // Continuing the example: A alone goes from count 1 to 0 with A pending, so A caches the
        // data; with A and B outstanding, pending is null and nothing is cached, but each reply
        // still shows its dialog.
        if (--mPendingCount == 0 && mPendingGroup != null) {
            mPendingGroup.setDetailsBean(data);
        }
        InquiryFormGroupInfoDialog.newInstance(data).show(getSupportFragmentManager());
    }

    @Override
    public void getInquiryFormGroupDetailsFailed(String code, String msg) {
        // Only the counter moves; mPendingGroup is left as it is until the next request made at
        // count 0 replaces it.
        mPendingCount--;
        ToastUtil.s(msg);
    }

    /**
     * Subclass hooks: the screen title, the three filter strings sent by loadData, the text
     * formatted into the empty view, and the adapter built in initialize.
     */
    public abstract String convertTitle();

    public abstract String convertStatus();

    public abstract String convertPayStatus();

    public abstract String convertHint();

    public abstract ExpandableQuickAdapter convertAdapter();

    public abstract String convertOrderStausType();
}

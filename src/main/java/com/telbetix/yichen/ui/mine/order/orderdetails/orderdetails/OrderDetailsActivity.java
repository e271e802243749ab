/*
 * Shows one order's details by loading them through the presenter with the id and order number
 * from the starting intent, then placing the fragment that matches the order's status into the
 * container. Loads run at startup, on pull-to-refresh, on any OrderEvent posted to the event bus,
 * and from the retry action of the failure view. Each success either swaps in a new fragment or,
 * when the fragment for that status is already on top, hands it the new data. The customer-service
 * icon asks the presenter for a share link, then opens chat with order info built from the last
 * loaded order, or opens the login screen when the chat client has no login.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.event.OrderEvent;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.chat.ChatActivity;
import com.telbetix.yichen.ui.chat.utils.ChatMessageHelper;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.alreadyproducedorderdetails.AlreadyProducedOrderDetailsFragment;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.closedorderdetails.ClosedOrderDetailsFragment;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.completedorderdetails.CompletedOrderDetailsFragment;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.confirmedorderdetails.ConfirmedOrderDetailsFragment;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.defaultorderdetails.DefaultOrderDetailsFragment;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.receivedgoodsorderdetails.ReceivedGoodsOrderDetailsFragment;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.stayreceivinggoodsorderdetails.StayReceivingGoodsOrderDetailsFragment;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends AppBaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.Display {

    @BindView(R.id.iv_customer_service)
    AppCompatImageView mCustomerServiceIv;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Read from the intent; it is -1 when the extra is missing and is passed to every presenter
     * call as is.
     */
    private Long mId;
    private String mOrderNumber;

    /**
     * Each of these fields holds the last fragment created for one status, so a later load can
     * tell whether the fragment on top is that same instance and refresh it instead of replacing
     * it.
     */
    private DefaultOrderDetailsFragment mDefaultOrderDetailsFragment;
    private ConfirmedOrderDetailsFragment mConfirmedOrderDetailsFragment;
    private AlreadyProducedOrderDetailsFragment mAlreadyProducedOrderDetailsFragment;
    private StayReceivingGoodsOrderDetailsFragment mStayReceivingGoodsFragment;
    private ReceivedGoodsOrderDetailsFragment mReceivedGoodsOrderDetailsFragment;
    private CompletedOrderDetailsFragment mCompletedOrderDetailsFragment;
    private ClosedOrderDetailsFragment mClosedOrderDetailsFragment;
    /**
     * First entry of the last non-empty result; it is null until a load succeeds and is used only
     * to build the chat order info.
     */
    private OrderDetailsBean mBean;

    /**
     * @param context 上下文
     * @param id      ID
     */
    public static void start(Context context, Long id, String orderNumber) {
        // The extra keys here must match the ones initialize reads back.
        Intent starter = new Intent(context, OrderDetailsActivity.class);
        starter.putExtra("inquiry_form_id", id);
        starter.putExtra("order_number", orderNumber);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        mId = intent.getLongExtra("inquiry_form_id", -1L);
        mOrderNumber = intent.getStringExtra("order_number");

        // 下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshOrderDetails();
            }
        });

        // First load; the refresh listener above triggers the later ones.
        refreshOrderDetails();
    }

    @OnClick({R.id.iv_back, R.id.iv_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_customer_service:
                // The icon is made visible only after a successful load, so mBean is normally set
                // by the time the link comes back.
                getPresenter().getShareLink(mId, mOrderNumber);
                break;
        }
    }

    /**
     * Runs on the main thread for any OrderEvent; the event's contents are ignored and the full
     * details are loaded again.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void refreshOrderDetails(OrderEvent event) {
        getPresenter().getOrderDetails(mId, mOrderNumber);
    }

    public void refreshOrderDetails() {
        getPresenter().getOrderDetails(mId, mOrderNumber);
    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, fragment);
        // Allowing state loss means a response that arrives after the activity has saved its state
        // does not throw, but the replacement is then not part of that saved state.
        transaction.commitAllowingStateLoss();

        // Clears any not-exist or failure view left from an earlier load so the new fragment
        // shows.
        hideNullDataView();
    }

    /**
     * Only the stay-receiving fragment, while it is the one shown, can consume back. When its
     * onBackPressed returns false, the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (mStayReceivingGoodsFragment != null && mStayReceivingGoodsFragment.isVisible()) {
            if (!mStayReceivingGoodsFragment.onBackPressed()) {
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public void getOrderDetailsSuccess(ArrayList<OrderDetailsBean> beans) {
        // A null or empty list falls to the not-exist view. Otherwise only the first entry's
        // status picks the fragment, while the whole list is given to it.
        if (beans != null && beans.size() != 0) {
            mBean = beans.get(0);
            mCustomerServiceIv.setVisibility(View.VISIBLE);
            hideNullDataView();
            // Fragment.equals is identity in the support library, so the checks below compare
            // against the exact instance kept in each field.
            Fragment topFragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
            switch (mBean.getStatus()) {
                case "0":
                    // Example: two loads in a row with status "0" create the confirmed fragment
                    // once and then call refreshData on it. If the next load returns "2", the
                    // stay-receiving fragment replaces it, and a later "0" creates a new confirmed
                    // fragment.
                    if (topFragment == null || !topFragment.equals(mConfirmedOrderDetailsFragment)) {
                        mConfirmedOrderDetailsFragment = ConfirmedOrderDetailsFragment.newInstance(beans);
                        replaceFragment(mConfirmedOrderDetailsFragment);
                    }else{
                        mConfirmedOrderDetailsFragment.refreshData(beans);
                    }
                    break;
                case "1":
                    if (topFragment == null || !topFragment.equals(mAlreadyProducedOrderDetailsFragment)) {
                        mAlreadyProducedOrderDetailsFragment = AlreadyProducedOrderDetailsFragment.newInstance(beans);
                        replaceFragment(mAlreadyProducedOrderDetailsFragment);
                    }else{
                        mAlreadyProducedOrderDetailsFragment.refreshData(beans);
                    }
                    break;
                case "2":
                    if (topFragment == null || !topFragment.equals(mStayReceivingGoodsFragment)) {
                        mStayReceivingGoodsFragment = StayReceivingGoodsOrderDetailsFragment.newInstance(beans);
                        replaceFragment(mStayReceivingGoodsFragment);
                    }else{
                        mStayReceivingGoodsFragment.refreshData(beans);
                    }
                    break;
                case "3":
                    if (topFragment == null || !topFragment.equals(mReceivedGoodsOrderDetailsFragment)) {
                        mReceivedGoodsOrderDetailsFragment = ReceivedGoodsOrderDetailsFragment.newInstance(beans);
                        replaceFragment(mReceivedGoodsOrderDetailsFragment);
                    }else{
                        mReceivedGoodsOrderDetailsFragment.refreshData(beans);
                    }
                    break;
                case "6":
                    if (topFragment == null || !topFragment.equals(mCompletedOrderDetailsFragment)) {
                        mCompletedOrderDetailsFragment = CompletedOrderDetailsFragment.newInstance(beans);
                        replaceFragment(mCompletedOrderDetailsFragment);
                    }else{
                        mCompletedOrderDetailsFragment.refreshData(beans);
                    }
                    break;
                // Statuses "7" and "11" share the closed-order fragment.
                case "7":
                case "11":
                    if (topFragment == null || !topFragment.equals(mClosedOrderDetailsFragment)) {
                        mClosedOrderDetailsFragment = ClosedOrderDetailsFragment.newInstance(beans);
                        replaceFragment(mClosedOrderDetailsFragment);
                    }else{
                        mClosedOrderDetailsFragment.refreshData(beans);
                    }
                    break;
                // Any status not listed above, such as "4" or "5", goes to the default fragment.
                default: // 属于状态异常
                    if (topFragment == null || !topFragment.equals(mDefaultOrderDetailsFragment)) {
                        mDefaultOrderDetailsFragment = DefaultOrderDetailsFragment.newInstance(beans);
                        replaceFragment(mDefaultOrderDetailsFragment);
                    }else {
                        mDefaultOrderDetailsFragment.refreshData(beans);
                    }
            }
        } else {
            // The customer-service icon keeps whatever visibility an earlier load gave it.
            showNoContentView(getString(R.string.format_not_exist, getString(R.string.order_details)));
        }

        // Ends the pull-to-refresh animation on both branches.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void getOrderDetailsFailed(String code, String message) {
        // The retry action repeats the same load with the same id and order number.
        showLoadFailedView(message, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                OrderDetailsActivity.this.refreshOrderDetails();
            }
        });

        mRefreshLayout.finishRefresh();
    }

    @Override
    public void getShareLinkSuccess(String url) {
        // Chat needs a prior chat-client login; without one the user is sent to the login screen
        // and the link is not used.
        if(ChatClient.getInstance().isLoggedInBefore()) {
            OrderInfo orderInfo = ChatMessageHelper.createOrderInfo(this, mBean , "service_type_order", url);
            // createOrderInfo may return null, and then no chat is opened and nothing is shown to
            // the user.
            if(orderInfo == null) {
                return;
            }
            ChatActivity.startFormOrder(this, "kefuchannelimid_181106", orderInfo);
        } else {
            LoginActivity.start(getActivity());
        }
    }

    @Override
    public void getShareLinkFailed(String code, String message) {
        // Errors from either presenter request behind the share link arrive here as a toast.
        ToastUtil.s(message);
    }
}

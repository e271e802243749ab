/*
 * Shows the details of one settlement order and lets the user open a customer-service chat about
 * it. The two static starters put the inquiry form id, order number and a type into the intent.
 * initialize reads them back and asks the presenter for the details, which come back through
 * getOrderDetailsSuccess or getOrderDetailsFailed. On success the first bean is kept, and a
 * fragment chosen by type and payment state fills the container. Tapping the customer-service icon
 * asks the presenter for a share link, and getShareLinkSuccess then opens the chat with an order
 * card built from the kept bean.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.cyclesettlementorderdetails.CycleSettlementOrderDetailsFragment;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.settledorderdetails.SettledOrderDetailsFragment;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.staysettlementorderdetails.StaySettlementOrderDetailsFragment;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SettlementOrderDetailsActivity extends AppBaseActivity<SettlementOrderDetailsPresenter> implements SettlementOrderDetailsContract.Display {

    @BindView(R.id.iv_customer_service)
    AppCompatImageView mCustomerServiceIv;

    /**
     * Holds -1 when the intent carries no id, because initialize reads it with that default.
     */
    private Long mInquiryFromId;
    private String mOrderNumber;
    private int mType; // 1 单起结算订单 2 周期结算订单
    /**
     * First element of the last successful details response; it is null until then and is used to
     * build the chat order card.
     */
    private OrderDetailsBean mBean;

    /**
     * Single-settlement entry point; it differs from startCycle only in type 1, which later makes
     * the payment state pick the fragment.
     */
    public static void startSingle(Context context, Long inquiryFromId, String orderNumber) {
        Intent intent = new Intent(context, SettlementOrderDetailsActivity.class);
        intent.putExtra("inquiry_form_id", inquiryFromId);
        intent.putExtra("order_number", orderNumber);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    public static void startCycle(Context context, Long inquiryFromId, String orderNumber) {
        Intent intent = new Intent(context, SettlementOrderDetailsActivity.class);
        intent.putExtra("inquiry_form_id", inquiryFromId);
        intent.putExtra("order_number", orderNumber);
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        // A missing type falls back to 1, the single-settlement path.
        mType = intent.getIntExtra("type", 1);
        mInquiryFromId = intent.getLongExtra("inquiry_form_id", -1);
        mOrderNumber = intent.getStringExtra("order_number");
        refreshOrderDetails();
    }

    /**
     * Any OrderEvent delivered here reloads the details on the main thread, so changes made
     * elsewhere show up on this screen.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void refreshOrderDetails(OrderEvent event) {
        refreshOrderDetails();
    }

    @OnClick({R.id.iv_back, R.id.iv_customer_service})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.iv_customer_service:
                // Both values are passed as read from the intent, and the presenter fetches the
                // order again before asking for the link.
                getPresenter().getShareLink(mInquiryFromId, mOrderNumber);
                break;

            default:
                break;
        }
    }

    public void refreshOrderDetails() {
        getPresenter().getOrderDetails(mInquiryFromId, mOrderNumber);
    }

    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_container, fragment);
        // commitAllowingStateLoss lets the replacement go through even when the network callback
        // lands after the activity saved its state, where commit would throw.
        transaction.commitAllowingStateLoss();
        hideNullDataView();
    }

    @Override
    public void getOrderDetailsSuccess(ArrayList<OrderDetailsBean> data) {
        // A null list and an empty list both end here with the not-exist message, and no fragment
        // is added.
        if (data == null || data.size() == 0) {
            showNoContentView(getString(R.string.format_not_exist, getString(R.string.order_details)));
            return;
        }
        mBean = data.get(0);
        // The icon is made visible only after mBean is assigned, so a click that reaches
        // getShareLinkSuccess has a bean to send.
        mCustomerServiceIv.setVisibility(View.VISIBLE);
        switch (mType) {
            case 1:

                // Any value other than Y or N replaces nothing, so replaceFragment and its
                // hideNullDataView are both skipped.
                switch (mBean.getStatePayment()) {
                    case "Y":
                        replaceFragment(SettledOrderDetailsFragment.newInstance(data));
                        break;

                    case "N":
                        replaceFragment(StaySettlementOrderDetailsFragment.newInstance(data));
                        break;

                    default:
                        break;
                }
                break;

            // Cycle orders ignore the payment state, and a type other than 1 or 2 shows nothing.
            case 2:
                replaceFragment(CycleSettlementOrderDetailsFragment.newInstance(data));
                break;
        }

    }

    @Override
    public void getOrderDetailsFailed(String code, String message) {
        // The retry action of the failure view runs the same details request again.
        showLoadFailedView(message, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                refreshOrderDetails();
            }
        });
    }

    @Override
    public void getShareLinkSuccess(String shareLink) {
        // A chat starts only if the chat client was logged in before; otherwise the user is sent
        // to login and the share link is dropped.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            // The service type key follows mType: 1 gives the single-settlement key, and any other
            // value gives the cycle key.
            OrderInfo info = ChatMessageHelper.createOrderInfo(
                    SettlementOrderDetailsActivity.this,
                    mBean,
                    mType == 1 ? "service_type_order_settlement" : "service_type_order_settlement_cycle",
                    shareLink);
            // A null order info means no chat is opened and nothing is shown to the user.
            if (info != null) {
                ChatActivity.startFormOrder(SettlementOrderDetailsActivity.this, "kefuchannelimid_181106", info);
            }
        } else {
            LoginActivity.start(getActivity());
        }
    }

    @Override
    public void getShareLinkFailed(String code, String message) {
        ToastUtil.s(message);
    }
}

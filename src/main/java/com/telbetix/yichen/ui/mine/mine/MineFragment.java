/*
 * The "mine" tab: a collapsing header showing either a compact title or the user block, plus a
 * grid of entries that open other screens or switch tabs. Login state is read from UserUtil each
 * time rather than cached. The header is refreshed in three places: at setup, when a LoginEvent
 * arrives on the event bus, and when the settings or profile screens return RESULT_OK. Every entry
 * is gated by login, so a logged-out tap always opens the login screen. The collapse listener and
 * setUIViewByIsLogin both decide header visibility and must apply the same login rules.
 */
package com.telbetix.yichen.ui.mine.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseLazyFragment;
import com.telbetix.yichen.event.LoginEvent;
import com.telbetix.yichen.listener.AppBarStateChangeListener;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.chat.ChatActivity;
import com.telbetix.yichen.ui.inquiry.inquirylist.CancelledActivity;
import com.telbetix.yichen.ui.inquiry.inquirylist.NoInquiryActivity;
import com.telbetix.yichen.ui.inquiry.inquirylist.QuotationActivity;
import com.telbetix.yichen.ui.inquiry.inquirylist.QuotedPriceActivity;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.ui.mine.accountpermissions.accountpermissions.AccountPermissionsActivity;
import com.telbetix.yichen.ui.mine.address.address.AddressActivity;
import com.telbetix.yichen.ui.mine.invoicerise.invoicerise.InvoiceRiseActivity;
import com.telbetix.yichen.ui.mine.mybill.MyBillActivity;
import com.telbetix.yichen.ui.mine.mymaterial.MyMaterialActivity;
import com.telbetix.yichen.ui.mine.myproduct.MyProductActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersaleorder.AfterSaleOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.alreadyproducedorder.AlreadyProducedOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.closedorder.ClosedOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.completedorder.CompletedOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.confirmedorder.ConfirmedOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.ordercenter.OrderCenterActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.settledorder.SettledOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.stayreceivinggoodsorder.StayReceivingGoodsOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.staysettlementorder.StaySettlementOrderActivity;
import com.telbetix.yichen.ui.mine.rules.airduct.valuationrule.ValuationRuleActivity;
import com.telbetix.yichen.ui.mine.setup.setup.SetUpActivity;
import com.telbetix.yichen.utils.ImageUtil;
import com.telbetix.yichen.utils.UserUtil;
import com.telbetix.yichen.widget.DrawableTextView;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MineFragment extends AppBaseLazyFragment {

    /**
     * Collapsed shows only the compact title. Any other state restores the user block, re-reading
     * login state so that a login that happens while collapsed still shows the right views on
     * expand.
     */
    private AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.COLLAPSED) {
                mTitleTv.setVisibility(View.VISIBLE);
                mLoginTv.setVisibility(View.GONE);
                mUserIv.setVisibility(View.GONE);
                mNameTv.setVisibility(View.GONE);
                mEditTv.setVisibility(View.GONE);
            } else {
                mTitleTv.setVisibility(View.GONE);
                // Same rule as setUIViewByIsLogin: the login prompt appears only when no user is
                // logged in, while name and edit appear only when one is.
                mLoginTv.setVisibility(UserUtil.isUserLogin() ? View.GONE : View.VISIBLE);
                mUserIv.setVisibility(View.VISIBLE);
                mNameTv.setVisibility(UserUtil.isUserLogin() ? View.VISIBLE : View.GONE);
                mEditTv.setVisibility(UserUtil.isUserLogin() ? View.VISIBLE : View.GONE);
            }
        }
    };

    /**
     * These request codes tell the two result-returning screens apart in onActivityResult; they
     * only need to be distinct.
     */
    private final int REQUEST_CODE_LOGOUT = 1;
    private final int REQUEST_CODE_ALTER_INFO = 2;


    /**
     * Views bound by ButterKnife, so each id must exist in the fragment_mine layout returned by
     * getLayoutId.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_user)
    RoundedImageView mUserIv;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tv_edit)
    DrawableTextView mEditTv;
    @BindView(R.id.tv_name)
    AppCompatTextView mNameTv;
    @BindView(R.id.tv_login)
    AppCompatTextView mLoginTv;
    @BindView(R.id.tv_title)
    AppCompatTextView mTitleTv;
    @BindView(R.id.cl_top)
    ConstraintLayout mTopCl;


    /**
     * Creates the fragment with an empty argument Bundle; it reads no arguments.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nothing is deferred to the lazy load, because all setup happens in initEventAndData.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initEventAndData() {
        // On API 19 and above, the top block gets padding and the toolbar gets a top margin, each
        // equal to the status bar height, so neither sits under the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            mTopCl.setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
            // The cast requires the toolbar's parent to be a CollapsingToolbarLayout.
            CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) mToolbar.getLayoutParams();
            lp.topMargin = StatusBarUtil.getStatusBarHeight();
            mToolbar.setLayoutParams(lp);
        }
        // The listener is attached before the first refresh, so later scroll offsets keep the
        // header consistent with the state set just below.
        mAppBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
        setUIViewByIsLogin();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns leave the header untouched. For example, settings returning
        // RESULT_OK under REQUEST_CODE_LOGOUT re-runs the full login refresh; if the user logged
        // out there, the login prompt and default avatar come back.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_LOGOUT:
                    setUIViewByIsLogin();
                    break;
                case REQUEST_CODE_ALTER_INFO:
                    // After a profile edit, only the name and avatar are reloaded. Unlike
                    // setUIViewByIsLogin, the avatar load is not skipped when the image URL is
                    // empty.
                    mNameTv.setText(UserUtil.getRealname());
                    ImageUtil.load(mUserIv, UserUtil.getUserHeaderImg(), R.drawable.icon_default_user);
                    break;
            }
        }
    }

    /**
     * MAIN mode delivers the event on the UI thread, which the view updates in setUIViewByIsLogin
     * require.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void refreshViewAfterLogin(LoginEvent loginEvent) {
        setUIViewByIsLogin();
    }

    /**
     * 根据登录状态设置界面
     */
    private void setUIViewByIsLogin() {

        // Logged in: the prompt is hidden, the name is shown and the avatar loads. Logged out: the
        // prompt is shown, the name is hidden and the avatar resets to the default drawable.
        mLoginTv.setVisibility(UserUtil.isUserLogin() ? View.GONE : View.VISIBLE);

        if (UserUtil.isUserLogin()) {
            mNameTv.setVisibility(View.VISIBLE);
            mNameTv.setText(UserUtil.getRealname());
            // With an empty avatar URL no load is started, so whatever image the view already
            // holds stays.
            if (!TextUtils.isEmpty(UserUtil.getUserHeaderImg())) {
                ImageUtil.load(mUserIv, UserUtil.getUserHeaderImg(), R.drawable.icon_default_user);
            }
        } else {
            mNameTv.setVisibility(View.GONE);
            mUserIv.setImageResource(R.drawable.icon_default_user);
        }

        // The edit control follows login state, just as the name does above.
        mEditTv.setVisibility(UserUtil.isUserLogin() ? View.VISIBLE : View.GONE);
    }

    /**
     * One handler serves every entry in the grid; each listed id needs a case below or it falls to
     * default.
     */
    @OnClick({R.id.iv_set_up, R.id.iv_user, R.id.tv_login, R.id.tv_account_permissions, R.id.tv_invoice_rise, R.id.tv_receiving_address,
            R.id.tv_my_bill, R.id.tv_my_order, R.id.tv_stay_settlement, R.id.tv_stay_receiving_goods,
            R.id.tv_valuation_rules, R.id.tv_my_product,
            R.id.tv_my_inquiry, R.id.tv_no_inquiry, R.id.tv_quotation, R.id.tv_quoted_price, R.id.tv_cancelled,
            R.id.tv_my_customer_service, R.id.tv_edit, R.id.tv_after_sale, R.id.tv_confirmed, R.id.tv_settled,
            R.id.tv_already_produced, R.id.tv_completed, R.id.tv_closed
    })
    public void onViewClicked(View view) {
        // Login gate: while logged out, every listed view, including settings and customer
        // service, opens the login screen instead.
        if (UserUtil.isUserLogin()) {
            switch (view.getId()) {
                case R.id.iv_set_up:
                    // Started through the fragment with a request code, so the logout result comes
                    // back to this fragment's onActivityResult.
                    SetUpActivity.start(MineFragment.this, REQUEST_CODE_LOGOUT);
                    break;
                case R.id.iv_user:
                case R.id.tv_edit:
                    // The avatar and the edit control lead to the same profile screen, whose
                    // RESULT_OK reloads the name and avatar.
                    MyMaterialActivity.start(MineFragment.this, REQUEST_CODE_ALTER_INFO);
                    break;
                case R.id.tv_login:
                    LoginActivity.start(mContext);
                    break;

                case R.id.tv_my_bill:
                    MyBillActivity.start(mContext);

                    break;
                case R.id.tv_invoice_rise:
                    InvoiceRiseActivity.start(mContext);
                    break;
                case R.id.tv_receiving_address:
                    AddressActivity.start(mContext);
                    break;
                case R.id.tv_account_permissions:
                    AccountPermissionsActivity.start(mContext);
                    break;
                case R.id.tv_my_order:
                    OrderCenterActivity.start(mContext);
                    break;
                case R.id.tv_stay_settlement:
                    StaySettlementOrderActivity.start(mContext);
                    break;
                case R.id.tv_stay_receiving_goods:
                    StayReceivingGoodsOrderActivity.start(mContext);
                    break;
                // Instead of opening a screen, this asks the host to switch its displayed
                // fragment; the cast requires the host to be MainActivity.
                case R.id.tv_my_inquiry:
                    ((MainActivity) getActivity()).switchFragment(3);
                    break;
                case R.id.tv_no_inquiry:
                    NoInquiryActivity.start(mContext);
                    break;
                case R.id.tv_quotation:
                    QuotationActivity.start(mContext);
                    break;
                case R.id.tv_quoted_price:
                    QuotedPriceActivity.start(mContext);
                    break;
                case R.id.tv_cancelled:
                    CancelledActivity.start(mContext);
                    break;
                // Opens chat only if the chat client already has a login session; otherwise it
                // opens the app's login screen.
                case R.id.tv_my_customer_service:
                    // 开启聊天
                    if (ChatClient.getInstance().isLoggedInBefore()) {
                        // The chat is opened with a fixed string passed to startFormNormal.
                        ChatActivity.startFormNormal(getActivity(), "kefuchannelimid_181106");
                    } else {
                        LoginActivity.start(getActivity());
                    }
                    break;
                case R.id.tv_my_product:
                    MyProductActivity.start(mContext);
                    break;
                case R.id.tv_valuation_rules:
                    ValuationRuleActivity.start(mContext);
                    break;
                case R.id.tv_after_sale:
                    AfterSaleOrderActivity.start(mContext);
                    break;
                case R.id.tv_confirmed:
                    ConfirmedOrderActivity.start(mContext);
                    break;
                case R.id.tv_settled:
                    SettledOrderActivity.start(mContext);
                    break;
                case R.id.tv_already_produced:
                    AlreadyProducedOrderActivity.start(mContext);
                    break;
                case R.id.tv_completed:
                    CompletedOrderActivity.start(mContext);
                    break;
                case R.id.tv_closed:
                    ClosedOrderActivity.start(mContext);
                    break;
                default:
                    break;
            }
        } else {
            // Logged-out path for every listed view.
            LoginActivity.start(mContext);
        }
    }
}

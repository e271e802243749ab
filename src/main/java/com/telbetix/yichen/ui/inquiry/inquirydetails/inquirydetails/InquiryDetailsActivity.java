/*
 * Shows one inquiry form in a fragment chosen by the form's status, and opens a customer-service
 * chat about it. The form arrives as an Intent extra from start(). Its id drives each request to
 * InquiryDetailsPresenter, which answers through the Display callbacks here. A successful load
 * reuses the fragment already in fl_container when it matches the status and refreshes it in
 * place; otherwise it builds a new fragment and swaps it in. The customer-service icon first asks
 * the presenter for a share link, then opens the chat only if the chat client has logged in
 * before, else the login screen.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.telbetix.yichen.app.App;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsBean;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.chat.ChatActivity;
import com.telbetix.yichen.ui.chat.utils.ChatMessageHelper;
import com.telbetix.yichen.ui.inquiry.inquirydetails.alreadyplaceorder.AlreadyPlaceOrderFragment;
import com.telbetix.yichen.ui.inquiry.inquirydetails.beoverdue.BeOverdueFragment;
import com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.noinquiry.NoInquiryFragment;
import com.telbetix.yichen.ui.inquiry.inquirydetails.quotation.QuotationFragment;
import com.telbetix.yichen.ui.inquiry.inquirydetails.quotedprice.QuotedPriceFragment;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.softgarden.baselibrary.utils.ActivityManager;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

/**
 * @Description: 询价单详情页面
 */
public class InquiryDetailsActivity extends AppBaseActivity<InquiryDetailsPresenter> implements InquiryDetailsContract.Display {
    /**
     * Puts the parcelable form under the key "obj". initialize() reads that key back, so the two
     * must match.
     */
    public static void start(Context context, SelectInquiryFormBean inquiryFormBean) {
        Intent starter = new Intent(context, InquiryDetailsActivity.class);
        starter.putExtra("obj", inquiryFormBean);
        context.startActivity(starter);
    }

    @BindView(R.id.iv_customer_service)
    AppCompatImageView mCustomerServiceIv;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The form passed in at launch. Every request uses only its id, so it must be present in the
     * launching Intent.
     */
    private SelectInquiryFormBean mInquiryFormBean;
    private InquiryFormDetailsBean mBean;//询价单详情

    private NoInquiryFragment mNoInquiryFragment;//产品列表询价单界面
    private NoInquiryFragment mCancelInquiryFragment;//已取消询价单显示产品列表Fragment容器
    private QuotationFragment mQuotationFragment;//已报价界面
    private QuotedPriceFragment mQuotedPriceFragment;//已询价界面
    private AlreadyPlaceOrderFragment mAlreadyPlaceOrderFragment;//已下单界面
    private BeOverdueFragment mBeOverdueFragment;//已过期询价单界面

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inquiry_form_details;
    }

    @Override
    protected void initialize() {
        // Reads the form before any request is made. Both refresh paths dereference it, so a
        // launch without the extra fails on the first load.
        mInquiryFormBean = getIntent().getParcelableExtra("obj");
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshInquiryFormDetails();
            }
        });

        // Makes the first load on open. Later loads come from pull-to-refresh, the retry button or
        // refreshInquiryFormDetails().
        refreshInquiryFormDetails();
    }

    public void refreshInquiryFormDetails() {
        getPresenter().getInquiryFormDetails(mInquiryFormBean.getInquiryFormId());
    }

    /**
     * Same request as refreshInquiryFormDetails(). The presenter also posts an InquiryFormEvent
     * when the result is non-empty.
     */
    public void resetInquiryFormDetails() {
        getPresenter().resetInquiryFormDetails(mInquiryFormBean.getInquiryFormId());
    }

    /**
     * A visible NoInquiryFragment, whether it holds an uninquired or a cancelled form, can veto
     * the back press. If its onBackPressed() returns false, the press is consumed and the activity
     * stays open.
     */
    @Override
    public void onBackPressed() {
        if (mNoInquiryFragment != null && !mNoInquiryFragment.isHidden()) {
            if (!mNoInquiryFragment.onBackPressed()) {
                return;
            }
        }

        if (mCancelInquiryFragment != null && !mCancelInquiryFragment.isHidden()) {
            if (!mCancelInquiryFragment.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    private void replaceFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_container, fragment);
        // Allows the commit after the activity's state has been saved. This matters because the
        // callbacks that swap fragments arrive asynchronously, and a plain commit() at that point
        // throws IllegalStateException.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Does nothing while mNoInquiryFragment is null, whatever fragment is passed in. Here it is
     * only called with mNoInquiryFragment itself.
     */
    private void removeFragment(Fragment fragment) {
        if (mNoInquiryFragment == null)
            return;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    /**
     * 该询价单无商品，跳转到主页面添加产品
     */
    public void toNullProductNoInquiryStatus() {
        removeFragment(mNoInquiryFragment);
        // The 3 passed here is the flag the listener checks. Its click finds the running
        // MainActivity, switches it to tab 1 and brings it forward. Unlike the empty-result branch
        // below, it does not store the form with App.putSelectInquiryForm.
        showNoContentView(getString(R.string.inquiry_form_null_product), getString(R.string.click_go), 3, new OnOperateListener(this) {
            @Override
            public void onOtherOperate(int flag) {
                if (flag == 3) {
                    MainActivity act = (MainActivity) ActivityManager.getInstance().find(MainActivity.class);
                    act.switchFragment(1);
                    MainActivity.start(InquiryDetailsActivity.this);
                }
            }
        });
    }

    @Override
    public void getInquiryFormDetailsSuccess(ArrayList<InquiryFormDetailsBean> beans) {
        // A null or empty list means the form has no products. The user is sent to add some, and
        // the form is stored through App.putSelectInquiryForm before MainActivity opens. The
        // refresh still has to be finished before returning.
        if (beans == null || beans.size() == 0) {
            showNoContentView(getString(R.string.inquiry_form_null_product), getString(R.string.click_go), 3, new OnOperateListener(this) {
                @Override
                public void onOtherOperate(int flag) {
                    if (flag == 3) {
                        MainActivity act = (MainActivity) ActivityManager.getInstance().find(MainActivity.class);
                        act.switchFragment(1);
                        MainActivity.start(InquiryDetailsActivity.this);
                        App.putSelectInquiryForm(mInquiryFormBean);
                    }
                }
            });
            mRefreshLayout.finishRefresh();
            return;
        }
        mBean = beans.get(0);//询价单状态:0.未询价 1.已报价 2.已询价 3.已取消 4.已下单 5.已过期
        // Revealed only once a form with content has loaded. It stays visible afterwards, even for
        // an unknown status.
        mCustomerServiceIv.setVisibility(View.VISIBLE);
        // The fragment now in the container decides between an in-place refresh and a replacement.
        // For example, two loads that both return status "1" reuse mQuotationFragment; a change
        // from "0" to "1" creates and swaps in a QuotationFragment.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        switch (mBean.getSheetStatus()) {
            case "0":
                if (fragment != null && fragment.equals(mNoInquiryFragment)) {
                    mNoInquiryFragment.refreshData(beans);
                } else {
                    mNoInquiryFragment = NoInquiryFragment.newInstance(beans);
                    replaceFragment(mNoInquiryFragment);
                }

                hideNullDataView();
                break;

            // Cancelled forms use the NoInquiryFragment class but a separate field. Going from
            // status "0" to "3" therefore builds a fresh instance rather than refreshing the old
            // one.
            case "3":
                if (fragment != null && fragment.equals(mCancelInquiryFragment)) {
                    mCancelInquiryFragment.refreshData(beans);
                } else {
                    mCancelInquiryFragment = NoInquiryFragment.newInstance(beans);
                    replaceFragment(mCancelInquiryFragment);
                }

                hideNullDataView();
                break;

            case "1":
                if (fragment != null && fragment.equals(mQuotationFragment)) {
                    mQuotationFragment.refreshData(beans);
                } else {
                    mQuotationFragment = QuotationFragment.newInstance(beans);
                    replaceFragment(mQuotationFragment);
                }

                hideNullDataView();
                break;

            case "2":
                if (fragment != null && fragment.equals(mQuotedPriceFragment)) {
                    mQuotedPriceFragment.refreshData(beans);
                } else {
                    mQuotedPriceFragment = QuotedPriceFragment.newInstance(beans);
                    replaceFragment(mQuotedPriceFragment);
                }

                hideNullDataView();
                break;

            case "4":
                if (fragment != null && fragment.equals(mAlreadyPlaceOrderFragment)) {
                    mAlreadyPlaceOrderFragment.refreshData(beans);
                } else {
                    mAlreadyPlaceOrderFragment = AlreadyPlaceOrderFragment.newInstance(beans);
                    replaceFragment(mAlreadyPlaceOrderFragment);
                }

                hideNullDataView();
                break;

            case "5":
                if (fragment != null && fragment.equals(mBeOverdueFragment)) {
                    mBeOverdueFragment.refreshData(beans);
                } else {
                    mBeOverdueFragment = BeOverdueFragment.newInstance(beans);
                    replaceFragment(mBeOverdueFragment);
                }

                hideNullDataView();
                break;

            // No fragment change happens here, so whatever fragment was shown before stays in the
            // container under the no-content view.
            default:
                showNoContentView(getString(R.string.unknown_inquiry_form_status));
                break;
        }
        // Reached on every status branch, so the pull-to-refresh indicator always stops after a
        // load.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void getInquiryFormDetailsFailed(String code, String msg) {
        // The failure view's retry action repeats the plain load. It does not repeat the reset
        // variant.
        showLoadFailedView(msg, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                refreshInquiryFormDetails();
            }
        });
        mRefreshLayout.finishRefresh();
    }

    @OnClick({R.id.iv_back, R.id.iv_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_customer_service:
                // The chat is not opened directly. It waits for getShareLinkSuccess, which needs
                // the link the presenter builds.
                getPresenter().getShareLink(mInquiryFormBean.getInquiryFormId());
                break;
        }
    }

    @Override
    public void getShareLinkSuccess(String link) {
        // If OrderInfo creation yields null (it is built from mBean, the last loaded form),
        // nothing is opened.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            OrderInfo orderInfo = ChatMessageHelper.createInquiryFormInfo(this, mBean, link);
            if (orderInfo != null) {
                ChatActivity.startFormOrder(this, "kefuchannelimid_181106", orderInfo);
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

/*
 * Shows orders awaiting settlement in two tabs, single orders and cycle orders, each a fragment
 * inside a ViewPager. The segment tab layout and the pager keep each other in step through two
 * listeners: selecting a tab moves the pager, and swiping to a page selects the matching tab.
 * Toolbar clicks go back, open the customer-service chat or the login screen, or open the search
 * screen.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.staysettlementorder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hyphenate.chat.ChatClient;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.chat.ChatActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.staysettlementorder.staysettlementcycleorder.StaySettlementCycleOrderFragment;
import com.telbetix.yichen.ui.mine.order.orderlist.staysettlementorder.staysettlementsingleorder.StaySettlementSingleOrderFragment;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;

/**
 * 说明：待结算的订单
 */
public class StaySettlementOrderActivity extends AppBaseActivity {

    /**
     * These views are filled in by the binding class before initialize runs and are set to null
     * again on unbind.
     */
    @BindView(R.id.tab_layout)
    SegmentTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;


    public static void start(Context context) {
        Intent intent = new Intent(context, StaySettlementOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stay_settlement_order;
    }

    @Override
    protected void initialize() {


        // 初始化TabLayout
        mTabLayout.setTabData(new String[]{getString(R.string.stay_settlement_tyle_order), getString(R.string.stay_settlement_tyle_cycle)});

        // 初始化ViewPager
        FragmentBasePagerAdapter adapter = new FragmentBasePagerAdapter(getSupportFragmentManager(),
                StaySettlementSingleOrderFragment.newInstance(),
                StaySettlementCycleOrderFragment.newInstance()
        );
        mViewPager.setAdapter(adapter);
        // 监听Tab切换
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab index maps directly to page index, which relies on the matching order of
                // titles and fragments.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // 监听Page切换
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the user swipes between pages instead of
                // tapping a tab.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }



    @OnClick({R.id.iv_back, R.id.iv_customer_service, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;


            case R.id.iv_customer_service: // 客服消息
                // The chat opens only if ChatClient reports an earlier login; otherwise the user
                // is sent to the login screen first.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    // 联系客服
                    String conversationId = "kefuchannelimid_181106";
                    ChatActivity.startFormNormal(getActivity(), conversationId);
                } else {
                    // 进入登录页面
                    LoginActivity.start(getActivity());
                }
                break;

            case R.id.iv_search:
                // 进入结算单查询页面
                SearchStaySettlementActivity.start(this);
                break;
        }
    }

}

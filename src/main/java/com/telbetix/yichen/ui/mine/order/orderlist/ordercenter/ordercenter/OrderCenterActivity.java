/*
 * Order center screen with two pages, logistics status and settlement status, each a fragment in a
 * ViewPager under a segmented tab bar. Listeners in both directions keep the tab bar and pager in
 * step, so tapping a tab moves the pager and swiping moves the highlighted tab. The toolbar
 * buttons close the screen, open customer-service chat or the login screen, and open the
 * order-center search.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.ordercenter;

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
import com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.ordercenter.logisticsstatus.LogisticsStatusFragment;
import com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.ordercenter.settlementstatus.SettlementStatusFragment;
import com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.searchordercenter.SearchOrderCenterActivity;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;

public class OrderCenterActivity extends AppBaseActivity {

    /**
     * Filled by OrderCenterActivity_ViewBinding.
     */
    @BindView(R.id.tab_layout)
    SegmentTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_center;
    }

    @Override
    protected void initialize() {
        // Tab titles are in the same order as the fragments given to the pager adapter, so index 0
        // is logistics and index 1 is settlement; reordering one list without the other mismatches
        // labels and pages.
        mTabLayout.setTabData(new String[]{
                getString(R.string.logistics_status), getString(R.string.settlement_status)
        });

        mViewPager.setAdapter(new FragmentBasePagerAdapter(getSupportFragmentManager(),
                LogisticsStatusFragment.newInstance(),
                SettlementStatusFragment.newInstance()));

        //设置 TabLayout 和 ViewPager 联动
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // This is the reverse of the tab listener: a page change from a swipe updates the selected
        // tab.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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
                finish();
                break;
            case R.id.iv_customer_service:
                // Chat opens only when the chat client reports an earlier login; otherwise the
                // user is sent to the login screen and chat is not opened.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    ChatActivity.startFormNormal(getActivity(), "kefuchannelimid_181106");
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.iv_search:
                SearchOrderCenterActivity.start(this);
                break;
        }
    }
}

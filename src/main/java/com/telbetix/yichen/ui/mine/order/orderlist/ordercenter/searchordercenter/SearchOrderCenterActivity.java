/*
 * Runs the order-center search screen, where one search box feeds two paged result lists:
 * logistics status and settlement status. initialize wires the box, the segment tabs and the
 * ViewPager together. A non-empty keyword goes to both fragments, so both pages refresh from one
 * search. Tabs and pages are kept in step in both directions, and the back icon and the cancel
 * text both close the screen.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.searchordercenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.searchordercenter.searchlogisticsstatus.SearchLogisticsStatusFragment;
import com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.searchordercenter.searchsettlementstatus.SearchSettlementStatusFragment;
import com.telbetix.yichen.widget.SearchView;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.utils.ToastUtil;

public class SearchOrderCenterActivity extends AppBaseActivity {

    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.tab_layout)
    SegmentTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private SearchLogisticsStatusFragment mLogisticsFragment;
    private SearchSettlementStatusFragment mSettlementFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_order_center;
    }

    /**
     * Opens this screen with no extras, so both result pages stay empty until the user runs a
     * search.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SearchOrderCenterActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void initialize() {

        // The listener reads mLogisticsFragment and mSettlementFragment, which are assigned
        // further down. This works because onSearch only fires on user input, after initialize has
        // returned.
        mSearchView.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String key) {
                // An empty or null keyword shows a prompt and sends no request, so neither page's
                // previous results change.
                if (TextUtils.isEmpty(key)) {
                    ToastUtil.s(getString(R.string.input_search_inquiry_form_name));
                    return;
                }

                // Both pages get the same keyword, so switching tabs shows results for the same
                // query without searching again.
                mLogisticsFragment.searchLogisticsOrder(key);
                mSettlementFragment.searchSettlementOrder(key);
            }
        });

        // The titles follow the adapter's page order: index 0 is logistics and index 1 is
        // settlement. The tab position passed to setCurrentItem depends on that order.
        mTabLayout.setTabData(new String[]{getString(R.string.logistics_status), getString(R.string.settlement_status)});
        mLogisticsFragment = SearchLogisticsStatusFragment.newInstance();
        mSettlementFragment = SearchSettlementStatusFragment.newInstance();
        FragmentBasePagerAdapter fragmentPageAdapter = new FragmentBasePagerAdapter(getSupportFragmentManager(),
                mLogisticsFragment, mSettlementFragment);
        mViewPager.setAdapter(fragmentPageAdapter);
        // Tapping a tab moves the pager, and the page listener below moves the tab when the user
        // swipes, so the two always show the same index.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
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


    /**
     * Both ids share a case that only calls finish, so either control closes the screen.
     */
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

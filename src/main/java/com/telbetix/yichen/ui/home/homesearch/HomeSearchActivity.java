/*
 * Runs a keyword search over two tabbed pages, products first and news flashes second, and sends
 * each submitted keyword to both page fragments. The fragments later call the two update methods
 * to put result counts into the tab titles, so tab 0 must stay the product page and tab 1 the news
 * flash page.
 */
package com.telbetix.yichen.ui.home.homesearch;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.ui.home.homesearch.searchnewsflash.SearchNewsFlashFragment;
import com.telbetix.yichen.ui.home.homesearch.searchproduct.SearchProductFragment;
import com.telbetix.yichen.widget.SearchView;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * Description: 搜索
 */
public class HomeSearchActivity extends AppBaseActivity {

    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private SearchProductFragment mProductFragment;
    private SearchNewsFlashFragment mNewsFlashFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void initialize() {
        mSearchView.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                // TextUtils.isEmpty treats null and the empty string alike, so blank input only
                // shows a toast and sends no request.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.s(getString(R.string.input_search_content1));
                } else {
                    mProductFragment.searchProduct(keyword);
                    mNewsFlashFragment.searchNewsFlash(keyword);
                }
            }
        });

        mProductFragment = SearchProductFragment.newInstance();
        mNewsFlashFragment = SearchNewsFlashFragment.newInstance();
        FragmentBasePagerAdapter adapter = new FragmentBasePagerAdapter(getSupportFragmentManager(), mProductFragment, mNewsFlashFragment);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // With two pages the limit is 2, so the ViewPager keeps both fragments alive, including
        // the hidden one that still receives search results.
        mViewPager.setOffscreenPageLimit(adapter.getCount());

        String[] titles;
        titles = new String[]{getString(R.string.product), getString(R.string.news_flash)};
        // Runs after setupWithViewPager, which rebuilds the tabs from the adapter; before it,
        // getTabAt would return null.
        for (int i = 0, size = titles.length; i < size; i++) {
            mTabLayout.getTabAt(i).setText(titles[i]);
        }
        // The TabLayout's first child is the strip holding the tab views; SHOW_DIVIDER_MIDDLE
        // draws dividers only between tabs.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(getResources().getDrawable(R.drawable.divider_tablayout));
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick(View view) {
        finish();
    }

    /**
     * Tab 0 is the product page because mProductFragment is passed to the adapter first.
     */
    public void updateProductTabText(int total) {
        mTabLayout.getTabAt(0).setText(getString(R.string.format_product_number, total));
    }

    public void updateNewsFlashTabText(int total) {
        mTabLayout.getTabAt(1).setText(getString(R.string.format_news_flash_number, total));
    }
}

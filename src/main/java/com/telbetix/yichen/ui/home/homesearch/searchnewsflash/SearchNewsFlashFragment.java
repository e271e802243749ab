/*
 * Shows news flash search results in a refreshable list and opens a detail screen when an item is
 * tapped. The activity passes keywords in through searchNewsFlash, which stores each one so that
 * refresh, load-more and the retry button repeat the same query. The presenter answers through the
 * two Display methods, and each success writes the loaded row count into the host's second tab
 * title.
 */
package com.telbetix.yichen.ui.home.homesearch.searchnewsflash;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseRefreshFragment;
import com.telbetix.yichen.bean.home.NewsFlashBean;
import com.telbetix.yichen.ui.home.homesearch.HomeSearchActivity;
import com.telbetix.yichen.ui.newsflash.newsflashdetails.NewsFlashDetailsActivity;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

public class SearchNewsFlashFragment extends AppBaseRefreshFragment<SearchNewsFlashPresenter> implements SearchNewsFlashContract.Display {

    private SearchNewsFlashAdapter mAdapter;

    /**
     * Starts empty, so a pull to refresh before any search sends an empty keyword.
     */
    private String mKeyword = "";

    public static SearchNewsFlashFragment newInstance() {
        return new SearchNewsFlashFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_load;
    }

    /**
     * Left empty, so nothing is fetched when the page first shows; results arrive only after the
     * activity submits a keyword.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initEventAndData() {
        initRecyclerView();
        initRefreshLayout();

        mRecyclerView.setAdapter(mAdapter = new SearchNewsFlashAdapter());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsFlashDetailsActivity.start(mContext, mAdapter.getItem(position).getId());
            }
        });
    }

    @Override
    public void onRefresh() {
        searchNewsFlash(mKeyword);
    }

    @Override
    public void onLoadMoreRequested() {
        searchNewsFlash(mKeyword);
    }

    public void searchNewsFlash(String keyword) {
        SearchNewsFlashPresenter presenter = getPresenter();
        mKeyword = keyword;
        presenter.searchNewsFlash(keyword);
    }

    @Override
    public void searchNewsFlashSuccess(List<NewsFlashBean> list) {
        setLoadData(mAdapter, list);
        // The count is read after setLoadData, so the empty view appears only when the list holds
        // nothing at all.
        if (mAdapter.getItemCount() == 0) {
            showNoContentView(getString(R.string.search_null_content));
        } else {
            hideNullDataView();
        }

        ((HomeSearchActivity) getActivity()).updateNewsFlashTabText(mAdapter.getItemCount());
    }

    @Override
    public void searchNewsFlashFailed(String title, String message) {
        // When rows are already on screen, a failure only shows a toast and the earlier results
        // stay visible; with no rows, a full failure view offers a retry.
        if (mAdapter.getItemCount() == 0) {
            showLoadFailedView(message, new OnOperateListener(getContext()) {
                @Override
                protected void onRefreshOperate() {
                    searchNewsFlash(mKeyword);
                }
            });
        } else {
            ToastUtil.s(message);
        }
    }
}

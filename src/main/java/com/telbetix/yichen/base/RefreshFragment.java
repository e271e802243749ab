/*
 * Keeps a paged list in step with a SmartRefreshLayout. Its gestures set mPage and call the
 * subclass's lazyLoad, and the subclass passes each result to setLoadData or setLoadMore, which
 * fill the adapter and stop the spinners. The refresh layout is optional: each use of it is
 * skipped when the layout has none.
 */
package com.telbetix.yichen.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.softgarden.baselibrary.base.BaseLazyFragment;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.telbetix.yichen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment counterpart of RefreshActivity: refresh (mPage 1) and load-more (next page) end in
 * lazyLoad. The views are looked up in the fragment's view, so initRecyclerView and
 * initRefreshLayout are called from initEventAndData.
 */
public abstract class RefreshFragment<P extends IBasePresenter> extends BaseLazyFragment<P> {
    /**
     * Page size: a page with fewer rows than this is taken as the last one.
     */
    protected static final int PAGE_COUNT = 10;

    protected int mPage = 1;
    /**
     * Only setLoadMore moves this, so a load-more that never delivers data leaves it as it was.
     * With pages 1 and 2 loaded, every retry keeps asking for page 3.
     */
    private int mLoadedPage = 1;
    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;

    protected void initRecyclerView() {
        // The layout must hold a view with id recycler_view; it is used without a null check.
        mRecyclerView = getView().findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    protected void initRefreshLayout() {
        mRefreshLayout = getView().findViewById(R.id.mRefreshLayout);
        if (mRefreshLayout == null) return;
        // Load-more stays off until setLoadMore has delivered a first page.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(layout -> onRefresh());
        mRefreshLayout.setOnLoadMoreListener(layout -> onLoadMoreRequested());
    }

    public void onRefresh() {
        mPage = 1;
        lazyLoad();
    }

    public void onLoadMoreRequested() {
        mPage = mLoadedPage + 1;
        lazyLoad();
    }

    protected void autoRefresh() {
        if (mRefreshLayout != null) mRefreshLayout.autoRefresh();
        else onRefresh();
    }

    @SuppressWarnings("unchecked")
    protected void setLoadData(BaseQuickAdapter adapter, List list) {
        // A null list becomes an empty one, so the adapter is cleared. The paging state and
        // load-more are left untouched.
        adapter.replaceData(list == null ? new ArrayList() : list);
        finishLoading();
    }

    @SuppressWarnings("unchecked")
    protected void setLoadMore(BaseQuickAdapter adapter, List list) {
        if (list == null) list = new ArrayList();
        // mPage 1 means a refresh, which replaces the rows; any later page is appended.
        if (mPage <= 1) adapter.replaceData(list);
        else adapter.addData(list);
        mLoadedPage = mPage;
        finishLoading();
        if (mRefreshLayout == null) return;
        mRefreshLayout.setEnableLoadMore(true);
        // Example: 10 rows keep load-more open, while 7 rows mark the end.
        mRefreshLayout.setNoMoreData(list.size() < PAGE_COUNT);
    }

    @Override
    public void onRequestFinish() {
        super.onRequestFinish();
        finishLoading();
    }

    private void finishLoading() {
        if (mRefreshLayout == null) return;
        // Either a refresh or a load-more may be running, so both are ended.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}

package com.telbetix.yichen.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.telbetix.yichen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list page: a SmartRefreshLayout (R.id.mRefreshLayout) around a RecyclerView (R.id.recycler_view),
 * found by initRefreshLayout and initRecyclerView. loadData runs once after initialize, on refresh
 * with mPage 1 and on load-more with the next page (mPage counts from 1). Loading more is off until
 * setLoadMore is used. The refresh and load-more indicators stop when a request finishes.
 */
public abstract class RefreshActivity<P extends IBasePresenter> extends ToolbarActivity<P> {
    protected static final int PAGE_COUNT = 10;

    protected int mPage = 1;
    private int mLoadedPage = 1;
    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData();
    }

    /** Loads page mPage. */
    public abstract void loadData();

    protected void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    protected void initRefreshLayout() {
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        if (mRefreshLayout == null) return;
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(layout -> onRefresh());
        mRefreshLayout.setOnLoadMoreListener(layout -> onLoadMoreRequested());
    }

    public void onRefresh() {
        mPage = 1;
        loadData();
    }

    public void onLoadMoreRequested() {
        mPage = mLoadedPage + 1;
        loadData();
    }

    /** Refreshes as a pull down does (showing the header). */
    protected void autoRefresh() {
        if (mRefreshLayout != null) mRefreshLayout.autoRefresh();
        else onRefresh();
    }

    /** Shows list as the whole content (no paging). */
    @SuppressWarnings("unchecked")
    protected void setLoadData(BaseQuickAdapter adapter, List list) {
        adapter.replaceData(list == null ? new ArrayList() : list);
        finishLoading();
    }

    /** Shows list as page mPage: the first page replaces the rows, later ones are appended; a short page ends loading more. */
    @SuppressWarnings("unchecked")
    protected void setLoadMore(BaseQuickAdapter adapter, List list) {
        if (list == null) list = new ArrayList();
        if (mPage <= 1) adapter.replaceData(list);
        else adapter.addData(list);
        mLoadedPage = mPage;
        finishLoading();
        if (mRefreshLayout == null) return;
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setNoMoreData(list.size() < PAGE_COUNT);
    }

    @Override
    public void onRequestFinish() {
        super.onRequestFinish();
        finishLoading();
    }

    private void finishLoading() {
        if (mRefreshLayout == null) return;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}

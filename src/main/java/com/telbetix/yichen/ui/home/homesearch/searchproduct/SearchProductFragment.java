/*
 * Shows paged product search results in a refreshable list. The activity's keyword goes through
 * searchProduct, which stores it and restarts at page 1. Refresh and load-more reuse the stored
 * keyword, and mPage tracks the last page requested. Each success writes the server's total, not
 * the loaded row count, into the host's first tab title.
 */
package com.telbetix.yichen.ui.home.homesearch.searchproduct;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseRefreshFragment;
import com.telbetix.yichen.bean.home.ProductBean;
import com.telbetix.yichen.bean.home.ProductListBean;
import com.telbetix.yichen.ui.home.homesearch.HomeSearchActivity;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

public class SearchProductFragment extends AppBaseRefreshFragment<SearchProductPresenter> implements SearchProductContract.Display {

    private SearchProductAdapter mAdapter;

    private String mKeyword = "";

    public static SearchProductFragment newInstance() {
        return new SearchProductFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_load;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initEventAndData() {
        initRecyclerView();
        initRefreshLayout();

        mRecyclerView.setAdapter(mAdapter = new SearchProductAdapter());
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        searchProduct(mKeyword);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request, for example from 2 to 3. A failure steps it back,
        // so the next load-more asks for page 3 again.
        mPage++;
        getPresenter().searchProduct(mKeyword, mPage, PAGE_COUNT);
    }

    public void searchProduct(String keyword) {
        SearchProductPresenter presenter = getPresenter();
        mKeyword = keyword;
        // A search starts again from page 1.
        presenter.searchProduct(keyword, mPage = 1, PAGE_COUNT);
    }

    @Override
    public void searchProductSuccess(ProductListBean bean) {
        List<ProductBean> list = bean.getRows();
        // An empty result counts as no content only on the first page; an empty later page goes to
        // setLoadMore without showing the empty view.
        if (list.size() == 0 && isFristPage()) {
            setLoadMore(mAdapter, list);
            showNoContentView(getString(R.string.search_null_content));
        } else {
            setLoadMore(mAdapter, list);
            hideNullDataView();
        }

        ((HomeSearchActivity) getActivity()).updateProductTabText(bean.getTotal());
    }

    @Override
    public void searchProductFailed(String title, String message) {
        // The retry goes through autoRefresh.
        if (mPage > 1) {
            // mPage never drops below 1, so a failed first page or refresh leaves it at 1.
            mPage--;
        }
        if (mAdapter.getItemCount() == 0) {
            showLoadFailedView(message, new OnOperateListener(getContext()) {
                @Override
                protected void onRefreshOperate() {
                    autoRefresh();
                }
            });
        } else {
            ToastUtil.s(message);
        }
    }
}

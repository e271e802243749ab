/*
 * Lets the user search products by keyword and shows the results in a paged, pull-to-refresh list.
 * A search from the search box stores the keyword and requests page 1. Refresh and load-more reuse
 * that stored keyword together with mPage. The presenter reports back through searchProductSuccess
 * or searchProductFailed. mPage, PAGE_COUNT and the list widgets come from AppBaseRefreshActivity.
 */
package com.telbetix.yichen.ui.category.searchproduct;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseRefreshActivity;
import com.telbetix.yichen.bean.home.ProductBean;
import com.telbetix.yichen.bean.home.ProductListBean;
import com.telbetix.yichen.widget.SearchView;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

public class SearchProductActivity extends AppBaseRefreshActivity<SearchProductPresenter> implements SearchProductContract.Display {

    /**
     * Starts the activity with no extras, so there is no keyword until the user types one.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchProductActivity.class));
    }

    @BindView(R.id.search_view)
    SearchView mSearchView;

    private SearchProductAdapter mAdapter;
    /**
     * Starts empty, so a refresh before any search sends an empty title to the presenter.
     */
    private String mKeyword = "";

    @Override
    protected void initialize() {
        initRecyclerView();
        initRefreshLayout();

        mSearchView.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String key) {
                // An empty key only shows a toast and leaves the previous keyword and results
                // unchanged.
                if (TextUtils.isEmpty(key))
                    ToastUtil.s(getString(R.string.input_product_name));
                else {
                    mKeyword = key;
                    // The assignment mPage = 1 resets the counter inline, so a new keyword always
                    // starts from the first page.
                    getPresenter().searchProduct(mKeyword, mPage = 1, PAGE_COUNT);
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter = new SearchProductAdapter());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_product;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // Returns no toolbar builder; the layout has its own back image, which is bound to
        // onBackView.
        return null;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onRefresh() {
        mPage = 1;
        getPresenter().searchProduct(mKeyword, mPage, PAGE_COUNT);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and searchProductFailed steps it back so the
        // same page is asked for again on the next load-more. For example, with page 2 loaded,
        // load-more sets 3, and a failure restores 2.
        mPage++;
        getPresenter().searchProduct(mKeyword, mPage, PAGE_COUNT);
    }

    @OnClick(R.id.iv_back)
    public void onBackView(View view) {
        finish();
    }

    @Override
    public void searchProductSuccess(ProductListBean productList) {
        List<ProductBean> productBeans = productList.getRows();
        // An empty first page means the keyword matched nothing; the rows are still passed to
        // setLoadMore so the list and the load-more state are updated before the empty view shows.
        if (productBeans.size() == 0 && isFristPage()) {
            // 搜索无结果
            setLoadMore(mAdapter, productBeans);
            showNoContentView(getString(R.string.search_null_content));
        } else {
            setLoadMore(mAdapter, productBeans);
            hideNullDataView();
        }
    }

    @Override
    public void searchProductFailed(String msgCode, String msg) {
        // With nothing in the list, a full-page error is shown whose retry calls autoRefresh;
        // otherwise the existing list stays and only a toast appears.
        if (mAdapter.getItemCount() == 0)
            showLoadFailedView(msg, new OnOperateListener(getContext()) {
                @Override
                protected void onRefreshOperate() {
                    autoRefresh();
                }
            });
        else {
            // The mPage > 1 guard keeps the counter from dropping below 1 when a first-page
            // request fails.
            if (mPage > 1) mPage--;
            ToastUtil.s(msg);
        }

    }
}

/*
 * Lets the user search news flashes by keyword and open one. The search view's listener rejects an
 * empty keyword with a toast; otherwise it stores the keyword in mKeyword and asks the presenter
 * to search. Results replace the adapter's list, while a null or empty result shows a no-content
 * view. A failure shows a load-failed view whose retry repeats the search with the stored
 * mKeyword. Tapping a row starts NewsFlashDetailsActivity with that item's id.
 */
package com.telbetix.yichen.ui.newsflash.searchnewsflash;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.home.NewsFlashBean;
import com.telbetix.yichen.ui.newsflash.newsflashdetails.NewsFlashDetailsActivity;
import com.telbetix.yichen.widget.SearchView;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

public class SearchNewsFlashActivity extends AppBaseActivity<SearchNewsFlashPresenter> implements
        SearchNewsFlashContract.Display {

    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SearchNewsFlashAdapter mAdapter;
    /**
     * The last non-empty keyword that was submitted; the failure retry searches with it again.
     */
    private String mKeyword;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchNewsFlashActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_news_flash;
    }

    @Override
    protected void initialize() {
        mSearchView.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                // TextUtils.isEmpty is true for both null and "", but a keyword made only of
                // spaces passes and is searched.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.s(getString(R.string.input_search_content1));
                } else {
                    mKeyword = keyword;
                    getPresenter().searchNewsFlash(mKeyword);
                }
            }
        });

        // The adapter is created and stored in one statement so that the click listener and the
        // success callback below can both reach mAdapter.
        mRecyclerView.setAdapter(mAdapter = new SearchNewsFlashAdapter());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is mapped to its bean, and only that bean's id is passed on
                // to the detail screen.
                NewsFlashDetailsActivity.start(SearchNewsFlashActivity.this, mAdapter.getItem(position).getId());
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void searchNewsFlashSuccess(List<NewsFlashBean> data) {
        // On an empty or null result the adapter keeps its previous rows, and only the no-content
        // view is shown.
        if (data == null || data.size() == 0) {
            showNoContentView(getString(R.string.search_null_content));
        } else {
            // replaceData swaps in the whole new list rather than adding to the old one.
            mAdapter.replaceData(data);
            hideNullDataView();
        }
    }

    @Override
    public void searchNewsFlashFailed(String errorCode, String errorMsg) {
        showLoadFailedView(errorMsg, new OnOperateListener(SearchNewsFlashActivity.this) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().searchNewsFlash(mKeyword);
            }
        });
    }
}

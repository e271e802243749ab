/*
 * Lists the products of one category page by page, and offers four tabs: default order, sales
 * volume, price, and a price-range filter. Each tab handler resets the other criteria, sets the
 * page back to 1 and calls ProductListPresenter.getProduct directly. loadData repeats the current
 * criteria for whatever page the refresh base class holds. Results arrive through
 * getProductSuccess or getProductFailed. One FilterPopupWindow is created on first use and
 * dismissed in onDestroy.
 */
package com.telbetix.yichen.ui.category.productlist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseRefreshActivity;
import com.telbetix.yichen.bean.home.ProductBean;
import com.telbetix.yichen.bean.home.ProductListBean;
import com.telbetix.yichen.ui.category.searchproduct.SearchProductActivity;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

public class ProductListActivity extends AppBaseRefreshActivity<ProductListPresenter> implements ProductListContract.Display {

    @BindView(R.id.ll_top)
    LinearLayout mTopLl;
    @BindView(R.id.tv_synthesize)
    AppCompatTextView mSynthesizeTv;
    @BindView(R.id.tv_sales_volume)
    AppCompatTextView mSalesVolumeTv;
    @BindView(R.id.tv_price)
    AppCompatTextView mPriceTv;
    @BindView(R.id.tv_filter)
    AppCompatTextView mFilterTv;

    private ProductListAdapter mAdapter;
    private FilterPopupWindow mPopupWindow;

    /**
     * Query state sent with every request; an empty string is what the default tab sends for each
     * of these, and each tab handler clears the values of the others.
     */
    private String mRcoedNumOrderBy = "";
    private String mPriceOrderBy = "";
    private String mMinPrice = "";
    private String mMaxPrice = "";

    /**
     * Category menu id taken from the launching intent, or -1 when the extra is absent.
     */
    private Long mId;

    /**
     * Callers pass the child category's menu id, which initialize reads back as the "id" extra.
     */
    public static void start(Context context, Long id) {
        Intent starter = new Intent(context, ProductListActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    protected void initialize() {
        mId = getIntent().getLongExtra("id", -1L);

        initRecyclerView();
        initRefreshLayout();
        mRecyclerView.setAdapter(mAdapter = new ProductListAdapter());
        // Starts with the default tab highlighted and every sort and price value empty.
        selectItem(true, false, false, false);
    }

    @Override
    public void loadData() {
        // Reuses the current sort and price state, so paging keeps whichever tab is active; mPage
        // and PAGE_COUNT come from the refresh base class.
        getPresenter().getProduct(mId, mRcoedNumOrderBy, mPriceOrderBy, mMinPrice, mMaxPrice, mPage, PAGE_COUNT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A filter window that is still showing is dismissed before the reference is dropped, so
        // it is not left attached once the activity is gone.
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }

            mPopupWindow = null;
        }
    }

    /**
     * Every caller passes exactly one true, so exactly one of the four tabs is highlighted at a
     * time.
     */
    private void selectItem(boolean synthesize, boolean salesVolume, boolean price, boolean filter) {
        mSynthesizeTv.setSelected(synthesize);
        mSalesVolumeTv.setSelected(salesVolume);
        mPriceTv.setSelected(price);
        mFilterTv.setSelected(filter);
    }


    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_synthesize, R.id.tv_sales_volume, R.id.tv_price, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                SearchProductActivity.start(this);
                break;

            case R.id.tv_synthesize:
                mRcoedNumOrderBy = "";
                mPriceOrderBy = "";
                mMinPrice = "";
                mMaxPrice = "";

                selectItem(true, false, false, false);
                this.getPresenter().getProduct(mId, mRcoedNumOrderBy, mPriceOrderBy, mMinPrice, mMaxPrice, mPage = 1, PAGE_COUNT);
                break;

            case R.id.tv_sales_volume:
                // Each tap flips the sales order, starting from DESC: the first tap sends DESC,
                // the next ASC, then DESC again. Other tabs reset it to empty, so coming back
                // begins at DESC again.
                mRcoedNumOrderBy = mRcoedNumOrderBy.equals("DESC") ? "ASC" : "DESC";
                mPriceOrderBy = "";
                mMinPrice = "";
                mMaxPrice = "";

                selectItem(false, true, false, false);
                this.getPresenter().getProduct(mId, mRcoedNumOrderBy, mPriceOrderBy, mMinPrice, mMaxPrice, mPage = 1, PAGE_COUNT);
                break;

            case R.id.tv_price:
                mRcoedNumOrderBy = "";
                // Price order flips the other way and starts from ASC; sales order and the price
                // range are cleared, so the two sorts are never sent together.
                mPriceOrderBy = mPriceOrderBy.equals("ASC") ? "DESC" : "ASC";
                mMinPrice = "";
                mMaxPrice = "";

                selectItem(false, false, true, false);
                this.getPresenter().getProduct(mId, mRcoedNumOrderBy, mPriceOrderBy, mMinPrice, mMaxPrice, mPage = 1, PAGE_COUNT);
                break;

            case R.id.tv_filter:
                // The popup and its listener are built once and reused, so the fields keep the
                // last typed prices between openings.
                if (mPopupWindow == null) {
                    mPopupWindow = new FilterPopupWindow(this.getContext()).setOnConfirmListener(new FilterPopupWindow.OnConfirmListener() {
                        @Override
                        public void onConfirm(String minPrice, String maxPrice) {
                            // Confirming a range highlights the filter tab, drops both sorts and
                            // reloads from page 1.
                            selectItem(false, false, false, true);
                            mPriceOrderBy = "";
                            mRcoedNumOrderBy = "";
                            mMinPrice = minPrice;
                            mMaxPrice = maxPrice;

                            getPresenter().getProduct(mId, mRcoedNumOrderBy, mPriceOrderBy, mMinPrice, mMaxPrice, mPage = 1, PAGE_COUNT);
                        }
                    });
                }

                // Shows the panel just below the top bar; a request is made only when a range is
                // confirmed.
                mPopupWindow.showAsDropDown(mTopLl);
                break;
        }
    }

    @Override
    public void getProductSuccess(ProductListBean productListBean) {
        List<ProductBean> productBeanList = productListBean.getRows();
        // Only an empty first page shows the no-content view; an empty later page goes to
        // setLoadMore like any other page.
        if (productBeanList.size() == 0 && isFristPage()) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.matched_products)));
        } else {
            setLoadMore(mAdapter, productBeanList);
            hideNullDataView();
        }
    }

    @Override
    public void getProductFailed(String message, String toastMessage) {
        // With nothing listed, the full failure view offers a retry through autoRefresh; with
        // items already shown, only a toast appears and the list stays in place.
        if (mAdapter.getItemCount() == 0) {
            showLoadFailedView(toastMessage, new OnOperateListener(this.getContext()) {
                @Override
                protected void onRefreshOperate() {
                    autoRefresh();
                }
            });
        } else {
            ToastUtil.s(toastMessage);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_list;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // No toolbar builder is returned; back and search are handled by the iv_back and iv_search
        // views in onViewClicked.
        return null;
    }
}

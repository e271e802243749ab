/*
 * Shows a news flash list under an auto-playing banner, with a search field. initEventAndData sets
 * up the views, the banner loader and the click handlers. lazyLoad then asks the presenter for the
 * banner and a page of news, and the presenter answers through the Display callbacks. Banner
 * clicks open the link of the matching mBannerList entry, list clicks open the details screen, and
 * a NewsFlashEvent raises the view count shown for one item.
 */
package com.telbetix.yichen.ui.newsflash.newsflash;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseRefreshFragment;
import com.telbetix.yichen.bean.home.BannerBean;
import com.telbetix.yichen.bean.home.NewsFlashBean;
import com.telbetix.yichen.bean.home.NewsFlashListBean;
import com.telbetix.yichen.event.NewsFlashEvent;
import com.telbetix.yichen.ui.newsflash.newsflashdetails.NewsFlashDetailsActivity;
import com.telbetix.yichen.ui.newsflash.searchnewsflash.SearchNewsFlashActivity;
import com.telbetix.yichen.ui.webView.WebViewActivity;
import com.telbetix.yichen.utils.ImageUtil;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 快讯
 */
public class NewsFlashFragment extends AppBaseRefreshFragment<NewsFlashPresenter> implements NewsFlashContract.Display {

    @BindView(R.id.tv_search)
    DrawableTextView mSearchTv;
    @BindView(R.id.banner)
    Banner mBanner;

    private NewsFlashAdapter mAdapter;
    /**
     * Holds the same list that the banner displays, so a click position indexes the matching
     * entry; getBannerSuccess replaces both together.
     */
    private List<BannerBean> mBannerList = new ArrayList<>();
    private boolean isRefresh;

    public static NewsFlashFragment newInstance() {
        return new NewsFlashFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_flash;
    }

    @Override
    protected void initEventAndData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mSearchTv.getLayoutParams();
            // The top margin is computed from bottomMargin plus the status bar height rather than
            // added to the current top margin, so running this again gives the same value; for
            // example, a 24px status bar with a 10px bottomMargin gives 34px every time.
            params.topMargin = StatusBarUtil.getStatusBarHeight() + params.bottomMargin;
            mSearchTv.setLayoutParams(params);
        }

        initRecyclerView();
        initRefreshLayout();

        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner passes back each element of the list given to update, and those
                // elements are BannerBean objects, so this cast holds.
                BannerBean item = (BannerBean) path;
                ImageUtil.loadCenterCrop(imageView, item.getImg());
            }
        });
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                WebViewActivity.startUrl(getActivity(), "", mBannerList.get(position).getLink());
            }
        });

        mRecyclerView.setAdapter(mAdapter = new NewsFlashAdapter());
        mRecyclerView.addItemDecoration(new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider_line),
                getResources().getColor(R.color.colorD1D1D1), 2, 1));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsFlashBean item = mAdapter.getItem(position);
                NewsFlashDetailsActivity.start(mContext, item.getId());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        getPresenter().getBanner();
        // Requests page mPage with PAGE_COUNT items; both values are inherited from the refresh
        // base fragment.
        getPresenter().getNewsFlash(mPage, PAGE_COUNT);
    }

    @Override
    public void onResume() {
        super.onResume();
        mBanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBanner.stopAutoPlay();
    }

    /**
     * Runs on the main thread because it changes adapter data. Only the first row whose id equals
     * event.id is updated: its view count goes up by one (41 becomes 42) and only that row is
     * rebound.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void refreshNewsFlashViewNum(NewsFlashEvent event) {
        List<NewsFlashBean> data = mAdapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            NewsFlashBean item = data.get(i);
            if (item.getId().equals(event.id)) {
                item.setViewNum(item.getViewNum() + 1);
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void getBannerSuccess(List<BannerBean> bannerBean) {
        // A null result becomes an empty list, so mBannerList is never null when a click looks up
        // a position.
        mBanner.update(mBannerList = bannerBean == null ? new ArrayList<BannerBean>() : bannerBean);
    }

    @Override
    public void getNewsFlashSuccess(NewsFlashListBean listBean) {
        List<NewsFlashBean> rows = listBean.getRows();
        // The no-content view appears only for an empty first page; an empty later page still goes
        // through setLoadMore.
        if (rows.size() == 0 && isFristPage()) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.news_flash)));
        } else {
            setLoadMore(mAdapter, rows);
            hideNullDataView();
        }
    }

    @Override
    public void getNewsFlashFailed(String code, String message) {
        // With an empty list, a full-page failure view is shown whose retry calls autoRefresh;
        // otherwise the current rows stay and the message appears as a toast.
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

    @OnClick(R.id.tv_search)
    public void onSearchClick() {
        SearchNewsFlashActivity.start(mContext);
    }
}

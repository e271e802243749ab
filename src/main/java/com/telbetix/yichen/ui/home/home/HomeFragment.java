package com.telbetix.yichen.ui.home.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.google.gson.Gson;
import com.hyphenate.chat.ChatManager;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseRefreshFragment;
import com.telbetix.yichen.bean.home.BannerBean;
import com.telbetix.yichen.bean.home.HomeProductBean;
import com.telbetix.yichen.bean.home.NewsFlashBean;
import com.telbetix.yichen.bean.home.NewsFlashListBean;
import com.telbetix.yichen.bean.home.ScanSpecBean;
import com.telbetix.yichen.ui.common.specexplain.SpecExpalinActivity;
import com.telbetix.yichen.ui.home.homesearch.HomeSearchActivity;
import com.telbetix.yichen.ui.home.infocenter.infocenter.InfoCenterActivity;
import com.telbetix.yichen.ui.newsflash.newsflashdetails.NewsFlashDetailsActivity;
import com.telbetix.yichen.ui.webView.WebViewActivity;
import com.telbetix.yichen.utils.ImageUtil;
import com.telbetix.yichen.utils.UserUtil;
import com.telbetix.yichen.widget.marqueeview.MarqueeView;
import com.softgarden.baselibrary.utils.NetworkUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends AppBaseRefreshFragment<HomePresenter> implements HomeContract.Display {

    @BindView(R.id.cl_top)
    ConstraintLayout mTopCl;
    @BindView(R.id.marquee_view)
    MarqueeView<NewsFlashBean> mMarqueeView;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.view_read)
    View mViewRead;

    private HomeProductAdapter mAdapter;

    private List<BannerBean> mBannerList;
    private List<NewsFlashBean> mNewsFlashList;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mTopCl.setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
        }
        initRecyclerView();
        initRefreshLayout();
        mAdapter = new HomeProductAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                ImageUtil.loadCenterCrop(imageView, ((BannerBean) path).getImg());
            }
        });
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                WebViewActivity.startUrl(getActivity(), "", mBannerList.get(position).getLink());
            }
        });

        mMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                NewsFlashDetailsActivity.start(mContext, mNewsFlashList.get(position).getId());
            }
        });
    }

    /**
     * 仅当用户可见且view初始化结束后才会调用
     */
    @Override
    protected void lazyLoad() {
        getPresenter().getBanner();
        getPresenter().getNewsFlash();
        getPresenter().getProducts();
        if (UserUtil.isUserLogin()) {
            getPresenter().isMessageUnRead();
        } else {
            mViewRead.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mMarqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMarqueeView.stopFlipping();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (UserUtil.isUserLogin()) {
            getPresenter().isMessageUnRead();
        } else {
            mViewRead.setVisibility(View.GONE);
        }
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

    @OnClick({R.id.tv_search, R.id.iv_notice, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                //首页搜索
                HomeSearchActivity.start(mContext);
                break;
            case R.id.iv_notice:
                //消息中心
                InfoCenterActivity.start(mContext);
                break;
            case R.id.iv_scan:
                //扫一扫
                QrConfig qrConfig = new QrConfig.Builder()
                        .setShowDes(false)//是否显示扫描框下面文字
                        .setNeedCrop(false)//是否需要截取二维码中间部分
                        .setIsOnlyCenter(true)//是否只识别框中内容
                        .setTitleText("")//标题文字
                        .setCornerColor(Color.WHITE)//扫描框四角颜色
                        .setLineColor(Color.WHITE)//扫描线颜色
                        .setTitleBackgroudColor(Color.TRANSPARENT)//标题背景颜色
                        .setLineSpeed(3000)//扫描线速度
                        .setFingerZoom(true)//双指缩放
                        .setDoubleEngine(true)//双识别
                        .setLooperWaitTime(5 * 1000)//自动识别间隔时间
                        .create();
                QrManager.getInstance().init(qrConfig).startScan(getActivity(), new QrManager.OnScanResultCallback() {
                    @Override
                    public void onScanSuccess(ScanResult result) {
                        try {
                            ScanSpecBean bean = new Gson().fromJson(result.content, ScanSpecBean.class);
                            SpecExpalinActivity.start(getActivity(), bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (result == null) {
                                WebViewActivity.startContent(getActivity(), "", "");
                            } else {
                                if (NetworkUtil.isLink(result.getContent())) {
                                    WebViewActivity.startUrl(getActivity(), "", result.getContent());
                                } else {
                                    WebViewActivity.startContent(getActivity(), "", result.getContent());
                                }
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void getBannerSuccess(List<BannerBean> bannerBeans) {
        mBannerList = bannerBeans == null ? new ArrayList<BannerBean>() : bannerBeans;
        mBanner.update(mBannerList);
    }

    @Override
    public void getNewsFlashSuccess(NewsFlashListBean newsFlashList) {
        if (newsFlashList != null) {
            mNewsFlashList = newsFlashList.getRows() == null ? new ArrayList<NewsFlashBean>() : newsFlashList.getRows();
            mMarqueeView.startWithList(mNewsFlashList);
        }
    }

    @Override
    public void getProductsSuccess(List<HomeProductBean> homeProductBeans) {
        setLoadData(mAdapter, homeProductBeans);
    }

    @Override
    public void isMessageUnRead(boolean isRead) {
        mViewRead.setVisibility(ChatManager.getInstance().getUnreadMsgsCount() == 0 && !isRead ? View.GONE : View.VISIBLE);
    }
}

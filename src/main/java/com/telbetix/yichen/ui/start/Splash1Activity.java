/*
 * Runs the entry screen: a splash image, and on a first launch a swipeable set of guide pages as
 * well. initialize asks the presenter for data. The presenter's callbacks land in the get…Success
 * and get…Failed methods. These load network images, fall back to copies saved through SPManager
 * or to bundled drawables, and start a two-second countdown. Leaving always goes through
 * goMainActivity, which clears the first-launch flag and opens the main or login screen. It is
 * reached from the skip text, from a tap on the last guide page, or from the countdown on later
 * launches.
 */
package com.telbetix.yichen.ui.start;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.GuideAdapter;
import com.telbetix.yichen.bean.start.SplashGuideBean;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.utils.ImageUtil;
import com.telbetix.yichen.utils.SPManager;
import com.telbetix.yichen.utils.UserUtil;
import com.telbetix.yichen.utils.jpush.bean.JPushMessageBean;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.utils.BaseSPManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Splash1Activity extends BaseActivity<SplashPresenter>
        implements SplashContract.Display, View.OnTouchListener {


    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_skip)
    AppCompatTextView mSkipTv;
    @BindView(R.id.iv_splash)
    AppCompatImageView mSplashIv;
    /**
     * 是否发生移动
     * 主要用于区分是手指点击还是滑动
     */
    private boolean isMove;
    /**
     * 记录开始的X坐标
     */
    private int startX;

    /**
     * Guide page views handed to the pager adapter in order; only the last one is given the click
     * that leaves the screen.
     */
    private List<ImageView> mDataList = new ArrayList<>();

    @Override
    protected void initialize() {
        // A first launch needs both the guide pages and the splash image; later launches only show
        // the splash before moving on.
        if (BaseSPManager.isFirstLaunch()) {
            getPresenter().getSplashGuide();
            mViewPager.setOnTouchListener(this);
        } else {
            getPresenter().getSplash();
        }

    }

    @Override
    public void onBackPressed() {
        //禁用返回键
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash1;
    }

    @OnClick(R.id.tv_skip)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                goMainActivity();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setImmersiveTransparentStatusBar(this);
        StatusBarUtil.setStatusBarLightMode(this, StatusBarUtil.setStatusBarLightMode(this));
    }

    private void goMainActivity() {
        // Marks the first launch as done before leaving.
        SPManager.setIsFirstLaunch(false);
        final Intent intent = getIntent();
        // Any id other than -1 counts as logged in and goes to MainActivity; -1 sends the user to
        // login.
        if (UserUtil.getUserId() != -1) {

            // A push message that came with the launch intent under "jpush" is handed on to
            // MainActivity.
            if (intent.getParcelableExtra("jpush") != null) {
                MainActivity.start(this, (JPushMessageBean) intent.getParcelableExtra("jpush"));
            } else {
                MainActivity.start(this);
            }
            finish();
        } else {
            LoginActivity.startAndClear(this, null);
        }
    }

    /**
     * Watches touches on the pager to tell a tap from a drag. Returning false leaves every event
     * to the pager, so swiping still works.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                startX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a rightward drag counts as a move: starting at x=100, reaching x=115 sets
                // it, while x=80 or x=108 does not.
                if (event.getX() - startX > 10) {
                    isMove = true;
                }
                break;
            case MotionEvent.ACTION_UP:

                if (isMove) {
                    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                } else if (!mDataList.isEmpty()) {
                    // A release without a counted drag arms the last guide page, so clicking it
                    // leaves through goMainActivity.
                    mDataList.get(mDataList.size() - 1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goMainActivity();
                        }
                    });
                }
                break;
        }

        return false;
    }

    @Override
    public void getSplashSuccess(SplashGuideBean splash) {
        // The last splash that loaded successfully is the fallback when there is no new splash or
        // the new one fails to load.
        SplashGuideBean spSplash = SPManager.getSplashImage();
        if (splash == null) {
            ImageUtil.load(mSplashIv, spSplash == null ? "" : spSplash.getImg(), R.drawable.bg_splash);
        } else {
            // Loads with full disk caching and the bundled splash drawable as the error image. The
            // listener either records the new splash or falls back to the saved one.
            Glide.with(this).load(ImageUtil.cutOnlyOne(this, ImageUtil.checkUrl(splash.getImg()))).
                    addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Posted to the view, so the fallback load starts after Glide is done
                            // with the failed request rather than inside its callback.
                            mSplashIv.post(() -> {
                                ImageUtil.load(mSplashIv, spSplash == null ? "" : spSplash.getImg(), R.drawable.bg_splash);
                            });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Only a splash that actually loaded is saved, so the fallback is one
                            // that has displayed before.
                            SPManager.saveSplashImage(splash);
                            return false;
                        }
                    }).apply(new RequestOptions().placeholder(0).
                    error(R.drawable.bg_splash).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)).
                    into(mSplashIv);
        }


        startSkipPageCountDown();
    }

    @Override
    public void getSplashFailed(String errorCode, String msg) {
        SplashGuideBean splashImage = SPManager.getSplashImage();
        // With the request failed, the saved splash is shown, or the bundled drawable when none
        // was saved.
        ImageUtil.load(mSplashIv, splashImage == null ? "" : splashImage.getImg(), R.drawable.bg_splash);
        startSkipPageCountDown();
    }

    /**
     * Waits two seconds on a timer delivered on the main thread and bound to the activity
     * lifecycle, then clears the splash image from Glide. On a first launch it only hides the
     * splash view and leaves the guide pager in use; otherwise it leaves through goMainActivity.
     */
    private void startSkipPageCountDown() {
        Observable
                .timer(2000, TimeUnit.MILLISECONDS)//倒计时2秒
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(aLong -> {
                    Glide.with(Splash1Activity.this).clear(mSplashIv);
                    if (BaseSPManager.isFirstLaunch()) {
                        mSplashIv.setVisibility(View.GONE);
                    } else {
                        goMainActivity();
                    }
                });
    }

    @Override
    public void getSplashGuideSuccess(SplashGuideBean bean, ArrayList<SplashGuideBean> beans) {
        // Only a non-empty guide list is saved, so an empty reply keeps the earlier saved pages
        // for a later failed request.
        if (beans != null && beans.size() != 0) {
            SPManager.saveGuideImages(beans);
        }
        loadSplashGuidePage(bean, beans);


    }

    @Override
    public void getSplashGuideFailed(String errorCode, String msg) {
        // Falls back to the splash and guide pages saved by earlier successful requests.
        loadSplashGuidePage(SPManager.getSplashImage(), SPManager.getGuideImages());

    }

    /**
     * Builds one ImageView per guide entry, or from five bundled drawables when the list is null
     * or empty, and gives them to the pager. It then calls getSplashSuccess, so the splash loads
     * and the countdown starts only after the pager has its pages.
     */
    private void loadSplashGuidePage(SplashGuideBean bean, ArrayList<SplashGuideBean> beans) {
        if (beans != null && beans.size() != 0) {
            for (SplashGuideBean beanGuide : beans) {
                mDataList.add(createGuideImage(beanGuide.getImg()));
            }
        } else {
            int[] splashImgResIds = {R.drawable.page1, R.drawable.page2, R.drawable.page3, R.drawable.page4, R.drawable.page5};
            for (int splashImgResId : splashImgResIds) {
                mDataList.add(createGuideImage(splashImgResId));
            }
        }
        GuideAdapter adapter = new GuideAdapter(mDataList);
        mViewPager.setAdapter(adapter);


        getSplashSuccess(bean);
    }

    /**
     * FIT_XY stretches the image to fill the page whatever its aspect ratio.
     */
    private ImageView createGuideImage(String imgUrl) {
        ImageView image = new ImageView(this);
        //设置image的scaleType属性
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        //设置图片数据
        ImageUtil.load(image, imgUrl);
        return image;
    }

    private ImageView createGuideImage(int imgResId) {
        ImageView image = new ImageView(this);
        //设置image的scaleType属性
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        //设置图片数据
        ImageUtil.load(image, imgResId);
        return image;
    }
}

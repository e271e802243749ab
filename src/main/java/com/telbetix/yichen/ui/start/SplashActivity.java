/*
 * Shows a static splash layout for two seconds, then opens GuideActivity on a first launch or
 * MainActivity otherwise, and closes itself. The delay is an Rx timer delivered on the main thread
 * and bound to the activity lifecycle. The first-launch check is made when the timer fires, not
 * when the screen opens.
 */
package com.telbetix.yichen.ui.start;

import android.os.Bundle;

import com.mirkowu.statusbarutil.StatusBarUtil;
import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.main.MainActivity;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.utils.BaseSPManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setImmersiveTransparentStatusBar(this);
        StatusBarUtil.setStatusBarLightMode(this, StatusBarUtil.setStatusBarLightMode(this));
    }

    @Override
    protected void initialize() {
        Observable
                .timer(2000, TimeUnit.MILLISECONDS)//倒计时2秒
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(aLong -> {
                    if (BaseSPManager.isFirstLaunch()) {
                        GuideActivity.start(SplashActivity.this);
                    } else {
                        MainActivity.start(SplashActivity.this);
                    }
                    // Finishing takes the splash off the back stack, so Back from the next screen
                    // does not return here.
                    finish();
                });
    }

    @Override
    protected void onDestroy() {
        //清除窗口背景
        getWindow().setBackgroundDrawable(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

}

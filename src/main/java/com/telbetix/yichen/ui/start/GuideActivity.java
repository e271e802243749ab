/*
 * Shows five full-bleed guide images in a swipeable ViewPager, fed through GuideAdapter from views
 * built in initialize. Tapping skip writes the first-launch flag as false. It then opens the main
 * screen when a user id is stored, or the login screen otherwise, and closes itself.
 */
package com.telbetix.yichen.ui.start;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.GuideAdapter;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.utils.SPManager;
import com.telbetix.yichen.utils.UserUtil;
import com.softgarden.baselibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页: the bundled guide pages; skip ends the first launch and goes on to the main or login
 * screen.
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_skip)
    AppCompatTextView mSkipTv;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initialize() {
        List<ImageView> pages = new ArrayList<>();
        // The pages appear in the order of this array, so a new guide page is added by adding its
        // drawable here.
        for (int resId : new int[]{R.drawable.page1, R.drawable.page2, R.drawable.page3, R.drawable.page4, R.drawable.page5}) {
            ImageView imageView = new ImageView(this);
            // CENTER_CROP fills the whole page and trims whatever overflows, so an image of
            // another aspect ratio loses its edges rather than showing bars.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(resId);
            pages.add(imageView);
        }
        mViewPager.setAdapter(new GuideAdapter(pages));
    }

    @OnClick(R.id.tv_skip)
    public void OnClick(View view) {
        // The flag is written first, whichever screen comes next.
        SPManager.setIsFirstLaunch(false);
        // UserUtil.getUserId returning -1 counts as no signed-in user, so the login screen opens.
        // Any other id opens the main screen.
        if (UserUtil.getUserId() != -1) {
            MainActivity.start(this);
        } else {
            LoginActivity.start(this);
        }
        // finish takes the guide off the back stack, so back from the next screen does not return
        // here.
        finish();
    }
}

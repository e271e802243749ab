/*
 * Hosts the five bottom tabs of the app as fragments in one container. Each fragment is created on
 * its first visit and is then hidden or shown, never recreated. The position of a tab's id in
 * TAB_IDS is its index in mFragments and in mCurrentIndex. A checked radio button drives
 * showFragment; switchFragment lets other code pick a tab by index.
 */
package com.telbetix.yichen.ui.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.ui.category.category.CategoryFragment;
import com.telbetix.yichen.ui.home.home.HomeFragment;
import com.telbetix.yichen.ui.inquiry.inquiry.inquiry.InquiryFragment;
import com.telbetix.yichen.ui.mine.mine.MineFragment;
import com.telbetix.yichen.ui.newsflash.newsflash.NewsFlashFragment;
import com.telbetix.yichen.utils.jpush.bean.JPushMessageBean;

/**
 * 主页: the five tabs (0 home, 1 category, 2 news flash, 3 inquiry, 4 mine). There is one
 * instance (singleTask): start() brings it back with the tab it shows.
 */
public class MainActivity extends AppBaseActivity {

    /**
     * The order here fixes the tab indices that switchFragment, createFragment and onBackPressed
     * use.
     */
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_category, R.id.rb_news_flash, R.id.rb_inquiry, R.id.rb_mine};

    @BindView(R.id.rg_tab)
    RadioGroup mTabRg;

    private final Fragment[] mFragments = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab has been shown yet, so the first showFragment has nothing to hide.
     */
    private int mCurrentIndex = -1;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the main screen and then the screen of the push message, as opening the notification
     * does while the app runs.
     */
    public static void start(Context context, JPushMessageBean jPushMessageBean) {
        start(context);
        // The broadcast is limited to this app's package.
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(context.getPackageName());
        // The bean is serialized twice, so "data" holds the bean's JSON as a quoted string value,
        // not as a nested object.
        intent.putExtra("cn.jpush.android.EXTRA", "{\"data\":" + new Gson().toJson(new Gson().toJson(jPushMessageBean)) + "}");
        context.sendBroadcast(intent);
    }

    public static void startAndClear(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK finishes the task's other activities, leaving the main screen
        // alone on it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initialize() {
        // Maps the checked button's id back to its index. Ids that are not in TAB_IDS show
        // nothing.
        mTabRg.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) {
                    showFragment(i);
                }
            }
        });
        switchFragment(0);
    }

    public void switchFragment(int index) {
        // RadioGroup.check() on the button that is already checked fires no change event, so that
        // case calls showFragment directly.
        if (mTabRg.getCheckedRadioButtonId() == TAB_IDS[index]) {
            showFragment(index);
        } else {
            mTabRg.check(TAB_IDS[index]);
        }
    }

    private void showFragment(int index) {
        // Reselecting the shown tab does nothing.
        if (index == mCurrentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentIndex >= 0 && mFragments[mCurrentIndex] != null) {
            transaction.hide(mFragments[mCurrentIndex]);
        }
        if (mFragments[index] == null) {
            // When createFragment returns null, nothing is added, but the index still becomes
            // current.
            mFragments[index] = createFragment(index);
            if (mFragments[index] != null) {
                transaction.add(R.id.fl_content, mFragments[index]);
            }
        } else {
            transaction.show(mFragments[index]);
        }
        // commitNowAllowingStateLoss applies the change at once and does not throw when state is
        // already saved.
        transaction.commitNowAllowingStateLoss();
        mCurrentIndex = index;
    }

    /**
     * The inquiry tab, while shown, handles Back first (leaving its edit mode).
     */
    @Override
    public void onBackPressed() {
        // A false return from the inquiry fragment consumes Back; true lets the activity handle
        // it.
        if (mCurrentIndex == 3 && !((InquiryFragment) mFragments[3]).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The tab's fragment; null while its part of the app is not in the build.
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return CategoryFragment.newInstance();
            case 2:
                return NewsFlashFragment.newInstance();
            case 3:
                return InquiryFragment.newInstance();
            case 4:
                return MineFragment.newInstance();
            default:
                // Indices outside 0 to 4 give no fragment.
                return null;
        }
    }
}

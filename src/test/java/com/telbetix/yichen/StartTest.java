/*
 * Checks the app's start flow from the launcher. On a first launch, the splash gives way to a
 * three-page guide whose skip button opens the login screen and clears the first-launch flag. On
 * later launches, the splash is shown at once and the login screen follows without the guide.
 */
package com.telbetix.yichen;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.start.Splash1Activity;
import com.telbetix.yichen.utils.SPManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsGuidePagesThenSkipLeadsToLogin() {
        Splash1Activity splash = (Splash1Activity) device.launch();
        device.waitUntil(() -> view(splash, R.id.iv_splash).getVisibility() == View.GONE, 5000);
        ViewPager pager = view(splash, R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        click(splash, R.id.tv_skip);
        device.waitFor(LoginActivity.class, 2000);
        assertFalse(SPManager.isFirstLaunch());
    }

    @Test
    public void laterLaunchGoesFromSplashToLogin() {
        // Clearing the flag before the launch is what makes the splash lead straight to login.
        SPManager.setIsFirstLaunch(false);
        Splash1Activity splash = (Splash1Activity) device.launch();
        assertTrue(view(splash, R.id.iv_splash).isShown());
        device.waitFor(LoginActivity.class, 5000);
    }
}

/*
 * Shows the share dialog over the login screen and presses one of its buttons, checking that each
 * press dismisses it. Copy link must put the shared address in the clipboard. WeChat and QQ are
 * absent on the test device, so each must raise its not-installed toast.
 */
package com.telbetix.yichen;

import android.support.v4.app.FragmentActivity;

import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.common.ShareDialog;
import com.telbetix.yichen.utils.ClipboardUtil;
import com.telbetix.yichen.utils.SPManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** No screen in the build opens the share sheet yet: it is shown on the app's first screen as the detail screens show it. */
public class ShareTest extends AppTest {

    private void share(FragmentActivity activity, int button) {
        ShareDialog dialog = ShareDialog.newInstance("http://yichen/news/3", "Duct news", "Read this");
        dialog.show(activity.getSupportFragmentManager());
        // Running 100 ms lets the dialog show before its button is looked up; after the click, it
        // lets the dialog dismiss.
        device.run(100);
        dialog.getDialog().findViewById(button).performClick();
        device.run(100);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void copyLinkFillsClipboardAndMissingAppsAreReported() {
        // Without the first-launch flag the app opens at login, and no sign-in is needed to host
        // the dialog.
        SPManager.setIsFirstLaunch(false);
        device.launch();
        LoginActivity activity = device.waitFor(LoginActivity.class, 5000);
        share(activity, R.id.tv_link);
        assertEquals("http://yichen/news/3", ClipboardUtil.getText(activity));
        share(activity, R.id.tv_wechat);
        assertEquals(activity.getString(R.string.wechat_not_installed), ShadowToast.getTextOfLatestToast());
        share(activity, R.id.tv_qq);
        assertEquals(activity.getString(R.string.qq_not_installed), ShadowToast.getTextOfLatestToast());
    }
}

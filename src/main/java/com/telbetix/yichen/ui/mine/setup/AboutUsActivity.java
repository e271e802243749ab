/*
 * Shows the installed version, set into the format_version string, and a back button that closes
 * the screen. initialize finds both views by id in activity_about_us.
 */
package com.telbetix.yichen.ui.mine.setup;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.softgarden.baselibrary.utils.AppUtil;

/**
 * 关于我们: the app's name and the installed version.
 */
public class AboutUsActivity extends AppBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initialize() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.format_version, AppUtil.getVersionName(this)));
    }
}

package com.telbetix.yichen.ui.mine.setup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;

/**
 * 常用设置: what the app leaves to the system (its notifications and permissions), opened in the
 * system's settings for this app.
 */
public class CommonSetUpActivity extends AppBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CommonSetUpActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_set_up;
    }

    @Override
    protected void initialize() {
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        // Before API 26 there is no notification page of its own; the app's details page holds it.
        Intent notifications = Build.VERSION.SDK_INT >= 26 ? new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()) : details;
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_notification_set_up).setOnClickListener(v -> startActivity(notifications));
        findViewById(R.id.tv_permission_set_up).setOnClickListener(v -> startActivity(details));
    }
}

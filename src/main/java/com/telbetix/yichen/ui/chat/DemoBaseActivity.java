package com.telbetix.yichen.ui.chat;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the chat's own screens: while one shows, the helpdesk UI knows it (ChatHelper hands it
 * on to the UI provider).
 */
public class DemoBaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        ChatHelper.getInstance().pushActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ChatHelper.getInstance().popActivity(this);
    }
}

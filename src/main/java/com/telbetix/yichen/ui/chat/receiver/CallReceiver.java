package com.telbetix.yichen.ui.chat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telbetix.yichen.ui.chat.ChatHelper;
import com.softgarden.baselibrary.utils.L;

/**
 * Receives the helpdesk's incoming-call broadcast that ChatHelper registers it for. The app has no
 * call screen, so a call is only logged, and not while a video call is already going on.
 */
public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ChatHelper.getInstance().isVideoCalling) {
            L.d("CallReceiver", "incoming call from " + intent.getStringExtra("from"));
        }
    }
}

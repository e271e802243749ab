package com.telbetix.yichen.ui.chat.utils;

import com.hyphenate.helpdesk.callback.Callback;
import com.softgarden.baselibrary.utils.L;

/**
 * The callback of the chat account calls whose result nobody waits for (register, logout): it
 * only logs a failure.
 */
public class CustomEMCallBack implements Callback {

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int code, String error) {
        L.e("ChatUtils", code + " " + error);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}

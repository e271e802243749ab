/*
 * Writes text to the system clipboard and shows a toast confirming the copy, and reads the first
 * clip item back as text.
 */
package com.telbetix.yichen.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.telbetix.yichen.R;
import com.softgarden.baselibrary.utils.ToastUtil;

public class ClipboardUtil {

    public static void copy(final Context context, final String text) {
        final ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The listener is added before setPrimaryClip so that the change it causes triggers the
        // toast. It removes itself after that first callback, so each copy shows one toast.
        cmb.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                ToastUtil.s(context.getString(R.string.format_copy, text));
                cmb.removePrimaryClipChangedListener(this);
            }
        });
        cmb.setPrimaryClip(ClipData.newPlainText("Label", text));
    }

    public static String getText(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = cmb.getPrimaryClip();
        // With no clip at all the result is null; otherwise only the first item is read.
        if (clipData == null) {
            return null;
        }
        ClipData.Item item = clipData.getItemAt(0);
        // 非文本内容（如 Uri、Intent）没有文字
        CharSequence text = item.getText();
        return text == null ? null : text.toString();
    }

}

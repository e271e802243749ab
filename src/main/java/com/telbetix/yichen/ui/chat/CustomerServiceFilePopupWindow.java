package com.telbetix.yichen.ui.chat;

import android.app.Activity;
import android.text.format.Formatter;

import java.io.File;

/**
 * Drop-down under the chat title that offers the file the chat was opened for (e.g. a quotation
 * sheet PDF): its name and size, and the send button.
 */
public class CustomerServiceFilePopupWindow extends CustomerServicePopupWindow {

    public CustomerServiceFilePopupWindow(Activity activity, File file) {
        super(activity);
        bindCard(getContentView(), file.getName(), Formatter.formatFileSize(activity, file.length()), null, null);
    }
}

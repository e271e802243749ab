// Stand-in for SmartRefreshLayout 1.x (not served by any registry): written from this app's callers.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Header with a "refreshing" title and the time of the last update. */
public class ClassicsHeader extends InternalClassics implements RefreshHeader {
    private final TextView mLastTimeText;

    public ClassicsHeader(Context context) {
        super(context, "正在刷新...");
        mLastTimeText = addText("");
    }

    /** Last-update line size in dp. */
    public void setTextSizeTime(float size) {
        mLastTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    @Override
    public void onFinish(RefreshLayout layout) {
        mLastTimeText.setText("上次更新 " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
    }
}

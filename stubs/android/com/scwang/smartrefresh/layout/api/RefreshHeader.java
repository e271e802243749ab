// Stand-in for SmartRefreshLayout 1.x (not served by any registry): written from this app's callers.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The view shown above the content while refreshing. */
public interface RefreshHeader {
    View getView();

    /** Called when a refresh ends. */
    void onFinish(RefreshLayout layout);
}

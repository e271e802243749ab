// Stand-in for SmartRefreshLayout 1.x (not served by any registry): written from this app's callers.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The view shown below the content while loading more, or when there is no more data. */
public interface RefreshFooter {
    View getView();

    void setNoMoreData(boolean noMoreData);
}

/*
 * Binds NewsFlashFragment's search field and banner, and routes search clicks to onSearchClick
 * through a debouncing listener. unbind clears both fields and the listener, and throws if it is
 * called twice.
 */
package com.telbetix.yichen.ui.newsflash.newsflash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.DrawableTextView;
import com.youth.banner.Banner;

public class NewsFlashFragment_ViewBinding implements Unbinder {
    private NewsFlashFragment target;

    public NewsFlashFragment_ViewBinding(final NewsFlashFragment target, View source) {
        this.target = target;

        View view;
        // tv_search is looked up once and then used both as the mSearchTv field and as the click
        // source, which is why the description names both.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mSearchTv' and method 'onSearchClick'");
        target.mSearchTv = Utils.castView(view, R.id.tv_search, "field 'mSearchTv'", DrawableTextView.class);
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
        // A missing or wrongly typed banner view throws here, at bind time.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    }

    @Override
    public void unbind() {
        NewsFlashFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchTv = null;
        target.mBanner = null;

        // Removing the listener drops its reference to the fragment.
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
    }

    private View viewTvSearch;
}

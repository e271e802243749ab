package com.telbetix.yichen.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView laid out at its full content height inside a NestedScrollView, so the page scrolls
 * together with a nested-scrolling parent (for example an app bar). The hosting screen forwards its
 * onResume, onPause and onDestroy.
 */
public class MyNestedScrollWebView extends NestedScrollView {

    private WebView mWebView;

    public MyNestedScrollWebView(Context context) {
        super(context);
        init(context);
    }

    public MyNestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyNestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mWebView = new WebView(context);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setVerticalScrollBarEnabled(false);
        addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public void onResume() {
        mWebView.onResume();
    }

    public void onPause() {
        mWebView.onPause();
    }

    public void onDestroy() {
        removeView(mWebView);
        mWebView.destroy();
    }
}

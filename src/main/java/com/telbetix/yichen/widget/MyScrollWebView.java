/*
 * Frame holding a WebView with a 2dp horizontal ProgressBar on top, driven by the page's load
 * progress. The chrome client sets the bar's value and shows it only while progress is below 100
 * and mShowProgressBar is on. Pages load from a URL, or from an HTML fragment wrapped in a mobile
 * viewport. The WebView is added first, so the bar draws over its top edge. After onDestroy the
 * WebView is destroyed and must not be used again.
 */
package com.telbetix.yichen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView with a thin loading bar along its top. Links open inside the view. The hosting screen
 * forwards its onResume, onPause and onDestroy.
 */
public class MyScrollWebView extends FrameLayout {

    private WebView mWebView;
    private ProgressBar mProgressBar;
    /**
     * Set through showProgressBar. While false, the bar stays hidden whatever the progress is.
     */
    private boolean mShowProgressBar = true;

    public MyScrollWebView(Context context) {
        super(context);
        init(context);
    }

    public MyScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mWebView = new WebView(context);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link, whatever its scheme, loads in this same view. Returning true keeps
                // the system from handling it as well.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // mProgressBar is assigned later in init, but a page can only load through loadUrl
                // or loadText after construction. So it is set by the time progress arrives.
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(mShowProgressBar && newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // The WebView is added before the bar, so the bar, drawn later, lies over the page.
        addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mProgressBar.setVisibility(View.GONE);
        addView(mProgressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (2 * getResources().getDisplayMetrics().density + 0.5f)));
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * Shows an HTML fragment. Images are held to the view width.
     */
    public void loadText(String html) {
        // A null fragment gives an empty body.
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        // With a null base URL, relative addresses in the fragment have nothing to resolve
        // against, so images and links need absolute addresses.
        mWebView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    public void showProgressBar(boolean show) {
        mShowProgressBar = show;
        // Hiding takes effect at once. Turning the bar back on waits for the next progress change.
        if (!show) mProgressBar.setVisibility(View.GONE);
    }

    public void onResume() {
        mWebView.onResume();
    }

    public void onPause() {
        mWebView.onPause();
    }

    public void onDestroy() {
        // The WebView is removed from the frame first, so no destroyed view stays in the
        // hierarchy.
        removeView(mWebView);
        mWebView.destroy();
    }
}

/*
 * Shows a titled page in a MyScrollWebView, either loaded from a URL or rendered from a text
 * payload. Callers open it through startUrl or startContent, which store the title, the payload
 * and a mode flag as Intent extras. initialize reads them back and picks loadUrl or loadText.
 * Resume, pause and destroy are passed on to the web view.
 */
package com.telbetix.yichen.ui.webView;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.ToolbarActivity;
import com.telbetix.yichen.widget.MyScrollWebView;

/**
 * 详情页面
 */
public class WebViewActivity extends ToolbarActivity {

    /**
     * 加载方式  1:加载地址  2:加载内容
     */
    private static final int KEY_TYPE_URL = 1;
    private static final int KEY_TYPE_CONTENT = 2;


    /**
     * Filled by WebViewActivity_ViewBinding from the R.id.my_web_view view.
     */
    @BindView(R.id.my_web_view)
    MyScrollWebView mWebView;

    /**
     * The "title", "data" and "type" extra keys must match the keys that initialize reads.
     */
    public static void startUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", url);
        intent.putExtra("type", KEY_TYPE_URL);
        context.startActivity(intent);
    }
    public static void startContent(Context context, String title, String content) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", content);
        intent.putExtra("type", KEY_TYPE_CONTENT);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // The builder is returned as is, because the title is set from the intent in initialize.
        return builder;
    }

    @Override
    protected void initialize() {
        String title = getIntent().getStringExtra("title");
        String data = getIntent().getStringExtra("data");
        getToolbar().setTitle(title);
        // A missing type extra falls back to KEY_TYPE_CONTENT, so the data is then loaded as text.
        if (getIntent().getIntExtra("type",KEY_TYPE_CONTENT)==KEY_TYPE_URL){
            mWebView.loadUrl(data);
        }else {
            mWebView.loadText(data);
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }
}

/*
 * Shows a web page inside a nested-scroll web view, loaded only when setPictureText is given a
 * URL; the init and lazy-load hooks do nothing. The fragment's resume and pause are forwarded to
 * the web view, and the view is destroyed when the fragment's view goes away.
 */
package com.telbetix.yichen.ui.home.nonstandarddetails.picturetext;

import android.os.Bundle;

import butterknife.BindView;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseLazyFragment;
import com.telbetix.yichen.widget.MyNestedScrollWebView;

public class PictureTextFragment extends AppBaseLazyFragment {

    @BindView(R.id.my_web_view)
    MyNestedScrollWebView mWebView;

    public static PictureTextFragment newInstance() {
        Bundle args = new Bundle();
        PictureTextFragment fragment = new PictureTextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture_text;
    }

    @Override
    protected void initEventAndData() {

    }

    /**
     * mWebView is set only once the layout is bound, so this must not be called before the view
     * exists or after it has been destroyed.
     */
    public void setPictureText(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed before the base class tears down the fragment's view.
        mWebView.onDestroy();
        super.onDestroyView();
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

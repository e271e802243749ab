// Stand-in for the maker's base library (not served by any registry): written from this app's callers.
package com.softgarden.baselibrary.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.softgarden.baselibrary.base.rxbase.RxManager;
import com.softgarden.baselibrary.utils.ActivityManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;

/**
 * Sets the content view from getLayoutId, binds ButterKnife, creates the presenter named by the
 * type argument P and then calls initialize. Streams composed with bindToLifecycle are disposed
 * in onDestroy.
 */
public abstract class BaseActivity<P extends IBasePresenter> extends AppCompatActivity implements IBaseDisplay {
    /** Subclasses may set it before super.onCreate; otherwise it is created there. */
    protected RxManager rxManager;
    private P mPresenter;
    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (rxManager == null) rxManager = new RxManager();
        ActivityManager.getInstance().add(this);
        mPresenter = BasePresenter.create(this);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        initialize();
    }

    protected abstract int getLayoutId();

    protected abstract void initialize();

    public P getPresenter() {
        return mPresenter;
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The resumed activity becomes the current one.
        ActivityManager.getInstance().add(this);
    }

    @Override
    protected void onDestroy() {
        rxManager.clear();
        hideProgressDialog();
        if (mPresenter != null) mPresenter.detachView();
        mUnbinder.unbind();
        ActivityManager.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing() && !isFinishing()) mProgressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
    }

    @Override
    public void onRequestFinish() {
        hideProgressDialog();
    }

    @Override
    public void showError(Throwable e) {
        Log.w(getClass().getSimpleName(), e);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return upstream -> upstream.doOnSubscribe(rxManager::add);
    }
}

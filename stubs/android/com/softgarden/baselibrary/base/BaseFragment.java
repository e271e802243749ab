// Stand-in for the maker's base library (not served by any registry): written from this app's callers.
package com.softgarden.baselibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.softgarden.baselibrary.base.rxbase.RxManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;

/**
 * Inflates getLayoutId, binds it in bindView and calls initEventAndData once the view exists. The
 * presenter named by P is created in onCreate. Streams composed with bindToLifecycle are disposed
 * with the view. The progress dialog is the host activity's.
 */
public abstract class BaseFragment<P extends IBasePresenter> extends Fragment implements IBaseDisplay {
    protected Context mContext;
    private P mPresenter;
    private Unbinder mUnbinder;
    private final RxManager mRxManager = new RxManager();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = BasePresenter.create(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        bindView(view);
        return view;
    }

    /** Binds the inflated view; subclasses may look up more views here after super. */
    protected void bindView(View view) {
        mUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEventAndData();
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        mRxManager.clear();
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showProgressDialog() {
        if (getActivity() instanceof IBaseDisplay) ((IBaseDisplay) getActivity()).showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() instanceof IBaseDisplay) ((IBaseDisplay) getActivity()).hideProgressDialog();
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
        return upstream -> upstream.doOnSubscribe(mRxManager::add);
    }
}

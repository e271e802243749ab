// Stand-in for the maker's base library (not served by any registry): written from this app's callers.
package com.softgarden.baselibrary.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.softgarden.baselibrary.base.rxbase.RxManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;

/**
 * Dialog counterpart of BaseActivity: inflates getLayoutId once per view (so onCreateView may be
 * called again by subclasses and returns the same view), binds ButterKnife and calls initialize
 * when the view is created. The presenter named by P is created in onCreate.
 */
public abstract class BaseDialogFragment<P extends IBasePresenter> extends DialogFragment implements IBaseDisplay {
    private P mPresenter;
    private View mRootView;
    private Unbinder mUnbinder;
    private OnDismissListener mOnDismissListener;
    private final RxManager mRxManager = new RxManager();

    public abstract int getLayoutId();

    public abstract void initialize();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = BasePresenter.create(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            mUnbinder = ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
    }

    @Override
    public void onDestroyView() {
        mRxManager.clear();
        mUnbinder.unbind();
        mRootView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroy();
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) mOnDismissListener.onDismiss(this);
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

    public interface OnDismissListener {
        void onDismiss(DialogFragment dialogFragment);
    }
}

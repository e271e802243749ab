/*
 * Fragment base on ToolbarFragment that holds an EventBus subscription from onCreate until
 * onDestroy and, with isUserImmersionBarUtil set, rebuilds an ImmersionBar on each resume. The
 * empty-state helpers find the f_null_data_view stub in getView(), inflate it once and cache the
 * NullDataView. They are therefore usable only while the fragment has a view. onDestroyView resets
 * the cache so a new view hierarchy inflates afresh. Event handlers can still run after the view
 * is gone, when getView() is null.
 */
package com.telbetix.yichen.base;

import android.os.Bundle;
import android.view.ViewStub;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.nulldataview.NullDataView;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.base.IBasePresenter;

import org.simple.eventbus.EventBus;

public abstract class AppBaseToolbarFragment<P extends IBasePresenter> extends ToolbarFragment<P> {

    //空数据（空状态）
    private NullDataView mNullDataView = null;

    //是否使用immersionBar
    protected boolean isUserImmersionBarUtil = false;

    //是否开启软键盘适配，默认false
    protected boolean keyboardEnable = false;
    //软键盘模式
    protected int keyboardMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

    protected ImmersionBar mImmersionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isUserImmersionBarUtil) {
            // Re-created each resume from the current keyboard fields.
            mImmersionBar = ImmersionBar.with(this)
                    .keyboardEnable(keyboardEnable)
                    .keyboardMode(keyboardMode)
                    .statusBarDarkFont(false);
            mImmersionBar.init();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the reference to the old hierarchy's view; otherwise later show calls would skip
        // inflating the new stub.
        mNullDataView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mImmersionBar != null && isUserImmersionBarUtil) {
        }

        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showError(Throwable e) {

    }

    /**********************空数据（空状态）view**********************/

    protected void showNullDataView(int id, String desc, String button, int operateBtnType, OnOperateListener listener) {
        // Cached view reused without applying the listener; only the inflate branch sets it.
        if (mNullDataView != null) {
            mNullDataView.show(id, desc, button, operateBtnType);

        } else {
            // getView() is null outside the onCreateView to onDestroyView window, and this throws
            // NullPointerException there.
            ViewStub stub = getView().findViewById(R.id.f_null_data_view);
            if (stub != null) {
                // The stub's layout root must be a NullDataView.
                mNullDataView = (NullDataView) stub.inflate();
                mNullDataView.show(id, desc, button, operateBtnType);
                if (listener != null) {
                    mNullDataView.setOnOperateListener(listener);
                }

            }
        }
    }

    /**
     * Error screen with a fixed icon, reload label and refresh type. A non-null listener is set on
     * both paths.
     */
    protected void showLoadFailedView(String desc, OnOperateListener listener) {
        if (mNullDataView != null) {
            mNullDataView.show(R.drawable.icon_network_error, desc, getString(R.string.reload), NullDataView.OPERATE_TYPE_REFRESH);
            if (listener != null) {
                mNullDataView.setOnOperateListener(listener);
            }

        } else {
            ViewStub stub = getView().findViewById(R.id.f_null_data_view);
            if (stub != null) {
                mNullDataView = (NullDataView) stub.inflate();
                mNullDataView.show(R.drawable.icon_network_error, desc, getString(R.string.reload), NullDataView.OPERATE_TYPE_REFRESH);
                if (listener != null) {
                    mNullDataView.setOnOperateListener(listener);
                }

            }
        }
    }

    /**
     * No-content icon plus text, with no listener.
     */
    protected void showNoContentView(String desc) {
        if (mNullDataView != null) {
            mNullDataView.show(R.drawable.icon_null_content, desc);

        } else {
            ViewStub stub = getView().findViewById(R.id.f_null_data_view);
            if (stub != null) {
                mNullDataView = (NullDataView) stub.inflate();
                mNullDataView.show(R.drawable.icon_null_content, desc);
            }
        }
    }

    /**
     * Does nothing while the cache is null, before the first show call or after onDestroyView.
     */
    protected void hideNullDataView() {
        if (mNullDataView != null) {
            mNullDataView.hide();
        }
    }

    /**********************空数据（空状态）view**********************/

}

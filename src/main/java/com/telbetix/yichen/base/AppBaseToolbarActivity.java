/*
 * Activity base on ToolbarActivity that registers with the default EventBus in onCreate and
 * unregisters in onDestroy, and that rebuilds an ImmersionBar on every resume when
 * isUserImmersionBarUtil is true. The empty-state helpers inflate the a_null_data_view stub on the
 * first show call and keep the resulting NullDataView in mNullDataView for reuse. hideNullDataView
 * hides it without discarding it. When the layout has no such stub, the show calls have no effect.
 */
package com.telbetix.yichen.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewStub;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.nulldataview.NullDataView;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.base.IBasePresenter;

import org.simple.eventbus.EventBus;

public abstract class AppBaseToolbarActivity<P extends IBasePresenter> extends ToolbarActivity<P> {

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
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Takes keyboardEnable and keyboardMode as they are at this resume, so subclasses must set
        // them beforehand.
        if (isUserImmersionBarUtil) {
            mImmersionBar = ImmersionBar.with(this)
                    .keyboardEnable(keyboardEnable)
                    .keyboardMode(keyboardMode)
                    .statusBarDarkFont(false);
            // The configuration above has no effect until this call applies it.
            mImmersionBar.init();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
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
        // An inflated view is reused because the stub cannot inflate twice. The listener is passed
        // on only in the inflate branch.
        if (mNullDataView != null) {
            mNullDataView.show(id, desc, button, operateBtnType);

        } else {
            // After the first inflate() the stub is gone from the layout, so this lookup is
            // reached and succeeds only once.
            ViewStub stub = findViewById(R.id.a_null_data_view);
            if (stub != null) {
                // Fails with ClassCastException if the stub's root is not a NullDataView.
                mNullDataView = (NullDataView) stub.inflate();
                mNullDataView.show(id, desc, button, operateBtnType);
                if (listener != null) {
                    mNullDataView.setOnOperateListener(listener);
                }

            }
        }
    }

    /**
     * Network-error screen with a fixed icon, reload text and refresh type; the listener is set in
     * both branches unless null.
     */
    protected void showLoadFailedView(String desc, OnOperateListener listener) {
        if (mNullDataView != null) {
            mNullDataView.show(R.drawable.icon_network_error, desc, getString(R.string.reload), NullDataView.OPERATE_TYPE_REFRESH);
            if (listener != null) {
                mNullDataView.setOnOperateListener(listener);
            }

        } else {
            ViewStub stub = findViewById(R.id.a_null_data_view);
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
     * Text-only no-content screen with no listener.
     */
    protected void showNoContentView(String desc) {

        if (mNullDataView != null) {
            mNullDataView.show(R.drawable.icon_null_content, desc);

        } else {
            ViewStub stub = findViewById(R.id.a_null_data_view);
            if (stub != null) {
                mNullDataView = (NullDataView) stub.inflate();
                mNullDataView.show(R.drawable.icon_null_content, desc);
            }
        }
    }

    /**
     * No effect until a show method has inflated the view.
     */
    protected void hideNullDataView() {
        if (mNullDataView != null) {
            mNullDataView.hide();
        }
    }

    /**********************空数据（空状态）view**********************/

}

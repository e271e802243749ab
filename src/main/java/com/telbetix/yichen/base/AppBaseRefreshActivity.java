/*
 * Activity base layered on RefreshActivity that subscribes to the default EventBus between
 * onCreate and onDestroy and optionally applies an ImmersionBar on each resume. isFristPage reads
 * the inherited page counter, so subclasses can tell a first-page load from a later one. The
 * empty-state helpers share a NullDataView that is inflated from the a_null_data_view stub on
 * first use and cached for the activity's lifetime. If the layout lacks that stub, the show calls
 * do nothing.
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

public abstract class AppBaseRefreshActivity<P extends IBasePresenter> extends RefreshActivity<P> {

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

        // Rebuilt on every resume rather than once, so changes to keyboardEnable or keyboardMode
        // made before a resume take effect then.
        if (isUserImmersionBarUtil) {
            mImmersionBar = ImmersionBar.with(this)
                    .keyboardEnable(keyboardEnable)
                    .keyboardMode(keyboardMode)
                    .statusBarDarkFont(false);
            // Applies the configured builder to the window.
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

    /**
     * 是否为第一页
     */
    public boolean isFristPage() {

        // True only when the inherited mPage equals exactly 1, so mPage 2 returns false. The check
        // therefore assumes pages are counted from 1.
        return mPage == 1;
    }

    /**********************空数据（空状态）view**********************/

    protected void showNullDataView(int id, String desc, String button, int operateBtnType, OnOperateListener listener) {
        // Reuses the cached view because a stub inflates only once. A listener passed here is set
        // only when inflating below.
        if (mNullDataView != null) {
            mNullDataView.show(id, desc, button, operateBtnType);

        } else {
            // The stub is found only before its first inflate(), since inflating removes it from
            // the layout.
            ViewStub stub = findViewById(R.id.a_null_data_view);
            if (stub != null) {
                // Throws ClassCastException unless the stub's layout root is a NullDataView.
                mNullDataView = (NullDataView) stub.inflate();
                mNullDataView.show(id, desc, button, operateBtnType);
                if (listener != null) {
                    mNullDataView.setOnOperateListener(listener);
                }

            }
        }
    }

    /**
     * Error screen with a fixed network-error icon, reload label and refresh type. The listener is
     * set on either path, and null keeps any earlier one.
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
     * Shows the no-content icon with text; no listener is involved.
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
     * Does nothing if no show call has inflated the view yet.
     */
    protected void hideNullDataView() {
        if (mNullDataView != null) {
            mNullDataView.hide();
        }
    }

    /**********************空数据（空状态）view**********************/

}

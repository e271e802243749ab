/*
 * Base activity that, on creation, colors the status bar white in light mode and subscribes itself
 * to the default EventBus. It unsubscribes in onDestroy so the bus releases its reference. When a
 * subclass sets isUserImmersionBarUtil, each onResume rebuilds an ImmersionBar from the
 * keyboardEnable and keyboardMode fields, so those fields must be set before the activity first
 * resumes. The empty-state helpers share one lazily created view: the first show call inflates the
 * ViewStub with id a_null_data_view and caches it in mNullDataView, later calls reuse it, and
 * hideNullDataView hides it. If the layout has no such stub, every show call does nothing.
 */
package com.telbetix.yichen.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewStub;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.nulldataview.NullDataView;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.softgarden.baselibrary.base.rxbase.RxManager;

import org.simple.eventbus.EventBus;

public abstract class AppBaseActivity<P extends IBasePresenter> extends BaseActivity<P> {

    //空数据（空状态）
    protected NullDataView mNullDataView = null;

    //是否使用immersionBar
    protected boolean isUserImmersionBarUtil = false;

    //是否开启软键盘适配，默认false
    protected boolean keyboardEnable = false;
    //软键盘模式
    protected int keyboardMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

    /**
     * Reassigned on every onResume while isUserImmersionBarUtil is true, and stays null when the
     * flag is false.
     */
    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the inherited rxManager field already holds an
        // instance while the base class runs its own onCreate.
        rxManager = new RxManager();
        super.onCreate(savedInstanceState);

        //设置白色顶部状态栏
        StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        // Switches the bar to light mode to match the white color set on the previous line.
        StatusBarUtil.setStatusBarLightMode(this);

        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not once, so each return to the foreground reapplies the bar and
        // keyboard settings. With the flag false, the white bar from onCreate is left as is.
        if (isUserImmersionBarUtil) {
            // statusBarDarkFont(false) asks for light status-bar content, which differs from the
            // light mode requested in onCreate.
            mImmersionBar = ImmersionBar.with(this)
                    .keyboardEnable(keyboardEnable)
                    .keyboardMode(keyboardMode)
                    .statusBarDarkFont(false);
            // The builder calls above only configure; init() is what applies them to the window.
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
        // The cached view is reused because a ViewStub can be inflated only once. The listener
        // argument is applied only on the inflating path below, so a cached view keeps the
        // listener it got earlier.
        if (mNullDataView != null) {
            mNullDataView.show(id, desc, button, operateBtnType);

        } else {
            // First call only: once inflate() runs, the stub leaves the hierarchy, so this lookup
            // finds it just once per layout.
            ViewStub stub = findViewById(R.id.a_null_data_view);
            if (stub != null) {
                // The stub's layout root must be a NullDataView, or this cast throws
                // ClassCastException.
                mNullDataView = (NullDataView) stub.inflate();

                mNullDataView.show(id, desc, button, operateBtnType);
                if (listener != null) {
                    mNullDataView.setOnOperateListener(listener);
                }

            }
        }
    }

    /**
     * Network-error screen with a fixed error icon, the reload label and the refresh operation
     * type. Unlike showNullDataView, this one also sets the listener when reusing the cached view,
     * and a null listener leaves the earlier one in place.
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
     * Same error screen with an extra integer sub-description and a fixed 0 passed to the wider
     * show overload. Here the listener is attached only when the view is first inflated.
     */
    protected void showLoadFailedView(String desc, int subDesc, OnOperateListener listener) {
        if (mNullDataView != null) {
            mNullDataView.show(R.drawable.icon_network_error, desc, subDesc, 0, getString(R.string.reload), NullDataView.OPERATE_TYPE_REFRESH);

        } else {
            ViewStub stub = findViewById(R.id.a_null_data_view);
            if (stub != null) {
                mNullDataView = (NullDataView) stub.inflate();

                mNullDataView.show(R.drawable.icon_network_error, desc, subDesc, 0, getString(R.string.reload), NullDataView.OPERATE_TYPE_REFRESH);
                if (listener != null) {
                    mNullDataView.setOnOperateListener(listener);
                }

            }
        }
    }

    /**
     * Shows the no-content icon and the text only; no button text or listener is passed.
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
     * marginTop is handed to NullDataView unchanged, and its unit is decided there.
     */
    protected void showNoContentView(String desc, int marginTop) {
        if (mNullDataView != null) {
            mNullDataView.show(R.drawable.icon_null_content, desc, marginTop);

        } else {
            ViewStub stub = findViewById(R.id.a_null_data_view);
            if (stub != null) {
                mNullDataView = (NullDataView) stub.inflate();

                mNullDataView.show(R.drawable.icon_null_content, desc, marginTop);
            }
        }
    }

    /**
     * No-content icon with a caller-chosen button. The listener is applied on both the reuse path
     * and the inflate path.
     */
    protected void showNoContentView(String desc, String button, int operateBtnType, OnOperateListener listener) {
        if (mNullDataView != null) {
            mNullDataView.show(R.drawable.icon_null_content, desc, button, operateBtnType);
            if (listener != null) {
                mNullDataView.setOnOperateListener(listener);
            }

        } else {
            ViewStub stub = findViewById(R.id.a_null_data_view);
            if (stub != null) {
                mNullDataView = (NullDataView) stub.inflate();

                mNullDataView.show(R.drawable.icon_null_content, desc, button, operateBtnType);
                if (listener != null) {
                    mNullDataView.setOnOperateListener(listener);
                }

            }
        }
    }

    /**
     * Does nothing when the view was never inflated, for example when the layout lacks the stub. A
     * hidden view stays cached for the next show call.
     */
    protected void hideNullDataView() {
        if (mNullDataView != null) {
            mNullDataView.hide();
        }
    }

    /**********************空数据（空状态）view**********************/

}

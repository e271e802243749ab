/*
 * Shows a full-screen, centered prompt with an optional title, a hint message and cancel and
 * confirm buttons, all configured through newInstance argument bundles. initialize reads those
 * arguments: the hint, unless setHintText supplied styled text, optional button colors, a custom
 * cancel label, whether confirm dismisses and the force-update flag. With force update the back
 * key and outside touches cannot close the dialog, the cancel button and its divider are hidden,
 * and confirm never dismisses. Listeners are attached by chaining setters.
 */
package com.telbetix.yichen.ui.common;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.softgarden.baselibrary.base.BaseDialogFragment;

/**
 * 更新提示dialog
 */

public class UpdateDialog extends BaseDialogFragment {

    @BindView(R.id.tv_update_title)
    TextView mUpdateTitleTv;
    @BindView(R.id.tv_hint)
    TextView mHintTv; //内容
    @BindView(R.id.tv_cancel)
    TextView mCancelTv;    //取消
    @BindView(R.id.tv_confirm)
    TextView mConfirmTv;    //确定

    @BindView(R.id.divider_update)
    View mDivider; //分割线

    /**
     * Notified on cancel just before dismiss, and only when the update is not forced.
     */
    private OnOnlyDismissListener mOnlyDismissListener;
    private OnConfirmListener mConfirmListener;
    /**
     * Styled hint set through setHintText; when present it replaces the "hint" argument in
     * initialize.
     */
    private SpannableStringBuilder builder;
    /**
     * initialize overwrites this from "confirm_dismiss", which also defaults to true.
     */
    private boolean mConfirmDismiss = true;//默认点击确认按钮消失
    /**
     * Read from "force_update" in initialize; a missing key yields false.
     */
    private boolean isForceUpdate = false;  //强制更新

    /**
     * An empty bundle still gives initialize non-null arguments; the hint is then null and shows
     * as empty text.
     */
    public static UpdateDialog newInstance() {
        Bundle bundle = new Bundle();
        UpdateDialog fragment = new UpdateDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static UpdateDialog newInstance(String hint) {
        Bundle bundle = new Bundle();
        bundle.putString("hint", hint);
        UpdateDialog fragment = new UpdateDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static UpdateDialog newInstance(String hint, boolean confirmDismiss) {
        Bundle bundle = new Bundle();
        bundle.putString("hint", hint);
        bundle.putBoolean("confirm_dismiss", confirmDismiss);
        UpdateDialog fragment = new UpdateDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param color1 左侧按钮的颜色 -1的时候不更改颜色
     * @param color2 右侧按钮的颜色 -1的时候不更改颜色
     */
    public static UpdateDialog newInstance(String hint, @ColorRes int color1, @ColorRes int color2) {
        // Color resource ids are stored as given; -1 is the sentinel that keeps the layout's color
        // for that button.
        Bundle bundle = new Bundle();
        bundle.putString("hint", hint);
        bundle.putInt("color1", color1);
        bundle.putInt("color2", color2);
        UpdateDialog fragment = new UpdateDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only this variant sets the title and the force-update flag; the others rely on their
     * defaults.
     */
    public static UpdateDialog newInstance(String updatetitle, String hint, String cancel, boolean force_update) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("force_update", force_update);
        bundle.putString("updatetitle", updatetitle);
        bundle.putString("hint", hint);
        bundle.putString("cancel", cancel);
        UpdateDialog fragment = new UpdateDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 更新版本类型提示框
     */
    public static UpdateDialog newInstance(String hint, String cancel, boolean force_update) {
        // Passes an empty title, so the title view shows nothing.
        return newInstance("", hint, cancel, force_update);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 不显示标题
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0); // 设置修改当前的窗口view的padding属性
        WindowManager.LayoutParams attributes = window.getAttributes();// 获取之前的布局属性
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Unlike a bottom sheet, the window fills the whole screen and the layout positions the
        // prompt itself.
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        attributes.windowAnimations = R.style.style_center_dialog_anim;
        window.setAttributes(attributes);// 重新设置布局属性
        window.setBackgroundDrawable(new ColorDrawable());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initialize() {

        Bundle bundle = getArguments();

        // Styled text from setHintText wins over the plain "hint" argument.
        if (builder == null) {
            mHintTv.setText(bundle.getString("hint"));
        } else {
            mHintTv.setText(builder);
        }

        isForceUpdate = bundle.getBoolean("force_update");
        // A forced update turns off cancel by back key and by touching outside.
        setCancelable(!isForceUpdate);
        // Defaults to "" so variants without a title show an empty title.
        mUpdateTitleTv.setText(bundle.getString("updatetitle", ""));

        // Line count is only known after layout, so the check is posted to run once the text is
        // measured; a one-line hint is centered, while longer hints are left-aligned so wrapped
        // lines line up.
        mHintTv.post(new Runnable() {
            @Override
            public void run() {
                if (mHintTv.getLineCount() == 1) {
                    mHintTv.setGravity(Gravity.CENTER);
                } else {
                    mHintTv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
            }
        });

        // The -1 defaults match the sentinel; e.g. newInstance(hint, -1, R.color.x) keeps cancel's
        // color and recolors only confirm.
        int color1 = bundle.getInt("color1", -1);
        int color2 = bundle.getInt("color2", -1);
        mConfirmDismiss = bundle.getBoolean("confirm_dismiss", true);

        if (color1 != -1) {
            mCancelTv.setTextColor(getResources().getColor(color1));
        }
        if (color2 != -1) {
            mConfirmTv.setTextColor(getResources().getColor(color2));
        }

        // A null or empty label keeps the cancel text from the layout.
        String cancel = bundle.getString("cancel");
        if (!TextUtils.isEmpty(cancel)) {
            mCancelTv.setText(cancel);
        }

        // With cancel and its divider gone, confirm is the only button left.
        if (isForceUpdate) {
            mCancelTv.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel is hidden in force mode, and this check also keeps it from closing the
                // dialog.
                if (!isForceUpdate) {
                    if (mOnlyDismissListener != null) {
                        mOnlyDismissListener.onlyDismiss();
                    }
                    dismiss();
                }
                break;
            case R.id.tv_confirm:
                // The listener runs before any dismiss; under force update the dialog stays open,
                // so each confirm tap calls it again.
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirm();
                }

                if (!isForceUpdate) {
                    // With "confirm_dismiss" false the dialog stays open after confirm, leaving
                    // the caller to close it.
                    if (mConfirmDismiss) {
                        dismiss();
                    }
                }
                break;
        }
    }


    public interface OnConfirmListener {

        void onConfirm();

    }


    /**
     * The builder is read only in initialize, so it must be set before that runs for it to show.
     */
    public void setHintText(SpannableStringBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the confirm listener is cleared here; the dismiss listener stays set.
        mConfirmListener = null;
    }


    /**
     * Returns this so the setters can be chained after newInstance.
     */
    public UpdateDialog setOnConfirmListener(OnConfirmListener listener) {
        mConfirmListener = listener;
        return this;
    }

    public UpdateDialog setOnOnlyDismissListener(OnOnlyDismissListener listener) {
        mOnlyDismissListener = listener;
        return this;
    }


    public interface OnOnlyDismissListener {

        void onlyDismiss();
    }
}

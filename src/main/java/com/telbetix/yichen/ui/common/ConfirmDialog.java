/*
 * Shows a full-screen, centered yes/no prompt. The newInstance factories pack its hint, button
 * colors, cancel label and close-on-confirm choice into the arguments, and initialize unpacks them
 * into the bound views. A styled hint set through setHintText before initialize replaces the plain
 * hint. Taps on cancel or on fl_container notify the dismiss-only listener and close the dialog. A
 * tap on confirm notifies the confirm listener and closes the dialog unless the arguments say not
 * to. Listeners are held only in fields, set by chained setters on the instance being shown.
 */
package com.telbetix.yichen.ui.common;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

public class ConfirmDialog extends BaseDialogFragment {
    @BindView(R.id.tv_hint)
    TextView mHintTv;
    @BindView(R.id.tv_cancel)
    TextView mCancelTv;
    @BindView(R.id.tv_confirm)
    TextView mConfirmTv;
    private OnConfirmListener mConfirmListener;
    private OnOnlyDismissListener mOnlyDismissListener;
    /**
     * Starts true, but initialize replaces it with the "confirm_dismiss" argument, which also
     * gives true when the key is absent. Only newInstance(hint, false) keeps the dialog open after
     * confirm.
     */
    private boolean mConfirmDismiss = true;
    /**
     * Styled hint from setHintText. When it is non-null, initialize shows it instead of the "hint"
     * argument, and only its value at initialize time is used.
     */
    private SpannableStringBuilder builder;

    public static ConfirmDialog newInstance() {
        Bundle bundle = new Bundle();
        ConfirmDialog fragment = new ConfirmDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ConfirmDialog newInstance(String hint) {
        Bundle bundle = new Bundle();
        bundle.putString("hint", hint);
        ConfirmDialog fragment = new ConfirmDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ConfirmDialog newInstance(String hint, boolean dismissAfterConfirm) {
        Bundle bundle = new Bundle();
        bundle.putString("hint", hint);
        bundle.putBoolean("confirm_dismiss", dismissAfterConfirm);
        ConfirmDialog fragment = new ConfirmDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ConfirmDialog newInstance(String hint, String cancelText) {
        Bundle bundle = new Bundle();
        bundle.putString("hint", hint);
        bundle.putString("cancel", cancelText);
        ConfirmDialog fragment = new ConfirmDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both ints are color resource ids that initialize later resolves with
     * getResources().getColor; initialize treats -1 as unset.
     */
    public static ConfirmDialog newInstance(String hint, int cancelColor, int confirmColor) {
        Bundle bundle = new Bundle();
        bundle.putString("hint", hint);
        bundle.putInt("color1", cancelColor);
        bundle.putInt("color2", confirmColor);
        ConfirmDialog fragment = new ConfirmDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setHintText(SpannableStringBuilder builder) {
        this.builder = builder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog gets its content, so the window is
        // set up before the superclass builds the view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.style_center_dialog_anim;
        window.setAttributes(lp);
        // A no-argument ColorDrawable is transparent, so with the full-screen size set above only
        // the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initialize() {
        Bundle arguments = getArguments();
        if (builder == null) {
            mHintTv.setText(arguments.getString("hint"));
        } else {
            mHintTv.setText(builder);
        }
        // Line count is 0 until the text view has been laid out, so the check is posted to run
        // afterwards. A one-line hint is centered; a hint that wraps to, say, three lines is
        // left-aligned and vertically centered.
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
        int cancelColor = arguments.getInt("color1", -1);
        int confirmColor = arguments.getInt("color2", -1);
        mConfirmDismiss = arguments.getBoolean("confirm_dismiss", true);
        // Factories other than the color one never store these keys, so -1 comes back and the
        // layout's colors stay.
        if (cancelColor != -1) {
            mCancelTv.setTextColor(getResources().getColor(cancelColor));
        }
        if (confirmColor != -1) {
            mConfirmTv.setTextColor(getResources().getColor(confirmColor));
        }

        String cancelText = arguments.getString("cancel");
        // Null or empty cancel text leaves the layout's label unchanged.
        if (!TextUtils.isEmpty(cancelText)) {
            mCancelTv.setText(cancelText);
        }
    }

    @OnClick({R.id.fl_container, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // fl_container and the cancel button act alike: they notify the dismiss-only listener,
            // then close.
            case R.id.fl_container:
                if (mOnlyDismissListener != null) {
                    mOnlyDismissListener.onlyDismiss();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                if (mOnlyDismissListener != null) {
                    mOnlyDismissListener.onlyDismiss();
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirm();
                }
                // When false, the dialog stays up after the confirm callback and the caller has to
                // dismiss it.
                if (mConfirmDismiss) {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the confirm listener is dropped here; the dismiss-only listener stays set.
        mConfirmListener = null;
    }

    /**
     * Returns this so calls chain, e.g.
     * newInstance(hint).setOnConfirmListener(a).setOnOnlyDismissListener(b).
     */
    public ConfirmDialog setOnConfirmListener(OnConfirmListener listener) {
        mConfirmListener = listener;
        return this;
    }

    public ConfirmDialog setOnOnlyDismissListener(OnOnlyDismissListener listener) {
        mOnlyDismissListener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnOnlyDismissListener {
        void onlyDismiss();
    }
}

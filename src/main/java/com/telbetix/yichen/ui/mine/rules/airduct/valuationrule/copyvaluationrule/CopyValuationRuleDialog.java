/*
 * Asks for a new name and has the presenter copy the rule given to newInstance under that name.
 * newInstance stores the type and id as arguments, and initialize reads them back and sets the
 * title and hint. Confirm sends the copy request. On success the registered listener is told and
 * the dialog closes; on failure a toast shows and the dialog stays open. The listener is a public
 * field, set through a chaining setter and cleared in onDestroyView.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.valuationrule.copyvaluationrule;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.softgarden.baselibrary.base.BaseDialogFragment;
import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * Full-screen dialog that copies a rule, with its setup, under a new name. It uses the same layout
 * as the add dialog and takes the copied rule's id and type from newInstance.
 */
public class CopyValuationRuleDialog extends BaseDialogFragment<CopyValuationRulePresenter> implements CopyValuationRuleContract.Display {

    @BindView(R.id.tv_title)
    AppCompatTextView mTitleTv;
    @BindView(R.id.et_name)
    AppCompatEditText mNameEt;
    private String mType;
    /**
     * Read from the arguments in initialize, where the id was stored as a primitive long.
     */
    private Long mValuationRuleId;

    public static CopyValuationRuleDialog newInstance(String type, Long valuationRuleId) {
        Bundle args = new Bundle();
        args.putString("type", type);
        // putLong unboxes the id, so the caller must pass a non-null Long.
        args.putLong("id", valuationRuleId);
        CopyValuationRuleDialog dialog = new CopyValuationRuleDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去除mDialog标题
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = this.getDialog().getWindow();
        // Zero decor padding together with MATCH_PARENT width and height makes the window fill the
        // screen.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        // The enter and exit animations come from this style.
        lp.windowAnimations = R.style.style_center_dialog_anim;
        dialogWindow.setAttributes(lp);
        //设置背景透明
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
        // The window is configured before the base class inflates and returns the layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_alter_create;
    }

    @Override
    public void initialize() {
        Bundle arguments = getArguments();
        mType = arguments.getString("type");
        // getLong returns 0 if "id" is absent.
        mValuationRuleId = arguments.getLong("id");
        mTitleTv.setText(getString(R.string.copy_valuation_rules));
        mNameEt.setHint(getString(R.string.name_valuation_rule));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the listener here means a reply that arrives after the view is gone notifies
        // nobody.
        mListener = null;
    }

    @OnClick({R.id.fl_container, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_container:
            // The container and the cancel button both dismiss without sending a request.
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // An empty name is rejected here and no request is sent.
                if (mNameEt.length() == 0) {
                    ToastUtil.s(getString(R.string.name_valuation_rule));
                } else {
                    // The name is sent as typed, without trimming.
                    getPresenter().copyValuationRules(mValuationRuleId, mNameEt.getText().toString(), mType);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void copyValuationRulesSuccess() {
        // The listener may be absent, either because it was never set or because onDestroyView
        // cleared it.
        if (mListener != null) {
            mListener.onCopyValuationRule();
        }
        dismiss();
    }

    @Override
    public void copyValuationRulesFailed(String errorCode, String msg) {
        // On failure the dialog stays open with the typed name kept, so confirm can be pressed
        // again.
        ToastUtil.s(msg);
    }

    public interface OnCopyValuationRuleListener {

        void onCopyValuationRule();
    }

    /**
     * Public, so it can be assigned directly as well as through the setter.
     */
    public OnCopyValuationRuleListener mListener;

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public CopyValuationRuleDialog setOnCopyValuationRuleListener(OnCopyValuationRuleListener listener) {
        mListener = listener;
        return this;
    }
}

/*
 * Shows a full-screen dialog for renaming an existing valuation rule and submits the new name
 * through AlterValuationRulePresenter. The type and rule id are put into the arguments bundle by
 * newInstance and read in initialize. On confirm, the typed text is stored in mPendingName and
 * sent together with the id and type. On success the stored name is passed to the optional
 * listener and the dialog closes; on failure the message is shown and the dialog stays open.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.valuationrule.altervaluationrule;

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

public class AlterValuationRuleDialog extends BaseDialogFragment<AlterValuationRulePresenter> implements AlterValuationRuleContract.Display {

    @BindView(R.id.tv_title)
    AppCompatTextView mTitleTv;
    @BindView(R.id.et_name)
    AppCompatEditText mNameEt;
    private String mType;
    /**
     * Id of the rule being renamed, sent with every request; getLong returns 0 if the bundle has
     * no id.
     */
    private Long mValuationRuleId;
    /**
     * Holds the text that was sent, so the listener receives the submitted name even if the field
     * is edited while the request is pending.
     */
    private String mPendingName;

    public static AlterValuationRuleDialog newInstance(String type, Long valuationRuleId) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putLong("id", valuationRuleId);
        AlterValuationRuleDialog dialog = new AlterValuationRuleDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去除mDialog标题
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = this.getDialog().getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.style_center_dialog_anim;
        dialogWindow.setAttributes(lp);
        //设置背景透明
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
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
        mValuationRuleId = arguments.getLong("id");
        mTitleTv.setText(getString(R.string.alter_valuation_rules_name));
        mNameEt.setHint(getString(R.string.name_valuation_rule));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mListener = null;
    }

    @OnClick({R.id.fl_container, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_container:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Empty input shows the hint text as a toast and sends nothing; any non-empty
                // text, including spaces only, is sent.
                if (mNameEt.length() == 0) {
                    ToastUtil.s(getString(R.string.name_valuation_rule));
                } else {
                    mPendingName = mNameEt.getText().toString();
                    getPresenter().alterValuationRules(mValuationRuleId, mPendingName, mType);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void alterValuationRulesSuccess() {
        if (mListener != null) {
            // The name is the one kept from the request, not read again from the field.
            mListener.onAlterValuationRule(mPendingName);
        }
        dismiss();
    }

    @Override
    public void alterValuationRulesFailed(String errorCode, String msg) {
        // errorCode is not used, and mPendingName keeps the failed name until the next confirm
        // replaces it.
        ToastUtil.s(msg);
    }

    public interface OnAlterValuationRuleListener {

        void onAlterValuationRule(String name);
    }

    /**
     * Set to null in onDestroyView, so it has to be set again if the view is recreated.
     */
    public OnAlterValuationRuleListener mListener;

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    public AlterValuationRuleDialog setOnAlterValuationRuleListener(OnAlterValuationRuleListener listener) {
        mListener = listener;
        return this;
    }
}

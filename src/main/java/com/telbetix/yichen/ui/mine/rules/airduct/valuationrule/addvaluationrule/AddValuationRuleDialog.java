/*
 * Shows a full-screen dialog with a single text field where the user names a new valuation rule,
 * then submits the name through AddValuationRulePresenter. The rule type is put into the arguments
 * bundle by newInstance and read back in initialize, so the dialog has to be created through
 * newInstance. When the user confirms with text entered, the presenter is called and later reports
 * back through addAirDuctValuationRulesSuccess or addAirDuctValuationRulesFailed. On success the
 * optional listener is notified and the dialog closes; on failure the message is shown and the
 * dialog stays open.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.valuationrule.addvaluationrule;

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

public class AddValuationRuleDialog extends BaseDialogFragment<AddValuationRulePresenter> implements AddValuationRuleContract.Display {

    @BindView(R.id.tv_title)
    AppCompatTextView mTitleTv;
    @BindView(R.id.et_name)
    AppCompatEditText mNameEt;
    /**
     * Rule type taken from the arguments and passed unchanged with every request; it stays null
     * until initialize runs.
     */
    private String mType;

    public static AddValuationRuleDialog newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        AddValuationRuleDialog dialog = new AddValuationRuleDialog();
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
        mType = getArguments().getString("type");
        mTitleTv.setText(getString(R.string.named_valuation_rules));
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
                // Only an empty field is rejected: a name made of one space has length 1 and is
                // sent unchanged.
                if (mNameEt.length() == 0) {
                    ToastUtil.s(getString(R.string.name_valuation_rule));
                } else {
                    getPresenter().addAirDuctValuationRules(mNameEt.getText().toString(), mType);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void addAirDuctValuationRulesSuccess() {
        if (mListener != null) {
            mListener.onAddValuationRule();
        }
        dismiss();
    }

    @Override
    public void addAirDuctValuationRulesFailed(String errorCode, String msg) {
        // The dialog stays open so the user can edit the name and confirm again; errorCode is not
        // used.
        ToastUtil.s(msg);
    }

    public interface OnAddValuationRuleListener {

        void onAddValuationRule();
    }

    /**
     * Cleared in onDestroyView, so a result that arrives after that point skips the callback.
     */
    public OnAddValuationRuleListener mListener;

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    public AddValuationRuleDialog setOnAddValuationRuleListener(OnAddValuationRuleListener listener) {
        mListener = listener;
        return this;
    }
}

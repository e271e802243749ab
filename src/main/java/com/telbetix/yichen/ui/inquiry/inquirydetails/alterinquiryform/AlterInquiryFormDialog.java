/*
 * Full-screen dialog that lets the user rename one inquiry form. newInstance puts the current name
 * and id into the arguments, and initialize reads them back and preloads the edit text. Confirm
 * sends the id and the typed name to AlterInquiryFormPresenter. The presenter then calls
 * alterInquiryFormSuccess or alterInquiryFormFailed, which notify the optional listener, show a
 * toast and dismiss on success. mListener is cleared in onDestroyView so it does not outlive the
 * view.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.alterinquiryform;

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

public class AlterInquiryFormDialog extends BaseDialogFragment<AlterInquiryFormPresenter> implements AlterInquiryFormContract.Display {

    @BindView(R.id.tv_title)
    AppCompatTextView mTitleTv;
    @BindView(R.id.et_name)
    AppCompatEditText mNameEt;

    private String mInquiryForm;
    private Long mInquiryFormId;
    public OnAlterInquiryFormListener mListener;

    public static AlterInquiryFormDialog newInstance(String inquiryForm, Long inquiryFormId) {
        Bundle bundle = new Bundle();
        bundle.putString("inquiry_form", inquiryForm);
        // inquiryFormId must not be null, because putLong unboxes it.
        bundle.putLong("inquiry_form_id", inquiryFormId);
        AlterInquiryFormDialog dialog = new AlterInquiryFormDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_alter_create;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before super.onCreateView inflates the content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // Zero decor padding and MATCH_PARENT in both directions make the window cover the screen,
        // and the fl_container backdrop fills it.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.style_center_dialog_anim;
        window.setAttributes(lp);
        // A ColorDrawable with no color is transparent, which removes the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initialize() {
        Bundle bundle = getArguments();
        mInquiryForm = bundle.getString("inquiry_form");
        // getLong returns 0 if the key is absent, so mInquiryFormId is never null here.
        mInquiryFormId = bundle.getLong("inquiry_form_id");
        mTitleTv.setText(getString(R.string.alter_inquiry_form));
        mNameEt.setSelectAllOnFocus(true);
        mNameEt.setHint(getString(R.string.input_inquiry_form_name));
        // Presets the current name and puts the cursor after its last character.
        mNameEt.setText(mInquiryForm);
        mNameEt.setSelection(mNameEt.getText().length());
        mNameEt.setFocusable(true);
        mNameEt.setFocusableInTouchMode(true);
        // Focus is requested so the field is active as soon as the dialog opens.
        mNameEt.requestFocus();
    }

    @OnClick({R.id.fl_container, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            // A tap on the outer container acts the same as cancel.
            case R.id.fl_container:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Only an empty field is rejected; a name made only of spaces still passes and is
                // sent as typed.
                if (mNameEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_inquiry_form_name));
                } else {
                    getPresenter().alterInquiryForm(mInquiryFormId, mNameEt.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mListener = null;
    }

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    public AlterInquiryFormDialog setOnAlterInquiryFormListener(OnAlterInquiryFormListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnAlterInquiryFormListener {
        void onAlterSuccess(String inquiryForm);
    }

    @Override
    public void alterInquiryFormSuccess(String inquiryForm) {
        // The listener is optional; the toast and dismiss happen either way.
        if (mListener != null) {
            mListener.onAlterSuccess(inquiryForm);
        }
        ToastUtil.s(getString(R.string.alter_success));
        dismiss();
    }

    @Override
    public void alterInquiryFormFailed(String code, String msg) {
        // On failure the dialog stays open with the server message, so the user can edit and
        // confirm again.
        ToastUtil.s(msg);
    }
}

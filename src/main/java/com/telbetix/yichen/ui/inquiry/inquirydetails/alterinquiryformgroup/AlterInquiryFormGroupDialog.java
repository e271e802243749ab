/*
 * Shows a full-screen dialog that lets the user rename an inquiry form group. Callers build it
 * through newInstance, which stores the current name and id as arguments, and initialize reads
 * them back to fill the edit box. Confirm passes the typed name to the presenter. The result comes
 * back through alterInquiryFormGroupSuccess or alterInquiryFormGroupFailed. On success, the
 * optional listener receives the new name and the dialog closes.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.alterinquiryformgroup;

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

public class AlterInquiryFormGroupDialog extends BaseDialogFragment<AlterInquiryFormGroupPresenter> implements AlterInquiryFormGroupContract.Display {

    @BindView(R.id.tv_title)
    AppCompatTextView mTitleTv;

    @BindView(R.id.et_name)
    AppCompatEditText mNameEt;

    private String mInquiryFormGroup;

    private Long mInquiryFormGroupId;

    /**
     * The constructor is empty and public so the framework can recreate the fragment; all values
     * arrive through the arguments Bundle instead.
     */
    public AlterInquiryFormGroupDialog() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_alter_create;
    }

    /**
     * The keys written here must match the ones read in initialize. putLong takes a primitive, so
     * the Long id is unboxed at this point.
     */
    public static AlterInquiryFormGroupDialog newInstance(String inquiryFormGroup, Long inquiryFormGroupId) {

        Bundle args = new Bundle();
        args.putString("inquiry_form_group", inquiryFormGroup);
        args.putLong("inquiry_form_group_id", inquiryFormGroupId);

        AlterInquiryFormGroupDialog fragment = new AlterInquiryFormGroupDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The window is set up before the base class inflates the layout: no title bar, no decor
        // padding, a match-parent window centered on screen, and the center dialog animation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.style_center_dialog_anim;
        dialogWindow.setAttributes(lp);
        // A default ColorDrawable is transparent, so it replaces the usual dialog frame and lets
        // the layout's own background fill the window.
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initialize() {

        Bundle arguments = getArguments();
        mInquiryFormGroup = arguments.getString("inquiry_form_group");
        // getLong returns 0 when the key is absent, so a dialog not built through newInstance
        // would carry id 0.
        mInquiryFormGroupId = arguments.getLong("inquiry_form_group_id");

        mTitleTv.setText(getString(R.string.alter_inquiry_form_group));
        mNameEt.setSelectAllOnFocus(true);
        mNameEt.setHint(getString(R.string.input_inquiry_form_group_name));
        // The current name is filled in with the cursor after its last character, and focus is
        // requested so the field is active when the dialog opens.
        mNameEt.setText(mInquiryFormGroup);
        mNameEt.setSelection(mNameEt.getText().length());
        mNameEt.setFocusable(true);
        mNameEt.setFocusableInTouchMode(true);
        mNameEt.requestFocus();
    }

    @OnClick({R.id.fl_container, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {

        // Tapping the outer container or Cancel only closes the dialog; no request is sent.
        switch (view.getId()) {
            case R.id.fl_container:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // An empty field shows the name hint as a toast instead of calling the presenter.
                // Any non-empty text, including spaces only, is sent exactly as typed.
                if (mNameEt.length() == 0)
                    ToastUtil.s(getString(R.string.input_inquiry_form_group_name));
                else
                    getPresenter().alterInquiryFormGroup(mInquiryFormGroupId, mNameEt.getText().toString());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is cleared when the view is destroyed, so the dialog no longer holds a
        // reference to the caller. A result that arrives later then skips the listener.
        mListener = null;
    }

    @Override
    public void alterInquiryFormGroupSuccess(String inquiryFormGroupName) {

        // The listener is told before the toast and dismiss. It receives the name that was sent,
        // not a value from the server.
        if (mListener != null)
            mListener.onAlterSuccess(inquiryFormGroupName);
        ToastUtil.s(getString(R.string.alter_success));
        dismiss();
    }

    @Override
    public void alterInquiryFormGroupFailed(String code, String message) {

        // Only the message is shown; the code is ignored. The dialog stays open so the user can
        // edit and retry.
        ToastUtil.s(message);
    }

    public OnAlterInquiryFormGroupListener mListener;

    /**
     * Returns this so the setter can be chained onto newInstance.
     */
    public AlterInquiryFormGroupDialog setOnAlterInquiryFormGroupListener(OnAlterInquiryFormGroupListener listener) {

        mListener = listener;
        return this;
    }

    public interface OnAlterInquiryFormGroupListener {

        void onAlterSuccess(String inquiryFormGroupName);
    }
}

/*
 * Shows a full-screen dialog where the user types a name for a new inquiry form, with the group
 * and project ids supplied through fragment arguments. On confirm it passes the name and ids to
 * its presenter, which later calls createInquiryFormSuccess or createInquiryFormFailed on this
 * dialog. Success notifies the optional listener and closes the dialog, while failure shows the
 * message and leaves the dialog open. A tap on the outer container or on cancel closes the dialog
 * without a request.
 */
package com.telbetix.yichen.ui.inquiry.inquiry.createinquriyform;

import android.app.Dialog;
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

public class CreateInquiryFormDialog extends BaseDialogFragment<CreateInquiryFormPresenter> implements CreateInquiryFormContract.Display {

    @BindView(R.id.tv_title)
    AppCompatTextView mTitleTv;
    @BindView(R.id.et_name)
    AppCompatEditText mNameEt;

    private Long mGroupId;
    private Long mProjectId;

    /**
     * The ids go into the arguments Bundle rather than into fields, so initialize can read them
     * back after the fragment is recreated.
     */
    public static CreateInquiryFormDialog newInstance(Long groupId, Long projectId) {

        Bundle args = new Bundle();
        args.putLong("group_id", groupId);
        args.putLong("project_id", projectId);

        CreateInquiryFormDialog fragment = new CreateInquiryFormDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_alter_create;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is set up before super inflates the layout, because a window feature such as
        // no-title has to be requested before content is added.
        Dialog dialog = getDialog();
        //设置没有Title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        //强制全屏
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.gravity = Gravity.CENTER;
        windowParams.windowAnimations = R.style.style_center_dialog_anim;
        window.setAttributes(windowParams);
        // An empty ColorDrawable makes the window background transparent, so only the layout's own
        // views are drawn across the full-screen window.
        window.setBackgroundDrawable(new ColorDrawable());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initialize() {

        Bundle args = getArguments();
        // Bundle.getLong returns 0 when a key is absent, so a dialog built without newInstance
        // gets ids of 0.
        mGroupId = args.getLong("group_id");
        mProjectId = args.getLong("project_id");

        mTitleTv.setText(getString(R.string.create_inquiry_form));
        mNameEt.setHint(getString(R.string.name_inquiry_form));
    }

    @OnClick({R.id.fl_container, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_container: // 点击弹窗外部，关闭
            case R.id.tv_cancel: // 取消
                dismiss();
                break;
            case R.id.tv_confirm: // 确定
                // length counts raw characters, so only a completely empty field is refused; the
                // toast reuses the hint text as the prompt and no request is sent.
                if (mNameEt.length() == 0) {
                    ToastUtil.s(getString(R.string.name_inquiry_form));
                    return;
                }
                final String name = mNameEt.getText().toString();
                getPresenter().createInquiryForm(name, mGroupId, mProjectId);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the listener when the view goes away stops the fragment from keeping a
        // reference to whoever registered it.
        mListener = null;
    }

    @Override
    public void createInquiryFormSuccess() {
        // The listener is optional; the dialog closes after a successful create whether or not one
        // is set.
        if (mListener != null)
            mListener.onCreateInquiryFormSuccess();
        dismiss();
    }

    @Override
    public void createInquiryFormFailed(String code, String msg) {
        // The dialog stays open on failure so the user can change the name and confirm again.
        ToastUtil.s(msg);
    }

    public interface OnCreateInquiryFormListener {

        void onCreateInquiryFormSuccess();
    }

    public OnCreateInquiryFormListener mListener;

    /**
     * Returns this so the call can be chained straight onto newInstance.
     */
    public CreateInquiryFormDialog setOnCreateInquiryFormListener(OnCreateInquiryFormListener listener) {
        mListener = listener;
        return this;
    }
}

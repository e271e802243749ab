/*
 * Shows a bottom sheet with an inquiry-form group's details. newInstance puts an
 * InquiryFormGroupDetailsBean into the arguments as a Parcelable. initialize reads it back and
 * fills the name, team-name and member-count views. A tap on the close icon or on sv_content
 * dismisses the dialog.
 */
package com.telbetix.yichen.ui.common;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.base.BaseDialogFragment;

public class InquiryFormGroupInfoDialog extends BaseDialogFragment {
    @BindView(R.id.tv_name)
    AppCompatTextView mNameTv;
    @BindView(R.id.tv_content)
    AppCompatTextView mContentTv;
    @BindView(R.id.tv_person_number)
    DrawableTextView mPersonNumberTv;
    private InquiryFormGroupDetailsBean mBean;

    public static InquiryFormGroupInfoDialog newInstance(InquiryFormGroupDetailsBean bean) {
        Bundle bundle = new Bundle();
        InquiryFormGroupInfoDialog fragment = new InquiryFormGroupInfoDialog();
        bundle.putParcelable("obj", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The window is full width but only as tall as its content, pinned to the bottom with the
        // bottom slide style; the transparent background leaves only the layout's own drawing
        // visible.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.style_bottom_dialog_anim;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initialize() {
        Bundle arguments = getArguments();
        // The bean must have been non-null in newInstance; a null here makes getListName on the
        // next line throw.
        mBean = arguments.getParcelable("obj");
        mNameTv.setText(mBean.getListName());
        mContentTv.setText(mBean.getTeamName());
        // getString formats the member count into the format_person string resource.
        mPersonNumberTv.setText(getString(R.string.format_person, mBean.getMemberNum()));
    }

    @OnClick({R.id.iv_close, R.id.sv_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            // Both ids fall through to the same dismiss.
            case R.id.sv_content:
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_inquiry_form_group_info;
    }
}

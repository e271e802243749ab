/*
 * Shows a full-screen dialog that displays a phone number and lets the user call it or back out.
 * newInstance stores the number in the arguments. initialize reads it back into mPhone and the
 * text view, and the click handler dials that same number. onCreateView reshapes the dialog window
 * before the base class builds the view.
 */
package com.telbetix.yichen.ui.common.richtext;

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
import com.telbetix.yichen.utils.PhoneUtils;
import com.softgarden.baselibrary.base.BaseDialogFragment;

public class CallPhoneDialog extends BaseDialogFragment {

    @BindView(R.id.tv_phone)
    AppCompatTextView mPhoneTv;

    private String mPhone;

    public static CallPhoneDialog newInstance(String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);

        CallPhoneDialog fragment = new CallPhoneDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be removed before content is added, which is why this runs
        // ahead of super.onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.style_center_dialog_anim;
        window.setAttributes(layoutParams);
        // A bare ColorDrawable replaces the default window background, so only the layout's own
        // drawing shows across the full-screen window.
        window.setBackgroundDrawable(new ColorDrawable());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_call_phone;
    }

    @Override
    public void initialize() {
        mPhone = getArguments().getString("phone");
        mPhoneTv.setText(mPhone);
    }

    @OnClick({R.id.fl_container, R.id.tv_cancel, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The container and the cancel button share one case; both only dismiss.
            case R.id.fl_container:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_call:
                PhoneUtils.callPhone(getContext(), mPhone);
                dismiss();
                break;
        }
    }
}

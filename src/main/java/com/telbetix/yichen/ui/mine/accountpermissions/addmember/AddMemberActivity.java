/*
 * Takes a phone number, asks the presenter to look that user up for the current project, and on
 * success opens the permission settings screen with the found user and the same project id. The
 * project id comes in as an intent extra written by start and read back in initialize. Click
 * handling is wired by the generated binding class, and lookup results come back through the two
 * Display callbacks.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.addmember;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.InviteUsersBean;
import com.telbetix.yichen.ui.mine.accountpermissions.addpermissionsettings.AddPermissionSettingsActivity;
import com.softgarden.baselibrary.utils.ToastUtil;

public class AddMemberActivity extends AppBaseActivity<AddMemberPresenter> implements AddMemberContract.Display {

    @BindView(R.id.et_phone)
    AppCompatEditText mPhoneEt;

    private Long mProjectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_member;
    }

    /**
     * Entry point for callers; the "project_id" key must match the one read in initialize.
     */
    public static void start(Context context, Long projectId) {
        Intent intent = new Intent(context, AddMemberActivity.class);
        intent.putExtra("project_id", projectId);
        context.startActivity(intent);
    }

    @Override
    protected void initialize() {
        // Defaults to -1 when the extra is absent, and that value would then be sent on in the
        // lookup and to the next screen.
        mProjectId = getIntent().getLongExtra("project_id", -1);
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Only an empty field is rejected here; any non-empty text, including spaces, goes
                // to the server.
                if (mPhoneEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_member_phone));
                    return;
                }

                getPresenter().searchUserByPhone(mPhoneEt.getText().toString(), mProjectId);
                break;
        }
    }

    @Override
    public void searchUserByPhoneSuccess(InviteUsersBean bean) {
        // The project id is forwarded together with the looked-up user so the next screen can
        // request that user's permissions for this project.
        AddPermissionSettingsActivity.start(this, mProjectId, bean);
    }

    @Override
    public void searchUserByPhoneFailed(String code, String message) {
        // Shows the server's message; the failure code is not used.
        ToastUtil.s(message);
    }
}

/*
 * Shows a project's name in an editable field and lets the user rename the project, dissolve it,
 * or open the add-member screen for it. start launches it for a result with the project id and
 * name as extras, and initialize reads them back into the fields. Rename and dissolve each open a
 * confirmation dialog before calling the presenter. The presenter's success callbacks set
 * RESULT_OK and close the screen, while failures only show the server message as a toast.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.projectsettings;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.event.ProjectEvent;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.mine.accountpermissions.addmember.AddMemberActivity;
import com.softgarden.baselibrary.utils.ToastUtil;

import org.simple.eventbus.EventBus;

public class ProjectSettingsActivity extends AppBaseActivity<ProjectSettingsPresenter> implements ProjectSettingsContract.Display {

    @BindView(R.id.et_product_name)
    AppCompatEditText mProductNameEt;

    private String mProjectName;
    /**
     * Holds -1 when the launching intent had no "project_id" extra, because initialize uses -1 as
     * the default; that value is still passed on to the presenter and AddMemberActivity.
     */
    private Long mProjectId;

    /**
     * The extra keys "project_id" and "name" must match the keys initialize reads.
     */
    public static void start(Activity context, Long projectId, String projectName, int requestCode) {
        Intent intent = new Intent(context, ProjectSettingsActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("name", projectName);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_settings;
    }

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        mProjectName = intent.getStringExtra("name");
        // A missing extra yields -1 here, not null.
        mProjectId = intent.getLongExtra("project_id", -1);
        mProductNameEt.setText(mProjectName);
    }

    /**
     * One handler serves all four clickable views; the view id picks the action, and every
     * listener is attached by the binding class.
     */
    @OnClick({R.id.iv_back, R.id.tv_dissolution_project, R.id.tv_save_change, R.id.tv_add_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_member:
                AddMemberActivity.start(this, mProjectId);
                break;
            case R.id.tv_dissolution_project:
                ConfirmDialog
                        .newInstance(getString(R.string.dissolution_project_hint))
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                getPresenter().dissolutionProject(mProjectId);
                            }
                        })
                        .show(getSupportFragmentManager());
                break;
            case R.id.tv_save_change:
                // An empty field stops the save with a toast and opens no dialog. length() counts
                // characters, so a name made only of spaces still passes.
                if(mProductNameEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_project_team_name));
                    return;
                }
                ConfirmDialog
                        .newInstance(getString(R.string.alter_confirm_hint))
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The text is read inside onConfirm, so the name sent is what the
                                // field holds when the user confirms, not when save was tapped.
                                getPresenter().alterProject(mProjectId, mProductNameEt.getText().toString());
                            }
                        })
                        .show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void dissolutionProjectSuccess() {
        // Posts a ProjectEvent on the default EventBus before closing, so any registered
        // subscriber learns of the dissolution. The result itself carries no data.
        EventBus.getDefault().post(new ProjectEvent());
        ToastUtil.s(getString(R.string.dissolution_project_success));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void dissolutionProjectFailed(String errorCode, String message) {
        ToastUtil.s(message);
    }

    @Override
    public void alterProjectSuccess(String projectName) {
        Intent intent = new Intent();
        // The new name goes back under "project_name", a different key from the "name" extra this
        // screen was started with, so the caller must read this key in its onActivityResult.
        intent.putExtra("project_name", projectName);
        setResult(RESULT_OK, intent);
        ToastUtil.s(getString(R.string.alter_success));
        finish();
    }

    @Override
    public void alterProjectFailed(String errorCode, String message) {
        ToastUtil.s(message);
    }
}

/*
 * Screen that collects a project team name and asks the presenter to create the team, closing with
 * RESULT_OK on success. start opens it for a result, and the back and confirm clicks both go
 * through onViewClicked. Confirm checks the field before calling
 * CreateProjectTeamPresenter.createProjectTeam, and the presenter reports back through
 * createProjectTeamSuccess or createProjectTeamFailed.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.createprojectteam;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * Describe:创建项目团队页面
 */

public class CreateProjectTeamActivity extends AppBaseActivity<CreateProjectTeamPresenter> implements CreateProjectTeamContract.Display {

    @BindView(R.id.et_name)
    AppCompatEditText mNameEt;

    /**
     * The caller's onActivityResult gets RESULT_OK only after a team is created; leaving through
     * back sets no result here.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CreateProjectTeamActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project_team;
    }

    @Override
    protected void initialize() {

    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // An empty field shows a hint toast and sends nothing; a name of only spaces has
                // non-zero length and is sent.
                if (mNameEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_project_team_name));
                } else {
                    getPresenter().createProjectTeam(mNameEt.getText().toString());
                }
                break;
        }
    }

    @Override
    public void createProjectTeamSuccess() {
        ToastUtil.s(getString(R.string.create_project_team_success));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void createProjectTeamFailed(String code, String msg) {
        ToastUtil.s(msg);
    }
}

/*
 * Shows the user's project teams as an expandable list of team rows with their member rows, loads
 * them through the presenter, and keeps the list in step with the screens it opens. Tapping a
 * team's settings icon or a member row stores the tapped adapter position in currentPosition and
 * starts a settings screen for a result. onActivityResult then uses that position to remove or
 * patch the row in place rather than reloading. Creating a team, both event-bus subscriptions and
 * the retry button on a failed load all fetch the whole list again, and a successful load replaces
 * the data and expands every team.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.accountpermissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.inquiry.ProjectTeamBean;
import com.telbetix.yichen.event.AddMemberEvent;
import com.telbetix.yichen.event.ExitTeamEvent;
import com.telbetix.yichen.ui.mine.accountpermissions.createprojectteam.CreateProjectTeamActivity;
import com.telbetix.yichen.ui.mine.accountpermissions.editpermissionsettings.EditPermissionSettingsActivity;
import com.telbetix.yichen.ui.mine.accountpermissions.projectsettings.ProjectSettingsActivity;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AccountPermissionsActivity extends AppBaseActivity<AccountPermissionsPresenter> implements AccountPermissionsContract.Display {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Holds teams and members as one flat list, so every position used in this class is a position
     * in that flattened list.
     */
    private AccountPermissionsAdapter mAdapter;
    /**
     * These request codes tell onActivityResult which launched screen is returning.
     */
    private final int REQUEST_CODE_CREATE_PROJECT_TEAM = 1;// 创建项目组的requestCode
    private final int REQUEST_CODE_EDIT_PROJECT_TEAM = 2;// 编辑项目组的requestCode
    private final int REQUEST_CODE_EDIT_MEMBER = 4;// 编辑成员的权限的requestCode
    /**
     * Overwritten on every tap, so the result handler always acts on the row tapped most recently.
     */
    private int currentPosition;// 当前点击的位置

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountPermissionsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initialize() {
        // The adapter is assigned here before the listeners below read mAdapter.
        mRecyclerView.setAdapter(mAdapter = new AccountPermissionsAdapter());

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter makes this icon clickable only on rows of teams where the current
                // user has high authority, so this click arrives only for those teams.
                if (view.getId() == R.id.iv_set_up) {
                    currentPosition = position;

                    // The position here belongs to a team row, so getGroupData returns that team
                    // directly.
                    ProjectTeamBean projectTeamBean = mAdapter.getGroupData(position);
                    ProjectSettingsActivity.start(AccountPermissionsActivity.this, projectTeamBean.getProjectId(), projectTeamBean.getProjectName(), REQUEST_CODE_EDIT_PROJECT_TEAM);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cl_container) {
                    currentPosition = position;

                    // A member row's position is resolved to its owning team and to the member
                    // itself. The current user's authority in that team is passed along with both
                    // ids.
                    ProjectTeamBean projectTeamBean = mAdapter.getGroupDataInChild(position);
                    ProjectTeamBean.MemberListBean memberListBean = (ProjectTeamBean.MemberListBean) mAdapter.getChildData(position);
                    EditPermissionSettingsActivity.start(AccountPermissionsActivity.this, projectTeamBean.getProjectId(), memberListBean.getId(), mAdapter.isHighPermissionInTeam(projectTeamBean), REQUEST_CODE_EDIT_MEMBER);
                }
            }
        });

        // Loads the list for the first time; later reloads go through the same presenter call.
        getPresenter().getProjectTeam();
    }


    @OnClick({R.id.iv_back, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                CreateProjectTeamActivity.start(this, REQUEST_CODE_CREATE_PROJECT_TEAM);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, such as the cancel that the back button produces, leaves the list
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CREATE_PROJECT_TEAM:
                    // 刷新项目团队
                    getPresenter().getProjectTeam();
                    break;
                case REQUEST_CODE_EDIT_PROJECT_TEAM:
                    // The settings screen reports a deleted team with no Intent and a rename with
                    // a "project_name" extra. Deleting the last team switches to the empty-content
                    // view.
                    if (data == null) {
                        // 删除了项目组
                        mAdapter.remove(mAdapter.getItem(currentPosition));

                        if (mAdapter.getItemCount() == 0) {
                            showNoContentView(getString(R.string.format_not_content, getString(R.string.project_team)));
                        }
                    } else {
                        // 修改项目名称成功
                        ProjectTeamBean projectTeamBean = (ProjectTeamBean) mAdapter.getData().get(currentPosition);
                        projectTeamBean.setProjectName(data.getStringExtra("project_name"));

                        mAdapter.notifyItemChanged(currentPosition);
                    }
                    break;

                case REQUEST_CODE_EDIT_MEMBER:
                    // Same convention for members: a null Intent means the member was removed.
                    // Otherwise "high_permission" carries the new flag, which defaults to false if
                    // it is absent.
                    if (data == null) {
                        // 删除在项目组的成员
                        mAdapter.remove(mAdapter.getItem(currentPosition));
                    } else {
                        // 编辑在项目组的成员
                        mAdapter.notifyItemPermissionChanged(currentPosition, data.getBooleanExtra("high_permission", false));
                    }
                    break;
            }
        }
    }

    /**
     * 邀请成员成功，刷新数据
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void refreshProjectTeam(AddMemberEvent addMemberEvent) {
        // Adding a member and leaving a team both reload the full list on the main thread, because
        // the event's contents are not used.
        getPresenter().getProjectTeam();
    }

    /**
     * 退出项目组
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void refreshProjectTeam(ExitTeamEvent exitTeamEvent) {
        // Handles ExitTeamEvent by reloading the whole list, as the AddMemberEvent handler above
        // does.
        getPresenter().getProjectTeam();
    }

    @Override
    public void getProjectTeamSuccess(List<ProjectTeamBean> projectTeamBeans) {
        // A null or empty result shows the empty-content view without changing the adapter's
        // current data.
        if (projectTeamBeans == null || projectTeamBeans.size() == 0) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.project_team)));
        } else {
            mAdapter.replaceData(projectTeamBeans);
            // Every team is expanded so that all member rows are present in the flat list the
            // click positions index into.
            mAdapter.expandAll();

            hideNullDataView();
        }
    }

    @Override
    public void getProjectTeamFailed(String code, String msg) {
        // The retry action runs the same load again, and its result comes back through these two
        // callbacks.
        showLoadFailedView(msg, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getProjectTeam();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_permissions;
    }
}

/*
 * Screen for viewing and editing one member's permissions in a project, and for removing that
 * member or leaving the team. start passes the project id, user id and a high-permission flag as
 * extras. initialize reads them, sets up the list, sets which controls are visible and then asks
 * EditPermissionSettingsPresenter for the permission list. Each button goes through onViewClicked
 * to a presenter call, and each result comes back to one of the success or failed methods below.
 * Those methods toast, close with a result, or show the list's empty or failed state.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.editpermissionsettings;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.PermissionBean;
import com.telbetix.yichen.event.ExitTeamEvent;
import com.telbetix.yichen.event.ProjectEvent;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.mine.accountpermissions.accountpermissions.AccountPermissionsActivity;
import com.telbetix.yichen.ui.mine.accountpermissions.addpermissionsettings.PermissionsAdapter;
import com.telbetix.yichen.utils.UserUtil;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Describe:编辑成员权限页面
 */

public class EditPermissionSettingsActivity extends AppBaseActivity<EditPermissionSettingsPresenter> implements EditPermissionSettingsContract.Display {

    @BindView(R.id.tv_save)
    AppCompatTextView mSaveTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_remove_member)
    AppCompatTextView mRemoveMemberTv;
    @BindView(R.id.tv_exit_team)
    AppCompatTextView mExitTeamTv;

    /**
     * Filled from extras in initialize, or -1 when an extra is missing; mUserId is compared with
     * UserUtil.getUserId to decide which buttons show.
     */
    private Long mProjectId;
    private Long mUserId;

    private PermissionsAdapter mAdapter;

    /**
     * Whether the viewer may change permissions; it controls item clicks, the save button and the
     * remove button.
     */
    private boolean mIsHighPermission;

    /**
     * The keys project_id, user_id and high_permission must match the ones initialize reads back.
     */
    public static void start(Activity activity, Long projectId, Long userId, boolean isHighPermission, int requestCode) {
        Intent intent = new Intent(activity, EditPermissionSettingsActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("user_id", userId);
        intent.putExtra("high_permission", isHighPermission);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_settings;
    }

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        // getLongExtra returns a primitive long that is boxed into the Long fields; a missing id
        // becomes -1 and is passed to getPermissionList unchanged.
        mProjectId = intent.getLongExtra("project_id", -1);
        mUserId = intent.getLongExtra("user_id", -1);
        mIsHighPermission = intent.getBooleanExtra("high_permission", false);

        mRecyclerView.setAdapter(mAdapter = new PermissionsAdapter());
        mRecyclerView.addItemDecoration(new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider_line),
                getResources().getColor(R.color.colorDDDDDD), 2,
                1, getResources().getDimensionPixelSize(R.dimen.d_13),
                getResources().getDimensionPixelSize(R.dimen.d_13)));

        // Must run after mAdapter is created, because it attaches the item click listener to it.
        setViewByPermission();

        getPresenter().getPermissionList(mProjectId, mUserId);
    }

    /**
     * Worked cases: a high viewer editing someone else sees save and remove; a high viewer on
     * their own entry sees save and exit; a low viewer on their own entry sees only exit; a low
     * viewer on someone else sees none of the three.
     */
    private void setViewByPermission() {
        if (mIsHighPermission) {
            // Only high-permission viewers get an item click listener, so for others the list only
            // displays and check is not called from here.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mAdapter.check(position);
                }
            });
        }

        mSaveTv.setVisibility(mIsHighPermission ? View.VISIBLE : View.GONE);

        if (mIsHighPermission) {
            //移出成员只能高权限才能操作，并且高权限用户不能把自己移除团队
            mRemoveMemberTv.setVisibility(mUserId.equals(UserUtil.getUserId()) ? View.GONE : View.VISIBLE);
        } else {
            mRemoveMemberTv.setVisibility(View.GONE);
        }
        //退出团队只能自己操作
        mExitTeamTv.setVisibility(mUserId.equals(UserUtil.getUserId()) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_remove_member, R.id.tv_exit_team})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // A null or empty string from getCheck stops the save with a hint toast; otherwise
                // the string is sent as codeList unchanged.
                String codes = mAdapter.getCheck();
                if (TextUtils.isEmpty(codes)) {
                    ToastUtil.s(getString(R.string.select_permission_hint));
                } else {
                    getPresenter().editMemberPermission(mProjectId, mUserId, codes);
                }
                break;
            case R.id.tv_remove_member:
                // Removal and exit both ask for confirmation first, and the request is sent only
                // from onConfirm.
                ConfirmDialog.newInstance(getString(R.string.remove_member_hint))
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                getPresenter().removeMember(mProjectId, mUserId);
                            }
                        }).show(getSupportFragmentManager());
                break;
            case R.id.tv_exit_team:
                ConfirmDialog.newInstance(getString(R.string.exit_team_hint))
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                getPresenter().exitTeam(mProjectId);
                            }
                        }).show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void getPermissionListSuccess(List<PermissionBean> data) {
        // Null and empty lists both show the no-content view without calling replaceData, so any
        // items already in the adapter stay there.
        if (data == null || data.size() == 0) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.permission_list)));
        } else {
            mAdapter.replaceData(data);
            //隐藏之前显示的无数据或加载失败布局
            hideNullDataView();
        }
    }

    @Override
    public void getPermissionListFailed(String code, String msg) {
        //重新定义请求失败布局，为重试功能实现重新请求
        showLoadFailedView(msg, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                // Retries with the same ids that initialize read.
                getPresenter().getPermissionList(mProjectId, mUserId);
            }
        });
    }

    @Override
    public void editMemberPermissionSuccess(boolean isHighPermission) {
        // The high_permission extra tells the caller whether the saved codes contain a high
        // permission, as the presenter worked it out.
        Intent intent = new Intent();
        intent.putExtra("high_permission", isHighPermission);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void editMemberPermissionFailed(String code, String msg) {
        ToastUtil.s(msg);
    }

    @Override
    public void removeMemberSuccess() {
        ToastUtil.s(getString(R.string.remove_member_success));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void removeMemberFailed(String code, String msg) {
        ToastUtil.s(msg);
    }

    @Override
    public void exitTeamSuccess() {
        ToastUtil.s(getString(R.string.exit_team_success));
        // ProjectEvent and ExitTeamEvent are posted for subscribers elsewhere, then
        // AccountPermissionsActivity is started; this method sets no result.
        EventBus.getDefault().post(new ProjectEvent());
        EventBus.getDefault().post(new ExitTeamEvent());
        AccountPermissionsActivity.start(this);
    }

    @Override
    public void exitTeamFailed(String code, String msg) {
        ToastUtil.s(msg);
    }
}

/*
 * Shows a user found by phone, loads the permissions that can be granted to that user in a
 * project, lets one be picked, and submits the pick to add the user as a member. The user bean and
 * project id arrive as intent extras from start. initialize fills the header, sets up the list and
 * requests the permissions. The presenter's callbacks then show the list or an error view. A save
 * that succeeds posts an AddMemberEvent and opens the account permissions screen.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.addpermissionsettings;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.InviteUsersBean;
import com.telbetix.yichen.bean.mine.PermissionBean;
import com.telbetix.yichen.event.AddMemberEvent;
import com.telbetix.yichen.ui.mine.accountpermissions.accountpermissions.AccountPermissionsActivity;
import com.telbetix.yichen.utils.ImageUtil;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.EventBus;

public class AddPermissionSettingsActivity extends AppBaseActivity<AddPermissionSettingsPresenter> implements AddPermissionSettingsContract.Display {

    @BindView(R.id.tv_save)
    AppCompatTextView mSaveTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_user)
    RoundedImageView mUserIv;
    @BindView(R.id.tv_name)
    AppCompatTextView mNameTv;
    @BindView(R.id.tv_job)
    AppCompatTextView mJobTv;
    @BindView(R.id.tv_company)
    AppCompatTextView mCompanyTv;

    private PermissionsAdapter mAdapter;

    /**
     * Comes from the "obj" parcelable extra; initialize reads it without a null check, so start
     * must always pass a bean.
     */
    private InviteUsersBean mBean;
    private Long mProjectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setup_permissions;
    }

    /**
     * InviteUsersBean must be Parcelable for putExtra to accept it here and for getParcelableExtra
     * to read it back.
     */
    public static void start(Context context, Long projectId, InviteUsersBean bean) {
        Intent intent = new Intent(context, AddPermissionSettingsActivity.class);
        intent.putExtra("obj", bean);
        intent.putExtra("project_id", projectId);
        context.startActivity(intent);
    }

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        mBean = intent.getParcelableExtra("obj");
        mProjectId = intent.getLongExtra("project_id", -1);
        ImageUtil.load(mUserIv, mBean.getHeaderImg(), R.drawable.icon_default_user);
        mNameTv.setText(mBean.getNickname());
        mJobTv.setText(mBean.getJob());
        mCompanyTv.setText(mBean.getBusinessName());

        // The adapter is assigned in the same expression so that the click listener below, and
        // onViewClicked later, can use mAdapter.
        mRecyclerView.setAdapter(mAdapter = new PermissionsAdapter());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row makes it the only open permission, so the list works as a single
                // choice.
                mAdapter.check(position);
            }
        });

        mRecyclerView.addItemDecoration(new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider_line), getResources().getColor(R.color.colorDDDDDD),
                2, 1, getResources().getDimensionPixelSize(R.dimen.d_13), getResources().getDimensionPixelSize(R.dimen.d_13)));

        // The request must come after the adapter exists, because the success callback fills
        // mAdapter.
        getPresenter().getPermissionList(mProjectId, mBean.getUserId());

    }


    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // getCheck returns the code of the first open permission, or an empty string when
                // none is open, which blocks the save below.
                String check = mAdapter.getCheck();
                if (TextUtils.isEmpty(check)) {
                    ToastUtil.s(getString(R.string.select_permission_hint));
                    return;
                }

                getPresenter().addMember(mProjectId, mBean.getUserId(), check);
                break;
        }
    }

    @Override
    public void getPermissionListSuccess(List<PermissionBean> list) {
        // A null or empty list shows the no-content view and returns before the save button is
        // made visible.
        if (list == null || list.size() == 0) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.permission_list)));
            return;
        }

        // The save button is made visible only on this path, once there are permissions to choose
        // from.
        mSaveTv.setVisibility(View.VISIBLE);
        // replaceData also keeps any open flags sent by the server, so a permission may already be
        // marked before the user taps.
        mAdapter.replaceData(list);
        hideNullDataView();

    }

    @Override
    public void getPermissionListFailed(String code, String message) {
        // The retry action repeats the same request with the stored project and user ids.
        showLoadFailedView(message, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getPermissionList(mProjectId, mBean.getUserId());
            }
        });
    }

    @Override
    public void addMemberSuccess() {
        // The event is posted before navigating so that subscribers can refresh their member data;
        // this activity does not finish itself.
        EventBus.getDefault().post(new AddMemberEvent());
        ToastUtil.s(getString(R.string.add_success));

        AccountPermissionsActivity.start(this);
    }

    @Override
    public void addMemberFailed(String code, String message) {
        ToastUtil.s(message);
    }
}

/*
 * Renders project teams as group rows and their members as child rows. ExpandableQuickAdapter
 * supplies the flat-position helpers used here and by the activity. A team row shows its settings
 * icon, and makes it clickable, only when the signed-in user's entry in that team has high
 * authority, and high-authority members get a crown. Changing a member's flag redraws both the
 * member row and its team row, because the team's icon depends on member flags.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.accountpermissions;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.expandable.ExpandableQuickAdapter;
import com.telbetix.yichen.bean.inquiry.ProjectTeamBean;
import com.telbetix.yichen.utils.ImageUtil;
import com.telbetix.yichen.utils.UserUtil;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.ArrayList;

public class AccountPermissionsAdapter extends ExpandableQuickAdapter<ProjectTeamBean, BaseRVHolder> {

    public AccountPermissionsAdapter() {
        // Starts empty; data arrives later through replaceData.
        super(new ArrayList<>(), R.layout.item_account_permissions_group, R.layout.item_account_permissions_child);
    }

    @Override
    public void convertGroup(BaseRVHolder helper, ProjectTeamBean item, boolean isExpanded, int position) {
        super.convertGroup(helper, item, isExpanded, position);

        helper.setText(R.id.tv_group, item.getProjectName());

        // Because holders are recycled, the icon is hidden explicitly in the false branch, and
        // there it gets no click listener.
        if (isHighPermissionInTeam(item)) {
            helper.setVisible(R.id.iv_set_up, true);
            helper.addOnClickListener(R.id.iv_set_up);
        } else {
            helper.setVisible(R.id.iv_set_up, false);
        }

        helper.setImageResource(R.id.iv_arrow,
                isExpanded ? R.drawable.icon_arrow_top2 : R.drawable.icon_arrow_down2);

        // An expanded team row has no bottom line, so it joins its members visually; a collapsed
        // one draws its own separator.
        if (isExpanded) {
            helper.setBackgroundColor(R.id.fl_container, Color.TRANSPARENT);
        } else {
            helper.setBackgroundRes(R.id.fl_container, R.drawable.bg_colordddddd_bottom_line_13dp_padding_colorf7f7f7);
        }
    }

    @Override
    public void convertChild(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, boolean isLastChild) {
        ProjectTeamBean.MemberListBean memberListBean = (ProjectTeamBean.MemberListBean) item;

        ImageUtil.load((ImageView) helper.getView(R.id.iv_user), memberListBean.getHeaderImg(), R.drawable.icon_default_user);

        DrawableTextView tvUserName = (DrawableTextView) helper.getView(R.id.tv_user_name);
        tvUserName.setText(memberListBean.getRealname());
        helper.setText(R.id.tv_user_phone, memberListBean.getPhone());
        if (memberListBean.isHighAuth()) {
            tvUserName.setDrawableRight(R.drawable.icon_an_crown);
        } else {
            tvUserName.setDrawableRight(null);
        }
        helper.setText(R.id.tv_job, memberListBean.getJob());

        // The last member row has a plain white background; every other member row gets a bottom
        // divider.
        if (isLastChild) {
            helper.setBackgroundColor(R.id.cl_container, Color.WHITE);
        } else {
            helper.setBackgroundRes(R.id.cl_container, R.drawable.bg_colordddddd_bottom_line_13dp_padding);
        }
    }

    /**
     * 判断在该项目组中是否有高级权限
     */
    public boolean isHighPermissionInTeam(ProjectTeamBean projectTeamBean) {
        // The current user is matched by nickname and the first match decides. For example, if the
        // user's entry has isHighAuth true, the result is true; with no matching entry, or no
        // members, the result is false.
        for (ProjectTeamBean.MemberListBean memberListBean : projectTeamBean.getMemberList()) {
            if (memberListBean.getNickname().equals(UserUtil.getNickname())) {
                return memberListBean.isHighAuth();
            }
        }
        return false;
    }

    /**
     * 局部刷新权限被改变的item
     */
    public void notifyItemPermissionChanged(int childPosition, boolean highAuth) {
        // 修改权限
        ProjectTeamBean.MemberListBean memberListBean = (ProjectTeamBean.MemberListBean) getChildData(childPosition);
        memberListBean.setHighAuth(highAuth);

        notifyItemChanged(childPosition);
        // The team row is redrawn as well because the changed member may be the current user,
        // which changes whether the settings icon shows.
        notifyItemChanged(getParentPositionInAll(childPosition));
    }
}

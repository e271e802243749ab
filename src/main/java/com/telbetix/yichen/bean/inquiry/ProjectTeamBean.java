/*
 * Group row of an expandable team list: getSubItems gives memberList to the adapter as type-1 rows
 * beneath this level-0, type-0 row. Only projectName and the member's highAuth have setters, so
 * these can change in place.
 */
package com.telbetix.yichen.bean.inquiry;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A project team (group row, item type 0) with its members (child rows, type 1).
 */
@Getter
public class ProjectTeamBean extends AbstractExpandableItem<ProjectTeamBean.MemberListBean> implements MultiItemEntity {
    private Long projectId;
    @Setter
    private String projectName;
    private List<MemberListBean> memberList;

    @Override
    public List<MemberListBean> getSubItems() {
        return memberList;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * A member; id is the user's uid.
     */
    @Getter
    public static class MemberListBean implements MultiItemEntity {
        private Long id;
        private String headerImg;
        private String realname;
        private String nickname;
        private String phone;
        private String job;
        @Setter
        private boolean highAuth;

        @Override
        public int getItemType() {
            return 1;
        }
    }
}

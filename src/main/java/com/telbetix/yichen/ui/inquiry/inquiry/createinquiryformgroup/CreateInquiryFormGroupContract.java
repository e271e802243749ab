/*
 * Defines the two sides of the create-inquiry-group screen: a Presenter that fetches project
 * teams, fetches project types and submits a new group, and a Display that receives the outcome of
 * each request. Each Presenter request has a matching Success and Failed pair on Display, which
 * carries either the result or an error code and message.
 */
package com.telbetix.yichen.ui.inquiry.inquiry.createinquiryformgroup;

import com.telbetix.yichen.bean.inquiry.ProjectTeamBean;
import com.telbetix.yichen.bean.mine.DictParcelableBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface CreateInquiryFormGroupContract {

    /**
     * Each request here answers through the Display method of the same name with a Success or
     * Failed suffix.
     */
    interface Presenter extends IBasePresenter {

        // 获取项目组列表
        void getProjectTeam();

        // 获取项目类型
        void getProjectType();

        // 创建询价单组
        void createInquiryFormGroup(String inquiryName, Long projectId, String listType);
    }

    interface Display extends IBaseDisplay {

        // 获取项目组列表
        void getProjectTeamSuccess(List<ProjectTeamBean> projectTeamBeans);

        void getProjectTeamFailed(String code, String msg);

        // 获取项目类型
        void getProjectTypeSuccess(List<DictParcelableBean> types);

        void getProjectTypeFailed(String code, String msg);

        // 创建询价单组
        void createInquiryFormGroupSuccess();

        void createInquiryFormGroupFailed(String code, String msg);
    }
}

/*
 * Runs the three network requests of the create-inquiry-group screen and routes each result back
 * to the dialog. Each method builds a Retrofit call, composes it with YiChenNetworkTransformer
 * bound to mView, and subscribes a YiChenRxCallback whose onSuccess and onFailed forward to the
 * matching Display method. Every callback casts mView to CreateInquiryFormGroupDialog, so the
 * presenter expects to be attached to that dialog.
 */
package com.telbetix.yichen.ui.inquiry.inquiry.createinquiryformgroup;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.inquiry.ProjectTeamBean;
import com.telbetix.yichen.bean.mine.DictParcelableBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class CreateInquiryFormGroupPresenter extends BasePresenter
        implements CreateInquiryFormGroupContract.Presenter {


    @Override
    public void getProjectTeam() {
        // Project teams come from the mine service, and the list is passed on unchanged, even when
        // it is null or empty.
        RetrofitClient.getMineService().getProjectTeam()
                .compose(new YiChenNetworkTransformer<List<ProjectTeamBean>>(mView))
                .subscribe(new YiChenRxCallback<List<ProjectTeamBean>>() {

                    @Override
                    public void onFailed(String code, String msg) {
                        ((CreateInquiryFormGroupDialog)mView).getProjectTeamFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(List<ProjectTeamBean> projectTeamBeans) {
                        ((CreateInquiryFormGroupDialog)mView).getProjectTeamSuccess(projectTeamBeans);
                    }
                });
    }

    @Override
    public void getProjectType() {
        // Project types are the dictionary entries of type inquiry_list_type; the dialog shows
        // each label and submits the value.
        RetrofitClient.getMineService().getDictByType1("inquiry_list_type")
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<List<DictParcelableBean>>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((CreateInquiryFormGroupDialog)mView).getProjectTypeFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(List<DictParcelableBean> result) {
                        ((CreateInquiryFormGroupDialog)mView).getProjectTypeSuccess(result);
                    }
                });
    }

    @Override
    public void createInquiryFormGroup(String inquiryName, Long projectId, String listType) {
        // The response body is ignored; success only tells the dialog to notify its listener and
        // close.
        RetrofitClient.getInquiryService().createInquiryFormGroup(inquiryName, projectId, listType)
                .compose(new YiChenNetworkTransformer<Object>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((CreateInquiryFormGroupDialog)mView).createInquiryFormGroupFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ((CreateInquiryFormGroupDialog)mView).createInquiryFormGroupSuccess();
                    }
                });
    }
}

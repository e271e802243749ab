/*
 * Full-screen dialog that collects a project team, a project type and a name, then asks the
 * presenter to create an inquiry form group. Tapping the team or type field starts a fetch, and
 * its success callback shows a SelectItemPopupWindow below that field. Choosing an item stores the
 * bean and shows its label. Confirm checks the three fields in order and submits, and on success
 * the dialog notifies the optional listener and dismisses itself. Each popup is built once, reused
 * on later taps, and dismissed when the view is destroyed.
 */
package com.telbetix.yichen.ui.inquiry.inquiry.createinquiryformgroup;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.inquiry.ProjectTeamBean;
import com.telbetix.yichen.bean.mine.DictParcelableBean;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.base.BaseDialogFragment;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

public class CreateInquiryFormGroupDialog extends BaseDialogFragment<CreateInquiryFormGroupPresenter>
        implements CreateInquiryFormGroupContract.Display {

    @BindView(R.id.tv_team)         DrawableTextView    mTeamTv;
    @BindView(R.id.tv_type)         DrawableTextView    mTypeTv;
    @BindView(R.id.et_name)         AppCompatEditText   mNameEt;

    /**
     * Optional; when null, a successful create only dismisses the dialog.
     */
    private OnCreateInquiryFormGroupListener mListener;
    /**
     * Set only by the team popup's selection, which also fills mTeamTv, so non-empty team text
     * means this bean is set.
     */
    private ProjectTeamBean mSelectTeamBean;
    private DictParcelableBean mSelectTypeBean;

    /**
     * Created on the first successful team fetch and kept, so later fetches reuse the list it was
     * built with.
     */
    private SelectItemPopupWindow<ProjectTeamBean> mTeamPopupWindow;
    private SelectItemPopupWindow<DictParcelableBean> mTypePopupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_create_inquiry_form_group;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Title removal is requested before super.onCreateView builds the content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();// 得到对话框窗口

        // Zero decor padding plus MATCH_PARENT in both directions makes the dialog layout cover
        // the whole screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;// 设置宽度
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        wl.windowAnimations = R.style.style_center_dialog_anim;
        window.setAttributes(wl);
        // An empty ColorDrawable replaces the default dialog frame, so only the layout's own
        // drawing shows.
        window.setBackgroundDrawable(new ColorDrawable());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses any open popup so it does not stay on screen after the view it drops down from
        // is gone.
        if(mTeamPopupWindow != null && mTeamPopupWindow.isShowing()) {
            mTeamPopupWindow.dismiss();
        }

        if(mTypePopupWindow != null && mTypePopupWindow.isShowing()) {
            mTypePopupWindow.dismiss();
        }
    }

    /**
     * Nothing is loaded up front; teams and types are fetched only when their fields are tapped.
     */
    @Override
    public void initialize() {

    }

    @OnClick({R.id.fl_container, R.id.tv_cancel, R.id.tv_confirm, R.id.tv_team, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The outer container and the cancel button both close the dialog without submitting.
            case R.id.fl_container:
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_confirm:
                // 确认
                if(mTeamTv.length() == 0) {
                    ToastUtil.s(getContext().getString(R.string.select_project_team_hint));
                    return;
                }
                if(mTypeTv.length() == 0) {
                    ToastUtil.s(getContext().getString(R.string.select_project_type_hint));
                    return;
                }
                if(mNameEt.length() == 0) {
                    ToastUtil.s(getContext().getString(R.string.name_inquiry_form_group));
                    return;
                }
                // The team's project id and the type's dictionary value are sent, not the labels
                // shown in the fields.
                getPresenter().createInquiryFormGroup(mNameEt.getText().toString(), mSelectTeamBean.getProjectId(), mSelectTypeBean.getDictValue());
                break;

            case R.id.tv_team:
                // 选择项目组
                getPresenter().getProjectTeam();
                break;

            case R.id.tv_type:
                // 选择项目类型
                getPresenter().getProjectType();
                break;
        }
    }

    @Override
    public void getProjectTeamSuccess(List<ProjectTeamBean> projectTeamBeans) {
        // A null or empty list shows a no-content message built from the project team label, and
        // no popup opens.
        if(projectTeamBeans == null || projectTeamBeans.size() == 0) {
            ToastUtil.s(getString(R.string.format_not_content, getString(R.string.project_team)));
        } else {
            if(mTeamPopupWindow == null) {
                mTeamPopupWindow = new SelectItemPopupWindow<ProjectTeamBean>(getContext(), projectTeamBeans) {
                    @Override
                    public void convert(BaseRVHolder holder, ProjectTeamBean projectTeamBean) {
                        holder.setText(R.id.tv_select, projectTeamBean.getProjectName());
                    }
                };
                mTeamPopupWindow.setOnSelectListener(new SelectItemPopupWindow.OnSelectListener<ProjectTeamBean>() {
                    @Override
                    public void onSelect(ProjectTeamBean projectTeamBean) {
                        mSelectTeamBean = projectTeamBean;
                        mTeamTv.setText(projectTeamBean.getProjectName());
                    }
                });
            }

            // Narrows the popup and shifts it right by the same dimension. For example, with a 600
            // px field and a 150 px dimension, the popup is 450 px wide and starts 150 px in, so
            // its right edge lines up with the field's.
            mTeamPopupWindow.setWidth(mTeamTv.getWidth() - getResources().getDimensionPixelSize(R.dimen.d_58));
            mTeamPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            int yOffset = 0;
            mTeamPopupWindow.showAsDropDown(mTeamTv, getResources().getDimensionPixelSize(R.dimen.d_58), yOffset);
        }
    }

    @Override
    public void getProjectTeamFailed(String code, String msg) {
        // Only the message is shown, and the error code is not used.
        ToastUtil.s(msg);
    }

    @Override
    public void getProjectTypeSuccess(List<DictParcelableBean> types) {
        // Same flow as the team list, using dictionary labels for display.
        if(types == null || types.size() == 0) {
            ToastUtil.s(getString(R.string.format_not_content, getString(R.string.project_type)));
        } else {
            if(mTypePopupWindow == null) {
                mTypePopupWindow = new SelectItemPopupWindow<DictParcelableBean>(getContext(), types) {
                    @Override
                    public void convert(BaseRVHolder holder, DictParcelableBean projectTypeBean) {
                        holder.setText(R.id.tv_select, projectTypeBean.getDictLabel());
                    }
                };
                mTypePopupWindow.setOnSelectListener(new SelectItemPopupWindow.OnSelectListener<DictParcelableBean>() {
                    @Override
                    public void onSelect(DictParcelableBean projectTypeBean) {
                        mSelectTypeBean = projectTypeBean;
                        mTypeTv.setText(projectTypeBean.getDictLabel());
                    }
                });
            }

            mTypePopupWindow.setWidth(mTypeTv.getWidth() - getResources().getDimensionPixelSize(R.dimen.d_58));
            mTypePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            int yOffset = 0;
            mTypePopupWindow.showAsDropDown(mTypeTv, getResources().getDimensionPixelSize(R.dimen.d_58), yOffset);
        }
    }

    @Override
    public void getProjectTypeFailed(String code, String msg) {
        ToastUtil.s(msg);
    }

    @Override
    public void createInquiryFormGroupSuccess() {
        // Notifies before dismissing, so the caller can react while the dialog still exists.
        if(mListener != null) {
            mListener.onCreateSuccess();
        }
        dismiss();
    }

    @Override
    public void createInquiryFormGroupFailed(String code, String msg) {
        ToastUtil.s(msg);
    }

    /**
     * Returns this so the call can be chained when the dialog is built.
     */
    public CreateInquiryFormGroupDialog setOnCreateInquiryFormGroupListener(OnCreateInquiryFormGroupListener listener) {
        mListener = listener;

        return this;
    }

    public interface OnCreateInquiryFormGroupListener {

        void onCreateSuccess();
    }
}

/*
 * Shows the user's inquiry-form groups, each with its child forms, in an expandable list that
 * supports swipe, drag, edit mode and multi-select. Taps and dialogs call InquiryPresenter, and
 * the presenter reports back through the Display callbacks at the bottom of the class. Most
 * successful changes, and the event-bus events, call lazyLoad to fetch the whole list again. Group
 * details are fetched once and cached on the group. A counter makes sure only a lone outstanding
 * request caches its result.
 */
package com.telbetix.yichen.ui.inquiry.inquiry.inquiry;

import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.ChatClient;
import com.luck.picture.lib.entity.LocalMedia;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.DragInquiryFormAdapter;
import com.telbetix.yichen.adapter.expandable.EditExpandableQuickAdapter;
import com.telbetix.yichen.adapter.expandable.SelectExpandableQuickAdapter;
import com.telbetix.yichen.app.App;
import com.telbetix.yichen.base.AppBaseRefreshFragment;
import com.telbetix.yichen.bean.home.ReturnProductDetailsPageBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.telbetix.yichen.bean.mine.SelectedInquiryFormBean;
import com.telbetix.yichen.event.DragInquiryFormEvent;
import com.telbetix.yichen.event.InquiryFormEvent;
import com.telbetix.yichen.event.ProjectEvent;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.chat.ChatActivity;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.common.InquiryFormGroupInfoDialog;
import com.telbetix.yichen.ui.home.nonstandarddetails.NonStandardDetailsActivity;
import com.telbetix.yichen.ui.home.stanarddetails.StandardDetailsActivity;
import com.telbetix.yichen.ui.inquiry.inquiry.createinquiryformgroup.CreateInquiryFormGroupDialog;
import com.telbetix.yichen.ui.inquiry.inquiry.createinquriyform.CreateInquiryFormDialog;
import com.telbetix.yichen.ui.inquiry.inquiry.searchinquiry.SearchInquiryActivity;
import com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails.InquiryDetailsActivity;
import com.telbetix.yichen.ui.webView.PicPreviewActivity;
import com.telbetix.yichen.utils.SpannableStringUtils;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.ShadowLayout;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ActivityManager;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The list fragment. Its adapter's listeners turn row taps, drags and selection changes into
 * presenter calls or bottom-bar updates.
 */
public class InquiryFragment extends AppBaseRefreshFragment<InquiryPresenter> implements InquiryContract.Display {

    @BindView(R.id.tv_title)
    AppCompatTextView mTitleTv;
    @BindView(R.id.tv_return)
    AppCompatTextView mReturnTv;
    @BindView(R.id.sl_bottom)
    ShadowLayout mBottomSl;
    @BindView(R.id.tv_select_all)
    DrawableTextView mSelectAllTv;
    @BindView(R.id.tv_select_number)
    TextView mSelectNumberTv;

    private InquiryAdapter mAdapter;

    /**
     * Position of the group whose delete was confirmed or whose team icon was tapped; the delete
     * confirmation reads it back to get the group id.
     */
    private int mCurrentPosition;

    /**
     * Group of the only outstanding details request, else null. The details are cached on it when
     * they arrive.
     */
    private InquiryFormBean mPendingGroup;
    /**
     * Number of group-details requests sent and not yet answered by either the success or the
     * failure callback.
     */
    private int mPendingCount;

    /**
     * Builds the fragment with an empty argument Bundle.
     */
    public static InquiryFragment newInstance() {
        Bundle args = new Bundle();
        InquiryFragment fragment = new InquiryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inquiry;
    }

    @Override
    protected void initEventAndData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 标题顶部外边距留出状态栏高度
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTitleTv.getLayoutParams();
            layoutParams.topMargin = StatusBarUtil.getStatusBarHeight();
            mTitleTv.setLayoutParams(layoutParams);
        }
        initRecyclerView();
        initRefreshLayout();
        mAdapter = new InquiryAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // R.id.iv_drag is the drag handle view passed to the adapter's touch helper.
        mAdapter.attachToRecyclerView(mRecyclerView, R.id.iv_drag);
        // The bottom bar with select-all, copy and delete is shown only while the adapter is in
        // edit mode.
        mAdapter.setOnEditListener(new EditExpandableQuickAdapter.OnEditListener() {
            @Override
            public void onEdit(boolean isEditing) {
                mBottomSl.setVisibility(isEditing ? View.VISIBLE : View.GONE);
            }
        });
        // Called on each selection change. The label toggles between select-all and cancel, and
        // the count text is built from three spans, with the number coloured differently from its
        // prefix and suffix.
        mAdapter.setOnSelectListener(new SelectExpandableQuickAdapter.OnSelectListener() {
            @Override
            public void onSelect(int selectedNumber, boolean isAllSelect) {
                mSelectAllTv.setSelected(isAllSelect);
                mSelectAllTv.setText(isAllSelect ? getString(R.string.cancel_selected_all1) : getString(R.string.select_all));
                mSelectNumberTv.setText(SpannableStringUtils.getBuilder("")
                        .append(getString(R.string.text_select_inquiry_form_number_1))
                        .setForegroundColor(getResources().getColor(R.color.color333333))
                        .append(String.valueOf(selectedNumber))
                        .setForegroundColor(getResources().getColor(R.color.colorF12B2B))
                        .append(getString(R.string.text_select_inquiry_form_number_2))
                        .setForegroundColor(getResources().getColor(R.color.color333333))
                        .create());
            }
        });
        // Only taps on a child row's container react. They open the details screen with the form's
        // id, its list id, its group's project id and its name.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cl_container) {
                    InquiryFormBean.SheetVOListBean inquiryForm = (InquiryFormBean.SheetVOListBean) mAdapter.getChildData(position);
                    InquiryDetailsActivity.start(mContext, new SelectInquiryFormBean(inquiryForm.getId(), inquiryForm.getSheetListId(), mAdapter.getGroupDataInChild(position).getProjectId(), inquiryForm.getSheetName()));
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_add_inquiry_form:
                        InquiryFormBean inquiryFormInChild = mAdapter.getGroupDataInChild(position);
                        showCreateInquiryFormDialog(inquiryFormInChild.getId(), inquiryFormInChild.getProjectId());
                        break;
                    // This tv_delete sits inside a group row and deletes the whole group. The
                    // bottom-bar view with the same id is handled in onViewClicked and deletes the
                    // selected forms.
                    case R.id.tv_delete:
                        ConfirmDialog.newInstance(getString(R.string.delete_inquiry_form_group_hint)).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                mCurrentPosition = position;
                                getPresenter().deleteInquiryFormGroup(mAdapter.getGroupData(mCurrentPosition).getId());
                            }
                        }).show(getChildFragmentManager());
                        break;
                    case R.id.iv_team:
                        mCurrentPosition = position;
                        InquiryFormBean inquiryForm = mAdapter.getGroupData(position);
                        // Cached details open the dialog at once. Otherwise they are requested.
                        // The group is remembered for caching only when no other request is
                        // outstanding. Example: tapping group A and then group B before either
                        // reply gives count 2 and a null pending group, so neither result is
                        // cached.
                        if (inquiryForm.getDetailsBean() == null) {
                            mPendingGroup = mPendingCount++ == 0 ? inquiryForm : null;
                            getPresenter().getInquiryFormGroupDetails(inquiryForm.getId());
                        } else {
                            InquiryFormGroupInfoDialog.newInstance(inquiryForm.getDetailsBean()).show(getChildFragmentManager());
                        }
                        break;
                    case R.id.tv_operate:
                        InquiryFormBean.SheetVOListBean inquiryForm2 = (InquiryFormBean.SheetVOListBean) mAdapter.getChildData(position);
                        // Maps the server status string to an operation code. Statuses 3, 0 and 5
                        // give 0, 1 and 2, which open the details screen. Statuses 2 and 4 give 3
                        // and 4, which fetch the form's pictures. Any other status leaves -1, and
                        // nothing happens.
                        int operateStatus = -1;
                        switch (inquiryForm2.getInquirySheetStatus()) {
                            case "0":
                                operateStatus = 1;
                                break;
                            case "5":
                                operateStatus = 2;
                                break;
                            case "3":
                                operateStatus = 0;
                                break;
                            case "2":
                                operateStatus = 3;
                                break;
                            case "4":
                                operateStatus = 4;
                                break;
                        }
                        switch (operateStatus) {
                            case 0:
                            case 1:
                            case 2:
                                InquiryDetailsActivity.start(mContext, new SelectInquiryFormBean(inquiryForm2.getId(), inquiryForm2.getSheetListId(), mAdapter.getGroupDataInChild(position).getProjectId(), inquiryForm2.getSheetName()));
                                break;
                            case 3:
                            case 4:
                                getPresenter().getInquiryFormPic(inquiryForm2.getId());
                                break;
                        }
                        break;
                }
            }
        });
        // Dropping a form on a group sends the form's list id, its own id and the target group's
        // id. The adapter then completes or reverts the drag in moveInquiryFormSuccess or
        // moveInquiryFormFailed.
        mAdapter.setOnDragInquiryFormListener(new DragInquiryFormAdapter.OnDragInquiryFormListener() {
            @Override
            public void onDragInquiryForm(InquiryFormBean.SheetVOListBean dragInquiryForm, InquiryFormBean target) {
                getPresenter().moveInquiryForm(dragInquiryForm.getSheetListId(), dragInquiryForm.getId(), target.getId());
            }
        });
        // Lets swipe-to-reveal rows inside the list handle their own touch gestures.
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
    }

    /**
     * 显示创建询货单弹窗
     */
    private void showCreateInquiryFormDialog(Long inquiryFormGroupId, Long projectId) {
        // A form created from the dialog triggers a full reload so the new form appears under its
        // group.
        CreateInquiryFormDialog.newInstance(inquiryFormGroupId, projectId).setOnCreateInquiryFormListener(new CreateInquiryFormDialog.OnCreateInquiryFormListener() {
            @Override
            public void onCreateInquiryFormSuccess() {
                lazyLoad();
            }
        }).show(getChildFragmentManager());
    }

    /**
     * Single entry point for fetching the whole grouped list. Refresh, retry, dialogs, events and
     * successful copies or group deletes all go through it.
     */
    @Override
    protected void lazyLoad() {
        getPresenter().getInquiryForm();
    }


    /**
     * The return button is visible only while App holds a product-details page to return to. It is
     * updated both when the fragment becomes visible and when it becomes hidden.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        mReturnTv.setVisibility(App.getReturnProductDetailsPage() == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        mReturnTv.setVisibility(App.getReturnProductDetailsPage() == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns false after leaving edit mode, and true when the adapter was not editing.
     */
    public boolean onBackPressed() {
        if (mAdapter.isEditStatus()) {
            mAdapter.setEditStatus(false);
            return false;
        }
        return true;
    }

    @OnClick({R.id.tv_return, R.id.tv_select_all, R.id.iv_add, R.id.iv_search, R.id.iv_customer_service, R.id.tv_delete, R.id.tv_copy, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                lazyLoad();
                break;
            // Reaches here only while the button is visible, so the stored page is non-null. Its
            // product type picks the details activity. Any other type opens nothing. The stored
            // page is removed in every case, so the button shows once per stored page.
            case R.id.tv_return:
                ReturnProductDetailsPageBean returnProductDetailsPage = App.getReturnProductDetailsPage();
                switch (returnProductDetailsPage.getProductType()) {
                    case "standard":
                        StandardDetailsActivity.start(getContext(), returnProductDetailsPage.getProductId());
                        break;
                    case "Non-standard":
                        NonStandardDetailsActivity.start(getContext(), returnProductDetailsPage.getProductId());
                        break;
                }
                App.removeReturnProductDetailsPage();
                break;
            case R.id.tv_select_all:
                mAdapter.setAllSelectStatus();
                break;
            case R.id.iv_add://创建询货单组
                new CreateInquiryFormGroupDialog().setOnCreateInquiryFormGroupListener(new CreateInquiryFormGroupDialog.OnCreateInquiryFormGroupListener() {
                    @Override
                    public void onCreateSuccess() {
                        lazyLoad();
                    }
                }).show(getChildFragmentManager());
                break;
            case R.id.iv_search://搜索
                SearchInquiryActivity.start(mContext, "");
                break;
            case R.id.iv_customer_service:
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    ChatActivity.startFormNormal(getActivity(), "kefuchannelimid_181106");
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            // Copy and delete both need at least one selected form. With none, a hint toast is
            // shown and no dialog opens.
            case R.id.tv_copy:
                if (mAdapter.getSelectedCount() == 0) {
                    ToastUtil.s(getString(R.string.select_inquiry_form_hint));
                    return;
                }
                ConfirmDialog.newInstance(getString(R.string.copy_inquiry_form_hint)).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        getPresenter().copyInquiryForm(mAdapter.getSelectedIds());
                    }
                }).show(getChildFragmentManager());
                break;
            case R.id.tv_delete://删除
                if (mAdapter.getSelectedCount() == 0) {
                    ToastUtil.s(getString(R.string.select_inquiry_form_hint));
                    return;
                }
                ConfirmDialog.newInstance(getString(R.string.delete_inquiry_form_hint)).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The selected list is read once, and the ids are derived from that same
                        // list, so both arguments describe one set of forms.
                        List<SelectedInquiryFormBean> selectedInquiryFormList = mAdapter.getSelectedInquiryFormList();
                        getPresenter().deleteInquiryForm(mAdapter.getSelectedIds(selectedInquiryFormList), selectedInquiryFormList);
                    }
                }).show(getChildFragmentManager());
                break;
        }
    }

    /**
     * 操作了询货单
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void operateInquiryForm(InquiryFormEvent event) {
        lazyLoad();
    }

    /**
     * 拖动了询货单
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void dragInquiryForm(DragInquiryFormEvent event) {
        // Skips the reload when this fragment's activity is the current one in ActivityManager,
        // and reloads otherwise.
        if (ActivityManager.getInstance().getCurrent().equals(getActivity())) {
            return;
        }
        lazyLoad();
    }

    /**
     * 项目有变动
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void deleteInquiryFormGroupByProjectId(ProjectEvent event) {
        lazyLoad();
    }

    @Override
    public void getInquiryFormSuccess(List<InquiryFormBean> results) {
        // A null or empty result shows the no-content view, and the adapter keeps its previous
        // rows. A non-empty result replaces all rows.
        if (results == null || results.size() == 0) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.inquiry_form)));
            return;
        }
        mAdapter.replaceData(results);
        hideNullDataView();
    }

    @Override
    public void getInquiryFormFailed(String code, String message) {
        // The failure view's refresh action retries the same full load.
        showLoadFailedView(message, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                lazyLoad();
            }
        });
    }

    @Override
    public void getInquiryFormPicSuccess(List<String> urls) {
        // Each URL is wrapped as a LocalMedia with only its path set. The preview opens at the
        // first picture with a custom enter animation.
        List<LocalMedia> results = new ArrayList<>(1);
        for (String url : urls) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(url);
            results.add(localMedia);
        }
        PicPreviewActivity.start(getActivity(), results, 0);
        getActivity().overridePendingTransition(R.anim.a5, 0);
    }

    @Override
    public void getInquiryFormPicFailed(String code, String message) {
        ToastUtil.l(message);
    }

    @Override
    public void deleteInquiryFormSuccess() {
        ToastUtil.s(getString(R.string.delete_success));
    }

    @Override
    public void deleteInquiryFormFailed(String code, String message) {
        ToastUtil.s(message);
    }

    /**
     * Copies add new forms, so the list is reloaded before the toast is shown.
     */
    @Override
    public void copyInquiryFormSuccess() {
        lazyLoad();
        ToastUtil.s(getString(R.string.copy_success1));
    }

    @Override
    public void copyInquiryFormFailed(String code, String message) {
        ToastUtil.s(message);
    }

    @Override
    public void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean inquiryFormGroupDetails) {
        // The result is cached only when this reply brings the count to zero and the group was
        // remembered at request time. The dialog is shown whether or not the result is cached.
        if (--mPendingCount == 0 && mPendingGroup != null) {
            mPendingGroup.setDetailsBean(inquiryFormGroupDetails);
        }
        InquiryFormGroupInfoDialog.newInstance(inquiryFormGroupDetails).show(getChildFragmentManager());
    }

    @Override
    public void getInquiryFormGroupDetailsFailed(String code, String message) {
        // A failure only lowers the count, so the next tap on a group with no outstanding request
        // can cache again.
        mPendingCount--;
        ToastUtil.s(message);
    }

    @Override
    public void moveInquiryFormSuccess() {
        // The adapter keeps the moved row where it was dropped; the list is not reloaded.
        mAdapter.dragInquiryFormSuccess(false);
    }

    @Override
    public void moveInquiryFormFailed(String code, String message) {
        // 移动询货单失败
        mAdapter.dragInquiryFormFail();
        ToastUtil.s(message);
    }

    @Override
    public void deleteInquiryFormGroupSuccess() {
        lazyLoad();
        ToastUtil.s(getString(R.string.delete_success));
    }

    @Override
    public void deleteInquiryFormGroupFailed(String code, String message) {
        ToastUtil.s(message);
    }

}

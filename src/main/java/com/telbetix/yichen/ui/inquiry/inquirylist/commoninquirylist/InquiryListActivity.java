/*
 * Shows inquiry forms for one status chosen by a subclass, as groups of child sheets, and sends
 * each user action to an InquiryListPresenter whose Display callbacks update the adapter or show
 * dialogs and toasts. initialize wires the adapter's edit, select, click, child-click and drag
 * listeners. loadData fetches the list; it runs again from the load-failed retry, on every
 * InquiryFormEvent, on a DragInquiryFormEvent when this screen is not the current one, and after a
 * copy in status "0". Group details are fetched lazily and cached on their group through
 * mPendingGroup and mPendingCount. Each presenter call casts getPresenter(), so a subclass must
 * supply an InquiryListPresenter or the cast throws ClassCastException.
 */
package com.telbetix.yichen.ui.inquiry.inquirylist.commoninquirylist;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.ChatClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.DragInquiryFormAdapter;
import com.telbetix.yichen.adapter.expandable.EditExpandableQuickAdapter;
import com.telbetix.yichen.adapter.expandable.SelectExpandableQuickAdapter;
import com.telbetix.yichen.base.AppBaseRefreshActivity;
import com.telbetix.yichen.bean.inquiry.InquiryFormBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.telbetix.yichen.bean.mine.SpecSizeAttrDetailsBean;
import com.telbetix.yichen.event.DragInquiryFormEvent;
import com.telbetix.yichen.event.InquiryFormEvent;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.chat.ChatActivity;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.common.InquiryFormGroupInfoDialog;
import com.telbetix.yichen.ui.inquiry.inquiry.searchinquiry.SearchInquiryActivity;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsContract;
import com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails.InquiryDetailsActivity;
import com.telbetix.yichen.utils.SpannableStringUtils;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.ShadowLayout;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.softgarden.baselibrary.utils.ActivityManager;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 询价单列表
 */
public abstract class InquiryListActivity<P extends IBasePresenter> extends AppBaseRefreshActivity<P> implements InquiryListContract.Display, CommonInquiryDetailsContract.Display {

    @BindView(R.id.sl_bottom)
    ShadowLayout mBottomSl;

    @BindView(R.id.tv_select_all)
    DrawableTextView mSelectAllTv;

    @BindView(R.id.tv_select_number)
    AppCompatTextView mSelectNumberTv;

    /**
     * Created in initialize, so it stays null until then; the back press and every callback rely
     * on it.
     */
    protected InquiryListAdapter mAdapter;
    private int mCurrentPosition;
    private InquiryFormBean mPendingGroup; // group of the only outstanding details request, else null
    /**
     * Group-details requests sent and not yet answered; the iv_team branch increments it and both
     * details callbacks decrement it.
     */
    private int mPendingCount;


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initialize() {
        initRecyclerView();
        initRefreshLayout();

        // The adapter goes into the field and onto the list in one step, so every listener below
        // is set on the instance the list shows.
        mRecyclerView.setAdapter(mAdapter = new InquiryListAdapter());
        // Rows are dragged by the view with id iv_drag; a drop ends in the drag listener set at
        // the bottom of initialize.
        mAdapter.attachToRecyclerView(mRecyclerView, R.id.iv_drag);
        mAdapter.setOnEditListener(new EditExpandableQuickAdapter.OnEditListener() {
            @Override
            public void onEdit(boolean editStatus) {
                // The bottom bar with select-all and the count is visible only while the adapter
                // is in edit mode.
                mBottomSl.setVisibility(editStatus ? View.VISIBLE : View.GONE);
            }
        });
        mAdapter.setOnSelectListener(new SelectExpandableQuickAdapter.OnSelectListener() {
            @Override
            public void onSelect(int selectNumber, boolean allSelect) {
                // The select-all button shows its selected state and reads as a cancel action once
                // every item is selected.
                mSelectAllTv.setSelected(allSelect);
                mSelectAllTv.setText(allSelect ? getString(R.string.cancel_selected_all) : getString(R.string.select_all));
                // Builds the count text from three segments, each given its own color, so the
                // number stands out between the two text parts.
                mSelectNumberTv.setText(SpannableStringUtils.getBuilder("")
                        .append(getString(R.string.text_select_inquiry_form_number_1))
                        .setForegroundColor(getResources().getColor(R.color.color333333))
                        .append(String.valueOf(selectNumber))
                        .setForegroundColor(getResources().getColor(R.color.colorF12B2B))
                        .append(getString(R.string.text_select_inquiry_form_number_2))
                        .setForegroundColor(getResources().getColor(R.color.color333333))
                        .create());
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a click on the cl_container view opens details, and the click position is
                // read as a child sheet row.
                if (view.getId()==R.id.cl_container) {
                    InquiryFormBean.SheetVOListBean sheetVOListBean = (InquiryFormBean.SheetVOListBean) mAdapter.getChildData(position);
                    // Details are opened with the sheet id, its sheet list id, the project id of
                    // the group holding the child, and the sheet name.
                    InquiryDetailsActivity.start(InquiryListActivity.this, new SelectInquiryFormBean(
                            sheetVOListBean.getId(),
                            sheetVOListBean.getSheetListId(),
                            mAdapter.getGroupDataInChild(position).getProjectId(),
                            sheetVOListBean.getSheetName()));
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_team:
                        // The async group-details result is stored on the group only when its
                        // request is the only one outstanding.
                        mCurrentPosition = position;
                        InquiryFormBean inquiryFormBean = mAdapter.getGroupData(position);
                        // Details already stored on the group are shown at once, with no request.
                        if (inquiryFormBean.getDetailsBean() == null) {
                            // The group is remembered only when no other request is pending.
                            // Clicking A sets count 0→1 and pending A; clicking B before A's reply
                            // sets count 1→2 and pending null. Neither reply is then stored,
                            // although both still open a dialog.
                            mPendingGroup = mPendingCount++ == 0 ? inquiryFormBean : null;
                            ((InquiryListPresenter) getPresenter()).getInquiryFormGroupDetails(inquiryFormBean.getId());
                        } else {
                            InquiryFormGroupInfoDialog.newInstance(inquiryFormBean.getDetailsBean()).show(getSupportFragmentManager());
                        }
                        break;
                    case R.id.tv_operate:
                        InquiryFormBean.SheetVOListBean sheetVOListBean = (InquiryFormBean.SheetVOListBean)mAdapter.getChildData(position);
                        // Only statuses "0", "3" and "2" act; any other status does nothing.
                        switch (sheetVOListBean.getInquirySheetStatus()) {
                            case "0":
                            case "3":
                                // For "0" and "3" the copy request is sent only after the user
                                // confirms the dialog.
                                ConfirmDialog.newInstance(getString(R.string.copy_inquiry_form_hint))
                                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                ((InquiryListPresenter) getPresenter()).copyInquiryList(String.valueOf(sheetVOListBean.getId()));
                                            }
                                        })
                                        .show(getSupportFragmentManager());
                                break;
                            // For "2" the sheet's pictures are fetched and shown in
                            // copyInquiryListSuccess's sibling callback, getInquiryFormPicSuccess.
                            case "2":
                                ((InquiryListPresenter) getPresenter()).getInquiryFormPic(sheetVOListBean.getId());
                                break;
                        }
                        break;
                }
            }
        });

        // Sends the dragged sheet's list id, its own id and the target group's id; the outcome
        // returns through moveInquiryFormSuccess or moveInquiryFormFailed.
        mAdapter.setOnDragInquiryFormListener(new DragInquiryFormAdapter.OnDragInquiryFormListener() {
            @Override
            public void onDragInquiryForm(InquiryFormBean.SheetVOListBean selectData, InquiryFormBean targetData) {
                ((InquiryListPresenter) getPresenter()).moveInquiryForm(selectData.getSheetListId(), selectData.getId(), targetData.getId());
            }
        });
    }

    /**
     * Loads the list filtered by the subclass's status.
     */
    @Override
    public void loadData() {
        ((InquiryListPresenter) getPresenter()).getInquiryList(convertStatus());
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode; only a back press outside edit mode closes the screen.
        if (mAdapter.isEditStatus()) {
            mAdapter.setEditStatus(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Status code used to filter the list and the search screen, and switched on after a
     * successful copy.
     */
    public abstract String convertStatus();

    /**
     * Text placed into the empty-list message.
     */
    public abstract String convertHint();

    @OnClick({R.id.iv_back, R.id.iv_customer_service, R.id.iv_search, R.id.tv_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_customer_service:
                // Opens chat when the chat client has a login from before, otherwise the login
                // screen.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    ChatActivity.startFormNormal(getActivity(), "kefuchannelimid_181106");
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.iv_search:
                // Search runs within the same status as this list.
                SearchInquiryActivity.start(this, convertStatus());
                break;
            case R.id.tv_select_all:
                // The adapter toggles selection and reports the new count through onSelect.
                mAdapter.setAllSelectStatus();
                break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void refreshInquiryForm(InquiryFormEvent event) {
        loadData();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void dragInquiryForm(DragInquiryFormEvent event) {
        // The screen that ActivityManager reports as current skips the reload; every other list
        // screen reloads.
        if (ActivityManager.getInstance().getCurrent().equals(this)) {
            return;
        }
        loadData();
    }

    @Override
    public void getInquiryListSuccess(List<InquiryFormBean> data) {
        // A null or empty list shows the no-content view and returns before replaceData, so the
        // adapter's rows are not changed.
        if (data == null || data.size() == 0) {
            showNoContentView(getString(R.string.format_not_content, convertHint()));
            return;
        }

        mAdapter.replaceData(data);
        hideNullDataView();
    }

    @Override
    public void getInquiryListFailed(String code, String msg) {
        // The retry action of the failed view runs the same load again.
        showLoadFailedView(msg, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                loadData();
            }
        });
    }

    @Override
    public void deleteInquiryListSuccess() {
        ToastUtil.s(getString(R.string.delete_success));
    }

    @Override
    public void deleteInquiryListFailed(String code, String msg) {
        ToastUtil.s(msg);
    }

    @Override
    public void copyInquiryListSuccess() {
        // After a copy, only a status "0" list reloads; status "3" just shows its message, and
        // other statuses show nothing.
        switch(convertStatus()) {
            case "0":
                loadData();
                ToastUtil.s(getString(R.string.copy_success1));
                break;
            case "3":
                ToastUtil.s(getString(R.string.copy_success));
                break;
        }
    }

    @Override
    public void copyInquiryListFailed(String code, String msg) {
        ToastUtil.s(msg);
    }

    @Override
    public void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean detailsBean) {
        // Stores the details only when this answer clears the last pending request and that
        // request was the only one. With count 1 and pending A, the count drops to 0 and A keeps
        // the details. The dialog opens in every case.
        if (--mPendingCount == 0 && mPendingGroup != null) {
            mPendingGroup.setDetailsBean(detailsBean);
        }
        InquiryFormGroupInfoDialog.newInstance(detailsBean).show(getSupportFragmentManager());
    }

    @Override
    public void getInquiryFormGroupDetailsFailed(String code, String msg) {
        // The count drops so later clicks can remember a group again; mPendingGroup is left as it
        // is.
        mPendingCount--;
        ToastUtil.s(msg);
    }

    @Override
    public void quoteInquiryFormSuccess() {
        ToastUtil.s(getString(R.string.inquiry_success));
    }

    @Override
    public void quoteInquiryFormFailed(String code, String msg) {
        ToastUtil.s(msg);
    }

    @Override
    public void cancelInquiryFormSuccess() {
        ToastUtil.s(getString(R.string.cancel_inquiry_success));
    }

    @Override
    public void cancelInquiryFormFailed(String code, String msg) {
        ToastUtil.s(msg);
    }

    @Override
    public void getSpecSizeDetailsSuccess(ArrayList<SpecSizeAttrDetailsBean> specInfoList) {

    }

    @Override
    public void getSpecSizeDetailsFailed(String code, String msg) {

    }

    @Override
    public void moveInquiryFormSuccess() {
        // Tells the adapter the server accepted the drag.
        mAdapter.dragInquiryFormSuccess(true);
    }

    @Override
    public void moveInquiryFormFailed(String code, String msg) {
        // Tells the adapter the move failed before showing the server message.
        mAdapter.dragInquiryFormFail();
        ToastUtil.s(msg);
    }

    @Override
    public void getInquiryFormPicSuccess(List<String> picList) {
        // Each picture URL becomes a LocalMedia with that path, in the same order.
        List<LocalMedia> selectList = new ArrayList<>(1);
        for (String url : picList) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(url);
            selectList.add(localMedia);
        }

        // Opens the pictures in the external preview, starting at the first one.
        PictureSelector.create(this)
                .themeStyle(R.style.style_default_picture)
                .isChangeStatusBarFontColor(true)
                .setStatusBarColorPrimaryDark(R.color.colorFFFFFF)
                .openExternalPreview(0, selectList);
    }

    @Override
    public void getInquiryFormPicFailed(String code, String msg) {
        ToastUtil.l(msg);
    }
}

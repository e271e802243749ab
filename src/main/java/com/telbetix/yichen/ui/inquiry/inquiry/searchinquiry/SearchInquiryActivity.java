/*
 * Searches inquiry forms by name within one status and shows the matches as expandable groups
 * whose forms can be dragged between groups. The status arrives once through the "status" extra
 * set by start, and the last keywords are kept in mKeywords. Every refresh path (event or retry)
 * re-runs searchInquiryForm with those two values. Tapping a group's team icon shows its details
 * dialog, fetching and caching the details when they are missing. Tapping a form opens its details
 * screen. Dropping a form on another group asks the presenter to move it, and the presenter's
 * reply tells the adapter to confirm or fail the drop.
 */
package com.telbetix.yichen.ui.inquiry.inquiry.searchinquiry;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.DragInquiryFormAdapter;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.inquiry.InquiryFormBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.telbetix.yichen.event.DragInquiryFormEvent;
import com.telbetix.yichen.event.InquiryFormEvent;
import com.telbetix.yichen.ui.common.InquiryFormGroupInfoDialog;
import com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails.InquiryDetailsActivity;
import com.telbetix.yichen.widget.SearchView;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ActivityManager;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SearchInquiryActivity extends AppBaseActivity<SearchInquiryPresenter> implements SearchInquiryContract.Display {
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SearchInquiryAdapter mAdapter;
    /**
     * Last non-empty search text. It starts empty and is reused by every refresh, so a refresh
     * repeats the user's last search.
     */
    private String mKeywords = "";
    private String mStatus = "";
    /**
     * Group position whose details were last requested.
     */
    private int mCurrentPosition;
    /**
     * Group of the only outstanding details request, else null. The success callback caches the
     * result on it.
     */
    private InquiryFormBean mPendingGroup;
    /**
     * Number of details requests sent and not yet answered. It goes up on each request and down on
     * each success or failure.
     */
    private int mPendingCount;

    /**
     * Launches the screen with the status filter that every search from it will use.
     */
    public static void start(Context context, String status) {
        Intent intent = new Intent(context, SearchInquiryActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_inquiry;
    }

    @Override
    protected void initialize() {
        mStatus = getIntent().getStringExtra("status");

        mSearchView.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String text) {
                // Empty input only shows a hint toast. Otherwise the text is stored in mKeywords
                // inside the same expression that starts the search, so later refreshes reuse it.
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.s(getString(R.string.input_search_inquiry_form_name));
                } else {
                    getPresenter().searchInquiryForm(mStatus, (mKeywords = text));
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter = new SearchInquiryAdapter());
        // The iv_drag id is passed as the drag handle for the adapter's drag support; a plain
        // click on it only shows a hint (see SearchInquiryAdapter).
        mAdapter.attachToRecyclerView(mRecyclerView, R.id.iv_drag);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_team:
                        mCurrentPosition = position;
                        InquiryFormBean groupData = mAdapter.getGroupData(position);
                        // Details are fetched only while a group has none cached; a cached bean
                        // opens the dialog directly. mPendingGroup is set only when no other
                        // request is outstanding. For example, tapping A then B before either
                        // answers leaves the count at 2 and mPendingGroup at null, so neither
                        // result is cached. A lone tap on A moves the count from 0 to 1, and its
                        // success caches the details on A.
                        if (groupData.getDetailsBean() == null) {
                            mPendingGroup = mPendingCount++ == 0 ? groupData : null;
                            getPresenter().getInquiryFormGroupDetails(groupData.getId());
                        } else {
                            InquiryFormGroupInfoDialog.newInstance(groupData.getDetailsBean())
                                    .show(getSupportFragmentManager());
                        }
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_container:
                        // The cast assumes the clicked row is a form row. The group is looked up
                        // from the child position to supply the projectId that
                        // SelectInquiryFormBean needs alongside the form's own id, group id and
                        // name.
                        InquiryFormBean.SheetVOListBean childData = (InquiryFormBean.SheetVOListBean) mAdapter.getChildData(position);
                        InquiryDetailsActivity.start(SearchInquiryActivity.this,
                                new SelectInquiryFormBean(
                                        childData.getId(),
                                        childData.getSheetListId(),
                                        mAdapter.getGroupDataInChild(position).getProjectId(),
                                        childData.getSheetName()
                                ));
                        break;
                }
            }
        });

        // Sends the dragged form's current group, its id and the drop target group's id. The drop
        // is settled by moveInquiryFormSuccess or moveInquiryFormFailed below.
        mAdapter.setOnDragInquiryFormListener(new DragInquiryFormAdapter.OnDragInquiryFormListener() {
            @Override
            public void onDragInquiryForm(InquiryFormBean.SheetVOListBean formChild, InquiryFormBean toGroup) {
                getPresenter().moveInquiryForm(formChild.getSheetListId(), formChild.getId(), toGroup.getId());
            }
        });
    }

    /**
     * Any InquiryFormEvent, such as the one posted after a form is deleted, re-runs the current
     * search on the main thread.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void refreshInquiryForm(InquiryFormEvent event) {
        getPresenter().searchInquiryForm(mStatus, mKeywords);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void dragInquiryForm(DragInquiryFormEvent event) {
        // A move event is skipped while this activity is the current one, since
        // moveInquiryFormSuccess already updates its adapter. When the event comes while another
        // screen is current, it triggers a new search with the same status and keywords.
        if (ActivityManager.getInstance().getCurrent().equals(this)) {
            return;  // 当前界面是本身自己触发的拖动询价单的事件
        } else {
            getPresenter().searchInquiryForm(mStatus, mKeywords);
        }
    }

    @Override
    public void searchInquiryFormSuccess(List<InquiryFormBean> result) {
        // A null or empty result shows the no-content view and leaves the adapter's earlier data
        // in place.
        if (result != null && result.size() != 0) {
            mAdapter.replaceData(result);
            hideNullDataView();
        } else {
            showNoContentView(getString(R.string.search_null_content));
        }
    }

    @Override
    public void searchInquiryFormFailed(String errorCode, String msg) {
        // The retry action repeats the search with the stored status and keywords.
        showLoadFailedView(msg, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().searchInquiryForm(mStatus, mKeywords);
            }
        });
    }

    @Override
    public void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean result) {
        // Caches the details only when this answer brings the count back to zero and the request
        // was started with no other request outstanding. The dialog is shown in every case.
        if (--mPendingCount == 0 && mPendingGroup != null) {
            mPendingGroup.setDetailsBean(result);
        }
        InquiryFormGroupInfoDialog.newInstance(result).show(getSupportFragmentManager());
    }

    @Override
    public void getInquiryFormGroupDetailsFailed(String errorCode, String msg) {
        // Failure also lowers the count, so a later lone request can cache again. mPendingGroup is
        // left as it is and is overwritten on the next tap.
        mPendingCount--;
        ToastUtil.s(msg);
    }

    /**
     * Passes true to the adapter to confirm the drop. On failure, dragInquiryFormFail is called
     * instead and the server message is shown as a toast.
     */
    @Override
    public void moveInquiryFormSuccess() {
        mAdapter.dragInquiryFormSuccess(true);
    }

    @Override
    public void moveInquiryFormFailed(String errorCode, String msg) {
        mAdapter.dragInquiryFormFail();
        ToastUtil.s(msg);
    }



}

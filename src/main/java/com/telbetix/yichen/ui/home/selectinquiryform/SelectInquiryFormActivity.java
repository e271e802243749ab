/*
 * Lets the user pick an inquiry sheet from expandable groups and returns it to the caller through
 * setResult. The list loads on start; tapping a child returns its ids and name, and tapping a
 * group's team icon shows that group's details, fetched through the presenter and cached on the
 * group only when no other detail request overlaps. The add button instead records the product to
 * come back to and moves on to the main screen.
 */
package com.telbetix.yichen.ui.home.selectinquiryform;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.app.App;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.home.ReturnProductDetailsPageBean;
import com.telbetix.yichen.bean.inquiry.InquiryAbleInquiryFormBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.telbetix.yichen.ui.common.InquiryFormGroupInfoDialog;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ActivityManager;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

public class SelectInquiryFormActivity extends AppBaseActivity<SelectInquiryFormPresenter> implements SelectInquiryFormContract.Display {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SelectInquiryFormAdapter mAdapter;
    private int mCurrentPosition;    /*点击获取详情的位置*/
    private InquiryAbleInquiryFormBean mPendingGroup;    /*唯一未返回的详情请求的分组，否则为 null*/
    private int mPendingCount;    /*未返回的详情请求数*/

    /**
     * Callers receive the choice in onActivityResult under requestCode; selectInquiryFormId marks
     * the sheet already chosen.
     */
    public static void start(Activity context, Long productId, String productType, Long selectInquiryFormId, int requestCode) {
        Intent starter = new Intent(context, SelectInquiryFormActivity.class);
        starter.putExtra("product_id", productId);
        starter.putExtra("product_type", productType);
        starter.putExtra("inquiry_form_id", selectInquiryFormId);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_inquiry_form;
    }

    @Override
    protected void initialize() {
        // 初始化列表
        mRecyclerView.setAdapter(mAdapter = new SelectInquiryFormAdapter(getIntent().getLongExtra("inquiry_form_id", -1)));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a child row's container produce a result, a bean holding the sheet
                // id, the group id, the project id and the sheet name.
                if (view.getId() == R.id.ll_container) {
                    InquiryAbleInquiryFormBean groupData = mAdapter.getGroupDataInChild(position);
                    InquiryAbleInquiryFormBean.JoinInquirySheetVOListBean joinInquirySheetVOListBean = (InquiryAbleInquiryFormBean.JoinInquirySheetVOListBean) mAdapter.getChildData(position);

                    Intent intent = new Intent();
                    SelectInquiryFormBean bean = new SelectInquiryFormBean(joinInquirySheetVOListBean.getId(), groupData.getId(), groupData.getProjectId(), joinInquirySheetVOListBean.getSheetName());
                    intent.putExtra("obj", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_team) {
                    // The details arrive asynchronously. They are cached only when one request is
                    // outstanding; overlapping replies are shown but not cached.
                    mCurrentPosition = position;
                    InquiryAbleInquiryFormBean groupData = mAdapter.getGroupData(position);
                    // Details already cached on the group are shown at once, with no request.
                    if (groupData.getDetailsBean() == null) {
                        // A request is cacheable only when none was outstanding: tap A (count 0→1,
                        // A remembered), then tap B before A replies (count 1→2, pending cleared),
                        // and neither reply is cached.
                        mPendingGroup = mPendingCount++ == 0 ? groupData : null;
                        getPresenter().getInquiryFormGroupDetails(groupData.getId());
                    } else {
                        InquiryFormGroupInfoDialog.newInstance(groupData.getDetailsBean()).show(getSupportFragmentManager());
                    }

                }
            }
        });

        // First load of the selectable forms; the result arrives in getInquiryFormSuccess or
        // getInquiryFormFailed.
        getPresenter().getInquiryForm();
    }

    @OnClick({R.id.iv_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Records the product to return to, switches the main screen to fragment 3 and starts
            // MainActivity; this expects a MainActivity to already be held by ActivityManager.
            case R.id.tv_add:
                // 添加询价单
                App.putReturnProductDetailsPage(new ReturnProductDetailsPageBean(getIntent().getLongExtra("product_id", -1),
                        getIntent().getStringExtra("product_type")));

                ((MainActivity) ActivityManager.getInstance().find(MainActivity.class)).switchFragment(3);
                MainActivity.start(this);

                break;
        }
    }

    @Override
    public void getInquiryFormSuccess(List<InquiryAbleInquiryFormBean> returnEntity) {
        // A null or empty list shows the empty-content view instead of the list.
        if (returnEntity == null || returnEntity.size() == 0)
            showNoContentView(getString(R.string.format_not_content, getString(R.string.inquiryable_inquiry_form)));
        else {
            mAdapter.replaceData(returnEntity);
            hideNullDataView();
        }
    }

    @Override
    public void getInquiryFormFailed(String code, String message) {
        // The failure view's refresh action reissues the same request.
        showLoadFailedView(message, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getInquiryForm();
            }
        });
    }

    @Override
    public void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean returnEntity) {
        // Every reply decrements the count; the details are stored only when this was the last
        // outstanding request and no overlap cleared the remembered group, and the dialog is shown
        // either way.
        if (--mPendingCount == 0 && mPendingGroup != null) {
            mPendingGroup.setDetailsBean(returnEntity);
        }

        InquiryFormGroupInfoDialog.newInstance(returnEntity).show(getSupportFragmentManager());
    }

    @Override
    public void getInquiryFormGroupDetailsFailed(String code, String message) {
        // Failures must decrement too, otherwise the count could never get back to zero and no
        // later reply would be cached.
        mPendingCount--;
        ToastUtil.s(message);
    }
}

/*
 * Shows a list of after-sale reasons fetched by the presenter and lets the user pick one, handing
 * it back to the caller as an activity result. A caller opens it through start with its current
 * choice under the "obj" extra. initialize reads that extra so the adapter can mark the matching
 * row, then asks the presenter for the list. The presenter answers through the success or failed
 * callbacks, which fill the adapter or show an empty or retryable error view. Tapping a row
 * returns that option under the same "obj" key with RESULT_OK and finishes.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersalereason;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.OptionBean;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;

import java.util.List;

/**
 * 售后原因
 */

public class AfterSaleReasonActivity extends AppBaseActivity<AfterSaleReasonPresenter> implements AfterSaleReasonContract.Display {

    @BindView(R.id.tv_title)
    AppCompatTextView mTitleTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private AfterSaleReasonAdapter mAdapter;
    private OptionBean mSelected;

    /**
     * selected may be null when nothing has been picked yet; the adapter then marks no row.
     */
    public static void start(Fragment fragment, OptionBean selected, int requestCode){
        Intent intent = new Intent(fragment.getContext(), AfterSaleReasonActivity.class);
        intent.putExtra("obj", selected);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initialize() {
        mSelected = getIntent().getParcelableExtra("obj");
        mTitleTv.setText(getString(R.string.after_sale_reason));
        // The adapter gets the incoming choice before any data arrives, so rows bound later can
        // compare their ids against it.
        mRecyclerView.setAdapter(mAdapter = new AfterSaleReasonAdapter(mSelected));
        mRecyclerView.addItemDecoration(new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider_line), getResources().getColor(R.color.colorDDDDDD), 2, 3));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("obj", mAdapter.getItem(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // The request starts last, after the adapter and click listener are in place, so a success
        // callback always has an adapter to fill.
        getPresenter().getAfterSaleReason();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check;
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(){
        finish();
    }

    @Override
    public void getAfterSaleReasonSuccess(List<OptionBean> reasonList) {
        // A null or empty reply shows the no-content view, with after-sale reasons as the missing
        // item, and adds no rows.
        if(reasonList == null || reasonList.size() == 0){
            showNoContentView(getString(R.string.format_not_content, getString(R.string.after_sale_reason)));
            return;
        }

        mAdapter.addData(reasonList);
        hideNullDataView();
    }

    @Override
    public void getAfterSaleReasonFailed(String code, String msg) {
        showLoadFailedView(msg, new OnOperateListener(getContext()){
            @Override
            protected void onRefreshOperate() {
                // Retry repeats the same request, and a later success appends its rows to the
                // adapter.
                getPresenter().getAfterSaleReason();
            }
        });
    }
}

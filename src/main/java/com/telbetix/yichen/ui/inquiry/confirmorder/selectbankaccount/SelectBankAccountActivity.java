/*
 * Lets the user pick one bank account and returns it to the launching activity. initialize sets up
 * the adapter and click handler, then asks the presenter for the accounts. The answer arrives
 * through getBankAccountSuccess or getBankAccountFailed, which fill the list or show an empty view
 * or a retryable error view. Tapping a row finishes with RESULT_OK and the chosen account.
 */
package com.telbetix.yichen.ui.inquiry.confirmorder.selectbankaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.BankAccountBean;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;

import java.util.List;

public class SelectBankAccountActivity extends AppBaseActivity<SelectBankAccountPresenter> implements SelectBankAccountContract.Display {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private BankAccountAdapter mAdapter;

    /**
     * Must be started for a result; the caller reads the choice from the "obj" extra of the
     * returned intent under the same requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectBankAccountActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bank_account;
    }

    @Override
    protected void initialize() {
        mRecyclerView.setAdapter(mAdapter = new BankAccountAdapter());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The item is stored as a Parcelable, so BankAccountBean must implement it or the
                // cast fails at runtime.
                intent.putExtra("obj", (Parcelable) mAdapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        getPresenter().getBankAccount();
    }

    @Override
    public void getBankAccountSuccess(List<BankAccountBean> data) {
        if (data == null || data.size() == 0) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.receiving_account)));
        } else {
            // addData appends, so a second success would repeat rows. Here it runs once, because a
            // retry is only offered after a failure.
            mAdapter.addData(data);
            hideNullDataView();
        }
    }

    @Override
    public void getBankAccountFailed(String errorCode, String errorMessage) {
        showLoadFailedView(errorMessage, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getBankAccount();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View v) {
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no intent data.
        finish();
    }
}

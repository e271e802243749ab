/*
 * Collects region, system and other remarks for the items whose ids arrive in the starting intent.
 * It joins them into one string and sends it through BatchRemarkPresenter. On success that string
 * goes back to the calling fragment under "remarks" with RESULT_OK; on failure only a toast is
 * shown and the screen stays open.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.batchremark;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * @描述 批量备注 区域/体系/其它
 */
public class BatchRemarkActivity extends AppBaseActivity<BatchRemarkPresenter> implements BatchRemarkContract.Display {

    /**
     * The result reaches the fragment's onActivityResult with requestCode; "ids" is read back in
     * initialize.
     */
    public static void start(Fragment fragment, String ids, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), BatchRemarkActivity.class);
        intent.putExtra("ids", ids);
        fragment.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.et_region)
    EditText mRegionEt;
    @BindView(R.id.et_system)
    EditText mSystemEt;
    @BindView(R.id.et_other)
    EditText mOtherEt;

    private String mIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_remark;
    }

    @Override
    protected void initialize() {
        mIds = getIntent().getStringExtra("ids");
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit: {
                // Empty fields keep their separators: region "A", an empty system and other "C"
                // give "A", separator, separator, "C", so each part stays in its position.
                String remarks = mRegionEt.getText().toString().trim() + getString(R.string.vertical_line1)
                        + mSystemEt.getText().toString().trim() + getString(R.string.vertical_line1) +
                        mOtherEt.getText().toString().trim();
                getPresenter().batchRemark(remarks, mIds);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void batchRemarkSuccess(String remarks) {
        Intent intent = new Intent();
        intent.putExtra("remarks", remarks);
        // The extra holds the same remarks string that was submitted.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void batchRemarkFailed(String code, String msg) {
        ToastUtil.s(msg);
    }
}

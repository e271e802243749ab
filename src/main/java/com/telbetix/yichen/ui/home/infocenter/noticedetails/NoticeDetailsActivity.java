/*
 * Shows one notice. start() puts the notice id into the Intent as the "id" extra, and initialize()
 * passes it to the presenter. The presenter answers through getNoticeDetailsSuccess or
 * getMoticeDetailsFailed. On success the title and date are filled in, and the plain-text view and
 * the web view are each shown only when their own content is non-empty. The activity forwards its
 * resume, pause and destroy calls to the web view.
 */
package com.telbetix.yichen.ui.home.infocenter.noticedetails;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.home.NoticeDetailsBean;
import com.telbetix.yichen.widget.MyScrollWebView;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;

public class NoticeDetailsActivity extends AppBaseActivity<NoticeDetailsPresenter> implements NoticeDetailsContract.Display {

    @BindView(R.id.tv_notice_title)
    TextView mTitleTv;
    @BindView(R.id.tv_date)
    TextView mDateTv;
    @BindView(R.id.tv_content)
    TextView mContentTv;
    @BindView(R.id.my_web_view)
    MyScrollWebView mWebView;

    /**
     * The id is stored under the same "id" key that initialize() and the retry listener read back.
     */
    public static void start(Context context, Long id) {
        Intent intent = new Intent(context, NoticeDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initialize() {
        // If the activity was started without an "id" extra, the -1 default goes to the presenter
        // unchanged.
        getPresenter().getNoticeDetails(getIntent().getLongExtra("id", -1));
    }

    @Override
    protected void onDestroy() {
        // The web view's destroy runs before the superclass teardown, while the bound field still
        // refers to it.
        mWebView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_details;
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    public void getNoticeDetailsSuccess(NoticeDetailsBean bean) {
        mTitleTv.setText(bean.getTite());
        mDateTv.setText(bean.getCreateTime());
        // TextUtils.isEmpty is true for both null and "", so a bean with no notification text
        // collapses the text view to GONE rather than showing an empty line.
        if (TextUtils.isEmpty(bean.getNotificationContent())) {
            mContentTv.setVisibility(View.GONE);
        } else {
            mContentTv.setVisibility(View.VISIBLE);
            mContentTv.setText(bean.getNotificationContent());
        }

        // The web view is handled the same way: it is hidden when getContent() is null or "", and
        // otherwise shown and fed through loadText.
        if (TextUtils.isEmpty(bean.getContent())) {
            mWebView.setVisibility(View.GONE);
        } else {
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadText(bean.getContent());
        }
        // Runs after the views are filled, so a success that follows an earlier failed attempt can
        // clear the view that the failure showed.
        hideNullDataView();
    }

    @Override
    public void getMoticeDetailsFailed(String code, String message) {
        showLoadFailedView(message, new OnOperateListener(this) {
            @Override
            protected void onRefreshOperate() {
                // Retry reads the id from the Intent again, so it repeats exactly the request made
                // in initialize().
                getPresenter().getNoticeDetails(getIntent().getLongExtra("id", -1));
            }
        });
    }
}

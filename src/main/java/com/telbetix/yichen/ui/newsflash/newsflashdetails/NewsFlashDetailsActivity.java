/*
 * Shows one news-flash item looked up by id. initialize asks the presenter to load the item and
 * mark it read. The success callback fills in the title, date, view count and web content, then
 * posts a NewsFlashEvent with the item id on the default EventBus. The share button asks the
 * presenter for a link and opens a ShareDialog with it, using the title and description kept in
 * mBean from the earlier load. Load failures show a failure view that can retry; share-link
 * failures only show a toast. The web view gets the activity's resume, pause and destroy calls.
 */
package com.telbetix.yichen.ui.newsflash.newsflashdetails;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.home.NewsFlashBean;
import com.telbetix.yichen.event.NewsFlashEvent;
import com.telbetix.yichen.ui.common.ShareDialog;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.MyScrollWebView;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import org.simple.eventbus.EventBus;

public class NewsFlashDetailsActivity extends AppBaseActivity<NewsFlashDetailsPresenter> implements
        NewsFlashDetailsContract.Display {

    @BindView(R.id.iv_share)
    AppCompatImageView mShareIv;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_news_title)
    TextView mTitleTv;
    @BindView(R.id.tv_date)
    TextView mDateTv;
    @BindView(R.id.tv_read_number)
    DrawableTextView mReadNumberTv;
    @BindView(R.id.my_web_view)
    MyScrollWebView mWebView;

    /**
     * Set only in identificationReadedSuccess; getShareLinkSuccess reads its title and
     * description, so a share dialog relies on a successful load before it.
     */
    private NewsFlashBean mBean;

    /**
     * Puts the id under the "id" extra. initialize, the share click and the retry each read it
     * back with -1 as the default when it is absent.
     */
    public static void start(Context context, Long newsFlashId) {
        Intent intent = new Intent(context, NewsFlashDetailsActivity.class);
        intent.putExtra("id", newsFlashId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_flash_details;
    }

    @Override
    protected void initialize() {
        mWebView.showProgressBar(false);
        // The id comes from the start intent and is -1 if no "id" extra was supplied.
        getPresenter().identificationReaded(getIntent().getLongExtra("id", -1));
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the activity's own destroy runs.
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

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // The share link is requested for the same id the page was loaded with, not for
                // mBean's id.
                getPresenter().getShareLink(getIntent().getLongExtra("id", -1));
                break;
        }
    }

    @Override
    public void identificationReadedSuccess(NewsFlashBean newsFlashBean) {
        mBean = newsFlashBean;

        mShareIv.setVisibility(View.VISIBLE);

        mTitleTv.setText(mBean.getTitle());
        // Keeps only the date part of the server's date-time string, dropping the hours, minutes
        // and seconds.
        mDateTv.setText(DateUtil.convertDate(mBean.getUpdateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        mReadNumberTv.setVisibility(View.VISIBLE);
        mReadNumberTv.setText(String.valueOf(mBean.getViewNum()));
        // The item's content field is passed to loadUrl as is, so it is loaded as an address.
        mWebView.loadUrl(mBean.getContent());
        // Any subscriber to NewsFlashEvent on the default bus learns which item id has just been
        // read.
        EventBus.getDefault().post(new NewsFlashEvent(mBean.getId()));
        // Clears a failure view that an earlier failed attempt may have left on screen.
        hideNullDataView();
    }

    @Override
    public void identificationReadedFailed(String errorCode, String errorMsg) {
        // The retry repeats the same read request with the id from the intent.
        showLoadFailedView(errorMsg, new OnOperateListener(this) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().identificationReaded(getIntent().getLongExtra("id", -1));
            }
        });
    }

    @Override
    public void getShareLinkSuccess(String link) {
        ShareDialog.newInstance(link, mBean.getTitle(), mBean.getDescribes()).show(getSupportFragmentManager());
    }

    @Override
    public void getShareLinkFailed(String errorCode, String errorMsg) {
        // A share failure only shows the message; the loaded page stays as it is.
        ToastUtil.s(errorMsg);
    }
}

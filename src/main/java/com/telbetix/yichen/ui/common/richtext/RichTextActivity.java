/*
 * Shows a rich-text page whose title and content type come from the intent built by start.
 * initialize puts the title on screen and asks RichTextPresenter for the text of that type. The
 * answer arrives in getRichTextSuccess, which loads the first entry's content into the web view.
 * When that entry has a phone, it also shows a call button that opens CallPhoneDialog. The web
 * view is paused, resumed and destroyed along with the activity.
 */
package com.telbetix.yichen.ui.common.richtext;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.auth.RichTextBean;
import com.telbetix.yichen.widget.MyScrollWebView;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;

import java.util.List;

public class RichTextActivity extends AppBaseActivity<RichTextPresenter> implements RichTextContract.Display {

    @BindView(R.id.tv_title)
    AppCompatTextView mTitleTv;
    @BindView(R.id.my_web_view)
    MyScrollWebView mWebView;
    @BindView(R.id.tv_call_phone)
    AppCompatTextView mCallPhoneTv;

    private String mTitle;
    private String mType;
    private String mTelephone;

    public static void start(Context context, String title, String type) {
        Intent intent = new Intent(context, RichTextActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rich_text;
    }

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mType = intent.getStringExtra("type");
        mTitleTv.setText(mTitle);

        // Keeping mType in a field lets the retry in getRichTextFailed repeat this same request.
        getPresenter().getRichText(mType);
    }

    @Override
    protected void onDestroy() {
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

    @OnClick({R.id.iv_back, R.id.tv_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_call_phone:
                // mTelephone stays null until a reply carries a phone, and is set together with
                // making this button visible.
                CallPhoneDialog.newInstance(mTelephone).show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void getRichTextSuccess(List<RichTextBean> list) {
        if (list == null || list.size() == 0) {
            showNoContentView(getString(R.string.format_not_content, mTitle));
        } else {
            // Only the first list entry is used; any further entries are ignored.
            String content = list.get(0).getContent();
            if (TextUtils.isEmpty(content)) {
                showNoContentView(getString(R.string.format_not_content, mTitle));
            } else {
                mWebView.loadText(content);
                hideNullDataView();
            }

            // The phone is handled even when the content was empty, so a page can show no text yet
            // still offer the call button.
            String phone = list.get(0).getPhone();
            // An empty phone hides the button but leaves mTelephone as it was.
            if (TextUtils.isEmpty(phone)) {
                mCallPhoneTv.setVisibility(View.GONE);
            } else {
                mTelephone = phone;
                mCallPhoneTv.setText(getString(R.string.format_call_phone, phone));
                mCallPhoneTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getRichTextFailed(String code, String error) {
        showLoadFailedView(error, new OnOperateListener(this) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getRichText(mType);
            }
        });
    }
}

/*
 * Screen that asks its presenter for a QR code when it starts and lets the user share that code to
 * QQ or WeChat. initialize starts the request. The presenter answers through getAppQRCodeSuccess,
 * which shows the container and stores the code in mQRCode, or through getAppQRCodeFailed, which
 * shows a failure view whose retry sends the same request again. The share buttons read mQRCode,
 * so they send whatever the last successful fetch stored.
 */
package com.telbetix.yichen.ui.mine.setup.shareapp;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.utils.ImageUtil;
import com.telbetix.yichen.utils.ShareUtil;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.widget.SquareImageView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享APP
 */
public class ShareAppActivity extends AppBaseActivity<ShareAppPresenter> implements ShareAppContract.Display {

    @BindView(R.id.iv_code)
    SquareImageView ivCode;
    @BindView(R.id.cl_container)
    ConstraintLayout mContainerCl;
    /**
     * 分享二维码
     */
    private String mQRCode;

    public static void start(Context context) {
        Intent starter = new Intent(context, ShareAppActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initialize() {
        getPresenter().getAppQRCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_app;
    }

    @OnClick({R.id.iv_back, R.id.tv_qq, R.id.tv_wechat})
    public void onViewClicked(View view) {
        // mQRCode is set only in getAppQRCodeSuccess, so a share tapped before the first
        // successful fetch passes the field's initial null.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_qq:
                // The QQ and WeChat branches differ only in the target platform; both share the
                // app name, the description string and the stored QR code.
                ShareUtil.share(ShareAppActivity.this, getString(R.string.app_name), getString(R.string.share_app_des), mQRCode, SHARE_MEDIA.QQ);
                break;
            case R.id.tv_wechat:
                ShareUtil.share(ShareAppActivity.this, getString(R.string.app_name), getString(R.string.share_app_des), mQRCode, SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    @Override
    public void getAppQRCodeSuccess(String qrCode) {
        mContainerCl.setVisibility(View.VISIBLE);
        // The assignment happens inside the call, so the image on screen and the value later
        // shared are the same string.
        ImageUtil.loadFitCenter(ivCode, mQRCode = qrCode);
    }

    @Override
    public void getAppQRCodeFailed(String code, String message) {
        showLoadFailedView(message, new OnOperateListener(ShareAppActivity.this) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getAppQRCode();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also hands the result to the Umeng share API, which uses it to complete a share started
        // from this screen.
        UMShareAPI.get(ShareAppActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}

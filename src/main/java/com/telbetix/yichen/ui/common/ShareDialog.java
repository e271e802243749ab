/*
 * Shows a bottom sheet that copies a link or shares content to WeChat or QQ through the Umeng
 * social SDK. Each newInstance factory stores a share type of link, text or file, with its
 * payload, in the arguments. initialize copies them into fields and hides the copy-link row for
 * text and file shares. onViewClicked picks a ShareUtil call from the button and the type, then
 * dismisses. shareType decides which payload fields hold values.
 */
package com.telbetix.yichen.ui.common;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.utils.ClipboardUtil;
import com.telbetix.yichen.utils.ShareUtil;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.base.BaseDialogFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class ShareDialog extends BaseDialogFragment {
    /**
     * Values stored under the "type" argument and switched on in both initialize and
     * onViewClicked.
     */
    private static final int SHARE_TYPE_LINK = 1;
    private static final int SHARE_TYPE_TEXT = 2;
    private static final int SHARE_TYPE_FILE = 3;
    @BindView(R.id.tv_link)
    DrawableTextView mLinkTv;
    /**
     * Set from the arguments in initialize and read again on each share click to pick the payload.
     */
    private int shareType;
    private String link;
    private String title;
    private String description;
    private File file;
    private String imgUrl;
    private int imgId;

    /**
     * Link share without a description or image; description stays null.
     */
    public static ShareDialog newInstance(String link, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", SHARE_TYPE_LINK);
        bundle.putString("link", link);
        bundle.putString("title", title);
        ShareDialog fragment = new ShareDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ShareDialog newInstance(String link, String title, String description) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", SHARE_TYPE_LINK);
        bundle.putString("link", link);
        bundle.putString("title", title);
        bundle.putString("description", description);
        ShareDialog fragment = new ShareDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The only factory that stores "image_url"; all three link factories store the same
     * SHARE_TYPE_LINK type.
     */
    public static ShareDialog newInstance(String link, String title, String description, String imgUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", SHARE_TYPE_LINK);
        bundle.putString("link", link);
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putString("image_url", imgUrl);
        ShareDialog fragment = new ShareDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Text share: the text goes under "description" and no link is stored.
     */
    public static ShareDialog newInstance(String text) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", SHARE_TYPE_TEXT);
        bundle.putString("description", text);
        ShareDialog fragment = new ShareDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * File is Serializable, so it travels in the arguments through putSerializable and is cast
     * back in initialize.
     */
    public static ShareDialog newInstance(File file, String description) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", SHARE_TYPE_FILE);
        bundle.putSerializable("file", file);
        bundle.putString("description", description);
        ShareDialog fragment = new ShareDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, content height and pinned to the bottom, with a transparent background from
        // the no-argument ColorDrawable.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.style_bottom_dialog_anim;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initialize() {
        Bundle arguments = getArguments();
        // getInt returns 0 when "type" is absent. 0 matches no case, so no payload fields are read
        // and the share buttons later only dismiss.
        shareType = arguments.getInt("type");
        switch (shareType) {
            case SHARE_TYPE_LINK:
                link = arguments.getString("link");
                title = arguments.getString("title");
                description = arguments.getString("description");
                imgUrl = arguments.getString("image_url");
                imgId = arguments.getInt("image_id", -1);
                break;
            case SHARE_TYPE_TEXT:
                description = arguments.getString("description");
                // A text share has no link, so the copy-link row is hidden.
                mLinkTv.setVisibility(View.GONE);
                break;
            case SHARE_TYPE_FILE:
                file = (File) arguments.getSerializable("file");
                title = arguments.getString("title");
                description = arguments.getString("description");
                mLinkTv.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.tv_link, R.id.tv_wechat, R.id.tv_qq, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_link:
                // The link is copied through the application context, which outlives this dialog;
                // the row stays visible only for link shares.
                ClipboardUtil.copy(getContext().getApplicationContext(), link);
                dismiss();
                break;
            case R.id.tv_wechat:
                switch (shareType) {
                    case SHARE_TYPE_LINK:
                        UMImage imgWechat;
                        // Thumbnail choice: newInstance(link, title, description, url) gives a
                        // non-empty imgUrl and a remote image. newInstance(link, title) leaves it
                        // null and falls back to the bundled icon_logo drawable.
                        if (!TextUtils.isEmpty(imgUrl)) {
                            imgWechat = new UMImage(getActivity(), imgUrl);
                        } else {
                            imgWechat = new UMImage(getActivity(), R.drawable.icon_logo);
                        }
                        // UMWeb packs the link with its title, description and thumbnail into one
                        // web share for WeChat.
                        UMWeb webWechat = new UMWeb(link, title, description, imgWechat);
                        ShareUtil.shareLink(getActivity(), webWechat, SHARE_MEDIA.WEIXIN);
                        break;
                    case SHARE_TYPE_TEXT:
                        // Text shares always attach the bundled logo as their image.
                        ShareUtil.shareText(getActivity(), description,
                                new UMImage(getActivity(), R.drawable.icon_logo), SHARE_MEDIA.WEIXIN);
                        break;
                    case SHARE_TYPE_FILE:
                        ShareUtil.shareFile(getActivity(), file, SHARE_MEDIA.WEIXIN);
                        break;
                }
                // The dialog closes right after ShareUtil is called, whatever the share's outcome.
                dismiss();
                break;
            case R.id.tv_qq:
                // Same branches as WeChat, differing only in SHARE_MEDIA.QQ as the target.
                switch (shareType) {
                    case SHARE_TYPE_LINK:
                        UMImage imgQq;
                        if (!TextUtils.isEmpty(imgUrl)) {
                            imgQq = new UMImage(getActivity(), imgUrl);
                        } else {
                            imgQq = new UMImage(getActivity(), R.drawable.icon_logo);
                        }
                        UMWeb webQq = new UMWeb(link, title, description, imgQq);
                        ShareUtil.shareLink(getActivity(), webQq, SHARE_MEDIA.QQ);
                        break;
                    case SHARE_TYPE_TEXT:
                        ShareUtil.shareText(getActivity(), description,
                                new UMImage(getActivity(), R.drawable.icon_logo), SHARE_MEDIA.QQ);
                        break;
                    case SHARE_TYPE_FILE:
                        ShareUtil.shareFile(getActivity(), file, SHARE_MEDIA.QQ);
                        break;
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }
}

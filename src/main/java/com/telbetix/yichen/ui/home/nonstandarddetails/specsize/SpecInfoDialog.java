/*
 * Shows a full-screen dialog with a title, a name and an optional GIF. newInstance stores the
 * three values in the arguments; initialize reads them back into the bound views, and
 * onViewClicked reads the image URL again. Tapping the image opens a preview of that one GIF,
 * while tapping fl_container closes the dialog.
 */
package com.telbetix.yichen.ui.home.nonstandarddetails.specsize;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbetix.yichen.R;
import com.telbetix.yichen.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseDialogFragment;
import com.softgarden.baselibrary.widget.SquareImageView;

import java.util.ArrayList;
import java.util.List;

public class SpecInfoDialog extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.iv_gif)
    SquareImageView mImgIv;

    /**
     * The keys "title", "name" and "link" must match the ones read in initialize and
     * onViewClicked; the image URL is kept under "link".
     */
    public static SpecInfoDialog newInstance(String title, String name, String imgUrl) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("name", name);
        args.putString("link", imgUrl);

        SpecInfoDialog fragment = new SpecInfoDialog();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed and the window fills the screen with zero decor padding, so the
        // dialog layout sets all spacing; new ColorDrawable() has color 0, which makes the window
        // background transparent.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layout = window.getAttributes();
        layout.width = WindowManager.LayoutParams.MATCH_PARENT;
        layout.height = WindowManager.LayoutParams.MATCH_PARENT;
        layout.gravity = Gravity.CENTER;
        layout.windowAnimations = R.style.style_center_dialog_anim;
        window.setAttributes(layout);
        window.setBackgroundDrawable(new ColorDrawable());
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void initialize() {
        Bundle bundle = getArguments();
        mTitleTv.setText(bundle.getString("title"));
        mNameTv.setText(bundle.getString("name"));
        String imgUrl = bundle.getString("link");

        // TextUtils.isEmpty is true for both null and "", so a dialog created without an image URL
        // hides the image view entirely instead of leaving an empty square.
        if (TextUtils.isEmpty(imgUrl)) {
            mImgIv.setVisibility(View.GONE);
        } else {
            mImgIv.setVisibility(View.VISIBLE);
            ImageUtil.loadFitCenterAsGif(mImgIv, imgUrl);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_spec_info;
    }


    @OnClick({R.id.iv_gif, R.id.fl_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gif:
                // A one-item list is built with the GIF type and the same "link" URL as its path,
                // so openExternalPreview(0, list) opens the preview on that single image.
                List<LocalMedia> list = new ArrayList<>();
                LocalMedia media = new LocalMedia();
                media.setMimeType(PictureMimeType.ofGIF());
                media.setPath(getArguments().getString("link"));
                list.add(media);
                PictureSelector.create(this)
                        .themeStyle(R.style.style_default_picture)
                        .isChangeStatusBarFontColor(true)
                        .setStatusBarColorPrimaryDark(R.color.colorFFFFFF)
                        .openExternalPreview(0, list);
                break;
            // Clicks on fl_container close the dialog.
            case R.id.fl_container:
                dismiss();
                break;
        }
    }
}

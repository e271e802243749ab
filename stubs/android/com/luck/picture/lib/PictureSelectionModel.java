// Stand-in for PictureSelector 2.x (not served by any registry): written from this app's callers.
// The colours, theme, crop and grid options only style the library's own screens; the stand-in hands
// picking to the system's picker, so they are accepted only.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** The options of one PictureSelector call. */
public class PictureSelectionModel {
    private final PictureSelector mSelector;
    private final boolean mCamera;
    private int mMaxSelectNum = 9;
    private boolean mCompress;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        mSelector = selector;
        mCamera = camera;
    }

    public PictureSelectionModel isChangeStatusBarFontColor(boolean change) {
        return this;
    }

    public PictureSelectionModel setStatusBarColorPrimaryDark(int color) {
        return this;
    }

    public PictureSelectionModel setCropStatusBarColorPrimaryDark(int color) {
        return this;
    }

    public PictureSelectionModel setCropTitleBarBackgroundColor(int color) {
        return this;
    }

    public PictureSelectionModel setCropTitleColor(int color) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean crop) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    public PictureSelectionModel theme(int themeId) {
        return this;
    }

    /** Each picked picture also gets a JPEG copy at getCompressPath(). */
    public PictureSelectionModel compress(boolean compress) {
        mCompress = compress;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        if (mode == PictureConfig.SINGLE) mMaxSelectNum = 1;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        mMaxSelectNum = max;
        return this;
    }

    /** Opens the picker; the chosen pictures come back to onActivityResult(requestCode, ...). */
    public void forResult(int requestCode) {
        Intent intent = new Intent(mSelector.mActivity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_CAMERA, mCamera)
                .putExtra(PictureSelectorActivity.EXTRA_MAX, mMaxSelectNum)
                .putExtra(PictureSelectorActivity.EXTRA_COMPRESS, mCompress);
        if (mSelector.mFragment != null) {
            mSelector.mFragment.startActivityForResult(intent, requestCode);
        } else {
            mSelector.mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /** Shows the pictures full screen, starting at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        mSelector.mActivity.startActivity(new Intent(mSelector.mActivity, PictureExternalPreviewActivity.class)
                .putParcelableArrayListExtra(PictureExternalPreviewActivity.EXTRA_MEDIAS, new ArrayList<>(medias))
                .putExtra(PictureExternalPreviewActivity.EXTRA_POSITION, position));
    }
}

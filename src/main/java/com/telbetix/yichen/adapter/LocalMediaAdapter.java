/*
 * Shows picked local images and opens a full-screen preview when one is tapped. Each row loads its
 * media path with Glide into iv_photo, and a tap hands the whole data list plus the row's current
 * adapter position to PictureSelector's external preview.
 */
package com.telbetix.yichen.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbetix.yichen.R;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class LocalMediaAdapter extends BaseRVAdapter<LocalMedia> {

    public LocalMediaAdapter() {
        super(R.layout.item_picture);
    }

    @Override
    public void onBindVH(final BaseRVHolder holder, LocalMedia o, int position) {
        // The item is read again by position rather than taken from the bound argument o.
        LocalMedia item = getItem(position);
        Glide.with(mContext)
                .load(item.getPath())
                .into((ImageView) holder.getView(R.id.iv_photo));
        holder.setOnClickListener(R.id.iv_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be a BaseActivity here, or the cast fails when the photo is
                // tapped.
                PictureSelector.create((BaseActivity) mContext)
                        .themeStyle(R.style.style_default_picture)
                        .isChangeStatusBarFontColor(true)
                        .setStatusBarColorPrimaryDark(R.color.colorFFFFFF)
                        .openExternalPreview(holder.getAdapterPosition(), getData());
            }
        });
    }
}

/*
 * Full-screen preview of a list of LocalMedia pictures. start packs the list and a starting index
 * into the Intent. initialize reads them back, builds one ImageView per picture through ImageUtil,
 * and shows them in a ViewPager opened at that index. Tapping any picture closes the screen.
 */
package com.telbetix.yichen.ui.webView;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.GuideAdapter;
import com.telbetix.yichen.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览: the pictures side by side, starting at the given one; a tap closes the preview.
 */
public class PicPreviewActivity extends BaseActivity {

    public static void start(Activity activity, List<LocalMedia> medias, int position) {
        Intent intent = new Intent(activity, PicPreviewActivity.class);
        // The list is copied into an ArrayList because the extra needs one. A null medias list
        // throws here.
        intent.putParcelableArrayListExtra("medias", new ArrayList<>(medias));
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_preview;
    }

    @Override
    protected void initialize() {
        List<ImageView> pages = new ArrayList<>();
        // The list is read back under the same "medias" key that start wrote.
        List<LocalMedia> medias = getIntent().getParcelableArrayListExtra("medias");
        for (LocalMedia media : medias) {
            ImageView imageView = new ImageView(this);
            // ImageUtil.load passes the path through checkUrl, so both device paths and server
            // paths load.
            ImageUtil.load(imageView, media.getPath());
            imageView.setOnClickListener(v -> finish());
            pages.add(imageView);
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new GuideAdapter(pages));
        // ViewPager clamps an index outside the list to the nearest page. 0 is the fallback when
        // no position was passed.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}

/*
 * Binds each NewsFlashBean to one item_news_flash row: a center-cropped image, the title, the
 * date, the view count and a tv_new marker.
 */
package com.telbetix.yichen.ui.newsflash.newsflash;

import android.widget.ImageView;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.home.NewsFlashBean;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class NewsFlashAdapter extends BaseRVAdapter<NewsFlashBean> {

    public NewsFlashAdapter() {
        super(R.layout.item_news_flash);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, NewsFlashBean item, int position) {
        ImageUtil.loadCenterCrop((ImageView) holder.getView(R.id.iv_img), item.getImg());
        holder.setText(R.id.tv_title, item.getTitle());
        // updateTime is read with the pattern yyyy-MM-dd HH:mm:ss and rewritten as yyyy-MM-dd, so
        // only the date part is shown.
        holder.setText(R.id.tv_date, DateUtil.convertDate(item.getUpdateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        holder.setText(R.id.tv_read_number, String.valueOf(item.getViewNum()));
        // isToady gets the same pattern, so tv_new is shown only when updateTime parses with that
        // format and the check passes.
        holder.setVisible(R.id.tv_new, DateUtil.isToady("yyyy-MM-dd HH:mm:ss", item.getUpdateTime()));
    }
}

/*
 * Binds each NewsFlashBean to one row of the item_search_news_flash layout. The row shows a
 * center-cropped image, the title, and the update time reformatted from "yyyy-MM-dd HH:mm:ss" to
 * "yyyy-MM-dd HH:mm", which drops only the seconds.
 */
package com.telbetix.yichen.ui.newsflash.searchnewsflash;

import android.widget.ImageView;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.home.NewsFlashBean;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class SearchNewsFlashAdapter extends BaseRVAdapter<NewsFlashBean> {
    public SearchNewsFlashAdapter() {
        super(R.layout.item_search_news_flash);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, NewsFlashBean data, int position) {
        ImageUtil.loadCenterCrop((ImageView) holder.getView(R.id.iv_img), data.getImg());
        holder.setText(R.id.tv_name, data.getTitle());
        // Unlike the detail screen, which keeps only the date, the list keeps hours and minutes.
        holder.setText(R.id.tv_date, DateUtil.convertDate(data.getUpdateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
    }
}

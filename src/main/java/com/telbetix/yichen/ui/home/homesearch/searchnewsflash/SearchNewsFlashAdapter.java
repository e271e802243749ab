/*
 * Fills each news flash row with a center-cropped image, the title and the update time.
 */
package com.telbetix.yichen.ui.home.homesearch.searchnewsflash;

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
    public void onBindVH(BaseRVHolder holder, NewsFlashBean item, int position) {
        ImageUtil.loadCenterCrop((ImageView) holder.getView(R.id.iv_img), item.getImg());
        holder.setText(R.id.tv_name, item.getTitle());
        // Parses the update time with the seconds pattern and prints it to the minute, so only the
        // seconds field is dropped.
        holder.setText(R.id.tv_date, DateUtil.convertDate(item.getUpdateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
    }
}

/*
 * Pages through a fixed list of image views. Each page adds the view at its position to the pager
 * container and uses that view itself as the page key, which isViewFromObject checks by identity;
 * destroying a page removes the same view.
 */
package com.telbetix.yichen.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class GuideAdapter extends PagerAdapter {
    List<ImageView> mDataList;

    public GuideAdapter(List<ImageView> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mDataList.get(position));
        return mDataList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mDataList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}

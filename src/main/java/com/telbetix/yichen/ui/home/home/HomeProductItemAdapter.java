package com.telbetix.yichen.ui.home.home;

import android.widget.ImageView;

import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.OnProductClickListener;
import com.telbetix.yichen.bean.home.ProductBean;
import com.telbetix.yichen.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class HomeProductItemAdapter extends BaseRVAdapter<ProductBean> {

    public HomeProductItemAdapter() {
        super(R.layout.item_home_product);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ProductBean productBean, int position) {
        ImageUtil.loadFitCenter((ImageView) holder.getView(R.id.iv_img), productBean.getImg());
        holder.setOnClickListener(R.id.ll_container, new OnProductClickListener(productBean.getId(), productBean.getType()));
        holder.setText(R.id.tv_name, productBean.getTitle());
    }
}

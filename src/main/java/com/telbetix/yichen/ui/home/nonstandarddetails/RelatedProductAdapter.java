/*
 * Lays out related products in item_related_product rows. Each row loads the product image
 * fit-to-center and shows the title. A click anywhere on the row container goes to an
 * OnProductClickListener built from that product's id and type.
 */
package com.telbetix.yichen.ui.home.nonstandarddetails;

import android.widget.ImageView;

import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.OnProductClickListener;
import com.telbetix.yichen.bean.home.ProductBean;
import com.telbetix.yichen.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class RelatedProductAdapter extends BaseRVAdapter<ProductBean> {

    public RelatedProductAdapter() {
        super(R.layout.item_related_product);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ProductBean bean, int i) {
        ImageUtil.loadFitCenter(((ImageView) holder.getView(R.id.iv_img)), bean.getImg());
        holder.setText(R.id.tv_name, bean.getTitle());
        // A new listener is made on every bind, so a recycled row always opens the product it
        // currently shows.
        holder.setOnClickListener(R.id.ll_container, new OnProductClickListener(bean.getId(), bean.getType()));
    }
}

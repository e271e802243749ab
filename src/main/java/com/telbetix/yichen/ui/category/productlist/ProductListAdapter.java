/*
 * Binds each ProductBean to a row of the item_category_product1 layout: the image, the title, the
 * price text, and a click handler on the row container built from the product's id and type.
 */
package com.telbetix.yichen.ui.category.productlist;

import android.widget.ImageView;

import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.OnProductClickListener;
import com.telbetix.yichen.bean.home.ProductBean;
import com.telbetix.yichen.utils.ImageUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class ProductListAdapter extends BaseRVAdapter<ProductBean> {

    public ProductListAdapter() {
        super(R.layout.item_category_product1);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ProductBean item, int position) {
        ImageUtil.loadFitCenter((ImageView) holder.getView(R.id.iv_img), item.getImg());
        holder.setOnClickListener(R.id.cl_container, new OnProductClickListener(item.getId(), item.getType()));
        holder.setText(R.id.tv_name, item.getTitle());
        // Passes the price, the item's isShowPrice flag and the waiting_for_quotation string to
        // PriceUtil.convertFormatByIsShow2, which decides the text shown in tv_price.
        holder.setText(R.id.tv_price, PriceUtil.convertFormatByIsShow2(item.getGfPrice(), item.getIsShowPrice(), mContext.getString(R.string.waiting_for_quotation)));
    }
}

/*
 * Binds each ProductBean to a row of item_search_product: the image, the title, the price text and
 * a row click handler built from the product's id and type. It differs from the category product
 * list adapter only in its layout and in using PriceUtil.convertFormatByIsShow1 for the price.
 */
package com.telbetix.yichen.ui.category.searchproduct;

import android.widget.ImageView;

import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.OnProductClickListener;
import com.telbetix.yichen.bean.home.ProductBean;
import com.telbetix.yichen.utils.ImageUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class SearchProductAdapter extends BaseRVAdapter<ProductBean> {
    public SearchProductAdapter() {
        super(R.layout.item_search_product);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ProductBean item, int position) {
        ImageUtil.loadFitCenter((ImageView) holder.getView(R.id.iv_img), item.getImg());
        holder.setOnClickListener(R.id.cl_container,new OnProductClickListener(item.getId(),item.getType()));
        holder.setText(R.id.tv_name, item.getTitle());
        // The price, the isShowPrice flag and the waiting_for_quotation text go to PriceUtil,
        // which decides what tv_price displays.
        holder.setText(R.id.tv_price, PriceUtil.convertFormatByIsShow1(item.getGfPrice(), item.getIsShowPrice(), mContext.getString(R.string.waiting_for_quotation)));
    }
}

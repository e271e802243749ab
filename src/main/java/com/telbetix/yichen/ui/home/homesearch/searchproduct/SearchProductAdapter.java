/*
 * Fills each product search row with a fit-center image, the title and a formatted price, and sets
 * a click handler on the whole row.
 */
package com.telbetix.yichen.ui.home.homesearch.searchproduct;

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
        ImageUtil.loadFitCenter(((ImageView) holder.getView(R.id.iv_img)), item.getImg());
        // The listener receives this item's id and type, so a tap anywhere in the container is
        // handled for this product.
        holder.setOnClickListener(R.id.cl_container, new OnProductClickListener(item.getId(), item.getType()));
        holder.setText(R.id.tv_name, item.getTitle());
        // PriceUtil receives the price, the show-price flag and the waiting-for-quotation text,
        // and chooses which text the row shows.
        holder.setText(R.id.tv_price, PriceUtil.convertFormatByIsShow1(item.getGfPrice(),item.getIsShowPrice()
                ,mContext.getString(R.string.waiting_for_quotation)));
    }
}

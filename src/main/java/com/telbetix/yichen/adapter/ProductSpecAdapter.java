/*
 * Lists product properties as name and value pairs, with the name passed through the format_colon
 * string and both texts drawn in the one color given to the constructor.
 */
package com.telbetix.yichen.adapter;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.base.ProductPropertyBean;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class ProductSpecAdapter extends BaseRVAdapter<ProductPropertyBean> {

    /**
     * Applied to both text views of every row, so all items share the same color.
     */
    private int mColor;

    public ProductSpecAdapter(int color) {
        super(R.layout.item_product_spec);
        mColor = color;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ProductPropertyBean o, int position) {
        holder.setText(R.id.tv_name, mContext.getString(R.string.format_colon, o.getKeyName()));
        holder.setTextColor(R.id.tv_name, mColor);
        holder.setText(R.id.tv_value, o.getValueName());
        holder.setTextColor(R.id.tv_value, mColor);
    }

}

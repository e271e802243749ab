/*
 * Renders each child category with the item_child_category layout, as an icon loaded
 * center-cropped through ImageUtil from the item's icon value together with its menu name; the
 * category fragment replaces this adapter's data whenever a parent row is tapped.
 */
package com.telbetix.yichen.ui.category.category;

import android.widget.ImageView;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.category.ChildCategoryBean;
import com.telbetix.yichen.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class CategoryChildAdapter extends BaseRVAdapter<ChildCategoryBean> {


    public CategoryChildAdapter() {
        super(R.layout.item_child_category);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ChildCategoryBean item, int position) {
        ImageUtil.loadCenterCrop((ImageView) holder.getView(R.id.iv_img), item.getIcon());
        holder.setText(R.id.tv_name, item.getMenuName());
    }

}

/*
 * Binds each top-level category row to its menu name and marks the label selected when the
 * inherited selection state reports that position, which gives the fragment's left-hand list its
 * highlighted entry.
 */
package com.telbetix.yichen.ui.category.category;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.category.CategoryBean;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;

public class CategoryAdapter extends SelectedAdapter<CategoryBean> {


    public CategoryAdapter() {
        super(R.layout.item_category);
        setSelectMode(true, false);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, CategoryBean item, int position) {
        holder.setText(R.id.tv_category, item.getMenuName());
        holder.setSelected(R.id.tv_category, isSelected(position));
    }

}

/*
 * RecyclerView adapter that shows each spec group as a title above a TagFlowLayout of value tags
 * and remembers which value is chosen in each group. Choices tapped while the adapter is alive are
 * stored in array by group position and win on every rebind. Failing that, a group takes the value
 * named by the preselection list passed to the constructor, or its first value if that list has no
 * entry for the group. getSelectedSpecIds and getSelectedSpec read the choices back from array.
 */
package com.telbetix.yichen.ui.home.stanarddetails;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.base.ProductPropertyBean;
import com.telbetix.yichen.bean.home.ProductSpecBean;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ProductSpecAdapter extends BaseRVAdapter<ProductSpecBean> {

    /**
     * 每个Item的选择数据
     */
    private List<ProductPropertyBean> mSelectList;
    /**
     * 每组规格当前选中的位置
     */
    private SparseArray<Integer> array = new SparseArray<>();

    public ProductSpecAdapter() {
        super(R.layout.item_spec);
    }

    public ProductSpecAdapter(List<ProductPropertyBean> selectList) {
        super(R.layout.item_spec);
        this.mSelectList = selectList;

    }

    @Override
    public void onBindVH(BaseRVHolder holder, final ProductSpecBean item, final int groupPosition) {
        holder.setText(R.id.tv_spec, item.getKeyName());
        TagFlowLayout flowLayout = holder.getView(R.id.flow_layout);
        // A new TagAdapter is built on every bind; onSelected stores the tapped index under
        // groupPosition, so the choice survives view recycling.
        TagAdapter<ProductSpecBean.ProductPropertyValueListBean> adapter = new TagAdapter<ProductSpecBean.ProductPropertyValueListBean>
                (item.getProductPropertyValueList()) {
            @Override
            public View getView(FlowLayout parent, int position, ProductSpecBean.ProductPropertyValueListBean bean) {
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_spec_child,
                        parent, false);
                textView.setText(bean.getValueName());
                return textView;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                array.put(groupPosition, position);
            }
        };
        // Example: if group 1 has 2 in array, tag 2 is selected whatever mSelectList says; if
        // array has nothing and mSelectList holds only 1 entry, group 1 falls back to tag 0.
        Integer current = array.get(groupPosition);
        if (current != null) { // 本次已选择过的规格
            adapter.setSelectedList(current);
        } else if (mSelectList == null || mSelectList.size() <= groupPosition) { // 用户没有选择过任何一种规格
            // 设置第一个选中
            adapter.setSelectedList(0);
        } else { // 某一种规格已经选择过
            // 当前规格选中中选择过的规格
            int position = getSelectedItemPosition(item.getProductPropertyValueList(), mSelectList.get(groupPosition).getValueName());
            // When no value name matches, the group is shown with no tag selected.
            if (position != -1) {
                adapter.setSelectedList(position);
            }
        }
        flowLayout.setAdapter(adapter);
    }

    /**
     * Compares names with equals, so the first value whose name matches wins; indexOf then gives
     * that value's index, and -1 means no match.
     */
    private int getSelectedItemPosition(List<ProductSpecBean.ProductPropertyValueListBean> list, String selected) {
        for (ProductSpecBean.ProductPropertyValueListBean bean : list) {
            if (bean.getValueName().equals(selected)) {
                return list.indexOf(bean);
            }
        }
        return -1;
    }

    /**
     * Joins the id of each group's chosen value in data order and drops the trailing comma, so ids
     * 12 and 30 give "12,30" and empty data gives "". Each group needs an entry in array.
     */
    public String getSelectedSpecIds() {
        StringBuilder builder = new StringBuilder();
        List<ProductSpecBean> list = getData();
        for (int i = 0, size = list.size(); i < size; i++) {
            // 第 i 个 选中的数据
            ProductSpecBean bean = list.get(i);
            // 选中第 array.get(i) 个
            ProductSpecBean.ProductPropertyValueListBean selectedData = bean.getProductPropertyValueList().get(array.get(i));

            builder.append(selectedData.getId()).append(",");
        }
        if (builder.length() != 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Looks up the chosen tag index for the group at index and returns that value's name.
     */
    public String getSelectedSpec(int index) {
        int position = array.get(index);
        return getData().get(index).getProductPropertyValueList().get(position).getValueName();
    }
}

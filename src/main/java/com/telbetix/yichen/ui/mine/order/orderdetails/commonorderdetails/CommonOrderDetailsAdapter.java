/*
 * Binds a three-level expandable order list. Group rows are OrderDetailsBean, child rows are
 * InquiryFormDetailsProductMenuBean with an optional rule block, and grandson rows are
 * InquiryFormDetailsProductBean products with image, price, specs, remark and a divider. When the
 * base adapter's edit status is on, child and grandson rows show a selection indicator driven by
 * each bean's isSelect flag, and the payload overrides redraw only that indicator. Selected
 * products are collected into AfterSaleBean lists by walking the group, child and grandson lists
 * in order. Image clicks are registered as item-child clicks for the hosting fragment to handle.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.ProductSpecAdapter;
import com.telbetix.yichen.adapter.ValuationRuteDescribeAdapter;
import com.telbetix.yichen.adapter.expandable.EditExpandableQuickAdapter;
import com.telbetix.yichen.bean.base.ValuationRuteDescribeBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductMenuBean;
import com.telbetix.yichen.bean.mine.AfterSaleBean;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.bean.mine.ProductValuationRuteBean;
import com.telbetix.yichen.utils.ImageUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.ArrayList;
import java.util.List;

public class CommonOrderDetailsAdapter extends EditExpandableQuickAdapter<OrderDetailsBean, BaseRVHolder> {
    /**
     * Uses the default child and grandson layouts, so callers choose only the group layout.
     */
    public CommonOrderDetailsAdapter(List<OrderDetailsBean> data, int groupLayoutRes) {
        this(data, groupLayoutRes, R.layout.item_order_details_child, R.layout.item_order_details_grandson);
    }


    public CommonOrderDetailsAdapter(List<OrderDetailsBean> data, int groupLayoutRes, int childLayoutRes, int grandsonLayoutRes) {
        super(data, groupLayoutRes, childLayoutRes, grandsonLayoutRes);
    }

    /**
     * 局部刷新子项的选中状态
     *
     * @param helper      ViewHolder
     * @param item        子项数据
     * @param groupIndex  当前组的位置
     * @param childIndex  当前组中子项的位置
     * @param isExpanded  当前组是否展开
     */
    @Override
    public void convertPayloadsChild(BaseRVHolder helper, MultiItemEntity item, int groupIndex, int childIndex, boolean isExpanded) {
        // 组中的多个子项 单个状态 的 全选布局(选项) 的复用策略
        convertSelectChild(helper, (InquiryFormDetailsProductMenuBean) item);
    }

    /**
     * 组中的多个子项 单个状态 的 全选布局(选项)
     *
     * @param holder ViewHolder
     * @param data   子项目数据
     */
    private void convertSelectChild(BaseRVHolder holder, InquiryFormDetailsProductMenuBean data) {
        // Edit status comes from the base adapter; the bean's isSelect flag is only read here,
        // never changed, so leaving edit mode just hides the indicator and keeps each selection.
        if (isEditStatus()) {
            holder.setVisible(R.id.iv_select_child, true);
            holder.setSelected(R.id.iv_select_child, data.isSelect());
        } else {
            holder.setVisible(R.id.iv_select_child, false);
        }
    }

    /**
     * 组中的多个子项 单个状态 的 选项布局
     *
     * @param holder ViewHolder
     * @param item   子项数据
     */
    @Override
    public void convertChild(BaseRVHolder holder, MultiItemEntity item, int groupIndex, int childIndex, boolean isExpanded) {
        super.convertChild(holder, item, groupIndex, childIndex, isExpanded);
        InquiryFormDetailsProductMenuBean childData = (InquiryFormDetailsProductMenuBean) item;
        // 组中的多个子项 单个状态 的 全选布局(选项)
        convertSelectChild(holder, childData);
        holder.setText(R.id.tv_name, childData.getMenuName());
        // The count wording comes from the format_all_count string resource, with the child's num
        // filled in.
        holder.setText(R.id.tv_number, mContext.getString(R.string.format_all_count, childData.getNum()));
        ProductValuationRuteBean ruleInfo = childData.getSheetDuctRuteVO();
        // 未选择规格型号 不显示该布局
        if (ruleInfo == null) {
            // 规格型号布局
            holder.setVisible(R.id.cl_rule, false);
        } else {
            // 规格型号布局
            holder.setVisible(R.id.cl_rule, true);
            holder.setText(R.id.tv_rules, ruleInfo.getUserDuctRuteName());
            // 规格型号是否已被删除
            holder.setVisible(R.id.tv_deleted, ruleInfo.getUserDuctRuteIsDelete().equals("1"));
            // 规格型号属性描述项
            List<ValuationRuteDescribeBean> descriptions = ruleInfo.getDuctRuteDescribeList();
            // 规格型号属性描述项布局 显示布局 N 个项
            RecyclerView rvDescriptionAttributes = holder.getView(R.id.rv_describe);
            // A null or empty description list hides the grid entirely instead of leaving an empty
            // area in the rule block.
            if (descriptions == null || descriptions.size() == 0) {
                rvDescriptionAttributes.setVisibility(View.GONE);
            } else {
                rvDescriptionAttributes.setVisibility(View.VISIBLE);
                // 最多显示 5 列
                int column = descriptions.size() <= 5 ? descriptions.size() : 5;
                // Column count is capped at five: 3 descriptions give a 3-column grid in one row,
                // while 8 give 5 columns spread over two rows.
                rvDescriptionAttributes.setLayoutManager(new GridLayoutManager(mContext, column));
                // A fresh layout manager and adapter are set on every bind because this inner
                // RecyclerView belongs to a recycled holder; replacing them drops whatever a
                // previously bound child left in it.
                ValuationRuteDescribeAdapter descriptionAttributesAdapter = new ValuationRuteDescribeAdapter();
                rvDescriptionAttributes.setAdapter(descriptionAttributesAdapter);
                descriptionAttributesAdapter.addData(descriptions);
            }
        }
    }

    /**
     * 局部刷新子项中产品的选中状态
     *
     * @param helper         ViewHolder
     * @param item           产品数据
     * @param groupIndex     当前组的位置
     * @param childIndex     当前组中的子项的位置
     * @param grandsonIndex  子项中产品的位置
     * @param isLast         是否为子项中的最后一个产品
     */
    @Override
    public void convertPayloadsGrandson(BaseRVHolder helper, MultiItemEntity item, int groupIndex, int childIndex, int grandsonIndex, boolean isLast) {
        // 组中的多个子项中的 Object 单个状态 的 全选布局(选项) 的复用策略
        convertSelectGrandson(helper, (InquiryFormDetailsProductBean) item);
    }

    /**
     * 组中的多个子项中的 Object 单个状态 的 全选布局(选项)
     *
     * @param holder ViewHolder
     * @param data   子项中的 Object 数据
     */
    private void convertSelectGrandson(BaseRVHolder holder, InquiryFormDetailsProductBean data) {
        // Same rule as for children: the indicator shows only in edit status, and the product's
        // isSelect flag is read but not changed.
        if (isEditStatus()) {
            holder.setVisible(R.id.iv_select_grandson, true);
            holder.setSelected(R.id.iv_select_grandson, data.isSelect());
        } else {
            holder.setVisible(R.id.iv_select_grandson, false);
        }
    }

    /**
     * 组中的多个子项中的 Object 单个状态 的 选项布局
     *
     * @param holder     ViewHolder
     * @param item       子项中的 Object 数据
     * @param groupIndex 当前组的位置
     */
    @Override
    public void convertGrandson(BaseRVHolder holder, MultiItemEntity item, int groupIndex, int childIndex, int grandsonIndex, boolean isLast) {
        super.convertGrandson(holder, item, groupIndex, childIndex, grandsonIndex, isLast);
        InquiryFormDetailsProductBean grandsonData = (InquiryFormDetailsProductBean) item;
        // 组中的多个子项中的 Object 单个状态 的 全选布局(选项)
        convertSelectGrandson(holder, grandsonData);
        ImageView product_img = holder.getView(R.id.iv_img);
        ImageUtil.loadCenterCrop(
                product_img,
                grandsonData.getImg(),
                R.drawable.shape_stroke1dp_gray_d7d7d7_color_ebebeb,
                R.drawable.shape_stroke1dp_gray_d7d7d7_white
        );
        // Registers the image as a child-click view; the click reaches the fragment's
        // onItemChildClick, which opens the product details screen.
        holder.addOnClickListener(R.id.iv_img);
        holder.setText(R.id.tv_serial_number, String.valueOf(grandsonData.getSort()));
        holder.setText(R.id.tv_name, grandsonData.getProductName());
        // Price formatting depends on the enclosing group's authId, looked up by groupIndex, with
        // the quoted_price string passed along to PriceUtil.
        holder.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(grandsonData.getPrice(), getGroupData(groupIndex).getAuthId(), mContext.getString(R.string.quoted_price)));
        holder.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_count1, grandsonData.getNum()));

        // 规格型号属性项
        RecyclerView rvProductSpecifications = holder.getView(R.id.rv_spec);
        // The spec adapter is rebuilt on each bind with text color 333333, so the recycled inner
        // list holds only this product's property list.
        ProductSpecAdapter productSpecificationsAdapter = new ProductSpecAdapter(mContext.getResources().getColor(R.color.color333333));
        rvProductSpecifications.setAdapter(productSpecificationsAdapter);
        // The decoration is added only once per RecyclerView; because rows are recycled, adding it
        // on every bind would stack decorations and widen the spacing each time.
        if (!isAddDecoration(rvProductSpecifications))
            rvProductSpecifications.addItemDecoration(new LinearItemDecoration(mContext.getResources().getDimensionPixelSize(R.dimen.d_5), 0, 2, 2));
        productSpecificationsAdapter.addData(grandsonData.getProductPropertyKeyVOList());

        // 备注
        if (TextUtils.isEmpty(grandsonData.getProductRemark()) || grandsonData.getProductRemark().equals(mContext.getString(R.string.null_product_remark))) {
            holder.setVisible(R.id.tv_remarks_tag, false);
            holder.setVisible(R.id.tv_remarks, false);
        } else {
            holder.setVisible(R.id.tv_remarks_tag, true);
            holder.setVisible(R.id.tv_remarks, true);
            holder.setText(R.id.tv_remarks, grandsonData.getProductRemark());
        }

        // 分割线
        View view_line = holder.getView(R.id.view_line);
        // The params are cast to ConstraintLayout.LayoutParams, so view_line has to sit directly
        // inside a ConstraintLayout in the grandson layout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view_line.getLayoutParams();
        // The last product of a child gets a taller d_10 gap in F2F2F2 to separate children; every
        // other product gets a thin divider_line height in F5F5F5.
        if (isLast) {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            view_line.setBackgroundColor(mContext.getResources().getColor(R.color.colorF2F2F2));
        } else {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            view_line.setBackgroundColor(mContext.getResources().getColor(R.color.colorF5F5F5));
        }
        // Reassigning the params requests a new layout; changing the height field alone would not
        // resize the view.
        view_line.setLayoutParams(layoutParams);
    }

    /**
     * 判断 当前RecyclerView是否添加过 ItemDecoration
     */
    private boolean isAddDecoration(RecyclerView rv) {
        // Any existing decoration counts, not only a LinearItemDecoration.
        return rv.getItemDecorationCount() != 0;
    }

    /**
     * 获取售后列表（所有已选产品）
     *
     * @return 售后列表（所有已选产品）
     */
    public ArrayList<AfterSaleBean> getSelectedAfterSaleList() {
        // Walks every group, its children and their products in list order and adds one
        // AfterSaleBean per product whose isSelect is true, so with nothing selected the result is
        // empty. Group fields supply sheet, order, consignee, phone and project values; the
        // product supplies image, sort, name, type, count and id.
        ArrayList<AfterSaleBean> afterSaleList = new ArrayList<>();
        List<OrderDetailsBean> groupList = getGroupList();
        for (OrderDetailsBean groupBean : groupList) {
            List<InquiryFormDetailsProductMenuBean> childList = groupBean.getOrderDetailsMenuVOList();
            for (InquiryFormDetailsProductMenuBean childBean : childList) {
                List<InquiryFormDetailsProductBean> grandsonList = childBean.getInquirySheetProductVOList();
                for (InquiryFormDetailsProductBean grandsonBean : grandsonList) {
                    if (grandsonBean.isSelect()) {
                        afterSaleList.add(new AfterSaleBean(
                                groupBean.getSheetListName(),
                                groupBean.getSheetListId(),
                                groupBean.getSheetName(),
                                groupBean.getSheetId(),
                                grandsonBean.getImg(),
                                grandsonBean.getSort(),
                                grandsonBean.getProductName(),
                                grandsonBean.getProductType(),
                                grandsonBean.getNum(),
                                grandsonBean.getId(),
                                groupBean.getOrderNumber(),
                                groupBean.getOrderId(),
                                groupBean.getConsignee(),
                                groupBean.getPhone(),
                                groupBean.getProjectId()
                        ));
                    }
                }
            }
        }
        return afterSaleList;
    }

    /**
     * 获取售后列表（单个产品）
     *
     * @return 售后列表（单个产品）
     */
    public ArrayList<AfterSaleBean> getSelectedAfterSale(OrderDetailsBean groupBean, InquiryFormDetailsProductBean grandsonBeans) {
        // Builds the same AfterSaleBean as the selected-list walk but for one given product,
        // without checking its isSelect flag, and wraps it in a one-element list so callers can
        // treat both results alike.
        ArrayList<AfterSaleBean> afterSaleList = new ArrayList<>();
        afterSaleList.add(new AfterSaleBean(
                groupBean.getSheetListName(),
                groupBean.getSheetListId(),
                groupBean.getSheetName(),
                groupBean.getSheetId(),
                grandsonBeans.getImg(),
                grandsonBeans.getSort(),
                grandsonBeans.getProductName(),
                grandsonBeans.getProductType(),
                grandsonBeans.getNum(),
                grandsonBeans.getId(),
                groupBean.getOrderNumber(),
                groupBean.getOrderId(),
                groupBean.getConsignee(),
                groupBean.getPhone(),
                groupBean.getProjectId()
        ));
        return afterSaleList;
    }

    /**
     * Group rows bind no data here, so their look comes entirely from the group layout passed to
     * the constructor.
     */
    @Override
    public void convertGroup(BaseRVHolder helper, OrderDetailsBean item, boolean isExpanded, int groupIndex) {

    }

}

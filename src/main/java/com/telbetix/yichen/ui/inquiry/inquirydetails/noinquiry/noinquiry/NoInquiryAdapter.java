/*
 * Adapts the shared three-level inquiry details list for an editable view: InquiryFormDetailsBean
 * groups, InquiryFormDetailsProductMenuBean children and InquiryFormDetailsProductBean grandsons.
 * Group rows get an edit/finish toggle, children and grandsons get selection icons, and grandsons
 * also get a price line and a quantity stepper. Full binds run the superclass binding first and
 * then change visibility, while payload binds only re-apply the selection state. The query helpers
 * walk the same tree from getGroupList to collect selected ids, find non-standard products and
 * delete selected entries, and deleteSelectProducts also lowers the num of each parent to match
 * what was removed.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.noinquiry;

import android.support.v4.app.Fragment;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.inquiry.GetPartsBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductMenuBean;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsAdapter;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.widget.OperateNumberView;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Selection is stored on the beans themselves through isSelect, so every query below reads the
 * model and not the state of any view.
 */
public class NoInquiryAdapter extends CommonInquiryDetailsAdapter {

    public NoInquiryAdapter( Fragment fragment, ArrayList<InquiryFormDetailsBean> data) {
        super( fragment, data);
        setEditMode(true);//首先开启编辑模式,可选可复选
        setChildSelectMode(true);
        setGrandsonSelectMode(true);
    }

    /**
     * Partial refresh path for a group: only the operate button's text and click are bound again,
     * and the other group views keep what the last full bind set.
     */
    @Override
    public void convertPayloadsGroup(BaseRVHolder helper, InquiryFormDetailsBean item, boolean isExpanded, int groupPosition) {
        convertSelectGroup(helper, item);
    }

    //勾选
    private void convertSelectGroup(BaseRVHolder helper, final InquiryFormDetailsBean item) {//"编辑"或者"完成"
        helper.setVisible(R.id.tv_operate, true);
        // The label shows the action a tap will take, reading finish while editing and edit
        // otherwise.
        helper.setText(R.id.tv_operate, isEditStatus() ? mContext.getString(R.string.finish) : mContext.getString(R.string.edit));
        helper.setOnClickListener(R.id.tv_operate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flips the flag; how the rows are redrawn afterwards is left to
                // setEditStatus.
                setEditStatus(!isEditStatus());
            }
        });
    }

    @Override
    public void convertGroup(BaseRVHolder holder, InquiryFormDetailsBean item, boolean isExpanded, int groupPosition) {
        // super binds first so that the hide below overrides what the shared group binding showed.
        super.convertGroup(holder, item, isExpanded, groupPosition);
        holder.setVisible(R.id.tv_group_price, false);//仅此处隐藏,子项还是展示单价
        convertSelectGroup(holder, item);
    }

    @Override
    public void convertPayloadsChild(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, boolean isExpanded) {
        // The cast assumes every child row is an InquiryFormDetailsProductMenuBean; a payload
        // refresh only updates the selection icon.
        convertSelectChild(helper, (InquiryFormDetailsProductMenuBean) item);
    }

    //勾选
    private void convertSelectChild(BaseRVHolder helper, InquiryFormDetailsProductMenuBean item) {
        //"完成"和"编辑"
        if (isEditStatus()) {
            // The icon is shown only while editing, and its selected state mirrors
            // item.isSelect(); outside editing it is hidden, but the flag on the bean is left
            // unchanged.
            helper.setVisible(R.id.iv_select_child, true);
            helper.setSelected(R.id.iv_select_child, item.isSelect());
        } else {
            helper.setVisible(R.id.iv_select_child, false);
        }
    }

    @Override
    public void convertChild(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, boolean isExpanded) {
        // The shared child binding runs first so that hiding tv_time and setting the selection
        // icon overwrite its state.
        super.convertChild(helper, item, groupPosition, childPosition, isExpanded);
        helper.setVisible( R.id.tv_time, false);//非询价单里,都隐藏
        InquiryFormDetailsProductMenuBean bean = (InquiryFormDetailsProductMenuBean) item;

        //勾选
        convertSelectChild(helper, bean);

        //修改规则按钮:有规则时显示并注册点击
        if (bean.getSheetDuctRuteVO() == null) {
            helper.setVisible(R.id.tv_alter_rules, false);
        } else {
            helper.setVisible(R.id.tv_alter_rules, true);
            // The view is registered only when a rule object exists, so rows without one never
            // report tv_alter_rules clicks.
            helper.addOnClickListener(R.id.tv_alter_rules);
        }
    }

    @Override
    public void convertPayloadsGrandson(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, int grandsonPosition, boolean isExpanded) {
        convertSelectGrandson(helper, (InquiryFormDetailsProductBean) item);
    }

    //勾选
    private void convertSelectGrandson(BaseRVHolder helper, InquiryFormDetailsProductBean item) {//"编辑"或者"完成"
        // Same edit-only rule as the child icon, reading the grandson's own select flag.
        if (isEditStatus()) {
            helper.setVisible(R.id.iv_select_grandson, true);
            helper.setSelected(R.id.iv_select_grandson, item.isSelect());
        } else {
            helper.setVisible(R.id.iv_select_grandson, false);
        }
    }

    @Override
    public void convertGrandson(BaseRVHolder helper, MultiItemEntity item, final int groupPosition, final int childPosition, final int grandsonPosition, boolean isExpanded) {
        // After the shared grandson binding, the tv_price and tv_product_count labels are hidden
        // and replaced by tv_price1 and the quantity stepper.
        super.convertGrandson(helper, item, groupPosition, childPosition, grandsonPosition, isExpanded);
        final InquiryFormDetailsProductBean childBean = (InquiryFormDetailsProductBean) item;
        convertSelectGrandson(helper, childBean);

        //修改价格
        helper.setVisible(R.id.tv_price, false);
        helper.setVisible(R.id.tv_product_count, false);
        helper.setVisible(R.id.tv_price1, true);
        // The price is formatted with the authId of the group found through groupPosition, and the
        // waiting-for-quotation text is passed to PriceUtil as well.
        helper.setText(R.id.tv_price1, PriceUtil.convertFormatByPermission6( childBean.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.waiting_for_quotation)));

        //覆盖显示数字
        OperateNumberView operateNumberView = helper.getView(R.id.operate_number_view);
        operateNumberView.setVisibility(View.VISIBLE);
        // Every stepper change is forwarded as an item child click carrying the view and
        // grandsonPosition, so the registered child-click handler decides what to do; the new
        // value argument is not passed on.
        operateNumberView.setOnOperateNumberListener(new OperateNumberView.OnOperateNumberListener() {
            @Override
            public void onOperateNumber(View v, int value) {
                getOnItemChildClickListener().onItemChildClick(NoInquiryAdapter.this, v, grandsonPosition);
            }
        });
        // Concatenating with an empty string turns the int count into text, so 3 becomes "3".
        operateNumberView.setNumber(childBean.getNum() + "");

        helper.setVisible(R.id.tv_edit, true);
        // et_number and tv_edit are registered for child clicks alongside the stepper.
        helper.addOnClickListener(R.id.et_number);
        helper.addOnClickListener(R.id.tv_edit);
    }

    //获得被选中的商品id列表
    public String getSelectedProductIds() {
        // Walks groups, then children, then grandsons in order and joins the ids of selected
        // grandsons with commas; the select flag on a child is not checked here.
        StringBuilder ids = new StringBuilder();
        for (InquiryFormDetailsBean groupEntity : getGroupList()) {
            for (InquiryFormDetailsProductMenuBean childEntity : groupEntity.getSheetDetailsMenuVOS()) {
                for (InquiryFormDetailsProductBean grandsonEntity : childEntity.getInquirySheetProductVOList()) {
                    if (grandsonEntity.isSelect()) {
                        ids.append(grandsonEntity.getId()).append(",");
                    }
                }
            }
        }

        // Drops the trailing comma, so "4,9," becomes "4,9"; with nothing selected the builder
        // stays empty and an empty string is returned.
        if (ids.length() != 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    //删除选中的商品
    public int deleteSelectProducts() {
        //求应该减去的个数
        int number = 0;

        //遍历每个基础单位数据,移除选中的子Item和孙子Item数据
        for (Iterator<InquiryFormDetailsBean> itGroup = getGroupList().iterator(); itGroup.hasNext(); ) {
            // number collects the negated num of every removed entry, so the result is the sum of
            // -num over removals. The group and child iterators are handed to remove, so removal
            // goes through the live traversal.
            InquiryFormDetailsBean groupEntity = itGroup.next();
            for (Iterator<InquiryFormDetailsProductMenuBean> itChild = groupEntity.getSheetDetailsMenuVOS().iterator(); itChild.hasNext(); ) {
                InquiryFormDetailsProductMenuBean childEntity = itChild.next();

                if (childEntity.isSelect()) {
                    //求应该减去的个数
                    number -= childEntity.getNum();

                    // A selected child is removed whole: a group with num 10 and a selected child
                    // with num 3 drops to 7, and number becomes -3.
                    groupEntity.setNum(groupEntity.getNum() - childEntity.getNum());

                    //说明当前子Item选中了,则整个组都"被移除"
                    remove(itGroup, itChild, groupEntity, childEntity);
                    // Skips the grandson loop, so the grandsons of a removed child are neither
                    // counted nor removed one by one.
                    continue;
                }

                for (Iterator<InquiryFormDetailsProductBean> itGrandson = childEntity.getInquirySheetProductVOList().iterator(); itGrandson.hasNext(); ) {
                    InquiryFormDetailsProductBean grandsonEntity = itGrandson.next();

                    if (grandsonEntity.isSelect()) {
                        //求应该减去的个数
                        number -= grandsonEntity.getNum();
                        // A selected grandson lowers both its child and its group by its num: a
                        // grandson of 2 under a child of 5 in a group of 8 leaves the child at 3
                        // and the group at 6, and adds -2 to number.
                        childEntity.setNum(childEntity.getNum() - grandsonEntity.getNum());
                        groupEntity.setNum(groupEntity.getNum() - grandsonEntity.getNum());

                        //说明自己选中了,则移除自己
                        remove(itGroup, itChild, itGrandson, grandsonEntity);
                    }
                }
            }
        }

        return number;
    }

    //获取选中的商品ids
    public String getSelectedIds() {
        // Same walk and comma-joined output as getSelectedProductIds; selected grandson ids 4 and
        // 9 give "4,9".
        StringBuilder ids = new StringBuilder();
        for (InquiryFormDetailsBean groupEntity : getGroupList()) {
            for (InquiryFormDetailsProductMenuBean childEntity : groupEntity.getSheetDetailsMenuVOS()) {
                for (InquiryFormDetailsProductBean childBean : childEntity.getInquirySheetProductVOList()) {
                    if (childBean.isSelect()) {
                        ids.append(childBean.getId()).append(",");
                    }
                }
            }
        }

        if (ids.length() != 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    public void updateSelectedItemRemarks(String productRemarks) {
        // Works on the flat adapter list rather than the group tree, so index i is the position
        // passed to notifyItemChanged; only selected InquiryFormDetailsProductBean entries in that
        // list are updated.
        List<InquiryFormDetailsBean> data = getData();
        for (int i = 0, count = data.size(); i < count; i++) {
            MultiItemEntity multiItemEntity = data.get(i);
            if (multiItemEntity instanceof InquiryFormDetailsProductBean) {
                InquiryFormDetailsProductBean grandsonBean = (InquiryFormDetailsProductBean) multiItemEntity;
                if (grandsonBean.isSelect()) {
                    grandsonBean.setProductRemark(productRemarks);
                    // Each changed row is refreshed on its own rather than the whole list.
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * 获取所有非标产品列表
     */
    public List<GetPartsBean.InquirySheetProductVOListBean> getGetPartsChildBeanList() {
        // Each non-standard grandson, selected or not, becomes a parts bean carrying its id, num
        // and specification connector list.
        List<GetPartsBean.InquirySheetProductVOListBean> resultEntityList = new ArrayList<>();
        for (InquiryFormDetailsBean groupEntity : getGroupList()) {
            for (InquiryFormDetailsProductMenuBean childEntity : groupEntity.getSheetDetailsMenuVOS()) {
                for (InquiryFormDetailsProductBean grandsonEntity : childEntity.getInquirySheetProductVOList()) {
                    // The match is an exact, case-sensitive comparison with the literal
                    // "Non-standard".
                    if (grandsonEntity.getProductType().equals("Non-standard")) {
                        resultEntityList.add(new GetPartsBean.InquirySheetProductVOListBean(grandsonEntity.getId(), grandsonEntity.getNum(), grandsonEntity.getSpecificationConnectorVOList()));
                    }
                }
            }
        }
        return resultEntityList;
    }

    /**
     * 是否包含非标产品
     */
    public boolean hasNonStandardProduct() {
        // Returns at the first non-standard grandson; an empty group list, or one without such a
        // grandson, gives false.
        for (InquiryFormDetailsBean groupEntity : getGroupList()) {
            for (InquiryFormDetailsProductMenuBean childEntity : groupEntity.getSheetDetailsMenuVOS()) {
                for (InquiryFormDetailsProductBean grandsonEntity : childEntity.getInquirySheetProductVOList()) {
                    if (grandsonEntity.getProductType().equals("Non-standard")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

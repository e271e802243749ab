/*
 * Renders inquiry groups and their inquiry sheets as an expandable list with drag and check-box
 * selection, and turns the checked sheets into request data. The constructor starts with no data
 * and turns on the edit and child-select modes of DragInquiryFormAdapter. convertGroup and
 * convertChild bind full rows. convertPayloadsChild rebinds only the check box on partial
 * refreshes. createConfirmOrderBean and getSelectedInquiryFormList both read the select flag of
 * every SheetVOListBean under getGroupList(), and getSelectedIds joins the ids of such a selection
 * list into one comma-separated string.
 */
package com.telbetix.yichen.ui.inquiry.inquirylist.commoninquirylist;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.DragInquiryFormAdapter;
import com.telbetix.yichen.bean.inquiry.ConfirmOrderBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormBean;
import com.telbetix.yichen.bean.mine.SelectedInquiryFormBean;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.PermissionUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.utils.SpannableStringUtils;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InquiryListAdapter extends DragInquiryFormAdapter {

    public InquiryListAdapter() {
        // Passes null as the initial data, together with the group row layout and the child row
        // layout.
        super(null, R.layout.item_order_inquiry_group2, R.layout.item_inquiry_form_child);
        // Both modes are set once here; after that, convertSelectChild shows check boxes according
        // to the base class's isEditStatus().
        setEditMode(true);
        setChildSelectMode(true);
    }

    @Override
    public void convertGroup(BaseRVHolder helper, InquiryFormBean item, boolean isExpanded, int groupPosition) {
        super.convertGroup(helper, item, isExpanded, groupPosition);
        DrawableTextView tvGroup = helper.getView(R.id.tv_group);
        // Clicks on the group title are registered through the base class, which receives the
        // holder, the bean and the group position; iv_team clicks go to the adapter's item-child
        // click listener.
        reigsterGroupItemClickListener(tvGroup, helper, item, groupPosition);
        helper.addOnClickListener(R.id.iv_team);
        // An expanded group hides its divider and shows a count built from three spans: prefix
        // text in color333333, the group's sheet count in colorF94040, then suffix text in
        // color333333. For example, a group with 4 sheets shows the 4 highlighted between the two
        // strings.
        if (isExpanded) {
            helper.setVisible(R.id.view_line,false);
            helper.setVisible(R.id.tv_count,true);
            helper.setText(R.id.tv_count,
                    SpannableStringUtils.getBuilder("")
                            .append(mContext.getString(R.string.format_all_inquiry_form_count_1))
                            .setForegroundColor(mContext.getResources().getColor(R.color.color333333))
                            .append(String.valueOf(item.getSheetVOList().size()))
                            .setForegroundColor(mContext.getResources().getColor(R.color.colorF94040))
                            .append(mContext.getString(R.string.format_all_inquiry_form_count_2))
                            .setForegroundColor(mContext.getResources().getColor(R.color.color333333))
                            .create());
            tvGroup.setBackgroundResource(R.drawable.bg_gray_e5e5e5_bottom_line);
            tvGroup.setDrawableLeft(R.drawable.icon_expand_group);
        }else {
            helper.setVisible(R.id.view_line,true);
            helper.setVisible(R.id.tv_count,false);
            tvGroup.setBackgroundColor(Color.WHITE);
            tvGroup.setDrawableLeft(R.drawable.icon_close_group);
        }
        tvGroup.setText(item.getListName());
    }

    @Override
    public void convertPayloadsChild(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, boolean isLastChild) {
        // The cast requires every child item to be a SheetVOListBean; payload refreshes redraw
        // only the check box, leaving text, status and divider untouched.
        InquiryFormBean.SheetVOListBean child = (InquiryFormBean.SheetVOListBean) item;
        convertSelectChild(helper, child);
    }

    /**
     * Shared by full and payload binding so both show the check box the same way: it is visible
     * and reflects isSelect() only in edit status, and hidden otherwise.
     */
    private void convertSelectChild(BaseRVHolder helper, InquiryFormBean.SheetVOListBean child) {
        if (isEditStatus()) {
            helper.setVisible(R.id.iv_check, true);
            helper.setSelected(R.id.iv_check, child.isSelect());
        } else {
            helper.setVisible(R.id.iv_check, false);
        }
    }

    @Override
    public void convertChild(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, boolean isLastChild) {
        super.convertChild(helper, item, groupPosition, childPosition, isLastChild);
        // Tapping the drag handle does nothing except show the drag hint as a toast at the top.
        helper.setOnClickListener(R.id.iv_drag, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.l(mContext.getString(R.string.drag_hint), R.drawable.shape_toast_bg, Gravity.TOP);
            }
        });
        ConstraintLayout clView = helper.getView(R.id.cl_container);
        // The whole row container is registered for child clicks, with both the group position and
        // the child position.
        reigsterChildItemClickListener(clView, helper, item, groupPosition, childPosition);
        InquiryFormBean.SheetVOListBean child = (InquiryFormBean.SheetVOListBean) item;
        helper.addOnClickListener(R.id.tv_operate);
        helper.setText(R.id.tv_name, child.getSheetName());
        convertSelectChild(helper, child);
        // The creation time is parsed with the full date-time pattern and shown with only its date
        // part.
        helper.setText(R.id.tv_date, DateUtil.convertDate(child.getCreateTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
        // The status is compared as text, so the cases match whatever type getInquirySheetStatus
        // returns. Status 0 and status 3 show a grey Copy button, status 1 hides the button, and
        // status 2 shows the formatted price and a View quotations button.
        switch (String.valueOf(child.getInquirySheetStatus())) {
            case "0":
                //无报价
                helper.setText(R.id.tv_status, mContext.getString(R.string.no_inquiry));
                helper.setText(R.id.tv_operate, mContext.getString(R.string.copy));
                helper.setTextColor(R.id.tv_operate, mContext.getResources().getColor(R.color.color333333));
                helper.setBackgroundRes(R.id.tv_operate, R.drawable.shape_stroke1dp_graybfbfbf_white);
                helper.setVisible(R.id.tv_operate, true);
                break;
            case "1":
                //已生成报价
                helper.setText(R.id.tv_status, mContext.getString(R.string.quotation));
                helper.setVisible(R.id.tv_operate, false);
                break;
            case "2":
                //已审批
                String authCode = getGroupData(groupPosition).getAuthId();
                helper.setText(R.id.tv_status, PriceUtil.convertFormatByPermission2(child.getPrice(),authCode, mContext.getString(R.string.quoted_price)));
                helper.setText(R.id.tv_operate, mContext.getString(R.string.check_quotations));
                helper.setTextColor(R.id.tv_operate, mContext.getResources().getColor(R.color.color5F58FC));
                helper.setBackgroundRes(R.id.tv_operate, R.drawable.bg_check_quotation_view1);
                helper.setVisible(R.id.tv_operate, true);
                break;
            case "3":
                //已撤销
                helper.setText(R.id.tv_status, mContext.getString(R.string.cancel_inquiry));
                helper.setText(R.id.tv_operate, mContext.getString(R.string.copy));
                helper.setTextColor(R.id.tv_operate, mContext.getResources().getColor(R.color.color333333));
                helper.setBackgroundRes(R.id.tv_operate, R.drawable.shape_stroke1dp_graybfbfbf_white);
                helper.setVisible(R.id.tv_operate, true);
                break;
        }
        // The product count comes from getNum() through a format string.
        helper.setText(R.id.tv_product_number,mContext.getString(R.string.format_all_product_number,child.getNum()));

        // Under the last child of a group, the line is resized to d_10 and filled with
        // colorF2F2F2, which makes a gap before the next group; other children get the thin
        // divider drawable. The height is set on every bind because recycled rows may have held
        // either form.
        View line = helper.getView(R.id.view_line);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) line.getLayoutParams();
        if (isLastChild){
            params.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            line.setBackgroundColor(mContext.getResources().getColor(R.color.colorF2F2F2));
        }else {
            params.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            line.setBackgroundResource(R.drawable.divider_line_e5e5e5_13dp_padding);
        }
        line.setLayoutParams(params);
    }

    /**
     * Walks every group and child in order and builds one confirm-order entry per selected sheet,
     * summing their prices as a BigDecimal. With nothing selected, the result has a total of 0,
     * the price flag true, and an empty list.
     */
    public ConfirmOrderBean createConfirmOrderBean() {
        List<ConfirmOrderBean.InquiryFormBean> list = new ArrayList<>();
        BigDecimal totalPrice = new BigDecimal(0);
        boolean isShowPrice = true;
        for (InquiryFormBean bean : getGroupList()) {
            for (InquiryFormBean.SheetVOListBean child : bean.getSheetVOList()) {
                if (child.isSelect()){
                    // Each entry carries the sheet's own id plus its group's id and project id;
                    // num is narrowed with intValue().
                    list.add(new ConfirmOrderBean.InquiryFormBean(child.getSheetName(), child.getCreateTime(), child.getPrice(), child.getNum().intValue(),bean.getId(),child.getId(),bean.getProjectId()));
                    totalPrice = totalPrice.add(child.getPrice());
                    // Once any selected sheet's group denies price display, the flag stays false
                    // and PermissionUtil is not asked again. For example, selections from groups
                    // that allow, deny, then allow give false.
                    if (isShowPrice){
                        isShowPrice = PermissionUtil.isShowPrice(bean.getAuthId());
                    }
                }
            }
        }
        return new ConfirmOrderBean(totalPrice, isShowPrice, list);
    }

    /**
     * Uses only the given list, not adapter state. For example, sheets with ids 5 and 9 give
     * "5,9", and an empty list gives "".
     */
    public String getSelectedIds(List<SelectedInquiryFormBean> selectedInquiryFormList) {
        StringBuilder builder = new StringBuilder();
        for (SelectedInquiryFormBean bean : selectedInquiryFormList) {
            builder.append(bean.inquiryFormId).append(",");
        }
        if (builder.length() != 0){
            //删除最后一个分隔符
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * 收集所有组中已勾选的询价单
     */
    public List<SelectedInquiryFormBean> getSelectedInquiryFormList() {
        // Entries follow group order, then child order; each holds the group id, the sheet id and
        // the sheet name.
        List<SelectedInquiryFormBean> selectList = new ArrayList<>();
        for (InquiryFormBean bean : getGroupList()) {
            for (InquiryFormBean.SheetVOListBean child : bean.getSheetVOList()) {
                if (child.isSelect()){
                    selectList.add(new SelectedInquiryFormBean(bean.getId(), child.getId(), child.getSheetName()));
                }
            }
        }
        return selectList;
    }

}

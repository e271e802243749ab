/*
 * Adapts a two-level list, inquiry-form groups with their forms as children, for an expandable and
 * draggable RecyclerView, and starts in edit and child-select mode. Group rows show the group name
 * and its expand state. Child rows show a form's name, date, item count and a status-dependent
 * price and action button, and a footer row in the child layout offers to add a form. Drag rules
 * stop groups, the last child and some drop targets from moving. Selection is held in each form
 * bean's select flag, which the helper methods at the end collect into id strings and lists.
 */
package com.telbetix.yichen.ui.inquiry.inquiry.inquiry;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.DragInquiryFormAdapter;
import com.telbetix.yichen.bean.inquiry.InquiryFormBean;
import com.telbetix.yichen.bean.mine.SelectedInquiryFormBean;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class InquiryAdapter extends DragInquiryFormAdapter {

    /**
     * No data is passed in at construction; the first layout is used for group rows and the second
     * for child rows. Edit mode and child-select mode are switched on before any data arrives.
     */
    public InquiryAdapter() {
        super(null, R.layout.item_inquiry_group, R.layout.item_inquiry_child);
        setEditMode(true);
        setChildSelectMode(true);
    }

    /**
     * Scans the flat data list, groups and forms alike, and returns the index of the first entry
     * whose id equals id, or -1 if none matches. Group ids and form ids share this single lookup,
     * so if a group and a form had the same id, the earlier row wins. A null id never matches,
     * because equals(null) is false.
     */
    public int getPositionById(Long id) {

        List<MultiItemEntity> list = getData();
        for (MultiItemEntity multiItemEntity : list) {
            if (multiItemEntity instanceof InquiryFormBean) {
                InquiryFormBean inquiryFormBean = (InquiryFormBean) multiItemEntity;
                final Long inquiryFormBeanId = inquiryFormBean.getId();
                if (inquiryFormBeanId != null && inquiryFormBeanId.equals(id)) {
                    final int i = list.indexOf(multiItemEntity);
                    return i;
                }
                continue;
            }
            if (multiItemEntity instanceof InquiryFormBean.SheetVOListBean) {
                InquiryFormBean.SheetVOListBean sheetVOListBean = (InquiryFormBean.SheetVOListBean) multiItemEntity;
                final Long sheetVOListBeanId = sheetVOListBean.getId();
                if (sheetVOListBeanId != null && sheetVOListBeanId.equals(id)) {
                    final int i = list.indexOf(multiItemEntity);
                    return i;
                }
                continue;
            }
        }
        return -1;
    }

    //是否分组可拖动（0: 分组，1: 子项）
    @Override
    protected boolean isDragUnEnable(RecyclerView.ViewHolder viewHolder) {
        // Returns true to block a drag. Every group row (type 0) is blocked, and a child row (type
        // 1) is blocked only when isLastChild holds for it within its parent group. Rows of any
        // other view type can be dragged.
        return viewHolder.getItemViewType() == 0 ||
                (viewHolder.getItemViewType() == 1 && isLastChild(getParentPositionInAll(viewHolder.getLayoutPosition()), getChildData(viewHolder.getLayoutPosition())));
    }

    //是否分组可移动
    @Override
    protected boolean isDragMoveUnEnable(RecyclerView.ViewHolder srcPosition, RecyclerView.ViewHolder targetPosition) {
        // Returns true to refuse the drop. Position 0 is never accepted as a target, whatever the
        // source row is.
        if (targetPosition.getLayoutPosition() == 0) {
            return true;
        }
        //先判断目标是否为子孩子
        if (targetPosition.getItemViewType() == 1) {
            // A child target is refused only when it is its group's last child and the source sits
            // at or above it. A row dragged downward therefore cannot pass the last child, but a
            // row dragged upward onto it is allowed.
            return isLastChild(getParentPositionInAll(targetPosition.getLayoutPosition()), getChildData(targetPosition.getLayoutPosition())) && srcPosition.getLayoutPosition() <= targetPosition.getLayoutPosition();
        } else if (targetPosition.getItemViewType() == 0) {//目标是父类，就不应该移动到展开的父类前一个item
            // For an expanded group target, a source at or above it may move there. A source below
            // it may move only if the row just before the target is an expanded group; a collapsed
            // group or a non-expandable row there falls through to return true and refuses. For
            // example, with the source at 5, the target group at 3 and a form at 2, the drop is
            // refused. A collapsed group target is always refused.
            if (((InquiryFormBean) getData().get(targetPosition.getLayoutPosition())).isExpanded()) {//父类展开,不准动到它的前一个item
                if (srcPosition.getLayoutPosition() <= targetPosition.getLayoutPosition()) {
                    return false;
                } else {
                    MultiItemEntity item = getData().get(targetPosition.getLayoutPosition() - 1);
                    if (item instanceof IExpandable) {
                        return !(((IExpandable) item).isExpanded());
                    }
                }
            }
            return true;
        }
        // View types other than 0 and 1 never block the move.
        return false;
    }

    /**
     * 分组
     */
    @Override
    public void convertGroup(BaseRVHolder holder, InquiryFormBean inquiryFormBean, boolean isExpanded, int groupPosition) {
        super.convertGroup(holder, inquiryFormBean, isExpanded, groupPosition);

        // 设置点击事件
        reigsterGroupItemClickListener(holder.getView(R.id.tv_group), holder, inquiryFormBean, groupPosition);

        // 添加子项视图点击事件
        holder.addOnClickListener(R.id.iv_team);
        holder.addOnClickListener(R.id.tv_delete); // 删除

        final DrawableTextView tvGroup = holder.getView(R.id.tv_group);
        // Both branches set the background, the arrow and the divider because holders are reused
        // between expanded and collapsed groups. An expanded group gets a bottom-line background
        // and hides view_line1, and a collapsed group is plain white and shows it.
        if (isExpanded) {
            tvGroup.setBackgroundResource(R.drawable.bg_gray_e5e5e5_bottom_line);
            tvGroup.setDrawableLeft(R.drawable.icon_expand_group);

            holder.setVisible(R.id.view_line1, false);
        } else {
            tvGroup.setBackgroundColor(Color.WHITE);
            tvGroup.setDrawableLeft(R.drawable.icon_close_group);

            holder.setVisible(R.id.view_line1, true);
        }

        tvGroup.setText(inquiryFormBean.getListName());
    }

    /**
     * 局部刷新
     */
    @Override
    public void convertPayloadsChild(BaseRVHolder helper, MultiItemEntity multiItemEntity, int groupPosition, int childPosition, boolean isFooter) {
        // A payload update redraws only the checkbox and leaves the rest of the already bound row
        // as it is.
        convertSelectChild(helper, (InquiryFormBean.SheetVOListBean) multiItemEntity);
    }

    private void convertSelectChild(BaseRVHolder holder, InquiryFormBean.SheetVOListBean sheetVOListBean) {
        // Used by both the full bind and the payload bind, so both draw the checkbox the same way;
        // it mirrors the bean's select flag only in edit status.
        if (isEditStatus()) {
            holder.setVisible(R.id.iv_check, true);
            holder.setSelected(R.id.iv_check, sheetVOListBean.isSelect());
        } else {
            holder.setVisible(R.id.iv_check, false);
        }
    }

    /**
     * 子孩子
     */
    @Override
    public void convertChild(BaseRVHolder holder, MultiItemEntity multiItemEntity, int groupPosition, int childPosition, boolean isFooter) {
        super.convertChild(holder, multiItemEntity, groupPosition, childPosition, isFooter);

        // A plain tap on the drag handle does nothing except show a hint toast at the top of the
        // screen.
        holder.setOnClickListener(R.id.iv_drag, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.l(mContext.getString(R.string.drag_hint), R.drawable.shape_toast_bg, Gravity.TOP);
            }
        });

        // The footer row reuses the child layout: the form content is hidden and the add button
        // and divider are shown. The other branch reverses each of these settings, which recycled
        // holders need.
        if (isFooter) { // 添加询价单视图
            holder.setVisible(R.id.cl_container, false);
            holder.setVisible(R.id.tv_add_inquiry_form, true);
            holder.setVisible(R.id.view_line, true);

            // 设置子项视图点击事件
            holder.addOnClickListener(R.id.tv_add_inquiry_form);

        } else {

            // 设置点击事件
            reigsterChildItemClickListener(holder.getView(R.id.cl_container), holder, multiItemEntity, groupPosition, childPosition);

            InquiryFormBean.SheetVOListBean sheetVOListBean = (InquiryFormBean.SheetVOListBean) multiItemEntity;

            // 添加子项视图点击事件
            holder.addOnClickListener(R.id.tv_operate); // 操作

            holder.setText(R.id.tv_name, sheetVOListBean.getSheetName());
            convertSelectChild(holder, sheetVOListBean);

            // The create time is parsed as date plus time and shown with only the date part.
            holder.setText(R.id.tv_date, DateUtil.convertDate(
                    sheetVOListBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));

            final String inquirySheetStatus = sheetVOListBean.getInquirySheetStatus();
            int status = -1;
            // Server status codes are remapped to display cases: "0" becomes 2, "1" becomes 0, "2"
            // becomes 3, "3" becomes 1, and "4" and "5" keep their numbers. Any other code stays
            // -1 and reaches the unknown label. For example, "2" becomes case 3, which shows the
            // formatted price and the get-quotations button.
            switch (inquirySheetStatus) { // 将询价单状态映射为显示状态
                case "0":
                    status = 2;
                    break;
                case "1":
                    status = 0;
                    break;
                case "2":
                    status = 3;
                    break;
                case "3":
                    status = 1;
                    break;
                case "4":
                    status = 4;
                    break;
                case "5":
                    status = 5;
                    break;
            }
            // Every case sets the visibility of both tv_price and tv_operate, so nothing carries
            // over from the row this holder showed before. Cases 3, 4 and 5 show the price, and 0,
            // 1, 2 and the default hide it. Cases 1, 2 and 5 show the blue inquiry button, 3 and 4
            // show the orange get-quotations button, and 0 and the default hide the button.
            switch (status) {

                case 0:
                    holder.setText(R.id.tv_status, mContext.getString(R.string.quotation));

                    holder.setVisible(R.id.tv_price, false);
                    holder.setVisible(R.id.tv_operate, false);
                    break;

                case 1:
                    holder.setText(R.id.tv_status, mContext.getString(R.string.cancel_inquiry));

                    holder.setVisible(R.id.tv_price, false);

                    holder.setText(R.id.tv_operate, mContext.getString(R.string.inquiry));
                    holder.setTextColor(R.id.tv_operate, mContext.getResources().getColor(R.color.color5F58FC));
                    holder.setVisible(R.id.tv_operate, true);
                    holder.setBackgroundRes(R.id.tv_operate, R.drawable.shape_stroke1dp_bluelight_white);
                    break;

                case 2:
                    holder.setText(R.id.tv_status, mContext.getString(R.string.no_inquiry));

                    holder.setVisible(R.id.tv_price, false);

                    holder.setText(R.id.tv_operate, mContext.getString(R.string.inquiry));
                    holder.setTextColor(R.id.tv_operate, mContext.getResources().getColor(R.color.color5F58FC));
                    holder.setVisible(R.id.tv_operate, true);
                    holder.setBackgroundRes(R.id.tv_operate, R.drawable.shape_stroke1dp_bluelight_white);
                    break;

                case 3:
                    holder.setText(R.id.tv_status, mContext.getString(R.string.quoted_price));
                    // PriceUtil formats the price against the owning group's authId, looked up by
                    // groupPosition, not against any value on the form itself.
                    holder.setText(R.id.tv_price, PriceUtil.convertFormatByPermission(sheetVOListBean.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
                    holder.setVisible(R.id.tv_price, true);

                    holder.setVisible(R.id.tv_operate, true);
                    holder.setBackgroundRes(R.id.tv_operate, R.drawable.bg_check_quotation_view2);
                    holder.setTextColor(R.id.tv_operate, mContext.getResources().getColor(R.color.colorFB7E00));
                    holder.setText(R.id.tv_operate, mContext.getString(R.string.get_quotations));
                    break;

                case 4:
                    holder.setText(R.id.tv_status, mContext.getString(R.string.confirmed));
                    holder.setText(R.id.tv_price, PriceUtil.convertFormatByPermission(sheetVOListBean.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
                    holder.setVisible(R.id.tv_price, true);

                    holder.setVisible(R.id.tv_operate, true);
                    holder.setBackgroundRes(R.id.tv_operate, R.drawable.bg_check_quotation_view2);
                    holder.setTextColor(R.id.tv_operate, mContext.getResources().getColor(R.color.colorFB7E00));
                    holder.setText(R.id.tv_operate, mContext.getString(R.string.get_quotations));
                    break;

                case 5:
                    holder.setText(R.id.tv_status, mContext.getString(R.string.be_overdue));
                    holder.setText(R.id.tv_price, PriceUtil.convertFormatByPermission(sheetVOListBean.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
                    holder.setVisible(R.id.tv_price, true);

                    holder.setVisible(R.id.tv_operate, true);
                    holder.setText(R.id.tv_operate, mContext.getString(R.string.inquiry));
                    holder.setTextColor(R.id.tv_operate, mContext.getResources().getColor(R.color.color5F58FC));
                    holder.setBackgroundRes(R.id.tv_operate, R.drawable.shape_stroke1dp_bluelight_white);
                    break;

                default:
                    holder.setText(R.id.tv_status, mContext.getString(R.string.unknown));

                    holder.setVisible(R.id.tv_price, false);
                    holder.setVisible(R.id.tv_operate, false);
                    break;
            }

            // The item count is filled into a format string resource with the form's num value.
            holder.setText(R.id.tv_product_number, mContext.getString(R.string.format_all_product_number, sheetVOListBean.getNum()));

            holder.setVisible(R.id.cl_container, true);
            // The row for which isLastSecondChild holds gets a plain white background, and every
            // other form row gets the bottom-line divider background.
            if (isLastSecondChild(groupPosition, sheetVOListBean)) {
                holder.setBackgroundColor(R.id.cl_container, Color.WHITE);
            } else {
                holder.setBackgroundRes(R.id.cl_container, R.drawable.bg_gray_e5e5e5_bottom_line_13dp_padding);
            }

            holder.setVisible(R.id.tv_add_inquiry_form, false);
            holder.setVisible(R.id.view_line, false);
        }
    }

    // 已选询价单的id，以逗号分隔
    public String getSelectedIds() {
        // Walks every group's forms in order, appends each selected id followed by a comma, then
        // removes the final comma. With forms 3 and 7 selected the builder holds "3,7," and the
        // result is "3,7"; with none selected the result is an empty string.
        StringBuilder selectedIds = new StringBuilder();
        for (InquiryFormBean inquiryFormBean : getGroupList()) { // 组
            for (InquiryFormBean.SheetVOListBean sheetVOListBean : inquiryFormBean.getSheetVOList()) {
                if (sheetVOListBean.isSelect()) {
                    selectedIds.append(sheetVOListBean.getId()).append(",");
                }
            }
        }
        if (selectedIds.length() != 0) {
            selectedIds.deleteCharAt(selectedIds.length() - 1);
        }
        return selectedIds.toString();
    }

    // 给定询价单的id，以逗号分隔
    public String getSelectedIds(List<SelectedInquiryFormBean> allSelectedList) {
        // Joins the inquiryFormId of each given bean in list order; an empty list gives an empty
        // string, and duplicate ids are kept.
        StringBuilder selectedIds = new StringBuilder();
        for (SelectedInquiryFormBean bean : allSelectedList) {
            selectedIds.append(bean.inquiryFormId).append(",");
        }
        if (selectedIds.length() != 0) {
            selectedIds.deleteCharAt(selectedIds.length() - 1);
        }
        return selectedIds.toString();
    }

    /**
     * Builds one bean per selected form holding its group id, form id and sheet name, in group
     * order and then form order; each call returns a new list.
     */
    public List<SelectedInquiryFormBean> getSelectedInquiryFormList() {
        List<SelectedInquiryFormBean> list = new ArrayList<>();
        for (InquiryFormBean inquiryFormBean : getGroupList()) { // 组
            for (InquiryFormBean.SheetVOListBean bean : inquiryFormBean.getSheetVOList()) {
                if (bean.isSelect()) {
                    list.add(new SelectedInquiryFormBean(inquiryFormBean.getId(), bean.getId(), bean.getSheetName()));
                }
            }
        }
        return list;
    }
}

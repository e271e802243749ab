/*
 * Renders search results as expandable rows on top of DragInquiryFormAdapter, using
 * item_order_inquiry_group3 for groups and item_search_inquiry_child for forms, with no initial
 * data. Each bind first lets the base class bind, then registers the row's click target and fills
 * in the search-specific texts, icons and dividers. Group rows expose iv_team as a child click,
 * which SearchInquiryActivity turns into a details dialog. Form rows show name, date, status,
 * price and item count, and a plain tap on their drag handle shows a hint.
 */
package com.telbetix.yichen.ui.inquiry.inquiry.searchinquiry;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.DragInquiryFormAdapter;
import com.telbetix.yichen.bean.inquiry.InquiryFormBean;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ToastUtil;

public class SearchInquiryAdapter extends DragInquiryFormAdapter {

    public SearchInquiryAdapter() {
        super(null, R.layout.item_order_inquiry_group3, R.layout.item_search_inquiry_child);
    }

    @Override
    public void convertGroup(BaseRVHolder helper, InquiryFormBean item, boolean isExpanded, int groupPosition) {
        super.convertGroup(helper, item, isExpanded, groupPosition);
        // Registers tv_group as the group's click target through the base class helper. iv_team is
        // added as a child click so that onItemChildClick in the activity receives it.
        reigsterGroupItemClickListener(helper.getView(R.id.tv_group), helper, item, groupPosition);

        helper.addOnClickListener(R.id.iv_team);

        DrawableTextView tvName = (DrawableTextView) helper.getView(R.id.tv_group);
        View viewLine = helper.getView(R.id.view_line);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewLine.getLayoutParams();

        // Expanded groups get a divider_line-high line in E5E5E5 and the expand icon. Collapsed
        // groups get a d_10-high band in F2F2F2 and the close icon, which separates them from the
        // next group.
        if (isExpanded) {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorE5E5E5));
            tvName.setDrawableLeft(R.drawable.icon_expand_group);
        } else {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorF2F2F2));
            tvName.setDrawableLeft(R.drawable.icon_close_group);
        }
        tvName.setText(item.getListName());
    }

    @Override
    public void convertChild(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, boolean isLastChild) {
        super.convertChild(helper, item, groupPosition, childPosition, isLastChild);

        // A tap on the drag handle does not start a drag; it only shows the long drag_hint toast
        // at the top, using shape_toast_bg.
        helper.setOnClickListener(R.id.iv_drag, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.l(SearchInquiryAdapter.this.mContext.getString(R.string.drag_hint), R.drawable.shape_toast_bg, Gravity.TOP);
            }
        });

        reigsterChildItemClickListener(helper.getView(R.id.rl_container), helper, item, groupPosition, childPosition);
        // The cast relies on every child item being a SheetVOListBean.
        InquiryFormBean.SheetVOListBean childBean = (InquiryFormBean.SheetVOListBean) item;
        RelativeLayout containerLayout = (RelativeLayout) helper.getView(R.id.rl_container);

        helper.setText(R.id.tv_name, childBean.getSheetName());
        // Keeps only the day part: the input must match yyyy-MM-dd HH:mm:ss and is rewritten as
        // yyyy-MM-dd.
        helper.setText(R.id.tv_date, DateUtil.convertDate(childBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        // Statuses 2, 4 and 5 show the price, formatted by PriceUtil against the owning group's
        // auth id with quoted_price passed as the extra text. Statuses 0, 1 and 3, and any other
        // value, hide it; other values are labelled unknown.
        switch (childBean.getInquirySheetStatus()) {
            case "1":
                helper.setText(R.id.tv_status, mContext.getString(R.string.quotation));  // 报价中
                helper.setVisible(R.id.tv_price, false);
                break;
            case "3":
                helper.setText(R.id.tv_status, mContext.getString(R.string.cancel_inquiry));  // 取消询价
                helper.setVisible(R.id.tv_price, false);
                break;
            case "0":
                helper.setText(R.id.tv_status, mContext.getString(R.string.no_inquiry));  // 未询价
                helper.setVisible(R.id.tv_price, false);
                break;
            case "2":
                helper.setText(R.id.tv_status, mContext.getString(R.string.quoted_price));  // 已报价
                helper.setVisible(R.id.tv_price, true);
                helper.setText(R.id.tv_price, PriceUtil.convertFormatByPermission(childBean.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
                break;
            case "4":
                helper.setText(R.id.tv_status, mContext.getString(R.string.confirmed));  // 已确认
                helper.setVisible(R.id.tv_price, true);
                helper.setText(R.id.tv_price, PriceUtil.convertFormatByPermission(childBean.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
                break;
            case "5":
                helper.setText(R.id.tv_status, mContext.getString(R.string.be_overdue));  // 已失效
                helper.setVisible(R.id.tv_price, true);
                helper.setText(R.id.tv_price, PriceUtil.convertFormatByPermission(childBean.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quoted_price)));
                break;
            default:
                helper.setText(R.id.tv_status, mContext.getString(R.string.unknown));  // 未知
                helper.setVisible(R.id.tv_price, false);
                break;
        }
        helper.setText(R.id.tv_product_number, mContext.getString(R.string.format_all_product_number, childBean.getNum()));

        // The last form of a group shows view_line on a white background, which closes off the
        // group. Earlier forms hide the line and use the bg_gray_e5e5e5_bottom_line_13dp_padding
        // background instead.
        if (isLastChild) {
            helper.setVisible(R.id.view_line, true);
            containerLayout.setBackgroundColor(Color.WHITE);
        } else {
            helper.setVisible(R.id.view_line, false);
            containerLayout.setBackgroundResource(R.drawable.bg_gray_e5e5e5_bottom_line_13dp_padding);
        }
    }



}

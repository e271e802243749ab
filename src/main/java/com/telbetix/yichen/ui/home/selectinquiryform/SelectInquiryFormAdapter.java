/*
 * Adapts inquiry-form groups and their sheets for an expandable list: groups show their name in an
 * expanded or collapsed style, and children show the sheet name with a check mark on the sheet
 * already selected. Taps on a group's team icon are forwarded as item-child clicks to the
 * activity.
 */
package com.telbetix.yichen.ui.home.selectinquiryform;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.expandable.ExpandableQuickAdapter;
import com.telbetix.yichen.bean.inquiry.InquiryAbleInquiryFormBean;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class SelectInquiryFormAdapter extends ExpandableQuickAdapter<InquiryAbleInquiryFormBean, BaseRVHolder> {

    private Long mSelectInquiryFormId;     /*已经选中的询价单ID*/

    /**
     * Starts with no data, using one layout for groups and one for child sheets; the list is
     * filled later through replaceData.
     */
    public SelectInquiryFormAdapter(Long selectInquiryFormId) {
        super(null, R.layout.item_order_inquiry_group1, R.layout.item_inquiry_form_child_check);
        mSelectInquiryFormId = selectInquiryFormId;
    }

    @Override
    public void convertGroup(BaseRVHolder helper, InquiryAbleInquiryFormBean item, boolean selected, int position) {
        super.convertGroup(helper, item, selected, position);
        DrawableTextView tvText = (DrawableTextView) helper.getView(R.id.tv_group);
        // 注册点击事件
        reigsterGroupItemClickListener(tvText, helper, item, position);


        // Registers the team icon so its taps reach the activity's OnItemChildClickListener.
        helper.addOnClickListener(R.id.iv_team);

        // Expanded groups hide the separator line and use a bottom-bordered background, collapsed
        // ones show it on white; both branches set every property because holders are recycled.
        if (selected) {
            helper.setVisible(R.id.view_line, false);
            tvText.setBackgroundResource(R.drawable.bg_colordddddd_bottom_line);
            tvText.setDrawableLeft(R.drawable.icon_expand_group);
        } else {
            helper.setVisible(R.id.view_line, true);
            tvText.setBackgroundColor(Color.WHITE);
            tvText.setDrawableLeft(R.drawable.icon_close_group);
        }

        tvText.setText(item.getListName());
    }

    @Override
    public void convertChild(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, boolean isLastChild) {
        InquiryAbleInquiryFormBean.JoinInquirySheetVOListBean child = (InquiryAbleInquiryFormBean.JoinInquirySheetVOListBean) item;
        DrawableTextView tvText = (DrawableTextView) helper.getView(R.id.tv_child);
        tvText.setText(child.getSheetName());

        // Only the sheet whose id equals the selected id gets the check mark; others get a
        // transparent drawable so a recycled row drops an old mark.
        if (mSelectInquiryFormId != null && mSelectInquiryFormId.equals(child.getId()))
            tvText.setDrawableRight(R.drawable.icon_selection);
        else
            tvText.setDrawableRight(R.drawable.trans_drawable);


        View mView = helper.getView(R.id.view_line);
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) mView.getLayoutParams();

        // The last child of a group gets a taller gray spacer that separates it from the next
        // group, others a thin padded divider; the params are set back afterwards so the new
        // height takes effect.
        if (isLastChild) {
            mLayoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            mView.setBackgroundColor(mContext.getResources().getColor(R.color.colorF5F5F5));
        } else {
            mLayoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            mView.setBackgroundResource(R.drawable.divider_line_dddddd_13dp_padding);
        }

        mView.setLayoutParams(mLayoutParams);
    }

}

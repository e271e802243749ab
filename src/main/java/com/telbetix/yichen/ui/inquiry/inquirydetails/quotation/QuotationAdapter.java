/*
 * Renders the inquiry form read-only for the quotation state. Each row level is first drawn by the
 * shared adapter; this class then hides the editing and selection controls and, on product rows,
 * shows the quoted price and the quantity as text.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.quotation;

import android.support.v4.app.Fragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductBean;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsAdapter;
import com.telbetix.yichen.utils.PriceUtil;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.ArrayList;

public class QuotationAdapter extends CommonInquiryDetailsAdapter {

    public QuotationAdapter(Fragment fragment, ArrayList<InquiryFormDetailsBean> mList) {
        super(fragment, mList);
    }

    @Override
    public void convertGroup(BaseRVHolder helper, InquiryFormDetailsBean item, boolean isExpanded, int groupPosition) {
        // super runs first, so the hide calls below override whatever visibility the shared
        // adapter set.
        super.convertGroup(helper, item, isExpanded, groupPosition);
        helper.setVisible(R.id.tv_operate, false);
        helper.setVisible(R.id.tv_group_price, false);
    }

    @Override
    public void convertChild(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, boolean isExpanded) {
        super.convertChild(helper, item, groupPosition, childPosition, isExpanded);
        // Hides the checkbox, time and rule-change link that the shared child row can show.
        helper.setVisible(R.id.iv_select_child, false);
        helper.setVisible(R.id.tv_time, false);
        helper.setVisible(R.id.tv_alter_rules, false);
    }

    @Override
    public void convertGrandson(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, int grandsonPosition, boolean isExpanded) {
        super.convertGrandson(helper, item, groupPosition, childPosition, grandsonPosition, isExpanded);
        InquiryFormDetailsProductBean bean = ((InquiryFormDetailsProductBean) item);
        helper.setVisible(R.id.iv_select_grandson, false);
        helper.setVisible(R.id.tv_price, true);
        // The price text comes from PriceUtil using the authId of the group this row sits under,
        // looked up by groupPosition, plus the quotation label.
        helper.setText(R.id.tv_price, PriceUtil.convertFormatByPermission6(bean.getPrice(), getGroupData(groupPosition).getAuthId(), mContext.getString(R.string.quotation)));
        helper.setVisible(R.id.tv_product_count, true);
        // Quantity appears only as formatted text; the number stepper and edit link that could
        // change it are hidden below.
        helper.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_count1, bean.getNum()));
        helper.setVisible(R.id.tv_price1, false);
        helper.setVisible(R.id.operate_number_view, false);
        helper.setVisible(R.id.tv_edit, false);
    }
}

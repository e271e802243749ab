/*
 * Adapts the shared inquiry details list for an expired inquiry form. It reuses the base rendering
 * of groups, children and grandsons, then hides each control that could change the form. Each
 * convert method calls super first and only changes visibility and text afterwards, so the base
 * binding of all other views stays in place.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.beoverdue;

import android.support.v4.app.Fragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductBean;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsAdapter;
import com.telbetix.yichen.utils.PriceUtil;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.ArrayList;

/**
 * 询价单状态：已失效
 */
public class BeOverdueAdapter extends CommonInquiryDetailsAdapter {

    public BeOverdueAdapter(Fragment fragment, ArrayList<InquiryFormDetailsBean> data) {
        super(fragment, data);
    }

    @Override
    public void convertGroup(BaseRVHolder helper, InquiryFormDetailsBean item, boolean isExpanded, int groupPosition) {
        // super must run first; the lines after it overwrite what the base set for these same
        // views.
        super.convertGroup(helper, item, isExpanded, groupPosition);

        helper.setVisible(R.id.tv_operate, false);
        // The group price is formatted by PriceUtil from the item's price and auth id, with the
        // quoted-price string as the third argument.
        helper.setText(R.id.tv_group_price, PriceUtil.convertFormatByPermission(item.getPrice(), item.getAuthId(), mContext.getString(R.string.quoted_price)));
    }

    @Override
    public void convertChild(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, boolean isExpanded) {
        super.convertChild(helper, item, groupPosition, childPosition, isExpanded);
        // Child rows lose their selection box, time and alter-rules label, which leaves them
        // read-only.
        helper.setVisible(R.id.iv_select_child, false);
        helper.setVisible(R.id.tv_time,false);
        helper.setVisible(R.id.tv_alter_rules, false);
    }

    @Override
    public void convertGrandson(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, int grandsonPosition, boolean isExpanded) {
        super.convertGrandson(helper, item, groupPosition, childPosition, grandsonPosition, isExpanded);
        // The cast assumes each grandson item is an InquiryFormDetailsProductBean; any other type
        // throws ClassCastException.
        InquiryFormDetailsProductBean multipleItem = (InquiryFormDetailsProductBean) item;

        helper.setVisible(R.id.iv_select_grandson, false);
        // The price slot shows the fixed quoted-price label rather than a number, and the count
        // line shows the product's num through format_all_count1.
        helper.setVisible(R.id.tv_price, true);
        helper.setText(R.id.tv_price, mContext.getString(R.string.quoted_price));
        helper.setVisible(R.id.tv_product_count, true);
        helper.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_count1, multipleItem.getNum()));
        // The second price field, the quantity stepper and the edit button are hidden, so
        // quantities cannot be changed.
        helper.setVisible(R.id.tv_price1, false);
        helper.setVisible(R.id.operate_number_view, false);
        helper.setVisible(R.id.tv_edit, false);
    }
}

/*
 * Specializes the shared three-level inquiry details adapter for sheets that have already become
 * orders. Each convert method first lets CommonInquiryDetailsAdapter bind the row. It then hides
 * the selection, editing and operation controls and rewrites the price and count text. Because the
 * overrides run after super, their visibility and text settings win over whatever the base class
 * set.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.alreadyplaceorder;

import android.support.v4.app.Fragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductBean;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsAdapter;
import com.telbetix.yichen.utils.PriceUtil;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.ArrayList;

public class AlreadyPlaceOrderAdapter extends CommonInquiryDetailsAdapter {

    public AlreadyPlaceOrderAdapter(Fragment fragment, ArrayList<InquiryFormDetailsBean> data) {
        super(fragment, data);
    }

    @Override
    public void convertGroup(BaseRVHolder helper, InquiryFormDetailsBean grandpa, boolean isExpanded, int groupPosition) {
        // super must run first, or the base binding would overwrite the hidden operate view and
        // the group price set below.
        super.convertGroup(helper, grandpa, isExpanded, groupPosition);
        helper.setVisible(R.id.tv_operate, false);
        // The group's price, its auth id and the quoted-price string all go to PriceUtil, so what
        // the row shows depends on that permission rule.
        helper.setText(R.id.tv_group_price, PriceUtil.convertFormatByPermission(grandpa.getPrice(), grandpa.getAuthId(), mContext.getString(R.string.quoted_price)));
    }

    @Override
    public void convertChild(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, boolean isExpanded) {
        // Hides the child's select icon, time and rules link, because a placed order can no longer
        // be chosen or changed.
        super.convertChild(helper, item, groupPosition, childPosition, isExpanded);
        helper.setVisible(R.id.iv_select_child, false);
        helper.setVisible(R.id.tv_time, false);
        helper.setVisible(R.id.tv_alter_rules, false);
    }

    @Override
    public void convertGrandson(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, int grandsonPosition, boolean isExpanded) {
        super.convertGrandson(helper, item, groupPosition, childPosition, grandsonPosition, isExpanded);
        // Assumes every grandson item is an InquiryFormDetailsProductBean; any other item type
        // would throw ClassCastException.
        InquiryFormDetailsProductBean productBean = (InquiryFormDetailsProductBean) item;

        helper.setVisible(R.id.iv_select_grandson, false);
        helper.setVisible(R.id.tv_price, true);
        // Shows the fixed quoted-price label instead of a number, while the count text is
        // formatted from the product's num.
        helper.setText(R.id.tv_price, mContext.getString(R.string.quoted_price));
        helper.setVisible(R.id.tv_product_count, true);
        helper.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_count1, productBean.getNum()));
        helper.setVisible(R.id.tv_price1, false);
        helper.setVisible(R.id.operate_number_view, false);
        helper.setVisible(R.id.tv_edit, false);
    }
}

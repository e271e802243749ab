/*
 * Shows each dictionary entry as one line of text, built from its name and label through the
 * format_colon1 string resource.
 */
package com.telbetix.yichen.adapter;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.base.ValuationRuteDescribeBean;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class ValuationRuteDescribeAdapter extends BaseRVAdapter<ValuationRuteDescribeBean> {

    public ValuationRuteDescribeAdapter() {
        super(R.layout.item_valuation_rute_describe);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ValuationRuteDescribeBean o, int position) {
        holder.setText(R.id.tv_describe,mContext.getString(R.string.format_colon1,o.getDictName(),o.getDictLabel()));
    }
}

/*
 * Binds each reason option into an item_check row, showing its name and a check mark only on the
 * row whose id equals the option passed in at construction. The selection never changes after
 * construction, because picking a row finishes the activity instead of updating the adapter.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersalereason;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.OptionBean;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class AfterSaleReasonAdapter extends BaseRVAdapter<OptionBean> {

    private OptionBean mSelected;

    public AfterSaleReasonAdapter(OptionBean selected){
        super(R.layout.item_check);
        mSelected = selected;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, OptionBean info, int position) {
        AppCompatTextView valueTv = (AppCompatTextView) holder.getView(R.id.tv_value);
        valueTv.setText(info.getOptionName());
        AppCompatImageView checkIv = (AppCompatImageView) holder.getView(R.id.iv_check);
        // The ids are compared with equals on info.getId(), so each listed option needs a non-null
        // id. INVISIBLE rather than GONE keeps rows the same size whether checked or not.
        if(mSelected != null && info.getId().equals(mSelected.getId())){
            checkIv.setVisibility(View.VISIBLE);
        }else{
            checkIv.setVisibility(View.INVISIBLE);
        }
    }
}

/*
 * Shows dictionary entries as a single-choice list, placing a check mark on each row whose
 * dictValue equals the entry passed in at construction.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.home.DictSerializableBean;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class DictAdapter extends BaseRVAdapter<DictSerializableBean> {


    /**
     * This is set only by the constructor; when it is null, no row is checked.
     */
    private DictSerializableBean mSelected;

    public DictAdapter(DictSerializableBean selected) {
        super(R.layout.item_check);
        mSelected = selected;
    }

    @Override
    public void onBindVH(BaseRVHolder helper, DictSerializableBean item, int position) {
        AppCompatTextView tv_value = helper.getView(R.id.tv_value);
        tv_value.setText(item.getDictLabel());

        AppCompatImageView iv_check = helper.getView(R.id.iv_check);
        // Rows are matched by dictValue rather than by identity, so a copy with an equal value
        // still shows as checked. INVISIBLE keeps the icon's space so labels stay aligned.
        if (mSelected != null && item.getDictValue().equals(mSelected.getDictValue())) {
            iv_check.setVisibility(View.VISIBLE);
        } else {
            iv_check.setVisibility(View.INVISIBLE);
        }
    }

}

/*
 * Supplies a TagFlowLayout with one TextView per label string. The label list is held by the base
 * TagAdapter, so a caller that changes that list must call notifyDataChanged to redraw.
 */
package com.telbetix.yichen.ui.mine.order.orderevaluation.checkorderevaluation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telbetix.yichen.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 评价标签适配器
 */
public class EvaluationLabelAdapter extends TagAdapter<String> {

    private Context mContext;

    public EvaluationLabelAdapter(Context context, List<String> labelNameList) {
        super(labelNameList);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String label) {
        // Inflating against the parent with attachToRoot false gives the item its layout params,
        // while the flow layout adds the view itself.
        TextView tvLabel = (TextView) LayoutInflater.from(mContext)
                .inflate(R.layout.item_evaluation_label, parent, false);
        tvLabel.setText(label);
        return tvLabel;
    }
}

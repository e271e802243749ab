/*
 * Supplies one inflated text view per evaluation label to a flow layout and turns a set of
 * selected positions into those labels' ids joined by commas. Callers pass the selection the flow
 * layout reports.
 */
package com.telbetix.yichen.ui.mine.order.orderevaluation.orderevaluate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.EvaluationLabelBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 评价标签适配器: the labels to pick from when evaluating.
 */
public class EvaluationLabelAdapter extends TagAdapter<EvaluationLabelBean> {

    private Context mContext;

    public EvaluationLabelAdapter(Context context, List<EvaluationLabelBean> labelList) {
        super(labelList);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, EvaluationLabelBean label) {
        TextView tvLabel = (TextView) LayoutInflater.from(mContext)
                .inflate(R.layout.item_evaluation_label, parent, false);
        tvLabel.setText(label.getLableName());
        return tvLabel;
    }

    /**
     * The ids of the labels at the selected positions, in list order, joined by commas.
     */
    public String getSelectedIds(Set<Integer> positions) {
        StringBuilder ids = new StringBuilder();
        // Copying into a TreeSet sorts the positions, so the output follows list order whatever
        // order the given set iterates in; for example, positions {2, 0} with ids 5 at 0 and 8 at
        // 2 give "5,8".
        for (Integer position : new TreeSet<>(positions)) {
            // A comma goes only between ids, never first; an empty set returns an empty string.
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(getItem(position).getId());
        }
        return ids.toString();
    }
}

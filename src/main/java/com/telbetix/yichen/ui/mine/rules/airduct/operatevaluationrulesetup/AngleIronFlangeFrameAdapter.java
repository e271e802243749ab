/*
 * Edits a list of chained numeric ranges, one row per range, each with a lower bound range1, an
 * upper bound range2, a dictionary choice type1 and a weight choice type2. Text watchers copy
 * edits across rows so that a row's upper bound equals the next row's lower bound, and addData and
 * the delete handler keep that chaining when rows are added or removed. Clicks on tv_model and
 * tv_weight are registered as child clicks, so the host handles choosing those values. isInputAll
 * validates the rows and checks the non-null type2 that getAirDuctAngleIronRuteList relies on when
 * building AirDuctRuteBean results.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup;

import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.home.DictSerializableBean;
import com.telbetix.yichen.bean.mine.AirDuctRuteBean;
import com.telbetix.yichen.bean.mine.RangeBean3;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AngleIronFlangeFrameAdapter extends BaseRVAdapter<RangeBean3> {

    public AngleIronFlangeFrameAdapter() {
        super(R.layout.item_angle_iron_flange_frame_setup);
    }

    @Override
    public void onBindVH(BaseRVHolder helper, RangeBean3 item, int position) {

        AppCompatEditText et_width1 = helper.getView(R.id.et_width1);
        // Recycled views still hold the watcher from their previous binding in their tag. Removing
        // it first stops the setText below from firing that watcher and writing this row's text
        // into another row's bean.
        if (et_width1.getTag() instanceof TextWatcher) {
            et_width1.removeTextChangedListener((TextWatcher) et_width1.getTag());
        }
        // The text is set before the new watcher is attached, so binding alone never triggers
        // propagation to neighbours.
        et_width1.setText(item.range1);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.range1 = s.toString();
                // keep the previous row's upper bound in sync with this row's lower bound
                if (position >= 1) {
                    getItem(position - 1).range2 = item.range1;
                    // Rebinding the neighbour makes its field show the new value. That rebind
                    // detaches the neighbour's watchers before its setText, so the change does not
                    // echo back.
                    notifyItemChanged(position - 1);
                }
            }
        };
        et_width1.addTextChangedListener(textWatcher);
        et_width1.setTag(textWatcher);

        AppCompatEditText et_width2 = helper.getView(R.id.et_width2);
        if (et_width2.getTag() instanceof TextWatcher) {
            et_width2.removeTextChangedListener((TextWatcher) et_width2.getTag());
        }
        et_width2.setText(item.range2);
        TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.range2 = s.toString();
                // keep the next row's lower bound in sync with this row's upper bound
                if (position <= getItemCount() - 2) {
                    // For example, with three rows, setting row 1's upper bound to "50" sets row
                    // 2's range1 to "50". The last row (position 2 > 3 - 2) has no next row to
                    // update.
                    getItem(position + 1).range1 = item.range2;
                    notifyItemChanged(position + 1);
                }
            }
        };
        et_width2.addTextChangedListener(textWatcher2);
        et_width2.setTag(textWatcher2);

        // type1 is read without a null check and so must be set, while a missing type2 is shown as
        // empty text.
        helper.setText(R.id.tv_model, item.type1.getDictLabel());
        helper.addOnClickListener(R.id.tv_model);

        helper.setText(R.id.tv_weight_value, item.type2 == null ? "" : item.type2.getDictLabel());
        helper.addOnClickListener(R.id.tv_weight);



        LinearLayout llDelete = helper.getView(R.id.ll_delete);
        // The first row cannot be deleted, so the list never drops below one row through this
        // button.
        llDelete.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        helper.setOnClickListener(R.id.ll_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is the one captured at bind time. After removal, the row now at that
                // index takes its lower bound from the row before it: rows [0-10], [10-20],
                // [20-30] with the middle deleted become [0-10], [10-30]. The check skips this
                // step when the removed row was the last one.
                remove(position);
                if (position <= getItemCount() - 1) {
                    RangeBean3 nextItem = getItem(position);
                    RangeBean3 frontItem = getItem(position - 1);
                    nextItem.range1 = frontItem.range2;
                }
            }
        });

    }



    /**
     * Returns every row's type1 in row order, duplicates included.
     */
    public ArrayList<DictSerializableBean> getSelectedDictList() {
        List<RangeBean3> data = getData();
        ArrayList<DictSerializableBean> result = new ArrayList<>();
        for (RangeBean3 item : data) {
            result.add(item.type1);
        }
        return result;
    }

    /**
     * A new row takes the last row's upper bound as its lower bound when that bound is non-empty.
     * On an empty list, or when the last upper bound is empty, the row is added unchanged.
     */
    @Override
    public void addData(RangeBean3 data) {
        if (getItemCount() >= 1) {
            RangeBean3 front = getItem(getItemCount() - 1);
            if (!TextUtils.isEmpty(front.range2))
                data.range1 = front.range2;
        }
        super.addData(data);
    }

    /**
     * Checks rows in order and stops at the first problem, showing one toast. It rejects a missing
     * field, a lower bound not below the upper bound (20 and 20 fails), and an upper bound that
     * differs numerically from the next row's lower bound ("010" matches "10"). An empty list
     * passes.
     */
    public boolean isInputAll() {
        List<RangeBean3> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            RangeBean3 item = data.get(i);
            if (TextUtils.isEmpty(item.range1) || TextUtils.isEmpty(item.range2) || TextUtils.isEmpty(item.type1.getDictLabel()) || item.type2 == null || TextUtils.isEmpty(item.type2.getDictLabel())) {
                ToastUtil.s(mContext.getString(R.string.input_angle_iron_hint));
                return false;
            } else if (Integer.parseInt(item.range1) >= Integer.parseInt(item.range2)) {
                ToastUtil.s(mContext.getString(R.string.input_standard_angle_iron_hint));
                return false;
            } else if (i <= size - 2 && Integer.parseInt(item.range2) != Integer.parseInt(data.get(i + 1).range1)) {
                ToastUtil.s(mContext.getString(R.string.input_standard_angle_iron_hint1));
                return false;
            }
        }
        return true;
    }









    /**
     * Builds one AirDuctRuteBean per row from type1's key id and value and the two bounds, and
     * attaches a nested bean built from type2 as the angle flange weight.
     */
    public List<AirDuctRuteBean> getAirDuctAngleIronRuteList() {
        List<RangeBean3> rangeBean3List = getData();
        List<AirDuctRuteBean> airDuctAngleIronRuteList = new ArrayList<>();
        for (RangeBean3 item : rangeBean3List) {

            AirDuctRuteBean airDuctRuteBean1 = new AirDuctRuteBean(item.type1.getKeyId(), item.range1, item.range2, item.type1.getDictValue());

            airDuctRuteBean1.setAngleFlangeWeight(new AirDuctRuteBean(item.type2.getKeyId(), item.type2.getDictValue()));

            airDuctAngleIronRuteList.add(airDuctRuteBean1);

        }
        return airDuctAngleIronRuteList;
    }
}

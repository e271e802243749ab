/*
 * Edits a list of chained numeric ranges, one row per range, each with a lower bound range1, an
 * upper bound range2, a free value range3 and one dictionary choice type. Watchers on the two
 * bounds copy edits so that each row's upper bound equals the next row's lower bound, while range3
 * is only stored on its own row. addData and the delete handler keep the chaining when rows are
 * added or removed, and clicks on tv_number are passed to the host as child clicks. isInputAll
 * validates every field and the chaining, and getAirDuctRuteList turns each row into an
 * AirDuctRuteBean.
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
import com.telbetix.yichen.bean.mine.RangeBean4;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FinishedProductAdapter extends BaseRVAdapter<RangeBean4> {

    public FinishedProductAdapter() {
        super(R.layout.item_valuation_rule_setup1);
    }

    @Override
    public void onBindVH(BaseRVHolder helper, RangeBean4 item, int position) {

        AppCompatEditText et_width1 = helper.getView(R.id.et_width1);
        // The watcher left in the tag by a previous binding is removed first, so the setText below
        // does not write into the bean that view showed before.
        if (et_width1.getTag() instanceof TextWatcher) {
            et_width1.removeTextChangedListener((TextWatcher) et_width1.getTag());
        }
        // The text is set before any watcher is attached, so binding does not overwrite
        // neighbouring rows.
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
                    // Rebinding the previous row refreshes its upper-bound field. Its watchers are
                    // detached before its setText, so no loop back to this row occurs.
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
                    // For example, in a four-row list, row 2 updates row 3's lower bound, but row
                    // 3 itself (3 > 4 - 2) has no next row.
                    getItem(position + 1).range1 = item.range2;
                    notifyItemChanged(position + 1);
                }
            }
        };
        et_width2.addTextChangedListener(textWatcher2);
        et_width2.setTag(textWatcher2);


        AppCompatEditText et_width3 = helper.getView(R.id.et_width3);
        if (et_width3.getTag() instanceof TextWatcher) {
            et_width3.removeTextChangedListener((TextWatcher) et_width3.getTag());
        }
        // range3 does not depend on neighbouring rows, so its watcher only stores the text and
        // notifies nothing.
        et_width3.setText(item.range3);
        TextWatcher textWatcher3 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.range3 = s.toString();

            }
        };
        et_width3.addTextChangedListener(textWatcher3);
        et_width3.setTag(textWatcher3);

        // type is read without a null check and must be set on every row.
        helper.setText(R.id.tv_number_value, item.type.getDictLabel());

        helper.addOnClickListener(R.id.tv_number);


        LinearLayout llDelete = helper.getView(R.id.ll_delete);
        // Row 0 has no delete button, so at least one row remains through this path.
        llDelete.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        helper.setOnClickListener(R.id.ll_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After removing the row at its bind-time index, the row that moves into that
                // index takes the preceding row's upper bound as its lower bound. Rows [0-5],
                // [5-9], [9-15] with the middle deleted become [0-5], [5-15]. Nothing is relinked
                // when the removed row was the last.
                remove(position);
                if (position <= getItemCount() - 1) {
                    RangeBean4 nextItem = getItem(position);
                    RangeBean4 frontItem = getItem(position - 1);
                    nextItem.range1 = frontItem.range2;
                }
            }
        });

    }


    /**
     * Collects each row's type in row order, repeats included.
     */
    public ArrayList<DictSerializableBean> getSelectedDictList() {

        List<RangeBean4> data = getData();
        ArrayList<DictSerializableBean> result = new ArrayList<>();
        for (RangeBean4 item : data) {
            result.add(item.type);
        }
        return result;
    }

    /**
     * A new row starts from the last row's upper bound as its lower bound when that bound is
     * non-empty; otherwise it is added as given.
     */
    @Override
    public void addData(RangeBean4 data) {

        if (getItemCount() >= 1) {
            RangeBean4 front = getItem(getItemCount() - 1);
            if (!TextUtils.isEmpty(front.range2))
                data.range1 = front.range2;
        }
        super.addData(data);
    }

    /**
     * Stops at the first failing row and shows one toast. A row fails if any of the three values
     * or the label is empty, if range1 is not below range2 ("8" and "3" fails), or if range2
     * differs numerically from the next row's range1. An empty list returns true.
     */
    public boolean isInputAll() {
        List<RangeBean4> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            RangeBean4 item = data.get(i);
            if (TextUtils.isEmpty(item.range1) || TextUtils.isEmpty(item.range2) || TextUtils.isEmpty(item.range3) || TextUtils.isEmpty(item.type.getDictLabel())) {
                ToastUtil.s(mContext.getString(R.string.input_reinforced_hint));
                return false;
            } else if (Integer.parseInt(item.range1) >= Integer.parseInt(item.range2)) {
                ToastUtil.s(mContext.getString(R.string.input_standard_reinforced_hint));
                return false;
            } else if (i <= size - 2 && Integer.parseInt(item.range2) != Integer.parseInt(data.get(i + 1).range1)) {
                ToastUtil.s(mContext.getString(R.string.input_standard_reinforced_hint1));
                return false;
            }
        }
        return true;
    }

    /**
     * Builds one AirDuctRuteBean per row, in order, from the type's key id and dict value and the
     * three range strings as entered.
     */
    public List<AirDuctRuteBean> getAirDuctRuteList() {
        List<RangeBean4> rangeBean4List = getData();
        List<AirDuctRuteBean> airDuctRuteList = new ArrayList<>();
        for (RangeBean4 item : rangeBean4List) {

            AirDuctRuteBean airDuctRuteBean2 = new AirDuctRuteBean(item.type.getKeyId(), item.range1, item.range2, item.range3, item.type.getDictValue());

            airDuctRuteList.add(airDuctRuteBean2);
        }
        return airDuctRuteList;
    }
}

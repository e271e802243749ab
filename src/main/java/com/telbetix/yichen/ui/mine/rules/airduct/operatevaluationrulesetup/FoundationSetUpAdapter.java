/*
 * Backs an editable list of consecutive numeric ranges, each row holding a start value, an end
 * value and a chosen dictionary type. An edit to a row's start is copied into the previous row's
 * end, and an edit to its end into the next row's start, so neighbouring rows stay chained.
 * addData seeds each new row the same way, and a deletion relinks the rows around the gap.
 * isInputAll checks that chain before getSelectedDictList or getAirDuctRuteList turn the rows into
 * dictionary and AirDuctRuteBean lists.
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
import com.telbetix.yichen.bean.mine.RangeBean2;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FoundationSetUpAdapter extends BaseRVAdapter<RangeBean2> {

    public FoundationSetUpAdapter() {
        super(R.layout.item_valuation_rule_setup);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, RangeBean2 data, int position) {
        AppCompatEditText et_width1 = holder.getView(R.id.et_width1);
        // A recycled row still carries its previous item's watcher in the tag. Removing it before
        // setText stops that old watcher from writing this row's text into the other item. setText
        // runs before the new watcher is attached, so binding itself never pushes values to
        // neighbours.
        if (et_width1.getTag() instanceof TextWatcher) {
            et_width1.removeTextChangedListener((TextWatcher) et_width1.getTag());
        }
        et_width1.setText(data.range1);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                data.range1 = s.toString();
                // Copies the new start into the previous row's end and rebinds that row. The
                // rebind removes the neighbour's watchers before its setText, so the update does
                // not bounce back. Example: with rows 0–10 and 10–20, typing 12 as row 1's start
                // makes row 0 read 0–12.
                if (position >= 1) {
                    RangeBean2 item = getItem(position - 1);
                    item.range2 = data.range1;
                    notifyItemChanged(position - 1);
                }
            }
        };
        et_width1.addTextChangedListener(textWatcher);
        et_width1.setTag(textWatcher);


        AppCompatEditText et_width2 = holder.getView(R.id.et_width2);
        if (et_width2.getTag() instanceof TextWatcher) {
            et_width2.removeTextChangedListener((TextWatcher) et_width2.getTag());
        }
        et_width2.setText(data.range2);
        TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                data.range2 = s.toString();
                // Only rows with a successor pass their end on; the last row's end has no
                // neighbour to update.
                if (position <= getItemCount() - 2) {
                    RangeBean2 item = getItem(position + 1);
                    item.range1 = data.range2;
                    notifyItemChanged(position + 1);
                }
            }
        };
        et_width2.addTextChangedListener(textWatcher2);
        et_width2.setTag(textWatcher2);

        holder.setText(R.id.tv_thickness, data.type.getDictLabel());

        // Taps on the type label are reported as child clicks, so the registered listener makes
        // the type choice.
        holder.addOnClickListener(R.id.tv_thickness);

        LinearLayout ll_delete = holder.getView(R.id.ll_delete);
        // Hides the delete area on the first row, whose start has no predecessor to relink to.
        ll_delete.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After removal, the row that slides into this index takes the previous row's end
                // as its start, closing the gap. Example: deleting 10–20 from 0–10, 10–20, 20–30
                // leaves 0–10, 10–30. No relinking happens when the removed row was the last one.
                remove(position);
                if (position <= getItemCount() - 1) {
                    RangeBean2 newRange2 = getItem(position);
                    RangeBean2 oldRange2 = getItem(position - 1);
                    newRange2.range1 = oldRange2.range2;
                }
            }
        });
    }

    /**
     * Shows a hint and returns false at the first row that is incomplete, whose start is not below
     * its end, or whose end differs from the next row's start. Values are compared as parsed ints,
     * so "010" matches "10". Example: 0–10, 12–20 fails the chain check at row 0. An empty list
     * returns true.
     */
    public boolean isInputAll() {
        List<RangeBean2> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            RangeBean2 item = data.get(i);
            if (TextUtils.isEmpty(item.range1) || TextUtils.isEmpty(item.range2) || TextUtils.isEmpty(item.type.getDictLabel())) {
                ToastUtil.s(mContext.getString(R.string.input_foundation_setup_hint));
                return false;
            } else if (Integer.parseInt(item.range1) >= Integer.parseInt(item.range2)) {
                ToastUtil.s(mContext.getString(R.string.input_standard_foundation_setup_hint));
                return false;
            } else if (i <= size - 2 && Integer.parseInt(item.range2) != Integer.parseInt(data.get(i + 1).range1)) {
                ToastUtil.s(mContext.getString(R.string.input_standard_foundation_setup_hint1));
                return false;
            }
        }
        return true;
    }

    @Override
    public void addData(RangeBean2 range2) {
        // A new row starts where the last row ends; for example, a last row of 20–30 gives the new
        // row a start of 30. An empty last end leaves the new row's start as it was.
        if (getItemCount() >= 1) {
            RangeBean2 item = getItem(getItemCount() - 1);
            if (!TextUtils.isEmpty(item.range2)) {
                range2.range1 = item.range2;
            }
        }
        super.addData(range2);
    }

    public ArrayList<DictSerializableBean> getSelectedDictList() {
        ArrayList<DictSerializableBean> list = new ArrayList<>();
        List<RangeBean2> data = getData();
        for (RangeBean2 bean2 : data) {
            list.add(bean2.type);
        }
        return list;
    }

    /**
     * Builds one bean per row, in row order, from the type's key id and dictionary value plus the
     * raw range strings. Call isInputAll first if the ranges must be valid.
     */
    public List<AirDuctRuteBean> getAirDuctRuteList() {
        List<AirDuctRuteBean> list = new ArrayList<>();
        List<RangeBean2> data = getData();
        for (RangeBean2 rangeBean2 : data) {
            list.add(new AirDuctRuteBean(rangeBean2.type.getKeyId(), rangeBean2.range1, rangeBean2.range2, rangeBean2.type.getDictValue()));
        }
        return list;
    }
}

/*
 * Backs an editable list of chained numeric ranges in which each row carries two dictionary
 * choices: type1, shown in the model label, and an optional type2, shown in the thickness value
 * label. Start and end edits are mirrored into the neighbouring rows' end and start. New rows
 * start at the previous row's end, and deleting a row relinks the rows around it. isInputAll
 * checks completeness and the chain, and getAirDuctGermanyRuteList then turns each row into an
 * AirDuctRuteBean with type2 nested as its box thickness.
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

/**
 * Function: 风管设置——德国法兰框
 */
public class GermanyFlangeFrameAdapter extends BaseRVAdapter<RangeBean3> {
    public GermanyFlangeFrameAdapter() {
        super(R.layout.item_germany_flange_frame_setup);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, RangeBean3 data, int position) {
        AppCompatEditText et_width1 = holder.getView(R.id.et_width1);
        // Detaches the watcher left by the item this recycled view showed before, so the setText
        // below cannot write into that item. The fresh watcher is attached only after the text is
        // set.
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
                // Keeps the previous row's end equal to this start and rebinds that row. Its
                // rebind strips its own watchers before setText, so no echo comes back here.
                if (position >= 1) {
                    RangeBean3 item = getItem(position - 1);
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
                // The last row has no successor, so its end is kept only in its own bean.
                if (position <= getItemCount() - 2) {
                    RangeBean3 item = getItem(position + 1);
                    item.range1 = data.range2;
                    notifyItemChanged(position + 1);
                }
            }
        };
        et_width2.addTextChangedListener(textWatcher2);
        et_width2.setTag(textWatcher2);

        holder.setText(R.id.tv_model, data.type1.getDictLabel());
        holder.addOnClickListener(R.id.tv_model);
        // type2 can be null until one is picked, so an empty label is shown instead; isInputAll
        // rejects such rows.
        holder.setText(R.id.tv_thickness_value, data.type2 == null ? "" : data.type2.getDictLabel());
        // Taps on the model label and on the thickness label are reported as child clicks for the
        // registered listener to handle.
        holder.addOnClickListener(R.id.tv_thickness);

        LinearLayout ll_delete = holder.getView(R.id.ll_delete);
        ll_delete.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // Clicking the delete area, which is hidden on row 0, removes the row. The row that moves
        // into its index then starts at the previous row's end; for example, deleting 5–8 from
        // 0–5, 5–8, 8–12 yields 0–5, 5–12.
        holder.setOnClickListener(R.id.ll_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(position);
                if (position <= getItemCount() - 1) {
                    RangeBean3 newRange3 = getItem(position);
                    RangeBean3 oldRange3 = getItem(position - 1);
                    newRange3.range1 = oldRange3.range2;
                }
            }
        });
    }

    @Override
    public void addData(RangeBean3 range3) {
        // Seeds the new row's start from the last row's end when that end is filled in, keeping
        // the chain continuous.
        if (getItemCount() >= 1) {
            RangeBean3 item = getItem(getItemCount() - 1);
            if (!TextUtils.isEmpty(item.range2)) {
                range3.range1 = item.range2;
            }
        }
        super.addData(range3);
    }

    public ArrayList<DictSerializableBean> getSelectedDictList() {
        ArrayList<DictSerializableBean> list = new ArrayList<>();
        List<RangeBean3> data = getData();
        for (RangeBean3 bean3 : data) {
            list.add(bean3.type1);
        }
        return list;
    }

    public boolean isInputAll() {
        List<RangeBean3> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            RangeBean3 item = data.get(i);
            // Besides both range values and type1's label, type2 must be non-null and labelled.
            // The first failing row shows a hint and stops the scan. Ranges are compared as ints,
            // so 10–10 fails the ordering check.
            if (TextUtils.isEmpty(item.range1) || TextUtils.isEmpty(item.range2) || TextUtils.isEmpty(item.type1.getDictLabel()) || item.type2 == null || TextUtils.isEmpty(item.type2.getDictLabel())) {
                ToastUtil.s(mContext.getString(R.string.input_germany_hint));
                return false;
            } else if (Integer.parseInt(item.range1) >= Integer.parseInt(item.range2)) {
                ToastUtil.s(mContext.getString(R.string.input_standard_germany_hint));
                return false;
            } else if (i <= size - 2 && Integer.parseInt(item.range2) != Integer.parseInt(data.get(i + 1).range1)) {
                ToastUtil.s(mContext.getString(R.string.input_standard_germany_hint1));
                return false;
            }
        }
        return true;
    }

    /**
     * type2 is dereferenced for every row, so each row needs one, as isInputAll requires. Each
     * bean nests a second AirDuctRuteBean that holds type2's key id and dictionary value.
     */
    public List<AirDuctRuteBean> getAirDuctGermanyRuteList() {
        List<AirDuctRuteBean> list = new ArrayList<>();
        List<RangeBean3> data = getData();
        for (RangeBean3 range3 : data) {
            AirDuctRuteBean bean = new AirDuctRuteBean(range3.type1.getKeyId(), range3.range1, range3.range2, range3.type1.getDictValue());
            bean.setGermanBoxThickness(new AirDuctRuteBean(range3.type2.getKeyId(), range3.type2.getDictValue()));
            list.add(bean);
        }
        return list;
    }
}

/*
 * Backs the chained range list for interface types, where each row has a start, an end and one
 * dictionary type. Edits are mirrored into neighbouring rows, new rows continue from the last end,
 * and deletions relink the rows around the gap. A delete is also forwarded to the item-child-click
 * listener so the owner can react. Besides validation, the adapter reports whether any row has the
 * type value "3" or "2". It also builds AirDuctRuteBean entries that pair each row with the
 * same-index entry of a separate technology list.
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
import com.telbetix.yichen.bean.mine.RangeBean1;
import com.telbetix.yichen.bean.mine.RangeBean2;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class InterfaceTypeAdapter extends BaseRVAdapter<RangeBean2> {
    public InterfaceTypeAdapter() {
        super(R.layout.item_valuation_rule_setup);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, RangeBean2 data, int position) {
        AppCompatEditText et_width1 = holder.getView(R.id.et_width1);
        // Removes the previous item's watcher from the recycled field before setText; otherwise
        // that watcher would copy this row's text into the old item.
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
                // Writing this start into the previous row's end keeps the chain closed. Example:
                // with 0–100 and 100–200, changing row 1's start to 150 makes row 0 read 0–150.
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
                // Mirrors this end into the next row's start, when there is a next row, and
                // rebinds that row.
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

        holder.addOnClickListener(R.id.tv_thickness);

        LinearLayout ll_delete = holder.getView(R.id.ll_delete);
        // Row 0 keeps its delete area hidden because it has no predecessor to relink from.
        ll_delete.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the row, then links the row that moves into its index to the previous
                // row's end. It then calls the item-child-click listener directly with the removed
                // index, so a listener must be registered before any delete is clicked.
                remove(position);
                if (position <= getItemCount() - 1) {
                    RangeBean2 currentRangeBean3 = getItem(position);
                    RangeBean2 preRangeBean3 = getItem(position - 1);
                    currentRangeBean3.range1 = preRangeBean3.range2;
                }
                getOnItemChildClickListener().onItemChildClick(InterfaceTypeAdapter.this, v, position);
            }
        });
    }

    @Override
    public void addData(RangeBean2 range2) {
        // New rows continue from the last row's end when that end is set; for example, a last row
        // of 200–300 seeds a start of 300.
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
     * Checks the rows in order and stops at the first problem, each with its own hint. The
     * problems are a blank value or type label, a start not below its end, or an end that does not
     * equal the next start as ints. An empty list returns true.
     */
    public boolean isInputAll() {
        List<RangeBean2> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            RangeBean2 item = data.get(i);
            if (TextUtils.isEmpty(item.range1) || TextUtils.isEmpty(item.range2) || TextUtils.isEmpty(item.type.getDictLabel())) {
                ToastUtil.s(mContext.getString(R.string.input_interface_type_hint));
                return false;
            } else if (Integer.parseInt(item.range1) >= Integer.parseInt(item.range2)) {
                ToastUtil.s(mContext.getString(R.string.input_standard_interface_type_hint));
                return false;
            } else if (i <= size - 2 && Integer.parseInt(item.range2) != Integer.parseInt(data.get(i + 1).range1)) {
                ToastUtil.s(mContext.getString(R.string.input_standard_interface_type_hint1));
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true as soon as any row's type has dictionary value "3"; a null value is skipped.
     */
    public boolean hasGermanFlangeInterfaceType() {
        List<RangeBean2> data = getData();
        for (RangeBean2 item : data) {
            if (item.type.getDictValue() != null && item.type.getDictValue().equals("3")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the same scan as above, but for dictionary value "2".
     */
    public boolean hasAngleIronFlangeInterfaceType() {
        List<RangeBean2> data = getData();
        for (RangeBean2 item : data) {
            if (item.type.getDictValue() != null && item.type.getDictValue().equals("2")) {
                return true;
            }
        }
        return false;
    }

    /**
     * technologyList is read by index, so it must hold at least as many entries as there are rows,
     * in the same order. Entry i's type supplies the interface technology nested in row i's bean.
     */
    public List<AirDuctRuteBean> getAirDuctRuteList(List<RangeBean1> technologyList) {
        List<AirDuctRuteBean> list = new ArrayList<>();
        List<RangeBean2> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            RangeBean2 range2 = data.get(i);
            RangeBean1 techBean = technologyList.get(i);
            AirDuctRuteBean bean = new AirDuctRuteBean(range2.type.getKeyId(), range2.range1, range2.range2, range2.type.getDictValue());
            bean.setDuctInterfaceTechnology(new AirDuctRuteBean(techBean.type.getKeyId(), techBean.type.getDictValue()));
            list.add(bean);
        }
        return list;
    }
}

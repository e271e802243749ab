/*
 * Backs a read-only list of rows, each pairing a parent dictionary entry with a chosen technology
 * entry, shown as a formatted key and the chosen label. Alongside the displayed data it keeps
 * cacheList, which holds every row the adapter has built or received. When the list is rebuilt
 * from new parent entries, a row whose parent dictionary value was seen before returns with its
 * earlier choice. refreshData writes a choice into both the row and its cached twin, while
 * isSelectAll and getCurrentUnSelected report the first row still lacking a choice.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup;

import android.text.TextUtils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.home.DictSerializableBean;
import com.telbetix.yichen.bean.mine.RangeBean1;
import com.telbetix.yichen.bean.mine.RangeBean2;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ProcessSetUpAdapter extends BaseRVAdapter<RangeBean1> {
    /**
     * Rows are matched by parent dictionary value. Entries are only ever appended, never removed,
     * so the cache outlives any displayed list.
     */
    private List<RangeBean1> cacheList = new ArrayList<>();
    /**
     * Set by isSelectAll to the first row without a label; it is not cleared when a later check
     * passes.
     */
    private RangeBean1 mUnSelected;

    public ProcessSetUpAdapter() {
        super(R.layout.item_process_setup);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, RangeBean1 data, int position) {
        holder.setText(R.id.tv_key, mContext.getString(R.string.format_interface_processing_technology, data.parent.getDictLabel()));
        holder.setText(R.id.tv_value, data.type == null ? "" : data.type.getDictLabel());
    }

    public boolean isSelectAll() {
        List<RangeBean1> data = getData();
        for (RangeBean1 datum : data) {
            // Rows built here start with an empty DictSerializableBean as their type, so an empty
            // label means no choice has been made yet.
            if (TextUtils.isEmpty(datum.type.getDictLabel())) {
                mUnSelected = datum;
                return false;
            }
        }
        return true;
    }

    public RangeBean1 getCurrentUnSelected() {
        return mUnSelected;
    }

    @Override
    public void replaceData(Collection<? extends RangeBean1> data) {
        // Appends rather than clears, so repeated calls keep earlier rows available for reuse.
        cacheList.addAll(data);
        super.replaceData(data);
    }

    public void replace(List<RangeBean2> list) {
        // With an empty cache, every parent gets a fresh row with an empty choice.
        if (cacheList.size() == 0) {
            for (RangeBean2 next : list) {
                RangeBean1 bean1 = new RangeBean1(next.type, new DictSerializableBean());
                cacheList.add(bean1);
                addData(bean1);
            }
        } else {
            getData().clear();
            notifyDataSetChanged();
            // reuse cached entries with the same parent value, otherwise create and cache a new one
            for (RangeBean2 next : list) {
                int size = cacheList.size();
                // size is fixed before the scan, so a row appended in this pass is not checked
                // again in the same pass. A parent with an empty dictionary value never matches
                // and always gets a new row. Example: with cache {A, B} and list B, C, row B is
                // reused while C is created and cached.
                for (int i = 0; i < size; i++) {
                    RangeBean1 bean1 = cacheList.get(i);
                    if (!TextUtils.isEmpty(bean1.parent.getDictValue()) && !TextUtils.isEmpty(next.type.getDictValue()) && bean1.parent.getDictValue().equals(next.type.getDictValue())) {
                        addData(bean1);
                        break;
                    } else if (i == size - 1) {
                        RangeBean1 bean2 = new RangeBean1(next.type, new DictSerializableBean());
                        cacheList.add(bean2);
                        addData(bean2);
                    }
                }
            }
        }
    }

    /**
     * Shows exactly one row for bean: the cached row with the same parent value if there is one,
     * otherwise a newly cached row. With an empty cache, the current rows are not cleared first.
     */
    public void replace(DictSerializableBean bean) {
        RangeBean1 bean1 = new RangeBean1(bean, new DictSerializableBean());
        if (cacheList.size() == 0) {
            cacheList.add(bean1);
            addData(bean1);
        } else {
            Iterator<RangeBean1> iterator = cacheList.iterator();
            while (iterator.hasNext()) {
                RangeBean1 next = iterator.next();
                if (!TextUtils.isEmpty(next.parent.getDictValue()) && !TextUtils.isEmpty(bean.getDictValue()) && next.parent.getDictValue().equals(bean.getDictValue())) {
                    getData().clear();
                    notifyDataSetChanged();
                    addData(next);
                    return;
                }
            }
            cacheList.add(bean1);
            getData().clear();
            notifyDataSetChanged();
            addData(bean1);
        }
    }

    /**
     * Adds a row for bean unless the cache already holds one with the same parent value. In that
     * case nothing is added, even if the cached row is not currently shown. The inner addData
     * calls pass a RangeBean1, so they reach the inherited overload rather than this one.
     */
    public void addData(DictSerializableBean bean) {
        RangeBean1 bean1 = new RangeBean1(bean, new DictSerializableBean());
        if (cacheList.size() == 0) {
            cacheList.add(bean1);
            addData(bean1);
        } else {
            Iterator<RangeBean1> iterator = cacheList.iterator();
            while (iterator.hasNext()) {
                RangeBean1 next = iterator.next();
                if (!TextUtils.isEmpty(next.parent.getDictValue()) && !TextUtils.isEmpty(bean.getDictValue()) && next.parent.getDictValue().equals(bean.getDictValue())) {
                    return;
                }
            }
            cacheList.add(bean1);
            addData(bean1);
        }
    }

    /**
     * Sets the choice on the shown row and on every cached row that shares its parent value, then
     * rebinds the position once for each match.
     */
    public void refreshData(int position, DictSerializableBean bean) {
        RangeBean1 item = getData().get(position);
        item.type = bean;
        Iterator<RangeBean1> iterator = cacheList.iterator();
        while (iterator.hasNext()) {
            RangeBean1 next = iterator.next();
            if (!TextUtils.isEmpty(next.parent.getDictValue()) && !TextUtils.isEmpty(item.parent.getDictValue()) && next.parent.getDictValue().equals(item.parent.getDictValue())) {
                next.type = bean;
                notifyItemChanged(position);
            }
        }
    }
}

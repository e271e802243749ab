/*
 * Shows valuation rules as expandable groups by rule type, with each rule as a child row, and
 * supports selecting, deleting and marking defaults. Full binds go through convertGroup and
 * convertChild. Payload refreshes call only the convertSelect helpers, so an edit-state change
 * redraws the controls without rebinding the text. In edit state, rows show a check mark and hide
 * per-row actions. The query and mutation methods walk getGroupList() group by group, so they also
 * see children that are not in the flat getData() list.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.valuationrule;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.expandable.EditExpandableQuickAdapter;
import com.telbetix.yichen.bean.mine.ValuationRulesBean;
import com.telbetix.yichen.bean.mine.ValuationRulesGroupBean;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.Iterator;
import java.util.List;

public class ValuationRuleAdapter extends EditExpandableQuickAdapter<ValuationRulesGroupBean, BaseRVHolder> {

    public ValuationRuleAdapter() {
        // Starts with no data; the two layouts are for group rows and child rows.
        super(null, R.layout.item_valuation_rules_group, R.layout.item_valuation_rules_child);
    }

    {
        // The instance initializer runs before any row is bound, so the first bind already sees
        // edit and child-select mode switched on.
        setEditMode(true);
        setChildSelectMode(true);
    }

    @Override
    public void convertPayloadsGroup(BaseRVHolder holder, ValuationRulesGroupBean group, boolean isExpanded, int groupPosition) {
        convertSelectGroup(holder, group);
    }

    /**
     * The add button appears only outside edit state; its click is registered on each bind because
     * holders are reused.
     */
    private void convertSelectGroup(BaseRVHolder holder, ValuationRulesGroupBean group) {
        if (isEditStatus()) {
            holder.setVisible(R.id.iv_add, false);
        } else {
            holder.setVisible(R.id.iv_add, true);
            holder.addOnClickListener(R.id.iv_add);
        }
    }

    @Override
    public void convertGroup(BaseRVHolder holder, ValuationRulesGroupBean group, boolean isExpanded, int groupPosition) {
        DrawableTextView tvTitle = holder.getView(R.id.tv_group);
        // Passes the title view, group and position to the base class's group click registration.
        reigsterGroupItemClickListener(tvTitle, holder, group, groupPosition);

        holder.addOnClickListener(R.id.iv_team);
        holder.addOnClickListener(R.id.iv_share);

        View viewLine = holder.getView(R.id.view_line);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewLine.getLayoutParams();
        // Expanded groups get a thin grey separator and the expand icon; collapsed ones get the
        // divider_line2 height in the light background colour and the closed icon.
        if (isExpanded) {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorDDDDDD));
            tvTitle.setDrawableLeft(R.drawable.icon_expand_group);
        } else {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line2);
            viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorF7F7F7));
            tvTitle.setDrawableLeft(R.drawable.icon_close_group);
        }
        // Layout params are set back so the changed height takes effect.
        viewLine.setLayoutParams(layoutParams);

        convertSelectGroup(holder, group);
        tvTitle.setText(group.getValuationRuleTypeName());
    }

    @Override
    public void convertPayloadsChild(final BaseRVHolder holder, final MultiItemEntity item, int groupPosition, final int childPosition, boolean isLast) {
        ValuationRulesBean child = (ValuationRulesBean) item;
        convertSelectChild(holder, child, isLast);
    }

    private void convertSelectChild(BaseRVHolder holder, ValuationRulesBean valuationRulesBean, boolean isLast) {

        if (isEditStatus()) {
            holder.setVisible(R.id.iv_check, true);
            // Check state mirrors the bean's select flag, so the selection survives row recycling.
            holder.setSelected(R.id.iv_check, valuationRulesBean.isSelect());
            holder.setVisible(R.id.tv_copy, false);
            holder.setVisible(R.id.tv_delete, false);
        } else {
            holder.setVisible(R.id.iv_check, false);
            holder.setVisible(R.id.tv_copy, true);
            holder.setVisible(R.id.tv_delete, true);
            holder.addOnClickListener(R.id.tv_copy);
            holder.addOnClickListener(R.id.tv_delete);
        }

        View viewLine = holder.getView(R.id.view_line);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewLine.getLayoutParams();
        // The last child of a group gets the d_10 gap in the background colour to part it from the
        // next group; other children get a one-line divider whose inset drawable differs between
        // edit and normal state.
        if (isLast) {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorF7F7F7));
        } else {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            if (isEditStatus()) {
                viewLine.setBackgroundResource(R.drawable.divider_line_dddddd_50dp_paddingleft_13dp_paddingright);
            } else {
                viewLine.setBackgroundResource(R.drawable.divider_line_dddddd_13dp_padding);
            }
        }
        viewLine.setLayoutParams(layoutParams);
    }

    @Override
    public void convertChild(final BaseRVHolder holder, MultiItemEntity item, int groupPosition, final int childPosition, boolean isLast) {
        // super runs first so the base class's child binding is applied before this row's own
        // views are set.
        super.convertChild(holder, item, groupPosition, childPosition, isLast);
        ValuationRulesBean child = (ValuationRulesBean) item;
        holder.setText(R.id.tv_name, child.getName());
        convertSelectChild(holder, child, isLast);

        // The default tag shows only when isDefault is exactly "Y"; setDefaultValuationRule flips
        // the flag between "Y" and "N".
        holder.setVisible(R.id.tv_default, child.getIsDefault().equals("Y"));

        // Name taps go to the adapter's item click listener, not a child click, so they are
        // handled like a whole-row click.
        holder.setOnClickListener(R.id.tv_name, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reports the row's position at the time of the tap.
                getOnItemClickListener().onItemClick(ValuationRuleAdapter.this, holder.itemView, holder.getAdapterPosition());
            }
        });

        holder.addOnLongClickListener(R.id.tv_name);
    }

    /**
     * Joins the ids of every selected child across all groups; e.g. selected ids 3 and 7 build
     * "3,7," and the trailing comma is cut to give "3,7". No selection gives an empty string.
     */
    public String getSelectedIds() {
        StringBuilder ids = new StringBuilder();
        List<ValuationRulesGroupBean> data = getGroupList();
        List<ValuationRulesBean> child;
        for (ValuationRulesGroupBean group : data) {
            child = group.getList();
            for (ValuationRulesBean valuationRulesBean : child) {
                if (valuationRulesBean.isSelect()) {
                    ids.append(valuationRulesBean.getId());
                    ids.append(",");
                }
            }
        }
        if (ids.length() != 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    /**
     * Returns the first selected rule in group order, or null when nothing is selected.
     */
    public ValuationRulesBean getSelectedValuationRule() {
        List<ValuationRulesGroupBean> data = getGroupList();
        List<ValuationRulesBean> child;
        for (ValuationRulesGroupBean group : data) {
            child = group.getList();
            for (ValuationRulesBean valuationRulesBean : child) {
                if (valuationRulesBean.isSelect()) {
                    return valuationRulesBean;
                }
            }
        }
        return null;
    }

    /**
     * Scans only the group whose type matches the new default, so defaults of other types are left
     * alone; the contains checks skip rows absent from the flat list, where indexOf would give -1.
     */
    public void setDefaultValuationRule(ValuationRulesBean valuationRulesBean) {

        List<ValuationRulesGroupBean> data = getGroupList();
        List<ValuationRulesBean> child;
        for (ValuationRulesGroupBean group : data) {
            if (group.getValuationRuleType().equals(valuationRulesBean.getType())) {
                child = group.getList();
                for (ValuationRulesBean bean : child) {
                    if (bean.getIsDefault().equals("Y")) {
                        bean.setIsDefault("N");
                        if (getData().contains(bean)) {
                            notifyItemChanged(getData().indexOf(bean));
                        }
                    }
                }
            }
        }

        valuationRulesBean.setIsDefault("Y");
        if (getData().contains(valuationRulesBean)) {
            notifyItemChanged(getData().indexOf(valuationRulesBean));
        }
    }


    /**
     * Iterators let rows be removed while the lists are being walked; both iterators go to remove
     * along with the group, and resetOnSelectListener runs once after all removals.
     */
    public void deleteSelectedValuationRules() {
        List<ValuationRulesGroupBean> data = getGroupList();
        List<ValuationRulesBean> child;
        Iterator<ValuationRulesGroupBean> iterator = data.iterator();
        Iterator<ValuationRulesBean> childIterator;
        while (iterator.hasNext()) {
            ValuationRulesGroupBean group = iterator.next();
            child = group.getList();
            childIterator = child.iterator();
            while (childIterator.hasNext()) {
                ValuationRulesBean valuationRulesBean = childIterator.next();
                if (valuationRulesBean.isSelect()) {
                    remove(iterator, childIterator, group, valuationRulesBean, false);
                }
            }
        }
        resetOnSelectListener();
    }
}

package com.telbetix.yichen.adapter.expandable;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Groups (item type 0), their children (type 1) and the children's sub items (type 2, grandsons)
 * in one flat list: getData() holds each group followed by the sub items it shows while expanded.
 * Every position handed to the convert methods, to the click listeners and taken by the get*Data
 * methods is a flat adapter position. Groups and children that are TagAbstractExpandableItems stay
 * expanded across replaceData when an item with the same class and tag was expanded before.
 */
public abstract class ExpandableQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<MultiItemEntity, K> {
    protected static final int TYPE_GROUP = 0;
    protected static final int TYPE_CHILD = 1;
    protected static final int TYPE_GRANDSON = 2;

    private final List<T> mGroups = new ArrayList<>();
    private boolean mGroupExpandable;
    private boolean mChildExpandable;
    private int mBindPosition;

    public ExpandableQuickAdapter(List<? extends MultiItemEntity> groups, @LayoutRes int groupLayout, @LayoutRes int childLayout) {
        super(null);
        addItemType(TYPE_GROUP, groupLayout);
        addItemType(TYPE_CHILD, childLayout);
        replaceData(groups);
    }

    public ExpandableQuickAdapter(List<? extends MultiItemEntity> groups, @LayoutRes int groupLayout, @LayoutRes int childLayout, @LayoutRes int grandsonLayout) {
        this(groups, groupLayout, childLayout);
        addItemType(TYPE_GRANDSON, grandsonLayout);
    }

    /** A tap on a whole group row expands or collapses it (rows registered by reigsterGroupItemClickListener always do). */
    public void setGroupExpandable(boolean groupExpandable) {
        mGroupExpandable = groupExpandable;
    }

    /** A tap on a registered child row expands or collapses the child instead of clicking it. */
    public void setChildExpandable(boolean childExpandable) {
        mChildExpandable = childExpandable;
    }

    /** Replaces the groups; the flat list is rebuilt with the sub items of expanded groups and children. */
    @Override
    @SuppressWarnings("unchecked")
    public void replaceData(Collection<? extends MultiItemEntity> groups) {
        List<T> list = groups == null ? new ArrayList<T>() : new ArrayList<>((Collection<T>) groups);
        Set<List<Object>> tags = new HashSet<>();
        keepExpanded(mGroups, tags, false);
        keepExpanded(list, tags, true);
        mGroups.clear();
        mGroups.addAll(list);
        mData.clear();
        for (T group : mGroups) flatten(group);
        notifyDataSetChanged();
    }

    private void keepExpanded(List<?> items, Set<List<Object>> tags, boolean restore) {
        for (Object o : items) {
            if (o instanceof TagAbstractExpandableItem) {
                TagAbstractExpandableItem<?> e = (TagAbstractExpandableItem<?>) o;
                List<Object> key = Arrays.asList(o.getClass(), e.getTag());
                if (!restore && e.isExpanded()) tags.add(key);
                if (restore && tags.contains(key)) e.setExpanded(true);
            }
            keepExpanded(subs(o), tags, restore);
        }
    }

    private void flatten(MultiItemEntity item) {
        mData.add(item);
        if (item instanceof IExpandable && ((IExpandable<?>) item).isExpanded()) {
            for (Object sub : subs(item)) flatten((MultiItemEntity) sub);
        }
    }

    /** The sub items of an expandable item, or an empty list. */
    protected static List<?> subs(Object item) {
        List<?> subs = item instanceof IExpandable ? ((IExpandable<?>) item).getSubItems() : null;
        return subs == null ? Collections.emptyList() : subs;
    }

    /** The groups in order (the list itself: removing through its iterator is what the remove methods expect). */
    public List<T> getGroupList() {
        return mGroups;
    }

    // ---- binding

    @Override
    public void onBindViewHolder(K holder, int position) {
        mBindPosition = position;
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(K holder, int position, List<Object> payloads) {
        mBindPosition = position;
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    protected void convert(K holder, MultiItemEntity item) {
        bind(holder, item, false);
    }

    @Override
    protected void convertPayloads(K holder, MultiItemEntity item, List<Object> payloads) {
        bind(holder, item, true);
    }

    @SuppressWarnings("unchecked")
    private void bind(K holder, MultiItemEntity item, boolean payload) {
        int position = mBindPosition;
        int group = rowAbove(position, TYPE_GROUP);
        if (item.getItemType() == TYPE_GROUP) {
            boolean expanded = item instanceof IExpandable && ((IExpandable<?>) item).isExpanded();
            if (payload) convertPayloadsGroup(holder, (T) item, expanded, position);
            else convertGroup(holder, (T) item, expanded, position);
        } else if (item.getItemType() == TYPE_CHILD) {
            boolean last = isLastChild(group, item);
            if (payload) convertPayloadsChild(holder, item, group, position, last);
            else convertChild(holder, item, group, position, last);
        } else {
            int child = rowAbove(position, TYPE_CHILD);
            List<?> subs = subs(getItem(child));
            boolean last = !subs.isEmpty() && subs.get(subs.size() - 1) == item;
            if (payload) convertPayloadsGrandson(holder, item, group, child, position, last);
            else convertGrandson(holder, item, group, child, position, last);
        }
    }

    /** Binds a group row; by default a tap on the row toggles the group if setGroupExpandable(true). */
    public void convertGroup(K holder, T item, boolean isExpanded, int groupPosition) {
        if (mGroupExpandable) reigsterGroupItemClickListener(holder.itemView, holder, item, groupPosition);
    }

    /** Binds a child row; by default the whole row is registered with reigsterChildItemClickListener. */
    public void convertChild(K holder, MultiItemEntity item, int groupPosition, int childPosition, boolean isLastChild) {
        reigsterChildItemClickListener(holder.itemView, holder, item, groupPosition, childPosition);
    }

    /** Binds a grandson row; by default the whole row is registered with reigsterGrandsonItemClickListener. */
    public void convertGrandson(K holder, MultiItemEntity item, int groupPosition, int childPosition, int grandsonPosition, boolean isLastGrandson) {
        reigsterGrandsonItemClickListener(holder.itemView, holder, item, groupPosition, childPosition, grandsonPosition);
    }

    /** Partial rebinds (notifyItemChanged with a payload, edit and select changes); nothing by default. */
    public void convertPayloadsGroup(K holder, T item, boolean isExpanded, int groupPosition) {
    }

    public void convertPayloadsChild(K holder, MultiItemEntity item, int groupPosition, int childPosition, boolean isLastChild) {
    }

    public void convertPayloadsGrandson(K holder, MultiItemEntity item, int groupPosition, int childPosition, int grandsonPosition, boolean isLastGrandson) {
    }

    // ---- clicks

    /** Taps on view expand or collapse the group. */
    public void reigsterGroupItemClickListener(View view, K holder, final T item, int groupPosition) {
        if (view != null) view.setOnClickListener(v -> toggle(positionOf(item)));
    }

    /** Taps on view click the child row (or toggle it, see setChildExpandable); long presses go to onRowLongClick. */
    public void reigsterChildItemClickListener(View view, K holder, MultiItemEntity item, int groupPosition, int childPosition) {
        registerRow(view, item, mChildExpandable);
    }

    public void reigsterGrandsonItemClickListener(View view, K holder, MultiItemEntity item, int groupPosition, int childPosition, int grandsonPosition) {
        registerRow(view, item, false);
    }

    private void registerRow(View view, final MultiItemEntity item, final boolean expandable) {
        if (view == null) return;
        view.setOnClickListener(v -> {
            int position = positionOf(item);
            if (position < 0) return;
            if (expandable && item instanceof IExpandable) toggle(position);
            else onRowClick(v, item, position);
        });
        view.setOnLongClickListener(v -> {
            int position = positionOf(item);
            return position >= 0 && onRowLongClick(v, item, position);
        });
    }

    /** A registered child or grandson row was tapped: calls the item click listener with the view and the row's position. */
    protected void onRowClick(View view, MultiItemEntity item, int position) {
        setOnItemClick(view, position);
    }

    protected boolean onRowLongClick(View view, MultiItemEntity item, int position) {
        return false;
    }

    private void toggle(int position) {
        MultiItemEntity item = getItem(position);
        if (!(item instanceof IExpandable)) return;
        if (((IExpandable<?>) item).isExpanded()) collapse(position);
        else expand(position);
    }

    // ---- lookups (flat positions)

    /** Position of item in getData() (by identity), or -1. */
    protected int positionOf(Object item) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) == item) return i;
        }
        return -1;
    }

    /** The nearest row at or above position with the given type, without passing a row of a lower type; or -1. */
    private int rowAbove(int position, int type) {
        for (int i = Math.min(position, mData.size() - 1); i >= 0; i--) {
            int t = mData.get(i).getItemType();
            if (t == type) return i;
            if (t < type) return -1;
        }
        return -1;
    }

    /** The row of the item's parent: a grandson's child, a child's group; -1 for a group. */
    @Override
    public int getParentPositionInAll(int position) {
        MultiItemEntity item = getItem(position);
        return item == null ? -1 : rowAbove(position - 1, item.getItemType() - 1);
    }

    /** The group at position, or the group of the child or grandson at position. */
    @SuppressWarnings("unchecked")
    public T getGroupData(int position) {
        return (T) getItem(rowAbove(position, TYPE_GROUP));
    }

    public T getGroupDataInChild(int position) {
        return getGroupData(position);
    }

    public T getGroupDataInGrandson(int position) {
        return getGroupData(position);
    }

    /** The child at position, or the child of the grandson at position; null for a group. */
    @SuppressWarnings("unchecked")
    public <E extends MultiItemEntity> E getChildData(int position) {
        return (E) getItem(rowAbove(position, TYPE_CHILD));
    }

    public <E extends MultiItemEntity> E getChildDataInGrandson(int position) {
        return getChildData(position);
    }

    /** The grandson at position, or null. */
    @SuppressWarnings("unchecked")
    public <E extends MultiItemEntity> E getGransondData(int position) {
        return (E) getItem(rowAbove(position, TYPE_GRANDSON));
    }

    /** Position of the last shown grandson of child (the child's own position if none is shown, -1 if the child is not shown). */
    public int getLastGrandsonPositionInChild(MultiItemEntity child) {
        int position = positionOf(child);
        while (position >= 0 && position + 1 < mData.size() && mData.get(position + 1).getItemType() > TYPE_CHILD) position++;
        return position;
    }

    public boolean isFristChild(int groupPosition, MultiItemEntity child) {
        List<?> subs = subs(getGroupData(groupPosition));
        return !subs.isEmpty() && subs.get(0) == child;
    }

    public boolean isLastChild(int groupPosition, MultiItemEntity child) {
        List<?> subs = subs(getGroupData(groupPosition));
        return !subs.isEmpty() && subs.get(subs.size() - 1) == child;
    }

    public boolean isLastSecondChild(int groupPosition, MultiItemEntity child) {
        List<?> subs = subs(getGroupData(groupPosition));
        return subs.size() > 1 && subs.get(subs.size() - 2) == child;
    }

    // ---- removal (the lists are changed, then the whole list is redrawn)

    /** Removes a group, or a child or grandson from its parent's sub items; rows shown for them go too. */
    public void remove(MultiItemEntity item) {
        remove(item, false);
    }

    /** As remove(item); with removeEmptyGroup a group left without children is removed as well. */
    public void remove(MultiItemEntity item, boolean removeEmptyGroup) {
        if (!removeSame(mGroups, item)) {
            MultiItemEntity parent = findParent(item);
            if (parent == null) return;
            removeSame(subs(parent), item);
            if (removeEmptyGroup && parent.getItemType() == TYPE_GROUP && subs(parent).isEmpty()) {
                removeSame(mGroups, parent);
                removeRows(parent);
            }
        }
        removeRows(item);
        notifyDataSetChanged();
    }

    /** Removes child through itChild (an iterator over group's sub items), and an emptied group through itGroup (over getGroupList()). */
    public void remove(Iterator<?> itGroup, Iterator<?> itChild, T group, MultiItemEntity child) {
        remove(itGroup, itChild, group, child, true);
    }

    public void remove(Iterator<?> itGroup, Iterator<?> itChild, T group, MultiItemEntity child, boolean removeEmptyGroup) {
        itChild.remove();
        removeRows(child);
        if (removeEmptyGroup && subs(group).isEmpty()) {
            itGroup.remove();
            removeRows(group);
        }
        notifyDataSetChanged();
    }

    /** Removes grandson through itGrandson; a child left empty goes through itChild, then an emptied group through itGroup. */
    public void remove(Iterator<?> itGroup, Iterator<?> itChild, Iterator<?> itGrandson, MultiItemEntity grandson) {
        MultiItemEntity child = findParent(grandson);
        MultiItemEntity group = child == null ? null : findParent(child);
        itGrandson.remove();
        removeRows(grandson);
        if (child != null && subs(child).isEmpty()) {
            itChild.remove();
            removeRows(child);
            if (group != null && subs(group).isEmpty()) {
                itGroup.remove();
                removeRows(group);
            }
        }
        notifyDataSetChanged();
    }

    private static boolean removeSame(List<?> list, Object item) {
        for (Iterator<?> it = list.iterator(); it.hasNext(); ) {
            if (it.next() == item) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** The group holding a child, or the child holding a grandson (searched in the groups' sub items). */
    private MultiItemEntity findParent(Object item) {
        for (T group : mGroups) {
            for (Object child : subs(group)) {
                if (child == item) return group;
                for (Object grandson : subs(child)) {
                    if (grandson == item) return (MultiItemEntity) child;
                }
            }
        }
        return null;
    }

    /** Removes the item's row and the rows shown below it for its sub items. */
    private void removeRows(Object item) {
        int start = positionOf(item);
        if (start < 0) return;
        int end = start + 1;
        while (end < mData.size() && mData.get(end).getItemType() > mData.get(start).getItemType()) end++;
        mData.subList(start, end).clear();
    }
}

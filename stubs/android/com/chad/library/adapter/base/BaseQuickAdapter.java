// Stand-in for BaseQuickAdapter 2.x (not served by any registry): written from this app's callers.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.IExpandable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** RecyclerView adapter over a list of items, bound by convert(holder, item), with click listeners and expandable rows. */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;
    OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener mOnItemChildClickListener;
    OnItemChildLongClickListener mOnItemChildLongClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    /** Binds a partial update (notifyItemChanged with a payload); does nothing by default. */
    protected void convertPayloads(K helper, T item, List<Object> payloads) {
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** The rows; callers may view them as a list of a subtype of T (an expandable adapter's groups and children share one list). */
    @SuppressWarnings("unchecked")
    public <E extends T> List<E> getData() {
        return (List<E>) mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Always 0: no header views are supported. */
    public int getHeaderLayoutCount() {
        return 0;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            if (data != null) mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1);
    }

    public void addData(Collection<? extends T> data) {
        if (data == null) return;
        mData.addAll(data);
        notifyItemRangeInserted(mData.size() - data.size(), data.size());
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder = onCreateDefViewHolder(parent, viewType);
        bindViewClickListener(holder);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    /** Builds the holder class K named in this adapter's generic superclasses (it needs a (View) constructor). */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        for (Class<?> c = getClass(); c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType)) continue;
            for (Type a : ((ParameterizedType) t).getActualTypeArguments()) {
                if (a instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) a)) {
                    try {
                        return (K) ((Class<?>) a).getConstructor(View.class).newInstance(view);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot create " + a, e);
                    }
                }
            }
        }
        return (K) new BaseViewHolder(view);
    }

    /** Routes clicks on the row to the item click listener, if one is set when the row is created. */
    protected void bindViewClickListener(final K holder) {
        if (mOnItemClickListener == null) return;
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getClickPosition();
            if (position >= 0) setOnItemClick(v, position);
        });
    }

    public void setOnItemClick(View v, int position) {
        if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(this, v, position);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        holder.mAdapter = this;
        convert(holder, getItem(position));
    }

    @Override
    public void onBindViewHolder(K holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.mAdapter = this;
            convertPayloads(holder, getItem(position), payloads);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        mOnItemChildLongClickListener = listener;
    }

    // ---- expandable rows: an IExpandable item's sub items follow it in mData while it is expanded

    private IExpandable expandableAt(int position) {
        T item = getItem(position);
        return item instanceof IExpandable ? (IExpandable) item : null;
    }

    /** Inserts the sub items of e after position, and those of expanded sub items after them; returns the rows added. */
    @SuppressWarnings("unchecked")
    private int insertSubItems(int position, IExpandable e) {
        List<?> subs = e.getSubItems();
        if (subs == null) return 0;
        mData.addAll(position + 1, (List<T>) subs);
        int count = subs.size();
        for (int i = subs.size() - 1; i >= 0; i--) {
            Object s = subs.get(i);
            if (s instanceof IExpandable && ((IExpandable) s).isExpanded()) {
                count += insertSubItems(position + 1 + i, (IExpandable) s);
            }
        }
        return count;
    }

    /** Removes the shown sub items (and theirs) of e from mData; returns the rows removed. */
    private int removeSubItems(IExpandable e) {
        if (!e.isExpanded() || e.getSubItems() == null) return 0;
        int count = 0;
        for (Object s : e.getSubItems()) {
            int p = -1;
            for (int i = 0; i < mData.size() && p < 0; i++) {
                if (mData.get(i) == s) p = i;
            }
            if (p < 0) continue;
            if (s instanceof IExpandable) count += removeSubItems((IExpandable) s);
            mData.remove(p);
            count++;
        }
        return count;
    }

    /** Shows the sub items of the expandable item at position; returns the number of rows added. */
    public int expand(int position) {
        IExpandable e = expandableAt(position);
        if (e == null) return 0;
        int count = e.isExpanded() ? 0 : insertSubItems(position, e);
        e.setExpanded(true);
        notifyItemChanged(position);
        if (count > 0) notifyItemRangeInserted(position + 1, count);
        return count;
    }

    /** Hides the sub items of the expandable item at position; returns the number of rows removed. */
    public int collapse(int position) {
        IExpandable e = expandableAt(position);
        if (e == null) return 0;
        int count = removeSubItems(e);
        e.setExpanded(false);
        notifyItemChanged(position);
        if (count > 0) notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    /** Expands every expandable item, at every level. */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            T next = i + 1 < mData.size() ? mData.get(i + 1) : null;
            for (int j = i; j < mData.size() && (j == i || mData.get(j) != next); j++) {
                IExpandable e = expandableAt(j);
                if (e != null && !e.isExpanded()) {
                    insertSubItems(j, e);
                    e.setExpanded(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /** Position of the nearest expandable item above position with a lower level (any level for a plain item), or -1. */
    public int getParentPositionInAll(int position) {
        T item = getItem(position);
        int level = item instanceof IExpandable ? ((IExpandable) item).getLevel() : Integer.MAX_VALUE;
        for (int i = position - 1; i >= 0; i--) {
            IExpandable e = expandableAt(i);
            if (e != null && e.getLevel() < level) return i;
        }
        return -1;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }
}

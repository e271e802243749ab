/*
 * Shows items in a RecyclerView using up to three row layouts (head, body and tail), chosen by an
 * adapter type code. The items live in the adapter's own list, which addData, replaceData,
 * getItemCount and getItem all read and write. getItemViewType maps each position to a view type
 * according to the adapter type. onCreateViewHolder inflates the layout id kept for that view
 * type, and convert passes the item at the holder's position to convertTop, convertCenter or
 * convertBottom, which subclasses implement.
 */
package com.telbetix.yichen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewTypeAdapter<T> extends BaseQuickAdapter<T, BaseRVHolder> {

    /**
     * Internal view type codes returned by getItemViewType and matched in onCreateViewHolder and
     * convert; each one selects one of the three layout ids below.
     */
    private final int VIEW_TYPE_TOP = 1;
    private final int VIEW_TYPE_CENTER = 2;
    private final int VIEW_TYPE_BOTTOM = 3;

    //以Item1为主Item, Item2为附属Item
    public static final int ADAPTER_TYPE_TOP = 17;//0b10001
    //以Item2为主Item, 无附属Item
    public static final int ADAPTER_TYPE_CENTER = 34;//0b100010
    //以Item1为头, 以Item3为尾, Item2为主体
    public static final int ADAPTER_TYPE_TOP_BOTTOM = 68;//0b1000100
    //以Item3为尾, 以Item2为主体
    public static final int ADAPTER_TYPE_BOTTOM = 51;//0b110011

    protected Context mContext;
    private int mAdapterType = ADAPTER_TYPE_TOP;
    /**
     * These stay -1 until set; the four-argument constructor leaves the bottom id at -1, so it
     * fits only types that never yield VIEW_TYPE_BOTTOM, namely ADAPTER_TYPE_TOP and
     * ADAPTER_TYPE_CENTER.
     */
    private int mTopLayoutId = -1;
    private int mCenterLayoutId = -1;
    private int mBottomLayoutId = -1;

    public BaseViewTypeAdapter(Context context,
                               int adapterType,
                               int TopLayoutId,
                               int CenterLayoutId) {
        super(null);

        mContext = context;
        mAdapterType = adapterType;
        mTopLayoutId = TopLayoutId;
        mCenterLayoutId = CenterLayoutId;
    }

    public BaseViewTypeAdapter(Context context,
                               int adapterType,
                               int TopLayoutId,
                               int CenterLayoutId,
                               int BottomLayoutId) {
        super(null);

        mContext = context;
        mAdapterType = adapterType;
        mTopLayoutId = TopLayoutId;
        mCenterLayoutId = CenterLayoutId;
        mBottomLayoutId = BottomLayoutId;
    }

    /**
     * Swaps the type and layouts in place without calling notifyDataSetChanged, so rows already
     * bound keep their old layout until the caller refreshes the list.
     */
    public void setType(int adapterType,
                               int TopLayoutId,
                               int CenterLayoutId,
                               int BottomLayoutId) {
        mAdapterType = adapterType;
        mTopLayoutId = TopLayoutId;
        mCenterLayoutId = CenterLayoutId;
        mBottomLayoutId = BottomLayoutId;
    }



    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        // Past the end this returns null instead of throwing, and convert passes that null on to
        // the subclass.
        return position >= mList.size() ? null : mList.get(position);
    }

    public void addData(List<T> data) {

        if (data == null) {
            return;
        }

        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * A null list leaves the current items in place rather than clearing them.
     */
    public void replaceData(List<T> data) {

        if (data == null) {
            return;
        }

        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();

    }

    /**
     * getData hands out this very list, so changes made through it show only after a notify call.
     */
    private List<T> mList = new ArrayList<>();

    @Override
    public List<T> getData() {
        return mList;
    }

    /**
     * Example with five items: ADAPTER_TYPE_TOP_BOTTOM gives 0 top, 1 to 3 center and 4 bottom;
     * ADAPTER_TYPE_BOTTOM gives 0 to 3 center and 4 bottom. With a single item the position 0
     * check comes first, so TOP_BOTTOM shows it as top and BOTTOM shows it as center.
     */
    @Override
    public int getItemViewType(int position) {

        switch (mAdapterType) {
            case ADAPTER_TYPE_TOP:
                if (position == 0) {
                    return VIEW_TYPE_TOP;
                } else {
                    return VIEW_TYPE_CENTER;
                }
            case ADAPTER_TYPE_CENTER:
                return VIEW_TYPE_CENTER;

            case ADAPTER_TYPE_TOP_BOTTOM:
                if (position == 0) {
                    return VIEW_TYPE_TOP;
                } else if (position == getItemCount() - 1) {
                    return VIEW_TYPE_BOTTOM;
                } else {
                    return VIEW_TYPE_CENTER;
                }
            case ADAPTER_TYPE_BOTTOM:
                if (position == 0) {
                    return VIEW_TYPE_CENTER;
                } else if (position == getItemCount() - 1) {
                    return VIEW_TYPE_BOTTOM;
                } else return VIEW_TYPE_CENTER;
        }

        // Any other type code falls back to the base adapter's view type.
        return super.getItemViewType(position);
    }

    @Override
    public BaseRVHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_TOP) {
            View view = LayoutInflater.from(mContext).inflate(mTopLayoutId, parent, false);
            return new BaseRVHolder(view);
        }

        if (viewType == VIEW_TYPE_BOTTOM) {
            View view = LayoutInflater.from(mContext).inflate(mBottomLayoutId, parent, false);
            return new BaseRVHolder(view);
        }

        View view = LayoutInflater.from(mContext).inflate(mCenterLayoutId, parent, false);
        return new BaseRVHolder(view);
    }

    @Override
    protected void convert(BaseRVHolder holder, T item) {

        if (holder.getItemViewType() == VIEW_TYPE_TOP) {
            // Looks the item up by adapter position through getItem rather than using the item
            // argument.
            convertTop(holder, getItem(holder.getAdapterPosition()));
            return;
        }

        if (holder.getItemViewType() == VIEW_TYPE_BOTTOM) {
            convertBottom(holder, getItem(holder.getAdapterPosition()));
            return;
        }

        convertCenter(holder, getItem(holder.getAdapterPosition()));
    }

    public abstract void convertTop(BaseRVHolder holder, T item);

    public abstract void convertCenter(BaseRVHolder holder, T item);

    public abstract void convertBottom(BaseRVHolder holder, T item);

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private int mCurrentClickPosition = 0;

    public int getCurrentClickPosition() {
        return mCurrentClickPosition;
    }

    public void setCurrentClickPosition(int currentClickPosition) {
        mCurrentClickPosition = currentClickPosition;
    }
}

/*
 * Popup window that lists items of any type in a RecyclerView and reports a tapped item to a
 * listener. A subclass supplies convert to fill each row. The constructor inflates the content,
 * makes the window focusable and closable by an outside touch, then initView builds an adapter
 * that passes row binding to convert and loads the list. A tap calls onSelect and dismisses, but
 * only when a listener is set.
 */
package com.telbetix.yichen.ui.inquiry.inquiry.createinquiryformgroup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.List;

public abstract class SelectItemPopupWindow<T> extends PopupWindow {
    private Context mContext;
    private List<T> mList;

    private RecyclerView mRecyclerView;

    private OnSelectListener mListener;

    public SelectItemPopupWindow(Context context, List<T> list) {
        super(context);

        mContext = context;
        mList = list;

        // Inflated without a parent, since the popup window becomes the container through
        // setContentView.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_select_item, (ViewGroup) null);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set alongside outside-touchable so that touches outside close
        // the window.
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.pop_animation);
        setContentView(contentView);

        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);

        initView();
    }

    private void initView() {
        BaseRVAdapter<T> adapter = new BaseRVAdapter<T>(R.layout.item_select) {
            @Override
            public void onBindVH(BaseRVHolder holder, T item, int position) {
                // Row binding is passed on to the subclass's convert, so every row shows whatever
                // convert writes.
                SelectItemPopupWindow.this.convert(holder, item);
            }
        };

        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener set, a tap does nothing and the popup stays open.
                if(mListener != null) {
                    mListener.onSelect(adapter.getItem(position));
                    dismiss();
                }
            }
        });

        // Items are added once, after the adapter is attached.
        adapter.addData(mList);
    }

    public abstract void convert(BaseRVHolder holder, T item);

    /**
     * Returns this for chaining; the listener is stored untyped and called with the adapter's
     * item.
     */
    public SelectItemPopupWindow setOnSelectListener(OnSelectListener<T> listener) {
        mListener = listener;

        return this;
    }

    public interface OnSelectListener<T> {

        void onSelect(T item);
    }
}

/*
 * Shows a centred dialog with no title bar that lists the WayBean items from its arguments and
 * reports the tapped item to an optional listener. newInstance packs the title and the list into
 * the arguments bundle. onCreateView sizes the window to its content before the base class
 * supplies the view, and initialize then reads the bundle back into the title and the adapter.
 * Tapping any row calls the listener, if one is set, and always dismisses the dialog.
 */
package com.telbetix.yichen.ui.inquiry.confirmorder;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.WayBean;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.softgarden.baselibrary.base.BaseDialogFragment;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.ArrayList;

/**
 * @类名: SelectWayDialog
 * @包名: com.telbetix.yichen.ui.inquiry.confirmorder
 * @描述: 选择方式弹框
 */
public class SelectWayDialog extends BaseDialogFragment {

    public static SelectWayDialog newInstance(String title, ArrayList<WayBean> list) {
        Bundle args = new Bundle();
        args.putString("title", title);
        // The keys "title" and "obj" must match the ones initialize reads. Keeping the values in
        // the arguments lets them survive the fragment being recreated.
        args.putParcelableArrayList("obj", list);
        SelectWayDialog dialog = new SelectWayDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private OnSelectListener mListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_way;
    }

    /**
     * Window features must be requested before the dialog's content is added, so the no-title
     * request and the window layout come before delegating to the base class. The no-argument
     * ColorDrawable is transparent, so only the layout's own background shows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();
        //去除布局padding
        window.getDecorView().setPadding(0, 0, 0, 0);

        //设置对齐方式及大小
        WindowManager.LayoutParams params = window.getAttributes();
        // WRAP_CONTENT on both axes makes the window only as large as the dialog layout needs.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = R.style.style_center_dialog_anim;
        // The edited params take effect once they are passed back to the window here.
        window.setAttributes(params);

        //设置背景
        window.setBackgroundDrawable(new ColorDrawable());

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initialize() {
        Bundle bundle = getArguments();
        mTitleTv.setText(bundle.getString("title"));
        BaseRVAdapter<WayBean> adapter = new BaseRVAdapter<WayBean>(R.layout.item_way) {
            @Override
            public void onBindVH(BaseRVHolder holder, WayBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getName());
            }
        };
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    // The item is looked up by position in the adapter's data, which follows the
                    // order of the list given to newInstance.
                    mListener.select((WayBean) adapter.getData().get(position));
                }
                // Runs on every tap, whether or not a listener is set.
                dismiss();
            }
        });
        mRecyclerView.addItemDecoration(new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider_line), getResources().getColor(R.color.colorE5E5E5), 2, 1));
        // Data is added only after the adapter and the divider decoration are in place.
        adapter.addData(bundle.<WayBean>getParcelableArrayList("obj"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the listener with the view stops the dialog from holding the caller after its
        // view is gone. A dialog whose view is rebuilt needs setOnSelectListener called again.
        mListener = null;
    }

    /**
     * Returns this, so it can be chained onto newInstance before the dialog is shown.
     */
    public SelectWayDialog setOnSelectListener(OnSelectListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnSelectListener {
        void select(WayBean bean);
    }
}

/*
 * Shows an order's product lines in a full-screen dialog with a height-limited list. newInstance
 * stores the list in the fragment arguments under "list", and initialize reads it back from there,
 * so the dialog must be created through newInstance. onCreateView styles the window before the
 * base class inflates the layout. Tapping fl_container dismisses the dialog.
 */
package com.telbetix.yichen.ui.mine.mybill;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.BillOrderBean;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.telbetix.yichen.widget.MaxHeightRecyclerView;
import com.softgarden.baselibrary.base.BaseDialogFragment;

import java.util.ArrayList;

public class OrderDetailsDialog extends BaseDialogFragment {

    @BindView(R.id.recycler_view)
    MaxHeightRecyclerView mRecyclerView;

    private OrderDetailsAdapter mAdapter;

    /**
     * Keeping the list in the arguments rather than in a field lets it survive the fragment being
     * recreated.
     */
    public static OrderDetailsDialog newInstance(ArrayList<BillOrderBean.ProductBillBean> allProductBill) {
        Bundle bundle = new Bundle();
        OrderDetailsDialog fragment = new OrderDetailsDialog();
        bundle.putParcelableArrayList("list", allProductBill);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_order_details;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window setup happens here, before super inflates the layout, because
        // requestWindowFeature must come before any content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.style_center_dialog_anim;
        window.setAttributes(layoutParams);
        // A ColorDrawable created with no arguments is transparent, which removes the dialog's
        // default background so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable());

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initialize() {
        Bundle arguments = getArguments();

        mAdapter = new OrderDetailsAdapter();
        // 材料详情列表
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new LinearItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.divider_line),
                getResources().getColor(R.color.colorE0E0E0),
                2, 1));

        // The key must match the one newInstance used.
        mAdapter.addData(arguments.getParcelableArrayList("list"));
    }

    @OnClick(R.id.fl_container)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_container:
                dismiss();
                break;
        }
    }
}

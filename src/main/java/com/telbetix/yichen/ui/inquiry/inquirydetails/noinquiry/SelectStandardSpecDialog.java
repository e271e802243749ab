/*
 * Lets the user pick one option per spec group plus a quantity, shown at the bottom of the screen.
 * The constructor stores both lists before inflating the layout, because initView hands them to a
 * GoodsAttrsAdapter; setInitContent then marks the starting choice and count. On confirm the
 * adapter is asked for the name of a group that has no choice yet. Only when there is none does
 * the listener get the chosen properties, their ids and the count; otherwise a toast names the
 * group and the dialog stays open.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.GoodsAttrsAdapter;
import com.telbetix.yichen.bean.base.ProductPropertyBean;
import com.telbetix.yichen.bean.home.OptionalSpecBean;
import com.telbetix.yichen.bean.home.ProductSpecBean;
import com.telbetix.yichen.widget.OperateNumberView;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

/**
 * desc 选择规格
 */
public class SelectStandardSpecDialog extends Dialog implements View.OnClickListener {
    /**
     * 规格列表
     */
    private List<ProductSpecBean> mSpecList;
    /**
     * 可选规格
     */
    private List<OptionalSpecBean> mOptionalSpecList;
    /**
     * Stays false with the three-argument constructor, so a valid confirm leaves the dialog
     * showing unless true was passed.
     */
    private boolean isDismiss = false;

    RecyclerView mRecyclerView;
    OperateNumberView mOperateNumberView;
    private GoodsAttrsAdapter mAdapter;

    public SelectStandardSpecDialog(@NonNull Context context, List<ProductSpecBean> specList,
                                    List<OptionalSpecBean> optionalSpecList, boolean dismiss) {
        super(context, R.style.style_bottom_dialog);
        // Both lists must be set before initView runs, since initView passes them to the adapter's
        // replaceData.
        mSpecList = specList;
        mOptionalSpecList = optionalSpecList;
        isDismiss = dismiss;
        setContentView(R.layout.dialog_select_standard_spec);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    public SelectStandardSpecDialog(@NonNull Context context, List<ProductSpecBean> specList, List<OptionalSpecBean> optionalSpecList) {
        this(context, specList, optionalSpecList, false);
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mOperateNumberView = findViewById(R.id.operate_number_view);
        LinearLayout llContainer = findViewById(R.id.ll_container);
        FrameLayout flContainer = findViewById(R.id.fl_container);
        ConstraintLayout clContainer = findViewById(R.id.cl_container);
        AppCompatTextView confirmView = findViewById(R.id.tv_confirm);


        llContainer.setOnClickListener(this);
        flContainer.setOnClickListener(this);
        // cl_container has no case in onClick, so taps on it do nothing, while taps on
        // ll_container or fl_container close the dialog.
        clContainer.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        mRecyclerView.setAdapter(mAdapter = new GoodsAttrsAdapter());
        mAdapter.replaceData(mSpecList, mOptionalSpecList);
    }

    /**
     * 设置选中的规格和数量，未传规格时使用默认选中
     *
     * @param specBeans 选中的规格
     * @param number    数量
     */
    public void setInitContent(List<ProductPropertyBean> specBeans, int number) {
        // Must be called after construction, since mAdapter exists only once initView has run. A
        // null list falls back to the adapter's default choice; otherwise the given properties are
        // marked as selected.
        if (specBeans == null) {
            mAdapter.setDefaultSelected();
        } else {
            mAdapter.selectItem(specBeans);
        }
        mOperateNumberView.setNumber(number);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_container:
            case R.id.fl_container:
                dismiss();
                break;
            case R.id.tv_confirm:
                // A null name means every group has a choice; any other value names the group
                // still missing one.
                String un_select_name = mAdapter.getUnSelectSpecName();
                if (null == un_select_name) {
                    if (mListener != null) {
                        // The ids come from the adapter already joined into one string.
                        mListener.onAlterStandardSpec(mAdapter.getSelectSpecList(), mAdapter.getSelectedSpecIds(), mOperateNumberView.getNumber());
                    }
                    if (isDismiss) {
                        dismiss();
                    }
                } else {
                    // R.string.format_select takes the group name as its single format argument.
                    ToastUtil.s(getContext().getString(R.string.format_select, un_select_name));
                }
        }
    }

    /**
     * Changes only the count shown; the spec choice is left as it is.
     */
    public void setProductNumber(Integer number) {
        mOperateNumberView.setNumber(number);
    }


    private OnAlterStandardSpectListener mListener;

    public SelectStandardSpecDialog setOnAlterStandardSpectListener(OnAlterStandardSpectListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnAlterStandardSpectListener {
        /**
         * 修改规格
         *
         * @param specList 规格
         * @param ids      选中的规格ids
         * @param number   数量
         */
        void onAlterStandardSpec(List<ProductPropertyBean> specList, String ids, int number);
    }
}

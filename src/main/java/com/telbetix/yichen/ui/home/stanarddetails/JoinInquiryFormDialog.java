/*
 * Bottom dialog where the user picks one value for each product spec, sets a quantity and confirms
 * adding the product to an inquiry form. The constructor stores the spec lists and inflates the
 * layout, then initView binds the views and fills a GoodsAttrsAdapter that setInitContent and the
 * confirm button depend on. Confirming first checks that every spec has a value, then passes the
 * selected ids and the quantity to the OnOperateInquiryFormListener. Tapping the form name asks
 * the listener to choose a form, and tapping the background closes the dialog.
 */
package com.telbetix.yichen.ui.home.stanarddetails;

import android.app.Dialog;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.GoodsAttrsAdapter;
import com.telbetix.yichen.bean.base.ProductPropertyBean;
import com.telbetix.yichen.bean.home.OptionalSpecBean;
import com.telbetix.yichen.bean.home.ProductSpecBean;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.OperateNumberView;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

/**
 * @description : 加入询价单对话框
 */
public class JoinInquiryFormDialog extends Dialog implements View.OnClickListener {

    RecyclerView mRecyclerView;
    OperateNumberView mOperateNumberView;

    private GoodsAttrsAdapter mAdapter;
    AppCompatTextView inquiryFormTagTv;
    View view;
    DrawableTextView mInquiryFormTv;

    private OnOperateInquiryFormListener mListener;
    private List<ProductSpecBean> mSpecList; // 规格集合
    private List<OptionalSpecBean> mOptionalSpecList; // 可选规格
    /**
     * Holds the last count given to the constructor or to setInquiryFormViewVisibility.
     */
    private int mInquiryFormCount;  // 询价单数量

    public JoinInquiryFormDialog(Context context, List<ProductSpecBean> specList,
                                 List<OptionalSpecBean> optionalSpecList, int inquiryFormCount) {
        // Applies the bottom-dialog style, then puts the window at the bottom of the screen at
        // full width and content height.
        super(context, R.style.style_bottom_dialog);
        mSpecList = specList;
        mOptionalSpecList = optionalSpecList;
        this.mInquiryFormCount = inquiryFormCount;
        setContentView(R.layout.dialog_join_standard_inquiry_form);
        Window window = getWindow();
        //显示在底部
        window.setGravity(Gravity.BOTTOM);
        //设置对话框大小
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Runs after setContentView because every findViewById in initView looks in that layout,
        // and after the list fields are set because initView hands them to the adapter.
        initView();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mOperateNumberView = findViewById(R.id.operate_number_view);

        LinearLayout llContainer = findViewById(R.id.ll_container);
        FrameLayout flContainer = findViewById(R.id.fl_container);
        ConstraintLayout clContainer = findViewById(R.id.cl_container);
        inquiryFormTagTv = findViewById(R.id.tv_inquiry_form_tag);
        view = findViewById(R.id.view);
        mInquiryFormTv = findViewById(R.id.tv_inquiry_form);
        AppCompatTextView joinInquiryFormTv = findViewById(R.id.tv_join_inquiry_form);

        llContainer.setOnClickListener(this);
        flContainer.setOnClickListener(this);
        clContainer.setOnClickListener(this);
        mInquiryFormTv.setOnClickListener(this);
        joinInquiryFormTv.setOnClickListener(this);

        // Creates the adapter and attaches it in one step, so mAdapter is set before replaceData
        // fills it with specs and optional specs.
        mRecyclerView.setAdapter(mAdapter = new GoodsAttrsAdapter());

        mAdapter.replaceData(mSpecList, mOptionalSpecList);
    }

    // 设置询价单View的显示
    public void setInquiryFormViewVisibility(int inquiryFormCount) {
        // All three form views follow the same rule: a count of 0 hides them, and any other count,
        // such as 3, shows them.
        this.mInquiryFormCount = inquiryFormCount;
        view.setVisibility(inquiryFormCount == 0 ? View.GONE : View.VISIBLE);
        inquiryFormTagTv.setVisibility(inquiryFormCount == 0 ? View.GONE : View.VISIBLE);
        mInquiryFormTv.setVisibility(inquiryFormCount == 0 ? View.GONE : View.VISIBLE);
    }

    public void setInitContent(List<ProductPropertyBean> propertyList, int number) {
        // A null list means no earlier choice exists, so the adapter picks its defaults; otherwise
        // it restores the given properties. In both cases the quantity is then set.
        if (propertyList == null) { // 如果选中的规格集合为空，则设置第一个为选中状态
            mAdapter.setDefaultSelected();
        } else {    // 否则设置对应的规格选择
            mAdapter.selectItem(propertyList);
        }
        mOperateNumberView.setNumber(number);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_container:
            // Both background containers close the dialog without telling the listener.
            case R.id.fl_container: // 背景
                dismiss();
                break;
            case R.id.tv_join_inquiry_form: // 确定，加入询价单
                // A null name is taken to mean every spec has a value; any other name is put into
                // R.string.format_select and shown as a toast, and the listener is not called.
                String unSelectName = mAdapter.getUnSelectSpecName();
                if (unSelectName == null) { // 所有规格都已选择
                    if (this.mListener != null) {
                        // Passes the adapter's id string with the current quantity; if no listener
                        // is set, confirming does nothing.
                        this.mListener.joinInquiryForm(mAdapter.getSelectedSpecIds(), mOperateNumberView.getNumber());
                    }
                } else { // 还有未选的规格
                    ToastUtil.s(getContext().getString(R.string.format_select, unSelectName));
                }
                break;
            case R.id.tv_inquiry_form:  // 询价单
                if (this.mListener != null) {
                    this.mListener.selectInquiryForm();
                }
                break;
        }
    }

    // 设置询价单的名称
    public void setInquiryFormName(String name) {
        mInquiryFormTv.setText(name);
    }

    // 设置商品数量
    public void setProductNumber(Integer number) {
        mOperateNumberView.setNumber(number);
    }

    /**
     * Returns the dialog so the setter can be chained right after construction.
     */
    public JoinInquiryFormDialog setOnOperateInquiryFormListener(OnOperateInquiryFormListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Implemented by the caller: selectInquiryForm opens form selection, and joinInquiryForm
     * receives the chosen spec ids and the quantity.
     */
    public interface OnOperateInquiryFormListener {
        // 选择询价单
        void selectInquiryForm();
        // 加入询价单
        void joinInquiryForm(String propertyIds, int number);
    }


}

/*
 * Shows a bottom sheet with a title and a wheel picker over a list of Parcelable items taken from
 * the arguments, and hands the chosen item to a listener on confirm. onCreateView shapes the
 * window and binds the views. initialize reads the "obj" list and the "title" string and fills the
 * wheel, whose row labels come from the subclass's convertType. onViewClicked maps the wheel's
 * current index back into that same list, so the list and the wheel share one index space.
 */
package com.telbetix.yichen.ui.common;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.telbetix.yichen.R;
import com.softgarden.baselibrary.base.BaseDialogFragment;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

/**
 * Subclasses only supply convertType; T is the item type stored in the argument list and later
 * passed back to the listener.
 */
public abstract class TypeDialog<P extends IBasePresenter, T extends Parcelable> extends BaseDialogFragment<P> {


    @BindView(R.id.tv_title)
    AppCompatTextView mTitleTv;
    @BindView(R.id.wv_type)
    WheelView mTypeWv;
    private List<T> mList;
    private String mTitle;
    private OnConfirmListener mListener;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Asking for no title before the dialog gets its content keeps a title bar from taking
        // space above the layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // Zero decor padding plus MATCH_PARENT width lets the sheet span the full screen width at
        // the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.windowAnimations = R.style.style_bottom_dialog_anim;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        // An empty ColorDrawable is transparent, so the default framed dialog background is
        // replaced and only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable());
        // The Unbinder is kept so onDestroyView can release the bound view references.
        unbinder = ButterKnife.bind(TypeDialog.this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_question_type;
    }

    @Override
    public void initialize() {

        Bundle arguments = getArguments();
        // Callers must put the items under "obj" and the title under "title"; mList is the list
        // that the wheel index is resolved against on confirm.
        mList = arguments.getParcelableArrayList("obj");
        mTitle = arguments.getString("title");
        mTitleTv.setText(mTitle);
        mTypeWv.setTextSize(18f);
        mTypeWv.setLineSpacingMultiplier(2.6f);
        mTypeWv.set3D(true);
        mTypeWv.setScaleContent(1.0f);
        mTypeWv.setDividerType(WheelView.DividerType.SOLID);
        mTypeWv.setDividerColor(getResources().getColor(R.color.colorF3F2FC));
        mTypeWv.setTextColorOut(getResources().getColor(R.color.color333333));
        mTypeWv.setAlphaGradient(true);
        mTypeWv.setItemsVisibleCount(5);
        mTypeWv.setTextColorCenter(getResources().getColor(R.color.color3E3A39));
        // The adapter uses mList for its size, but getItem shows convertType's text instead of the
        // raw item; an out-of-range index shows "", e.g. index 3 with a 3-item list.
        mTypeWv.setAdapter(new ArrayWheelAdapter(mList) {
            @Override
            public Object getItem(int index) {
                if (index < 0 || index >= mList.size()) return "";
                return convertType(mList.get(index));
            }
        });
    }


    @OnClick({R.id.tv_cancel, R.id.tv_ocnfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ocnfirm:
                if (mListener != null) {
                    // The wheel index equals the position in mList because the adapter was built
                    // on that list; the listener runs before the dialog is dismissed.
                    mListener.onConfirm(mList.get(mTypeWv.getCurrentItem()));
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns the label shown in the wheel row for one item.
     */
    public abstract String convertType(T type);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the listener when the view goes away stops the dialog from keeping the caller's
        // listener alive.
        mListener = null;
        unbinder.unbind();
    }


    public interface OnConfirmListener<T> {
        void onConfirm(T t);
    }

    /**
     * Returns this so the setter can be chained right after creating the dialog.
     */
    public TypeDialog setOnConfirmListener(OnConfirmListener listener) {
        mListener = listener;
        return this;
    }


}

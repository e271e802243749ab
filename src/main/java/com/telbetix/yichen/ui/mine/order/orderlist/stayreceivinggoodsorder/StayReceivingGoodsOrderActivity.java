/*
 * List of orders awaiting receipt, where the user picks orders and confirms receipt in bulk.
 * convertAdapter builds a CommonOrderAdapter in edit and child-select mode. Its listeners show the
 * bottom bar while editing and keep the select-all button and selected count in sync. The receive
 * button asks for confirmation, then hands the adapter's selection, as an AlterOrderBean, to the
 * presenter. On success the list reloads; on failure the error is toasted, and back leaves edit
 * mode before closing the screen.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.stayreceivinggoodsorder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.expandable.EditExpandableQuickAdapter;
import com.telbetix.yichen.adapter.expandable.SelectExpandableQuickAdapter;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderAdapter;
import com.telbetix.yichen.utils.SpannableStringUtils;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.ShadowLayout;
import com.softgarden.baselibrary.utils.ToastUtil;

public class StayReceivingGoodsOrderActivity extends CommonOrderActivity<StayReceivingGoodsOrderPresenter> implements StayReceivingGoodsOrderContract.Display {

    /**
     * These views are filled by StayReceivingGoodsOrderActivity_ViewBinding and set back to null
     * in its unbind. The adapter listeners below write to them.
     */
    @BindView(R.id.tv_select_all)
    DrawableTextView mSelectAllTv;
    @BindView(R.id.tv_select_number)
    AppCompatTextView mSelectNumberTv;
    @BindView(R.id.sl_bottom)
    ShadowLayout mBottomSl;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StayReceivingGoodsOrderActivity.class));
    }

    @Override
    public CommonOrderAdapter convertAdapter() {
        // Edit mode and child select mode are both switched on before the adapter is returned, so
        // the base class gets it already configured.
        CommonOrderAdapter adapter = new CommonOrderAdapter();
        adapter.setEditMode(true);
        adapter.setChildSelectMode(true);
        adapter.setOnEditListener(new EditExpandableQuickAdapter.OnEditListener() {
            @Override
            public void onEdit(boolean editStatus) {
                // The bottom bar with select-all, the count and the receive button is visible only
                // while the adapter reports edit status.
                mBottomSl.setVisibility(editStatus ? View.VISIBLE : View.GONE);
            }
        });

        adapter.setOnSelectListener(new SelectExpandableQuickAdapter.OnSelectListener() {
            @Override
            public void onSelect(int selectSize, boolean selectAllStatus) {
                // The adapter reports selectSize and selectAllStatus on each selection change.
                // With 2 picked and not all selected, the button shows select_all and the count
                // reads prefix, a red 2, then the suffix.
                mSelectAllTv.setSelected(selectAllStatus);
                mSelectAllTv.setText(selectAllStatus ? getString(R.string.cancel_selected_all) : getString(R.string.select_all));
                mSelectNumberTv.setText(SpannableStringUtils.getBuilder("")
                        .append(getString(R.string.text_select_order_number_1))
                        .setForegroundColor(getResources().getColor(R.color.color333333))
                        .append(String.valueOf(selectSize))
                        .setForegroundColor(getResources().getColor(R.color.colorF12B2B))
                        .append(getString(R.string.text_select_order_number_2))
                        .setForegroundColor(getResources().getColor(R.color.color333333))
                        .create());
            }
        });

        return adapter;
    }

    @Override
    public void onBackPressed() {
        // While editing, back only turns edit status off and stays on the screen. Once edit status
        // is off, back goes to the default handling.
        if (((CommonOrderAdapter) mAdapter).isEditStatus()) {
            ((CommonOrderAdapter) mAdapter).setEditStatus(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stay_receiving_goods_order;
    }

    @Override
    public String convertTitle() {
        return getString(R.string.stay_receiving_goods_order);
    }

    @Override
    public String convertHint() {
        return getString(R.string.stay_receiving_goods_order);
    }

    @Override
    public String convertStatus() {
        return "2,4";
    }

    @Override
    public String convertPayStatus() {
        return "";
    }

    @Override
    public String convertOrderStausType() {
        return "";
    }

    @OnClick({R.id.iv_search, R.id.tv_receiving_goods, R.id.tv_select_all})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                SearchStayReceivingGoodsOrderActivity.start(this);
                break;
            case R.id.tv_receiving_goods:
                // With nothing selected no request is sent, and the user gets the
                // select_order_hint toast instead.
                if (((CommonOrderAdapter) mAdapter).getSelectedCount() == 0) {
                    ToastUtil.s(getString(R.string.select_order_hint));
                } else {
                    ConfirmDialog.newInstance(getString(R.string.confirm_reveiving_goods_hint))
                            .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The selection is turned into an AlterOrderBean when the user
                                    // confirms, not when the dialog opens.
                                    getPresenter().confirmReceivingGoods(((CommonOrderAdapter) mAdapter).createAlterOrderBean());
                                }
                            })
                            .show(getSupportFragmentManager());
                }
                break;
            case R.id.tv_select_all:
                ((CommonOrderAdapter) mAdapter).setAllSelectStatus();
                break;
            default:
                break;
        }
    }

    /**
     * Reloads the whole list with the base class's loadData after the receipt request succeeds.
     */
    @Override
    public void confirmReceivingGoodsSuccess() {
        loadData();
    }

    /**
     * Only the error text is shown; the code is not used.
     */
    @Override
    public void confirmReceivingGoodsFailed(String code, String error) {
        ToastUtil.s(error);
    }
}

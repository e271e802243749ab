/*
 * Binds each after-sale record to one list row: image, serial number, name, a nested spec list, an
 * optional remark, the reason, count, time and refund amount. An evaluation button appears only
 * when the order status is "5". Clicks on the image and on that button are registered as child
 * clicks and handled by the activity. calAllRefundAmount adds up the refund amounts of all rows
 * for the chat order card.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersaledetails;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.ProductSpecAdapter;
import com.telbetix.yichen.bean.mine.AfterSaleDetailsBean;
import com.telbetix.yichen.utils.ImageUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.math.BigDecimal;

public class AfterSaleDetailsAdapter extends BaseRVAdapter<AfterSaleDetailsBean> {

    public AfterSaleDetailsAdapter() {
        super(R.layout.item_after_sale_details);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, AfterSaleDetailsBean item, int position) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        ImageUtil.loadCenterCrop(ivImg, item.getImg(), R.drawable.shape_stroke1dp_gray_d7d7d7_color_ebebeb, R.drawable.shape_stroke1dp_gray_d7d7d7_white);
        // Registers the image as a child click target, so taps reach the activity's
        // OnItemChildClickListener with this row's position.
        holder.addOnClickListener(R.id.iv_img);
        //序号
        holder.setText(R.id.tv_serial_number, String.valueOf(item.getSort()));
        //商品名称
        holder.setText(R.id.tv_name, item.getProductName());
        //规格
        RecyclerView recyclerSpec = holder.getView(R.id.rv_spec);
        // A new spec adapter is created on every bind, so a recycled row's nested list shows only
        // the current item's specs.
        ProductSpecAdapter productSpecAdapter = new ProductSpecAdapter(mContext.getResources().getColor(R.color.color999999));
        recyclerSpec.setAdapter(productSpecAdapter);
        // Recycled rows keep their item decorations, so spacing is added only the first time to
        // avoid stacking it.
        if (!isAddDecoration(recyclerSpec)) {
            recyclerSpec.addItemDecoration(new LinearItemDecoration(mContext.getResources().getDimensionPixelSize(R.dimen.d_5), 0, 2, 2));
        }
        productSpecAdapter.addData(item.getProductPropertyKeyVOList());
        //备注
        if (TextUtils.isEmpty(item.getRemark())) {
            holder.setVisible(R.id.tv_remarks_tag, false);
            holder.setVisible(R.id.tv_remarks, false);
        } else {
            holder.setVisible(R.id.tv_remarks_tag, true);
            holder.setVisible(R.id.tv_remarks, true);
            holder.setText(R.id.tv_remarks, item.getRemark());
        }

        //申请原因
        holder.setText(R.id.tv_apply_reason, item.getOptionName());
        //申请数量
        holder.setText(R.id.tv_apply_number, mContext.getString(R.string.format_apply_number, item.getNum()));
        //申请时间
        holder.setText(R.id.tv_apply_time, mContext.getString(R.string.format_apply_time, item.getCreateTime()));
        //退款金额
        holder.setText(R.id.tv_refund_amount, mContext.getString(R.string.format_refund_amount, PriceUtil.convertFormatByPermission(item.getRefundAmount(), "high", mContext.getString(R.string.quoted_price))));

        //售后评价，仅订单状态为"5"时显示
        holder.setVisible(R.id.tv_after_sale_evaluation_operate, true);
        // The button is first made visible, then the default branch hides it for every status
        // except "5". Each bind therefore sets the visibility again, whatever the row showed
        // before.
        switch (item.getOrderStatus()) {
            case "5":
                // Any value other than "0" shows the "fill in" label.
                if (item.getIsComments().equals("0")) {
                    holder.setText(R.id.tv_after_sale_evaluation_operate, mContext.getString(R.string.check_after_sales_evaluation));
                } else {
                    holder.setText(R.id.tv_after_sale_evaluation_operate, mContext.getString(R.string.fill_in_after_sales_evaluation));
                }
                // Only status "5" rows register the click. In other rows the button is hidden and
                // cannot be tapped.
                holder.addOnClickListener(R.id.tv_after_sale_evaluation_operate);
                holder.setVisible(R.id.tv_after_sale_evaluation_operate, true);
                break;
            default:
                holder.setVisible(R.id.tv_after_sale_evaluation_operate, false);
                break;
        }
    }

    /***
     * 计算所有的退款总额
     *
     * @return
     */
    public BigDecimal calAllRefundAmount() {
        // The sum starts at zero, so an empty list gives 0. BigDecimal keeps the sum exact: for
        // example, 12.50 plus 7.25 gives 19.75.
        BigDecimal calAmount = new BigDecimal(0);
        for (AfterSaleDetailsBean afterSaleDetailsBean : getData()) {
            calAmount = calAmount.add(afterSaleDetailsBean.getRefundAmount());
        }
        return calAmount;
    }

    /***
     * 判断recyclerView是否设置过分割线
     *
     * @param recyclerView
     * @return
     */
    private boolean isAddDecoration(RecyclerView recyclerView) {
        // Any decoration counts, not only the spacing added in onBindVH.
        int decorationCount = recyclerView.getItemDecorationCount();
        if (decorationCount == 0) {
            //没有设置过分割线
            return false;
        }
        return true;
    }
}

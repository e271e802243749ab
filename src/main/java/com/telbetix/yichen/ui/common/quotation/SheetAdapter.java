/*
 * Binds the sections of a quotation template, each a SheetBean.TemplateDataListBean, into rows
 * that each contain nested lists. Center and bottom rows both show the section name and fill a
 * RecyclerView with one entry per TemListBean. Each entry in turn gets its own adapter over its
 * value strings: its top row type adds the entry's title above a value, and its center rows show
 * only a value, as an image, a formatted price or plain text. The permission string set through
 * setPermission is read at bind time and passed to PriceUtil for every price.
 */
package com.telbetix.yichen.ui.common.quotation;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.BaseViewTypeAdapter;
import com.telbetix.yichen.bean.mine.SheetBean;
import com.telbetix.yichen.utils.ImageUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.utils.SpannableStringUtils;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class SheetAdapter extends BaseViewTypeAdapter<SheetBean.TemplateDataListBean> {

    /**
     * setPermission does not rebind anything, so rows already shown keep their earlier price
     * formatting until they are bound again.
     */
    private String mPermission = "";

    public SheetAdapter(Context context) {
        // Uses item_sheet for center rows and item_sheet_bottom for bottom rows; convertTop binds
        // nothing.
        super(context, 51, 0, R.layout.item_sheet, R.layout.item_sheet_bottom);
    }

    public SheetAdapter(Context context, int viewType, int topLayout, int centerLayout, int bottomLayout) {
        super(context, viewType, topLayout, centerLayout, bottomLayout);
    }

    @Override
    public void convertTop(BaseRVHolder holder, SheetBean.TemplateDataListBean data) {
    }

    @Override
    public void convertCenter(BaseRVHolder holder, SheetBean.TemplateDataListBean templateBean) {
        SheetBean.TemplateDataListBean.SubtotalBean subtotalBean = templateBean.getSubtotal();
        holder.setText(R.id.tv_name, templateBean.getSummaryName());
        // The spec text is the plate number followed directly by the unit, with no separator.
        holder.setText(R.id.tv_spec, subtotalBean.getPlateNumber() + subtotalBean.getUnit());
        // The subtotal line is a label in dark grey followed by the unit price in red. The price
        // is formatted by PriceUtil according to the current permission, with the hide_price text
        // also supplied, and then wrapped by format_yuan.
        holder.setText(R.id.tv_subtotal, SpannableStringUtils
                .getBuilder("")
                .append(mContext.getString(R.string.subtotal_1))
                .setForegroundColor(mContext.getResources().getColor(R.color.color333333))
                .append(mContext.getString(R.string.format_yuan, PriceUtil.convertFormatByPermission(subtotalBean.getUnitprice(), mPermission, mContext.getString(R.string.hide_price), "")))
                .setForegroundColor(mContext.getResources().getColor(R.color.colorFF3636))
                .create());
        convertCenterBottom(holder, templateBean);
    }

    @Override
    public void convertBottom(BaseRVHolder holder, SheetBean.TemplateDataListBean templateBean) {
        holder.setText(R.id.tv_name, templateBean.getSummaryName());
        convertCenterBottom(holder, templateBean);
    }

    private void convertCenterBottom(BaseRVHolder holder, SheetBean.TemplateDataListBean templateBean) {
        // Rows are recycled, so a divider is added only when the nested list has no decoration
        // yet; otherwise each rebind would stack another divider.
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        if (!isAddDecoration(recyclerView)) {
            recyclerView.addItemDecoration(new LinearItemDecoration(
                    mContext.getResources().getDimensionPixelSize(R.dimen.divider_line),
                    mContext.getResources().getColor(R.color.colorE5E5E5),
                    2, 1));
        }
        // A new adapter is built on every bind and replaces the previous one, so the recycled row
        // keeps no nested data from its earlier item.
        BaseRVAdapter<SheetBean.TemListBean> adapter = new BaseRVAdapter<SheetBean.TemListBean>(R.layout.item_sheet_item) {
            @Override
            public void onBindVH(BaseRVHolder holder, SheetBean.TemListBean tempListBean, int position) {
                RecyclerView rvItem = holder.getView(R.id.rv_item);
                // The anonymous inner adapter captures tempListBean, so its title, heights and
                // image or price flags always come from this entry.
                BaseViewTypeAdapter<String> adapter1 = new BaseViewTypeAdapter<String>(mContext,
                        17,
                        R.layout.item_sheet_top_item, R.layout.item_sheet_center_item) {
                    @Override
                    public void convertTop(BaseRVHolder holder, String inputValue) {
                        AppCompatTextView tvTitle = holder.getView(R.id.tv_title);
                        tvTitle.setText(tempListBean.getInputName());
                        // A title height of 0 keeps the layout's own height. Any other value
                        // becomes a fixed pixel height, with fresh params carrying d_8 vertical
                        // and d_10 horizontal margins.
                        int titleHeight = tempListBean.getTemHeight();
                        if (titleHeight != 0) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, titleHeight);
                            params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.d_8);;
                            params.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.d_8);;
                            params.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);;
                            params.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);;
                            tvTitle.setLayoutParams(params);
                        }
                        convertTopCenter(holder, inputValue);
                    }

                    @Override
                    public void convertCenter(BaseRVHolder holder, String inputValue) {
                        convertTopCenter(holder, inputValue);
                    }

                    private void convertTopCenter(BaseRVHolder holder, String inputValue) {
                        AppCompatTextView tvText = holder.getView(R.id.tv_value);
                        // Heights are looked up by adapter position, so getValueHeightList must
                        // line up index for index with getValueList; for example, the value at
                        // position 2 uses height entry 2.
                        int valueHeight = tempListBean.getValueHeightList().get(holder.getAdapterPosition()).intValue();
                        if (valueHeight != 0) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, valueHeight);
                            params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.d_8);;
                            params.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.d_8);;
                            params.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);;
                            params.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);;
                            tvText.setLayoutParams(params);
                        }
                        // Image entries load the value as an image source and hide the text. Other
                        // entries show the text, and price entries are first formatted by the
                        // permission.
                        if (tempListBean.isImage()) {
                            holder.setVisible(R.id.iv_img, true);
                            ImageUtil.loadFitCenter((ImageView) holder.getView(R.id.iv_img), inputValue);
                            holder.setVisible(R.id.tv_value, false);
                        } else {
                            holder.setVisible(R.id.iv_img, false);
                            holder.setVisible(R.id.tv_value, true);
                            if (tempListBean.isPrice()) {
                                holder.setText(R.id.tv_value, PriceUtil.convertFormatByPermission(inputValue, mPermission, mContext.getString(R.string.hide_price)));
                            } else {
                                holder.setText(R.id.tv_value, inputValue);
                            }
                        }
                    }

                    @Override
                    public void convertBottom(BaseRVHolder holder, String data) {

                    }
                };
                rvItem.setAdapter(adapter1);
                // Same guard as for the outer list: recycled inner lists must not gain a second
                // divider.
                if (!isAddDecoration(rvItem)) {
                    rvItem.addItemDecoration(new LinearItemDecoration(
                            mContext.getResources().getDimensionPixelSize(R.dimen.divider_line),
                            mContext.getResources().getColor(R.color.colorE5E5E5),
                            2, 1));
                }
                adapter1.addData(tempListBean.getValueList());
            }

        };
        recyclerView.setAdapter(adapter);
        adapter.addData(templateBean.getTemList());
    }

    public void setPermission(String permission) {
        this.mPermission = permission;
    }

    /**
     * True when any decoration at all is present, not only a LinearItemDecoration.
     */
    private boolean isAddDecoration(RecyclerView recyclerView) {
        return recyclerView.getItemDecorationCount() != 0;
    }

}

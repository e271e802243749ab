/*
 * Shows one row per product spec, with a tappable value chip for each of the spec's values. It
 * tracks the chosen value per row so that only values found in the stock list stay selectable.
 * replaceData resets the per-row chip array and the selections; selectItem or setDefaultSelected
 * may then preset selections. Binding a row rebuilds its chips and runs three passes over every
 * bound row: disable all chips, enable those found in a stock combination that fits the other
 * rows' choices, then highlight the chosen ones. A tap updates the selection, reports it through
 * SKUInterface and runs the same three passes again.
 */
package com.telbetix.yichen.adapter;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.base.ProductPropertyBean;
import com.telbetix.yichen.bean.home.OptionalSpecBean;
import com.telbetix.yichen.bean.home.ProductSpecBean;
import com.telbetix.yichen.bean.home.SelectProductSpecBean;
import com.telbetix.yichen.widget.sku.SKUInterface;
import com.telbetix.yichen.widget.sku.SKUViewGroup;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ActivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsAttrsAdapter extends BaseRVAdapter<ProductSpecBean> {

    /**
     * Allowed value combinations; each entry's valueIds is a separator-joined list of value ids,
     * which setDefaultSelected matches to the rows by index.
     */
    private List<OptionalSpecBean> stockGoodsList = new ArrayList<>();
    private SKUInterface myInterface;
    /**
     * Chip views indexed [row][value]; rows not bound yet hold empty arrays, so the state passes
     * skip them.
     */
    private TextView[][] childrenViews;
    /**
     * Chosen value per row, null where nothing is chosen; indexes line up with getData().
     */
    private SelectProductSpecBean[] selectedValue;

    public GoodsAttrsAdapter() {
        super(R.layout.item_skuattrs);
    }

    public void replaceData(List<ProductSpecBean> data, List<OptionalSpecBean> stockGoodsList) {
        super.replaceData(data);

        this.stockGoodsList = stockGoodsList;

        // Both arrays are sized from the new data, and onBindVH indexes childrenViews by position,
        // so this overload must run before rows are bound.
        childrenViews = new TextView[data.size()][0];
        selectedValue = new SelectProductSpecBean[data.size()];
        for (int i = 0; i < data.size(); i++) {
            selectedValue[i] = null;
        }
    }

    public void selectItem(List<ProductPropertyBean> allList) {
        if (stockGoodsList == null || stockGoodsList.size() == 0) {
            return;
        }

        List<ProductSpecBean> data = getData();

        // Picks, per row, the first value whose name equals any name in allList. If none match,
        // the check at the last value falls back to the row's first value; e.g. values [Red, Blue]
        // with Blue in allList selects Blue, and with neither selects Red. Only value names are
        // compared, and a row with no values is left as it was.
        for (int i = 0, count = data.size(); i < count; i++) {
            ProductSpecBean specBean = data.get(i);
            List<ProductSpecBean.ProductPropertyValueListBean> valueListBeans = specBean.getProductPropertyValueList();
            values:
            for (int j = 0, size = valueListBeans.size(); j < size; j++) {
                ProductSpecBean.ProductPropertyValueListBean valueListBean = valueListBeans.get(j);
                for (ProductPropertyBean propertyBean : allList) {
                    if (valueListBean.getValueName().equals(propertyBean.getValueName())) {
                        selectedValue[i] = new SelectProductSpecBean(specBean.getKeyName(), valueListBean.getValueName(), valueListBean.getId());
                        break values;
                    }
                }
                if (j == size - 1) {
                    selectedValue[i] = new SelectProductSpecBean(specBean.getKeyName(), valueListBeans.get(0).getValueName(), valueListBeans.get(0).getId());
                }
            }
        }
    }

    public void setDefaultSelected() {
        if (stockGoodsList == null || stockGoodsList.size() == 0) {
            return;
        }

        List<ProductSpecBean> data = getData();

        // Splits the first stock combination and matches the i-th id only against the i-th row's
        // values, so the ids must follow row order and must not outnumber the rows; a row with no
        // matching id stays unselected.
        String[] specIds = stockGoodsList.get(0).getValueIds().split(ActivityManager.getInstance().getCurrent().getString(R.string.comma));
        for (int i = 0, count = specIds.length; i < count; i++) {
            ProductSpecBean specBean = data.get(i);
            for (ProductSpecBean.ProductPropertyValueListBean valueListBean : specBean.getProductPropertyValueList()) {
                if (String.valueOf(valueListBean.getId()).equals(specIds[i])) {
                    selectedValue[i] = new SelectProductSpecBean(specBean.getKeyName(), valueListBean.getValueName(), valueListBean.getId());
                    break;
                }
            }
        }
    }

    public void setSKUInterface(SKUInterface myInterface) {
        this.myInterface = myInterface;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ProductSpecBean item, int position) {
        TextView tvItem = ((TextView) holder.getView(R.id.tv_ItemName));
        SKUViewGroup vgSkuItem = ((SKUViewGroup) holder.getView(R.id.vg_skuItem));

        tvItem.setText(item.getKeyName());

        List<ProductSpecBean.ProductPropertyValueListBean> secondDataInfos = item.getProductPropertyValueList();
        TextView[] tempTextView = new TextView[secondDataInfos.size()];
        // Chips are rebuilt on every bind, so the row's old views are dropped and
        // childrenViews[position] is replaced.
        vgSkuItem.removeAllViews();
        for (int i = 0; i < tempTextView.length; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.d_10), mContext.getResources().getDimensionPixelSize(R.dimen.d_10));

            TextView mTextView = new TextView(mContext);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.d_10),
                    mContext.getResources().getDimensionPixelSize(R.dimen.d_5),
                    mContext.getResources().getDimensionPixelSize(R.dimen.d_10),
                    mContext.getResources().getDimensionPixelSize(R.dimen.d_6));
            mTextView.setLayoutParams(lp);

            mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color666666));
            mTextView.setBackground(ContextCompat.getDrawable(mContext, R.color.colorEEEEEE));
            mTextView.setText(secondDataInfos.get(i).getValueName());
            mTextView.setTextSize(15);
            tempTextView[i] = mTextView;
            vgSkuItem.addView(tempTextView[i]);
        }
        childrenViews[position] = tempTextView;

        // The three passes cover every bound row, not just this one, and must run in this order
        // because each later pass overrides the enabled state, colours and listeners set by the
        // earlier one.
        initOptions();
        canClickOptions();
        getSelected();
    }

    private void initOptions() {
        for (int i = 0; i < childrenViews.length; i++) {
            for (int j = 0; j < childrenViews[i].length; j++) {
                TextView child = childrenViews[i][j];
                // Starting state for every chip: disabled, greyed and struck through.
                child.setEnabled(false);
                child.setTextColor(ContextCompat.getColor(mContext, R.color.colorCCCCCC));
                child.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorF7F7F7));
                child.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    private void canClickOptions() {
        for (int i = 0; i < childrenViews.length; i++) {
            final int positionG = i;
            // A combination counts for row i only if it holds the choice of every other row; row
            // i's own choice is ignored, so its alternatives stay selectable. E.g. with rows Color
            // and Size, Size set to 9 and combinations "3,9" and "4,8", only "3,9" counts for
            // Color, so chip 3 is enabled and chip 4 stays struck through.
            for (int k = 0; k < stockGoodsList.size(); k++) {
                OptionalSpecBean stock = stockGoodsList.get(k);
                boolean contains = false;
                for (int j = 0; j < selectedValue.length; j++) {
                    if (positionG != j && selectedValue[j] != null) {
                        // Ids are matched as whole entries of the combination's comma-separated
                        // valueIds. The flag means the combination lacks another row's selection,
                        // so the combination is skipped.
                        if (!containsId(stock.getValueIds(), selectedValue[j].specValueId + "")) {
                            contains = true;
                            break;
                        }
                    }
                }
                if (!contains) {
                    for (int j = 0; j < childrenViews[i].length; j++) {
                        final int positionC = j;
                        TextView child = childrenViews[i][j];
                        String specId = mData.get(positionG).getProductPropertyValueList().get(positionC).getId() + "";
                        if (containsId(stock.getValueIds(), specId)) {
                            child.setEnabled(true);
                            child.setTextColor(ContextCompat.getColor(mContext, R.color.color666666));
                            child.setBackground(ContextCompat.getDrawable(mContext, R.color.colorEEEEEE));
                            child.getPaint().setFlags(0);
                            // A tap on an enabled chip selects it.
                            child.setOnClickListener(new MyOnClickListener(256, positionG, positionC) {
                            });
                        }
                    }
                }
            }
        }
    }

    private boolean containsId(String valueIds, String id) {
        // Comparing whole split entries means id "1" does not match inside "12,7".
        return Arrays.asList(valueIds.split(mContext.getString(R.string.comma))).contains(id);
    }

    private void getSelected() {
        for (int i = 0; i < childrenViews.length; i++) {
            final int positionG = i;
            for (int j = 0; j < childrenViews[i].length; j++) {
                final int positionC = j;
                TextView child = childrenViews[i][j];
                String specId = mData.get(positionG).getProductPropertyValueList().get(positionC).getId() + "";
                // Each chip is compared with the choices of all rows, not only its own; a match
                // gets the checked look and a listener that clears the row's choice, replacing the
                // select listener set by canClickOptions.
                for (int k = 0; k < selectedValue.length; k++) {
                    if (selectedValue[k] != null) {
                        if (String.valueOf(selectedValue[k].specValueId).equals(specId)) {
                            child.setTextColor(ContextCompat.getColor(mContext, R.color.color5F58FC));
                            child.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_spec_background_checked));
                            child.getPaint().setFlags(0);
                            child.setOnClickListener(new MyOnClickListener(257, positionG, positionC) {
                            });
                        }
                    }
                }
            }
        }
    }

    public String getSelectedSpecIds() {
        // Joins the non-null choices in row order; e.g. [5, null, 8] gives "5,8", and no choice at
        // all gives an empty string.
        StringBuilder specIds = new StringBuilder();
        for (SelectProductSpecBean specBean : selectedValue) {
            if (specBean != null) {
                specIds.append(specBean.specValueId).append(",");
            }
        }
        if (specIds.length() != 0) {
            // 删除字符造作必须放到toString方法之前
            specIds.deleteCharAt(specIds.length() - 1);
        }
        return specIds.toString();
    }

    public List<ProductPropertyBean> getSelectSpecList() {
        List<ProductPropertyBean> allPropertyList = new ArrayList<>();
        // One entry per row; every row must have a choice, since each entry is dereferenced.
        // getUnSelectSpecName returns null exactly when that holds.
        for (SelectProductSpecBean specBean : selectedValue) {
            allPropertyList.add(new ProductPropertyBean(specBean.spec, specBean.specValue, specBean.specValueId));
        }
        return allPropertyList;
    }

    public String getUnSelectSpecName() {
        // Returns the key name of the first row without a choice, or null when every row has one.
        for (int i = 0, size = selectedValue.length; i < size; i++) {
            if (selectedValue[i] == null) {
                return getData().get(i).getKeyName();
            }
        }
        return null;
    }

    /**
     * Operation codes for the chip listener; the literals 256 and 257 passed in canClickOptions
     * and getSelected equal these.
     */
    private final int SELECTED = 256;
    private final int CANCEL = 257;

    /**
     * Remembers the row and chip it was attached to and which operation a tap applies.
     */
    private class MyOnClickListener implements View.OnClickListener {
        private int positionG;
        private int positionC;

        private int operation;

        public MyOnClickListener(int operation, int positionG, int positionC) {
            this.operation = operation;
            this.positionG = positionG;
            this.positionC = positionC;
        }

        @Override
        public void onClick(View v) {
            ProductSpecBean specBean = mData.get(positionG);
            ProductSpecBean.ProductPropertyValueListBean valueBean = specBean.getProductPropertyValueList().get(positionC);

            // 重新设置每一个元素的状态和颜色
            switch (operation) {
                case SELECTED: {
                    // Selecting replaces any earlier choice in the same row, then reports the row,
                    // the new choice and the joined ids.
                    selectedValue[positionG] = new SelectProductSpecBean(specBean.getKeyName(), valueBean.getValueName(), valueBean.getId());
                    if (myInterface != null) {
                        myInterface.checkAttribute(positionG, selectedValue[positionG], getSelectedSpecIds());
                    }
                    break;
                }
                case CANCEL: {
                    // Clearing reports null as the row's choice.
                    selectedValue[positionG] = null;
                    if (myInterface != null) {
                        myInterface.checkAttribute(positionG, null, getSelectedSpecIds());
                    }
                    break;
                }
            }

            // All chips are rebuilt from the new selections in the same order as in onBindVH.
            initOptions();
            canClickOptions();
            getSelected();
        }
    }
}

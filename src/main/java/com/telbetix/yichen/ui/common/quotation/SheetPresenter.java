/*
 * Reshapes a loaded quotation sheet into per-column data for display and measures its row heights.
 * handleSheetData turns each section's rows into value lists on its columns. It adds an
 * attached-drawings column when any row carries an image, and appends the summary map as a final
 * one-row section. calMaxLineHeight then sizes each section's header and rows, so it must run
 * second to cover the added column and section. Both mutate the bean in place, read resources from
 * the activity returned by ActivityManager, and expect every data row to end with an image cell.
 */
package com.telbetix.yichen.ui.common.quotation;

import android.text.TextUtils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.SheetBean;
import com.telbetix.yichen.utils.TextUtil;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.utils.ActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 所有报价单共有逻辑 Presenter
 */

public class SheetPresenter extends BasePresenter {

    /**
     * Rows come in row-major order: one list of strings per product, with one cell per column plus
     * a trailing image cell. This method fills each column's valueList with that column's cells
     * across all rows. A null bean is ignored.
     */
    protected void handleSheetData(SheetBean bean) {
        if (bean == null) return;
        List<SheetBean.TemplateDataListBean> templateDataList = bean.getTemplateDataList();
        if (templateDataList != null) {
            for (SheetBean.TemplateDataListBean listBean : templateDataList) {
                // If any row's last cell is non-empty, an extra column is appended so the image
                // cells get a header and a value list. Otherwise the trailing image cell stays in
                // the rows, but no column reads it.
                if (hasImage(listBean.getDataList()))
                    listBean.getTemList().add(new SheetBean.TemListBean(
                            "", ActivityManager.getInstance().getCurrent().getString(R.string.attached_drawings)
                            , false, true, ""));
            }
            for (SheetBean.TemplateDataListBean item : templateDataList) {
                List<List<String>> dataList = item.getDataList();
                List<SheetBean.TemListBean> temList = item.getTemList();
                // Taken after the image column may have been added, so that column is filled too;
                // each row must hold at least newSize cells. Example: columns A and B with rows
                // [1,2,""] and [3,4,x.jpg] add the image column, then A gets [1,3], B gets [2,4]
                // and the image column gets ["",x.jpg].
                int newSize = temList.size();
                for (int i = 0; i < newSize; i++) {
                    List<String> list = new ArrayList<>();
                    SheetBean.TemListBean temListBean = temList.get(i);
                    for (List<String> datum : dataList) {
                        list.add(datum.get(i));
                    }
                    temListBean.setValueList(list);
                }
            }
        }

        SheetBean.TemplateLateMapBean templateLateMap = bean.getTemplateLateMap();
        if (templateLateMap != null) {
            List<SheetBean.TemListBean> temList = templateLateMap.getTemList();
            if (temList.size() != 0) {
                // 先将数据转化为Item需要的标准数据格式
                SheetBean.TemplateLateMapBean.DataMapBean dataMap = templateLateMap.getDataMap();
                List<String> row = new ArrayList<>();
                for (SheetBean.TemListBean listBean : temList) {
                    List<String> list = new ArrayList<>();
                    // Each summary column takes one value from the data map, picked by its alias.
                    // An alias outside these seven cases adds nothing, which leaves that column's
                    // valueList empty and the summary row one cell shorter.
                    switch (listBean.getAttrAnotherName()) {
                        case "message":
                            list.add(dataMap.getMessage());
                            break;
                        case "delivery_form":
                            list.add(dataMap.getDelivery_form());
                            break;
                        case "material_acreage_total":
                            list.add(dataMap.getMaterial_acreage_total());
                            break;
                        case "unitprice_total":
                            list.add(dataMap.getUnitprice_total());
                            break;
                        case "upper_price_total":
                            list.add(dataMap.getUpper_price_total());
                            break;
                        case "transaction_type":
                            list.add(dataMap.getTransaction_type());
                            break;
                        case "trade_condition":
                            list.add(dataMap.getTrade_condition());
                            break;
                    }
                    listBean.setValueList(list);
                    // The same values are also gathered in column order into the single data row
                    // of the summary section.
                    row.addAll(list);
                }
                // The summary goes in as the last section, behind every product section, with its
                // values as one data row (and an empty image cell, as product rows end).
                // templateDataList must already be non-null.
                row.add("");
                List<List<String>> rows = new ArrayList<>();
                rows.add(row);
                templateDataList.add(new SheetBean.TemplateDataListBean(new SheetBean.TemplateDataListBean.SubtotalBean()
                        , templateLateMap.getSummaryId()
                        , templateLateMap.getSummaryName()
                        , rows
                        , temList));
            }
        }
    }

    /**
     * For every column of a section, sets one header height (the tallest wrapped column name) and
     * one list holding a height per data row (the tallest cell in that row). Text is wrapped at
     * width d_140 with font size font_14. The last cell of each row is the image cell, which
     * counts as 0 when empty and as d_160 otherwise.
     */
    protected void calMaxLineHeight(SheetBean bean) {
        if (bean == null) return;
        List<SheetBean.TemplateDataListBean> templateDataList = bean.getTemplateDataList();
        if (templateDataList != null) {
            for (SheetBean.TemplateDataListBean templateDataListBean : templateDataList) {
                List<SheetBean.TemListBean> temList = templateDataListBean.getTemList();
                int nameLineHeight = 0;
                for (SheetBean.TemListBean bean1 : temList) {
                    int nameHeight = TextUtil.calWrapHeight(ActivityManager.getInstance().getCurrent().getResources()
                            .getDimension(R.dimen.d_140)
                            , bean1.getInputName()
                            , ActivityManager.getInstance().getCurrent().getResources()
                                    .getDimensionPixelSize(R.dimen.font_14));
                    if (nameLineHeight < nameHeight) {
                        nameLineHeight = nameHeight;
                    }
                }
                List<List<String>> dataList = templateDataListBean.getDataList();
                List<Integer> valueLineHeightList = new ArrayList<>();
                for (List<String> strings : dataList) {
                    int size = strings.size();
                    int valueLineHeight = 0;
                    for (int finalSize = 0; finalSize < size; finalSize++) {
                        String value = strings.get(finalSize);
                        int valueHeight;
                        // The last cell is never measured as text, because it is the image cell;
                        // this includes the empty one appended to the summary row.
                        if (size - 1 == finalSize) {
                            if (TextUtils.isEmpty(value)) {
                                // 当前规格单元格无图片
                                valueHeight = 0;
                            } else {
                                valueHeight = (int) ActivityManager.getInstance().getCurrent().getResources().getDimension(R.dimen.d_160);
                            }
                        } else {
                            valueHeight = TextUtil.calWrapHeight(ActivityManager.getInstance().getCurrent().getResources()
                                            .getDimension(R.dimen.d_140)
                                    , value
                                    , ActivityManager.getInstance().getCurrent().getResources()
                                            .getDimensionPixelSize(R.dimen.font_14));
                        }

                        if (valueLineHeight < valueHeight) {
                            valueLineHeight = valueHeight;
                        }
                        // A row's height is recorded only on reaching its last cell, so a row with
                        // no cells adds no entry and the list can be shorter than dataList.
                        // Example: text cells measuring 40 and 90 plus a non-empty image give
                        // max(40, 90, d_160) for that row.
                        if (size - 1 == finalSize) {
                            valueLineHeightList.add(valueLineHeight);
                        }
                    }
                }
                // Every column gets the same list object, so all columns of a section share row
                // heights and stay aligned.
                for (SheetBean.TemListBean bean1 : temList) {
                    bean1.setTemHeight(nameLineHeight);
                    bean1.setValueHeightList(valueLineHeightList);
                }
            }
        }
    }

    /**
     * Variant of handleSheetData with four differences. When no row has an image, it strips the
     * trailing image cell from every row instead of leaving it. Unknown aliases yield an empty
     * string, so the summary row keeps one cell per column. The summary row gets no image cell. A
     * null or empty summary column list ends the method early.
     */
    private void handleSheetData1(SheetBean bean) {
        if (bean == null) return;
        List<SheetBean.TemplateDataListBean> templateDataList = bean.getTemplateDataList();
        if (templateDataList != null) {
            for (SheetBean.TemplateDataListBean item : templateDataList) {
                List<List<String>> dataList = item.getDataList();
                // 无图片时去掉每行末尾的空图片列
                if (hasImage(dataList))
                    item.getTemList().add(new SheetBean.TemListBean(
                            "", ActivityManager.getInstance().getCurrent().getString(R.string.attached_drawings)
                            , false, true, ""));
                else removeNullImage(dataList);
            }
        }

        SheetBean.TemplateLateMapBean templateLateMap = bean.getTemplateLateMap();
        if (templateLateMap != null) {
            List<SheetBean.TemListBean> temList = templateLateMap.getTemList();
            if (temList == null || temList.size() == 0) return;
            // 先将数据转化为Item需要的标准数据格式
            SheetBean.TemplateLateMapBean.DataMapBean dataMap = templateLateMap.getDataMap();
            List<List<String>> list = new ArrayList<>();
            List<String> detailList = new ArrayList<>();
            for (SheetBean.TemListBean listBean : temList) {
                switch (listBean.getAttrAnotherName()) {
                    case "message":
                        detailList.add(dataMap.getMessage());
                        break;
                    case "delivery_form":
                        detailList.add(dataMap.getDelivery_form());
                        break;
                    case "material_acreage_total":
                        detailList.add(dataMap.getMaterial_acreage_total());
                        break;
                    case "unitprice_total":
                        detailList.add(dataMap.getUnitprice_total());
                        break;
                    case "upper_price_total":
                        detailList.add(dataMap.getUpper_price_total());
                        break;
                    case "transaction_type":
                        detailList.add(dataMap.getTransaction_type());
                        break;
                    case "trade_condition":
                        detailList.add(dataMap.getTrade_condition());
                        break;
                    default:
                        detailList.add("");
                        break;
                }
            }
            list.add(detailList);
            templateDataList.add(new SheetBean.TemplateDataListBean(new SheetBean.TemplateDataListBean.SubtotalBean()
                    , templateLateMap.getSummaryId()
                    , templateLateMap.getSummaryName()
                    , list
                    , temList));
        }

    }

    /**
     * Drops the last cell of every row in place, so the caller's lists are changed.
     */
    private void removeNullImage(List<List<String>> dataList) {
        for (List<String> datum : dataList) {
            datum.remove(datum.size() - 1);
        }
    }

    /**
     * Returns true as soon as one row's last cell is non-empty; an empty row list gives false.
     */
    private boolean hasImage(List<List<String>> dataList) {
        for (List<String> datum : dataList) {
            if (!TextUtils.isEmpty(datum.get(datum.size() - 1))) return true;
        }
        return false;
    }
}

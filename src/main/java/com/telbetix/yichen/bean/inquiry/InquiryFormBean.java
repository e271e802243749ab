/*
 * Acts as an expandable group for BaseQuickAdapter: getSubItems gives sheetVOList to the adapter
 * as child rows beneath this level-0 row. Only detailsBean has a setter among the group's fields.
 * The child rows carry select and selectAble flags for picking forms.
 */
package com.telbetix.yichen.bean.inquiry;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.adapter.expandable.SelectMultiItemEntity;

import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * An inquiry form group (group row, item type 0) with its inquiry forms (child rows, type 1).
 */
@Getter
public class InquiryFormBean extends AbstractExpandableItem<InquiryFormBean.SheetVOListBean> implements MultiItemEntity {
    private Long id;
    private Long projectId;
    private String listName;
    private String authId;
    private List<SheetVOListBean> sheetVOList;
    @Setter
    private InquiryFormGroupDetailsBean detailsBean;

    @Override
    public List<SheetVOListBean> getSubItems() {
        return sheetVOList;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        // Type 0 and the child's type 1 must match the layouts the adapter registers for them.
        return 0;
    }

    /**
     * An inquiry form. createTime is "yyyy-MM-dd HH:mm:ss".
     */
    @Getter
    public static class SheetVOListBean implements SelectMultiItemEntity {
        private Long id;
        private Long sheetListId;
        private String sheetName;
        private String inquirySheetStatus;
        private String createTime;
        private BigDecimal price;
        /**
         * An Integer, so unlike the int fields it can be null when absent.
         */
        private Integer num;
        @Setter
        private boolean select;
        @Setter
        private boolean selectAble = true;

        @Override
        public int getItemType() {
            return 1;
        }
    }
}

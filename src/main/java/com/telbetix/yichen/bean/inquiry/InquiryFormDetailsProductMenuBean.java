/*
 * Represents one menu under an inquiry sheet detail: its id, name, count, a
 * ProductValuationRuteBean and the product beans listed beneath it. In the expandable list it is
 * item type 1 at level 1, with inquirySheetProductVOList as its children. It keeps two selection
 * flags through the SelectMultiItemEntity methods. It is Parcelable, writing the id, name, count,
 * valuation bean, product list and select flag in that order and reading them back the same way.
 */
package com.telbetix.yichen.bean.inquiry;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.telbetix.yichen.adapter.expandable.SelectMultiItemEntity;
import com.telbetix.yichen.bean.mine.ProductValuationRuteBean;

import java.util.List;

public class InquiryFormDetailsProductMenuBean extends AbstractExpandableItem<InquiryFormDetailsProductBean> implements SelectMultiItemEntity, Parcelable {

    private Long menuId;
    private String menuName;
    private int num;

    private ProductValuationRuteBean sheetDuctRuteVO;

    private List<InquiryFormDetailsProductBean> inquirySheetProductVOList;

    /**
     * Rows start selectable, and setSelectAble(false) turns that off. This flag is not written to
     * the Parcel, so a restored copy starts at true again through this initializer.
     */
    private boolean isSelectAble = true;

    /**
     * Current selection; unlike isSelectAble, it is written to the Parcel as one byte.
     */
    private boolean isSelect;

    public InquiryFormDetailsProductMenuBean() {
    }

    @Override
    public void setSelectAble(boolean isSelectAble) {
        this.isSelectAble = isSelectAble;
    }

    @Override
    public boolean isSelectAble() {
        return isSelectAble;
    }

    @Override
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Level 1 places the menu below the level-0 InquiryFormDetailsBean row.
     */
    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public List<InquiryFormDetailsProductBean> getSubItems() {
        return inquirySheetProductVOList;
    }

    public Long getMenuId() {
        return menuId;
    }

    public void setMenuId(Long menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<InquiryFormDetailsProductBean> getInquirySheetProductVOList() {
        return inquirySheetProductVOList;
    }

    public void setInquirySheetProductVOList(List<InquiryFormDetailsProductBean> inquirySheetProductVOList) {
        this.inquirySheetProductVOList = inquirySheetProductVOList;
    }

    public ProductValuationRuteBean getSheetDuctRuteVO() {
        return sheetDuctRuteVO;
    }

    public void setSheetDuctRuteVO(ProductValuationRuteBean sheetDuctRuteVO) {
        this.sheetDuctRuteVO = sheetDuctRuteVO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.menuId);
        dest.writeString(this.menuName);
        dest.writeInt(this.num);
        // The valuation bean is written with its class name, so it may be null; readParcelable
        // restores it using the ProductValuationRuteBean class loader.
        dest.writeParcelable(this.sheetDuctRuteVO, flags);
        dest.writeTypedList(this.inquirySheetProductVOList);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    protected InquiryFormDetailsProductMenuBean(Parcel in) {
        this.menuId = (Long) in.readValue(Long.class.getClassLoader());
        this.menuName = in.readString();
        this.num = in.readInt();
        this.sheetDuctRuteVO = in.readParcelable(ProductValuationRuteBean.class.getClassLoader());
        this.inquirySheetProductVOList = in.createTypedArrayList(InquiryFormDetailsProductBean.CREATOR);
        // Read last because it is written last; any non-zero byte means selected.
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<InquiryFormDetailsProductMenuBean> CREATOR = new Creator<InquiryFormDetailsProductMenuBean>() {
        @Override
        public InquiryFormDetailsProductMenuBean createFromParcel(Parcel source) {
            return new InquiryFormDetailsProductMenuBean(source);
        }

        @Override
        public InquiryFormDetailsProductMenuBean[] newArray(int size) {
            return new InquiryFormDetailsProductMenuBean[size];
        }
    };
}

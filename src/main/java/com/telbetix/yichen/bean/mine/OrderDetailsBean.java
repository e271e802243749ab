/*
 * Carries one order's details and lets it be shown in a list and passed between Android
 * components. The details are the delivery address and consignee, amounts, ids, status strings,
 * logistics info, a product list and an installment schedule. As an AbstractExpandableItem at
 * level 0 with item type 0, an order acts as an expandable header whose children are the
 * InquiryFormDetailsProductMenuBean entries in orderDetailsMenuVOList. As a Parcelable,
 * writeToParcel flattens the fields and the Parcel constructor, reached through CREATOR, reads
 * them back. The two must visit the fields in the same order with matching calls, because a Parcel
 * stores no field names.
 */
package com.telbetix.yichen.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductMenuBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * The generic argument of AbstractExpandableItem fixes the child type, so getSubItems must return
 * a list of InquiryFormDetailsProductMenuBean.
 */
public class OrderDetailsBean extends AbstractExpandableItem<InquiryFormDetailsProductMenuBean> implements MultiItemEntity, Parcelable {

    /**
     * 地址
     */
    private String address;
    /**
     * 地址详情
     */
    private String addressDetail;
    /**
     * 售后服务
     */
    private String afterStatus;
    /**
     * 开户银行
     */
    private String bankName;
    private String bjTime;
    /**
     * 收件人
     */
    private String consignee;
    /**
     * 包装名称
     */
    private String packingName;
    /**
     * 收件人电话
     */
    private String phone;
    /**
     * 订单总金额
     */
    private BigDecimal costAmount;
    /**
     * 项目Id
     */
    private Long projectId;
    /**
     * 清单Id
     */
    private Long sheetId;
    /**
     * 询单Id
     */
    private Long sheetListId;
    /**
     * 名称
     */
    private String sheetListName;
    /**
     * 备注
     */
    private String sheetListRemark;
    /**
     * 清单名称
     */
    private String sheetName;
    /**
     * 付款状态
     */
    private String status;
    /**
     * 下单时间
     */
    private String xdTime;
    /**
     * 询价时间
     */
    private String xjTime;
    /**
     * 支付状态
     */
    private String statePayment;
    /**
     * 配送方式
     */
    private String deliveryName;
    /**
     * 物流 物流名称id
     */
    private Long userDuctRuteId;
    /**
     * 物流 物流名称
     */
    private String userDuctRuteName;
    /**
     * 集合
     */
    private List<InquiryFormDetailsProductMenuBean> orderDetailsMenuVOList;
    /**
     * 授权码服务单号
     */
    private String authId;
    /**
     * 物流信息
     */
    private LogisticsInfoBean logisticsInfoVO;
    /**
     * 发票id
     */
    private Long invoiceId;
    /**
     * 数量
     */
    private int num;
    /**
     * 单价
     */
    private BigDecimal price;
    /**
     * 是否可评价
     */
    private String isComments;
    /**
     * 订单状态
     */
    private String oecount;
    /**
     * A boxed Long rather than long, so an order without an id stays null; it crosses the parcel
     * through writeValue/readValue, which keep that null.
     */
    private Long orderId;
    /**
     * 订单号
     */
    private String orderNumber;
    /**
     * 定金
     */
    private String isDeposit;
    /**
     * 订单完结
     */
    private String isAccomplish;
    /**
     * 后台订单状态
     */
    private int backgroundOrderStatus;

    /**
     * Another nullable Long id; although declared last among the scalar fields, it is parcelled
     * between orderId and authId.
     */
    private Long craneSpanStructureId;

    /**
     * 分期付款计划
     */
    private List<PaymenyScheduleBean> paymenyScheduleVOList;


    /**
     * Returns 0 for every instance, so an adapter that mixes view types must register this bean's
     * layout under type 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 marks the order as the top of the expandable hierarchy; its products are the next
     * level down.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Returns the product list field itself rather than the base class's own child list, so
     * expanding an order shows orderDetailsMenuVOList. This is null until set, or after a parcel
     * round trip of a null list.
     */
    @Override
    public List<InquiryFormDetailsProductMenuBean> getSubItems() {
        return orderDetailsMenuVOList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAfterStatus() {
        return afterStatus;
    }

    public void setAfterStatus(String afterStatus) {
        this.afterStatus = afterStatus;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBjTime() {
        return bjTime;
    }

    public void setBjTime(String bjTime) {
        this.bjTime = bjTime;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public Long getCraneSpanStructureId() {
        return craneSpanStructureId;
    }

    public void setCraneSpanStructureId(Long craneSpanStructureId) {
        this.craneSpanStructureId = craneSpanStructureId;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getIsComments() {
        return isComments;
    }

    public void setIsComments(String isComments) {
        this.isComments = isComments;
    }

    /**
     * Rebuilds an order from a Parcel by reading fields in exactly the sequence writeToParcel
     * writes them, which differs from declaration order. Adding a field means inserting a read
     * here at the same position as its write, or every later value shifts into the wrong field.
     */
    protected OrderDetailsBean(Parcel in) {
        address = in.readString();
        addressDetail = in.readString();
        afterStatus = in.readString();
        bankName = in.readString();
        bjTime = in.readString();
        consignee = in.readString();
        deliveryName = in.readString();
        isComments = in.readString();
        isDeposit = in.readString();
        isAccomplish = in.readString();
        // A primitive int read with readInt, matching writeInt; an unset value arrives as 0, never
        // null.
        backgroundOrderStatus = in.readInt();
        // readValue returns whatever boxed object writeValue tagged, including null, so missing
        // ids survive the round trip; the cast matches the Long that was written.
        invoiceId = (Long) in.readValue(Long.class.getClassLoader());
        // readParcelable uses LogisticsInfoBean's class loader to resolve the class name written
        // by writeParcelable; a null written there comes back as null.
        logisticsInfoVO = in.readParcelable(LogisticsInfoBean.class.getClassLoader());
        num = in.readInt();
        userDuctRuteId = (Long) in.readValue(Long.class.getClassLoader());
        orderId = (Long) in.readValue(Long.class.getClassLoader());
        craneSpanStructureId = (Long) in.readValue(Long.class.getClassLoader());
        authId = in.readString();
        oecount = in.readString();
        orderNumber = in.readString();
        packingName = in.readString();
        phone = in.readString();
        // BigDecimal travels as a Serializable, which keeps both value and scale, e.g. 12.50 comes
        // back as 12.50 rather than 12.5.
        price = (BigDecimal) in.readSerializable();
        costAmount = (BigDecimal) in.readSerializable();
        projectId = (Long) in.readValue(Long.class.getClassLoader());
        sheetId = (Long) in.readValue(Long.class.getClassLoader());
        sheetListId = (Long) in.readValue(Long.class.getClassLoader());
        sheetListName = in.readString();
        sheetListRemark = in.readString();
        sheetName = in.readString();
        status = in.readString();
        xdTime = in.readString();
        xjTime = in.readString();
        statePayment = in.readString();
        userDuctRuteName = in.readString();
        // createTypedArrayList reads a count and builds each element with the given CREATOR; a
        // list written as null (count -1) comes back null, and an empty list comes back empty.
        orderDetailsMenuVOList = in.createTypedArrayList(InquiryFormDetailsProductMenuBean.CREATOR);
        // The installment list is the last item, matching the final writeTypedList call.
        paymenyScheduleVOList = in.createTypedArrayList(PaymenyScheduleBean.CREATOR);
    }

    public String getIsDeposit() {
        return isDeposit;
    }

    public String getIsAccomplish() {
        return isAccomplish;
    }

    public void setIsAccomplish(String isAccomplish) {
        this.isAccomplish = isAccomplish;
    }

    public int getBackgroundOrderStatus() {
        return backgroundOrderStatus;
    }

    public void setBackgroundOrderStatus(int backgroundOrderStatus) {
        this.backgroundOrderStatus = backgroundOrderStatus;
    }

    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public LogisticsInfoBean getLogisticsInfoVO() {
        return logisticsInfoVO;
    }

    public void setLogisticsInfoVO(LogisticsInfoBean logisticsInfoVO) {
        this.logisticsInfoVO = logisticsInfoVO;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getOecount() {
        return oecount;
    }

    public void setOecount(String oecount) {
        this.oecount = oecount;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }


    public String getPackingName() {
        return packingName;
    }

    public void setPackingName(String packingName) {
        this.packingName = packingName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(BigDecimal costAmount) {
        this.costAmount = costAmount;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getSheetId() {
        return sheetId;
    }

    public void setSheetId(Long sheetId) {
        this.sheetId = sheetId;
    }

    public Long getSheetListId() {
        return sheetListId;
    }

    public void setSheetListId(Long sheetListId) {
        this.sheetListId = sheetListId;
    }

    public String getSheetListName() {
        return sheetListName;
    }

    public void setSheetListName(String sheetListName) {
        this.sheetListName = sheetListName;
    }

    public String getSheetListRemark() {
        return sheetListRemark;
    }

    public void setSheetListRemark(String sheetListRemark) {
        this.sheetListRemark = sheetListRemark;
    }

    public String getSheetName() {
        return sheetName;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getXdTime() {
        return xdTime;
    }

    public void setXdTime(String xdTime) {
        this.xdTime = xdTime;
    }

    public String getXjTime() {
        return xjTime;
    }

    public void setXjTime(String xjTime) {
        this.xjTime = xjTime;
    }

    public String getStatePayment() {
        return statePayment;
    }

    public void setStatePayment(String statePayment) {
        this.statePayment = statePayment;
    }

    public Long getUserDuctRuteId() {
        return userDuctRuteId;
    }

    public void setUserDuctRuteId(Long userDuctRuteId) {
        this.userDuctRuteId = userDuctRuteId;
    }

    public String getUserDuctRuteName() {
        return userDuctRuteName;
    }

    public void setUserDuctRuteName(String userDuctRuteName) {
        this.userDuctRuteName = userDuctRuteName;
    }

    public List<InquiryFormDetailsProductMenuBean> getOrderDetailsMenuVOList() {
        return orderDetailsMenuVOList;
    }

    public void setOrderDetailsMenuVOList(List<InquiryFormDetailsProductMenuBean> orderDetailsMenuVOList) {
        this.orderDetailsMenuVOList = orderDetailsMenuVOList;
    }

    public List<PaymenyScheduleBean> getPaymenyScheduleVOList() {
        return paymenyScheduleVOList;
    }

    public void setPaymenyScheduleVOList(List<PaymenyScheduleBean> paymenyScheduleVOList) {
        this.paymenyScheduleVOList = paymenyScheduleVOList;
    }

    public void setIsDeposit(String isDeposit) {
        this.isDeposit = isDeposit;
    }

    /**
     * Leaves reference fields null and num and backgroundOrderStatus at 0; values are filled in
     * through the setters.
     */
    public OrderDetailsBean() {
    }

    /**
     * 0 means the flattened form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed sequence that the Parcel constructor mirrors; the flags are passed
     * on to the nested logistics Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.addressDetail);
        dest.writeString(this.afterStatus);
        dest.writeString(this.bankName);
        dest.writeString(this.bjTime);
        dest.writeString(this.consignee);
        dest.writeString(this.deliveryName);
        dest.writeString(this.isComments);
        dest.writeString(this.isDeposit);
        dest.writeString(this.isAccomplish);
        // Written unboxed with writeInt; only primitive fields can use this, since a null Long
        // would throw when unboxed.
        dest.writeInt(this.backgroundOrderStatus);
        // writeValue tags the value's type before the value, which is how a null Long can be
        // written and later read back as null.
        dest.writeValue(this.invoiceId);
        // writeParcelable records the class name and then the object's own writeToParcel output,
        // or a null marker when logisticsInfoVO is null.
        dest.writeParcelable(this.logisticsInfoVO, flags);
        dest.writeInt(this.num);
        dest.writeValue(this.userDuctRuteId);
        dest.writeValue(this.orderId);
        dest.writeValue(this.craneSpanStructureId);
        dest.writeString(this.authId);
        dest.writeString(this.oecount);
        dest.writeString(this.orderNumber);
        dest.writeString(this.packingName);
        dest.writeString(this.phone);
        // Serializing keeps BigDecimal's exact decimal value, which a conversion to double could
        // round.
        dest.writeSerializable(this.price);
        dest.writeSerializable(this.costAmount);
        dest.writeValue(this.projectId);
        dest.writeValue(this.sheetId);
        dest.writeValue(this.sheetListId);
        dest.writeString(this.sheetListName);
        dest.writeString(this.sheetListRemark);
        dest.writeString(this.sheetName);
        dest.writeString(this.status);
        dest.writeString(this.xdTime);
        dest.writeString(this.xjTime);
        dest.writeString(this.statePayment);
        dest.writeString(this.userDuctRuteName);
        // writeTypedList writes the size and then each element through its own writeToParcel, with
        // no class names; a null list is written as -1.
        dest.writeTypedList(this.orderDetailsMenuVOList);
        dest.writeTypedList(this.paymenyScheduleVOList);
    }

    /**
     * Parcelable requires this static CREATOR; createFromParcel hands the Parcel to the protected
     * constructor, and newArray only allocates an empty array of the given size.
     */
    public static final Creator<OrderDetailsBean> CREATOR = new Creator<OrderDetailsBean>() {
        @Override
        public OrderDetailsBean createFromParcel(Parcel source) {
            return new OrderDetailsBean(source);
        }

        @Override
        public OrderDetailsBean[] newArray(int size) {
            return new OrderDetailsBean[size];
        }
    };
}

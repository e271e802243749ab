/*
 * Holds three nested records (a message, an inquiry sheet and an order) and moves them through an
 * Android Parcel as one value. The outer bean writes each nested record with writeParcelable, and
 * each nested bean flattens its own fields with writeValue, writeString, writeInt or writeDouble.
 * Each nested class is rebuilt by its protected Parcel constructor, which its CREATOR calls; the
 * outer constructor reaches those CREATORs through readParcelable. The only rule holding all of
 * this together is order: for each class, the read sequence in the Parcel constructor must match
 * the write sequence in writeToParcel field for field and type for type. Getters and setters read
 * or replace fields directly, with no checks or copies.
 */
package com.telbetix.yichen.utils.jpush.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Any of the three nested parts may be null, either because a setter was never called or because
 * it was given null; writeParcelable and readParcelable carry that null through unchanged, so a
 * reader of a rebuilt instance must null-check each getter's result.
 */
public class JPushMessageParamBean implements Parcelable {

    /**
     * Written first by the outer writeToParcel and read first by the outer Parcel constructor;
     * inquirySheet and order follow in that same fixed order.
     */
    private MessageBean message;
    private InquirySheetBean inquirySheet;
    private OrderBean order;

    public MessageBean getMessage() {
        return message;
    }

    /**
     * Stores the given reference as it is, so later changes made to the passed MessageBean are
     * seen through this bean until it is parcelled.
     */
    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public InquirySheetBean getInquirySheet() {
        return inquirySheet;
    }

    public void setInquirySheet(InquirySheetBean inquirySheet) {
        this.inquirySheet = inquirySheet;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Flattens ten fields into a Parcel in declaration order. Boxed Long fields may be null, but
     * the int fields always carry a number.
     */
    public static class MessageBean implements Parcelable {

        /**
         * The boxed Long fields (mesId, customerServiceId, uid, createTime) go through writeValue,
         * which stores a type tag ahead of the number, so a null here is rebuilt as null rather
         * than as 0.
         */
        private Long mesId;
        private Long customerServiceId;
        private String customerServiceName;
        private Long uid;
        /**
         * Primitive int fields default to 0 when never set, so after a round trip a missing
         * mesType, messageStatus or isDelete cannot be told apart from an explicit 0.
         */
        private int mesType;
        private Long createTime;
        /**
         * Price is kept as a String and copied through the Parcel as text, so whatever formatting
         * it was given (for example "12.50") comes back unchanged with no numeric rounding.
         */
        private String price;
        private String mesContent;
        private int messageStatus;
        private int isDelete;

        public Long getMesId() {
            return mesId;
        }

        public void setMesId(Long mesId) {
            this.mesId = mesId;
        }

        public Long getCustomerServiceId() {
            return customerServiceId;
        }

        public void setCustomerServiceId(Long customerServiceId) {
            this.customerServiceId = customerServiceId;
        }

        public String getCustomerServiceName() {
            return customerServiceName;
        }

        public void setCustomerServiceName(String customerServiceName) {
            this.customerServiceName = customerServiceName;
        }

        public Long getUid() {
            return uid;
        }

        public void setUid(Long uid) {
            this.uid = uid;
        }

        public int getMesType() {
            return mesType;
        }

        public void setMesType(int mesType) {
            this.mesType = mesType;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMesContent() {
            return mesContent;
        }

        public void setMesContent(String mesContent) {
            this.mesContent = mesContent;
        }

        public int getMessageStatus() {
            return messageStatus;
        }

        public void setMessageStatus(int messageStatus) {
            this.messageStatus = messageStatus;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        /**
         * Returning 0 tells the Parcel machinery that no file descriptors are held, which matches
         * the fields here: only numbers and strings.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue and readValue form a pair. Writing with writeString or writeLong here
            // while still reading with readValue would leave the type tag missing and break the
            // read.
            dest.writeValue(this.mesId);
            dest.writeValue(this.customerServiceId);
            // writeString accepts null, and the matching readString returns null, so unset text
            // fields survive the round trip.
            dest.writeString(this.customerServiceName);
            dest.writeValue(this.uid);
            // writeInt takes the primitive directly. A field widened to a boxed Integer would need
            // writeValue on both sides to keep null.
            dest.writeInt(this.mesType);
            dest.writeValue(this.createTime);
            dest.writeString(this.price);
            dest.writeString(this.mesContent);
            dest.writeInt(this.messageStatus);
            dest.writeInt(this.isDelete);
        }

        /**
         * Leaves every field at its default: null for the Long and String fields and 0 for the int
         * fields. Callers fill it through the setters.
         */
        public MessageBean() {
        }

        /**
         * Reached through CREATOR. It must consume the Parcel in the same order and with the same
         * primitive kinds that writeToParcel produced, or later fields receive misaligned data.
         */
        protected MessageBean(Parcel in) {
            // readValue returns Object. The cast to Long is valid because writeValue was given a
            // Long, and a null written earlier comes back as null, which the cast passes through.
            // The class loader argument is the one readValue uses when resolving stored types.
            this.mesId = (Long) in.readValue(Long.class.getClassLoader());
            this.customerServiceId = (Long) in.readValue(Long.class.getClassLoader());
            this.customerServiceName = in.readString();
            this.uid = (Long) in.readValue(Long.class.getClassLoader());
            this.mesType = in.readInt();
            this.createTime = (Long) in.readValue(Long.class.getClassLoader());
            this.price = in.readString();
            this.mesContent = in.readString();
            this.messageStatus = in.readInt();
            this.isDelete = in.readInt();
        }

        /**
         * Android's Parcel finds this public static final field named CREATOR by reflection when
         * readParcelable rebuilds a MessageBean, as the outer constructor does. Renaming or
         * removing it makes that read fail.
         */
        public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
            @Override
            public MessageBean createFromParcel(Parcel in) {
                return new MessageBean(in);
            }

            @Override
            public MessageBean[] newArray(int size) {
                return new MessageBean[size];
            }
        };
    }

    /**
     * Flattens thirty-two fields into a Parcel in declaration order, mixing nullable Long and
     * String fields with primitive int and double fields that always hold a value.
     */
    public static class InquirySheetBean implements Parcelable {

        /**
         * Long fields here (identifiers and the several *Time values) use writeValue and readValue
         * so each may be null. The int and double fields below cannot be null.
         */
        private Long id;
        private String sheetName;
        private Long sheetListId;
        private Long userId;
        private String status;
        private Long createTime;
        private Long updateTime;
        private Long xjTime;
        private Long bjTime;
        private Long xdTime;
        private String afterStatus;
        private String gdStatus;
        private String gdRemark;
        private String htSheetStatus;

        private Long userDuctRuteId;
        private Long craneSpanStructureId;
        private Long ductPriceLibraryId;
        /**
         * quotationTemplate, valuationModels and inquiryNumber are primitives, so an unset value
         * crosses the Parcel as 0.
         */
        private int quotationTemplate;
        private int valuationModels;
        private String serialNumber;
        /**
         * Held as a binary double, so a value such as 0.1 is stored as its nearest double
         * approximation. writeDouble and readDouble copy those exact bits, so the round trip
         * itself adds no further rounding.
         */
        private double sheetMoney;
        private String sheetSource;
        private int inquiryNumber;
        private String inquiryReason;
        private Long inquiryValidTime;
        private String userDuctRuteName;
        private String craneSpanStructureName;
        private String priceLibraryName;
        private Long projectId;
        private String userName;
        private Long customerManagementId;
        private String customerManagementName;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getSheetName() {
            return sheetName;
        }

        public void setSheetName(String sheetName) {
            this.sheetName = sheetName;
        }

        public Long getSheetListId() {
            return sheetListId;
        }

        public void setSheetListId(Long sheetListId) {
            this.sheetListId = sheetListId;
        }

        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public Long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Long updateTime) {
            this.updateTime = updateTime;
        }

        public Long getXjTime() {
            return xjTime;
        }

        public void setXjTime(Long xjTime) {
            this.xjTime = xjTime;
        }

        public Long getBjTime() {
            return bjTime;
        }

        public void setBjTime(Long bjTime) {
            this.bjTime = bjTime;
        }

        public Long getXdTime() {
            return xdTime;
        }

        public void setXdTime(Long xdTime) {
            this.xdTime = xdTime;
        }

        public String getAfterStatus() {
            return afterStatus;
        }

        public void setAfterStatus(String afterStatus) {
            this.afterStatus = afterStatus;
        }

        public String getGdStatus() {
            return gdStatus;
        }

        public void setGdStatus(String gdStatus) {
            this.gdStatus = gdStatus;
        }

        public String getGdRemark() {
            return gdRemark;
        }

        public void setGdRemark(String gdRemark) {
            this.gdRemark = gdRemark;
        }

        public String getHtSheetStatus() {
            return htSheetStatus;
        }

        public void setHtSheetStatus(String htSheetStatus) {
            this.htSheetStatus = htSheetStatus;
        }

        public Long getUserDuctRuteId() {
            return userDuctRuteId;
        }

        public void setUserDuctRuteId(Long userDuctRuteId) {
            this.userDuctRuteId = userDuctRuteId;
        }

        public Long getCraneSpanStructureId() {
            return craneSpanStructureId;
        }

        public void setCraneSpanStructureId(Long craneSpanStructureId) {
            this.craneSpanStructureId = craneSpanStructureId;
        }

        public Long getDuctPriceLibraryId() {
            return ductPriceLibraryId;
        }

        public void setDuctPriceLibraryId(Long ductPriceLibraryId) {
            this.ductPriceLibraryId = ductPriceLibraryId;
        }

        public int getQuotationTemplate() {
            return quotationTemplate;
        }

        public void setQuotationTemplate(int quotationTemplate) {
            this.quotationTemplate = quotationTemplate;
        }

        public int getValuationModels() {
            return valuationModels;
        }

        public void setValuationModels(int valuationModels) {
            this.valuationModels = valuationModels;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public double getSheetMoney() {
            return sheetMoney;
        }

        public void setSheetMoney(double sheetMoney) {
            this.sheetMoney = sheetMoney;
        }

        public String getSheetSource() {
            return sheetSource;
        }

        public void setSheetSource(String sheetSource) {
            this.sheetSource = sheetSource;
        }

        public int getInquiryNumber() {
            return inquiryNumber;
        }

        public void setInquiryNumber(int inquiryNumber) {
            this.inquiryNumber = inquiryNumber;
        }

        public String getInquiryReason() {
            return inquiryReason;
        }

        public void setInquiryReason(String inquiryReason) {
            this.inquiryReason = inquiryReason;
        }

        public Long getInquiryValidTime() {
            return inquiryValidTime;
        }

        public void setInquiryValidTime(Long inquiryValidTime) {
            this.inquiryValidTime = inquiryValidTime;
        }

        public String getUserDuctRuteName() {
            return userDuctRuteName;
        }

        public void setUserDuctRuteName(String userDuctRuteName) {
            this.userDuctRuteName = userDuctRuteName;
        }

        public String getCraneSpanStructureName() {
            return craneSpanStructureName;
        }

        public void setCraneSpanStructureName(String craneSpanStructureName) {
            this.craneSpanStructureName = craneSpanStructureName;
        }

        public String getPriceLibraryName() {
            return priceLibraryName;
        }

        public void setPriceLibraryName(String priceLibraryName) {
            this.priceLibraryName = priceLibraryName;
        }

        public Long getProjectId() {
            return projectId;
        }

        public void setProjectId(Long projectId) {
            this.projectId = projectId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Long getCustomerManagementId() {
            return customerManagementId;
        }

        public void setCustomerManagementId(Long customerManagementId) {
            this.customerManagementId = customerManagementId;
        }

        public String getCustomerManagementName() {
            return customerManagementName;
        }

        public void setCustomerManagementName(String customerManagementName) {
            this.customerManagementName = customerManagementName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.id);
            dest.writeString(this.sheetName);
            dest.writeValue(this.sheetListId);
            dest.writeValue(this.userId);
            dest.writeString(this.status);
            dest.writeValue(this.createTime);
            dest.writeValue(this.updateTime);
            dest.writeValue(this.xjTime);
            dest.writeValue(this.bjTime);
            dest.writeValue(this.xdTime);
            dest.writeString(this.afterStatus);
            dest.writeString(this.gdStatus);
            dest.writeString(this.gdRemark);
            dest.writeString(this.htSheetStatus);
            dest.writeValue(this.userDuctRuteId);
            dest.writeValue(this.craneSpanStructureId);
            dest.writeValue(this.ductPriceLibraryId);
            dest.writeInt(this.quotationTemplate);
            dest.writeInt(this.valuationModels);
            dest.writeString(this.serialNumber);
            // The only writeDouble in this class. It must line up with the readDouble at the same
            // position in the constructor; reading it with readInt or readValue would take the
            // wrong number of bytes and misalign every later field.
            dest.writeDouble(this.sheetMoney);
            dest.writeString(this.sheetSource);
            dest.writeInt(this.inquiryNumber);
            dest.writeString(this.inquiryReason);
            dest.writeValue(this.inquiryValidTime);
            dest.writeString(this.userDuctRuteName);
            dest.writeString(this.craneSpanStructureName);
            dest.writeString(this.priceLibraryName);
            dest.writeValue(this.projectId);
            dest.writeString(this.userName);
            dest.writeValue(this.customerManagementId);
            dest.writeString(this.customerManagementName);
        }

        public InquirySheetBean() {
        }

        /**
         * Reads fields in the same order writeToParcel wrote them. Reached only through CREATOR
         * when a Parcel is being unpacked.
         */
        protected InquirySheetBean(Parcel in) {
            this.id = (Long) in.readValue(Long.class.getClassLoader());
            this.sheetName = in.readString();
            this.sheetListId = (Long) in.readValue(Long.class.getClassLoader());
            this.userId = (Long) in.readValue(Long.class.getClassLoader());
            this.status = in.readString();
            this.createTime = (Long) in.readValue(Long.class.getClassLoader());
            this.updateTime = (Long) in.readValue(Long.class.getClassLoader());
            this.xjTime = (Long) in.readValue(Long.class.getClassLoader());
            this.bjTime = (Long) in.readValue(Long.class.getClassLoader());
            this.xdTime = (Long) in.readValue(Long.class.getClassLoader());
            this.afterStatus = in.readString();
            this.gdStatus = in.readString();
            this.gdRemark = in.readString();
            this.htSheetStatus = in.readString();
            this.userDuctRuteId = (Long) in.readValue(Long.class.getClassLoader());
            this.craneSpanStructureId = (Long) in.readValue(Long.class.getClassLoader());
            this.ductPriceLibraryId = (Long) in.readValue(Long.class.getClassLoader());
            this.quotationTemplate = in.readInt();
            this.valuationModels = in.readInt();
            this.serialNumber = in.readString();
            // Matches writeDouble(sheetMoney). Position and primitive kind both have to agree with
            // the write side.
            this.sheetMoney = in.readDouble();
            this.sheetSource = in.readString();
            this.inquiryNumber = in.readInt();
            this.inquiryReason = in.readString();
            this.inquiryValidTime = (Long) in.readValue(Long.class.getClassLoader());
            this.userDuctRuteName = in.readString();
            this.craneSpanStructureName = in.readString();
            this.priceLibraryName = in.readString();
            this.projectId = (Long) in.readValue(Long.class.getClassLoader());
            this.userName = in.readString();
            this.customerManagementId = (Long) in.readValue(Long.class.getClassLoader());
            this.customerManagementName = in.readString();
        }

        /**
         * Looked up by name through reflection when the outer bean calls readParcelable for its
         * inquirySheet. It must stay public, static and named CREATOR.
         */
        public static final Creator<InquirySheetBean> CREATOR = new Creator<InquirySheetBean>() {
            @Override
            public InquirySheetBean createFromParcel(Parcel in) {
                return new InquirySheetBean(in);
            }

            @Override
            public InquirySheetBean[] newArray(int size) {
                return new InquirySheetBean[size];
            }
        };
    }

    /**
     * Flattens twenty-seven fields into a Parcel in declaration order. Unlike the other two nested
     * beans, most values here are Strings, including the time and money fields, and only isDelete
     * is a primitive.
     */
    public static class OrderBean implements Parcelable {

        /**
         * id, sheetId, projectId, userId and shippingAddressId are boxed Longs written with
         * writeValue, so each may be null after a round trip.
         */
        private Long id;
        private String orderNumber;
        private Long sheetId;
        private Long projectId;
        private String status;
        private String statePayment;
        private Long userId;
        private String remark;
        private String isPeriod;
        /**
         * createTime is a String here, while MessageBean and InquirySheetBean keep their
         * createTime as a Long. Values moved between the beans need an explicit conversion.
         */
        private String createTime;
        /**
         * The only primitive field in this class. If it is never set, it crosses the Parcel as 0.
         */
        private int isDelete;
        private String dqOrZq;
        private String accountTime;
        /**
         * totalPrice, amountPaid and refundAmount are kept as text and copied through the Parcel
         * unchanged. No arithmetic or parsing happens in this class, so any numeric checks belong
         * to the caller.
         */
        private String totalPrice;
        private String amountPaid;
        private String backgroundOrderStatus;
        private String deliveryType;
        private String isSeparate;
        private String separateType;
        private String refundAmount;
        /**
         * Stored as a String, while shippingAddressId below is a Long. Each is written and read
         * with the call that matches its own type.
         */
        private String periodPaymentScheduleId;
        private Long shippingAddressId;
        private String logisticsType;
        private String sheetName;
        private String realname;
        private String loginName;
        private String teamName;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public Long getSheetId() {
            return sheetId;
        }

        public void setSheetId(Long sheetId) {
            this.sheetId = sheetId;
        }

        public Long getProjectId() {
            return projectId;
        }

        public void setProjectId(Long projectId) {
            this.projectId = projectId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatePayment() {
            return statePayment;
        }

        public void setStatePayment(String statePayment) {
            this.statePayment = statePayment;
        }

        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIsPeriod() {
            return isPeriod;
        }

        public void setIsPeriod(String isPeriod) {
            this.isPeriod = isPeriod;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public String getDqOrZq() {
            return dqOrZq;
        }

        public void setDqOrZq(String dqOrZq) {
            this.dqOrZq = dqOrZq;
        }

        public String getAccountTime() {
            return accountTime;
        }

        public void setAccountTime(String accountTime) {
            this.accountTime = accountTime;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getAmountPaid() {
            return amountPaid;
        }

        public void setAmountPaid(String amountPaid) {
            this.amountPaid = amountPaid;
        }

        public String getBackgroundOrderStatus() {
            return backgroundOrderStatus;
        }

        public void setBackgroundOrderStatus(String backgroundOrderStatus) {
            this.backgroundOrderStatus = backgroundOrderStatus;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public String getIsSeparate() {
            return isSeparate;
        }

        public void setIsSeparate(String isSeparate) {
            this.isSeparate = isSeparate;
        }

        public String getSeparateType() {
            return separateType;
        }

        public void setSeparateType(String separateType) {
            this.separateType = separateType;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public String getPeriodPaymentScheduleId() {
            return periodPaymentScheduleId;
        }

        public void setPeriodPaymentScheduleId(String periodPaymentScheduleId) {
            this.periodPaymentScheduleId = periodPaymentScheduleId;
        }

        public Long getShippingAddressId() {
            return shippingAddressId;
        }

        public void setShippingAddressId(Long shippingAddressId) {
            this.shippingAddressId = shippingAddressId;
        }

        public String getLogisticsType() {
            return logisticsType;
        }

        public void setLogisticsType(String logisticsType) {
            this.logisticsType = logisticsType;
        }

        public String getSheetName() {
            return sheetName;
        }

        public void setSheetName(String sheetName) {
            this.sheetName = sheetName;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.id);
            dest.writeString(this.orderNumber);
            dest.writeValue(this.sheetId);
            dest.writeValue(this.projectId);
            dest.writeString(this.status);
            dest.writeString(this.statePayment);
            dest.writeValue(this.userId);
            dest.writeString(this.remark);
            dest.writeString(this.isPeriod);
            dest.writeString(this.createTime);
            // The single writeInt sits between the createTime and dqOrZq strings. The
            // constructor's readInt must stay at that same position, or the strings around it
            // would be read from the wrong offset.
            dest.writeInt(this.isDelete);
            dest.writeString(this.dqOrZq);
            dest.writeString(this.accountTime);
            dest.writeString(this.totalPrice);
            dest.writeString(this.amountPaid);
            dest.writeString(this.backgroundOrderStatus);
            dest.writeString(this.deliveryType);
            dest.writeString(this.isSeparate);
            dest.writeString(this.separateType);
            dest.writeString(this.refundAmount);
            dest.writeString(this.periodPaymentScheduleId);
            dest.writeValue(this.shippingAddressId);
            dest.writeString(this.logisticsType);
            dest.writeString(this.sheetName);
            dest.writeString(this.realname);
            dest.writeString(this.loginName);
            dest.writeString(this.teamName);
        }

        public OrderBean() {
        }

        /**
         * Mirrors writeToParcel step for step and is invoked only through CREATOR.
         */
        protected OrderBean(Parcel in) {
            this.id = (Long) in.readValue(Long.class.getClassLoader());
            this.orderNumber = in.readString();
            this.sheetId = (Long) in.readValue(Long.class.getClassLoader());
            this.projectId = (Long) in.readValue(Long.class.getClassLoader());
            this.status = in.readString();
            this.statePayment = in.readString();
            this.userId = (Long) in.readValue(Long.class.getClassLoader());
            this.remark = in.readString();
            this.isPeriod = in.readString();
            this.createTime = in.readString();
            // Matches the writeInt(isDelete) position. Moving either side alone shifts every later
            // read.
            this.isDelete = in.readInt();
            this.dqOrZq = in.readString();
            this.accountTime = in.readString();
            this.totalPrice = in.readString();
            this.amountPaid = in.readString();
            this.backgroundOrderStatus = in.readString();
            this.deliveryType = in.readString();
            this.isSeparate = in.readString();
            this.separateType = in.readString();
            this.refundAmount = in.readString();
            this.periodPaymentScheduleId = in.readString();
            this.shippingAddressId = (Long) in.readValue(Long.class.getClassLoader());
            this.logisticsType = in.readString();
            this.sheetName = in.readString();
            this.realname = in.readString();
            this.loginName = in.readString();
            this.teamName = in.readString();
        }

        /**
         * The reflection target readParcelable uses for the order part. It must remain public
         * static final and named CREATOR.
         */
        public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
            @Override
            public OrderBean createFromParcel(Parcel in) {
                return new OrderBean(in);
            }

            @Override
            public OrderBean[] newArray(int size) {
                return new OrderBean[size];
            }
        };
    }

    /**
     * Returns 0 because neither this bean nor its nested parts hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.message, flags);
        dest.writeParcelable(this.inquirySheet, flags);
        dest.writeParcelable(this.order, flags);
    }

    public JPushMessageParamBean() {
    }

    /**
     * Reads the three parts in the order writeToParcel wrote them: message, then inquirySheet,
     * then order. Swapping two lines here would hand a record to a field of the wrong type, and
     * the assignment would fail with a ClassCastException.
     */
    protected JPushMessageParamBean(Parcel in) {
        // The class loader lets readParcelable resolve the class name stored by writeParcelable
        // and reach that class's CREATOR. A null marker on the wire yields null here.
        this.message = in.readParcelable(MessageBean.class.getClassLoader());
        this.inquirySheet = in.readParcelable(InquirySheetBean.class.getClassLoader());
        this.order = in.readParcelable(OrderBean.class.getClassLoader());
    }

    /**
     * Entry point the framework uses to rebuild the outer bean, for example when it is read back
     * with readParcelable or taken out of a Bundle. It delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<JPushMessageParamBean> CREATOR = new Creator<JPushMessageParamBean>() {
        @Override
        public JPushMessageParamBean createFromParcel(Parcel source) {
            return new JPushMessageParamBean(source);
        }

        @Override
        public JPushMessageParamBean[] newArray(int size) {
            return new JPushMessageParamBean[size];
        }
    };
}

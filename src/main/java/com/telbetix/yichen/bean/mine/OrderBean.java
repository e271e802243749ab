/*
 * Models an order as the parent row of a two-level expandable list, whose child rows are the
 * nested inquiry sheet entries that getSubItems returns. Parent and child both carry selection
 * state through SelectMultiItemEntity, and getItemType tells them apart: 0 for an order and 1 for
 * a sheet. Orders start not selectable and sheets start selectable, so any change must come from
 * outside through setSelectAble. The other fields are plain stored values, except that two child
 * getters put zero in place of a missing num or price.
 */
package com.telbetix.yichen.bean.mine;

import com.telbetix.yichen.adapter.expandable.SelectMultiItemEntity;
import com.telbetix.yichen.adapter.expandable.TagAbstractExpandableItem;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单
 */
public class OrderBean extends TagAbstractExpandableItem<OrderBean.InquirySheetVOListBean> implements SelectMultiItemEntity {

    /**
     * authId : porder
     * id : 1
     * listName : 订单名称
     * projectId : 1
     * userId : 1
     * inquirySheetVOList : []
     */

    private String authId;
    /**
     * The id also serves as the expandable item's tag through getTag, so both stay null until it
     * is set.
     */
    private Long id;
    private String listName;
    private Long projectId;
    private Long userId;
    /**
     * This is the same list object that getSubItems hands out as the child rows. It is null until
     * set, and nothing here copies or filters it.
     */
    private List<InquirySheetVOListBean> inquirySheetVOList;
    /**
     * Stored count only; no method here computes it from the child sheets'
     * uploadPaymentVoucherAble flags.
     */
    private int uploadPaymentVouchersAbleCount;
    private boolean uploadPaymentVoucherAble;
    /**
     * Explicitly false, so an order is not selectable until setSelectAble(true) is called, unlike
     * a child sheet, which starts selectable.
     */
    private boolean isSelectAble = false;
    private boolean isSelect;

    /**
     * Extra inquiry group details attached to the order. It is only stored and returned, and no
     * other method here uses it.
     */
    private InquiryFormGroupDetailsBean detailsBean;

    public boolean isUploadPaymentVoucherAble() {
        return uploadPaymentVoucherAble;
    }

    public void setUploadPaymentVoucherAble(boolean uploadPaymentVoucherAble) {
        this.uploadPaymentVoucherAble = uploadPaymentVoucherAble;
    }

    public InquiryFormGroupDetailsBean getDetailsBean() {
        return detailsBean;
    }

    public void setDetailsBean(InquiryFormGroupDetailsBean detailsBean) {
        this.detailsBean = detailsBean;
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
    public void setSelectAble(boolean isSelectAble) {
        this.isSelectAble = isSelectAble;
    }

    @Override
    public boolean isSelectAble() {
        return isSelectAble;
    }

    /**
     * Returns the boxed id as the tag, so two orders with the same id give equal tags, and an
     * order without an id gives null.
     */
    @Override
    public Object getTag() {
        return id;
    }

    /**
     * Exposes inquirySheetVOList directly as the children, so adding or removing sheets through
     * either getter changes the children seen through both.
     */
    @Override
    public List<InquirySheetVOListBean> getSubItems() {
        return inquirySheetVOList;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public List<InquirySheetVOListBean> getInquirySheetVOList() {
        return inquirySheetVOList;
    }

    public void setInquirySheetVOList(List<InquirySheetVOListBean> inquirySheetVOList) {
        this.inquirySheetVOList = inquirySheetVOList;
    }

    public int getUploadPaymentVouchersAbleCount() {
        return uploadPaymentVouchersAbleCount;
    }

    public void setUploadPaymentVouchersAbleCount(int uploadPaymentVouchersAbleCount) {
        this.uploadPaymentVouchersAbleCount = uploadPaymentVouchersAbleCount;
    }

    /**
     * Type 0 marks an order row and the nested sheet class returns 1. Code that switches on item
     * type relies on these two values staying distinct.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Orders sit at level 0, the top of the expandable hierarchy.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * One inquiry sheet shown as a child row under an order. It is selectable but not expandable
     * itself, and it holds status strings, payment schedule entries and a logistics record.
     */
    public static class InquirySheetVOListBean implements SelectMultiItemEntity {
        /**
         * createTime : 创建时间
         * id : 1
         * afterStatus : 售后状态
         * inquirySheetStatus : 询类单状态
         * logisticsInfoVO : 物流
         * num : 物流状态
         * isComments : 判断是否评价
         * isDeposit : 定金
         * isAccomplish : 判断询价单是否完成
         * backgroundOrderStatus : 后台订单展示状态
         * orderNumber : 订单编号
         * orderStatus : 订单状态
         * oecount : 当前订单询价单数量
         * price : 定金金额
         * sheetListId : 订单id
         * orderId : 询类id
         * sheetName : 询价单名称
         * statePayment : 付款状态
         * userId : 用户id
         * paymenyScheduleVOList : 付款进度 paymentSchedule回款项  paymentNode支付阶段   ProportionAmount 比例
         */

        private String createTime;
        private Long id;
        private String afterStatus;
        private String inquirySheetStatus;
        private LogisticsInfoBean logisticsInfoVO;
        /**
         * Boxed so it can arrive as null; getNum below turns that null into 0.
         */
        private Integer num;
        private String isComments;
        private String isDeposit;
        private String isAccomplish;
        /**
         * Primitive int, so an unset status reads as 0.
         */
        private int backgroundOrderStatus;
        private String orderNumber;
        private String orderStatus;
        private String oecount;
        /**
         * Null until set; getPrice returns zero in its place.
         */
        private BigDecimal price;
        private Long sheetListId;
        private Long orderId;
        private String sheetName;
        private String statePayment;
        private Long userId;

        /**
         * Per-sheet upload flag, stored separately from the parent order's own flag and count.
         */
        private boolean uploadPaymentVoucherAble;
        private boolean isSelect;
        /**
         * Sheets start selectable, the opposite of the parent order's default.
         */
        private boolean isSelectAble = true;
        private List<PaymenyScheduleBean> paymenyScheduleVOList;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getAfterStatus() {
            return afterStatus;
        }

        public void setAfterStatus(String afterStatus) {
            this.afterStatus = afterStatus;
        }

        public String getInquirySheetStatus() {
            return inquirySheetStatus;
        }

        public void setInquirySheetStatus(String inquirySheetStatus) {
            this.inquirySheetStatus = inquirySheetStatus;
        }

        public LogisticsInfoBean getLogisticsInfoVO() {
            return logisticsInfoVO;
        }

        public void setLogisticsInfoVO(LogisticsInfoBean logisticsInfoVO) {
            this.logisticsInfoVO = logisticsInfoVO;
        }

        /**
         * Replaces a null num with 0 and stores it, so the getter changes the field. On an unset
         * sheet, num is 0 after the first call, and a later setNum(null) makes the next call store
         * 0 again. Callers can unbox the result without a null check.
         */
        public Integer getNum() {
            if (num == null)
                num = 0;
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public String getIsComments() {
            return isComments;
        }

        public void setIsComments(String isComments) {
            this.isComments = isComments;
        }

        public String getIsDeposit() {
            return isDeposit;
        }

        public void setIsDeposit(String isDeposit) {
            this.isDeposit = isDeposit;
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

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOecount() {
            return oecount;
        }

        public void setOecount(String oecount) {
            this.oecount = oecount;
        }

        /**
         * Returns a new zero on each call while price is null, but leaves the field null. That
         * zero has scale 0, so equals against a value such as 0.00 is false, while compareTo
         * treats the two as equal.
         */
        public BigDecimal getPrice() {
            return price == null ? new BigDecimal(0) : price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public Long getSheetListId() {
            return sheetListId;
        }

        public void setSheetListId(Long sheetListId) {
            this.sheetListId = sheetListId;
        }

        public Long getOrderId() {
            return orderId;
        }

        public void setOrderId(Long orderId) {
            this.orderId = orderId;
        }

        public String getSheetName() {
            return sheetName;
        }

        public void setSheetName(String sheetName) {
            this.sheetName = sheetName;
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

        /**
         * Returns the stored list itself, which may be null. Unlike getNum and getPrice, no
         * substitute value is made here.
         */
        public List<PaymenyScheduleBean> getPaymenyScheduleVOList() {
            return paymenyScheduleVOList;
        }

        public void setPaymenyScheduleVOList(List<PaymenyScheduleBean> paymenyScheduleVOList) {
            this.paymenyScheduleVOList = paymenyScheduleVOList;
        }

        public boolean isUploadPaymentVoucherAble() {
            return uploadPaymentVoucherAble;
        }

        public void setUploadPaymentVoucherAble(boolean uploadPaymentVoucherAble) {
            this.uploadPaymentVoucherAble = uploadPaymentVoucherAble;
        }

        /**
         * Type 1 marks a sheet row, distinct from the order's 0.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }
}

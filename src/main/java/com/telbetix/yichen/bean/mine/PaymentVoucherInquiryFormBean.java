/*
 * Gathers what goes with a payment voucher for an inquiry form. This covers the authorization id,
 * sheet list id and name, a total price, an InquiryFormGroupDetailsBean, per-sheet payment
 * entries, and picked images as PictureSelector LocalMedia items. Each payment entry carries its
 * order number, a periods string, an amount, sheet id and name, an amount payable, and a list of
 * per-period payable amounts. Unlike the other order beans it is not Parcelable, so it can only
 * move between components as a live object reference. The image list starts empty, while the other
 * references start null until their setters run.
 */
package com.telbetix.yichen.bean.mine;

import com.luck.picture.lib.entity.LocalMedia;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PaymentVoucherInquiryFormBean {
    private String authId;
    private Long sheetListId;
    private String sheetListName;
    private BigDecimal totalPrice;
    private InquiryFormGroupDetailsBean detailsBean;
    private List<PaymentScheduleAndSheetVOListBean> paymentScheduleAndSheetVOList;
    /**
     * 图片
     */
    private List<LocalMedia> mediaList = new ArrayList<>();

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

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<PaymentScheduleAndSheetVOListBean> getPaymentScheduleAndSheetVOList() {
        return paymentScheduleAndSheetVOList;
    }

    public void setPaymentScheduleAndSheetVOList(List<PaymentScheduleAndSheetVOListBean> paymentScheduleAndSheetVOList) {
        this.paymentScheduleAndSheetVOList = paymentScheduleAndSheetVOList;
    }

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }

    /**
     * Replaces the list reference rather than copying into it, so later changes through the
     * caller's list are visible here.
     */
    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public InquiryFormGroupDetailsBean getDetailsBean() {
        return detailsBean;
    }

    public void setDetailsBean(InquiryFormGroupDetailsBean detailsBean) {
        this.detailsBean = detailsBean;
    }

    /**
     * One payment entry for a sheet; it is static, so it can be created without an outer bean.
     */
    public static class PaymentScheduleAndSheetVOListBean {
        /**
         * An amount kept as BigDecimal, like price, so sums need no floating-point rounding.
         */
        private BigDecimal accountPayable;

        /**
         * 订单号
         */
        private String orderNumber;
        /**
         * 分期付款期数
         */
        private String periods;
        /**
         * 金额
         */
        private BigDecimal price;
        /**
         * 清单Id
         */
        private Long sheetId;
        /**
         * 清单名称
         */
        private String sheetName;
        /**
         * 分期付款期数信息
         */
        private List<PeriodsAccountPayableVOBean> periodsAccountPayableVO;

        public BigDecimal getAccountPayable() {
            return accountPayable;
        }

        public void setAccountPayable(BigDecimal accountPayable) {
            this.accountPayable = accountPayable;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getPeriods() {
            return periods;
        }

        public void setPeriods(String periods) {
            this.periods = periods;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public Long getSheetId() {
            return sheetId;
        }

        public void setSheetId(Long sheetId) {
            this.sheetId = sheetId;
        }

        public String getSheetName() {
            return sheetName;
        }

        public void setSheetName(String sheetName) {
            this.sheetName = sheetName;
        }


        public List<PeriodsAccountPayableVOBean> getPeriodsAccountPayableVO() {
            return periodsAccountPayableVO;
        }

        public void setPeriodsAccountPayableVO(List<PeriodsAccountPayableVOBean> periodsAccountPayableVO) {
            this.periodsAccountPayableVO = periodsAccountPayableVO;
        }

        /**
         * One period's payable amount; here the period is an int, whereas the enclosing entry
         * keeps periods as a String.
         */
        public static class PeriodsAccountPayableVOBean {
            /**
             * Nullable BigDecimal; null until setAccountPayable is called.
             */
            private BigDecimal accountPayable;
            /**
             * 具体分期期数
             */
            private int periods;
            public BigDecimal getAccountPayable() {
                return accountPayable;
            }

            public void setAccountPayable(BigDecimal accountPayable) {
                this.accountPayable = accountPayable;
            }

            public int getPeriods() {
                return periods;
            }

            public void setPeriods(int periods) {
                this.periods = periods;
            }
        }
    }
}

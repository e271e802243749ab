/*
 * Request body for submitting payment vouchers: a list of per-order entries, each pairing an order
 * number with a payment document string and the list of periods it covers. The outer bean holds
 * only that list, while the nested class takes all three values in its constructor and also has
 * setters.
 */
package com.telbetix.yichen.bean.mine;

import java.util.List;

public class UploadPaymentVoucherBean {


    private List<PayOrderDtosBean> payOrderDtos;

    public List<PayOrderDtosBean> getPayOrderDtos() {
        return payOrderDtos;
    }

    public void setPayOrderDtos(List<PayOrderDtosBean> payOrderDtos) {
        this.payOrderDtos = payOrderDtos;
    }

    public static class PayOrderDtosBean {

        private String orderNumber;
        private String paymentDocument;
        private List<String> periods;

        public PayOrderDtosBean(String orderNumber, String paymentDocument, List<String> periods) {
            this.orderNumber = orderNumber;
            this.paymentDocument = paymentDocument;
            // The caller's list object is kept as is, so later changes the caller makes to that
            // list show up here.
            this.periods = periods;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getPaymentDocument() {
            return paymentDocument;
        }

        public void setPaymentDocument(String paymentDocument) {
            this.paymentDocument = paymentDocument;
        }

        public List<String> getPeriods() {
            return periods;
        }

        public void setPeriods(List<String> periods) {
            this.periods = periods;
        }
    }
}

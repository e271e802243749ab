/*
 * Holds one page of message rows. rows has a setter, so the client can swap in its own list, and
 * RowsBean's four-argument constructor builds rows locally.
 */
package com.telbetix.yichen.bean.home;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A page of the message centre.
 */
@Getter
public class InfoBean {
    @Setter
    private List<RowsBean> rows;

    /**
     * mesType: 0 bill, 1 notice, 2 customer service (made on the client); messageStatus 0 = unread.
     */
    @Getter
    public static class RowsBean {
        private Long mesId;
        private int mesType;
        /**
         * Settable so that a row can be marked read on the client.
         */
        @Setter
        private int messageStatus;
        private String createTime;
        private String mesContent;
        private String customerServiceId;

        public RowsBean() {
        }

        /**
         * Leaves mesId null and messageStatus 0, so a row built here counts as unread.
         */
        public RowsBean(String createTime, String customerServiceId, String mesContent, int mesType) {
            this.createTime = createTime;
            this.customerServiceId = customerServiceId;
            this.mesContent = mesContent;
            this.mesType = mesType;
        }
    }
}

/*
 * Three-level tree for an expandable list. A CycleOrderBean groups entries by payment time at
 * level 0, each InquirySheetListVOListBean at level 1 is a selectable list with its own payment
 * schedule, and each InquirySheetVOListBean is a leaf order line with logistics info. getSubItems
 * returns the child list fields themselves rather than copies, so later changes to those lists
 * show up in the tree. getItemType returns the fixed values 0, 1 and 2, one per level, which a
 * multi-type adapter can use to choose a row layout, and getTag exposes the payment time or the
 * list id as the node's key.
 */
package com.telbetix.yichen.bean.mine;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.adapter.expandable.SelectMultiItemEntity;
import com.telbetix.yichen.adapter.expandable.TagAbstractExpandableItem;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;

import java.math.BigDecimal;
import java.util.List;

public class CycleOrderBean extends TagAbstractExpandableItem<CycleOrderBean.InquirySheetListVOListBean> implements MultiItemEntity {

    /**
     * Also returned by getTag, so groups are identified by this string; null if the response
     * lacked it.
     */
    private String paymentTime;
    private List<InquirySheetListVOListBean> inquirySheetListVOList;


    @Override
    public Object getTag() {
        return paymentTime;
    }

    @Override
    public List<InquirySheetListVOListBean> getSubItems() {
        return inquirySheetListVOList;
    }

    @Override
    public int getItemType() {
        // 0 marks group header rows and must stay distinct from the 1 and 2 returned by the nested
        // classes.
        return 0;
    }

    @Override
    public int getLevel() {
        // Top of the tree; the nested list bean reports level 1.
        return 0;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public List<InquirySheetListVOListBean> getInquirySheetListVOList() {
        return inquirySheetListVOList;
    }

    public void setInquirySheetListVOList(List<InquirySheetListVOListBean> inquirySheetListVOList) {
        this.inquirySheetListVOList = inquirySheetListVOList;
    }

    /**
     * Middle level of the tree: a named list within a project, with its own payment schedule and
     * child order lines, plus selection state through SelectMultiItemEntity.
     */
    public static class InquirySheetListVOListBean extends TagAbstractExpandableItem<InquirySheetListVOListBean.InquirySheetVOListBean> implements SelectMultiItemEntity {

        private String authId;
        private Long id;
        private String listName;
        private Long projectId;
        private Long userId;
        private List<InquirySheetVOListBean> inquirySheetVOList;
        /**
         * A payment schedule list is also held on each leaf order line; the two are separate
         * fields and are not derived from each other.
         */
        private List<PaymenyScheduleBean> paymenyScheduleVOList;
        /**
         * Null until setDetailsBean is called; nothing in this class fills it.
         */
        private InquiryFormGroupDetailsBean detailsBean;
        /**
         * Defaults to false while isSelectAble defaults to true, so a new item starts unselected
         * but selectable.
         */
        private boolean isSelect;

        public InquiryFormGroupDetailsBean getDetailsBean() {
            return detailsBean;
        }

        public void setDetailsBean(InquiryFormGroupDetailsBean detailsBean) {
            this.detailsBean = detailsBean;
        }

        @Override
        public Object getTag() {
            // The tag is the boxed Long id, or null when the id is missing.
            return id;
        }

        /**
         * Stays true until setSelectAble(false) is called.
         */
        private boolean isSelectAble = true;
        @Override
        public void setSelectAble(boolean isSelectAble) {
            this.isSelectAble = isSelectAble;
        }
        @Override
        public boolean isSelectAble() {
            return isSelectAble;
        }

        @Override
        public void setSelect(boolean select) {
            isSelect = select;
        }

        @Override
        public boolean isSelect() {
            return isSelect;
        }


        @Override
        public List<InquirySheetVOListBean> getSubItems() {
            // Returns the field itself; it is null when the list has no order lines.
            return inquirySheetVOList;
        }

        @Override
        public int getItemType() {
            // 1 selects this level's row layout; the group returns 0 and the leaf returns 2.
            return 1;
        }

        @Override
        public int getLevel() {
            // Level 1 matches this bean's position directly under a level-0 group.
            return 1;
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

        public List<PaymenyScheduleBean> getPaymenyScheduleVOList() {
            return paymenyScheduleVOList;
        }

        public void setPaymenyScheduleVOList(List<PaymenyScheduleBean> paymenyScheduleVOList) {
            this.paymenyScheduleVOList = paymenyScheduleVOList;
        }

        /**
         * Leaf order line holding status flags, price and logistics info. It implements only
         * MultiItemEntity, so it has no level or children and is the bottom of the tree.
         */
        public static class InquirySheetVOListBean implements MultiItemEntity {
            private String afterStatus;
            private String createTime;//产品时间
            private Long id;//清单项目
            private String inquirySheetStatus;//清单项目状态
            private String isComments;//是否评论,0:未评论,1:已评论
            private String isDeposit;//是否交定金,0:未交定金,1:已交定金
            /**
             * Another String flag like isComments and isDeposit, while backgroundOrderStatus below
             * is an int.
             */
            private String isAccomplish;
            private int backgroundOrderStatus;
            private LogisticsInfoVOBean logisticsInfoVO;
            /**
             * num and oecount are primitive ints, so a missing value reads as 0 rather than null.
             */
            private int num;
            private int oecount;//累计运输单数
            private Long orderId;//订单id
            private String orderNumber;//订单编号
            private String orderStatus;//订单状态
            /**
             * BigDecimal keeps the amount as an exact decimal; it is null if absent.
             */
            private BigDecimal price;//订单金额
            private Long sheetListId;//清单id
            private String sheetName;//清单名称
            private String statePayment;//支付方式
            private Long userId;//用户id
            private List<PaymenyScheduleBean> paymenyScheduleVOList;



            public String getAfterStatus() {
                return afterStatus;
            }

            public void setAfterStatus(String afterStatus) {
                this.afterStatus = afterStatus;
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

            public String getInquirySheetStatus() {
                return inquirySheetStatus;
            }

            public void setInquirySheetStatus(String inquirySheetStatus) {
                this.inquirySheetStatus = inquirySheetStatus;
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

            public LogisticsInfoVOBean getLogisticsInfoVO() {
                return logisticsInfoVO;
            }

            public void setLogisticsInfoVO(LogisticsInfoVOBean logisticsInfoVO) {
                this.logisticsInfoVO = logisticsInfoVO;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getOecount() {
                return oecount;
            }

            public void setOecount(int oecount) {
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

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public BigDecimal getPrice() {
                return price;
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

            public List<PaymenyScheduleBean> getPaymenyScheduleVOList() {
                return paymenyScheduleVOList;
            }

            public void setPaymenyScheduleVOList(List<PaymenyScheduleBean> paymenyScheduleVOList) {
                this.paymenyScheduleVOList = paymenyScheduleVOList;
            }

            @Override
            public int getItemType() {
                // 2 marks leaf rows and must stay distinct from the 0 and 1 used by the upper
                // levels.
                return 2;
            }

            /**
             * Logistics summary attached to an order line: a time string, an id, a logistics type
             * and an order number, all nullable.
             */
            public static class LogisticsInfoVOBean {
                private String epcTime;
                private Long id;
                private String logisticsType;
                /**
                 * Set separately from the enclosing line's orderNumber; nothing keeps the two
                 * equal.
                 */
                private String orderNumber;

                public String getEpcTime() {
                    return epcTime;
                }

                public void setEpcTime(String epcTime) {
                    this.epcTime = epcTime;
                }

                public Long getId() {
                    return id;
                }

                public void setId(Long id) {
                    this.id = id;
                }

                public String getLogisticsType() {
                    return logisticsType;
                }

                public void setLogisticsType(String logisticsType) {
                    this.logisticsType = logisticsType;
                }

                public String getOrderNumber() {
                    return orderNumber;
                }

                public void setOrderNumber(String orderNumber) {
                    this.orderNumber = orderNumber;
                }
            }
        }
    }

}

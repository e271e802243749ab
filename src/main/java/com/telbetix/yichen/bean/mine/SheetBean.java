/*
 * Models a sheet as nested mutable holders. SheetBean keeps authId, reminder, formType, one
 * TemplateLateMapBean and a list of TemplateDataListBean. TemplateLateMapBean and
 * TemplateDataListBean both pair a summaryId and summaryName with a list of TemListBean entries.
 * The former adds a DataMapBean of string values, and the latter adds a SubtotalBean and nested
 * string lists in dataList. Nothing here computes anything: totals, subtotals and list contents
 * are all stored exactly as set.
 */
package com.telbetix.yichen.bean.mine;

import java.math.BigDecimal;
import java.util.List;

public class SheetBean {

    private String authId;
    private String reminder;
    /**
     * This is a primitive int, so it reads 0 if never set, while the object fields stay null.
     */
    private int formType;
    private TemplateLateMapBean templateLateMap;
    /**
     * Each element carries its own summaryId, TemListBean entries and data, separate from the
     * temList held in templateLateMap.
     */
    private List<TemplateDataListBean> templateDataList;

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public int getFormType() {
        return formType;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public TemplateLateMapBean getTemplateLateMap() {
        return templateLateMap;
    }

    public void setTemplateLateMap(TemplateLateMapBean templateLateMap) {
        this.templateLateMap = templateLateMap;
    }

    public List<TemplateDataListBean> getTemplateDataList() {
        return templateDataList;
    }

    public void setTemplateDataList(List<TemplateDataListBean> templateDataList) {
        this.templateDataList = templateDataList;
    }

    /**
     * Groups a DataMapBean with a summaryId, summaryName and a list of TemListBean entries. It has
     * only the implicit default constructor, so summaryId starts at 0 and every other field starts
     * null.
     */
    public static class TemplateLateMapBean {

        private DataMapBean dataMap;
        private int summaryId;
        private String summaryName;
        private List<TemListBean> temList;

        public DataMapBean getDataMap() {
            return dataMap;
        }

        public void setDataMap(DataMapBean dataMap) {
            this.dataMap = dataMap;
        }

        public int getSummaryId() {
            return summaryId;
        }

        public void setSummaryId(int summaryId) {
            this.summaryId = summaryId;
        }

        public String getSummaryName() {
            return summaryName;
        }

        public void setSummaryName(String summaryName) {
            this.summaryName = summaryName;
        }

        public List<TemListBean> getTemList() {
            return temList;
        }

        public void setTemList(List<TemListBean> temList) {
            this.temList = temList;
        }

        /**
         * Every value here is a String, including those named as totals. Callers must parse
         * numbers themselves, and a missing value is null rather than zero.
         */
        public static class DataMapBean {

            private String delivery_form;
            private String material_acreage_total;
            private String upper_price_total;
            private String unitprice_total;
            private String message;
            private String transaction_type;
            private String trade_condition;

            public String getDelivery_form() {
                return delivery_form;
            }

            public void setDelivery_form(String delivery_form) {
                this.delivery_form = delivery_form;
            }

            public String getMaterial_acreage_total() {
                return material_acreage_total;
            }

            public void setMaterial_acreage_total(String material_acreage_total) {
                this.material_acreage_total = material_acreage_total;
            }

            public String getUpper_price_total() {
                return upper_price_total;
            }

            public void setUpper_price_total(String upper_price_total) {
                this.upper_price_total = upper_price_total;
            }

            public String getUnitprice_total() {
                return unitprice_total;
            }

            public void setUnitprice_total(String unitprice_total) {
                this.unitprice_total = unitprice_total;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getTransaction_type() {
                return transaction_type;
            }

            public void setTransaction_type(String transaction_type) {
                this.transaction_type = transaction_type;
            }

            public String getTrade_condition() {
                return trade_condition;
            }

            public void setTrade_condition(String trade_condition) {
                this.trade_condition = trade_condition;
            }
        }
    }

    /**
     * Unlike TemplateLateMapBean, this class declares no no-argument constructor, so code can
     * create it only through one of the two constructors below.
     */
    public static class TemplateDataListBean {

        private SubtotalBean subtotal;
        private int summaryId;
        private String summaryName;
        private List<TemListBean> temList;
        private List<List<String>> dataList;

        /**
         * Takes dataList before temList in its parameters, the reverse of the field order. Their
         * differing generic types make a swapped call a compile error.
         */
        public TemplateDataListBean(SubtotalBean subtotal, int summaryId, String summaryName, List<List<String>> dataList, List<TemListBean> temList) {
            this.subtotal = subtotal;
            this.summaryId = summaryId;
            this.summaryName = summaryName;
            this.dataList = dataList;
            this.temList = temList;
        }

        /**
         * Leaves dataList null, so readers of getDataList must handle null when an object was
         * built with this constructor.
         */
        public TemplateDataListBean(SubtotalBean subtotal, int summaryId, String summaryName, List<TemListBean> temList) {
            this.subtotal = subtotal;
            this.summaryId = summaryId;
            this.summaryName = summaryName;
            this.temList = temList;
        }

        public SubtotalBean getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(SubtotalBean subtotal) {
            this.subtotal = subtotal;
        }

        public int getSummaryId() {
            return summaryId;
        }

        public void setSummaryId(int summaryId) {
            this.summaryId = summaryId;
        }

        public String getSummaryName() {
            return summaryName;
        }

        public void setSummaryName(String summaryName) {
            this.summaryName = summaryName;
        }

        /**
         * The fully qualified type is the same SheetBean.TemListBean that the field declares.
         */
        public List<com.telbetix.yichen.bean.mine.SheetBean.TemListBean> getTemList() {
            return temList;
        }

        public void setTemList(List<com.telbetix.yichen.bean.mine.SheetBean.TemListBean> temList) {
            this.temList = temList;
        }

        public List<List<String>> getDataList() {
            return dataList;
        }

        public void setDataList(List<List<String>> dataList) {
            this.dataList = dataList;
        }

        /**
         * unitprice and materialAcreage are BigDecimal, plateNumber is an int defaulting to 0, and
         * unit is free text. Unlike the string values in DataMapBean, these are typed numbers.
         */
        public static class SubtotalBean {

            private BigDecimal unitprice;
            private String unit;
            private BigDecimal materialAcreage;
            private int plateNumber;

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public BigDecimal getMaterialAcreage() {
                return materialAcreage;
            }

            public void setMaterialAcreage(BigDecimal materialAcreage) {
                this.materialAcreage = materialAcreage;
            }

            public int getPlateNumber() {
                return plateNumber;
            }

            public void setPlateNumber(int plateNumber) {
                this.plateNumber = plateNumber;
            }

            public BigDecimal getUnitprice() {
                return unitprice;
            }

            public void setUnitprice(BigDecimal unitprice) {
                this.unitprice = unitprice;
            }
        }
    }



    /**
     * Describes one template entry: attrAnotherName and inputName, the isPrice and isImage flags,
     * a temTypeId, a list of values, a list of Integer heights and a single temHeight.
     */
    public static class TemListBean {

        private String attrAnotherName;
        private String inputName;
        private boolean isPrice;
        private boolean isImage;
        private String temTypeId;
        private List<String> valueList;
        /**
         * No constructor sets valueHeightList or temHeight. They stay null and 0 until their
         * setters run.
         */
        private List<Integer> valueHeightList;
        private int temHeight;

        /**
         * Stores valueList as given. The five-argument constructor below leaves it null instead.
         */
        public TemListBean(String attrAnotherName, String inputName, boolean isPrice, boolean isImage, String temTypeId, List<String> valueList) {
            this.attrAnotherName = attrAnotherName;
            this.inputName = inputName;
            this.isPrice = isPrice;
            this.isImage = isImage;
            this.temTypeId = temTypeId;
            this.valueList = valueList;
        }

        public TemListBean(String attrAnotherName, String inputName, boolean isPrice, boolean isImage, String temTypeId) {
            this.attrAnotherName = attrAnotherName;
            this.inputName = inputName;
            this.isPrice = isPrice;
            this.isImage = isImage;
            this.temTypeId = temTypeId;
        }

        public String getAttrAnotherName() {
            return attrAnotherName;
        }

        public void setAttrAnotherName(String attrAnotherName) {
            this.attrAnotherName = attrAnotherName;
        }

        public String getInputName() {
            return inputName;
        }

        public void setInputName(String inputName) {
            this.inputName = inputName;
        }

        /**
         * The boolean accessors are named isPrice/setPrice and isImage/setImage, so the setters
         * drop the field's "is" prefix while the getters keep it.
         */
        public boolean isPrice() {
            return isPrice;
        }

        public void setPrice(boolean isPrice) {
            this.isPrice = isPrice;
        }

        public boolean isImage() {
            return isImage;
        }

        public void setImage(boolean isImage) {
            this.isImage = isImage;
        }

        public String getTemTypeId() {
            return temTypeId;
        }

        public void setTemTypeId(String temTypeId) {
            this.temTypeId = temTypeId;
        }

        public List<String> getValueList() {
            return valueList;
        }

        public void setValueList(List<String> valueList) {
            this.valueList = valueList;
        }

        public List<Integer> getValueHeightList() {
            return valueHeightList;
        }

        public void setValueHeightList(List<Integer> valueHeightList) {
            this.valueHeightList = valueHeightList;
        }

        public int getTemHeight() {
            return temHeight;
        }

        public void setTemHeight(int temHeight) {
            this.temHeight = temHeight;
        }
    }
}

/*
 * Read-only after-sale product record, with many id and name fields. Only the property list has a
 * setter, so it can be replaced after parsing while every other field stays as received.
 */
package com.telbetix.yichen.bean.mine;

import com.telbetix.yichen.bean.base.ProductPropertyBean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A product of an after-sale request. orderStatus "5" = finished; isComments "0" = evaluated;
 * userDuctRuteIsDelete "0" = the valuation rule still exists.
 */
@Getter
public class AfterSaleDetailsBean {
    private Long sheetId;
    private Long productId;
    private Long sheetProductId;
    private String sheetName;
    private String sheetListName;
    private String orderNumber;
    private String productName;
    private String productType;
    private String img;
    private int sort;
    /**
     * The int fields default to 0 when absent, while the Long ids stay null.
     */
    private int num;
    private String remark;
    private String optionName;
    private String createTime;
    private BigDecimal refundAmount;
    private String orderStatus;
    private String isComments;
    private Long userDuctRuteId;
    private String userDuctRuteName;
    private String userDuctRuteIsDelete;
    @Setter
    private List<ProductPropertyBean> productPropertyKeyVOList;
    /**
     * Unlike the property list above, this one has no setter.
     */
    private List<SpecificationConnectorBean> specificationConnectorVOList;
}

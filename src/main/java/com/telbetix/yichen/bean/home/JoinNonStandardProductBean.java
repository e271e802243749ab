package com.telbetix.yichen.bean.home;

import java.util.List;

/**
 * JSON body of "add a non-standard product to an inquiry form". The field names are the wire
 * names; the standard add sends the same first seven as form fields.
 */
public class JoinNonStandardProductBean {
    private Long sheetId;
    private Long projectId;
    private String skuId;
    private String num;
    private String productType;
    private String remark;
    private Long productId;
    private Long userDuctRuteId;
    private List<SpecSizeAttrBean> sheetNonStandardProductList;

    public JoinNonStandardProductBean(Long sheetId, Long projectId, String skuId, String num, String productType, String remark,
                                      Long productId, Long userDuctRuteId, List<SpecSizeAttrBean> sheetNonStandardProductList) {
        this.sheetId = sheetId;
        this.projectId = projectId;
        this.skuId = skuId;
        this.num = num;
        this.productType = productType;
        this.remark = remark;
        this.productId = productId;
        this.userDuctRuteId = userDuctRuteId;
        this.sheetNonStandardProductList = sheetNonStandardProductList;
    }
}

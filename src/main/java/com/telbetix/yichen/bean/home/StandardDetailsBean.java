package com.telbetix.yichen.bean.home;

import com.luck.picture.lib.entity.LocalMedia;

import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Details of a product (standard or non-standard). img holds the picture urls, comma separated;
 * mediaList is made from them on the client.
 */
@Getter
public class StandardDetailsBean {
    private Long id;
    private Long cid;
    private String type;
    private String title;
    private String img;
    private BigDecimal gfPrice;
    private BigDecimal originalPrice;
    private String isShowPrice;
    private int recordNum;
    private int stock;
    private String unit;
    private String content;
    private String file3D;
    @Setter
    private List<LocalMedia> mediaList;
}

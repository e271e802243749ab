/*
 * Describes one selectable attribute: ids, key, names, value, price text, display flags, optional
 * dropdown entries and tag layout text. Lombok generates a getter and a setter for every field.
 * The bean serves both as a list item that reports its view type through getItemType and as a
 * Serializable value.
 */
package com.telbetix.yichen.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * 产品选型 参数筛选 列表属性
 */
@Getter
@Setter
public class ProductYxAttrBean implements MultiItemEntity, Serializable {
    /**
     * sort and inputType are ints, so they read 0 when unset, while every other field starts null.
     */
    private int sort;
    private int inputType;
    private Long id,parentId,productId;
    private String attrKey,attrName,attrAnotherName,attrValue,calculatePrice;
    private String explain;
    private String gif;
    private String isDisable;
    private String isHide;
    private String isInducerWide;
    private String isMain;

    private Long dataId; //dict_data_id
    /**
     * Serializing this bean also serializes the list's elements, so they must be Serializable or
     * writing fails.
     */
    private ArrayList<DictSerializableBean> dictDataList; //字典的下拉框数据集

    //平铺展示
    private String tagAngle;//标签偏移角度
    private String tagLineCoordinate;//坐标线条
    private String tagText;//标签文字
    private String tagTextCoordinate;//标签文字坐标
    private String group;//所属组别
    private String templateAttrName;//模板属性名

    public ProductYxAttrBean() {
    }

    /**
     * parentId comes before id, and both are Long, so swapped arguments still compile.
     */
    public ProductYxAttrBean(Long parentId, Long id, String attrAnotherName, String attrName, String attrKey, String attrValue, Long productId) {
        this.parentId = parentId;
        this.id = id;
        this.attrAnotherName = attrAnotherName;
        this.attrName = attrName;
        this.attrKey = attrKey;
        this.attrValue = attrValue;
        this.productId = productId;
    }

    //下拉框
    public ProductYxAttrBean(Long parentId, Long id, Long dataId, String dictLable, String dictValue) {
        // The dictionary label goes into attrValue and the dictionary value into attrKey; the
        // names, productId and dictDataList stay null.
        this.parentId = parentId;
        this.id = id;
        this.dataId = dataId;
        this.attrValue = dictLable;
        this.attrKey = dictValue;
    }

    @Override
    public int getItemType() {
        // Always 1, so every instance maps to the same item view type.
        return 1;
    }


}

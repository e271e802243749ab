package com.telbetix.yichen.bean.mine;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The product of a non-standard inquiry row. img holds the picture urls, comma separated;
 * mediaList is made from them on the client and is not serialized.
 */
@Getter
public class SpecSizeProductDetailsBean implements Serializable {
    private String img;
    private String file3D;
    @Setter
    private transient List<LocalMedia> mediaList;
}

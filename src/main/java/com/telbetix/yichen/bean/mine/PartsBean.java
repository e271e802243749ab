package com.telbetix.yichen.bean.mine;

import com.telbetix.yichen.bean.base.ProductPropertyBean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The parts needed by one interface type of an inquiry form.
 */
@Getter
public class PartsBean {
    private String interfaceTypeName;
    private List<InterfaceAccessoriesVOListBean> interfaceAccessoriesVOList;

    /**
     * A part (a standard product). yx is its spec text when it has no spec properties.
     */
    @Getter
    public static class InterfaceAccessoriesVOListBean {
        private Long productId;
        private String productName;
        private String unit;
        @Setter
        private int num;
        private String yx;
        private String insideOutside;
        private String thickness;
        private String thicknessKey;
        @Setter
        private List<ProductPropertyBean> productPropertyKeyVOList;
    }
}

/*
 * Pairs the batch remark screen with its presenter. The presenter sends remarks for a set of ids,
 * and the display hears of success with those remarks or of failure with a code and message.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.batchremark;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

/**
 * @描述 批量备注 区域/体系/其它
 */
public interface BatchRemarkContract {

    interface Display extends IBaseDisplay {
        void batchRemarkSuccess(String remarks);

        void batchRemarkFailed(String code, String msg);
    }

    interface Presenter extends IBasePresenter {
        void batchRemark(String remarks, String ids);
    }

}

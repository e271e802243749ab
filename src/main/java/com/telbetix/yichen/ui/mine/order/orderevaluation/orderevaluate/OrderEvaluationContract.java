/*
 * Pairs the order evaluation screen with its presenter: each Presenter request (load labels,
 * upload images, publish) reports back through a matching success or failure method on Display,
 * and every failure carries an error code and a message.
 */
package com.telbetix.yichen.ui.mine.order.orderevaluation.orderevaluate;

import com.luck.picture.lib.entity.LocalMedia;
import com.telbetix.yichen.bean.mine.EvaluationLabelBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface OrderEvaluationContract {

    interface Display extends IBaseDisplay {

        void getEvaluationLabelSuccess(List<EvaluationLabelBean> logisticsServiceLabels, List<EvaluationLabelBean> beforeSaleLabels, List<EvaluationLabelBean> afterSaleLabels, List<EvaluationLabelBean> productLabels);

        void getEvaluationLabelFailed(String errorCode, String errorMessage);

        void uploadCredentialsSuccess(List<LocalMedia> selectList);

        void uploadCredentialsFailed(String errorCode, String errorMessage);

        void publishEvaluationSuccess();

        void publishEvaluationFailed(String errorCode, String errorMessage);
    }

    interface Presenter extends IBasePresenter {

        void getEvaluationLabel();

        void uploadCredentials(List<LocalMedia> selectList);

        /**
         * Scores are star counts, each section's selected labels arrive as one id String, and all
         * images as one String, as built by the activity's adapters.
         */
        void publishEvaluation(Long inquiryFormId, String orderNumber, int logisticsServiceScore, String logisticsServiceLabelTypeIds, String remark01, int beforeSaleStaffScore, String beforeSaleStaffLabelTypeIds, String remark02, int afterSaleStaffScore, String afterSaleStaffLabelTypeIds, String remark03, int productScore, String productLabelTypeIds, String remark04, String remark, String imagePathList);
    }
}

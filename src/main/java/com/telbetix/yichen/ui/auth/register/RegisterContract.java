/*
 * Declares the three requests the sign-up screen makes (the job list, sending a verification code
 * and checking it), each with a success and a failure callback on the display; every failure
 * carries only a message string, and only the job list returns data.
 */
package com.telbetix.yichen.ui.auth.register;

import com.telbetix.yichen.bean.mine.DictParcelableBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.ArrayList;

public interface RegisterContract {

    interface Presenter extends IBasePresenter {

        void getJob();

        void getVerificationCode(String phone);

        void checkVerificationCode(String phone, String verificationCode);

    }

    interface Display extends IBaseDisplay {

        void getJobSuccess(ArrayList<DictParcelableBean> data);

        void getJobFailed(String errorMsg);

        void getVerificationCodeSuccess();

        void getVerificationCodeFailed(String errorMsg);

        void checkVerificationCodeSuccess();

        void checkVerificationCodeFailed(String errorMsg);

    }
}

/*
 * Defines the two feedback requests, loading the question types and submitting an entry. For each,
 * it gives the success and failure callbacks the presenter calls on the view; failures carry both
 * the error code and the message.
 */
package com.telbetix.yichen.ui.mine.setup.feedback;

import com.telbetix.yichen.bean.mine.OptionBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.ArrayList;

public interface FeedbackContract {

    interface Display extends IBaseDisplay {
        void getQuestionTypeSuccess(ArrayList<OptionBean> data);

        void getQuestionTypeFailed(String code, String message);

        void submitSuccess();

        void submitFailed(String code, String message);
    }

    interface Presenter extends IBasePresenter {
        void getQuestionType();

        void submit(Long typeId, String content, String phone);
    }
}

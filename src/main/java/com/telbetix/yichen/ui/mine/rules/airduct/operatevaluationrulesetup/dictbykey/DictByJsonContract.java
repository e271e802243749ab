/*
 * Declares the dictionary lookup, which takes a ready-made JSON string, and the callbacks for its
 * parsed result or its failure code and message.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.dictbykey;

import com.telbetix.yichen.bean.mine.DictAndKeyBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface DictByJsonContract {

    interface Presenter extends IBasePresenter {
        /**
         * formatStr is used as the whole request body, without any processing.
         */
        void getDictByKey(String formatStr);
    }

    interface Display extends IBaseDisplay {
        void getDictByKeySuccess(DictAndKeyBean bean);
        void getDictByKeyFailed(String code, String message);
    }
}

/*
 * Declares both sides of the dictionary lookup. The presenter takes a dictionary type and fetches
 * its values. The display receives either the value list or an error code and message.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.dictbytype;

import com.telbetix.yichen.bean.home.DictSerializableBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface DictByTypeContract {

    interface Presenter extends IBasePresenter {
        void getDictByType(String dictType);
    }

    interface Display extends IBaseDisplay {
        void getDictByTypeSuccess(List<DictSerializableBean> list);
        void getDictByTypeFailed(String code, String message);
    }
}

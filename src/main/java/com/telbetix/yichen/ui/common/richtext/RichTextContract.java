/*
 * Declares the rich-text screen's presenter, which requests text by a type string, and its
 * display, which receives the resulting list or a failure code and message.
 */
package com.telbetix.yichen.ui.common.richtext;

import com.telbetix.yichen.bean.auth.RichTextBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface RichTextContract {
    interface Display extends IBaseDisplay {
        void getRichTextSuccess(List<RichTextBean> list);
        void getRichTextFailed(String code, String error);
    }

    interface Presenter extends IBasePresenter {
        void getRichText(String type);
    }
}

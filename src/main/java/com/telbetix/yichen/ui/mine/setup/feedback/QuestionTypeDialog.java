/*
 * Builds the question-type picker on top of TypeDialog. newInstance packs the title and the option
 * list into the fragment arguments. convertType gives each option its option name, the same text
 * FeedbackActivity puts in the type label on confirm.
 */
package com.telbetix.yichen.ui.mine.setup.feedback;

import android.os.Bundle;

import com.telbetix.yichen.bean.mine.OptionBean;
import com.telbetix.yichen.ui.common.TypeDialog;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;

/**
 * 问题反馈分类
 */

public class QuestionTypeDialog extends TypeDialog<BasePresenter, OptionBean> {

    public static QuestionTypeDialog newInstance(ArrayList<OptionBean> types, String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putParcelableArrayList("obj", types);
        QuestionTypeDialog dialog = new QuestionTypeDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public String convertType(OptionBean optionBean) {
        return optionBean.getOptionName();
    }
}

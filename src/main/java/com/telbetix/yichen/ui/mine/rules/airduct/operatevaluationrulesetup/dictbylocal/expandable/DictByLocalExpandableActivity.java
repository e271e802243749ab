package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.dictbylocal.expandable;

import android.app.Activity;

import com.telbetix.yichen.R;
import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.bean.home.DictSerializableBean;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.dictbylocal.multiple.DictByLocalMultipleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Single choice for a multistage select, which may also be left without a value: a first "No" row
 * returns Constants.DICT_VALUE_NO, which the spec list shows as "No".
 */
public class DictByLocalExpandableActivity extends DictByLocalMultipleActivity {

    public static void start(Activity context, String title, ArrayList<DictSerializableBean> list, String value, int requestCode) {
        context.startActivityForResult(intent(context, DictByLocalExpandableActivity.class, title, list, value), requestCode);
    }

    @Override
    protected List<DictSerializableBean> choices(List<DictSerializableBean> list) {
        List<DictSerializableBean> choices = new ArrayList<>();
        choices.add(new DictSerializableBean("", getString(R.string.no), Constants.DICT_VALUE_NO));
        choices.addAll(super.choices(list));
        return choices;
    }
}

/*
 * Specialises TypeDialog for dictionary entries: newInstance puts the title and the list into the
 * fragment arguments under the keys "title" and "obj", and convertType supplies each entry's label
 * as its text.
 */
package com.telbetix.yichen.ui.mine.mymaterial;

import android.os.Bundle;

import com.telbetix.yichen.bean.mine.DictParcelableBean;
import com.telbetix.yichen.ui.common.TypeDialog;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;

public class DictTypeDialog extends TypeDialog<BasePresenter, DictParcelableBean> {

    public static DictTypeDialog newInstance(ArrayList<DictParcelableBean> list, String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putParcelableArrayList("obj", list);
        DictTypeDialog fragment = new DictTypeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String convertType(DictParcelableBean data) {
        return data.getDictLabel();
    }
}

/*
 * Callbacks default to no-ops, so subclasses override only what they need; NullDataView chooses by
 * operate type.
 */
package com.telbetix.yichen.widget.nulldataview;

import android.content.Context;

public abstract class OnOperateListener {

    private Context context;

    public OnOperateListener(Context context) {
        this.context = context;
    }

    public void onLoginOperate(){}

    protected void onRefreshOperate(){}

    public void onOtherOperate(int operateType){}
}

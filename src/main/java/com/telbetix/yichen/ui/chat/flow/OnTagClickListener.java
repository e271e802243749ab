/*
 * Callback that receives the FlowTagLayout, the clicked view and that view's position.
 */
package com.telbetix.yichen.ui.chat.flow;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}

/*
 * Callback that receives the FlowTagLayout and the list of selected position indexes.
 */
package com.telbetix.yichen.ui.chat.flow;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}

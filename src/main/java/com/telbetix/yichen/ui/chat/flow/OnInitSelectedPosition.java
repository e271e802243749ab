/*
 * Callback that reports whether a given position index counts as selected.
 */
package com.telbetix.yichen.ui.chat.flow;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}

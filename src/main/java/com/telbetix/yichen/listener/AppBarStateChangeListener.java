/*
 * Turns the continuous offset callbacks of an AppBarLayout into three discrete states, and calls
 * onStateChanged only when the state changes. An offset of zero is expanded, an offset whose size
 * reaches the total scroll range is collapsed, and anything in between is IDLE. currentState
 * remembers the last state, so repeated offsets in the same band fire nothing.
 */
package com.telbetix.yichen.listener;

import android.support.design.widget.AppBarLayout;

/**
 * Description: 监听AppbarLayout状态的监听器
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE //介于EXPANDED与COLLAPSED之间的状态,即整个应用栏部分可见
    }

    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
    }

    public State getState() {
        return currentState;
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}

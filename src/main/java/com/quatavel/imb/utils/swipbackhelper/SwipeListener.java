/*
 * SwipeBackPage calls onEdgeTouch on an edge press, onScroll per drag move, and onScrollToClose
 * before finishing.
 */
package com.quatavel.imb.utils.swipbackhelper;

/**
 * Hears an edge swipe: its start, its progress and the close it ends in.
 */
public interface SwipeListener {

    void onScroll(float percent, int px);

    void onEdgeTouch();

    void onScrollToClose();
}

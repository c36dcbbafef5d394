/*
 * Lets a listener follow a Scrollable's offset and the down and up or cancel events of the touch
 * that moves it.
 */
package com.quatavel.imb.tools;

/**
 * Callbacks of a {@link Scrollable} view: scroll position changes and the touch that drives them.
 */
public interface ObservableScrollViewCallbacks {

    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}

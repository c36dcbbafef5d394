package com.quatavel.imb.tools;

import android.view.ViewGroup;

/**
 * Generic interface to be implemented by Scrollable widgets.
 */
public interface Scrollable {

    /**
     * @return Current scrollY position.
     */
    int getCurrentScrollY();

    /**
     * @param scrollY Scroll position y to set.
     */
    void scrollVerticallyTo(int scrollY);

    /**
     * Sets a ViewGroup that intercepts touch events.
     *
     * @param viewGroup The intercepting ViewGroup.
     */
    void setTouchInterceptionViewGroup(ViewGroup viewGroup);

    /**
     * @param callbacks Callbacks set to this implementation.
     */
    @Deprecated
    void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks);

    /**
     * Adds to the set of callbacks instead of replacing it, unlike the deprecated setter.
     */
    void addScrollViewCallbacks(ObservableScrollViewCallbacks callbacks);

    /**
     * Removes one callback added through addScrollViewCallbacks.
     */
    void removeScrollViewCallbacks(ObservableScrollViewCallbacks listener);

    /**
     * Drops every registered callback.
     */
    void clearScrollViewCallbacks();
}

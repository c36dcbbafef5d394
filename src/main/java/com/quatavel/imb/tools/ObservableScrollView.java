/*
 * Extends ScrollView to report scroll offsets and touch phases to listeners. A down event seen in
 * onInterceptTouchEvent marks a new gesture by setting firstScroll and dragging. Each
 * onScrollChanged then reports the offset with those flags and clears firstScroll. An up or cancel
 * in onTouchEvent clears both flags and reports the last direction. Listeners are one slot set by
 * setScrollViewCallbacks, always notified first, plus a list managed by add, remove and clear.
 */
package com.quatavel.imb.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView that reports its scroll position, the touch down and the up/cancel with the last
 * scroll direction to its {@link ObservableScrollViewCallbacks}.
 */
public class ObservableScrollView extends ScrollView implements Scrollable {

    /**
     * Listeners from addScrollViewCallbacks; a listener added twice is notified twice.
     */
    private final List<ObservableScrollViewCallbacks> callbacks = new ArrayList<>();
    private ObservableScrollViewCallbacks callback;
    private ViewGroup touchInterceptionViewGroup;
    /**
     * Direction of the latest offset change, kept until the next up or cancel reports it.
     */
    private ScrollState scrollState = ScrollState.STOP;
    private int prevScrollY;
    /**
     * True only from a down event until the first onScrollChanged after it.
     */
    private boolean firstScroll;
    private boolean dragging;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A growing offset gives UP: with prevScrollY 100, t 140 gives UP, t 60 gives DOWN and an
        // equal value gives STOP.
        scrollState = t > prevScrollY ? ScrollState.UP : t < prevScrollY ? ScrollState.DOWN : ScrollState.STOP;
        prevScrollY = t;
        for (ObservableScrollViewCallbacks c : all()) {
            c.onScrollChanged(t, firstScroll, dragging);
        }
        firstScroll = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down is caught here because a child may consume it, and onInterceptTouchEvent still
        // sees it first.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            firstScroll = dragging = true;
            for (ObservableScrollViewCallbacks c : all()) {
                c.onDownMotionEvent();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            firstScroll = false;
            for (ObservableScrollViewCallbacks c : all()) {
                c.onUpOrCancelMotionEvent(scrollState);
            }
        }
        if (touchInterceptionViewGroup != null) {
            // lets the intercepting parent take the gesture back while this view is at its top
            touchInterceptionViewGroup.requestDisallowInterceptTouchEvent(getCurrentScrollY() > 0);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Works on a copy, so a listener may add or remove listeners during dispatch without a
     * ConcurrentModificationException; the single slot is put at index 0.
     */
    private List<ObservableScrollViewCallbacks> all() {
        List<ObservableScrollViewCallbacks> list = new ArrayList<>(callbacks);
        if (callback != null) {
            list.add(0, callback);
        }
        return list;
    }

    @Override
    public int getCurrentScrollY() {
        return getScrollY();
    }

    @Override
    public void scrollVerticallyTo(int scrollY) {
        scrollTo(0, scrollY);
    }

    @Override
    public void setTouchInterceptionViewGroup(ViewGroup viewGroup) {
        touchInterceptionViewGroup = viewGroup;
    }

    @Override
    public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        callback = listener;
    }

    @Override
    public void addScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        callbacks.add(listener);
    }

    @Override
    public void removeScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        callbacks.remove(listener);
    }

    @Override
    public void clearScrollViewCallbacks() {
        callbacks.clear();
    }
}

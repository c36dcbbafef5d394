/*
 * Getters are absent; the fluent setters only change fields read by the inner SwipeLayout and by
 * moveTo. attach must run before any touch, because moveTo and the up handling read page. During a
 * drag, moveTo shifts the page, fades the scrim, slides the page beneath and informs listeners.
 * The page beneath comes from SwipeBackHelper.getPrePage at each call.
 */
package com.quatavel.imb.utils.swipbackhelper;

import android.app.Activity;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The swipe-back settings of one activity; once attached, a drag that starts within the left edge
 * moves the page right and finishes the activity when dragged past the close percent.
 */
public class SwipeBackPage {
    final Activity activity;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private boolean enable = true, relateEnable, disallowIntercept;
    private int edge, scrimColor = 0x99000000, relateOffset;
    private float sensitivity = 1f, closePercent = 0.5f;
    private View page;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
        // The edge defaults to 20 dp in pixels, so density 3 gives 60 px.
        edge = (int) (20 * activity.getResources().getDisplayMetrics().density);
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public SwipeBackPage setSwipeEdge(int px) {
        edge = px;
        return this;
    }

    public SwipeBackPage setSwipeEdgePercent(float percent) {
        // Example: 0.1 on a screen 1080 px wide gives an edge of 108 px.
        edge = (int) (percent * activity.getResources().getDisplayMetrics().widthPixels);
        return this;
    }

    /** Higher sensitivity starts a drag after a shorter move. */
    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
        return this;
    }

    public SwipeBackPage setScrimColor(int color) {
        scrimColor = color;
        return this;
    }

    public SwipeBackPage setClosePercent(float percent) {
        closePercent = percent;
        return this;
    }

    /** When on, the page beneath slides along, starting offset px to the left. */
    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        relateEnable = enable;
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int offset) {
        relateOffset = offset;
        return this;
    }

    /** True lets the page's own views handle a touch first; a swipe starts from what they leave. */
    public SwipeBackPage setDisallowInterceptTouchEvent(boolean disallow) {
        disallowIntercept = disallow;
        return this;
    }

    public SwipeBackPage addListener(SwipeListener listener) {
        listeners.add(listener);
        return this;
    }

    void attach() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's first child is moved into a new SwipeLayout, which takes its place, so the
        // whole window content slides as one view.
        page = decor.getChildAt(0);
        decor.removeView(page);
        SwipeLayout layout = new SwipeLayout();
        layout.addView(page);
        decor.addView(layout);
    }

    private void moveTo(float px, int width) {
        page.setTranslationX(px);
        // percent runs from 0 at rest to 1 at full width. Scrim alpha falls linearly, so alpha 153
        // at half way becomes 76.
        float percent = px / width;
        ((View) page.getParent()).setBackgroundColor(Color.argb((int) (Color.alpha(scrimColor) * (1 - percent)),
                Color.red(scrimColor), Color.green(scrimColor), Color.blue(scrimColor)));
        SwipeBackPage below = SwipeBackHelper.getPrePage(this);
        if (relateEnable && below != null && below.page != null) {
            // The page beneath moves from -relateOffset at rest to 0 at full width. With offset
            // 300 at half way it sits at -150.
            below.page.setTranslationX(-relateOffset * (1 - percent));
        }
        for (SwipeListener listener : listeners) {
            listener.onScroll(percent, (int) px);
        }
    }

    /** Holds the activity's views and turns an edge drag into a page move. */
    private class SwipeLayout extends FrameLayout {
        private final int touchSlop;
        private boolean tracking, dragging;
        private float downX, downY;

        SwipeLayout() {
            super(activity);
            // Dividing the system slop by sensitivity shortens the move needed, so sensitivity 2
            // halves it.
            touchSlop = (int) (ViewConfiguration.get(activity).getScaledTouchSlop() / sensitivity);
        }

        private boolean track(MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    // Only a press within edge px of the left side, on an enabled page, can start
                    // a drag.
                    tracking = enable && downX <= edge;
                    if (tracking) {
                        for (SwipeListener listener : listeners) {
                            listener.onEdgeTouch();
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    // A drag starts only when the finger has moved right beyond the slop and more
                    // across than down, so vertical scrolling in the content keeps its touches.
                    if (tracking && !dragging && dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
                        dragging = true;
                    }
                    if (dragging) {
                        // Clamped at 0 so moving back past the start point never shifts the page
                        // left.
                        moveTo(Math.max(0, dx), getWidth());
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Closes when the page reaches closePercent of the width. Width 1080 with 0.5
                    // needs 540 px.
                    if (dragging && page.getTranslationX() >= closePercent * getWidth()) {
                        for (SwipeListener listener : listeners) {
                            listener.onScrollToClose();
                        }
                        activity.finish();
                    } else if (dragging) {
                        // A short drag snaps straight back, with no animation.
                        moveTo(0, getWidth());
                    }
                    SwipeBackPage below = SwipeBackHelper.getPrePage(SwipeBackPage.this);
                    if (dragging && relateEnable && below != null && below.page != null) {
                        // Puts the page beneath back in place whichever way the drag ended.
                        below.page.setTranslationX(0);
                    }
                    // Saved before the reset so the final event is consumed only if it ended a
                    // drag.
                    boolean dragged = dragging;
                    dragging = tracking = false;
                    return dragged;
            }
            // Returning true once dragging makes onInterceptTouchEvent take the rest of the
            // gesture from the child views.
            return dragging;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            return !disallowIntercept && track(e);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            // A down reaches here only if no child took it. When interception is on, track already
            // saw this down in onInterceptTouchEvent and is not called twice. Returning tracking
            // claims the gesture so the moves arrive.
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                if (disallowIntercept) {
                    track(e);
                }
                return tracking;
            }
            return track(e);
        }
    }
}

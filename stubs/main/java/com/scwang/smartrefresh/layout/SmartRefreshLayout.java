/* Stand-in for the SmartRefreshLayout 1.x library (not served): a ViewGroup around one content view
 * that pulls down to refresh, pulls up (or scrolls to the end) to load more, and calls the listeners. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/** Wraps its content child with a text header and footer that show while refreshing or loading. */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int NONE = 0, REFRESHING = 1, LOADING = 2;
    private final TextView header;
    private final TextView footer;
    private final int barHeight;
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore, manualLoadMore, enableAutoLoadMore = true, noMoreData;
    private boolean dragging, pullDown;
    private int state = NONE, offset;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (56 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = addBar();
        footer = addBar();
    }

    private TextView addBar() {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.GRAY);
        addView(bar);
        return bar;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = content();
        if (content != null) {
            content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (enableAutoLoadMore && state == NONE && canLoadMore() && v.canScrollVertically(-1)) {
                    startLoadMore();
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
        }
        int w = resolveSize(content == null ? 0 : content.getMeasuredWidth(), widthMeasureSpec);
        int h = resolveSize(content == null ? 0 : content.getMeasuredHeight(), heightMeasureSpec);
        int barWidth = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        int barSpec = MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY);
        header.measure(barWidth, barSpec);
        footer.measure(barWidth, barSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        View content = content();
        if (content != null) {
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        header.layout(0, -barHeight, w, 0);
        footer.layout(0, h, w, h + barHeight);
    }

    private boolean canRefresh() {
        View content = content();
        return refreshListener != null && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canLoadMore() {
        View content = content();
        return enableLoadMore && !noMoreData && loadMoreListener != null
                && (content == null || !content.canScrollVertically(1));
    }

    private void setOffset(int value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    /** Returns true while a pull is in progress, deciding at the first move past the touch slop. */
    private boolean track(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - downY;
                if (!dragging && state == NONE && Math.abs(dy) > touchSlop) {
                    pullDown = dy > 0;
                    dragging = pullDown ? canRefresh() : canLoadMore();
                    if (dragging) {
                        header.setText("下拉刷新");
                        footer.setText("上拉加载更多");
                    }
                }
                if (dragging) {
                    int pulled = (int) (dy / 2);
                    setOffset(pullDown ? Math.max(0, Math.min(pulled, 2 * barHeight))
                            : Math.min(0, Math.max(pulled, -2 * barHeight)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= barHeight) {
                        startRefresh();
                    } else if (offset <= -barHeight) {
                        startLoadMore();
                    } else {
                        setOffset(0);
                    }
                    return true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return track(e) || e.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private void startRefresh() {
        state = REFRESHING;
        header.setText("正在刷新...");
        setOffset(barHeight);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = LOADING;
        footer.setText("正在加载...");
        setOffset(-barHeight);
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        manualLoadMore = true;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state == REFRESHING) {
            state = NONE;
            setOffset(0);
        }
        noMoreData = false;
        return this;
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh(true);
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state == LOADING) {
            state = NONE;
            setOffset(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        noMoreData = true;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != NONE || refreshListener == null) {
            return false;
        }
        // The listener runs at once, inside this call. The library first animates the header open
        // and calls onRefresh only after that.
        startRefresh();
        return true;
    }
}

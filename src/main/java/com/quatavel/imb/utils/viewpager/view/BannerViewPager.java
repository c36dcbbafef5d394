/*
 * Binds a PageBean to a ViewPager. setPageListener builds an adapter that inflates one layout per
 * position and has the listener fill it with item position % size. For cycling, the adapter's
 * count is multiplied a thousandfold and the pager starts in the middle. A page-change listener
 * keeps the indicator on the real page. A self-reposting Runnable turns one page every loopTime ms
 * while the view is attached. The loop needs pageBean, so attaching before setPageListener starts
 * nothing.
 */
package com.quatavel.imb.utils.viewpager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quatavel.imb.utils.viewpager.bean.PageBean;

import java.util.List;

/**
 * ViewPager for banners: pages inflated from one layout and filled by a listener, optionally
 * endless (cycle) and turning by itself every loopTime ms (autoLoop).
 */
public class BannerViewPager extends ViewPager {

    /** Fills one inflated page with its data item. */
    public interface PageHelperListener {
        void getItemView(View view, Object data);
    }

    /**
     * With cycle on, the adapter reports size × 1000 pages, so swipes in either direction rarely
     * reach an end.
     */
    private static final int CYCLE_FACTOR = 1000;

    private PageBean pageBean;
    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With fewer than two pages the task returns without reposting, and only startLoop
            // restarts it.
            if (pageBean == null || adapter == null || adapter.getCount() < 2) return;
            int next = getCurrentItem() + 1;
            // After the last adapter page it jumps back to 0; in cycle mode that takes size × 1000
            // ticks to reach.
            setCurrentItem(next < adapter.getCount() ? next : 0);
            postDelayed(this, pageBean.loopTime);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The modulo maps an enlarged cyclic position back to a real item: position 2001
                // with 4 items shows "2/4".
                int size = pageBean == null ? 0 : pageBean.data.size();
                if (size > 0 && pageBean.indicator != null) pageBean.indicator.onPageSelected(position % size, size);
            }
        });
    }

    public void setPageListener(PageBean bean, final int layoutId, final PageHelperListener listener) {
        pageBean = bean;
        final List<?> data = bean.data;
        final int size = data.size();
        // Cycling needs at least two items; with one item or none, count equals size.
        final int count = bean.cycle && size > 1 ? size * CYCLE_FACTOR : size;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
                // Every page is inflated fresh, and the modulo picks its data item.
                listener.getItemView(page, data.get(position % size));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // size × 500 is a multiple of size, so the cyclic pager starts mid-range on item 0; for
        // example, 4 items start at 2000. Passing false skips the scroll animation.
        setCurrentItem(count == size ? 0 : size * (CYCLE_FACTOR / 2), false);
        // When the start item is 0 and already current, ViewPager fires no selection callback, so
        // the indicator is set here directly.
        if (size > 0 && bean.indicator != null) bean.indicator.onPageSelected(0, size);
        startLoop();
    }

    private void startLoop() {
        // Removing the task first keeps at most one loop pending when attach and setPageListener
        // both call this.
        removeCallbacks(loopTask);
        if (pageBean != null && pageBean.autoLoop) postDelayed(loopTask, pageBean.loopTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending task so it cannot repost while the view is off the window.
        removeCallbacks(loopTask);
        super.onDetachedFromWindow();
    }
}

/*
 * Fills a FrameLayout with a ViewPager and a row of indicator dots. setPages installs an adapter
 * that inflates one page per data item through the holder creator and rebuilds the dots, and page
 * changes refresh which dot shows as selected. startTurning posts a repeating task that advances
 * one page at a time, and attaching or detaching the view resumes or cancels it. The builder-style
 * setters return the banner for chaining.
 */
package com.quatavel.imb.utils.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quatavel.imb.utils.convenientbanner.holder.CBViewHolderCreator;
import com.quatavel.imb.utils.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner over a ViewPager: pages made by holders, optional dot indicator at the bottom and
 * automatic turning to the next page (wrapping to the first).
 */
public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    /**
     * Shared by the pager adapter, the dot builder and the turning task, so all of them follow the
     * list given to setPages.
     */
    private List<T> data = new ArrayList<>();
    private int[] indicatorRes;
    private long turningTime;
    private boolean turning;
    private OnItemClickListener onItemClickListener;
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // With fewer than two pages the task ends without re-posting, so turning stays idle
            // until startTurning or a re-attach posts it again.
            if (!turning || data.size() < 2) return;
            // Wraps round: with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size());
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(indicatorLayout, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public ConvenientBanner<T> setPages(final CBViewHolderCreator holderCreator, List<T> datas) {
        // A null list becomes an empty one, so counts and lookups never see null.
        data = datas == null ? new ArrayList<>() : datas;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                // Each call inflates a fresh page, and destroyItem removes it, so no pages are
                // reused.
                View page = LayoutInflater.from(getContext()).inflate(holderCreator.getLayoutId(), container, false);
                Holder<T> holder = holderCreator.createHolder(page);
                holder.updateUI(data.get(position));
                page.setOnClickListener(v -> {
                    // The click reports the position this page was created for.
                    if (onItemClickListener != null) onItemClickListener.onItemClick(position);
                });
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
        // Rebuilds the dots for the new page count.
        buildIndicator();
        return this;
    }

    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        turningTime = autoTurningTime;
        turning = true;
        // Removing any pending task first keeps repeated calls from running two turning chains.
        removeCallbacks(turnTask);
        postDelayed(turnTask, autoTurningTime);
        return this;
    }

    /** Two drawables: the dot of an unselected page, then the dot of the selected page. */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorId) {
        indicatorRes = pageIndicatorId;
        // Dots are built from the data present now, and setPages rebuilds them later, so either
        // call order works.
        buildIndicator();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) indicatorLayout.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicatorLayout.requestLayout();
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    private void buildIndicator() {
        indicatorLayout.removeAllViews();
        if (indicatorRes == null) return;
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        // One dot per data item; an empty list leaves the row empty.
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            indicatorLayout.addView(dot, params);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (indicatorRes == null) return;
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(indicatorRes[i == current ? 1 : 0]);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Turning resumes on re-attach because detaching cancelled the pending task.
        if (turning) {
            removeCallbacks(turnTask);
            postDelayed(turnTask, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here keeps the task from running while the banner is detached.
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }
}

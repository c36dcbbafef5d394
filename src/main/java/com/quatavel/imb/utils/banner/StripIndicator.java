/*
 * Builds a row of indicator Views for a ViewPager and recolours them as the selected page changes.
 * The two-argument constructor reads sizes, margins and the two background resources from XML.
 * setUpViewPager then removes the pager's listeners, adds one child per adapter page and installs
 * a listener that marks the child at position modulo the page count.
 */
package com.quatavel.imb.utils.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.quatavel.imb.R;

/**
 * Row of plain Views, one per adapter page, whose backgrounds mark the selected page. Only the
 * (Context, AttributeSet) constructor reads the attributes.
 */
public class StripIndicator extends LinearLayout {
    /**
     * Page count from the last setup, used as the modulus in onPageSelected.
     */
    private int count = 0;
    private int selectRes;
    private int unSelcetRes;
    /**
     * Width then height of each indicator, in pixels.
     */
    private int[] indicatorSize;
    /**
     * Left, top, right and bottom margins in pixels; only left and right come from attributes.
     */
    private int[] margin;

    public StripIndicator(Context context) {
        super(context);
        init();
    }

    public StripIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before the reads below, since it allocates the arrays they write into.
        init();
        // Attribute indices within R.styleable.StripIndicator
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StripIndicator);
        selectRes = typedArray.getResourceId(3, R.color.strip_indicator_on_select);
        unSelcetRes = typedArray.getResourceId(5, R.color.strip_indicator_un_select);
        // Defaults are raw pixels, so with no attributes each indicator is 9 by 3 px with a 10 px
        // left margin.
        indicatorSize[0] = (int) typedArray.getDimension(1, 9);
        indicatorSize[1] = (int) typedArray.getDimension(0, 3);
        margin[0] = (int) typedArray.getDimension(2, 10);
        margin[1] = 0;
        margin[2] = (int) typedArray.getDimension(4, 0);
        margin[3] = 0;
        typedArray.recycle();
    }

    public StripIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        indicatorSize = new int[]{0, 0};
        margin = new int[]{0, 0, 0, 0};

        if (getChildCount() != 0) { // 移除所有子View
            removeAllViewsInLayout();
        }
    }

    public void setUpViewPager(final ViewPager viewPager) {
        if (viewPager.getAdapter() == null) return;

        // Drops every listener on the pager, so repeated setup calls don't stack listeners.
        viewPager.clearOnPageChangeListeners();
        // Refreshes the adapter first so that getCount sees current data.
        viewPager.getAdapter().notifyDataSetChanged();
        if (viewPager.getAdapter().getCount() <= 0) {
            return;
        }
        if (getChildCount() != 0) { // 移除所有子View
            removeAllViewsInLayout();
        }

        count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View view = new View(getContext());
            if (i == 0) view.setBackgroundResource(selectRes);
            else view.setBackgroundResource(unSelcetRes);
            LayoutParams params = new LayoutParams(indicatorSize[0], indicatorSize[1]);
            params.leftMargin = margin[0];
            params.topMargin = margin[1];
            params.rightMargin = margin[2];
            params.bottomMargin = margin[3];
            view.setLayoutParams(params);
            view.setEnabled(false);
            addView(view);
        }
        if (getChildAt(0) != null)
            getChildAt(0).setBackgroundResource(selectRes);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps positions past the page count back into range, e.g. count 3 and position 7
                // give index 1.
                int index = position % count;
                // Resets every child first so that only one stays marked.
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setBackgroundResource(unSelcetRes);
                }
                getChildAt(index).setBackgroundResource(selectRes);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setGravity(Gravity.CENTER);
    }
}

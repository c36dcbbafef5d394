/*
 * A TextView showing the 1-based page over the total; for example, onPageSelected(0, 4) shows
 * "1/4". Callers must pass a position already reduced to the real page count.
 */
package com.quatavel.imb.utils.viewpager.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Page-number indicator of a BannerViewPager, showing "current/total".
 */
public class TextIndicator extends TextView {

    public TextIndicator(Context context) {
        super(context);
    }

    public TextIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageSelected(int position, int count) {
        setText((position + 1) + "/" + count);
    }
}

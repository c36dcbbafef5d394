/*
 * Connects a ViewPager to a MagicIndicator by adding a page-change listener that passes scroll
 * offsets and selections through unchanged; scroll-state changes fall to
 * SimpleOnPageChangeListener's empty default.
 */
package com.quatavel.imb.utils.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Forwards a ViewPager's page events to a MagicIndicator.
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // The listener is never removed, so each bind call adds one more and every event is
        // forwarded once per call.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
    }
}

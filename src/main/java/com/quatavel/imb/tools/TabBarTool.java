/*
 * Builds a CommonNavigator whose adapter makes one title view per string and one line indicator.
 * Title taps go either to a ViewPager or to a caller's OnTabClick. The pager overload only adapts
 * setCurrentItem to OnTabClick, so both paths share one adapter. Nothing here attaches the
 * returned navigator to a view or to the pager's page changes.
 */
package com.quatavel.imb.tools;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.quatavel.imb.R;
import com.quatavel.imb.utils.magicindicator.buildins.UIUtil;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Builds the app's standard tab navigator: grey/black titles over a gold line indicator, a tap
 * moving the pager to that page.
 */
public class TabBarTool {

    /** Called with the index of the tapped tab. */
    public interface OnTabClick {
        void onTabClick(int index);
    }

    public static CommonNavigator initTab(Context context, String[] titles, ViewPager viewPager) {
        // Method reference: a tap on tab i calls viewPager.setCurrentItem(i).
        return initTab(context, titles, viewPager::setCurrentItem);
    }

    /** The same navigator for a screen without a pager: a tap goes to onTabClick. */
    public static CommonNavigator initTab(Context context, String[] titles, OnTabClick onTabClick) {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The array is captured by reference, and its length is the tab count; an empty
                // array gives no tabs.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                // index must lie within titles, which holds because the count is titles.length.
                titleView.setText(titles[index]);
                titleView.setNormalColor(context.getResources().getColor(R.color.app_grey_t1));
                titleView.setSelectedColor(context.getResources().getColor(R.color.app_black));
                // Each listener captures its own index, so every title reports its own position.
                titleView.setOnClickListener(v -> onTabClick.onTabClick(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(0xFFE0B44C, 0xFFF2D285);
                // Sizes are given in dp and converted to px, e.g. 3dp is 6 px at density 2.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 0));
                // The line's start and end edges use different interpolators, the end a decelerate
                // with factor 2.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });
        return navigator;
    }
}

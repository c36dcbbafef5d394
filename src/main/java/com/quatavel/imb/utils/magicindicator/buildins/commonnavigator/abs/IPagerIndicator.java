/*
 * Contract for the indicator a CommonNavigator draws behind its titles, fed with pager scroll
 * progress and title bounds.
 */
package com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark under the tab titles of a CommonNavigator; follows the pager's scroll.
 */
public interface IPagerIndicator {

    /**
     * Gets the pager's own arguments, plus a call with offset 0 for the selected page after each
     * layout.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** Bounds of each title, in the navigator's content coordinates, after each layout. */
    void onPositionDataProvide(List<Rect> positions);
}

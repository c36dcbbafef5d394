/*
 * Contract for each title in a CommonNavigator, which drives the discrete selected state and the
 * continuous scroll progress through these calls.
 */
package com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs;

/**
 * One tab title of a CommonNavigator; told when it is selected and how far a scroll has moved.
 */
public interface IPagerTitleView {

    /**
     * After a build or a selection, the title at the selected index gets onSelected and every
     * other title gets onDeselected.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The pager moves away from this title; leavePercent runs 0 (selected) to 1 (left). */
    void onLeave(int index, int totalCount, float leavePercent);

    /** The pager moves onto this title; enterPercent runs 0 to 1 (selected). */
    void onEnter(int index, int totalCount, float enterPercent);
}

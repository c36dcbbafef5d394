/*
 * Holds a fixed anchor and pixel offset for one axis of a badge's position.
 */
package com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Places a badge's left (x rule) or top (y rule) edge at an anchor plus an offset in pixels.
 */
public class BadgeRule {

    private final BadgeAnchor anchor;
    private final int offset;

    /**
     * The offset may be negative to move the badge left of or above its anchor.
     */
    public BadgeRule(BadgeAnchor anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    public BadgeAnchor getAnchor() {
        return anchor;
    }

    public int getOffset() {
        return offset;
    }
}

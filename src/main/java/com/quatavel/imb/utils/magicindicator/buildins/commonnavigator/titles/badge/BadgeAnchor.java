/*
 * Names the two text edges a BadgeRule can measure a badge's position from.
 */
package com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Edge of a tab title's text that a badge is placed against.
 */
public enum BadgeAnchor {
    CONTENT_RIGHT,
    CONTENT_TOP
}

/*
 * Holds a clamp helper: getFloat(1.4f, 0f, 1f) returns 1f and getFloat(-2f, 0f, 1f) returns 0f.
 */
package com.quatavel.imb.tools;

/**
 * Small maths used by scroll effects.
 */
public class ScrollUtils {

    /**
     * Clamps value into [minValue, maxValue].
     */
    public static float getFloat(float value, float minValue, float maxValue) {
        return Math.min(maxValue, Math.max(minValue, value));
    }
}

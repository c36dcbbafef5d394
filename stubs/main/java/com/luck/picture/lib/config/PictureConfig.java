/* Stand-in for the PictureSelector library (not served): selection constants. */
package com.luck.picture.lib.config;

/**
 * Selection modes and the result extra.
 */
public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}

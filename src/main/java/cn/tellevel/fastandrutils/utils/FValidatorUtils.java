/*
 * Checks text against mobile-number patterns by converting it to a String and matching the whole
 * string.
 */
package cn.tellevel.fastandrutils.utils;

/**
 * Checks of mainland China mobile numbers.
 */
public class FValidatorUtils {

    /**
     * Loose check: 11 digits starting with 1.
     */
    public static boolean isMobileSimple(CharSequence input) {
        return input != null && input.toString().matches("^1\\d{10}$");
    }

    /**
     * Strict check against the allocated 1xx number segments.
     */
    public static boolean isMobileExact(CharSequence input) {
        // Example: "13912345678" passes, while "14012345678" fails because a 4 after the leading 1
        // must be followed by 5 to 9.
        return input != null && input.toString()
                .matches("^1(3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}$");
    }
}

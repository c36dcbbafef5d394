/*
 * Simple checks on text: null-or-empty, and whether it parses as a plain integer or decimal.
 */
package cn.tellevel.fastandrutils.utils;

/**
 * String checks: empty, integer and decimal number.
 */
public class FStringUtils {

    public static boolean isEmpty(CharSequence str) {
        // null counts as empty.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * True for a decimal number such as "12", "-3" or "4.50".
     */
    public static boolean isNumber(String str) {
        // Accepts "-3.5" but rejects ".5", "1.", "+1", "1e3" and strings with spaces, because the
        // pattern allows only an optional leading minus, digits, and an optional fraction with at
        // least one digit.
        return str != null && str.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * True when the text is a whole number within the int range.
     */
    public static boolean isInt(String str) {
        // The pattern rejects forms parseInt would accept, such as "+5".
        if (str == null || !str.matches("-?\\d+")) {
            return false;
        }
        try {
            // parseInt then catches values outside the int range: "2147483648" matches the pattern
            // but throws here, so the result is false.
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

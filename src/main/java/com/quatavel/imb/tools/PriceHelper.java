package com.quatavel.imb.tools;

import cn.tellevel.fastandrutils.utils.FStringUtils;

import java.text.DecimalFormat;

public class PriceHelper {

    /**
     * 1234567 becomes "¥1,234,567".
     */
    public static String priceToString(int price) {
        return priceToString(String.valueOf(price));
    }

    /**
     * Shows text that is not a number as given; fractions are rounded away by the ",###" pattern,
     * so "12.6" gives "¥13".
     */
    public static String priceToString(String price) {
        try {
            return "¥" + new DecimalFormat(",###").format(Double.parseDouble(price));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /**
     * Reverses priceToString: "¥1,234" gives 1234; anything that does not parse gives 0. A null
     * argument throws before the empty check.
     */
    public static int stringToPrice(String price) {
        price = price.replace(",", "");
        if (FStringUtils.isEmpty(price)) {
            return 0;
        }
        if (price.startsWith("¥")) {
            // "¥" alone splits into an empty array, so the length is checked before split[1].
            String[] split = price.split("¥");
            if (split.length > 1 && FStringUtils.isNumber(split[1])) {
                return Integer.parseInt(split[1]);
            }
            return 0;
        }
        if (FStringUtils.isNumber(price)) {
            return Integer.parseInt(price);
        }
        return 0;
    }

    /**
     * type "0" shows the plain label, any other value the one with accessories; a null type
     * throws.
     */
    public static String makeState(String name, String type) {
        return String.format("[%s - %s]", name, type.equals("0") ? "单表" : "有附件");
    }
}

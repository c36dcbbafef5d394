/*
 * Holds the string codes for the business, personal and brand user types.
 */
package com.quatavel.imb.ui.helper;

public class UserType {

    /**
     * 商家用户
     */
    public static String USER_TYPE_BUSINESS = "1";

    /**
     * 个人用户
     */
    public static String USER_TYPE_USER = "2";

    /**
     * 商家品牌号
     */
    public static String USER_TYPE_BRAND = "3";

}

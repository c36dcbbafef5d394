/*
 * Builds the account names used on the chat server: makeId gives a regular user's login name,
 * serviceId a customer-service name, both by prefixing the id, and psw returns the one password
 * shared by every login.
 */
package com.quatavel.imb.im;

public class IMHelper {
    public static final String SYS_TRANSACTIONS = "sys_transactions";//系统消息  交易
    public static final String SYS_LOGISTICS = "sys_logistics";//系统消息  物流
    public static final String SYS_ACTIVITYS = "sys_activitys";//系统消息  活动
    public static final String SYS = "sys";//系统消息


    public static String makeId(String userId) {
        return "userid" + userId;
    }


    public static String serviceId(String userId) {
        return "customer_service" + userId;
    }


    public static String psw() {
        return "IM_PASSWORD_PLACEHOLDER";
    }
}

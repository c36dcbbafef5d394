/*
 * Holds a promotion summary: counts and commission totals as strings, plus two lists, one of
 * invited users and one of orders that paid commission. All values come from direct field writes,
 * since there are only getters.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * Promotion summary: registration and commission counts with the invited users and their orders.
 */
public class PromotionEntity {

    /**
     * Counts and money are strings; adding or comparing them needs parsing, which fails on null or
     * non-numeric text.
     */
    private String register_today;
    private String register_yesterday;
    private String register_all;
    private String commission_num;
    private String commission_money;
    /**
     * Either list is null when not written; the getters return the stored list itself, so a caller
     * that changes it changes this entity.
     */
    private List<UsersBean> users;
    private List<OrdersBean> orders;

    public String getRegister_today() {
        return register_today;
    }

    public String getRegister_yesterday() {
        return register_yesterday;
    }

    public String getRegister_all() {
        return register_all;
    }

    public String getCommission_num() {
        return commission_num;
    }

    public String getCommission_money() {
        return commission_money;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    /** A user registered through the promotion. */
    public static class UsersBean {

        private String username;
        private String headimgurl;
        private String c_time;

        public String getUsername() {
            return username;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getC_time() {
            return c_time;
        }
    }

    /** An order that earned commission. */
    public static class OrdersBean {

        private String username;
        private String headimgurl;
        /**
         * money is a string per order; nothing here sums these into commission_money or checks
         * that they agree.
         */
        private String order_number;
        private String money;
        private String c_time;

        public String getUsername() {
            return username;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getMoney() {
            return money;
        }

        public String getC_time() {
            return c_time;
        }
    }
}

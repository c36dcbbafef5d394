/*
 * Read-only wrapper around one UserBean of level data; user and each of its fields stay null until
 * filled from outside.
 */
package com.quatavel.imb.request.entity;

/**
 * The user's level and the counts that lead to the next one.
 */
public class UserLevelEntity {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    /** The user's level data. */
    public static class UserBean {

        /**
         * The level and every count or status here is a string, so a numeric comparison such as
         * follow_num against cont_max_num needs parsing and a null check first.
         */
        private String lv;
        private String real_name_verify;
        private String follow_num;
        private String cont_max_num;
        private String lease_status;
        private String buy_status;
        private String consume;

        public String getLv() {
            return lv;
        }

        public String getReal_name_verify() {
            return real_name_verify;
        }

        public String getFollow_num() {
            return follow_num;
        }

        public String getCont_max_num() {
            return cont_max_num;
        }

        public String getLease_status() {
            return lease_status;
        }

        public String getBuy_status() {
            return buy_status;
        }

        public String getConsume() {
            return consume;
        }
    }
}

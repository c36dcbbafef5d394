/*
 * Defines no data of its own and only nests CommentsBean, which holds one comment's author,
 * avatar, goods name, goods note, comment text and time as read-only strings.
 */
package com.quatavel.imb.request.entity;

/**
 * The repair page; CommentsBean is a customer comment on a repair shop.
 */
public class RepairEntity {

    /** A comment on a repair shop. */
    public static class CommentsBean {

        private String username;
        private String headimgurl;
        private String goods_name;
        private String goods_remark;
        /**
         * goods_remark and remark are separate fields that nothing here keeps in step; either may
         * be null when not written.
         */
        private String remark;
        private String c_time;

        public String getUsername() {
            return username;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_remark() {
            return goods_remark;
        }

        public String getRemark() {
            return remark;
        }

        public String getC_time() {
            return c_time;
        }
    }
}

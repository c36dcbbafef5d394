/*
 * Holds a shop's summary together with its comment list; everything is read-only except
 * shop_reply, which has a setter so a reply can be placed into a comment after it is loaded.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * Comments on a shop together with the shop's summary.
 */
public class ShopCommentEntity {

    /**
     * shop or comments may be null when not written; getComments returns the stored list itself,
     * not a copy.
     */
    private ShopBean shop;
    private List<CommentsBean> comments;

    public ShopBean getShop() {
        return shop;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    /** The shop's summary. */
    public static class ShopBean {

        private String id;
        private String type;
        private String username;
        private String headimgurl;
        /**
         * on_sale_num and sale_out_num are counts held as strings; parse before arithmetic.
         */
        private String on_sale_num;
        private String sale_out_num;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getUsername() {
            return username;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getOn_sale_num() {
            return on_sale_num;
        }

        public String getSale_out_num() {
            return sale_out_num;
        }
    }

    /** A comment on the shop. */
    public static class CommentsBean {

        /**
         * id and shop_id are strings, so compare them with equals, not ==.
         */
        private String id;
        private String shop_id;
        private String username;
        private String headimgurl;
        private String goods_name;
        private String remark;
        /**
         * pic is one string; any splitting into several images is left to callers.
         */
        private String pic;
        /**
         * shop_reply may be null; setShop_reply replaces it outright with no check, and passing
         * null clears it.
         */
        private String shop_reply;
        private String c_time;

        public String getId() {
            return id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getUsername() {
            return username;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getRemark() {
            return remark;
        }

        public String getPic() {
            return pic;
        }

        public String getShop_reply() {
            return shop_reply;
        }

        public void setShop_reply(String shop_reply) {
            this.shop_reply = shop_reply;
        }

        public String getC_time() {
            return c_time;
        }
    }
}

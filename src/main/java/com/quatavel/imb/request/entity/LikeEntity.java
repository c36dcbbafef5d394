/*
 * Pairs one goods_type for the whole answer with a list of GoodsBean rows. Each row carries its
 * display strings, its seller's name and level, and int query_status and collect_status values.
 * All values come from parsing, with no setters.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * "Guess you like" watches (Index/likes) and their goods type.
 */
public class LikeEntity {

    /**
     * Applies to the whole answer, while each GoodsBean also has its own type field; a caller must
     * pick which one it reads.
     */
    private String goods_type;
    private List<GoodsBean> goods;

    public String getGoods_type() {
        return goods_type;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean {

        private String pic;
        private String model;
        private String name;
        private String subname;
        private String quality;
        private String has_annex;
        private String price;
        private String city;
        private String u_time;
        /**
         * user_name is spelled with an underscore, unlike username in other classes here, so the
         * answer key must match it exactly.
         */
        private String user_name;
        /**
         * A String here, while MyOrderEntity.shop_lv is an int.
         */
        private String shop_lv;
        private String id;
        /**
         * query_status and collect_status are ints that default to 0 when absent; status stays a
         * String.
         */
        private int query_status;
        private String status;
        private String type;
        private int collect_status;

        public String getPic() {
            return pic;
        }

        public String getModel() {
            return model;
        }

        public String getName() {
            return name;
        }

        public String getSubname() {
            return subname;
        }

        public String getQuality() {
            return quality;
        }

        public String getHas_annex() {
            return has_annex;
        }

        public String getPrice() {
            return price;
        }

        public String getCity() {
            return city;
        }

        public String getU_time() {
            return u_time;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getShop_lv() {
            return shop_lv;
        }

        public String getId() {
            return id;
        }

        public int getQuery_status() {
            return query_status;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public int getCollect_status() {
            return collect_status;
        }
    }
}

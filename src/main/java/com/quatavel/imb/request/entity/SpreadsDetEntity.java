/*
 * Read-only detail of one promoted goods: the goods, the seller's name and avatar, and two friend
 * lists of one shared shape. No field is assigned here, so any part may be null until filled from
 * outside. The nested classes share simple names with classes in SpreadsEntity and ShopInfoEntity,
 * so imports must name the outer class explicitly.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * Details of a promoted goods: the goods, its shop and the friends reached.
 */
public class SpreadsDetEntity {

    private GoodsBean goods;
    private ShopBean shop;
    private List<FirstFriendsBean> first_friends;
    /**
     * Uses FirstFriendsBean too, so both friend lists carry username, headimgurl and u_time and
     * can share one item layout.
     */
    private List<FirstFriendsBean> second_friends;

    public GoodsBean getGoods() {
        return goods;
    }

    public ShopBean getShop() {
        return shop;
    }

    public List<FirstFriendsBean> getFirst_friends() {
        return first_friends;
    }

    public List<FirstFriendsBean> getSecond_friends() {
        return second_friends;
    }

    /** The promoted goods. */
    public static class GoodsBean {

        /**
         * A separate class from SpreadsEntity.GoodsBean; this one also carries model and annexs,
         * so a value copied between the two loses those fields.
         */
        private String goods_id;
        private String name;
        private String subname;
        private String model;
        private String pic;
        /**
         * price and money are strings, so any sum or comparison needs parsing first, with null and
         * empty values handled.
         */
        private String price;
        private String money;
        private String quality;
        private String annexs;

        public String getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public String getSubname() {
            return subname;
        }

        public String getModel() {
            return model;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getMoney() {
            return money;
        }

        public String getQuality() {
            return quality;
        }

        public String getAnnexs() {
            return annexs;
        }
    }

    /** The shop selling it. */
    public static class ShopBean {

        /**
         * Only name and avatar, unlike ShopInfoEntity.ShopBean, which has the same simple name but
         * a full shop profile.
         */
        private String username;
        private String headimgurl;

        public String getUsername() {
            return username;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }
    }

    /** A friend reached by the promotion. */
    public static class FirstFriendsBean {

        private String username;
        private String headimgurl;
        private String u_time;

        public String getUsername() {
            return username;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getU_time() {
            return u_time;
        }
    }
}

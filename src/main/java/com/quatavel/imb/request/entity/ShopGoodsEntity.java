/*
 * Holds one goods-list answer inside ResultBean; the outer class has no fields. ResultBean groups
 * the goods list, banners, a brand, a shop and two counts, and any of these may be null when not
 * written. Values are read-only and come from direct field writes. Strings and ints are mixed: the
 * counts and the goods' collect_status and query_status are ints, while the shop's collect_status
 * is a string.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * Goods lists of the mall, a brand or a shop; the answer is a ResultBean.
 */
public class ShopGoodsEntity {

    /** The goods list with its brand, shop, banners and counts. */
    public static class ResultBean {

        /**
         * goods and banner are returned as the stored lists, not copies, and are null when not
         * written.
         */
        private List<GoodsBean> goods;
        private List<BannerBean> banner;
        private BrandBean brand;
        private ShopBean shop;
        /**
         * peer_cash_num and shopping_cart_num are ints, so an unwritten value reads 0 rather than
         * null; 0 can't be told apart from a missing count.
         */
        private int peer_cash_num;
        private int shopping_cart_num;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public BrandBean getBrand() {
            return brand;
        }

        public ShopBean getShop() {
            return shop;
        }

        public int getPeer_cash_num() {
            return peer_cash_num;
        }

        public int getShopping_cart_num() {
            return shopping_cart_num;
        }

        /** A goods in the list. */
        public static class GoodsBean {

            private String id;
            private String type;
            /**
             * type, status and quality are raw strings with no constants in this type; their
             * meaning is set by the reading code.
             */
            private String status;
            private String name;
            private String subname;
            private String model;
            private String pic;
            /**
             * price and counter_price are strings; compare them numerically only after parsing,
             * which fails on null or non-numeric text.
             */
            private String price;
            private String counter_price;
            private String quality;
            private String has_annex;
            /**
             * has_annex and annexs are two independent strings; nothing here keeps them consistent
             * with each other.
             */
            private String annexs;
            /**
             * buy_year is a string, so a year with letters or empty text passes through unchecked.
             */
            private String buy_year;
            private String city;
            private String user_name;
            private String shop_lv;
            private String u_time;
            /**
             * collect_status and query_status are ints and read 0 when unwritten; ShopBean's
             * collect_status below is a string, so the two need different comparisons.
             */
            private int collect_status;
            private int query_status;
            /**
             * level may be null; getLevel().getId() throws a NullPointerException in that case.
             */
            private LevelBean level;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getStatus() {
                return status;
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

            public String getCounter_price() {
                return counter_price;
            }

            public String getQuality() {
                return quality;
            }

            public String getHas_annex() {
                return has_annex;
            }

            public String getAnnexs() {
                return annexs;
            }

            public String getBuy_year() {
                return buy_year;
            }

            public String getCity() {
                return city;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getShop_lv() {
                return shop_lv;
            }

            public String getU_time() {
                return u_time;
            }

            public int getCollect_status() {
                return collect_status;
            }

            public int getQuery_status() {
                return query_status;
            }

            public LevelBean getLevel() {
                return level;
            }

            /** The goods' level. */
            public static class LevelBean {

                /**
                 * LevelBean carries only an id string, with no name or rank.
                 */
                private String id;

                public String getId() {
                    return id;
                }
            }
        }

        /** A banner. */
        public static class BannerBean {

            /**
             * A banner holds just one picture string; there is no link or order field.
             */
            private String pic;

            public String getPic() {
                return pic;
            }
        }

        /** The brand. */
        public static class BrandBean {

            private String name;
            private String logo;
            private String pic;
            private String info;
            /**
             * shop_num is a count held as a string.
             */
            private String shop_num;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getPic() {
                return pic;
            }

            public String getInfo() {
                return info;
            }

            public String getShop_num() {
                return shop_num;
            }
        }

        /** The shop. */
        public static class ShopBean {

            private String type;
            private String username;
            private String headimgurl;
            /**
             * badges is one string; splitting it into separate badges is left to callers.
             */
            private String badges;
            /**
             * comment_average, comment_num, follow_num, on_sale_num and branch_num are numbers
             * held as strings; parse before arithmetic or sorting, since string order puts "10"
             * before "9".
             */
            private String comment_average;
            private String comment_num;
            private String follow_num;
            private String on_sale_num;
            private String branch_num;
            /**
             * collect_status here is a string, unlike GoodsBean's int of the same name.
             */
            private String collect_status;
            private String contact_phone;
            private String open_time;
            private String province;
            private String city;
            private String area;
            private String address_info;
            /**
             * info may be null; it holds only the shop's remark.
             */
            private InfoBean info;

            public String getType() {
                return type;
            }

            public String getUsername() {
                return username;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getBadges() {
                return badges;
            }

            public String getComment_average() {
                return comment_average;
            }

            public String getComment_num() {
                return comment_num;
            }

            public String getFollow_num() {
                return follow_num;
            }

            public String getOn_sale_num() {
                return on_sale_num;
            }

            public String getBranch_num() {
                return branch_num;
            }

            public String getCollect_status() {
                return collect_status;
            }

            public String getContact_phone() {
                return contact_phone;
            }

            public String getOpen_time() {
                return open_time;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getAddress_info() {
                return address_info;
            }

            public InfoBean getInfo() {
                return info;
            }

            /** The shop's introduction. */
            public static class InfoBean {

                private String remark;

                public String getRemark() {
                    return remark;
                }
            }
        }
    }
}

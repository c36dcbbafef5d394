/*
 * Holds one page of shops, each with contact, opening time, address, sale counts and a short
 * preview of its goods; every value is read-only and filled by direct field writes.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * A page of shops.
 */
public class ShopEntity {

    /**
     * data is null when not written, and getData returns the stored list itself, so guard before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** A shop in the list with a preview of its goods. */
    public static class DataBean {

        private String id;
        private String shop_name;
        private String headimgurl;
        private String contact_phone;
        /**
         * open_time is one raw string; the address is split into province, city, area and
         * address_info with no joined form here.
         */
        private String open_time;
        private String province;
        private String city;
        private String area;
        private String address_info;
        private String on_sale_num;
        private String sale_out_num;
        /**
         * goods holds only picture and price per item, with no id, so a preview can't be matched
         * to a full goods from this type alone.
         */
        private List<GoodsBean> goods;

        public String getId() {
            return id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getHeadimgurl() {
            return headimgurl;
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

        public String getOn_sale_num() {
            return on_sale_num;
        }

        public String getSale_out_num() {
            return sale_out_num;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /** A goods preview. */
        public static class GoodsBean {

            private String pic;
            private String price;

            public String getPic() {
                return pic;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}

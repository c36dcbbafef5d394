/*
 * Holds one repair order's details in two parts: one carries the order row, its money and status
 * flags and the repair shop, while info carries the watch being repaired and how it comes back to
 * the user. Values live in private fields with getters only, so the tree is filled by direct field
 * writes and any part may be null. The layout mirrors OrderDetailsEntity, but its nested types are
 * separate classes with different fields.
 */
package com.quatavel.imb.request.entity;

/**
 * Details of one repair order: the order row (one) and its logistics (info).
 */
public class RepairOrderDetEntity {

    /**
     * Either half may be null, so check getOne and getInfo before reading deeper.
     */
    private OneBean one;
    private InfoBean info;

    public OneBean getOne() {
        return one;
    }

    public InfoBean getInfo() {
        return info;
    }

    /** The repair order row with its shop. */
    public static class OneBean {

        private String id;
        private String uid;
        private String shop_id;
        private String order_number;
        /**
         * order_money is a string; parse it only after a null and format check.
         */
        private String order_money;
        /**
         * order_status, price_status and cancel_status are raw strings with no constants here;
         * their meaning is fixed by the reading code.
         */
        private String order_status;
        private String price_status;
        private String cancel_status;
        private String c_time;
        /**
         * This ShopBean is RepairOrderDetEntity.OneBean.ShopBean, unrelated to the ShopBean types
         * in other entities despite the shared name.
         */
        private ShopBean shop;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getOrder_money() {
            return order_money;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getPrice_status() {
            return price_status;
        }

        public String getCancel_status() {
            return cancel_status;
        }

        public String getC_time() {
            return c_time;
        }

        public ShopBean getShop() {
            return shop;
        }

        /** The repair shop. */
        public static class ShopBean {

            private String shop_name;
            private String contact_phone;
            /**
             * open_time is one raw string, not split into start and end here.
             */
            private String open_time;
            private String province;
            private String city;
            private String area;
            private String address_info;

            public String getShop_name() {
                return shop_name;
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
        }
    }

    /** The watch of the repair order and its logistics. */
    public static class InfoBean {

        private String goods_brand;
        private String goods_serie;
        private String goods_model;
        private String goods_pic;
        /**
         * goods_pic and goods_banner are separate single strings; whether either holds several
         * images is not decided in this type.
         */
        private String goods_banner;
        private String goods_remark;
        /**
         * logistic_info may be null and holds only a user part, so code must check both it and
         * getUser for null.
         */
        private LogisticInfoBean logistic_info;

        public String getGoods_brand() {
            return goods_brand;
        }

        public String getGoods_serie() {
            return goods_serie;
        }

        public String getGoods_model() {
            return goods_model;
        }

        public String getGoods_pic() {
            return goods_pic;
        }

        public String getGoods_banner() {
            return goods_banner;
        }

        public String getGoods_remark() {
            return goods_remark;
        }

        public LogisticInfoBean getLogistic_info() {
            return logistic_info;
        }

        /** The shipment. */
        public static class LogisticInfoBean {

            private UserBean user;

            public UserBean getUser() {
                return user;
            }

            /** How the watch comes back to the user. */
            public static class UserBean {

                /**
                 * send_type and got_type are raw strings with no checks here; any of the fields
                 * below may be null, so read each with a null check.
                 */
                private String send_type;
                private String got_type;
                /**
                 * number is kept as a string, so leading zeros or letters in it survive.
                 */
                private String number;
                private String phone;
                private String province;
                private String city;
                private String area;
                private String address;

                public String getSend_type() {
                    return send_type;
                }

                public String getGot_type() {
                    return got_type;
                }

                public String getNumber() {
                    return number;
                }

                public String getPhone() {
                    return phone;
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

                public String getAddress() {
                    return address;
                }
            }
        }
    }
}

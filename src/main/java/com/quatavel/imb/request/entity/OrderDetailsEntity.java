/*
 * Holds one order's details in two parts read side by side: one carries the order's own row, with
 * money, status flags, times and the seller, and info carries the goods, the consignee, the
 * buyer's ID card and the logistics. Every value sits in a private field with a getter only, so
 * the tree is filled by direct field writes, such as reflection, and each part is null when not
 * written. Two nested types share the name ShopBean, one under OneBean and one under
 * LogisticInfoBean, and they hold different fields.
 */
package com.quatavel.imb.request.entity;

/**
 * Details of one order: the order row (one) and its goods, address and logistics (info).
 */
public class OrderDetailsEntity {

    /**
     * Either half may be null when not supplied, so callers should check getOne and getInfo before
     * reading nested values.
     */
    private OneBean one;
    private InfoBean info;

    public OneBean getOne() {
        return one;
    }

    public InfoBean getInfo() {
        return info;
    }

    /** The order row. */
    public static class OneBean {

        private String id;
        private String uid;
        private String shop_id;
        private String order_number;
        private String goods_type;
        /**
         * Amounts are strings, not numbers; summing or comparing order_money, pay_money, deposit
         * and premium needs parsing first, and parsing fails on null or non-numeric text.
         */
        private String order_money;
        private String pay_money;
        private String deposit;
        private String premium;
        private String pay_type;
        /**
         * Each status is a raw string with no constants or checks here, so which values mean what
         * is decided by the code that reads them.
         */
        private String order_status;
        private String transaction_type;
        private String cancel_status;
        private String invalid_status;
        private String upload_status;
        private String identify_status;
        private String send_status;
        private String refund_status;
        /**
         * Times are kept as strings in whatever format they arrive; nothing here converts them,
         * and any of the three may be null.
         */
        private String c_time;
        private String start_time;
        private String end_time;
        /**
         * This ShopBean is OneBean.ShopBean, holding the seller's name, avatar and level, and is
         * not the same type as the one inside LogisticInfoBean.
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

        public String getGoods_type() {
            return goods_type;
        }

        public String getOrder_money() {
            return order_money;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getPremium() {
            return premium;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getTransaction_type() {
            return transaction_type;
        }

        public String getCancel_status() {
            return cancel_status;
        }

        public String getInvalid_status() {
            return invalid_status;
        }

        public String getUpload_status() {
            return upload_status;
        }

        public String getIdentify_status() {
            return identify_status;
        }

        public String getSend_status() {
            return send_status;
        }

        public String getRefund_status() {
            return refund_status;
        }

        public String getC_time() {
            return c_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public ShopBean getShop() {
            return shop;
        }

        /** The seller. */
        public static class ShopBean {

            private String username;
            private String headimgurl;
            private String shop_lv;

            public String getUsername() {
                return username;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getShop_lv() {
                return shop_lv;
            }
        }
    }

    /** Goods, consignee, ID card and logistics of the order. */
    public static class InfoBean {

        private String goods_name;
        private String goods_subname;
        private String goods_pic;
        private String goods_price;
        /**
         * goods_annexs is a single string, not a list; any splitting into separate annex items is
         * up to the caller.
         */
        private String goods_annexs;
        /**
         * Each of these three nested objects may be null on its own, independently of the goods
         * fields above.
         */
        private ConsigneeInfoBean consignee_info;
        private IdcardInfoBean idcard_info;
        private LogisticInfoBean logistic_info;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_subname() {
            return goods_subname;
        }

        public String getGoods_pic() {
            return goods_pic;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_annexs() {
            return goods_annexs;
        }

        public ConsigneeInfoBean getConsignee_info() {
            return consignee_info;
        }

        public IdcardInfoBean getIdcard_info() {
            return idcard_info;
        }

        public LogisticInfoBean getLogistic_info() {
            return logistic_info;
        }

        /** The shipping address. */
        public static class ConsigneeInfoBean {

            private String name;
            private String mobile;
            private String province;
            private String city;
            private String area;
            private String address_info;

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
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

        /** The buyer's ID card. */
        public static class IdcardInfoBean {

            private String name;
            /**
             * number holds the ID card number as given, with no masking or format check in this
             * type.
             */
            private String number;

            public String getName() {
                return name;
            }

            public String getNumber() {
                return number;
            }
        }

        /** The shipment. */
        public static class LogisticInfoBean {

            /**
             * Only a shop address is held for the shipment; there is no tracking or carrier field
             * in this type.
             */
            private ShopBean shop;

            public ShopBean getShop() {
                return shop;
            }

            /** The return address of the shipment. */
            public static class ShopBean {

                /**
                 * This ShopBean is InfoBean.LogisticInfoBean.ShopBean; code that imports both
                 * ShopBean types must qualify one, because the simple names clash.
                 */
                private String province;
                private String city;
                private String area;
                private String address;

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

/*
 * Nested reply model that splits into two parts. one holds order-level fields and a shop with its
 * address and contact; info holds the watch, its payment entries and logistics. Gson fills each
 * static nested class from the matching JSON object by field name. A missing object or list stays
 * null, so callers must check each level before going deeper.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * Details of an appraisal order (order/orderDetails?type=4).
 */
public class AppraisalOrderDetEntity {

    private OneBean one;
    private InfoBean info;

    public OneBean getOne() {
        return one;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Static, so Gson can create it without an instance of the enclosing class.
     */
    public static class OneBean {

        private String order_number;
        /**
         * Shares its simple name with LogisticInfoBean.ShopBean but is a different class, with
         * address and contact fields; qualify or import the one you mean.
         */
        private ShopBean shop;
        private String reply_status;
        /**
         * A separate string from order_number; both are kept exactly as sent.
         */
        private String number;
        private String c_time;
        private String shop_id;
        private String uid;

        public String getOrder_number() {
            return order_number;
        }

        public ShopBean getShop() {
            return shop;
        }

        public String getReply_status() {
            return reply_status;
        }

        public String getNumber() {
            return number;
        }

        public String getC_time() {
            return c_time;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getUid() {
            return uid;
        }

        public static class ShopBean {

            private String province;
            private String city;
            private String area;
            private String address_info;
            private String contact_phone;
            private String shop_name;
            private String open_time;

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

            public String getContact_phone() {
                return contact_phone;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getOpen_time() {
                return open_time;
            }
        }
    }

    public static class InfoBean {

        private String brand_name;
        private String serie_name;
        private String model;
        private String price;
        private String pic;
        private String left_pic;
        private String right_pic;
        /**
         * A list, so an order can carry several payment entries, each holding only a time. It is
         * null when the reply has no such key, so check it before iterating.
         */
        private List<PayInfoBean> pay_info;
        private String reply_time;
        /**
         * Its shop member holds a company and a number, not a shop address; read them as
         * getLogistic_info().getShop().getCompany() after checking each step for null.
         */
        private LogisticInfoBean logistic_info;
        private String got_time;

        public String getBrand_name() {
            return brand_name;
        }

        public String getSerie_name() {
            return serie_name;
        }

        public String getModel() {
            return model;
        }

        public String getPrice() {
            return price;
        }

        public String getPic() {
            return pic;
        }

        public String getLeft_pic() {
            return left_pic;
        }

        public String getRight_pic() {
            return right_pic;
        }

        public List<PayInfoBean> getPay_info() {
            return pay_info;
        }

        public String getReply_time() {
            return reply_time;
        }

        public LogisticInfoBean getLogistic_info() {
            return logistic_info;
        }

        public String getGot_time() {
            return got_time;
        }

        /**
         * Only c_time is mapped; Gson skips any other keys of a payment entry.
         */
        public static class PayInfoBean {

            private String c_time;

            public String getC_time() {
                return c_time;
            }
        }

        public static class LogisticInfoBean {

            private ShopBean shop;

            public ShopBean getShop() {
                return shop;
            }

            /**
             * Despite the name, this is the type LogisticInfoBean.getShop returns, not
             * OneBean.ShopBean; the two cannot be used in place of each other.
             */
            public static class ShopBean {

                private String company;
                private String number;

                public String getCompany() {
                    return company;
                }

                public String getNumber() {
                    return number;
                }
            }
        }
    }
}

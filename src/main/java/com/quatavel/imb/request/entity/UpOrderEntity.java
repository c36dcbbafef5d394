/*
 * Read-only appraisal order draft: PostBean carries the form values and fees lists FeesEntity
 * items. Only the shop name can be changed in place; every other value stays as filled.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * An appraisal order to fill in: the post data and the fees.
 */
public class UpOrderEntity {

    /**
     * Null until filled from outside, so check it before calling PostBean getters.
     */
    private PostBean post;
    private List<FeesEntity> fees;

    public PostBean getPost() {
        return post;
    }

    public List<FeesEntity> getFees() {
        return fees;
    }

    /** The order's post data. */
    public static class PostBean {

        /**
         * shop_name is the only PostBean field with a setter, so a caller holding an instance can
         * replace the displayed shop name without refetching the order.
         */
        private String shop_id;
        private String shop_name;
        private String brand_id;
        private String serie_id;
        private String goods_name;
        private String model;
        private String source;
        /**
         * price and order_money are strings and must be parsed before any arithmetic.
         */
        private String price;
        private String order_money;
        private String remark;
        /**
         * pic, left_pic and right_pic are three separate picture fields, not one list, so each has
         * to be read and shown on its own.
         */
        private String pic;
        private String left_pic;
        private String right_pic;

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getSerie_id() {
            return serie_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getModel() {
            return model;
        }

        public String getSource() {
            return source;
        }

        public String getPrice() {
            return price;
        }

        public String getOrder_money() {
            return order_money;
        }

        public String getRemark() {
            return remark;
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
    }
}

/*
 * Holds a created order's goods summary and one shipping address; the goods fields are read-only,
 * while AddressBean exposes setters so an address can be filled or changed in place before use.
 */
package com.quatavel.imb.request.entity;

/**
 * An order as created by makeOrder; AddressBean is a shipping address.
 */
public class OrderEntity {

    private String goods_name;
    private String goods_pic;
    private String goods_price;
    /**
     * address may be null when not written; getAddress returns the stored object, so setter calls
     * on it change this order's address.
     */
    private AddressBean address;

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public AddressBean getAddress() {
        return address;
    }

    /** A shipping address of the user. */
    public static class AddressBean {

        /**
         * id has no setter, so an AddressBean built through its setters keeps a null id; only a
         * direct field write fills it.
         */
        private String id;
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String address_info;
        /**
         * is_default is a string flag, not a boolean; its meaning is set by the callers that write
         * and read it.
         */
        private String is_default;

        public String getId() {
            return id;
        }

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

        public String getIs_default() {
            return is_default;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAddress_info(String address_info) {
            this.address_info = address_info;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }
}

package com.quatavel.imb.request.entity;

/**
 * An order as created by makeOrder; AddressBean is a shipping address.
 */
public class OrderEntity {

    /** A shipping address of the user. */
    public static class AddressBean {

        private String name;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String address_info;
        private String is_default;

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
    }
}

package com.quatavel.imb.request.entity;

/**
 * An order as created by makeOrder; AddressBean is a shipping address.
 */
public class OrderEntity {

    private String goods_name;
    private String goods_pic;
    private String goods_price;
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

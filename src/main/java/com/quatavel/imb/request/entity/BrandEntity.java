/*
 * Holds one branch shop as read from an answer or from JSON handed between screens. Every field is
 * a String with a getter and no setter, so an object changes only by being parsed again.
 */
package com.quatavel.imb.request.entity;

/**
 * A branch shop of a direct shop (direct/shopBranchs); also passed between screens as JSON.
 */
public class BrandEntity {

    private String name;
    private String phone;
    private String shop_pic;
    private String open_time;
    private String address_info;
    /**
     * equals is not overridden, so two BrandEntity objects with the same id are still different
     * objects, for example after one is written to JSON and read back.
     */
    private String id;
    private String province;
    private String city;
    private String area;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getShop_pic() {
        return shop_pic;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getAddress_info() {
        return address_info;
    }

    public String getId() {
        return id;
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
}

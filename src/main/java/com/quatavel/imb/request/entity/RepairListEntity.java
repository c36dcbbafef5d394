/*
 * Holds one repair shop or branch as read-only strings: names, picture, two phone fields, opening
 * time and a split address; nothing here parses or joins them.
 */
package com.quatavel.imb.request.entity;

/**
 * A repair shop or branch with its address and opening time ("from~to").
 */
public class RepairListEntity {

    private String id;
    private String name;
    private String shop_name;
    private String shop_pic;
    private String phone;
    private String contact_phone;
    /**
     * open_time stays one raw string; splitting it at the tilde into start and end is left to
     * callers, and a value without a tilde must be handled there.
     */
    private String open_time;
    private String province;
    private String city;
    private String area;
    private String add;
    private String address_info;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_pic() {
        return shop_pic;
    }

    public String getPhone() {
        return phone;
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

    public String getAdd() {
        return add;
    }

    public String getAddress_info() {
        return address_info;
    }
}

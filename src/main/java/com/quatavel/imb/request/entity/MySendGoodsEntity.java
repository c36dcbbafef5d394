/*
 * Holds one listed goods as plain strings, exposed only through getters; no constructor or setter
 * assigns the fields, so they stay null unless written directly, such as by reflection.
 */
package com.quatavel.imb.request.entity;

/**
 * A goods the user has put on sale, as listed in goods management.
 */
public class MySendGoodsEntity {

    private String id;
    private String type;
    private String name;
    private String subname;
    private String pic;
    private String price;
    /**
     * has_annex, verify_status and peer_status are kept as raw strings; callers must compare or
     * parse them, and a missing value reads as null.
     */
    private String has_annex;
    private String verify_status;
    private String admin_remark;
    private String peer_status;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSubname() {
        return subname;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getHas_annex() {
        return has_annex;
    }

    public String getVerify_status() {
        return verify_status;
    }

    public String getAdmin_remark() {
        return admin_remark;
    }

    public String getPeer_status() {
        return peer_status;
    }
}

/*
 * Holds one goods offered to peers as read-only strings; no constructor or setter is present, so
 * the fields are null unless written directly, such as by reflection.
 */
package com.quatavel.imb.request.entity;

/**
 * A goods offered to peers (trade circle), as listed in the peer list.
 */
public class PeerEntity {

    private String id;
    private String name;
    private String subname;
    private String pic;
    private String price;
    /**
     * quality, has_annex and is_cash are raw strings; comparing them to expected codes is left to
     * callers, and absent values read as null.
     */
    private String quality;
    private String has_annex;
    private String is_cash;
    private String verify_status;
    private String admin_remark;
    private String u_time;

    public String getId() {
        return id;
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

    public String getQuality() {
        return quality;
    }

    public String getHas_annex() {
        return has_annex;
    }

    public String getIs_cash() {
        return is_cash;
    }

    public String getVerify_status() {
        return verify_status;
    }

    public String getAdmin_remark() {
        return admin_remark;
    }

    public String getU_time() {
        return u_time;
    }
}

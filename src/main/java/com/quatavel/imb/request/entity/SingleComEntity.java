/*
 * Read-only holder for one comment; nothing here assigns a field, so every getter returns null
 * until the object is filled from outside.
 */
package com.quatavel.imb.request.entity;

/**
 * One comment: text, pictures (comma-separated), score and the shop's reply.
 */
public class SingleComEntity {

    private String id;
    private String uid;
    private String shop_id;
    private String remark;
    /**
     * Before splitting on commas, guard against null and empty values, because splitting an empty
     * string yields one empty entry rather than none.
     */
    private String pic;
    /**
     * Kept as text, so it must be parsed before any arithmetic or star display.
     */
    private String point_average;
    private String shop_reply;
    private String c_time;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getRemark() {
        return remark;
    }

    public String getPic() {
        return pic;
    }

    public String getPoint_average() {
        return point_average;
    }

    public String getShop_reply() {
        return shop_reply;
    }

    public String getC_time() {
        return c_time;
    }
}

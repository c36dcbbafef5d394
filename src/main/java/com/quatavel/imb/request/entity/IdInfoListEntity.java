/*
 * Holds one appraisal case as strings. It has the case id and number, the watch fields, the
 * asker's fields, the chosen shop's fields and reply fields, and one picture field per view. The
 * same type serves both list calls, so fields that one call leaves out stay null. Nothing here
 * checks for that.
 */
package com.quatavel.imb.request.entity;

/**
 * An appraisal case in the appraisal lists (identify, identify/infoList).
 */
public class IdInfoListEntity {

    /**
     * Kept apart from id: number is shown text, and id is what other calls need.
     */
    private String number;
    private String pic;
    private String brand_name;
    private String serie_name;
    private String model;
    private String source;
    private String price;
    private String c_time;
    private String id;
    /**
     * A String, so callers compare its text to decide whether a reply exists.
     */
    private String reply_status;
    private String uid;
    private String shop_id;
    /**
     * headimgurl and username describe the case owner; the shop's image is the separate
     * shop_headimgurl.
     */
    private String headimgurl;
    private String username;
    private String remark;
    /**
     * left_pic, right_pic and the later head_pic, clasp_pic, dial_pic, circle_pic and annex_pic
     * each hold one picture string; pic is a separate field of its own.
     */
    private String left_pic;
    private String right_pic;
    private String shop_name;
    /**
     * Filled only once the shop has replied; until then expect null or empty.
     */
    private String reply_remark;
    private String shop_headimgurl;
    private String head_pic;
    private String clasp_pic;
    private String dial_pic;
    private String circle_pic;
    private String annex_pic;

    public String getNumber() {
        return number;
    }

    public String getPic() {
        return pic;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getSerie_name() {
        return serie_name;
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

    public String getC_time() {
        return c_time;
    }

    public String getId() {
        return id;
    }

    public String getReply_status() {
        return reply_status;
    }

    public String getUid() {
        return uid;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUsername() {
        return username;
    }

    public String getRemark() {
        return remark;
    }

    public String getLeft_pic() {
        return left_pic;
    }

    public String getRight_pic() {
        return right_pic;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getReply_remark() {
        return reply_remark;
    }

    public String getShop_headimgurl() {
        return shop_headimgurl;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getClasp_pic() {
        return clasp_pic;
    }

    public String getDial_pic() {
        return dial_pic;
    }

    public String getCircle_pic() {
        return circle_pic;
    }

    public String getAnnex_pic() {
        return annex_pic;
    }
}

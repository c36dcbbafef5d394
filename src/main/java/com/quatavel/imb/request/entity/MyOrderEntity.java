/*
 * Holds one order row for either side. It has the counterparty fields, the goods fields with a
 * goods_ prefix, the money fields and seven separate status strings. shop_lv and goods_type are
 * ints that default to 0 and the rest are Strings, so callers test them in different ways.
 */
package com.quatavel.imb.request.entity;

/**
 * An order row of the buyer's or seller's order list, as the backend sends it.
 */
public class MyOrderEntity {

    /**
     * id is the order's own id; uid and shop_id are separate strings a screen can use to tell the
     * two parties apart.
     */
    private String id;
    private String uid;
    private String shop_id;
    /**
     * An int here, unlike LikeEntity's String shop_lv.
     */
    private int shop_lv;
    private String username;
    private String headimgurl;
    private String user_type;
    /**
     * An int, so a missing key reads as 0 rather than null.
     */
    private int goods_type;
    private String goods_name;
    private String goods_subname;
    private String goods_model;
    private String goods_pic;
    private String goods_price;
    private String goods_annexs;
    /**
     * order_money and pay_money are kept apart as Strings; which one to show is left to the
     * caller.
     */
    private String order_money;
    private String pay_money;
    /**
     * order_status and the later cancel, invalid, upload, identify, send and refund statuses are
     * independent Strings; a row's stage is read from their mix.
     */
    private String order_status;
    private String transaction_type;
    private String cancel_status;
    private String invalid_status;
    private String upload_status;
    private String identify_status;
    private String send_status;
    private String refund_status;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getShop_id() {
        return shop_id;
    }

    public int getShop_lv() {
        return shop_lv;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUser_type() {
        return user_type;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_subname() {
        return goods_subname;
    }

    public String getGoods_model() {
        return goods_model;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_annexs() {
        return goods_annexs;
    }

    public String getOrder_money() {
        return order_money;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    public String getCancel_status() {
        return cancel_status;
    }

    public String getInvalid_status() {
        return invalid_status;
    }

    public String getUpload_status() {
        return upload_status;
    }

    public String getIdentify_status() {
        return identify_status;
    }

    public String getSend_status() {
        return send_status;
    }

    public String getRefund_status() {
        return refund_status;
    }
}

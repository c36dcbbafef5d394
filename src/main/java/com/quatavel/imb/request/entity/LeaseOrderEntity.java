/*
 * Holds one lease order as strings: the goods fields with a goods_ prefix, money, deposit and
 * premium amounts, start and end times, and several status fields. Nothing here parses or compares
 * them, so working out an order's state or time left falls to the caller.
 */
package com.quatavel.imb.request.entity;

/**
 * A watch lease order (Order/orders?type=2).
 */
public class LeaseOrderEntity {

    private String goods_model;
    private String goods_name;
    private String goods_subname;
    private String goods_annexs;
    private String goods_price;
    private String goods_pic;
    /**
     * Money values (order_money, deposit, refund_deposit, goods_premium) are Strings; any
     * arithmetic needs parsing, and null or empty has to be handled first.
     */
    private String order_money;
    private String id;
    /**
     * order_status, cancel_status, upload_status and refund_status are separate Strings, so a
     * row's state depends on all of them together, not on one.
     */
    private String order_status;
    private String cancel_status;
    private String upload_status;
    /**
     * end_time and start_time are raw Strings; their format is whatever the answer sends.
     */
    private String end_time;
    private String start_time;
    private String deposit;
    private String refund_deposit;
    private String goods_premium;
    private String refund_status;
    private String shop_id;

    public String getGoods_model() {
        return goods_model;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_subname() {
        return goods_subname;
    }

    public String getGoods_annexs() {
        return goods_annexs;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public String getOrder_money() {
        return order_money;
    }

    public String getId() {
        return id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getCancel_status() {
        return cancel_status;
    }

    public String getUpload_status() {
        return upload_status;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getRefund_deposit() {
        return refund_deposit;
    }

    public String getGoods_premium() {
        return goods_premium;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public String getShop_id() {
        return shop_id;
    }
}

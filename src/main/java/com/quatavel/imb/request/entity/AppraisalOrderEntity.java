/*
 * One flat list row read by Gson, so the shop name and watch fields sit beside the order and user
 * ids instead of in nested objects.
 */
package com.quatavel.imb.request.entity;

/**
 * Row of the in-kind appraisal order list (order/orders?type=4): the order, its watch and the
 * appraisal shop.
 */
public class AppraisalOrderEntity {

    private String id;
    private String uid;
    private String shop_id;
    private String order_number;
    private String shop_name;
    private String brand_name;
    private String serie_name;
    private String model;
    private String pic;
    /**
     * Text, so parse it before summing or comparing: as strings, "100" sorts before "99".
     */
    private String order_money;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getShop_name() {
        return shop_name;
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

    public String getPic() {
        return pic;
    }

    public String getOrder_money() {
        return order_money;
    }
}

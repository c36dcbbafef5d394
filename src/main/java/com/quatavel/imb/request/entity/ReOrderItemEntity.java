/*
 * Holds one order row as twenty-one string fields with getters and setters, covering order
 * identity, money, status fields, creation time and goods details. Nothing is computed or checked:
 * each setter stores its argument as is and each getter returns it, so every field is null until
 * it is set. The class declares no constructor, so the compiler supplies a public no-argument one,
 * and it does not implement Serializable.
 */
package com.quatavel.imb.request.entity;

public class ReOrderItemEntity {

    /**
     * id : string
     * order_number : string
     * uid : string
     * shop_id : string
     * order_money : string
     * pay_money : string
     * deduct_point : string
     * pay_type : string
     * order_status : string
     * price_status : string
     * pay_status : string
     * del_status : string
     * cancel_status : string
     * invalid_status : string
     * upload_status : string
     * c_time : string
     * goods_brand : string
     * goods_serie : string
     * goods_model : string
     * goods_pic : string
     * goods_remark : string
     */

    private String id;
    /**
     * The order number is kept as text, so leading zeros and long runs of digits survive without
     * overflow.
     */
    private String order_number;
    private String uid;
    private String shop_id;
    /**
     * Both amounts are strings, so comparing them as numbers needs parsing; as text,
     * "100".compareTo("99") is negative.
     */
    private String order_money;
    private String pay_money;
    /**
     * Also text, so arithmetic with the amounts above needs parsing first.
     */
    private String deduct_point;
    private String pay_type;
    /**
     * Each status below is a separate string; nothing in this class ties one to another, so
     * setting one leaves the rest unchanged.
     */
    private String order_status;
    private String price_status;
    private String pay_status;
    private String del_status;
    private String cancel_status;
    private String invalid_status;
    private String upload_status;
    /**
     * The creation time is stored as text, so sorting rows by string comparison only matches time
     * order when every value has the same format and width.
     */
    private String c_time;
    /**
     * The goods fields use the same names as RepairOrderEntity, but the two classes share no code
     * or state, so each must be filled on its own.
     */
    private String goods_brand;
    private String goods_serie;
    private String goods_model;
    private String goods_pic;
    private String goods_remark;

    /**
     * Returns the id field declared just below the listing comment; like the other fields, it is
     * null until setId runs.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getDeduct_point() {
        return deduct_point;
    }

    public void setDeduct_point(String deduct_point) {
        this.deduct_point = deduct_point;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getPrice_status() {
        return price_status;
    }

    public void setPrice_status(String price_status) {
        this.price_status = price_status;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getDel_status() {
        return del_status;
    }

    public void setDel_status(String del_status) {
        this.del_status = del_status;
    }

    public String getCancel_status() {
        return cancel_status;
    }

    public void setCancel_status(String cancel_status) {
        this.cancel_status = cancel_status;
    }

    public String getInvalid_status() {
        return invalid_status;
    }

    public void setInvalid_status(String invalid_status) {
        this.invalid_status = invalid_status;
    }

    public String getUpload_status() {
        return upload_status;
    }

    public void setUpload_status(String upload_status) {
        this.upload_status = upload_status;
    }

    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public String getGoods_brand() {
        return goods_brand;
    }

    public void setGoods_brand(String goods_brand) {
        this.goods_brand = goods_brand;
    }

    public String getGoods_serie() {
        return goods_serie;
    }

    public void setGoods_serie(String goods_serie) {
        this.goods_serie = goods_serie;
    }

    public String getGoods_model() {
        return goods_model;
    }

    public void setGoods_model(String goods_model) {
        this.goods_model = goods_model;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public String getGoods_remark() {
        return goods_remark;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }
}

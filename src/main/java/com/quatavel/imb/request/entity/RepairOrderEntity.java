/*
 * Holds eight goods and shop strings plus an int showType, all passed at once through a single
 * nine-argument constructor and readable or replaceable through getters and setters. showType is
 * not in the field listing comment, and it keeps the value the constructor was given until
 * setShowType runs.
 */
package com.quatavel.imb.request.entity;

public class RepairOrderEntity {

    /**
     * goods_banner : string
     * goods_brand : string
     * goods_model : string
     * goods_name : string
     * goods_pic : string
     * goods_remark : string
     * goods_serie : string
     * shop_id : string
     */

    private String goods_banner;
    private String goods_brand;
    private String goods_model;
    private String goods_name;
    private String goods_pic;
    private String goods_remark;
    private String goods_serie;
    private String shop_id;
    /**
     * Plain int, so unlike the String fields it can never be null and needs no null check.
     */
    private int showType;

    /**
     * Declaring this constructor means the compiler adds no no-argument one, so every new instance
     * needs all nine values. The first eight parameters are all String, so passing two of them in
     * swapped order still compiles and stores each value in the other's field.
     */
    public RepairOrderEntity(String goods_banner, String goods_brand, String goods_model, String goods_name, String goods_pic, String goods_remark, String goods_serie, String shop_id, int showType) {
        this.goods_banner = goods_banner;
        this.goods_brand = goods_brand;
        this.goods_model = goods_model;
        this.goods_name = goods_name;
        this.goods_pic = goods_pic;
        this.goods_remark = goods_remark;
        this.goods_serie = goods_serie;
        this.shop_id = shop_id;
        this.showType = showType;

    }

    public String getGoods_banner() {
        return goods_banner;
    }

    public void setGoods_banner(String goods_banner) {
        this.goods_banner = goods_banner;
    }

    public String getGoods_brand() {
        return goods_brand;
    }

    public void setGoods_brand(String goods_brand) {
        this.goods_brand = goods_brand;
    }

    public String getGoods_model() {
        return goods_model;
    }

    public void setGoods_model(String goods_model) {
        this.goods_model = goods_model;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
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

    public String getGoods_serie() {
        return goods_serie;
    }

    public void setGoods_serie(String goods_serie) {
        this.goods_serie = goods_serie;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    /**
     * Returns the int stored by the constructor or by the most recent setShowType call.
     */
    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}

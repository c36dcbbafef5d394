/*
 * Holds the three goods values shown for review, each with a getter and a setter, so screens can
 * build or edit an instance in place; unset fields read as null.
 */
package com.quatavel.imb.request.entity;

/**
 * The goods shown on the review screens (picture, model, description).
 */
public class ReviewEntity {

    private String goods_pic;
    private String model;
    private String goods_remark;

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getGoods_remark() {
        return goods_remark;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }
}

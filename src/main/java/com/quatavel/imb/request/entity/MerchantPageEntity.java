/*
 * Carries one merchant page's profile text, counters and money figures as a serializable bean with
 * plain getters and setters. The four int goods counters read as 0 until they are set, while every
 * String and List field reads as null until set, so callers must handle the two kinds of missing
 * value differently.
 */
package com.quatavel.imb.request.entity;

import java.io.Serializable;
import java.util.List;

public class MerchantPageEntity implements Serializable {

    private String headimgurl;
    private String username;
    private String remark;
    private String shop_status;
    /**
     * This score and the counts stored as text, unlike the int goods counters, must be parsed
     * before any sum; for example "4" + 1 in Java is string concatenation and gives "41".
     */
    private String comment_score;
    private String comment_num;
    private String follow_num;
    /**
     * Primitive int, so it can never be null; an unset counter and a real count of zero both read
     * as 0.
     */
    private int goods_cart_num;
    private int goods_collect_num;
    private int goods_visit_num;
    private int goods_consult_num;
    private String bargain_num;
    /**
     * Money values are kept as strings, which keeps their exact text, such as "10.50" with its
     * trailing zero.
     */
    private String income_money;
    private String expend_money;
    /**
     * A list of strings rather than a single number; it may be null or empty, and the getter
     * returns the stored list itself.
     */
    private List<String> goods_num;
    private List<String> order_num;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShop_status() {
        return shop_status;
    }

    public void setShop_status(String shop_status) {
        this.shop_status = shop_status;
    }

    public String getComment_score() {
        return comment_score;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    public int getGoods_cart_num() {
        return goods_cart_num;
    }

    public void setGoods_cart_num(int goods_cart_num) {
        this.goods_cart_num = goods_cart_num;
    }

    public int getGoods_collect_num() {
        return goods_collect_num;
    }

    public void setGoods_collect_num(int goods_collect_num) {
        this.goods_collect_num = goods_collect_num;
    }

    public int getGoods_visit_num() {
        return goods_visit_num;
    }

    public void setGoods_visit_num(int goods_visit_num) {
        this.goods_visit_num = goods_visit_num;
    }

    public int getGoods_consult_num() {
        return goods_consult_num;
    }

    public void setGoods_consult_num(int goods_consult_num) {
        this.goods_consult_num = goods_consult_num;
    }

    public String getBargain_num() {
        return bargain_num;
    }

    public void setBargain_num(String bargain_num) {
        this.bargain_num = bargain_num;
    }

    public String getIncome_money() {
        return income_money;
    }

    public void setIncome_money(String income_money) {
        this.income_money = income_money;
    }

    public String getExpend_money() {
        return expend_money;
    }

    public void setExpend_money(String expend_money) {
        this.expend_money = expend_money;
    }

    public List<String> getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(List<String> goods_num) {
        this.goods_num = goods_num;
    }

    public List<String> getOrder_num() {
        return order_num;
    }

    public void setOrder_num(List<String> order_num) {
        this.order_num = order_num;
    }
}

/*
 * Read-only data for the personal page: top-level name, avatar, balance and counts, three string
 * lists of badge counts, and the account and shop records typed as UserMessageEntity's nested
 * classes.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * The "me" page: profile, counts and order badges.
 */
public class UserPageEntity {

    private String username;
    private String headimgurl;
    private String type;
    /**
     * money and the *_num counts are strings and must be parsed before any arithmetic or
     * comparison with zero.
     */
    private String money;
    private String visit_num;
    private String goods_collect_num;
    private String all_goods_num;
    private String peer_goods_num;
    /**
     * Each list holds counts as strings; callers index into them by position, so a shorter or null
     * list must be checked before reading an index.
     */
    private List<String> goods_num;
    private List<String> buy_oredr_num;
    private List<String> sale_oredr_num;
    /**
     * Same classes as in UserMessageEntity, so a change to those nested classes changes the shape
     * of this page's data as well.
     */
    private UserMessageEntity.UserBean user;
    private UserMessageEntity.ShopDataBean shop_data;

    public String getUsername() {
        return username;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getVisit_num() {
        return visit_num;
    }

    public String getGoods_collect_num() {
        return goods_collect_num;
    }

    public String getAll_goods_num() {
        return all_goods_num;
    }

    public String getPeer_goods_num() {
        return peer_goods_num;
    }

    public List<String> getGoods_num() {
        return goods_num;
    }

    public List<String> getBuy_oredr_num() {
        return buy_oredr_num;
    }

    public List<String> getSale_oredr_num() {
        return sale_oredr_num;
    }

    public UserMessageEntity.UserBean getUser() {
        return user;
    }

    public UserMessageEntity.ShopDataBean getShop_data() {
        return shop_data;
    }
}

/*
 * Read-only offer record filled by Gson by field name, pairing the goods, the buyer and the shop.
 * Every value is text, including prices, flags and status.
 */
package com.quatavel.imb.request.entity;

/**
 * A bargain offer on a watch, as the buyer or the shop sees it.
 */
public class BargainEntity {

    private String c_time;
    private String pic;
    private String name;
    private String subname;
    /**
     * Text rather than a boolean, so callers compare its string value.
     */
    private String has_annex;
    /**
     * The listed goods price, separate from price below; both are text and must be parsed before
     * the offer is compared with the listing.
     */
    private String goods_price;
    private String username;
    private String price;
    private String id;
    private String uid;
    private String shop_name;
    private String goods_id;
    /**
     * A raw status string; its meaning lives with the code that switches on it.
     */
    private String status;
    private String shop_id;

    public String getC_time() {
        return c_time;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getSubname() {
        return subname;
    }

    public String getHas_annex() {
        return has_annex;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getUsername() {
        return username;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getStatus() {
        return status;
    }

    public String getShop_id() {
        return shop_id;
    }
}

/*
 * Holds one promoted goods as parsed strings plus an int pos that screens set after parsing. The
 * fields from the answer have getters only, so pos is the only value a screen can change.
 */
package com.quatavel.imb.request.entity;

/**
 * A goods the user promotes for commission; pos is the row it is shown in.
 */
public class MyPromotionEntity {

    private String id;
    private String goods_id;
    private String name;
    private String subname;
    private String model;
    private String pic;
    private String price;
    /**
     * money is separate from price; both are Strings and need parsing for any arithmetic.
     */
    private String money;
    private String quality;
    private String annexs;
    private String spread_status;
    /**
     * 0 in a new object, and nothing here updates it when the list is reordered or reloaded, so it
     * holds the last value passed to setPos.
     */
    private int pos;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getName() {
        return name;
    }

    public String getSubname() {
        return subname;
    }

    public String getModel() {
        return model;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getMoney() {
        return money;
    }

    public String getQuality() {
        return quality;
    }

    public String getAnnexs() {
        return annexs;
    }

    public String getSpread_status() {
        return spread_status;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}

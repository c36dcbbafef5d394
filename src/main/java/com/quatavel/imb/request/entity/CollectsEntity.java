/*
 * Holds one collected watch as parsed strings, plus a choose flag the screen changes through
 * setChoose. goods_id is kept beside the display fields so a chosen row can be matched to its
 * goods.
 */
package com.quatavel.imb.request.entity;

/**
 * A collected watch (personal/myCollects); choose is local UI state.
 */
public class CollectsEntity {

    private String pic;
    private String name;
    private String subname;
    private String has_annex;
    private String goods_price;
    private String deposit;
    /**
     * false for a new object; only setChoose changes it, so a reloaded list starts with nothing
     * chosen.
     */
    private boolean choose;
    private String goods_id;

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

    public String getDeposit() {
        return deposit;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getGoods_id() {
        return goods_id;
    }
}

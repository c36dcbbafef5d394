/*
 * Holds one shopping-bag row: strings parsed from the answer plus a select flag that the screen
 * flips through setSelect. The flag is the only value in the class that can change after parsing.
 */
package com.quatavel.imb.request.entity;

/**
 * A watch in the shopping bag (personal/shoppingCart); select is local UI state.
 */
public class BuyCarEntity {

    /**
     * false in a newly made object; a row counts as selected only after setSelect(true), and
     * nothing here resets it when the list is loaded again.
     */
    private boolean select;
    /**
     * Stored apart from id, so code that removes or buys a row has to choose which of the two the
     * call expects.
     */
    private String goods_id;
    private String type;
    private String name;
    private String subname;
    private String model;
    private String annexs;
    private String goods_price;
    private String pic;
    private String id;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getType() {
        return type;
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

    public String getAnnexs() {
        return annexs;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getPic() {
        return pic;
    }

    public String getId() {
        return id;
    }
}

/*
 * Holds one browsing-history row as parsed strings. Nothing here formats, checks or converts them,
 * so null or empty values reach the views as they are.
 */
package com.quatavel.imb.request.entity;

/**
 * A watch in the user's browsing history (personal/myFooters).
 */
public class BrowseRecordEntity {

    private String pic;
    private String name;
    private String subname;
    private String quality;
    /**
     * A String, not a boolean, so callers must compare its text rather than test it directly.
     */
    private String has_annex;
    private String goods_price;

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getSubname() {
        return subname;
    }

    public String getQuality() {
        return quality;
    }

    public String getHas_annex() {
        return has_annex;
    }

    public String getGoods_price() {
        return goods_price;
    }
}

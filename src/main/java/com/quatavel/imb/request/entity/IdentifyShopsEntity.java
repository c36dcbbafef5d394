/*
 * Holds one appraisal-shop choice: an id to send back and a shop_name to show.
 */
package com.quatavel.imb.request.entity;

/**
 * An appraisal shop the user can choose (identify/shops).
 */
public class IdentifyShopsEntity {

    private String id;
    private String shop_name;

    public String getId() {
        return id;
    }

    public String getShop_name() {
        return shop_name;
    }
}

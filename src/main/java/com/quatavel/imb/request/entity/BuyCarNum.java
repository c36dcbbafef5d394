/*
 * Wraps one int, fixed at construction; nothing checks its range.
 */
package com.quatavel.imb.request.entity;

/**
 * EventBus event carrying the shopping-bag count shown on the bag icon.
 */
public class BuyCarNum {

    private int tag;

    public BuyCarNum(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}

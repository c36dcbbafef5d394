/*
 * Immutable and Serializable holder of the goods kind code, the goods id and the payment way, fit
 * for an Intent extra.
 */
package com.quatavel.imb.ui.helper;

import java.io.Serializable;

/**
 * What the make-order screen is opened for: the goods kind code, the goods id and how it is paid.
 */
public class OrderType implements Serializable {

    public final int type;
    public final String id;
    public final PayType payType;

    public OrderType(int type, String id, PayType payType) {
        this.type = type;
        this.id = id;
        this.payType = payType;
    }

    /**
     * Way of paying an order; COM is the common (full) payment.
     */
    public enum PayType {
        /**
         * COM is currently the only value.
         */
        COM
    }
}

/*
 * Immutable and Serializable, so it can be put in an Intent extra; the int code and the string id
 * are stored as given.
 */
package com.quatavel.imb.ui.helper;

import java.io.Serializable;

/**
 * What the goods details screen opens: the goods kind code and the goods id.
 */
public class GoodsType implements Serializable {

    public final int type;
    public final String id;

    public GoodsType(int type, String id) {
        this.type = type;
        this.id = id;
    }
}

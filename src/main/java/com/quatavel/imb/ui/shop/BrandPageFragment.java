/*
 * Brand-direct tab that reuses the whole listing of RecommendPageFragment, passing only its goods
 * type.
 */
package com.quatavel.imb.ui.shop;

/**
 * Brand-direct tab of the shop: the goods listing of type 4, whose header offers fixed search keys.
 */
public class BrandPageFragment extends RecommendPageFragment {

    public BrandPageFragment() {
        super(4);
    }
}

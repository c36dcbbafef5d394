/*
 * Wraps a list of recycled goods, each with name, seller name, picture, price and creation time as
 * strings; all are read-only and null until written directly.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * The watch recycling page: goods on offer.
 */
public class RecyclingEntity {

    /**
     * getGoods returns this list itself, null when absent, so callers should check before
     * iterating.
     */
    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /** A recycled watch. */
    public static class GoodsBean {

        private String name;
        private String username;
        private String pic;
        private String price;
        private String c_time;

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getC_time() {
            return c_time;
        }
    }
}

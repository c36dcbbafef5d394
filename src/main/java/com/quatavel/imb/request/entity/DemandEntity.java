/*
 * Wraps the list of demand rows under a single goods key. Each GoodsBean keeps name, username,
 * c_time, pic and uid as strings with no parsing or checks.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * Custom-order demands (mall/demand).
 */
public class DemandEntity {

    /**
     * null if the answer has no goods key, so callers must check it before looping over it.
     */
    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean {

        private String name;
        private String username;
        private String c_time;
        private String pic;
        private String uid;

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }

        public String getC_time() {
            return c_time;
        }

        public String getPic() {
            return pic;
        }

        public String getUid() {
            return uid;
        }
    }
}

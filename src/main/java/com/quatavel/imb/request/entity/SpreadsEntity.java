/*
 * Read-only lists for the commission-task page: goods offered for promotion and recent cases with
 * name, avatar and amount. No field is assigned here, so either list may be null until filled from
 * outside.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * Commission tasks: goods to promote and recent cases.
 */
public class SpreadsEntity {

    private List<GoodsBean> goods;
    private List<CasesBean> cases;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public List<CasesBean> getCases() {
        return cases;
    }

    /** A goods to promote. */
    public static class GoodsBean {

        /**
         * A different class from SpreadsDetEntity.GoodsBean, without model and annexs; goods_id is
         * the value a caller would pass on to a detail screen.
         */
        private String goods_id;
        private String name;
        private String subname;
        private String pic;
        private String price;
        private String money;
        private String quality;

        public String getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public String getSubname() {
            return subname;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getMoney() {
            return money;
        }

        public String getQuality() {
            return quality;
        }
    }

    /** A recent commission case. */
    public static class CasesBean {

        private String username;
        private String headimgurl;
        /**
         * Kept as text, so it must be parsed before any arithmetic.
         */
        private String money;

        public String getUsername() {
            return username;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getMoney() {
            return money;
        }
    }
}

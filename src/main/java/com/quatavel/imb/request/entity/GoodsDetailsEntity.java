/*
 * Splits the details of one watch into OneBean (listing fields and collect state), InfoBean
 * (buy_year, banner images and nested specs) and ShopBean (the seller's head image, name and
 * service_id). All three are read-only after parsing, so a details screen reads each part once.
 * Any part may be null when the answer omits its key, so callers check before going deeper.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * Details of a watch for sale (mall/goodsDetails).
 */
public class GoodsDetailsEntity {

    private OneBean one;
    private InfoBean info;
    private ShopBean shop;

    public OneBean getOne() {
        return one;
    }

    public InfoBean getInfo() {
        return info;
    }

    public ShopBean getShop() {
        return shop;
    }

    /**
     * The listing fields; all are Strings except collect_status.
     */
    public static class OneBean {

        private String brand_id;
        private String serie_id;
        private String model;
        private String quality;
        private String province;
        private String city;
        private String annexs;
        private String price;
        private String counter_price;
        private String pic;
        private String uid;
        private String has_annex;
        private String id;
        private String name;
        /**
         * An int, unlike the String flags elsewhere in the class, so it defaults to 0 when the key
         * is missing.
         */
        private int collect_status;

        public String getBrand_id() {
            return brand_id;
        }

        public String getSerie_id() {
            return serie_id;
        }

        public String getModel() {
            return model;
        }

        public String getQuality() {
            return quality;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getAnnexs() {
            return annexs;
        }

        public String getPrice() {
            return price;
        }

        public String getCounter_price() {
            return counter_price;
        }

        public String getPic() {
            return pic;
        }

        public String getUid() {
            return uid;
        }

        public String getHas_annex() {
            return has_annex;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCollect_status() {
            return collect_status;
        }
    }

    public static class InfoBean {

        private String buy_year;
        /**
         * An object with named sub-objects rather than a flat list; a spec absent from the answer
         * leaves its bean null.
         */
        private SpecsBean specs;
        /**
         * A list of image strings here, against the single banner String in
         * EditGoodsEntity.InfoBean.
         */
        private List<String> banner;

        public String getBuy_year() {
            return buy_year;
        }

        public SpecsBean getSpecs() {
            return specs;
        }

        public List<String> getBanner() {
            return banner;
        }

        /**
         * Only sex and machine_core are mapped; other spec keys in the answer are dropped when
         * parsing.
         */
        public static class SpecsBean {

            private SexBean sex;
            private MachineCoreBean machine_core;

            public SexBean getSex() {
                return sex;
            }

            public MachineCoreBean getMachine_core() {
                return machine_core;
            }

            /**
             * Each spec is wrapped in its own object holding one spec string, so reading one takes
             * getSpecs().getSex().getSpec(), and every step may return null.
             */
            public static class SexBean {

                private String spec;

                public String getSpec() {
                    return spec;
                }
            }

            public static class MachineCoreBean {

                private String spec;

                public String getSpec() {
                    return spec;
                }
            }
        }
    }

    /**
     * Seller data shown next to the goods; service_id is kept as a String like the other ids.
     */
    public static class ShopBean {

        private String headimgurl;
        private String username;
        private String service_id;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getUsername() {
            return username;
        }

        public String getService_id() {
            return service_id;
        }
    }
}

/*
 * The outer class has no fields and only groups nested types; ResultBean is the type that gets
 * filled. ResultBean holds the banner groups, several lists of home sections and the bag count,
 * and each nested bean maps only the keys its getters expose.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * Holder of the home page answer; the call returns its ResultBean.
 */
public class HomePageEntity {

    /**
     * Filled straight from the answer; any list can be null when its key is missing, so each
     * section's adapter must check before use.
     */
    public static class ResultBean {

        private BannersBean banners;
        private List<DemandGoodsBean> demandGoods;
        private List<BrandsBean> brands;
        private List<GoodsBean> goods;
        private List<LeasesBean> leases;
        /**
         * An int that defaults to 0 when the key is missing, so a missing value reads as an empty
         * bag.
         */
        private int shopping_cart_num;

        public BannersBean getBanners() {
            return banners;
        }

        public List<DemandGoodsBean> getDemandGoods() {
            return demandGoods;
        }

        public List<BrandsBean> getBrands() {
            return brands;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public List<LeasesBean> getLeases() {
            return leases;
        }

        public int getShopping_cart_num() {
            return shopping_cart_num;
        }

        /**
         * Has no fields, so every key inside a demandGoods item is dropped; only how many items
         * there are survives.
         */
        public static class DemandGoodsBean {
        }

        public static class BrandsBean {

            private String logo;
            private String name;

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Items of the goods list, with price and quality kept as Strings.
         */
        public static class GoodsBean {

            private String pic;
            private String quality;
            private String name;
            private String price;
            private String id;

            public String getPic() {
                return pic;
            }

            public String getQuality() {
                return quality;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * Same fields as GoodsBean plus subname, kept as a separate type so each list parses on
         * its own.
         */
        public static class LeasesBean {

            private String pic;
            private String quality;
            private String name;
            private String subname;
            private String price;
            private String id;

            public String getPic() {
                return pic;
            }

            public String getQuality() {
                return quality;
            }

            public String getName() {
                return name;
            }

            public String getSubname() {
                return subname;
            }

            public String getPrice() {
                return price;
            }

            public String getId() {
                return id;
            }
        }

        public static class IdlesBean {
        }

        public static class RepairShopsBean {
        }

        public static class DirectShopBean {
        }

        /**
         * Eight image lists, one per home area, each item a bean with one picture string. A screen
         * that shows one area reads only that list.
         */
        public static class BannersBean {

            private List<AboutBean> about;
            private List<TopBean> top;
            private List<RecommendBean> recommend;
            private List<AppraisalBean> appraisal;
            private List<IdleBean> idle;
            private List<LeaseBean> lease;
            private List<RepairBean> repair;
            private List<DirectBean> direct;

            public List<AboutBean> getAbout() {
                return about;
            }

            public List<TopBean> getTop() {
                return top;
            }

            public List<RecommendBean> getRecommend() {
                return recommend;
            }

            public List<AppraisalBean> getAppraisal() {
                return appraisal;
            }

            public List<IdleBean> getIdle() {
                return idle;
            }

            public List<LeaseBean> getLease() {
                return lease;
            }

            public List<RepairBean> getRepair() {
                return repair;
            }

            public List<DirectBean> getDirect() {
                return direct;
            }

            public static class AboutBean {

                private String pic;

                public String getPic() {
                    return pic;
                }
            }

            /**
             * Maps pic2, not pic, so a pic key inside a top item is dropped.
             */
            public static class TopBean {

                private String pic2;

                public String getPic2() {
                    return pic2;
                }
            }

            public static class RecommendBean {

                private String pic;

                public String getPic() {
                    return pic;
                }
            }

            public static class AppraisalBean {

                private String pic;

                public String getPic() {
                    return pic;
                }
            }

            public static class IdleBean {

                private String pic;

                public String getPic() {
                    return pic;
                }
            }

            public static class LeaseBean {

                private String pic;

                public String getPic() {
                    return pic;
                }
            }

            public static class RepairBean {

                private String pic;

                public String getPic() {
                    return pic;
                }
            }

            public static class DirectBean {

                private String pic;

                public String getPic() {
                    return pic;
                }
            }
        }
    }
}

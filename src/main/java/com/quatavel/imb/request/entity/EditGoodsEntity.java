/*
 * Holds one listing loaded for editing, split into a OneBean with the core listing fields and an
 * InfoBean with the longer description and specs. Both parts are filled only by deserialization
 * and expose getters only, so an edit screen reads them once to fill its form. Its shape resembles
 * GoodsDetailsEntity, but specs and banner have other types there, so values cannot be copied
 * between the two without converting them.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * A user's own watch listing loaded for editing (Personal/goodsEdit?type=3).
 */
public class EditGoodsEntity {

    private OneBean one;
    private InfoBean info;

    public OneBean getOne() {
        return one;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Listing fields such as brand_id, serie_id, province, city and pic, all kept as strings.
     */
    public static class OneBean {

        private String brand_id;
        private String serie_id;
        private String model;
        private String quality;
        private String alias_name;
        private String province;
        private String city;
        private String annexs;
        /**
         * price and counter_price are both Strings, so checking one against the other needs the
         * caller to parse them.
         */
        private String price;
        private String counter_price;
        /**
         * num is a String too; a form that shows it as a number has to convert it.
         */
        private String num;
        private String pic;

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

        public String getAlias_name() {
            return alias_name;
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

        public String getNum() {
            return num;
        }

        public String getPic() {
            return pic;
        }
    }

    /**
     * Free-text and spec fields of the listing being edited.
     */
    public static class InfoBean {

        private String head_word;
        private String flaw_remark;
        private String core_power;
        private String core_rate;
        private String case_thick;
        private String watch_weight;
        /**
         * A flat list of strings here, whereas GoodsDetailsEntity.InfoBean.specs is a nested
         * SpecsBean.
         */
        private List<String> specs;
        private String buy_year;
        /**
         * A single String here, while GoodsDetailsEntity.InfoBean.banner is a List<String>.
         */
        private String banner;

        public String getHead_word() {
            return head_word;
        }

        public String getFlaw_remark() {
            return flaw_remark;
        }

        public String getCore_power() {
            return core_power;
        }

        public String getCore_rate() {
            return core_rate;
        }

        public String getCase_thick() {
            return case_thick;
        }

        public String getWatch_weight() {
            return watch_weight;
        }

        public List<String> getSpecs() {
            return specs;
        }

        public String getBuy_year() {
            return buy_year;
        }

        public String getBanner() {
            return banner;
        }
    }
}

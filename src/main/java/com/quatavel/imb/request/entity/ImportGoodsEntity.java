/*
 * Holds imported goods data as two nested serializable beans, one with product attributes and one
 * with keywords, a description and a spec list. Every class here only stores and returns values
 * through getters and setters, with no validation, defaults or copying, so each field stays null
 * until it is set. The outer class and both nested classes implement Serializable, so the whole
 * object graph can go through Java serialization as long as the values placed in the Object and
 * List fields are themselves serializable.
 */
package com.quatavel.imb.request.entity;

import java.io.Serializable;
import java.util.List;

public class ImportGoodsEntity implements Serializable {

    /**
     * Product attribute bean; it stays null until setOne is called, so callers reading its fields
     * must check it first.
     */
    private OneBean one;
    /**
     * Second bean with the keywords, description and specs; it also stays null until it is set.
     */
    private InfoBean info;

    public OneBean getOne() {
        return one;
    }

    public void setOne(OneBean one) {
        this.one = one;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested class, so it can be built without an enclosing ImportGoodsEntity instance;
     * every attribute except xb_id and gongneng is plain text.
     */
    public static class OneBean implements Serializable {

        private String brand;
        private String xilie;
        private String xinghao;
        private String cover;
        private String webkey;
        private String desc;
        /**
         * Typed Object, so it can hold any value, such as a number, string or map. Callers must
         * check the runtime type before casting, and Java serialization fails with
         * NotSerializableException if the value held is not serializable.
         */
        private Object xb_id;
        /**
         * Kept as text, so any arithmetic on it needs parsing by the caller.
         */
        private String counter_price;
        private String jixin;
        private String biaojing_rank;
        private String biaopan_xingzhuang;
        private String biaopan_color;
        /**
         * Also typed Object, with the same casting and serialization rules as xb_id.
         */
        private Object gongneng;
        private String webdes;
        private String pic;
        private String brand_id;
        private String serie_id;
        private String model;

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getXilie() {
            return xilie;
        }

        public void setXilie(String xilie) {
            this.xilie = xilie;
        }

        public String getXinghao() {
            return xinghao;
        }

        public void setXinghao(String xinghao) {
            this.xinghao = xinghao;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getWebkey() {
            return webkey;
        }

        public void setWebkey(String webkey) {
            this.webkey = webkey;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public Object getXb_id() {
            return xb_id;
        }

        public void setXb_id(Object xb_id) {
            this.xb_id = xb_id;
        }

        public String getCounter_price() {
            return counter_price;
        }

        public void setCounter_price(String counter_price) {
            this.counter_price = counter_price;
        }

        public String getJixin() {
            return jixin;
        }

        public void setJixin(String jixin) {
            this.jixin = jixin;
        }

        public String getBiaojing_rank() {
            return biaojing_rank;
        }

        public void setBiaojing_rank(String biaojing_rank) {
            this.biaojing_rank = biaojing_rank;
        }

        public String getBiaopan_xingzhuang() {
            return biaopan_xingzhuang;
        }

        public void setBiaopan_xingzhuang(String biaopan_xingzhuang) {
            this.biaopan_xingzhuang = biaopan_xingzhuang;
        }

        public String getBiaopan_color() {
            return biaopan_color;
        }

        public void setBiaopan_color(String biaopan_color) {
            this.biaopan_color = biaopan_color;
        }

        public Object getGongneng() {
            return gongneng;
        }

        public void setGongneng(Object gongneng) {
            this.gongneng = gongneng;
        }

        public String getWebdes() {
            return webdes;
        }

        public void setWebdes(String webdes) {
            this.webdes = webdes;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getSerie_id() {
            return serie_id;
        }

        public void setSerie_id(String serie_id) {
            this.serie_id = serie_id;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }
    }

    /**
     * Static nested bean that shares no state with OneBean, so setting one never changes the
     * other.
     */
    public static class InfoBean implements Serializable {

        private String seo_keywords;
        private String seo_description;
        /**
         * Each spec is a separate string; nothing here checks the list, so it may be null, empty
         * or contain duplicates.
         */
        private List<String> specs;

        public String getSeo_keywords() {
            return seo_keywords;
        }

        public void setSeo_keywords(String seo_keywords) {
            this.seo_keywords = seo_keywords;
        }

        public String getSeo_description() {
            return seo_description;
        }

        public void setSeo_description(String seo_description) {
            this.seo_description = seo_description;
        }

        /**
         * Returns the stored list itself, so any change a caller makes to it also shows up in this
         * bean.
         */
        public List<String> getSpecs() {
            return specs;
        }

        public void setSpecs(List<String> specs) {
            this.specs = specs;
        }
    }
}

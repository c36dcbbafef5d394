/*
 * Describes one share: the constructor fixes the page URL, title and description, and setters add
 * picture, brand, series, model and price afterward.
 */
package com.quatavel.imb.request.entity;

/**
 * What a share shows and links to: title, description, page URL and the goods details.
 */
public class ShareDataEntity {

    private String webpageUrl;
    private String title;
    private String description;
    /**
     * id, subtitle, city, typeParam and mini have no setter and the constructor does not touch
     * them, so they stay null, 0 and false unless written directly.
     */
    private String id;
    private String pic;
    private String brand;
    private String serie;
    private String model;
    private String price;
    private String subtitle;
    private String city;
    /**
     * typeParam is an int and mini a boolean, so unlike the string fields they can't be null; a
     * getter on an unset instance returns 0 or false.
     */
    private int typeParam;
    private boolean mini;

    /**
     * Passing null for any argument is stored as is; nothing checks it.
     */
    public ShareDataEntity(String webpageUrl, String title, String description) {
        this.webpageUrl = webpageUrl;
        this.title = title;
        this.description = description;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCity() {
        return city;
    }

    public int getTypeParam() {
        return typeParam;
    }

    public boolean isMini() {
        return mini;
    }
}

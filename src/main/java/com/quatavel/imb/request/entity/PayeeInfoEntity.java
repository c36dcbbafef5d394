/*
 * Holds site, contact, bank account, timing, retail, version and withdrawal settings as plain text
 * fields with getters and setters. Every field is a String that starts null, and no setter checks
 * or trims its value, so null or empty strings pass straight through. The class declares no
 * constructor, so the compiler supplies a public no-argument one. It does not implement
 * Serializable, unlike ImportGoodsEntity and MerchantPageEntity, so it cannot go through Java
 * serialization as written.
 */
package com.quatavel.imb.request.entity;

public class PayeeInfoEntity {

    /**
     * The identifier is kept as text, so a value such as "007" keeps its leading zeros and must be
     * compared with equals, not ==.
     */
    private String id;
    private String site_name;
    private String logo;
    private String site_title;
    private String seo_keywords;
    private String seo_description;
    /**
     * Contact fields follow; each is an independent string, and setting one never changes another.
     */
    private String contact_name;
    private String contact_phone;
    private String contact_address;
    private String contact_qq;
    private String contact_mobile;
    private String contact_wechat;
    private String contact_qrcode;
    private String contact_consultation;
    private String contact_cooperate;
    /**
     * Personal bank fields. A number held as text cannot overflow, whereas a 20-digit value would
     * exceed Long.MAX_VALUE, which has 19 digits.
     */
    private String personal_bank_name;
    private String personal_bank_number;
    private String personal_bank_account;
    /**
     * The company bank fields mirror the personal ones but are stored separately, so updating one
     * set leaves the other unchanged.
     */
    private String company_bank_name;
    private String company_bank_number;
    private String company_bank_account;
    /**
     * Timing values below are text, so a caller needs Integer.parseInt or a similar call before
     * using them as numbers, and that call throws NumberFormatException on null, empty or
     * non-digit input.
     */
    private String cancel_time;
    private String cancel_tip_time;
    private String got_time;
    private String comment_time;
    /**
     * Stored as text rather than as a boolean or number, so callers compare it as a string; for
     * example, "1".equals(value) stays false when value is null.
     */
    private String retail_switch;
    /**
     * retail_lv1 and retail_lv2 are separate strings; nothing here links the two or puts them in
     * any order.
     */
    private String retail_lv1;
    private String retail_lv2;
    private String peer_tip_time;
    private String peer_lower_time;
    /**
     * Version strings. compareTo compares them as text, so "10" sorts before "9" because '1' is
     * less than '9'; numeric order needs each part to be parsed.
     */
    private String ios_version;
    private String ios_version_shop;
    private String android_version;
    private String android_version_shop;
    /**
     * Withdrawal fields are text, so a money value keeps its exact written form, such as "5.00",
     * until a caller parses it.
     */
    private String withdraw_money;
    private String withdraw_num;
    /**
     * Also text; like every field here, it reads as null until its setter runs.
     */
    private String identify_point;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSite_title() {
        return site_title;
    }

    public void setSite_title(String site_title) {
        this.site_title = site_title;
    }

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

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getContact_address() {
        return contact_address;
    }

    public void setContact_address(String contact_address) {
        this.contact_address = contact_address;
    }

    public String getContact_qq() {
        return contact_qq;
    }

    public void setContact_qq(String contact_qq) {
        this.contact_qq = contact_qq;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    /**
     * Getters and setters do not follow field order here, which has no effect on behavior because
     * each pair reads and writes only its own field.
     */
    public String getContact_qrcode() {
        return contact_qrcode;
    }

    public void setContact_qrcode(String contact_qrcode) {
        this.contact_qrcode = contact_qrcode;
    }

    public String getContact_consultation() {
        return contact_consultation;
    }

    public void setContact_consultation(String contact_consultation) {
        this.contact_consultation = contact_consultation;
    }

    public String getContact_wechat() {
        return contact_wechat;
    }

    public void setContact_wechat(String contact_wechat) {
        this.contact_wechat = contact_wechat;
    }

    public String getContact_cooperate() {
        return contact_cooperate;
    }

    public void setContact_cooperate(String contact_cooperate) {
        this.contact_cooperate = contact_cooperate;
    }

    /**
     * Each bank accessor touches only its named field; company and personal values are never
     * copied into each other.
     */
    public String getCompany_bank_number() {
        return company_bank_number;
    }

    public void setCompany_bank_number(String company_bank_number) {
        this.company_bank_number = company_bank_number;
    }

    public String getCompany_bank_account() {
        return company_bank_account;
    }

    public void setCompany_bank_account(String company_bank_account) {
        this.company_bank_account = company_bank_account;
    }

    public String getCompany_bank_name() {
        return company_bank_name;
    }

    public void setCompany_bank_name(String company_bank_name) {
        this.company_bank_name = company_bank_name;
    }

    public String getPersonal_bank_number() {
        return personal_bank_number;
    }

    public void setPersonal_bank_number(String personal_bank_number) {
        this.personal_bank_number = personal_bank_number;
    }

    public String getPersonal_bank_account() {
        return personal_bank_account;
    }

    public void setPersonal_bank_account(String personal_bank_account) {
        this.personal_bank_account = personal_bank_account;
    }

    public String getPersonal_bank_name() {
        return personal_bank_name;
    }

    public void setPersonal_bank_name(String personal_bank_name) {
        this.personal_bank_name = personal_bank_name;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getCancel_tip_time() {
        return cancel_tip_time;
    }

    public void setCancel_tip_time(String cancel_tip_time) {
        this.cancel_tip_time = cancel_tip_time;
    }

    public String getGot_time() {
        return got_time;
    }

    public void setGot_time(String got_time) {
        this.got_time = got_time;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getRetail_switch() {
        return retail_switch;
    }

    public void setRetail_switch(String retail_switch) {
        this.retail_switch = retail_switch;
    }

    public String getRetail_lv1() {
        return retail_lv1;
    }

    public void setRetail_lv1(String retail_lv1) {
        this.retail_lv1 = retail_lv1;
    }

    public String getRetail_lv2() {
        return retail_lv2;
    }

    public void setRetail_lv2(String retail_lv2) {
        this.retail_lv2 = retail_lv2;
    }

    public String getPeer_tip_time() {
        return peer_tip_time;
    }

    public void setPeer_tip_time(String peer_tip_time) {
        this.peer_tip_time = peer_tip_time;
    }

    public String getPeer_lower_time() {
        return peer_lower_time;
    }

    public void setPeer_lower_time(String peer_lower_time) {
        this.peer_lower_time = peer_lower_time;
    }

    public String getIos_version() {
        return ios_version;
    }

    public void setIos_version(String ios_version) {
        this.ios_version = ios_version;
    }

    public String getIos_version_shop() {
        return ios_version_shop;
    }

    public void setIos_version_shop(String ios_version_shop) {
        this.ios_version_shop = ios_version_shop;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getAndroid_version_shop() {
        return android_version_shop;
    }

    public void setAndroid_version_shop(String android_version_shop) {
        this.android_version_shop = android_version_shop;
    }

    /**
     * Returns the stored text unchanged. Any arithmetic must come after parsing; for example, new
     * BigDecimal("5.00") keeps two decimal places where Double.parseDouble gives 5.0.
     */
    public String getWithdraw_money() {
        return withdraw_money;
    }

    public void setWithdraw_money(String withdraw_money) {
        this.withdraw_money = withdraw_money;
    }

    public String getWithdraw_num() {
        return withdraw_num;
    }

    public void setWithdraw_num(String withdraw_num) {
        this.withdraw_num = withdraw_num;
    }

    public String getIdentify_point() {
        return identify_point;
    }

    public void setIdentify_point(String identify_point) {
        this.identify_point = identify_point;
    }
}

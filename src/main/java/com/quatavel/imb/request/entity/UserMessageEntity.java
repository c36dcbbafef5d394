/*
 * Groups the signed-in user's record in three parts: the account in UserBean, personal details in
 * UserinfoBean and the shop application in ShopDataBean. The outer user can be replaced through
 * setUser. Inside UserBean, only the name, avatar, mobile, pay_password, real_name_verify and the
 * three openid fields have setters, so only those can be changed in place on a held instance.
 * UserinfoBean and ShopDataBean are read-only, and UserPageEntity reuses UserBean and
 * ShopDataBean.
 */
package com.quatavel.imb.request.entity;

/**
 * The signed-in user's data: user, user info and shop data.
 */
public class UserMessageEntity {

    /**
     * Null until filled from outside or set through setUser, so callers check it before reading
     * account fields.
     */
    private UserBean user;
    private UserinfoBean userinfo;
    private ShopDataBean shop_data;

    public UserBean getUser() {
        return user;
    }

    /**
     * Replaces the whole account record. Any reference another object holds to the old UserBean
     * keeps the old values.
     */
    public void setUser(UserBean user) {
        this.user = user;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public ShopDataBean getShop_data() {
        return shop_data;
    }

    /** The user. */
    public static class UserBean {

        /**
         * Every UserBean field is a string, the flag-like ones such as type, lv and the *_verify
         * fields included, so a check against a value must compare strings.
         */
        private String id;
        private String service_id;
        private String type;
        private String r_type;
        /**
         * lv is read-only here, unlike the profile fields below it.
         */
        private String lv;
        private String username;
        private String headimgurl;
        private String mobile;
        /**
         * Has a setter, so code that changes the pay password can update a held record directly
         * instead of reloading it.
         */
        private String pay_password;
        /**
         * real_name_verify can be set, but identify_verify, identify_shop_verify and
         * repair_shop_verify only have getters and change only when the object is filled again.
         */
        private String real_name_verify;
        private String identify_verify;
        private String identify_shop_verify;
        private String repair_shop_verify;
        /**
         * The three openid fields each have a setter, so binding or unbinding a third-party
         * account can be reflected on the held record.
         */
        private String qq_openid;
        private String wechat_openid;
        private String weibo_openid;

        public String getId() {
            return id;
        }

        public String getService_id() {
            return service_id;
        }

        public String getType() {
            return type;
        }

        public String getR_type() {
            return r_type;
        }

        public String getLv() {
            return lv;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPay_password() {
            return pay_password;
        }

        public void setPay_password(String pay_password) {
            this.pay_password = pay_password;
        }

        public String getReal_name_verify() {
            return real_name_verify;
        }

        public void setReal_name_verify(String real_name_verify) {
            this.real_name_verify = real_name_verify;
        }

        public String getIdentify_verify() {
            return identify_verify;
        }

        public String getIdentify_shop_verify() {
            return identify_shop_verify;
        }

        public String getRepair_shop_verify() {
            return repair_shop_verify;
        }

        public String getQq_openid() {
            return qq_openid;
        }

        public void setQq_openid(String qq_openid) {
            this.qq_openid = qq_openid;
        }

        public String getWechat_openid() {
            return wechat_openid;
        }

        public void setWechat_openid(String wechat_openid) {
            this.wechat_openid = wechat_openid;
        }

        public String getWeibo_openid() {
            return weibo_openid;
        }

        public void setWeibo_openid(String weibo_openid) {
            this.weibo_openid = weibo_openid;
        }
    }

    /** The user's info. */
    public static class UserinfoBean {

        /**
         * Read-only personal details, separate from the identity-card fields in ShopDataBean even
         * where the names match.
         */
        private String name;
        private String sex;
        private String idcard_number;
        private String idcard_pic_front;
        private String idcard_pic_back;

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getIdcard_number() {
            return idcard_number;
        }

        public String getIdcard_pic_front() {
            return idcard_pic_front;
        }

        public String getIdcard_pic_back() {
            return idcard_pic_back;
        }
    }

    /** The user's shop. */
    public static class ShopDataBean {

        /**
         * Read-only shop application data. Its idcard_* fields are separate from those in
         * UserinfoBean, so the two can differ.
         */
        private String name;
        private String phone;
        private String wechat;
        private String company;
        private String project;
        private String remark;
        private String shop_name;
        /**
         * shop_lv is a string like every other field here.
         */
        private String shop_lv;
        private String shop_pic;
        private String shop_banner;
        /**
         * The address is split into province, city, area and address_info, the same split
         * ShopInfoEntity.ShopBean uses, so a full address is joined by the caller.
         */
        private String province;
        private String city;
        private String area;
        private String address_info;
        /**
         * license_number and license_pic are separate fields: a text number and a picture
         * reference.
         */
        private String license_number;
        private String license_pic;
        private String idcard_number;
        private String idcard_pic_front;
        private String idcard_pic_back;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getWechat() {
            return wechat;
        }

        public String getCompany() {
            return company;
        }

        public String getProject() {
            return project;
        }

        public String getRemark() {
            return remark;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_lv() {
            return shop_lv;
        }

        public String getShop_pic() {
            return shop_pic;
        }

        public String getShop_banner() {
            return shop_banner;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress_info() {
            return address_info;
        }

        public String getLicense_number() {
            return license_number;
        }

        public String getLicense_pic() {
            return license_pic;
        }

        public String getIdcard_number() {
            return idcard_number;
        }

        public String getIdcard_pic_front() {
            return idcard_pic_front;
        }

        public String getIdcard_pic_back() {
            return idcard_pic_back;
        }
    }
}

/*
 * Mutable holder of the signed-in account's fields, with one getter and setter per field and no
 * checks or other logic. Nothing here copies or validates values, so whatever a setter receives,
 * null included, is what later getters return.
 */
package com.quatavel.imb.request.bean;

/**
 * The signed-in account as kept on the device (stored as JSON by ASignManager).
 */
public class AAccount {

    private String id;
    private String serviceId;
    private String username;
    private String avatar;
    /**
     * A primitive, so an account never given a type reads 0, whereas every String field here reads
     * null until it is set.
     */
    private int accountType;
    private String token;
    private String phone;
    private String payPassword;
    /**
     * Held as text rather than a boolean, so callers compare its string value instead of testing
     * it directly.
     */
    private String isRepair;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getIsRepair() {
        return isRepair;
    }

    public void setIsRepair(String isRepair) {
        this.isRepair = isRepair;
    }
}

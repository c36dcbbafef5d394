/*
 * Holds the five pay values, read only through getters. Each field stays null when the JSON lacks
 * its key, and all are kept as strings, timestamp included.
 */
package com.quatavel.imb.ui.shop;

/**
 * WeChat pay parameters as the backend sends them (Gson-mapped), used to fill the WeChat PayReq.
 */
public class WxPayResult {

    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}

/*
 * One read-only version string; comparing it with the installed version means parsing it first.
 */
package com.quatavel.imb.request.entity;

/**
 * The latest app version the backend offers.
 */
public class UpDataEntity {

    private String update_ver_code;

    public String getUpdate_ver_code() {
        return update_ver_code;
    }
}

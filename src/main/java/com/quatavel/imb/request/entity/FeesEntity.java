/*
 * Holds one fee tier whose point value is a String.
 */
package com.quatavel.imb.request.entity;

/**
 * One fee tier shown in the appraisal charge dialog.
 */
public class FeesEntity {

    private String point;

    public String getPoint() {
        return point;
    }
}

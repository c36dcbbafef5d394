/*
 * Two-field reply payload read by Gson, with pic and more_pic kept as raw strings, each null when
 * absent.
 */
package com.quatavel.imb.request.entity;

/**
 * Result of the serial-number look-up (personal/fwcx): main picture and more pictures.
 */
public class AppraisalEntity {

    private String pic;
    private String more_pic;

    public String getPic() {
        return pic;
    }

    public String getMore_pic() {
        return more_pic;
    }
}

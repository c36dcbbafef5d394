/*
 * Holds one report as read-only fields.
 */
package com.quatavel.imb.request.entity;

/**
 * An appraisal report: the report image, the appraiser and the conclusion.
 */
public class ReportEntity {

    private String report;
    private String name;
    private String remark;
    /**
     * c_time is a long, unlike the string times in the sibling entities, and reads 0 when never
     * written.
     */
    private long c_time;

    public String getReport() {
        return report;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public long getC_time() {
        return c_time;
    }
}

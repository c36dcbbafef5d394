/*
 * Holds one engineer or appraiser as five strings. It has no setters and does not override equals,
 * so a copy rebuilt from JSON is matched to its source only by comparing getId values.
 */
package com.quatavel.imb.request.entity;

/**
 * A repair engineer or appraiser of a shop; also passed between screens as JSON.
 */
public class EngineerEntity {

    private String name;
    private String job;
    private String remark;
    private String id;
    private String pic;

    public String getName() {
        return name;
    }

    public String getJob() {
        return job;
    }

    public String getRemark() {
        return remark;
    }

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }
}

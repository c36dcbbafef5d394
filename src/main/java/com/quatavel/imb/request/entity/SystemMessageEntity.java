/*
 * Mutable notification record: every field has a setter, so instances are built and updated in
 * code rather than only read.
 */
package com.quatavel.imb.request.entity;

/**
 * A system notification built from a chat push message; expand holds the message id.
 */
public class SystemMessageEntity {

    private String id;
    private String type;
    private String title;
    /**
     * The field is spelled centent, and so are its accessors; code elsewhere must use these exact
     * names.
     */
    private String centent;
    private String pic;
    /**
     * A primitive long, so an instance whose time was never set reads 0, not null.
     */
    private long time;
    /**
     * Defaults to false, so a new instance counts as read until setUnRead(true) is called.
     */
    private boolean unRead;
    private String expand;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCentent() {
        return centent;
    }

    public void setCentent(String centent) {
        this.centent = centent;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isUnRead() {
        return unRead;
    }

    public void setUnRead(boolean unRead) {
        this.unRead = unRead;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }
}

/*
 * Immutable pair fixed by the constructor; there are no setters, so title and url keep exactly the
 * values passed in, null included.
 */
package com.quatavel.imb.request.entity;

/**
 * A web page to open in the app's web screen: its title and URL.
 */
public class UniWebEntity {

    private String title;
    private String url;

    public UniWebEntity(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}

/* Stand-in for the Umeng share SDK (not served): a web link to share. */
package com.umeng.socialize.media;

/**
 * A link with title, description and thumbnail; nothing is ever shared here, so they are not kept.
 */
public class UMWeb {
    /**
     * Drops the url, which Umeng's UMWeb keeps.
     */
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}

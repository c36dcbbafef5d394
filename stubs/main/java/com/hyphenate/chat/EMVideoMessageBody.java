/* Stand-in for the Hyphenate chat SDK (not served): video message body. */
package com.hyphenate.chat;

/**
 * A video file with its thumbnail file.
 */
public class EMVideoMessageBody extends EMFileMessageBody {
    private final String localThumb;

    public EMVideoMessageBody(String localUrl, String localThumb) {
        super(localUrl);
        this.localThumb = localThumb;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public String getThumbnailUrl() {
        return localThumb;
    }
}

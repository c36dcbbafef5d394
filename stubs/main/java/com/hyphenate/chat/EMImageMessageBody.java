/* Stand-in for the Hyphenate chat SDK (not served): image message body. */
package com.hyphenate.chat;

/**
 * An image file; the image itself serves as its thumbnail.
 */
public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(String localUrl) {
        super(localUrl);
    }

    public String getThumbnailUrl() {
        return getLocalUrl();
    }

    public String thumbnailLocalPath() {
        return getLocalUrl();
    }
}

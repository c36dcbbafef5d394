/* Stand-in for the Hyphenate chat SDK (not served): body of a message that carries a file. */
package com.hyphenate.chat;

/**
 * Points at the message's file on this device; the stand-in uploads nothing, so local paths serve as URLs.
 */
public abstract class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;

    EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ":" + localUrl;
    }
}

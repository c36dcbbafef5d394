/* Stand-in for the Hyphenate chat SDK (not served): voice message body. */
package com.hyphenate.chat;

/**
 * A recorded voice file and its length in seconds.
 */
public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVoiceMessageBody(String localUrl, int length) {
        super(localUrl);
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}

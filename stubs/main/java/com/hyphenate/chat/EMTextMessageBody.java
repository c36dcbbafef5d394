/* Stand-in for the Hyphenate chat SDK (not served): text message body. */
package com.hyphenate.chat;

/**
 * Holds the text of a text message.
 */
public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}

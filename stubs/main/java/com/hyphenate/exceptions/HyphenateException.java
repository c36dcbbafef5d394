/* Stand-in for the Hyphenate chat SDK (not served): its checked exception. */
package com.hyphenate.exceptions;

/**
 * Thrown by the chat stand-in, e.g. when a message lacks the attribute asked for.
 */
public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}

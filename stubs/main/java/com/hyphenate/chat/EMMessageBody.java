/* Stand-in for the Hyphenate chat SDK (not served): base of the message bodies. */
package com.hyphenate.chat;

/**
 * The content of a message: text, or a file on this device.
 */
public abstract class EMMessageBody {
}

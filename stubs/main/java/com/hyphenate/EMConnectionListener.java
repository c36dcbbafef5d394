/* Stand-in for the Hyphenate chat SDK (not served): listener of the chat connection state. */
package com.hyphenate;

/**
 * Told when the chat stand-in connects (sign-in) or loses its connection.
 */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}

/* Stand-in for the Hyphenate chat SDK (not served): listener of message events of the chat manager. */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Receives the messages the chat stand-in delivers to this device.
 */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}

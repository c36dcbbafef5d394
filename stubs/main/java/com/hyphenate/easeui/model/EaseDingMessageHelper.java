/* Stand-in for the EaseUI library (not served): read receipts of "ding" (must-read) group messages. */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ding messages are those with the "EMDingMessage" attribute. Acks come from group members, and the
 * chat stand-in has no groups, so none arrive; the helper only holds the rows' listeners per message id.
 */
public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    private final Map<String, IAckUserUpdateListener> listeners = new HashMap<>();

    /** Told when the list of users who read a ding message changes. */
    public interface IAckUserUpdateListener {
        void onUpdate(List<String> updatedUserList);
    }

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    public boolean isDingMessage(EMMessage message) {
        return !message.getStringAttribute("EMDingMessage", "").isEmpty();
    }

    /** The users who acknowledged the message; null as no acks arrive here. */
    public List<String> getAckUsers(EMMessage message) {
        return null;
    }

    public synchronized void setUserUpdateListener(EMMessage message, IAckUserUpdateListener listener) {
        listeners.put(message.getMsgId(), listener);
    }

    /** Forgets the listeners of every message of the conversation. */
    public synchronized void delete(EMConversation conversation) {
        for (EMMessage message : conversation.getAllMessages()) {
            listeners.remove(message.getMsgId());
        }
    }
}

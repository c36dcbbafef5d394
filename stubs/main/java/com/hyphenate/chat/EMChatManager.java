/* Stand-in for the Hyphenate chat SDK (not served): the chat manager, keeping conversations in memory on this device. */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the signed-in user's conversations. Sending files the message into its conversation and
 * answers through the message's status callback; there is no server, so nothing leaves the device.
 * A run or test hands in a message from another party with {@link #receiveMessage(EMMessage)}.
 */
public class EMChatManager {
    private static final int USER_NOT_LOGIN = 201;

    private final Map<String, Map<String, EMConversation>> byUser = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    /** The conversations of the signed-in user (of nobody while signed out). */
    private synchronized Map<String, EMConversation> conversations() {
        String user = EMClient.getInstance().getCurrentUser();
        return byUser.computeIfAbsent(user == null ? "" : user, k -> new HashMap<>());
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Conversations live in memory only; there is nothing further to load. */
    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(conversations());
    }

    public EMConversation getConversation(String id) {
        return getConversation(id, EMConversation.EMConversationType.Chat, false);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations().get(id);
        if (conversation == null && createIfNotExists && id != null) {
            conversation = new EMConversation(id, type);
            conversations().put(id, conversation);
        }
        return conversation;
    }

    /**
     * deleteMessages is ignored: the conversation is only dropped from the map, whereas the SDK
     * also removes its stored messages from the local database when the flag is true.
     */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations().remove(id) != null;
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public synchronized void markAllConversationsAsRead() {
        for (EMConversation conversation : conversations().values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    /** Files a message into its conversation without sending it. */
    public void saveMessage(EMMessage message) {
        getConversation(message.conversationId(), EMConversation.EMConversationType.Chat, true).insert(message);
    }

    /**
     * Files the message into the conversation with its recipient and reports the result through
     * its status callback: success when a user is signed in, else error 201.
     */
    public void sendMessage(EMMessage message) {
        // Sending here is synchronous: status and callback are settled on the calling thread
        // before the method returns, while the SDK sends in the background and calls back later
        // from another thread.
        message.direct = EMMessage.Direct.SEND;
        message.status = EMMessage.Status.INPROGRESS;
        saveMessage(message);
        boolean signedIn = EMClient.getInstance().getCurrentUser() != null;
        message.status = signedIn ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
        if (message.callback != null) {
            if (signedIn) {
                message.callback.onSuccess();
            } else {
                message.callback.onError(USER_NOT_LOGIN, "User is not logged in");
            }
        }
    }

    /**
     * Test/run hook: takes in a message from another party as the SDK does when one arrives (unread,
     * filed under its sender) and passes it to every message listener's onMessageReceived.
     */
    public void receiveMessage(EMMessage message) {
        message.direct = EMMessage.Direct.RECEIVE;
        message.status = EMMessage.Status.SUCCESS;
        message.unread = true;
        saveMessage(message);
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(Collections.singletonList(message));
        }
    }
}

/* Stand-in for the Hyphenate chat SDK (not served): a conversation held in memory on this device. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The messages exchanged with one party, oldest first, with their read state.
 */
public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    public enum EMSearchDirection { UP, DOWN }

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    synchronized void insert(EMMessage message) {
        messages.remove(message);
        messages.add(message);
        messages.sort(Comparator.comparingLong(EMMessage::getMsgTime));
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type != EMConversationType.Chat;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized EMMessage getLatestMessageFromOthers() {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).direct() == EMMessage.Direct.RECEIVE) {
                return messages.get(i);
            }
        }
        return null;
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
    }

    public synchronized void markMessageAsRead(String msgId) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(msgId)) {
                message.unread = false;
            }
        }
    }

    /** Up to pageSize messages older than the one with startMsgId, oldest first. */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = 0;
        while (end < messages.size() && !messages.get(end).getMsgId().equals(startMsgId)) {
            end++;
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
    }

    /** Up to maxCount messages before (UP) or from (DOWN) timeStamp, nearest to it, oldest first. */
    public synchronized List<EMMessage> searchMsgFromDB(long timeStamp, int maxCount, EMSearchDirection direction) {
        List<EMMessage> found = new ArrayList<>();
        for (EMMessage message : messages) {
            if (direction == EMSearchDirection.UP ? message.getMsgTime() < timeStamp : message.getMsgTime() >= timeStamp) {
                found.add(message);
            }
        }
        return direction == EMSearchDirection.UP
                ? new ArrayList<>(found.subList(Math.max(0, found.size() - maxCount), found.size()))
                : new ArrayList<>(found.subList(0, Math.min(maxCount, found.size())));
    }
}

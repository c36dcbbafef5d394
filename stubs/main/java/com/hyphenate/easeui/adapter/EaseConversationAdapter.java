/* Stand-in for the EaseUI library (not served): list adapter of the conversation list. */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * One two-line row per conversation: the party's name (friend remark, else nickname, else the name
 * carried by the last message) with the unread count, and the last message.
 */
public class EaseConversationAdapter extends ArrayAdapter<EMConversation> {
    private List<Friend> friends = new ArrayList<>();

    /** A friend from the app's friend list; id is the bare user id or the chat user name. */
    public static class Friend {
        final String nickname;
        final String remark;
        final String id;

        public Friend(String nickname, String remark, String id) {
            this.nickname = nickname;
            this.remark = remark;
            this.id = id;
        }
    }

    public EaseConversationAdapter(Context context, List<EMConversation> conversations) {
        // Rows use Android's stock two-line layout, with no avatar or time, unlike the EaseUI
        // adapter, which inflates its own row layout.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, conversations);
    }

    public void setFriends(List<Friend> friends) {
        this.friends = friends;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        EMConversation conversation = getItem(position);
        int unread = conversation.getUnreadMsgCount();
        ((TextView) view.findViewById(android.R.id.text1)).setText(unread > 0 ? name(conversation) + " (" + unread + ")" : name(conversation));
        ((TextView) view.findViewById(android.R.id.text2)).setText(preview(conversation.getLastMessage()));
        return view;
    }

    private String name(EMConversation conversation) {
        String id = conversation.conversationId();
        for (Friend friend : friends) {
            if (id.equals(friend.id) || id.equals("userid" + friend.id)) {
                return friend.remark != null && !friend.remark.isEmpty() ? friend.remark : friend.nickname;
            }
        }
        EMMessage last = conversation.getLastMessage();
        if (last == null) {
            return id;
        }
        boolean mine = last.getFrom().equals(EMClient.getInstance().getCurrentUser());
        return last.getStringAttribute(mine ? "friendUsername" : "mindUsername", id);
    }

    private static String preview(EMMessage message) {
        if (message == null) {
            return "";
        }
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            default:
                return "";
        }
    }
}

/* Stand-in for the Hyphenate chat SDK (not served): a chat message kept in memory on this device. */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message: sender, recipient, body, extension attributes, direction, send status and read flag.
 * A received one is handed in through {@link EMChatManager#receiveMessage(EMMessage)}.
 */
public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis());

    private final Type type;
    private final String msgId = String.valueOf(SEQ.incrementAndGet());
    private final Map<String, Object> attributes = new HashMap<>();
    private EMMessageBody body;
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private long localTime = msgTime;
    Direct direct = Direct.SEND;
    Status status = Status.CREATE;
    boolean unread;
    EMCallBack callback;

    public EMMessage(Type type) {
        this.type = type;
        String user = EMClient.getInstance().getCurrentUser();
        from = user == null ? "" : user;
    }

    private static EMMessage create(Type type, EMMessageBody body, String to) {
        EMMessage message = new EMMessage(type);
        message.body = body;
        message.to = to;
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return create(Type.TXT, new EMTextMessageBody(content), to);
    }

    /** The stand-in sends the file as it is, so sendOriginal makes no difference. */
    public static EMMessage createImageSendMessage(String path, boolean sendOriginal, String to) {
        return create(Type.IMAGE, new EMImageMessageBody(path), to);
    }

    public static EMMessage createVoiceSendMessage(String path, int length, String to) {
        return create(Type.VOICE, new EMVoiceMessageBody(path, length), to);
    }

    /**
     * The length argument is dropped, whereas the SDK keeps the video's duration in its body; only
     * the video and thumbnail paths are kept.
     */
    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int length, String to) {
        return create(Type.VIDEO, new EMVideoMessageBody(videoPath, thumbPath), to);
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /** The other party of a one-to-one chat. */
    public String getUserName() {
        return conversationId();
    }

    /** A one-to-one conversation is named after the other party. */
    public String conversationId() {
        return direct == Direct.SEND ? to : from;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public boolean isUnread() {
        return unread;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    /** Any attribute reads as text; a JSON attribute gives its JSON text. */
    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value == null ? defaultValue : value.toString();
    }

    public JSONObject getJSONObjectAttribute(String key) throws HyphenateException {
        Object value = attributes.get(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        try {
            if (value != null) {
                return new JSONObject(value.toString());
            }
        } catch (JSONException e) {
            throw new HyphenateException("attribute " + key + " is not JSON");
        }
        throw new HyphenateException("attribute " + key + " not found");
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }
}

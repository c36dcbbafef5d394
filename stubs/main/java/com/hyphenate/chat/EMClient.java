/* Stand-in for the Hyphenate chat SDK (not served): the chat client, signing in on this device only. */
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point of the chat stand-in. There is no chat server: sign-in accepts any non-empty user
 * name and password and "connects" at once; messages stay in memory ({@link EMChatManager}).
 */
public class EMClient {
    private static final int INVALID_USER_NAME = 101;
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final GroupManager groupManager = new GroupManager();
    private final PushManager pushManager = new PushManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: the stand-in neither connects anywhere nor stores anything on disk. */
    public void init(Context context, EMOptions options) {
    }

    /**
     * Ignored in this stub; the SDK uses the flag to switch its debug logging on or off.
     */
    public void setDebugMode(boolean debugMode) {
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public GroupManager groupManager() {
        return groupManager;
    }

    public PushManager pushManager() {
        return pushManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * The result comes back synchronously on the calling thread, before login returns; the SDK
     * checks the account with its server and calls back later from a background thread.
     */
    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(INVALID_USER_NAME, "Invalid user name or password");
            return;
        }
        currentUser = userName;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    /**
     * Test/run hook: the connection drops as the SDK reports it (e.g. 2 no server, 206 signed in
     * elsewhere); every connection listener hears the error code.
     */
    public void reportDisconnected(int errorCode) {
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(errorCode);
        }
    }

    /**
     * unbindToken is ignored and the result is always 0, while the SDK uses the flag to unbind the
     * push token and returns an error code when logout fails.
     */
    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** The signed-in user name, null while signed out. */
    public String getCurrentUser() {
        return currentUser;
    }

    public boolean updateCurrentUserNick(String nickname) {
        return pushManager.updatePushNickname(nickname);
    }

    /** Groups: the stand-in has none. */
    public static class GroupManager {
        public void loadAllGroups() {
        }
    }

    /** Push settings: keeps the nickname shown in notifications. */
    public static class PushManager {
        private volatile String nickname;

        public boolean updatePushNickname(String nickname) {
            this.nickname = nickname;
            return nickname != null;
        }
    }
}

/*
 * Process-wide chat state created lazily on the first getInstance call. Creating it builds the
 * DemoModel from App's context, so App.onCreate must already have run. It also registers one
 * message listener with the chat client that lives as long as the process. The contact map is read
 * from the database once and replaced only after a successful sync. The user name given with
 * setCurrentUserName is used later, when the profile manager builds the current user's profile.
 */
package com.quatavel.imb.newim;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.quatavel.imb.app.App;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's chat hub: contacts, the local chat model and the current user's profile. From its first
 * use on it posts a sticky {@link MessageEvent} for every received message.
 */
public class IMHelper {
    private static IMHelper instance;

    /**
     * Needs App.getContext, so the first getInstance call must come after App.onCreate.
     */
    private final DemoModel model = new DemoModel(App.getContext());
    private final UserProfileManager userProfileManager = new UserProfileManager();
    /**
     * null until first requested; afterwards the same map object is handed to every caller.
     */
    private Map<String, EaseUser> contactList;
    /**
     * Stays null until set, and a profile built before then gets a null nickname.
     */
    private String currentUserName;

    private IMHelper() {
        // Registered once, because the constructor runs only for the single instance.
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    // One sticky event per message. Sticky keeps the latest event so a subscriber
                    // that registers later still receives the last received message.
                    EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.RECEIVED, message));
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
            }
        });
    }

    public static synchronized IMHelper getInstance() {
        if (instance == null) {
            instance = new IMHelper();
        }
        return instance;
    }

    public DemoModel getModel() {
        return model;
    }

    /** The contacts, read once from the local database and then kept in memory. */
    public synchronized Map<String, EaseUser> getContactList() {
        if (contactList == null) {
            // A later database change is not seen here until notifyContactsSyncListener(true)
            // reloads the map.
            contactList = model.getContactList();
        }
        return contactList;
    }

    /** After a contact sync the in-memory list is read again from the database. */
    public synchronized void notifyContactsSyncListener(boolean success) {
        // A failed sync keeps the previously loaded map.
        if (success) {
            contactList = model.getContactList();
        }
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /** The signed-in user's chat profile. */
    public class UserProfileManager {
        private EaseUser currentUser;

        /** Builds the profile from the chat user name, the name set at sign-in and the account's avatar. */
        public void asyncGetCurrentUserInfo() {
            // Runs on the calling thread and replaces any previously built profile.
            EaseUser user = new EaseUser(EMClient.getInstance().getCurrentUser());
            user.setNickname(currentUserName);
            // Signed out means getUser_2 returns null, and the avatar is left null.
            user.setAvatar(App.getUser_2() == null ? null : App.getUser_2().getAvatar());
            currentUser = user;
        }
    }

    /** Posted (sticky) when chat data changes: a received message, or 0 with no message for read-state changes. */
    public static class MessageEvent {
        /**
         * The type used for received messages.
         */
        static final int RECEIVED = 1;
        private final int type;
        private final EMMessage message;

        public MessageEvent(int type, EMMessage message) {
            this.type = type;
            this.message = message;
        }

        public EMMessage getMessage() {
            return message;
        }
    }
}

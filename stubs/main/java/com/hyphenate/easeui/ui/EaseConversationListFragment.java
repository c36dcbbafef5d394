/* Stand-in for the EaseUI library (not served): the fragment listing the chat conversations. */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of: error bar container (shown while the chat connection is lost), the conversation
 * list (newest first, empty conversations left out) and an empty-state view. Subclasses hook
 * {@link #initView()}, {@link #setUpView()} and {@link #onConnectionDisconnected()}.
 */
public class EaseConversationListFragment extends Fragment {
    protected FrameLayout errorItemContainer;
    protected EaseConversationList conversationListView;
    protected View isEmptyView;

    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            post(() -> errorItemContainer.setVisibility(View.GONE));
        }

        @Override
        public void onDisconnected(int errorCode) {
            post(() -> onConnectionDisconnected());
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are built in code as a bare column with no search box, whereas the EaseUI
        // fragment inflates its own layout.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        errorItemContainer = new FrameLayout(inflater.getContext());
        errorItemContainer.setVisibility(View.GONE);
        conversationListView = new EaseConversationList(inflater.getContext());
        isEmptyView = new FrameLayout(inflater.getContext());
        root.addView(errorItemContainer, -1, -2);
        root.addView(conversationListView, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(isEmptyView, new LinearLayout.LayoutParams(-1, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setUpView();
    }

    protected void initView() {
    }

    /** Loads the conversations and starts watching the connection; safe to call more than once. */
    protected void setUpView() {
        refresh();
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    /** Reloads the conversations from the chat manager. */
    public void refresh() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                list.add(conversation);
            }
        }
        list.sort((a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        conversationListView.init(list);
        boolean empty = list.isEmpty();
        conversationListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        isEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Shows the error bar; subclasses fill in its text. */
    protected void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (conversationListView != null) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        EMClient.getInstance().removeConnectionListener(connectionListener);
        super.onDestroy();
    }

    private void post(Runnable action) {
        if (getView() != null) {
            getView().post(action);
        }
    }
}

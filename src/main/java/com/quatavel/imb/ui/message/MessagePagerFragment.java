/*
 * Provides one shared instance of the message tab. When its view is created it sets the title and
 * embeds a ConversationListFragment in messageFl.
 */
package com.quatavel.imb.ui.message;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment;

/**
 * Message tab of the main screen: the shared top bar above the chat conversation list.
 */
public class MessagePagerFragment extends AppLazyFragment {

    /**
     * Created lazily and reused by every later getInstance call; nothing here resets it.
     */
    private static MessagePagerFragment fragment;

    public static MessagePagerFragment getInstance() {
        if (fragment == null) {
            fragment = new MessagePagerFragment();
        }
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_message_pager;
    }

    @Override
    protected void initView() {
        super.initView();
        setTopTitle("消息");
        // The check stops a second conversation list being added when the view is rebuilt while
        // the child fragment manager still holds the first.
        if (getChildFragmentManager().findFragmentById(R.id.messageFl) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.messageFl, new ConversationListFragment())
                    .commit();
        }
    }
}

package com.quatavel.imb.newim;

/**
 * The chat screen as the conversation list opens it: the first commit's chat screen, unchanged.
 */
public class ChatActivity extends com.quatavel.imb.im.nb.ChatActivity {
}

/* Stand-in for the Hyphenate chat SDK (not served): client options. */
package com.hyphenate.chat;

/**
 * Options handed to {@link EMClient#init}; the in-memory stand-in has no server, so they change nothing.
 */
public class EMOptions {
    public void setAutoLogin(boolean autoLogin) {
    }

    public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {
    }

    public void setAutoTransferMessageAttachments(boolean autoTransferMessageAttachments) {
    }

    public void setAutoDownloadThumbnail(boolean autoDownloadThumbnail) {
    }
}

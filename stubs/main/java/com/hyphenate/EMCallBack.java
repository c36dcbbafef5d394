/* Stand-in for the Hyphenate chat SDK (not served): result callback of sign-in and message sending. */
package com.hyphenate;

/**
 * Tells the caller how an operation of the chat stand-in ended.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}

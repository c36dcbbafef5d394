/*
 * Contract for a code input with one settable listener. The listener receives every edit with
 * TextWatcher-style arguments, and gets a separate call once the code reaches its full length.
 */
package com.quatavel.imb.utils.vcedittext;

/**
 * What a verification-code input offers: a listener told of each change and of the full code.
 */
public interface VerificationAction {

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    /** Receives each edit and, once every digit is typed, the whole code. */
    interface OnVerificationCodeChangedListener {

        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        void onInputCompleted(CharSequence s);
    }
}

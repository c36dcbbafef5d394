/* Stand-in for the EaseUI library (not served): base view of one message row in a chat list. */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

/**
 * Inflates the row's layout, finds the send-state views (progress_bar, msg_status, tv_ack) and lets
 * the subclass find its own, then shows the message and its send state.
 */
public abstract class EaseChatRow extends LinearLayout {
    protected final LayoutInflater inflater;
    protected EMMessage message;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    protected TextView ackedView;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.message = message;
        inflater = LayoutInflater.from(context);
        onInflateView();
        progressBar = findViewById(R.id.progress_bar);
        statusView = findViewById(R.id.msg_status);
        ackedView = findViewById(R.id.tv_ack);
        onFindViewById();
        onSetUpView();
        onViewUpdate(message);
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    protected abstract void onViewUpdate(EMMessage msg);
}

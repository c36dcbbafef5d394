/* Stand-in for the EaseUI library (not served): the list view of conversations. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;

import java.util.List;

/**
 * A ListView over an {@link EaseConversationAdapter}, the newest conversation on top.
 */
public class EaseConversationList extends ListView {
    private EaseConversationAdapter adapter;

    public EaseConversationList(Context context) {
        super(context);
    }

    /** Shows these conversations (replacing any shown before). */
    public void init(List<EMConversation> conversations) {
        if (adapter == null) {
            adapter = new EaseConversationAdapter(getContext(), conversations);
            setAdapter(adapter);
        } else {
            adapter.setNotifyOnChange(false);
            adapter.clear();
            adapter.addAll(conversations);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public EaseConversationAdapter getAdapter() {
        return adapter;
    }

    public EMConversation getItem(int position) {
        return adapter.getItem(position);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}

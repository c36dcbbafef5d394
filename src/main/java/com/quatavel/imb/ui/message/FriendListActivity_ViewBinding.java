/*
 * Binds FriendListActivity's list and refresh layout fields by id and type, and routes clicks on
 * the new-friends view to newFriends through a debouncing listener. unbind clears those fields and
 * the click listener, throwing if called a second time.
 */
package com.quatavel.imb.ui.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendListActivity_ViewBinding extends AppActivity_ViewBinding {

    private FriendListActivity target;

    /**
     * The only clickable view, kept so unbind can detach its listener; the activity has no field
     * for it.
     */
    private View newFriendsView;

    public FriendListActivity_ViewBinding(FriendListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FriendListActivity_ViewBinding(FriendListActivity target, View view) {
        super(target, view);
        this.target = target;
        View view1;
        // findRequiredViewAsType fails if the view is missing or is not of the given class.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The description names only the method, since this view is bound for its click alone.
        view1 = Utils.findRequiredView(view, R.id.newFriendsView, "method 'newFriends'");
        newFriendsView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.newFriends();
            }
        });
    }

    @Override
    public void unbind() {
        FriendListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated unbind hits the exception above.
        this.target = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        newFriendsView.setOnClickListener(null);
        newFriendsView = null;
        super.unbind();
    }
}

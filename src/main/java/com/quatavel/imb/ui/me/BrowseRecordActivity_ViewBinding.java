/*
 * Looks up the refresh layout and list view in a BrowseRecordActivity's layout, assigns them to
 * its fields, and clears them again on unbind. The one-argument constructor searches the
 * activity's window decor view, so it must run after the content view is set. The base binding
 * runs first through super.
 */
package com.quatavel.imb.ui.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrowseRecordActivity_ViewBinding extends AppActivity_ViewBinding {

    private BrowseRecordActivity target;

    public BrowseRecordActivity_ViewBinding(BrowseRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BrowseRecordActivity_ViewBinding(BrowseRecordActivity target, View View) {
        super(target, View);
        this.target = target;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(View, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(View, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BrowseRecordActivity target = this.target;
        // A second unbind finds the field already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        super.unbind();
    }
}

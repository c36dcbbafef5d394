/*
 * Fills an AppActivity's top-bar and spacer fields from a view tree and clears them on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.quatavel.imb.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.tools.IVMTopBar;

public class AppActivity_ViewBinding implements Unbinder {
    private AppActivity target;

    public AppActivity_ViewBinding(AppActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AppActivity_ViewBinding(AppActivity target, View source) {
        this.target = target;

        // Optional lookup: returns null instead of failing when the id is absent.
        target.mTopBar = Utils.findOptionalViewAsType(source, R.id.common_top_bar, "field 'mTopBar'", IVMTopBar.class);
        target.mTopSpaceView = source.findViewById(R.id.common_top_space);
    }

    @Override
    public void unbind() {
        AppActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mTopSpaceView = null;
    }
}

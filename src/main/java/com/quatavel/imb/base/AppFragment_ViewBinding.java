/*
 * Fills an AppFragment's top-bar and spacer fields from the given view and clears them on unbind.
 * Unlike the activity binding, it has only a two-argument constructor.
 */
package com.quatavel.imb.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.tools.IVMTopBar;

public class AppFragment_ViewBinding implements Unbinder {
    private AppFragment target;

    public AppFragment_ViewBinding(AppFragment target, View source) {
        this.target = target;

        target.mTopBar = Utils.findOptionalViewAsType(source, R.id.common_top_bar, "field 'mTopBar'", IVMTopBar.class);
        target.mTopSpaceView = source.findViewById(R.id.common_top_space);
    }

    @Override
    public void unbind() {
        AppFragment target = this.target;
        // Calling unbind twice throws, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mTopSpaceView = null;
    }
}

/*
 * Fills an AppLazyFragment's top-bar and spacer fields from the given view and clears them on
 * unbind.
 */
package com.quatavel.imb.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.tools.IVMTopBar;

public class AppLazyFragment_ViewBinding implements Unbinder {
    private AppLazyFragment target;

    public AppLazyFragment_ViewBinding(AppLazyFragment target, View source) {
        this.target = target;

        // Optional lookup: the field is null when common_top_bar is absent.
        target.mTopBar = Utils.findOptionalViewAsType(source, R.id.common_top_bar, "field 'mTopBar'", IVMTopBar.class);
        target.mTopSpaceView = source.findViewById(R.id.common_top_space);
    }

    @Override
    public void unbind() {
        AppLazyFragment target = this.target;
        // A repeat unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mTopSpaceView = null;
    }
}

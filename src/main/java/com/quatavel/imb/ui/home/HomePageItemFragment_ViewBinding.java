/*
 * Binds HomePageItemFragment's grid field from the fragment's root view and clears it on unbind.
 */
package com.quatavel.imb.ui.home;

import android.view.View;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppFragment_ViewBinding;
import com.quatavel.imb.tools.ExpandableGridView;

public class HomePageItemFragment_ViewBinding extends AppFragment_ViewBinding {
    private HomePageItemFragment target;

    public HomePageItemFragment_ViewBinding(HomePageItemFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the id is missing or is not an ExpandableGridView.
        target.recommendGv = Utils.findRequiredViewAsType(source, R.id.recommendGv, "field 'recommendGv'", ExpandableGridView.class);
    }

    @Override
    public void unbind() {
        HomePageItemFragment target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recommendGv = null;

        super.unbind();
    }
}

/*
 * Finds FindPagerFragment's tab indicator and pager under the given root view, and clears both
 * references on unbind.
 */
package com.quatavel.imb.ui.find;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment_ViewBinding;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;

/**
 * Binds the tab indicator and the pager of FindPagerFragment.
 */
public class FindPagerFragment_ViewBinding extends AppLazyFragment_ViewBinding {
    private FindPagerFragment target;

    /**
     * There is no window-based constructor here; the caller supplies the root view.
     */
    public FindPagerFragment_ViewBinding(FindPagerFragment target, View source) {
        super(target, source);

        this.target = target;

        // Either lookup throws if its id is missing or the view is of another type.
        target.findMagicIndicator = Utils.findRequiredViewAsType(source, R.id.findMagicIndicator, "field 'findMagicIndicator'", MagicIndicator.class);
        target.findVp = Utils.findRequiredViewAsType(source, R.id.findVp, "field 'findVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FindPagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means any second unbind hits the check above.
        this.target = null;

        target.findMagicIndicator = null;
        target.findVp = null;

        // The base fragment binding is released after this class's fields.
        super.unbind();
    }
}

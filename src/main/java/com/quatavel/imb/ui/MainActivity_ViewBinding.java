/*
 * Connects MainActivity's pager and bottom bar fields to views found under a root view, and clears
 * them again on unbind.
 */
package com.quatavel.imb.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.bottomnavigationviewex.BottomNavigationViewEx;

/**
 * Binds the tab pager and the bottom bar of MainActivity.
 */
public class MainActivity_ViewBinding extends AppActivity_ViewBinding {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type.
        target.mainHomeVp = Utils.findRequiredViewAsType(source, R.id.mainHomeVp, "field 'mainHomeVp'", ViewPager.class);
        target.mainHomeBottomBar = Utils.findRequiredViewAsType(source, R.id.mainHomeBottomBar, "field 'mainHomeBottomBar'", BottomNavigationViewEx.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainHomeVp = null;
        target.mainHomeBottomBar = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}

/*
 * Binds WatchIdentifyActivity's picture field and routes the commit button's clicks to its
 * click(View) method. unbind nulls the field and removes the listener before the base class's
 * unbind.
 */
package com.quatavel.imb.ui.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

/**
 * Binds the picture and the commit button of WatchIdentifyActivity.
 */
public class WatchIdentifyActivity_ViewBinding extends AppActivity_ViewBinding {
    private WatchIdentifyActivity target;

    /**
     * The commit view has no field on the activity; it is kept only so unbind can detach its
     * listener.
     */
    private View viewCommit;

    public WatchIdentifyActivity_ViewBinding(WatchIdentifyActivity target) {
        // The decor view is the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WatchIdentifyActivity_ViewBinding(final WatchIdentifyActivity target, View source) {
        super(target, source);

        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        // A missing commit id throws here with a message naming the click method.
        viewCommit = Utils.findRequiredView(source, R.id.commitTv, "method 'click'");
        // The debouncing listener drops a repeat tap that fires before its re-enable runs, so one
        // double tap commits once.
        viewCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WatchIdentifyActivity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        // Without this, a tap after unbind would still call click on the activity.
        viewCommit.setOnClickListener(null);
        viewCommit = null;

        super.unbind();
    }
}

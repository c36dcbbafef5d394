/*
 * Shows the static watch-lease layout, with swipe-back set to the inverse of the base class's
 * setting.
 */
package com.quatavel.imb.ui.home.add;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;

public class WatchLeaseActivity extends AppActivity {
    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_watch_lease;
    }
}

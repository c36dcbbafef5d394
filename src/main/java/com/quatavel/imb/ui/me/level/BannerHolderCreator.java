/*
 * Builds one BannerViewHolder per banner page, each tied to the given activity so its binding can
 * read that activity's current level.
 */
package com.quatavel.imb.ui.me.level;

import com.zhouwei.mzbanner.holder.MZHolderCreator;

class BannerHolderCreator implements MZHolderCreator<UserLevelActivity.BannerViewHolder> {

    private final UserLevelActivity activity;

    BannerHolderCreator(UserLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public UserLevelActivity.BannerViewHolder createViewHolder() {
        return activity.new BannerViewHolder();
    }
}

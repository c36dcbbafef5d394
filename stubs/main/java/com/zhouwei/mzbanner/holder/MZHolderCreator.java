/* Stand-in for the MZBannerView library (not served): page holder factory. */
package com.zhouwei.mzbanner.holder;

/**
 * Makes one holder per banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}

/*
 * Declares what a ConvenientBanner page needs: the layout to inflate, and the Holder that is built
 * from the inflated view.
 */
package com.quatavel.imb.utils.convenientbanner.holder;

import android.view.View;

/**
 * Makes the page holders of a ConvenientBanner from the inflated page layout.
 */
public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}

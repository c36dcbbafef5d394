/*
 * A base class for one banner page: it finds its views once when built, then fills them from each
 * data item passed to updateUI.
 */
package com.quatavel.imb.utils.convenientbanner.holder;

import android.view.View;

/**
 * One banner page: finds its views once, then shows one data item.
 */
public abstract class Holder<T> {

    public Holder(View itemView) {
        // initView runs from the base constructor, before any subclass field initializers run, so
        // subclass fields set in initView may later be overwritten by their declared initial
        // values.
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}

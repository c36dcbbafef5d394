/*
 * Base for adapters that give a CommonNavigator its title count, one title per index and one
 * indicator; subclasses call notifyDataSetChanged after their data changes so registered observers
 * rebuild.
 */
package com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Supplies the titles and the indicator of a CommonNavigator; notifyDataSetChanged rebuilds them.
 */
public abstract class CommonNavigatorAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /**
     * Calls every registered observer; for a CommonNavigator that means discarding and recreating
     * all titles and the indicator.
     */
    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}

/* Stand-in for the gongwen Marqueen library (not served): builds the item views of a MarqueeView. */
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns each data item into one marquee item view.
 */
public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    final List<T> marqueeViews = new ArrayList<>();

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        marqueeViews.clear();
        if (datas == null) return;
        for (E data : datas) marqueeViews.add(generateMarqueeItemView(data));
    }
}

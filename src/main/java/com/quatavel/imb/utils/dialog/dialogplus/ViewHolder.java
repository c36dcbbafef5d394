/*
 * A DialogPlus layout holder with shortcuts that find a view by id, or set its text, once
 * DialogPlus has inflated the layout.
 */
package com.quatavel.imb.utils.dialog.dialogplus;

import android.view.View;
import android.widget.TextView;

/**
 * DialogPlus content holder for a layout, with shortcuts to reach and fill its views once the
 * dialog has been created.
 */
public class ViewHolder extends com.orhanobut.dialogplus.ViewHolder {

    public ViewHolder(int viewResourceId) {
        super(viewResourceId);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // getInflatedView is available only after DialogPlus has inflated the layout. The
        // unchecked cast means a wrong T fails with a ClassCastException where the result is used.
        return (T) getInflatedView().findViewById(viewId);
    }

    public void setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }
}

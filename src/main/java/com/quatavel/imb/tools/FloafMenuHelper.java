/*
 * Shows an LFloatMenu at the screen point where the anchor view was pressed. The touch position
 * sits in static fields, so all anchors share it and the latest press wins.
 */
package com.quatavel.imb.tools;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class FloafMenuHelper {
    private static int touchX;
    private static int touchY;

    public static void showFloatMenu(Context context, View anchorView, LFloatMenu.IItemClickListener iItemClickListener, LFloatMenu.ItemBean... itemBeans) {
        // Returning true consumes every event, so the view's own click handling does not run; the
        // down branch calls performClick itself.
        anchorView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = (int) event.getRawX();
                touchY = (int) event.getRawY();
                v.performClick();
            }
            // Opens a new menu on up, at the raw screen point taken on down.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                LFloatMenu ltm = new LFloatMenu(context);

                // Items are added in the order given, and the click listener is attached only
                // after the menu is shown.
                for (LFloatMenu.ItemBean itemBean : itemBeans) {
                    ltm.addItem(itemBean);
                }
                ltm.showAtLocation(v, touchX, touchY);
                ltm.setItemClickListener(iItemClickListener);
            }
            return true;
        });
    }
}

/*
 * A PopupWindow whose content is a white vertical column of TextViews, one per added item. Items
 * are added before the menu is shown. Tapping a row dismisses the popup and then passes that
 * item's id to the current listener. The listener can be set before or after items are added.
 */
package com.quatavel.imb.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Small popup menu of text items shown at a screen point; a tap reports the item's id and closes it.
 */
public class LFloatMenu extends PopupWindow {

    private final LinearLayout content;
    private IItemClickListener itemClickListener;

    public LFloatMenu(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, even a transparent one, is what lets setOutsideTouchable make
        // outside touches dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void addItem(ItemBean item) {
        Context context = content.getContext();
        // This is 12 dp in pixels; on a density 2.0 screen it gives 24 px of padding on each side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView textView = new TextView(context);
        textView.setText(item.text);
        textView.setTextColor(context.getResources().getColor(item.colorRes));
        textView.setPadding(pad, pad, pad, pad);
        textView.setOnClickListener(v -> {
            // The menu is dismissed first, so the listener sees it already closed. The listener
            // field is read at tap time.
            dismiss();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item.id);
            }
        });
        content.addView(textView);
    }

    public void showAtLocation(View anchor, int x, int y) {
        // x and y are offsets from the top-left of the window that anchor belongs to.
        showAtLocation(anchor, Gravity.TOP | Gravity.START, x, y);
    }

    public void setItemClickListener(IItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * One menu entry: id reported on tap, text and its colour resource.
     */
    public static class ItemBean {
        final int id;
        final String text;
        final int colorRes;

        public ItemBean(int id, String text, int colorRes) {
            this.id = id;
            this.text = text;
            this.colorRes = colorRes;
        }
    }

    /**
     * Told the id of the tapped item.
     */
    public interface IItemClickListener {
        void onItemClick(int id);
    }
}

/*
 * Draws 27 index labels in a vertically centred column and maps touch Y back to the same rows.
 * onDraw and onTouchEvent share itemHeight() and the same top offset, so hits line up with the
 * drawn labels. A press or drag selects the row under the finger, repaints, and tells the listener
 * only when the row changes. Lifting or cancelling clears the highlight.
 */
package com.quatavel.imb.utils.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A–Z (and #) index bar: touching or sliding over a letter highlights it and reports it.
 */
public class WaveSideBar extends View {

    /** Told of each letter the finger moves onto. */
    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private static final String[] INDEXES = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;
    /**
     * -1 means nothing is selected; no row index equals it, so no label is highlighted.
     */
    private int selected = -1;

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        // Splits the unused height equally above and below the column.
        float top = (getHeight() - itemHeight * INDEXES.length) / 2;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < INDEXES.length; i++) {
            paint.setColor(i == selected ? 0xFFE0B44C : 0xFF666666);
            float centerY = top + itemHeight * (i + 0.5f);
            // Subtracting half of ascent plus descent centres each glyph on centerY.
            canvas.drawText(INDEXES[i], getWidth() / 2f, centerY - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    private float itemHeight() {
        // Rows are at most 1.6 × the text size. For example, at scaledDensity 1.5 the text is 16.5
        // px, so a 900 px tall view gets 26.4 px rows instead of 33.3.
        return Math.min(getHeight() / (float) INDEXES.length, paint.getTextSize() * 1.6f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = itemHeight();
                float top = (getHeight() - itemHeight * INDEXES.length) / 2;
                // A touch above or below the column clamps to the first or last label, so dragging
                // past an end keeps that letter.
                int index = Math.max(0, Math.min(INDEXES.length - 1, (int) ((event.getY() - top) / itemHeight)));
                if (index != selected) {
                    selected = index;
                    invalidate();
                    if (listener != null) listener.onSelectIndexItem(INDEXES[index]);
                }
                // Consuming DOWN is what lets the view receive the MOVE and UP events that follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

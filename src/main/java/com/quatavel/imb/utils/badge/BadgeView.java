/*
 * Draws a pill-shaped count badge over the normal text view content, anchored to the top right
 * inside the padding; showBadge stores the text and triggers a redraw.
 */
package com.quatavel.imb.utils.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view (label and optional drawable) with a red count badge in its top right corner.
 */
public class BadgeView extends TextView {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String badge;

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(0xFFF33430);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Badge text is 10sp, so it scales with the user's font size setting.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Shows the text as a badge; null hides the badge. */
    public void showBadge(String badge) {
        this.badge = badge;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badge == null) return;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // The badge height is the text line height plus 4dp.
        float height = metrics.descent - metrics.ascent + 4 * getResources().getDisplayMetrics().density;
        // The width is never below the height, so a single digit draws as a circle and longer text
        // as a pill with half a height of side padding.
        float width = Math.max(height, textPaint.measureText(badge) + height / 2);
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        canvas.drawRoundRect(right - width, top, right, top + height, height / 2, height / 2, badgePaint);
        // Subtracting the mean of ascent and descent centres the glyphs vertically in the pill.
        canvas.drawText(badge, right - width / 2, top + height / 2 - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}

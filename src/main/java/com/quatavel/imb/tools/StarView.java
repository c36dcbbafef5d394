/*
 * Draws five stars and fills them up to a fractional mark, and a touch sets the mark in half-star
 * steps. Touches and callers both go through setMark, which clamps to 0..5 and invalidates. onDraw
 * paints each star in its base colour and then clips a fill-coloured copy to the covered fraction.
 * The listener hears the mark only when the finger lifts.
 */
package com.quatavel.imb.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five rating stars. A touch sets the mark in half-star steps while the view is clickable.
 */
public class StarView extends View {

    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Always kept between 0 and 5 by setMark.
     */
    private float mark;
    private OnStarChangeListener listener;

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setMark(Float mark) {
        // Unboxing means a null mark throws.
        this.mark = Math.max(0, Math.min(COUNT, mark));
        invalidate();
    }

    public void setStarChangeLister(OnStarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 24dp per star: at density 3 that is 72 px high and 360 px wide, subject to the
        // parent's specs.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With setClickable(false) the view only displays. Before layout the width is 0, and no
        // mark can be worked out from x.
        if (!isClickable() || getWidth() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Rounds up to half stars: width 500 and x 130 give 130/500*10 = 2.6, ceil 3, so 1.5
            // stars. The 0.5 floor keeps at least half a star, and setMark caps a drag past the
            // right edge at 5.
            float value = (float) Math.ceil(event.getX() / getWidth() * COUNT * 2) / 2f;
            setMark(Math.max(0.5f, value));
            // Down and move events redraw live, but only the lift is reported.
            if (action == MotionEvent.ACTION_UP && listener != null) {
                listener.onStarChange(mark);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / COUNT;
        float r = Math.min(cell, getHeight()) / 2f * 0.9f;
        for (int i = 0; i < COUNT; i++) {
            buildStar(cell * i + cell / 2f, getHeight() / 2f, r);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            // Fraction of star i covered: a mark of 2.5 fills stars 0 and 1, half of star 2 and
            // none after.
            float fill = Math.max(0, Math.min(1, mark - i));
            if (fill > 0) {
                canvas.save();
                // The clip runs from the left edge of the star's bounding square across 2r times
                // fill.
                canvas.clipRect(cell * i + cell / 2f - r, 0, cell * i + cell / 2f - r + 2 * r * fill, getHeight());
                paint.setColor(0xFFE0B44C);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float r) {
        star.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points 36 degrees apart, starting straight up, alternating between outer radius
            // r and inner radius 0.4r.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float len = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (len * Math.cos(angle));
            float y = cy + (float) (len * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    /**
     * Told the new mark when the user sets it.
     */
    public interface OnStarChangeListener {
        void onStarChange(Float point);
    }
}

/*
 * A custom view that draws a grey ring when unchecked and a filled circle with a white tick when
 * checked. Each click flips the state, redraws the view and reports the new value, with the view
 * itself, to the listener.
 */
package com.quatavel.imb.utils.checkbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round check box drawn by itself: a tap toggles it and tells the OnCheckChangeListener.
 */
public class CheckBox extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked;
    private OnCheckChangeListener onCheckChangeListener;

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(1.5f * getResources().getDisplayMetrics().density);
        setOnClickListener(v -> {
            checked = !checked;
            invalidate();
            // The listener runs after the state has flipped, so it receives the new value.
            if (onCheckChangeListener != null) onCheckChangeListener.OnCheckChange(checked, this);
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        // Asks for 18dp each way, while resolveSize still honours exact or smaller limits from the
        // parent.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Taking the smaller side and subtracting the stroke width keeps the circle and its
        // outline inside a non-square view.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f - paint.getStrokeWidth();
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(checked ? 0xFFE0B44C : 0xFF999999);
        canvas.drawCircle(cx, cy, r, paint);
        if (!checked) return;
        tick.reset();
        // The tick points are fractions of the radius, so the tick scales with the view.
        tick.moveTo(cx - r * 0.5f, cy);
        tick.lineTo(cx - r * 0.1f, cy + r * 0.4f);
        tick.lineTo(cx + r * 0.5f, cy - r * 0.35f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
        canvas.drawPath(tick, paint);
    }
}

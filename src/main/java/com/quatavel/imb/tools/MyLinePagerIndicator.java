/*
 * Draws one rounded bar along the bottom of the view and recomputes it on every scroll callback.
 * onPositionDataProvide supplies the title rectangles. onPageScrolled interpolates the bar's ends
 * between the current and next title, updates the paint and invalidates, so onDraw paints the
 * stored rectangle. Until positions arrive the rectangle stays empty and nothing visible is drawn.
 */
package com.quatavel.imb.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * Tab indicator line at the bottom of the strip, filled with a left-to-right gradient of its colours.
 * Mode 2 draws a line of fixed width centred under the title; other modes span the whole title.
 * The start and end interpolators move the two ends separately, so the line stretches between tabs.
 */
public class MyLinePagerIndicator extends View implements IPagerIndicator {

    private static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private int mode;
    private int[] colors;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private List<Rect> positions;

    public MyLinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    @Override
    public void onPositionDataProvide(List<Rect> positions) {
        this.positions = positions;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With no title rectangles yet, the bar keeps its last shape.
        if (positions == null || positions.isEmpty()) return;
        int last = positions.size() - 1;
        // Indices are clamped to the list, so on the last page next equals current and the bar
        // stays still.
        Rect current = positions.get(Math.min(Math.max(position, 0), last));
        Rect next = positions.get(Math.min(Math.max(position + 1, 0), last));
        float currentLeft = left(current), nextLeft = left(next);
        float currentRight = right(current), nextRight = right(next);
        // Example in mode 2 with lineWidth 20, linear interpolators, titles centred at 100 and
        // 200, and offset 0.5: left moves from 90 to 140 and right from 110 to 160.
        lineRect.left = currentLeft + (nextLeft - currentLeft) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = currentRight + (nextRight - currentRight) * endInterpolator.getInterpolation(positionOffset);
        // Top and bottom are recomputed from the current height, so the bar always sits on the
        // bottom edge and is lineHeight pixels tall.
        lineRect.top = getHeight() - lineHeight;
        lineRect.bottom = getHeight();
        if (colors != null && colors.length > 1) {
            // The gradient is rebuilt over the bar's current span each time, so all colours stay
            // visible as the bar stretches. With null or no colours the paint is left as it was.
            paint.setShader(new LinearGradient(lineRect.left, 0, lineRect.right, 0, colors, null, Shader.TileMode.CLAMP));
        } else if (colors != null && colors.length == 1) {
            paint.setShader(null);
            paint.setColor(colors[0]);
        }
        invalidate();
    }

    private float left(Rect title) {
        // Mode 2 centres a bar lineWidth wide on the title. Any other mode uses the title's own
        // edges and ignores lineWidth.
        return mode == MODE_EXACTLY ? title.centerX() - lineWidth / 2 : title.left;
    }

    private float right(Rect title) {
        return mode == MODE_EXACTLY ? title.centerX() + lineWidth / 2 : title.right;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}

/*
 * Turns an EditText into a numeric box of fixed length. The constructor takes the length from any
 * LengthFilter set in XML, then replaces every filter with a single one of that length.
 * onTextChanged forwards each edit to the listener and signals completion at full length. onDraw
 * paints the cells itself and never calls super, so it replaces the usual text drawing.
 */
package com.quatavel.imb.utils.vcedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText for an N-digit code (N from android:maxLength, else 4), drawn as one cell per digit;
 * the listener hears when the last digit is typed.
 */
public class VerificationCodeEditText extends EditText implements VerificationAction {
    /**
     * Number of cells, and the length that counts as complete; fixed once construction ends.
     */
    private final int figures;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnVerificationCodeChangedListener listener;

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int max = 4;
        // If several LengthFilters are present the last one wins; with none, the default of 4
        // stays.
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                max = ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        figures = max;
        // This drops any other filter from XML and keeps only the length cap.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
        if (listener != null) {
            listener.onVerCodeChanged(text, start, before, count);
            // Completion fires each time the length becomes exactly figures. For example, deleting
            // and retyping the fourth digit of a 4-digit code reports it twice. Nothing fires
            // while no listener is set, though the view still redraws.
            if (text.length() == figures) {
                listener.onInputCompleted(text);
            }
        }
        invalidate();
    }

    /** Draws each typed digit centred in its cell above an underline; the next empty cell's line is darker. */
    @Override
    protected void onDraw(Canvas canvas) {
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Cell width example: a 400 px view with 20 px padding on each side and 4 figures gives 90
        // px cells, and gap = 11.25 px trims each end of the underline.
        float cell = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / figures;
        float gap = cell / 8, bottom = getHeight() - getPaddingBottom() - linePaint.getStrokeWidth();
        // Centres the glyphs vertically in the whole view height, ignoring top and bottom padding.
        float baseline = (getHeight() - textPaint.descent() - textPaint.ascent()) / 2;
        CharSequence code = getText();
        for (int i = 0; i < figures; i++) {
            float left = getPaddingLeft() + i * cell;
            // The cell whose index equals the text length is the next one to fill, so its
            // underline takes the text colour. When the code is full, no index matches and every
            // line uses the hint colour.
            linePaint.setColor(i == code.length() ? getCurrentTextColor() : getCurrentHintTextColor());
            canvas.drawLine(left + gap, bottom, left + cell - gap, bottom, linePaint);
            if (i < code.length()) {
                canvas.drawText(code, i, i + 1, left + cell / 2, baseline, textPaint);
            }
        }
    }
}

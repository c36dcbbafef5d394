/*
 * Builds the view's text colours and, when any shape colour is set, a rounded, bordered
 * background, each with a pressed and a default state. The attrs are read once by Helper when the
 * view is constructed. Every later colour change through Helper rebuilds both the text colour list
 * and the background from the stored values, so earlier changes are kept. An optional icon is
 * placed left of the text.
 */
package cn.tellevel.fastandrutils.widget.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quatavel.imb.R;

/**
 * TextView with a rounded background, border and text colours for the normal and pressed states,
 * set from the RTextView attrs or through {@link #getHelper()}.
 */
public class RTextView extends TextView {

    /**
     * Created in the constructor, after super, because Helper reads resources and the current text
     * colour from the view itself.
     */
    private final Helper helper;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new Helper(context, attrs);
    }

    public Helper getHelper() {
        return helper;
    }

    /**
     * Holds the state colours and rebuilds the background and text colours when one changes.
     */
    public class Helper {
        /**
         * Pressed colours default to their normal counterparts, so a view with only normal colours
         * looks the same when pressed.
         */
        private int bgNormal, bgPressed, borderNormal, borderPressed, textNormal, textPressed;
        private int borderWidth;
        private float radius;
        /**
         * True only when a normal background or border colour is given. Otherwise apply never
         * replaces the view's own background.
         */
        private boolean hasShape;

        Helper(Context context, AttributeSet attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RTextView);
            hasShape = a.hasValue(R.styleable.RTextView_background_normal)
                    || a.hasValue(R.styleable.RTextView_border_color_normal);
            bgNormal = a.getColor(R.styleable.RTextView_background_normal, 0);
            bgPressed = a.getColor(R.styleable.RTextView_background_pressed, bgNormal);
            borderNormal = a.getColor(R.styleable.RTextView_border_color_normal, 0);
            borderPressed = a.getColor(R.styleable.RTextView_border_color_pressed, borderNormal);
            // The default width is 1 dp rounded to pixels: at density 2.75 that is
            // Math.round(2.75), which is 3 px.
            borderWidth = a.getDimensionPixelSize(R.styleable.RTextView_border_width_normal,
                    Math.round(getResources().getDisplayMetrics().density));
            radius = a.getDimension(R.styleable.RTextView_corner_radius, 0);
            // Falls back to the text colour the TextView already took from its own attributes.
            textNormal = a.getColor(R.styleable.RTextView_text_color_normal, getCurrentTextColor());
            textPressed = a.getColor(R.styleable.RTextView_text_color_pressed, textNormal);
            Drawable icon = a.getDrawable(R.styleable.RTextView_icon_src_normal);
            // Recycled before the icon is set and apply runs, since neither needs the typed array
            // any more.
            a.recycle();
            if (icon != null) {
                setIconNormal(icon);
            }
            apply();
        }

        /**
         * Each setter marks the view as having a shape, so even a view built without shape attrs
         * gets a generated background from then on.
         */
        public Helper setBackgroundColorNormal(int color) {
            bgNormal = color;
            hasShape = true;
            return apply();
        }

        public Helper setBackgroundColorPressed(int color) {
            bgPressed = color;
            hasShape = true;
            return apply();
        }

        public Helper setBorderColorNormal(int color) {
            borderNormal = color;
            hasShape = true;
            return apply();
        }

        public Helper setBorderColorPressed(int color) {
            borderPressed = color;
            hasShape = true;
            return apply();
        }

        /**
         * Text colour setters leave hasShape alone, so they never create a background.
         */
        public Helper setTextColorNormal(int color) {
            textNormal = color;
            return apply();
        }

        public Helper setTextColorPressed(int color) {
            textPressed = color;
            return apply();
        }

        /**
         * Shows the icon left of the text; null removes it.
         */
        public Helper setIconNormal(Drawable icon) {
            // Does not call apply, because the icon is independent of the colour state.
            setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            return this;
        }

        /**
         * The pressed entry comes first because both ColorStateList and StateListDrawable pick the
         * first entry that matches, and the empty state set matches everything, so it must come
         * last.
         */
        private Helper apply() {
            setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{textPressed, textNormal}));
            if (hasShape) {
                StateListDrawable background = new StateListDrawable();
                background.addState(new int[]{android.R.attr.state_pressed}, shape(bgPressed, borderPressed));
                background.addState(new int[]{}, shape(bgNormal, borderNormal));
                setBackground(background);
            }
            return this;
        }

        private GradientDrawable shape(int fill, int border) {
            GradientDrawable drawable = new GradientDrawable();
            // Uses the radius in pixels read from the attrs, 0 for square corners.
            drawable.setCornerRadius(radius);
            drawable.setColor(fill);
            // When no border colour is given it is 0, which is fully transparent, so the stroke
            // takes space but does not show.
            drawable.setStroke(borderWidth, border);
            return drawable;
        }
    }
}

/** Stand-in for the cn.lemon.multi multi-image grid library (not served): the grid view. */
package cn.lemon.multi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Lays out up to nine images in a grid of square cells, three to a row, and loads them with Glide.
 */
public class MultiView extends ViewGroup {
    private static final int COLUMNS = 3;
    private static final int MAX = 9;
    private final int gap;

    public MultiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = Math.round(4 * getResources().getDisplayMetrics().density);
    }

    public void setImages(List<String> images) {
        removeAllViews();
        for (int i = 0; i < Math.min(images.size(), MAX); i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(view);
            Glide.with(getContext()).load(images.get(i)).into(view);
        }
        requestLayout();
    }

    private int cell(int width) {
        return Math.max(0, (width - gap * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cell(width - getPaddingLeft() - getPaddingRight());
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cell(r - l - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            int x = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int y = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }
}

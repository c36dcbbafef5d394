/*
 * Draws a centred single-line text title that switches between two colours on select and deselect,
 * ignores scroll progress, and reports where its text is drawn so a badge can be placed against
 * it.
 */
package com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.TextView;

import com.quatavel.imb.utils.magicindicator.buildins.UIUtil;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Text tab title that shows the selected colour when its page is selected, the normal one otherwise.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    /**
     * Read only by onSelected and by subclasses; setting it does not change the current text
     * colour, unlike setNormalColor.
     */
    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        // Applied at once so the title shows the normal colour before any selection call arrives.
        setTextColor(normalColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    /**
     * Left empty, so this title only switches colour on select and deselect.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
    }

    /** Right edge of the drawn text, in the parent's coordinates. */
    public int getContentRight() {
        // Assumes centred text: left 100, width 200 and text width 80 give 100 + 100 + 40 = 240.
        float textWidth = getPaint().measureText(getText().toString());
        return (int) (getLeft() + getWidth() / 2f + textWidth / 2f);
    }

    /** Top edge of the drawn text, in the parent's coordinates. */
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        // Centres the font's full height: top 0, height 120 and a metric height of 40 give 60 - 20
        // = 40.
        return (int) (getTop() + getHeight() / 2f - (metrics.bottom - metrics.top) / 2f);
    }
}

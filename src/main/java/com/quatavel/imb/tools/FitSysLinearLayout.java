/*
 * LinearLayout that keeps only the bottom system-window inset, so content is padded above a bottom
 * system bar but not under the status bar or at the sides. The older fitSystemWindows path and the
 * newer WindowInsets path both apply this rule.
 */
package com.quatavel.imb.tools;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

public class FitSysLinearLayout extends LinearLayout {
    public FitSysLinearLayout(Context context) {
        super(context);
    }

    public FitSysLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitSysLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FitSysLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 在19及以上只保留底部的系统窗口边距，左、上、右不进行约束。
     *
     * @param rect
     * @return
     */
    @Override
    protected boolean fitSystemWindows(Rect rect) {
        // Zeroing the rect in place before super leaves only the bottom value for the base class
        // to apply as padding when fitsSystemWindows is set. Example: (0, 24, 0, 48) becomes (0,
        // 0, 0, 48).
        if (Build.VERSION.SDK_INT >= 19) {
            rect.left = 0;

            rect.top = 0;
            rect.right = 0;
        }
        return super.fitSystemWindows(rect);
    }



    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Passes insets to the base handling with only the bottom value kept; below KITKAT
            // they are returned unchanged.
            return super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0,
                    insets.getSystemWindowInsetBottom()));
        } else {
            return insets;
        }
    }
}

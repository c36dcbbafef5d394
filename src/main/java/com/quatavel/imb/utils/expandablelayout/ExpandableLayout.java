/*
 * A FrameLayout whose measured height is scaled by an expansion fraction from 0 to 1. expand,
 * collapse and toggle run a 300 ms ValueAnimator from the current fraction to the target. Each
 * frame calls setExpansion, which stores the fraction, switches visibility and requests layout.
 * onMeasure then applies the fraction to the normally measured height. The starting state comes
 * from the el_expanded attribute.
 */
package com.quatavel.imb.utils.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.quatavel.imb.R;

/**
 * Frame whose height slides open or shut over 300 ms; collapsed it is GONE. app:el_expanded sets the
 * starting state (collapsed by default).
 */
public class ExpandableLayout extends FrameLayout {

    /**
     * The target state, set at once when an animation starts. isExpanded reports this target, not
     * whether the animation has finished.
     */
    private boolean expanded;
    /**
     * The current height fraction: 0 is fully shut and 1 is fully open.
     */
    private float expansion;
    private ValueAnimator animator;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        expanded = a.getBoolean(R.styleable.ExpandableLayout_el_expanded, false);
        a.recycle();
        // The view starts at its final fraction with no animation, and is GONE when collapsed.
        setExpansion(expanded ? 1f : 0f);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    public void toggle() {
        setExpanded(!expanded);
    }

    private void setExpanded(boolean expand) {
        expanded = expand;
        // Cancelling first makes the new animation start from wherever the old one stopped. For
        // example, collapsing at 0.6 animates from 0.6 to 0, still over the full 300 ms.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(expansion, expand ? 1f : 0f).setDuration(300);
        animator.addUpdateListener(a -> setExpansion((float) a.getAnimatedValue()));
        animator.start();
    }

    private void setExpansion(float expansion) {
        this.expansion = expansion;
        // The view becomes GONE only when the fraction is exactly 0, so it takes no layout space
        // when shut.
        setVisibility(expansion == 0f ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The children are measured at full size, and only this view's height is scaled. For
        // example, 200 px at a fraction of 0.25 gives 50 px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}

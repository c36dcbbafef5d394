/* Stand-in for the q.rorbin BadgeView library (not served): the badge view MainActivity binds. */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Overlay drawing a number badge at its target's top right corner; bindTarget wraps the target
 * in a frame holding both. With a drag listener the badge can be dragged away.
 */
public class QBadgeView extends View implements Badge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private final float density;
    private int badgeNumber;
    private float offsetX;
    private float offsetY;
    private View targetView;
    private OnDragStateChangedListener dragListener;
    private float downX;
    private float downY;
    private float dragX;
    private float dragY;

    public QBadgeView(Context context) {
        super(context);
        density = getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * density);
        offsetX = offsetY = 1 * density;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        badgeNumber = badgeNum;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? offsetX * density : offsetX;
        this.offsetY = isDpValue ? offsetY * density : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        // A target without a parent fails here with a NullPointerException, where the library's
        // QBadgeView throws an IllegalStateException.
        ViewGroup parent = (ViewGroup) targetView.getParent();
        FrameLayout container = new FrameLayout(getContext());
        int index = parent.indexOfChild(targetView);
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        parent.removeView(targetView);
        container.addView(targetView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(this, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        parent.addView(container, index, params);
        this.targetView = targetView;
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // The animate flag is ignored and the badge simply disappears, while the library plays an
        // explosion animation when it is true.
        setBadgeNumber(0);
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        dragListener = listener;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber == 0) return;
        // A negative count is drawn as its digits, where the library draws a dot with no text.
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float height = metrics.descent - metrics.ascent + 4 * density;
        float width = Math.max(height, textPaint.measureText(text) + height / 2);
        float right = getWidth() - offsetX + dragX;
        float top = offsetY + dragY;
        badgeRect.set(right - width, top, right, top + height);
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, backgroundPaint);
        canvas.drawText(text, badgeRect.centerX(), badgeRect.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragListener == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (badgeNumber == 0 || !badgeRect.contains(event.getX(), event.getY())) return false;
                downX = event.getX();
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                dragListener.onDragStateChanged(OnDragStateChangedListener.STATE_START, this, targetView);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves report no drag state here, while the library reports dragging and
                // out-of-range states as the badge moves.
                dragX = event.getX() - downX;
                dragY = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean dismissed = Math.hypot(dragX, dragY) > badgeRect.height() * 3;
                dragX = dragY = 0;
                if (dismissed) setBadgeNumber(0);
                invalidate();
                dragListener.onDragStateChanged(dismissed ? OnDragStateChangedListener.STATE_SUCCEED
                        : OnDragStateChangedListener.STATE_CANCELED, this, targetView);
                return true;
            default:
                return false;
        }
    }
}

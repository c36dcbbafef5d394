/* Stand-in for the q.rorbin BadgeView library (not served): the badge interface MainActivity uses. */
package q.rorbin.badgeview;

import android.view.View;

/**
 * A count badge bound to a target view.
 */
public interface Badge {

    Badge setBadgeBackgroundColor(int color);

    /** 0 hides the badge; above 99 it reads "99+". */
    Badge setBadgeNumber(int badgeNum);

    /** Distance of the badge from the target's top right corner. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge bindTarget(View targetView);

    void hide(boolean animate);

    /** Setting a listener lets the user drag the badge away to dismiss it. */
    Badge setOnDragStateChangedListener(OnDragStateChangedListener listener);

    /** Told when a drag starts, is cancelled (badge snaps back) or succeeds (badge dismissed). */
    interface OnDragStateChangedListener {
        int STATE_START = 1;
        int STATE_CANCELED = 4;
        int STATE_SUCCEED = 5;

        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}

/*
 * Checks the full statistics list opened from the earn-cash orders tab. The list first requests
 * page 1 with type 2 and renders the rows; a swipe up then requests page 2 and appends its rows.
 * touch fakes that swipe with raw MotionEvents at x 100.
 */
package com.quatavel.imb.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatavel.imb.R;
import com.quatavel.imb.host.BackendStandIn;
import com.quatavel.imb.host.Host;
import com.quatavel.imb.router.ARouter;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The full promotion statistics list (ARouter.goStatistyList) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    /**
     * Both %s and %1$s take the first argument, so the username also forms the order number:
     * formatting Dan yields order_number NODan, which the row later shows.
     */
    private static final String ORDER = "{\"username\":\"%s\",\"headimgurl\":\"\",\"order_number\":\"NO%1$s\",\"money\":\"120\",\"c_time\":\"1600000000\"}";
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    /**
     * Builds a one-pointer event at x 100 and the given y, dispatches it, then recycles it because
     * obtain hands out pooled events.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void viewAllOnTheOrdersTabPagesTheFullList() {
        Host.signIn("7", "tk7", "Ann", 2);
        backend.ok("/shop/distribCount", "{\"register_today\":\"2\",\"register_yesterday\":\"3\",\"register_all\":\"11\",\"commission_num\":\"4\","
                + "\"commission_money\":\"860\",\"users\":[],\"orders\":[" + String.format(ORDER, "Cat") + "]}");
        backend.ok("/shop/distribList", "[" + String.format(ORDER, "Cat") + "," + String.format(ORDER, "Dan") + "]");
        Activity cash = Host.open(() -> ARouter.goEarnCash(RuntimeEnvironment.getApplication()));
        assertTrue(Host.idleUntil(() -> "860".equals(Host.text(cash, R.id.cashTv))));
        // Choosing the orders tab first is what makes the list ask with type 2.
        Host.click(cash.findViewById(R.id.orderTv));
        Host.click(cash.findViewById(R.id.viewAllLl));
        Activity all = Host.follow(cash);
        Map<String, String> first = backend.sent("/shop/distribList");
        assertEquals("1", first.get("page"));
        assertEquals("2", first.get("type"));
        RecyclerView rows = all.findViewById(R.id.rvList);
        // The list shows the two distribList rows, not the single row from distribCount.
        assertTrue(Host.idleUntil(() -> rows.getChildCount() == 2));
        assertEquals("NODan", ((TextView) rows.getChildAt(1).findViewById(R.id.orderNoTv)).getText().toString());
        assertEquals("+¥120", ((TextView) rows.getChildAt(1).findViewById(R.id.cashTv)).getText().toString());

        // Re-registering gives the next page a single row, so the count of three below shows it
        // was appended to the first two.
        backend.ok("/shop/distribList", "[" + String.format(ORDER, "Eve") + "]");
        View refresh = all.findViewById(R.id.smartRefreshLayout);
        // Dragging 400 px up from near the bottom triggers the refresh layout's load-more, which
        // requests page 2.
        touch(refresh, MotionEvent.ACTION_DOWN, refresh.getHeight() - 20);
        touch(refresh, MotionEvent.ACTION_MOVE, refresh.getHeight() - 420);
        touch(refresh, MotionEvent.ACTION_UP, refresh.getHeight() - 420);
        assertTrue(Host.idleUntil(() -> backend.requests("/shop/distribList").size() == 2));
        assertEquals("2", backend.last("/shop/distribList").get("page"));
        assertTrue(Host.idleUntil(() -> rows.getAdapter().getItemCount() == 3));
    }
}

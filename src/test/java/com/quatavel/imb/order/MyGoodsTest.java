/*
 * Drives the bargain, favourites, lease, goods management and peer list screens under Robolectric,
 * answering their requests from the backend rule and checking the forms they post. Views are
 * mostly found by their text with shown, which waits for a visible view with exactly that text,
 * and actions are clicks on such views. GOODS is a goods JSON fragment that each list answer wraps
 * with its own fields. The last test reopens each screen through a restore and checks that its
 * pages ask again with the key values they used before.
 */
package com.quatavel.imb.order;

import static com.quatavel.imb.host.Host.click;
import static com.quatavel.imb.host.Host.open;
import static com.quatavel.imb.host.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.quatavel.imb.R;
import com.quatavel.imb.host.BackendStandIn;
import com.quatavel.imb.host.Host;
import com.quatavel.imb.router.ARouter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bargains, favourites, leases, goods management and peer lists, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
public class MyGoodsTest {
    /**
     * No braces, so each answer adds its own fields around it; g1 is the id that the edit, collect
     * and bargain forms must post.
     */
    private static final String GOODS = "\"id\":\"g1\",\"name\":\"Dial\",\"subname\":\"40mm\",\"has_annex\":\"1\",\"pic\":\"\"";
    @Rule
    public final BackendStandIn backend = new BackendStandIn();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Signed in as type 0; the favourites test signs in again as type 1.
        Host.signIn("7", "tok", "Ann", 0);
    }

    /** The first shown view whose whole text is text, once the screen shows it. */
    private static View shown(Activity activity, String text) {
        // A one-element array lets the lambda hand the found view out of the wait.
        View[] found = new View[1];
        Host.idleUntil(() -> {
            ArrayList<View> views = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
            // findViewsWithText also matches views that merely contain the text, ignoring case, so
            // views whose whole text differs, or that are not shown, are dropped; each match is
            // cast to TextView.
            views.removeIf(v -> !text.equals(((TextView) v).getText().toString()) || !v.isShown());
            found[0] = views.isEmpty() ? null : views.get(0);
            return found[0] != null;
        });
        // If the wait runs out, found[0] is still null and the check fails with the text as its
        // message.
        assertNotNull(text, found[0]);
        return found[0];
    }

    @Test
    public void bargainsShowBuyerStateFollowUpAndSellerTabCountsAndAccept() {
        String bargain = "[{" + GOODS + ",\"goods_id\":\"g1\",\"shop_id\":\"3\",\"uid\":\"8\",\"goods_price\":\"5000\","
                + "\"price\":\"4500\",\"status\":\"2\",\"c_time\":\"1600000000\",\"shop_name\":\"Shop A\"}]";
        backend.ok("/personal/bargains", bargain).ok("/shop/bargains", bargain).ok("/shop/bargainValidate", "\"\"")
                .ok("/order/bargain", "\"\"");
        Activity mine = open(() -> ARouter.goMyBargain(app));
        // The status-2 bargain shows its state line to the buyer and offers a follow-up bargain.
        shown(mine, "卖家不同意砍价申请");
        click(shown(mine, "继续砍价"));
        Activity editor = Host.follow(mine);
        type(editor, R.id.bargainEt, "4600");
        click(editor, R.id.commitTv);
        // The follow-up posts the newly typed price, 4600, rather than the earlier 4500.
        assertEquals("4600", backend.sent("/order/bargain").get("price"));
        Activity seller = open(() -> ARouter.goProcessBargain(app));
        // The seller tab label carries the count of its bargains, here the one row served.
        shown(seller, "已同意(1)");
        click(shown(seller, "同意砍价"));
        click(seller.getWindow().getDecorView().findViewById(R.id.commitBtn));
        Map<String, String> form = backend.sent("/shop/bargainValidate");
        assertEquals("g1", form.get("id"));
        // Accepting posts the goods id g1 with status 1.
        assertEquals("1", form.get("status"));
    }

    @Test
    public void favouritesEditModeRemovesTheChosenGoods() {
        backend.ok("/personal/myCollects", "[{" + GOODS + ",\"goods_id\":\"g1\",\"goods_price\":\"5000\"}]");
        backend.ok("/personal/goodsCollect", "\"\"");
        Host.signIn("7", "tok", "Ann", 1);
        Activity collect = open(() -> ARouter.goCollect(app, 0));
        // Signed in again as type 1, the favourites request asks with type 1.
        assertEquals("1", backend.sent("/personal/myCollects").get("type"));
        shown(collect, "Dial");
        click(shown(collect, "编辑"));
        // The click goes to the parent of chooseView, which selects the row in edit mode.
        click((View) collect.findViewById(R.id.chooseView).getParent());
        click(shown(collect, "删除"));
        assertEquals("g1", backend.sent("/personal/goodsCollect").get("id"));
    }

    @Test
    public void leaseTabRemindsTheSellerToShip() {
        backend.ok("/Order/orders", "[{\"id\":\"l1\",\"shop_id\":\"3\",\"goods_name\":\"Dial\",\"goods_subname\":\"\","
                + "\"goods_price\":\"800\",\"order_money\":\"800\",\"order_status\":\"1\"}]");
        backend.ok("/order/sendGoodsTip", "\"\"");
        Activity lease = open(() -> ARouter.goLeaseList(app, 2));
        // Opening the lease list at 2 asks the orders with status 1.
        assertEquals("1", backend.sent("/Order/orders").get("status"));
        shown(lease, "待卖家发货");
        click(shown(lease, "提醒发货"));
        assertEquals("l1", backend.sent("/order/sendGoodsTip").get("id"));
    }

    @Test
    public void idleItemOnSaleIsTakenDownFromGoodsManagement() {
        backend.ok("/Personal/goods", "[{" + GOODS + ",\"type\":\"0\",\"price\":\"5000\",\"verify_status\":\"0\",\"peer_status\":\"0\"}]");
        backend.ok("/Personal/goodsEdit", "\"\"");
        Activity idle = open(() -> ARouter.goMyIdle(app));
        click(idle, R.id.view00);
        Activity manager = Host.follow(idle);
        // The tab shows the count of its loaded goods.
        shown(manager, "1");
        click(shown(manager, "下架"));
        click(shown(manager, "确认"));
        Map<String, String> form = backend.sent("/Personal/goodsEdit");
        assertEquals("g1", form.get("id"));
        assertEquals("2", form.get("type"));
    }

    @Test
    public void peerListDeletesAPendingItem() {
        backend.ok("/Personal/goods", "[{" + GOODS + ",\"price\":\"5000\",\"quality\":\"1\",\"is_cash\":\"0\","
                + "\"verify_status\":\"0\",\"u_time\":\"1600000000\"}]");
        backend.ok("/personal/goodsEdit", "\"\"");
        Activity peers = open(() -> ARouter.goPeerList(app, 0));
        // verify_status 0 shows the row in its pending state; the tab count then reads 1.
        shown(peers, "审核中");
        shown(peers, "1");
        click(shown(peers, "删除"));
        click(shown(peers, "确认"));
        // Deleting after confirming posts the goods id g1 to the lower-case goodsEdit path.
        assertEquals("g1", backend.sent("/personal/goodsEdit").get("id"));
    }

    @Test
    public void aListingInItsLastDayCountsDownUntilItIsRefreshed() {
        // Last updated six days and one hour ago: of a seven-day span, 23 hours remain, so the
        // countdown reads 23 hours, or 22 once the clock passes the hour during the test.
        long updated = new Date().getTime() / 1000 - 6 * 24 * 3600 - 3600;
        backend.ok("/Personal/goods", "[{" + GOODS + ",\"price\":\"5000\",\"quality\":\"1\",\"is_cash\":\"0\","
                + "\"verify_status\":\"1\",\"u_time\":\"" + updated + "\"}]");
        Activity peers = open(() -> ARouter.goPeerList(app, 1));
        shown(peers, "刷新");
        assertTrue(((TextView) peers.findViewById(R.id.stateOrTimeTv)).getText().toString().matches("倒计时 2[23]:\\d\\d:\\d\\d"));

        // Refreshed on the server, the row shows its days again, and the old countdown no longer writes over it.
        backend.ok("/Personal/goods", "[{" + GOODS + ",\"price\":\"5000\",\"quality\":\"1\",\"is_cash\":\"0\","
                + "\"verify_status\":\"1\",\"u_time\":\"" + new Date().getTime() / 1000 + "\"}]");
        // A downward drag on the refresh layout reloads the list, which now carries the current
        // time as u_time.
        Host.drag(peers.findViewById(R.id.peerListSrl), 100, 300, 1000);
        assertTrue(Host.idleUntil(() -> "倒计时7天".equals(Host.text(peers, R.id.stateOrTimeTv))));
        // Idling over a second gives the old countdown time to tick, and the text must still read
        // seven days.
        Host.idle(1500);
        assertEquals("倒计时7天", Host.text(peers, R.id.stateOrTimeTv));
    }

    @Test
    public void goodsPagesComeBackWithTheirTabsAfterTheProcessIsRestored() {
        backend.ok("/Personal/goods", "[]").ok("/shop/bargains", "[]").ok("/personal/myCollects", "[]").ok("/Order/orders", "[]");
        // Each route opens on a tab, and the restored screen must ask again with at least the same
        // key values.
        asksAgainAfterRestore(() -> ARouter.goGoodsManager(app, 2), "/Personal/goods", "status");
        asksAgainAfterRestore(() -> ARouter.goPeerList(app, 2), "/Personal/goods", "status");
        asksAgainAfterRestore(() -> ARouter.goProcessBargain(app), "/shop/bargains", "status");
        asksAgainAfterRestore(() -> ARouter.goCollect(app, 0), "/personal/myCollects", "type");
        asksAgainAfterRestore(() -> ARouter.goLeaseList(app, 2), "/Order/orders", "status");
    }

    /** Restores the screen that route opens, as the system would; its pages ask path again with the key values they asked. */
    private void asksAgainAfterRestore(Runnable route, String path, String key) {
        // Counting from the requests already made keeps earlier screens in this test out of the
        // comparison.
        int from = backend.requests(path).size();
        Activity screen = open(route);
        Host.idle(300);
        Set<String> before = backend.values(path, key, from);
        int asked = backend.requests(path).size();
        Host.restore(screen);
        // The path goes into the failure message, so a failing route can be told apart.
        assertTrue(path, Host.idleUntil(() -> backend.requests(path).size() > asked));
        Set<String> again = backend.values(path, key, asked);
        // containsAll lets the restored pages ask with more values than before, but with none
        // fewer.
        assertTrue(path + again, again.containsAll(before));
    }
}

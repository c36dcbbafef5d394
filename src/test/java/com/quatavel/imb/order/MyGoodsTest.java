package com.quatavel.imb.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quatavel.imb.R;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.host.BackendStandIn;
import com.quatavel.imb.host.Host;
import com.quatavel.imb.request.bean.AAccount;
import com.quatavel.imb.router.ARouter;

import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bargains, favourites, leases, goods management and peer lists, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
public class MyGoodsTest {
    private static final String GOODS = "\"id\":\"g1\",\"name\":\"Dial\",\"subname\":\"40mm\",\"has_annex\":\"1\",\"pic\":\"\"";
    private BackendStandIn backend;
    private Application app;
    private AAccount account;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = new BackendStandIn().start();
        account = new AAccount();
        account.setId("7");
        account.setToken("tok");
        account.setUsername("Ann");
        ASignManager.getInstance().setCurrentAccount(account);
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    private Activity open() {
        return Host.start(shadowOf(app).getNextStartedActivity());
    }

    private Map<String, String> sent(String path) {
        assertTrue(path, Host.idleUntil(() -> !backend.requests(path).isEmpty()));
        return BackendStandIn.form(backend.requests(path).get(backend.requests(path).size() - 1));
    }

    /** The first shown view whose whole text is text, once the screen shows it. */
    private static View shown(Activity activity, String text) {
        View[] found = new View[1];
        Host.idleUntil(() -> {
            ArrayList<View> views = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
            views.removeIf(v -> !text.equals(((TextView) v).getText().toString()) || !v.isShown());
            found[0] = views.isEmpty() ? null : views.get(0);
            return found[0] != null;
        });
        assertNotNull(text, found[0]);
        return found[0];
    }

    private static void click(View view) {
        view.performClick();
        Host.idle(50);
    }

    @Test
    public void bargainsShowBuyerStateFollowUpAndSellerTabCountsAndAccept() {
        String bargain = "[{" + GOODS + ",\"goods_id\":\"g1\",\"shop_id\":\"3\",\"uid\":\"8\",\"goods_price\":\"5000\","
                + "\"price\":\"4500\",\"status\":\"2\",\"c_time\":\"1600000000\",\"shop_name\":\"Shop A\"}]";
        backend.ok("/personal/bargains", bargain).ok("/shop/bargains", bargain).ok("/shop/bargainValidate", "\"\"")
                .ok("/order/bargain", "\"\"");
        ARouter.goMyBargain(app);
        Activity mine = open();
        shown(mine, "卖家不同意砍价申请");
        click(shown(mine, "继续砍价"));
        Activity editor = Host.follow(mine);
        ((EditText) editor.findViewById(R.id.bargainEt)).setText("4600");
        click(editor.findViewById(R.id.commitTv));
        assertEquals("4600", sent("/order/bargain").get("price"));
        ARouter.goProcessBargain(app);
        Activity seller = open();
        shown(seller, "已同意(1)");
        click(shown(seller, "同意砍价"));
        click(seller.getWindow().getDecorView().findViewById(R.id.commitBtn));
        Map<String, String> form = sent("/shop/bargainValidate");
        assertEquals("g1", form.get("id"));
        assertEquals("1", form.get("status"));
    }

    @Test
    public void favouritesEditModeRemovesTheChosenGoods() {
        backend.ok("/personal/myCollects", "[{" + GOODS + ",\"goods_id\":\"g1\",\"goods_price\":\"5000\"}]");
        backend.ok("/personal/goodsCollect", "\"\"");
        account.setAccountType(1);
        ASignManager.getInstance().setCurrentAccount(account);
        ARouter.goCollect(app, 0);
        Activity collect = open();
        assertEquals("1", sent("/personal/myCollects").get("type"));
        shown(collect, "Dial");
        click(shown(collect, "编辑"));
        click((View) collect.findViewById(R.id.chooseView).getParent());
        click(shown(collect, "删除"));
        assertEquals("g1", sent("/personal/goodsCollect").get("id"));
    }

    @Test
    public void leaseTabRemindsTheSellerToShip() {
        backend.ok("/Order/orders", "[{\"id\":\"l1\",\"shop_id\":\"3\",\"goods_name\":\"Dial\",\"goods_subname\":\"\","
                + "\"goods_price\":\"800\",\"order_money\":\"800\",\"order_status\":\"1\"}]");
        backend.ok("/order/sendGoodsTip", "\"\"");
        ARouter.goLeaseList(app, 2);
        Activity lease = open();
        assertEquals("1", sent("/Order/orders").get("status"));
        shown(lease, "待卖家发货");
        click(shown(lease, "提醒发货"));
        assertEquals("l1", sent("/order/sendGoodsTip").get("id"));
    }

    @Test
    public void idleItemOnSaleIsTakenDownFromGoodsManagement() {
        backend.ok("/Personal/goods", "[{" + GOODS + ",\"type\":\"0\",\"price\":\"5000\",\"verify_status\":\"0\",\"peer_status\":\"0\"}]");
        backend.ok("/Personal/goodsEdit", "\"\"");
        ARouter.goMyIdle(app);
        Activity idle = open();
        click(idle.findViewById(R.id.view00));
        Activity manager = Host.follow(idle);
        click(shown(manager, "下架"));
        click(shown(manager, "确认"));
        Map<String, String> form = sent("/Personal/goodsEdit");
        assertEquals("g1", form.get("id"));
        assertEquals("2", form.get("type"));
    }

    @Test
    public void peerListDeletesAPendingItem() {
        backend.ok("/Personal/goods", "[{" + GOODS + ",\"price\":\"5000\",\"quality\":\"1\",\"is_cash\":\"0\","
                + "\"verify_status\":\"0\",\"u_time\":\"1600000000\"}]");
        backend.ok("/personal/goodsEdit", "\"\"");
        ARouter.goPeerList(app, 0);
        Activity peers = open();
        shown(peers, "审核中");
        click(shown(peers, "删除"));
        click(shown(peers, "确认"));
        assertEquals("g1", sent("/personal/goodsEdit").get("id"));
    }
}

/*
 * Drives the promotion screens under Robolectric. Each test registers canned JSON replies on the
 * backend rule, opens a screen through ARouter or Host, then asserts both the request fields the
 * screen sent and the texts it rendered. setUp signs user 7 in with token tk7 before every test,
 * which is why later token and id assertions expect those values. The helpers list, sheet and pick
 * wait for RecyclerView rows, find an open share dialog by its fragment tag, and click a sheet
 * item by its label. Share tests chain them: open the sheet, pick an item, then check the
 * clipboard or the latest toast.
 */
package com.quatavel.imb.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quatavel.imb.R;
import com.quatavel.imb.host.BackendStandIn;
import com.quatavel.imb.host.Host;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.ui.me.cash.GoShareActivity;
import com.quatavel.imb.ui.me.level.UserLevelActivity;
import com.vmloft.develop.library.tools.router.VMParams;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sharing, earn-by-sharing, commission and member-level screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PromoTest {
    /**
     * Goods details reply reused by several tests. subname carries a leading space, so name plus
     * subname reads as two words, and a non-empty annexs makes the title tag read 有附件, while the
     * empty annexs in the task test's reply yields 单表. It ends in two closing braces, which the
     * friends test relies on when it trims the last one.
     */
    private static final String DETAILS = "{\"goods\":{\"goods_id\":\"g1\",\"name\":\"Rolex\",\"subname\":\" Sub\",\"model\":\"116610\","
            + "\"pic\":\"\",\"price\":\"52000\",\"money\":\"500\",\"quality\":\"95新\",\"annexs\":\"盒子\"},"
            + "\"shop\":{\"username\":\"Ann Watches\",\"headimgurl\":\"\"}}";
    /**
     * A single instance is shared by every test and helper, so replies are registered on it before
     * a screen opens.
     */
    @Rule
    public final BackendStandIn backend = new BackendStandIn();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Signs in as user 7 with token tk7: the earn-cash test checks this token in its request,
        // and the invite link copied later ends in the same id.
        Host.signIn("7", "tk7", "Ann", 2);
    }

    /**
     * Waits until the list has exactly rows attached children and fails otherwise; getChildCount
     * counts views on screen, not adapter items.
     */
    private static RecyclerView list(Activity activity, int id, int rows) {
        RecyclerView rv = activity.findViewById(id);
        assertTrue(Host.idleUntil(() -> rv.getChildCount() == rows));
        return rv;
    }

    /** The open share sheet's item list (tag share_view or share_second_view). */
    private static RecyclerView sheet(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(tag, dialog != null && dialog.getView() != null);
        RecyclerView rv = dialog.getView().findViewById(R.id.rvList);
        // The wait result is not asserted here, so an empty sheet falls through to the caller's
        // count check.
        Host.idleUntil(() -> rv.getChildCount() > 0);
        return rv;
    }

    /** Clicks the sheet item labelled label. */
    private static void pick(RecyclerView sheet, String label) {
        // Only attached children are searched, and the first whose shareText matches exactly is
        // clicked.
        for (int i = 0; i < sheet.getChildCount(); i++) {
            View item = sheet.getChildAt(i);
            if (label.equals(((TextView) item.findViewById(R.id.shareText)).getText().toString())) {
                Host.click(item);
                return;
            }
        }
        throw new AssertionError("no share item " + label);
    }

    @Test
    public void shareSheetCopiesLinkAndSendsToWechatAndUmeng() {
        // ok returns the backend itself, so both replies are registered before the screen opens
        // and sends its first request.
        backend.ok("/personal/goods_spread_details", DETAILS).ok("/personal/spreadGoods", "[]");
        FragmentActivity det = Host.open(() -> ARouter.goCommissionDet(app, "g1"));
        assertEquals("g1", backend.sent("/personal/goods_spread_details").get("goods_id"));
        // The money text appears after the details reply arrives, so it is polled; the 500 comes
        // from money in DETAILS.
        assertTrue(Host.idleUntil(() -> "预计奖励金：¥500".equals(Host.text(det, R.id.moneyTv))));
        // Worked: quality 95新 with a non-empty annexs gives the bracket tag, then name and the
        // space-prefixed subname follow.
        assertEquals("[95新-有附件]Rolex Sub", Host.text(det, R.id.goodsNameTv));

        // Tapping the promote button posts spreadGoods with the goods id, and the share_view sheet
        // follows that reply.
        Host.click(det.findViewById(R.id.llGoCom));
        assertEquals("g1", backend.sent("/personal/spreadGoods").get("goods_id"));
        RecyclerView sheet = sheet(det, "share_view");
        // Seven entries on the goods sheet, while the invite screen's sheet later has six.
        assertEquals(7, sheet.getChildCount());
        pick(sheet, "复制链接");
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.watchmall.example/mall/detail/g1.html", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The sheet is reopened from the button before every pick rather than reusing the earlier
        // RecyclerView, so each pick runs against a freshly shown dialog.
        Host.click(det.findViewById(R.id.llGoCom));
        pick(sheet(det, "share_view"), "微信");
        // Robolectric has no other apps installed, so the messaging picks end in toasts instead of
        // leaving the screen: one for a missing app and one for a failed share.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        Host.click(det.findViewById(R.id.llGoCom));
        pick(sheet(det, "share_view"), "QQ");
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        Host.click(det.findViewById(R.id.llGoCom));
        pick(sheet(det, "share_view"), "图文分享");
        RecyclerView second = sheet(det, "share_second_view");
        assertEquals(5, second.getChildCount());
        // The price sits in the second sheet's own layout beside the list, so it is looked up
        // through the list's parent; ￥52000 comes from price in DETAILS.
        assertEquals("￥52000", ((TextView) ((View) second.getParent()).findViewById(R.id.priceTv)).getText().toString());
        // Clears toasts so the failure toast checked next must come from this pick, not from the
        // identical toast the earlier pick left.
        ShadowToast.reset();
        pick(second, "微博");
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPromotionShowsMessageAndNoSheet() {
        // register supplies the whole envelope, so the reply can carry status 0 and its own msg;
        // the screen shows that msg as a toast instead of opening the sheet.
        backend.ok("/personal/goods_spread_details", DETAILS)
                .register("/personal/spreadGoods", "{\"status\":0,\"msg\":\"已推广过\",\"result\":[]}");
        FragmentActivity det = Host.open(() -> ARouter.goCommissionDet(app, "g1"));
        // Waiting on the shop name from DETAILS makes sure the details reply has been applied
        // before the button is tapped.
        assertTrue(Host.idleUntil(() -> "Ann Watches".equals(Host.text(det, R.id.nameTv))));
        Host.click(det.findViewById(R.id.llGoCom));
        backend.sent("/personal/spreadGoods");
        assertTrue(Host.idleUntil(() -> "已推广过".equals(ShadowToast.getTextOfLatestToast())));
        // Null means the refused promotion never attached a share_view fragment.
        assertNull(det.getSupportFragmentManager().findFragmentByTag("share_view"));
    }

    @Test
    public void commissionDetailsListFriendsOfBothLevels() {
        // One friend row template; String.format fills only the username.
        String friend = "{\"username\":\"%s\",\"headimgurl\":\"\",\"u_time\":\"1600000000\"}";
        // Worked: dropping DETAILS' last brace leaves the outer object open after shop. The two
        // friend arrays are then appended and a new brace closes the object, giving goods, shop,
        // first_friends and second_friends at the top level.
        backend.ok("/personal/goods_spread_details", DETAILS.substring(0, DETAILS.length() - 1) + ",\"first_friends\":["
                + String.format(friend, "Bo") + "],\"second_friends\":[" + String.format(friend, "Cy") + "]}");
        FragmentActivity det = Host.open(() -> ARouter.goCommissionDet(app, "g1"));
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) det.findViewById(R.id.friendVp)).getAdapter();
        String[] names = {"Bo", "Cy"};
        // Page 0 holds the first-level friend and page 1 the second-level one, so names is indexed
        // by page.
        for (int i = 0; i < 2; i++) {
            RecyclerView rv = pages.getItem(i).getView().findViewById(R.id.rvList);
            // The first row may exist before its contentTv does, so both are waited for before the
            // text is read.
            assertTrue(Host.idleUntil(() -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.contentTv) != null));
            assertEquals(names[i] + "参与了推广", ((TextView) rv.getChildAt(0).findViewById(R.id.contentTv)).getText().toString());
        }
    }

    @Test
    public void earnCashShowsStatsAndTogglesUsersAndOrders() {
        // commission_money feeds cashTv and register_all feeds underLineTv; users fills the
        // default list, and orders fills it after the tab switch.
        backend.ok("/shop/distribCount", "{\"register_today\":\"2\",\"register_yesterday\":\"3\",\"register_all\":\"11\","
                + "\"commission_num\":\"4\",\"commission_money\":\"860\","
                + "\"users\":[{\"username\":\"Bob\",\"headimgurl\":\"\",\"c_time\":\"1600000000\"}],"
                + "\"orders\":[{\"username\":\"Cat\",\"headimgurl\":\"\",\"order_number\":\"NO123\",\"money\":\"120\",\"c_time\":\"1600000000\"},"
                + "{\"username\":\"Dan\",\"headimgurl\":\"\",\"order_number\":\"NO124\",\"money\":\"80\",\"c_time\":\"1600000000\"}]}");
        Activity cash = Host.open(() -> ARouter.goEarnCash(app));
        // The statistics request carries the token set in setUp.
        assertEquals("tk7", backend.sent("/shop/distribCount").get("token"));
        assertTrue(Host.idleUntil(() -> "860".equals(Host.text(cash, R.id.cashTv))));
        assertEquals("11", Host.text(cash, R.id.underLineTv));
        RecyclerView rv = list(cash, R.id.rvList, 1);
        assertEquals("Bob", ((TextView) rv.getChildAt(0).findViewById(R.id.userNameTv)).getText().toString());

        // orderTv switches the same rvList from users to orders; list then waits for the two order
        // rows, and rv still refers to that view.
        Host.click(cash.findViewById(R.id.orderTv));
        list(cash, R.id.rvList, 2);
        // Order money 120 is rendered with a plus sign and currency prefix.
        assertEquals("+¥120", ((TextView) rv.getChildAt(0).findViewById(R.id.cashTv)).getText().toString());
        assertEquals("NO124", ((TextView) rv.getChildAt(1).findViewById(R.id.orderNoTv)).getText().toString());
        Host.click(cash.findViewById(R.id.viewAllLl));
        Intent all = Host.nextStarted(cash);
        assertEquals("com.quatavel.imb.ui.me.cash.StatisticsListActivity", all.getComponent().getClassName());
        // what 2 travels in the router params; StatisticsTest shows the same 2 reaching the list
        // request as type once the orders tab is chosen.
        assertEquals(2, ((VMParams) all.getParcelableExtra("vm_router_params")).what);

        ((ViewPager) cash.findViewById(R.id.cashVp)).setCurrentItem(1);
        // setCurrentItem does not wait for the page, so a short idle lets its content attach
        // before isShown is checked.
        Host.idle(100);
        assertTrue(cash.findViewById(R.id.scroll).isShown());

        // The invite screen needs no reply; its copied link ends in pid=7, the id signed in by
        // setUp.
        FragmentActivity share = Host.start(GoShareActivity.class);
        Host.click(share.findViewById(R.id.shareTv));
        RecyclerView sheet = sheet(share, "share_view");
        assertEquals(6, sheet.getChildCount());
        pick(sheet, "复制链接");
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://m.shop.example/extension/?pid=7", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void commissionTaskListsGoodsMarqueeRulesAndMyPromotions() {
        // Goods fill rvList with the money line, and cases fill the marquee.
        backend.ok("/personal/goods_spreads", "{\"goods\":[{\"goods_id\":\"g1\",\"name\":\"Rolex\",\"subname\":\"Sub\",\"pic\":\"\","
                + "\"price\":\"52000\",\"money\":\"500\",\"quality\":\"95新\"}],"
                + "\"cases\":[{\"username\":\"Bob\",\"headimgurl\":\"\",\"money\":\"300\"}]}");
        // spread_status 1 renders as 推广中, and the empty annexs turns the title tag into 单表, where
        // DETAILS' annexs gave 有附件.
        backend.ok("/personal/userSpreads", "[{\"id\":\"s1\",\"goods_id\":\"g1\",\"name\":\"Rolex\",\"subname\":\" Sub\",\"model\":\"116610\","
                + "\"pic\":\"\",\"price\":\"52000\",\"money\":\"500\",\"quality\":\"95新\",\"annexs\":\"\",\"spread_status\":\"1\"}]");
        backend.ok("/personal/goods_spread_details", DETAILS);
        Activity task = Host.open(() -> ARouter.goCommissionTask(app));
        // The task list asks for page 1 first.
        assertEquals("1", backend.sent("/personal/goods_spreads").get("page"));
        RecyclerView rv = list(task, R.id.rvList, 1);
        assertEquals("推广得 ¥500", ((TextView) rv.getChildAt(0).findViewById(R.id.moneyTv)).getText().toString());
        ViewGroup marquee = task.findViewById(R.id.marqueeView);
        assertEquals("Bob 成功推荐获得 ¥300", ((TextView) marquee.getChildAt(0).findViewById(R.id.contentTv)).getText().toString());

        Host.click(rv.getChildAt(0));
        // Host.follow picks up the activity the task screen just started, here the commission
        // details for the tapped goods.
        FragmentActivity det = Host.follow(task);
        assertEquals("g1", backend.sent("/personal/goods_spread_details").get("goods_id"));
        ViewPager friends = det.findViewById(R.id.friendVp);
        // DETAILS has no friend arrays, so the pager shows its empty view; that view appears after
        // the reply, so its existence is polled.
        assertTrue(Host.idleUntil(() -> friends.findViewById(R.id.load_empty_text) != null));
        assertEquals("暂无人参与推广...", ((TextView) friends.findViewById(R.id.load_empty_text)).getText().toString());

        Host.click(task.findViewById(R.id.topComIv));
        Activity rule = Host.follow(task);
        assertEquals("佣金规则", Host.text(rule, R.id.vm_top_bar_title_tv));

        Host.click(task.findViewById(R.id.myRecommendTv));
        FragmentActivity mine = Host.follow(task);
        RecyclerView rows = list(mine, R.id.rvList, 1);
        assertEquals("推广中", ((TextView) rows.getChildAt(0).findViewById(R.id.statusTv)).getText().toString());
        assertEquals("[95新-单表]Rolex Sub", ((TextView) rows.getChildAt(0).findViewById(R.id.goodsNameTv)).getText().toString());
        TextView shareBtn = rows.getChildAt(0).findViewById(R.id.orderStateBtn0);
        assertEquals("分享", shareBtn.getText().toString());
        Host.click(shareBtn);
        // The share button on a promotion row opens the same seven-item sheet as the details
        // screen.
        assertEquals(7, sheet(mine, "share_view").getChildCount());
    }

    @Test
    public void userLevelShowsPerksAndOwnUpgradeTasks() {
        // lv 3 selects the banner page, and follow_num 2 shows as progress toward 5 in the first
        // upgrade task.
        backend.ok("/personal/levels", "{\"user\":{\"lv\":\"3\",\"real_name_verify\":\"1\",\"follow_num\":\"2\",\"cont_max_num\":\"4\","
                + "\"lease_status\":\"0\",\"buy_status\":\"0\",\"consume\":\"0\"}}");
        Activity level = Host.start(UserLevelActivity.class);
        ViewPager banner = ((com.zhouwei.mzbanner.MZBannerView<?>) level.findViewById(R.id.banner)).getViewPager();
        // Worked: levels V1 to V5 sit on five pages with zero-based positions, so lv 3 lands on
        // item 2 and setCurrentItem(4) below shows V5.
        assertTrue(Host.idleUntil(() -> banner.getCurrentItem() == 2));
        assertEquals(5, banner.getAdapter().getCount());
        assertEquals("我的V3等级权益", Host.text(level, R.id.authorityTv));
        assertEquals("V3～V4升级攻略", Host.text(level, R.id.raidersTv));
        assertEquals("充值108元 直升V4", Host.text(level, R.id.rechargeTv));
        // Seven perk rows; the first perk's percentage follows the page, 93% on V3 and 88% on V5.
        RecyclerView perks = list(level, R.id.authorityRv, 7);
        assertEquals("红区押金 93%", ((TextView) perks.getChildAt(0).findViewById(R.id.authorityTextTv)).getText().toString());
        RecyclerView tasks = list(level, R.id.raidersRv, 4);
        assertEquals("（2/5）", ((TextView) tasks.getChildAt(0).findViewById(R.id.dataTv)).getText().toString());
        assertEquals("去邀请", ((TextView) tasks.getChildAt(0).findViewById(R.id.aRountTv)).getText().toString());
        assertEquals("去租赁", ((TextView) tasks.getChildAt(1).findViewById(R.id.aRountTv)).getText().toString());

        Host.click(level.findViewById(R.id.rechargeTv));
        Intent pay = Host.nextStarted(level);
        assertEquals("com.quatavel.imb.ui.shop.NewPayActivity", pay.getComponent().getClassName());

        // V5 is the last page, and there the upgrade task list and recharge button are both gone.
        banner.setCurrentItem(4);
        Host.idle(100);
        assertEquals("我的V5等级权益", Host.text(level, R.id.authorityTv));
        assertEquals("红区押金 88%", ((TextView) perks.getChildAt(0).findViewById(R.id.authorityTextTv)).getText().toString());
        assertEquals(View.GONE, level.findViewById(R.id.raidersRv).getVisibility());
        assertEquals(View.GONE, level.findViewById(R.id.rechargeTv).getVisibility());
    }

    @Test
    public void earnCashWithoutInvitedUsersShowsTheStats() {
        // No users key at all and an empty orders array: the screen must still render the zero
        // stats and the empty-state text.
        backend.ok("/shop/distribCount", "{\"register_today\":\"0\",\"register_yesterday\":\"0\",\"register_all\":\"0\","
                + "\"commission_num\":\"0\",\"commission_money\":\"0\",\"orders\":[]}");
        Activity cash = Host.open(() -> ARouter.goEarnCash(app));
        assertTrue(Host.idleUntil(() -> "0".equals(Host.text(cash, R.id.cashTv))));
        assertEquals("0", Host.text(cash, R.id.underLineTv));
        assertEquals("没有相关的用户", Host.text(cash, R.id.noDataTv));
    }
}

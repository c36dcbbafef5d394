/*
 * Robolectric tests that drive MainActivity and the screens it opens, while a JUnit rule answers
 * HTTP paths with set JSON and records each request so tests can read its form fields. Before each
 * test, setUp clears static fragment instances, sticky EventBus events and unread chat state,
 * registers default answers for the home and user-info paths, and signs in user 7. The helpers
 * find views by their visible text, tap a view or its nearest clickable ancestor, scroll lists
 * until a row is laid out, and report which activity was started next. Each test starts the main
 * screen, idles Host until content appears, asserts on views, requests or started intents, and
 * takes named shots with Host.shot.
 */
package com.quatavel.imb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.quatavel.imb.R;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.im.nb.ChatService;
import com.quatavel.imb.host.BackendStandIn;
import com.quatavel.imb.host.Host;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.ui.MainActivity;
import com.quatavel.imb.ui.StartActivity;
import com.quatavel.imb.ui.home.HomePagerFragment;
import com.quatavel.imb.ui.home.WatchIdentifyActivity;
import com.quatavel.imb.ui.me.MePagerFragment;
import com.quatavel.imb.ui.message.MessagePagerFragment;
import com.quatavel.imb.ui.release.ReleaseFragment;
import com.quatavel.imb.ui.shop.ShopPagerFragment;
import com.vmloft.develop.library.tools.router.VMParams;
import com.vmloft.develop.library.tools.utils.VMSPUtil;

import cn.tellevel.fastandrutils.utils.FSharedPrefsUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Main screen, its tabs, and the home, brand list, release and find pages (issue 4). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
    /**
     * Default answer for "/": one entry in each banner group, no demand goods, two brands, one
     * goods row, one lease row with price 1200 and quality in its own field, and a cart count of
     * 3; the home, brand and lease assertions below depend on these values.
     */
    private static final String HOME = "{\"banners\":{\"about\":[{\"pic\":\"\"}],\"top\":[{\"pic2\":\"\"},{\"pic2\":\"\"}],"
            + "\"recommend\":[{\"pic\":\"\"}],\"appraisal\":[{\"pic\":\"\"}],\"idle\":[{\"pic\":\"\"}],"
            + "\"lease\":[{\"pic\":\"\"}],\"repair\":[{\"pic\":\"\"}],\"direct\":[{\"pic\":\"\"}]},\"demandGoods\":[],"
            + "\"brands\":[{\"logo\":\"\",\"name\":\"劳力士\"},{\"logo\":\"\",\"name\":\"欧米茄\"}],"
            + "\"goods\":[{\"pic\":\"\",\"quality\":\"95新\",\"name\":\"潜航者\",\"price\":\"52000\",\"id\":\"g1\"}],"
            + "\"leases\":[{\"pic\":\"\",\"quality\":\"9成新\",\"name\":\"海马\",\"subname\":\"男表\",\"price\":\"1200\",\"id\":\"l1\"}],"
            + "\"shopping_cart_num\":3}";

    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    /**
     * Runs before every test, so each test starts from the same signed-in user and backend answers
     * whatever earlier tests changed.
     */
    @Before
    public void setUp() throws Exception {
        // For each tab fragment class, clears every static field whose type is that same class, so
        // a fragment instance kept in such a field by an earlier test is not reused by the next
        // MainActivity.
        for (Class<?> tab : new Class<?>[]{HomePagerFragment.class, ShopPagerFragment.class, ReleaseFragment.class,
                MessagePagerFragment.class, MePagerFragment.class}) {
            for (Field f : tab.getDeclaredFields()) {
                // Only static self-typed fields are touched; instance fields and other static
                // fields keep their values.
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == tab) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // The watch-identify test leaves a sticky MainJumpBean behind; without this a later test
        // could receive it on registration.
        EventBus.getDefault().removeAllStickyEvents();
        // The badge test receives a chat message; marking everything read keeps its unread count
        // out of other tests' badges.
        EMClient.getInstance().chatManager().markAllConversationsAsRead();
        // ok returns the backend, so calls chain; a test registering the same path again, as
        // several do for "/Personal/userInfo", replaces this default answer.
        backend.ok("/", HOME).ok("/Personal/userInfo", user("1", "0"));
        // Signs in with id 7 and token "tok-7", matching the user JSON and the token assertion in
        // the home test; the last argument is the account type, 1 here and 2 where tests re-sign.
        Host.signIn("7", "tok-7", "王先生", 1);
    }

    /**
     * Only type and r_type vary; id, name and the other fields match the signed-in account, so
     * userInfo answers never switch to another user.
     */
    private static String user(String type, String rType) {
        return "{\"user\":{\"id\":\"7\",\"service_id\":\"1\",\"type\":\"" + type + "\",\"r_type\":\"" + rType
                + "\",\"username\":\"王先生\",\"headimgurl\":\"\",\"mobile\":\"13800000000\",\"pay_password\":\"\","
                + "\"repair_shop_verify\":\"0\"}}";
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Puts the router params under the "vm_router_params" extra with what set to the given type;
     * tests pass 1, or 2 after signing in as type 2.
     */
    private static MainActivity startMain(int type) {
        Intent intent = new Intent(app(), MainActivity.class).putExtra("vm_router_params", params(null, type));
        MainActivity main = Host.start(intent);
        // Waits until any visible non-empty text is on screen, then idles a further 300 so content
        // loaded after the first frame has settled.
        Host.idleUntil(() -> !texts(main.getWindow().getDecorView()).isEmpty());
        Host.idle(300);
        return main;
    }

    private static VMParams params(String str0, int what) {
        VMParams p = new VMParams();
        p.str0 = str0;
        p.what = what;
        return p;
    }

    private static ViewPager pager(MainActivity main) {
        return main.findViewById(R.id.mainHomeVp);
    }

    /**
     * Child i of the bottom bar is tab i; the tab tests assert that clicking it moves the pager to
     * the same index i.
     */
    private static View tab(MainActivity main, int i) {
        ViewGroup bar = main.findViewById(R.id.mainHomeBottomBar);
        return bar.getChildAt(i);
    }

    /** The texts of the shown TextViews under root, in layout order. */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Checks only this view's own visibility, but since the walk starts at root and stops at
        // any non-VISIBLE view, GONE or INVISIBLE subtrees give no texts.
        if (root.getVisibility() != View.VISIBLE) return out;
        // TextViews with empty text are skipped, so the list holds only shown text, gathered
        // parent first and then children in order.
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    private static View viewWithText(View root, String text) {
        // Unlike texts, this ignores visibility and needs the whole text to match; the first match
        // in depth-first order is returned, or null if none.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing text, or its nearest ancestor that listens for clicks. */
    private static void tap(View root, String text) {
        // If no view shows the text, v is null and the loop throws NullPointerException; otherwise
        // it climbs parents until one has a click listener.
        View v = viewWithText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        Host.idle(50);
    }

    /**
     * Returns the class name of the activity Host reports as started next from that activity, or
     * null when there is none.
     */
    private static String started(Activity from) {
        Intent next = Host.nextStarted(from);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Scrolls the list row by row until a row showing text is laid out. */
    private static void reveal(RecyclerView list, String text) {
        // Scrolls to positions 0, 1, 2 and so on, stopping once the text is laid out or after the
        // last position; if never found it returns quietly and the caller's assertion fails.
        for (int i = 0; viewWithText(list, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Host.idle(30);
        }
    }

    /** Taps the picture of row i of a tile list. */
    private static void tapTile(RecyclerView tiles, int i) {
        // Scrolling first makes the row bind; findViewHolderForAdapterPosition returns null for a
        // row that is not laid out.
        tiles.scrollToPosition(i);
        Host.idle(30);
        // The click goes to the tile's picture view, not the row, because that child carries the
        // click listener the routes use.
        tiles.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.imageView00).performClick();
    }

    @Test
    public void signedInStartOpensMainOnHomeAndBottomBarSwitchesTabs() {
        // Both stored flags are set so the start screen forwards to MainActivity, as the next
        // assertion checks.
        FSharedPrefsUtils.putBoolean("isNotFirst", true);
        VMSPUtil.put("is_agreen_protocol", true);
        StartActivity start = Host.start(StartActivity.class);
        Intent next = Host.awaitStarted(start);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Host.start(next);
        // Starting MainActivity must also start ChatService; Robolectric records the service
        // intent instead of running it.
        assertEquals(ChatService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        Host.idleUntil(() -> texts(main.getWindow().getDecorView()).contains("品牌齐聚"));
        assertEquals(0, pager(main).getCurrentItem());
        Host.shot(main, "main_tab_0_home");
        String[] names = {"home", "shop", "release", "message", "me"};
        // Going from 4 down to 0, the first click leaves page 0, so every tab including home is
        // reached from another tab.
        for (int i = 4; i >= 0; i--) {
            tab(main, i).performClick();
            Host.idle(100);
            assertEquals(i, pager(main).getCurrentItem());
            assertTrue(tab(main, i).isSelected());
            Host.shot(main, "main_tab_" + i + "_" + names[i]);
        }
    }

    @Test
    public void messageTabBadgeShowsUnreadCountAndClearsWhenDragged() throws Exception {
        // A received message from "u9" gives one unread message before MainActivity starts, so the
        // badge must show 1.
        EMMessage message = EMMessage.createTxtSendMessage("在吗", "u7");
        message.setFrom("u9");
        EMClient.getInstance().chatManager().receiveMessage(message);
        MainActivity main = startMain(1);
        ViewGroup container = (ViewGroup) main.findViewById(R.id.mainHomeBottomBar);
        // Child 3 of the bar is the message tab; child 1 of its cell is the badge view.
        ViewGroup cell = (ViewGroup) container.getChildAt(3);
        View badge = cell.getChildAt(1);
        // badgeNumber is private to the badge class, so it is read by reflection rather than from
        // the shown text.
        Field number = badge.getClass().getDeclaredField("badgeNumber");
        number.setAccessible(true);
        assertEquals(1, number.getInt(badge));
        Host.shot(main, "main_message_badge");
        float density = main.getResources().getDisplayMetrics().density;
        // Starts 16dp in from the badge's right edge and 6dp down and drags 150dp; at density 2
        // that is width minus 32 pixels, 12 pixels down and 300 pixels.
        Host.drag(badge, badge.getWidth() - 16 * density, 6 * density, 150 * density);
        // Dragging the badge off clears both the shown count and the chat client's unread count.
        assertEquals(0, number.getInt(badge));
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    @Test
    public void versionCheckAsksBackendAndOffersNewerVersion() {
        // Answers with version code 9999 and name 9.9.9; the dialog title must begin with that
        // name after "V".
        backend.ok("/index/getVersion", "{\"update_url\":\"pkg/app.apk\",\"update_ver_code\":9999,"
                + "\"update_ver_name\":\"9.9.9\",\"update_content\":\"修复问题\",\"md5\":\"\"}");
        MainActivity main = startMain(1);
        // The dialog appears only after the version request returns, so the test waits for it
        // before counting requests.
        Host.idleUntil(() -> Host.latestDialog() != null);
        assertEquals(1, backend.requests("/index/getVersion").size());
        Dialog dialog = Host.latestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.upTitleTv);
        assertTrue(title.getText().toString().startsWith("发现新版本V9.9.9"));
        Host.shot(main, "main_update_offer");
    }

    @Test
    public void notificationPromptShowsOnDaysDivisibleByThreeWhenNotificationsOff() {
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        MainActivity main = startMain(1);
        // Applies the expected rule to today's date: on the 9th the prompt must show, on the 10th
        // it must not, so the assertion holds on any day.
        boolean due = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) % 3 == 0;
        assertEquals(due, viewWithText(main.getWindow().getDecorView(), "请开启消息通知") != null);
    }

    @Test
    public void homeTabShowsGroupsRefreshesAndRoutesTaps() {
        MainActivity main = startMain(1);
        View root = main.getWindow().getDecorView();
        Host.idleUntil(() -> texts(root).contains("劳力士"));
        assertTrue(texts(root).containsAll(List.of("品牌齐聚", "劳力士", "欧米茄")));
        Host.shot(main, "home_page");
        RecyclerView list = main.findViewById(R.id.mainHomePageRv);
        // The lease row sits lower in the list, so the list is scrolled until it is laid out.
        reveal(list, "[ 9成新 ] 海马");
        // The row joins quality and name as "[ 9成新 ] 海马" and shows the price 1200 with a grouping
        // comma and a "/月" suffix.
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("[ 9成新 ] 海马", "¥1,200/月")));
        list.scrollToPosition(0);
        Host.idle(100);
        // A 400 drag down from y 50 on the refresh layout triggers a pull refresh, which makes a
        // second request to "/".
        Host.drag(main.findViewById(R.id.mainHomePageRl), list.getWidth() / 2f, 50, 400);
        Host.idleUntil(() -> backend.requests("/").size() >= 2);
        // Request 0 is the first load and request 1 the refresh; the refresh must carry the
        // signed-in token.
        assertEquals("tok-7", BackendStandIn.form(backend.requests("/").get(1)).get("token"));
        tap(root, "品牌齐聚");
        assertEquals("com.quatavel.imb.ui.home.BrandListActivity", started(main));
        tap(root, "腕表鉴定");
        assertEquals("com.quatavel.imb.ui.me.appraisal.AppraisalHomeActivity", started(main));
        tap(root, "免费定制");
        assertEquals("com.quatavel.imb.ui.home.add.DemandCustomActivity", started(main));
    }

    @Test
    public void merchantsLeaseHeaderOpensTheShopsThirdPage() {
        MainActivity main = startMain(1);
        RecyclerView list = main.findViewById(R.id.mainHomePageRv);
        Host.idleUntil(() -> viewWithText(list, "劳力士") != null);
        reveal(list, "腕表租赁");
        tap(list, "腕表租赁");
        Host.idle(300);
        // Page 1 of the main pager is the shop tab, and inside it the shop pager must be on index
        // 2, its third page.
        assertEquals(1, pager(main).getCurrentItem());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.shopViewPager)).getCurrentItem());
    }

    @Test
    public void tabsStillSwitchAfterTheAccountTypeChanges() {
        // The backend now reports type 2 while the session was signed in as type 1.
        backend.ok("/Personal/userInfo", user("2", "0"));
        MainActivity main = startMain(1);
        tab(main, 1).performClick();
        // Waits for a third userInfo request after the shop tab click; after it the local account
        // type must read 2.
        assertTrue(Host.idleUntil(() -> backend.requests("/Personal/userInfo").size() >= 3));
        Host.idle(300);
        assertEquals(2, ASignManager.getInstance().getCurrentAccount().getAccountType());
        for (int i = 4; i >= 0; i--) {
            tab(main, i).performClick();
            Host.idle(100);
            assertEquals(i, pager(main).getCurrentItem());
        }
    }

    @Test
    public void homeShowsMerchantPromptForUpgradableAccountType() {
        // Type 2 with r_type 1 is the case where completeView must appear.
        backend.ok("/Personal/userInfo", user("2", "1"));
        Host.signIn("7", "tok-7", "王先生", 2);
        MainActivity main = startMain(2);
        View complete = main.findViewById(R.id.completeView);
        Host.idleUntil(() -> complete.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, complete.getVisibility());
        complete.performClick();
        assertEquals("com.quatavel.imb.ui.me.UpgradeMerchantActivity", started(main));
        main.findViewById(R.id.close).performClick();
        // Tapping close hides the prompt as GONE, not INVISIBLE.
        assertEquals(View.GONE, complete.getVisibility());
    }

    @Test
    public void brandListGroupsBrandsByPinyinInitialAndOpensTappedBrand() {
        // Brands arrive as 欧米茄, 劳力士, 浪琴; the list must regroup them under letter headers
        // regardless of this order.
        backend.ok("/Index/getAttrs", "{\"brands\":[{\"id\":\"1\",\"name\":\"欧米茄\",\"name_en\":\"Omega\"},"
                + "{\"id\":\"2\",\"name\":\"劳力士\",\"name_en\":\"Rolex\"},{\"id\":\"3\",\"name\":\"浪琴\",\"name_en\":\"Longines\"}]}");
        MainActivity main = startMain(1);
        Host.idleUntil(() -> viewWithText(main.getWindow().getDecorView(), "品牌齐聚") != null);
        tap(main.getWindow().getDecorView(), "品牌齐聚");
        Activity brands = Host.follow(main);
        View root = brands.getWindow().getDecorView();
        Host.idleUntil(() -> texts(root).contains("劳力士/Rolex"));
        List<String> rows = texts(brands.findViewById(R.id.brandListContacts));
        // Headers "L" and "O" come before their brands, and each row joins the Chinese and English
        // names with a slash.
        assertEquals(List.of("L", "浪琴/Longines", "劳力士/Rolex", "O", "欧米茄/Omega"), rows);
        assertNotNull(brands.findViewById(R.id.brandListSideBar));
        Host.shot(brands, "brand_list");
        tap(root, "欧米茄/Omega");
        Intent next = Host.nextStarted(brands);
        assertEquals("com.quatavel.imb.ui.search.SearchAllActivity", next.getComponent().getClassName());
        // The tapped brand's Chinese name, without the English part, goes to the search screen as
        // str0.
        assertEquals("欧米茄", ((VMParams) next.getParcelableExtra("vm_router_params")).str0);
    }

    @Test
    public void funImbOpensFromHomeAndWatchIdentifyShowsItsPage() {
        MainActivity main = startMain(1);
        View root = main.getWindow().getDecorView();
        Host.idleUntil(() -> viewWithText(root, "劳力士") != null);
        reveal(main.findViewById(R.id.mainHomePageRv), "关于本平台");
        tap(root, "关于本平台");
        Activity fun = Host.follow(main);
        assertTrue(texts(fun.getWindow().getDecorView()).contains("玩转爱名表"));
        assertNotNull(fun.findViewById(R.id.funImg));
        Host.shot(fun, "fun_imb");
        WatchIdentifyActivity identify = Host.start(WatchIdentifyActivity.class);
        assertTrue(texts(identify.getWindow().getDecorView()).contains("腕表鉴定"));
        Host.shot(identify, "watch_identify");
        identify.findViewById(R.id.commitTv).performClick();
        Host.idle(50);
        assertTrue(identify.isFinishing());
        // Tapping commit finishes the identify screen and leaves a sticky MainJumpBean with
        // position 0.
        assertEquals(0, EventBus.getDefault().getStickyEvent(HomePagerFragment.MainJumpBean.class).getPosition());
    }

    @Test
    public void releaseTilesRouteToPublishingScreens() {
        MainActivity main = startMain(1);
        tab(main, 2).performClick();
        Host.idle(200);
        RecyclerView tiles = main.findViewById(R.id.rvList);
        Host.idleUntil(() -> tiles.getChildCount() > 0);
        Host.shot(main, "release_tab");
        // Target classes for tiles 0 to 4, in order, under the com.quatavel.imb package.
        String[] targets = {"ui.home.add.AddIdleActivity", "ui.home.add.RecyclingWatchActivity",
                "ui.home.add.ReleaseCustomActivity", "ui.me.appraisal.AppraisalHomeActivity", "ui.service.ChooseRepairActivity"};
        for (int i = 0; i < 5; i++) {
            tapTile(tiles, i);
            assertEquals("com.quatavel.imb." + targets[i], started(main));
        }
        // Type 2 opens the merchant version of the release screen as its own activity.
        ARouter.goRelease(main, 2);
        Activity merchant = Host.follow(main);
        assertTrue(texts(merchant.getWindow().getDecorView()).contains("选择商家身份（免费开放入驻）"));
        RecyclerView merchantTiles = merchant.findViewById(R.id.rvList);
        Host.idleUntil(() -> merchantTiles.getChildCount() > 0);
        // Merchant tile 4 only shows a toast and starts nothing, so started returns null.
        tapTile(merchantTiles, 4);
        assertEquals("正在开发中，敬请期待..", ShadowToast.getTextOfLatestToast());
        assertNull(started(merchant));
    }

    @Test
    public void findShowsTabsByAccountTypePagedArticlesAndDetail() {
        backend.ok("/Info", "{\"shopping_cart_num\":0,\"news\":[{\"pic\":\"\",\"title\":\"腕表保养入门\","
                + "\"s_time\":\"1700000000\",\"id\":\"41\"}]}");
        MainActivity main = startMain(1);
        Host.idleUntil(() -> viewWithText(main.getWindow().getDecorView(), "发现") != null);
        tap(main.getWindow().getDecorView(), "发现");
        Activity find = Host.follow(main);
        View root = find.getWindow().getDecorView();
        Host.idleUntil(() -> texts(root).contains("腕表保养入门"));
        assertTrue(texts(root).containsAll(List.of("行业动态", "品牌资讯", "行情解读")));
        Host.shot(find, "find_page");
        List<RecordedRequest> first = backend.requests("/Info");
        Map<String, String> form = BackendStandIn.form(first.get(0));
        assertEquals("1", form.get("page"));
        // Page 1 is requested for one of the three category ids; which tab loads first is not
        // fixed, so any of the three is accepted.
        assertTrue(List.of("9", "10", "7").contains(form.get("cate_id")));
        ViewPager pages = find.findViewById(R.id.findVp);
        View list = pages.getChildAt(0).findViewById(R.id.smartRefreshLayout);
        String cate = null;
        // A 600 upward drag from 20 pixels above the bottom loads more, which must send a page "2"
        // request.
        Host.drag(list, list.getWidth() / 2f, list.getHeight() - 20, -600);
        for (RecordedRequest r : backend.requests("/Info")) {
            // Keeps the category of the last page-2 request; only its presence is asserted.
            if ("2".equals(BackendStandIn.form(r).get("page"))) cate = BackendStandIn.form(r).get("cate_id");
        }
        assertNotNull(cate);
        tap(root, "腕表保养入门");
        Intent next = Host.nextStarted(find);
        assertEquals("41", ((VMParams) next.getParcelableExtra("vm_router_params")).str0);
        Activity detail = Host.start(next);
        // The detail screen loads a URL containing the article id "41" passed as str0.
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl().contains("41"));
        // Signing in again as type 2 makes a newly started find screen show a different set of
        // tabs.
        Host.signIn("7", "tok-7", "王先生", 2);
        Activity merchantFind = Host.start(new Intent(app(), find.getClass()));
        Host.idle(300);
        assertTrue(texts(merchantFind.getWindow().getDecorView()).containsAll(List.of("鉴赏测评", "保养维修", "明星名表")));
    }

    @Test
    public void shopAndFindPagesComeBackWithTheirListsAfterTheProcessIsRestored() {
        backend.ok("/mall", "{\"goods\":[],\"banner\":[],\"shopping_cart_num\":0}");
        backend.ok("/Info", "{\"shopping_cart_num\":0,\"news\":[]}");
        MainActivity main = startMain(1);
        tab(main, 1).performClick();
        Host.idle(300);
        // The count before restoring means only requests made after the restore are counted.
        int shopAsked = backend.requests("/mall").size();
        Host.restore(main);
        assertTrue(Host.idleUntil(() -> backend.requests("/mall").size() > shopAsked));
        // The type field of the requests from that count on must include "1".
        assertTrue(backend.values("/mall", "type", shopAsked).contains("1"));

        tap(main.getWindow().getDecorView(), "发现");
        Activity find = Host.follow(main);
        int findAsked = backend.requests("/Info").size();
        Host.restore(find);
        assertTrue(Host.idleUntil(() -> backend.requests("/Info").size() > findAsked));
        // After restoring, the find screen must request one of its three categories again.
        assertTrue(List.of("9", "10", "7").contains(backend.last("/Info").get("cate_id")));
    }
}

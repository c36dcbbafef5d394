/*
 * Exercises the shop tab, the search screens and the pay screen under Robolectric, scripting /mall
 * and other replies on the backend rule. Each test checks both what is shown and the form each
 * request carries. The shop tab is hosted in a bare FragmentActivity. Helpers find exact shown
 * text, locate the visible SmartRefreshLayout, and drag it downward to refresh or upward to load
 * the next page. setUp signs user 7 in and serves a default mall page with one good, Oyster, and a
 * cart count of 3. tearDown clears sticky EventBus events, which the default bus keeps and would
 * deliver to screens in later tests.
 */
package com.quatavel.imb.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quatavel.imb.R;
import com.quatavel.imb.host.BackendStandIn;
import com.quatavel.imb.host.Host;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.ui.home.HomePagerFragment;
import com.quatavel.imb.ui.search.ComPageFragment;
import com.quatavel.imb.ui.search.SearchActivity;
import com.quatavel.imb.ui.search.SearchAllActivity;
import com.quatavel.imb.ui.shop.NewPayActivity;
import com.quatavel.imb.ui.shop.ShopPagerFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Shop tab, search and paying against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * The first %s fills the good's id and the second its name; every other field is fixed, with
     * type "1".
     */
    private static final String GOODS = "{\"id\":\"%s\",\"type\":\"1\",\"status\":\"1\",\"name\":\"%s\",\"subname\":\"Steel\",\"model\":\"M1\","
            + "\"pic\":\"\",\"price\":\"120000\",\"counter_price\":\"0\",\"quality\":\"New\",\"has_annex\":\"1\",\"annexs\":\"\",\"buy_year\":\"2019\","
            + "\"city\":\"Shanghai\",\"user_name\":\"Bo\",\"shop_lv\":\"2\",\"u_time\":\"1600000000\",\"collect_status\":0,\"query_status\":0}";
    /**
     * The cart count of 3 is what the top bar's badge is expected to show.
     */
    private static final String MALL = "{\"goods\":[" + String.format(GOODS, "11", "Oyster") + "],\"banner\":[{\"pic\":\"\"}],"
            + "\"peer_cash_num\":0,\"shopping_cart_num\":3}";
    /**
     * JUnit builds a new test instance, and so a new rule object, for each test method.
     */
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    @Before
    public void setUp() throws Exception {
        Host.signIn("7", "tk7", "Ann", 2);
        // A type 2 user with an empty pay_password, served to any screen that loads the profile.
        backend.ok("/Personal/userInfo", "{\"user\":{\"id\":\"7\",\"service_id\":\"s7\",\"type\":\"2\",\"username\":\"Ann\",\"headimgurl\":\"\","
                + "\"mobile\":\"13800000000\",\"pay_password\":\"\",\"repair_shop_verify\":\"0\"}}");
        backend.ok("/mall", MALL);
    }

    @After
    public void tearDown() throws Exception {
        // Sticky events outlive the test otherwise; the search test posts a sticky keyword.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void shopTabListsGoodsCountsCartAndTakesTheSideFilter() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShopPagerFragment shop = ShopPagerFragment.getInstance();
        // commitNow adds the fragment synchronously, so its views exist when polling starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        assertTrue(Host.idleUntil(() -> activity.findViewById(R.id.goodsType1ItemTitle) != null));
        assertEquals("Oyster", Host.text(activity, R.id.goodsType1ItemTitle));
        assertEquals("3", Host.text(activity, R.id.vm_top_bar_end_tag));
        // The shop pager holds four pages.
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.shopViewPager)).getAdapter().getCount());
        // The first listing request asks for type "0".
        assertEquals("0", BackendStandIn.form(backend.requests("/mall").get(0)).get("type"));

        // The top bar's filter button opens the drawer; a ticked brand reaches the listing's request.
        backend.ok("/Index/getAttrs", "{\"brands\":[{\"id\":\"5\",\"name\":\"劳力士\"}],\"specs\":{},\"attrs\":["
                + String.join(",", Collections.nCopies(30, "{\"name\":\"-\",\"field\":\"none\"}")) + "]}");
        // Only requests after this count show that the filter reloads the listing.
        int before = backend.requests("/mall").size();
        Host.click(activity, R.id.vm_top_bar_end_btn);
        RecyclerView groups = activity.findViewById(R.id.searchRv);
        // The drawer opens with four group rows; tapping the first expands it by one row, the
        // brand chip.
        assertTrue(Host.idleUntil(() -> groups.getChildCount() == 4));
        Host.click(groups.getChildAt(0));
        assertTrue(Host.idleUntil(() -> groups.getChildCount() == 5));
        assertEquals("劳力士", ((TextView) groups.getChildAt(1).findViewById(R.id.searchContentTv)).getText().toString());
        int unticked = chipColour(groups.getChildAt(1));
        Host.click(groups.getChildAt(1));
        // A ticked chip shows another colour than an unticked one.
        assertTrue(((CheckedTextView) groups.getChildAt(1).findViewById(R.id.searchContentTv)).isChecked());
        assertNotEquals(unticked, chipColour(groups.getChildAt(1)));
        // The commit button is found through the drawer list's parent, which holds both.
        Host.click(((View) groups.getParent()).findViewById(R.id.commitBtn));
        assertTrue(Host.idleUntil(() -> backend.requests("/mall").size() > before));
        Map<String, String> form = BackendStandIn.form(backend.requests("/mall").get(backend.requests("/mall").size() - 1));
        // The ticked brand's id, 5, reaches the reloaded listing.
        assertEquals("5", form.get("brands"));
    }

    /** The shop tab on a plain activity. */
    private static FragmentActivity shopTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Uses a new fragment, not getInstance, so each test gets its own tab.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShopPagerFragment()).commitNow();
        return activity;
    }

    private static String mall(String id, String name) {
        // A page of one good with no banner, for listings whose pages must be told apart.
        return "{\"goods\":[" + String.format(GOODS, id, name) + "],\"banner\":[],\"peer_cash_num\":0,\"shopping_cart_num\":3}";
    }

    /** Whether the screen shows a view whose whole text is text. */
    private static boolean shows(FragmentActivity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches TextViews whose text contains text, ignoring case, so the
        // cast is sound and the filter below keeps only shown, exact matches.
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.removeIf(v -> !v.isShown() || !text.equals(((TextView) v).getText().toString()));
        return !views.isEmpty();
    }

    /** The shown pull layout under root, or null. */
    private static View pullLayout(View root) {
        // Depth-first in child order; returns the first shown SmartRefreshLayout, or null when
        // none is shown.
        if (root instanceof SmartRefreshLayout && root.isShown()) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = pullLayout(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A finger drag over the shown listing's pull layout by dy pixels (negative: upwards). */
    private static void drag(FragmentActivity activity, float dy) {
        // The drag starts 100 px across and 600 px down the pull layout.
        Host.drag(pullLayout(activity.getWindow().getDecorView()), 100, 600, dy);
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void aSearchOrAFilterAfterMorePagesListsOnlyTheirOwnGoods() {
        FragmentActivity activity = shopTab();
        assertTrue(Host.idleUntil(() -> shows(activity, "Oyster")));
        backend.ok("/mall", mall("12", "Submariner"));
        // An upward drag loads the next page, which is appended, so both goods show.
        drag(activity, -1000);
        assertTrue(Host.idleUntil(() -> shows(activity, "Submariner")));
        assertTrue(shows(activity, "Oyster"));

        // A keyword from home starts again at page 1 and replaces the list.
        backend.ok("/mall", mall("13", "Daytona"));
        // A keyword posted from home restarts at page 1 and replaces the listing.
        EventBus.getDefault().postSticky(new HomePagerFragment.MainJumpBean("Daytona", 1, 0));
        assertTrue(Host.idleUntil(() -> shows(activity, "Daytona")));
        assertEquals("1", backend.last("/mall").get("page"));
        assertFalse(shows(activity, "Oyster") || shows(activity, "Submariner"));

        // So does the side filter. The search's next page still asks for its keyword.
        backend.ok("/mall", mall("12", "Submariner"));
        drag(activity, -1000);
        assertTrue(Host.idleUntil(() -> shows(activity, "Submariner")));
        // The next page of a search still sends the search keyword.
        assertEquals("Daytona", backend.last("/mall").get("keyword"));
        backend.ok("/mall", mall("14", "Milgauss"));
        Host.click(activity, R.id.vm_top_bar_end_btn);
        // Committing the side filter also restarts at page 1 and drops the searched goods.
        Host.click(activity.findViewById(R.id.commitBtn));
        assertTrue(Host.idleUntil(() -> shows(activity, "Milgauss")));
        assertEquals("1", backend.last("/mall").get("page"));
        assertFalse(shows(activity, "Daytona") || shows(activity, "Submariner"));
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void goodsShowAgainAfterARefreshThatFailedAndARefusedPageIsAskedAgain() {
        // A malformed body makes the first load fail, so no goods show.
        backend.register("/mall", "{");
        FragmentActivity activity = shopTab();
        Host.idle(500);
        assertFalse(shows(activity, "Oyster"));
        backend.ok("/mall", MALL);
        // A downward drag refreshes, and the goods come back.
        drag(activity, 1000);
        assertTrue(Host.idleUntil(() -> shows(activity, "Oyster")));

        backend.register("/mall", "{\"status\":0,\"msg\":\"busy\"}");
        drag(activity, -1000);
        assertTrue(Host.idleUntil(() -> "busy".equals(ShadowToast.getTextOfLatestToast())));
        // A refused page 2 shows the server's msg as a toast.
        assertEquals("2", backend.last("/mall").get("page"));
        backend.ok("/mall", mall("12", "Submariner"));
        drag(activity, -1000);
        assertTrue(Host.idleUntil(() -> shows(activity, "Submariner")));
        // The next drag asks for page 2 again, so a refused page does not advance the page number.
        assertEquals("2", backend.last("/mall").get("page"));
    }

    @Test
    public void anAllGoodsRowOpensTheDetailsOfItsOwnType() {
        // Two goods, the second with its type changed to "2".
        backend.ok("/mall", "{\"goods\":[" + String.format(GOODS, "21", "Oyster") + "," + String.format(GOODS, "22", "Tank").replace("\"type\":\"1\"", "\"type\":\"2\"")
                + "],\"banner\":[],\"peer_cash_num\":0,\"shopping_cart_num\":3}");
        SearchAllActivity all = Host.open(() -> ARouter.goSearchAll(RuntimeEnvironment.getApplication(), "Oyster"));
        assertTrue(Host.idleUntil(() -> shows(all, "Tank")));
        ArrayList<View> titles = new ArrayList<>();
        all.getWindow().getDecorView().findViewsWithText(titles, "Oyster", View.FIND_VIEWS_WITH_TEXT);
        // Keeps only shown type-1 titles, which drops other matches such as the search box.
        titles.removeIf(v -> v.getId() != R.id.goodsType1ItemSt || !v.isShown());
        View row = titles.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        Host.click(row);
        Host.follow(all);
        // The row of the type-1 good asks for details with type "0".
        assertEquals("0", backend.last("/mall/goodsDetails").get("type"));
    }

    private static int chipColour(View row) {
        // Reads the colour of the drawable the background shows for the chip's current state, so
        // ticking the chip changes it.
        return ((ColorDrawable) row.findViewById(R.id.searchContentTv).getBackground().getCurrent()).getColor();
    }

    @Test
    public void searchSuggestsWhileTypingAndRefusesAnEmptyQuery() {
        backend.ok("/Index/searchKeyword", "[\"Oyster Perpetual\"]");
        SearchActivity search = Host.open(() -> ARouter.goSearch(RuntimeEnvironment.getApplication()));
        Host.idle(100);
        // Search history is shown before anything is typed.
        assertTrue(search.findViewById(R.id.searchHistoryRv).isShown());
        EditText box = search.findViewById(R.id.vm_top_bar_search_et);
        box.setText("Oys");
        assertTrue(Host.idleUntil(() -> search.findViewById(R.id.searchItemTv) != null));
        // Suggestions are asked for with the typed text as keyword.
        assertEquals("Oys", BackendStandIn.form(backend.requests("/Index/searchKeyword").get(0)).get("keyword"));
        assertEquals("Oyster Perpetual", Host.text(search, R.id.searchItemTv));

        search.findViewById(R.id.searchItemTv).performClick();
        SearchAllActivity all = Host.follow(search);
        assertTrue(Host.idleUntil(() -> !backend.requests("/mall").isEmpty()));
        // Tapping a suggestion opens the all-results screen, which lists goods for that
        // suggestion.
        assertEquals("Oyster Perpetual", BackendStandIn.form(backend.requests("/mall").get(0)).get("keyword"));

        int sent = backend.requests("/mall").size();
        ((EditText) all.findViewById(R.id.vm_top_bar_search_et)).setText("");
        all.findViewById(R.id.vm_top_bar_end_btn).performClick();
        Host.idle(100);
        // An empty query closes the screen and sends no new listing request.
        assertTrue(all.isFinishing());
        assertEquals(sent, backend.requests("/mall").size());
    }

    @Test
    public void aPeerSearchTabSortsItsOwnGoodsAndLogsNoToken() {
        ShadowLog.clear();
        SearchAllActivity all = Host.open(() -> ARouter.goSearchAll(RuntimeEnvironment.getApplication(), "Oyster"));
        ((ViewPager) all.findViewById(R.id.searchViewPager)).setCurrentItem(3);
        Host.idle(300);
        View peers = null;
        for (Fragment page : all.getSupportFragmentManager().getFragments()) {
            // The page at pager index 3 is the one whose pos field is 4.
            if (page instanceof ComPageFragment && ((ComPageFragment) page).pos == 4) peers = page.getView();
        }
        Host.click(peers.findViewById(R.id.linearLayout0));
        assertEquals("商家活跃", ((TextView) peers.findViewById(R.id.sort1)).getText().toString());
        Host.click(peers.findViewById(R.id.sort1));
        // The second sort choice sends sort 5 with type 6.
        assertTrue(Host.idleUntil(() -> "5".equals(backend.last("/mall").get("sort"))));
        assertEquals("6", backend.last("/mall").get("type"));
        // No log line may contain the sign-in token tk7.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("tk7")));
    }

    @Test
    public void searchTabsComeBackWithTheirQueryAfterTheProcessIsRestored() {
        backend.ok("/mall/shops", "{\"data\":[]}");
        SearchAllActivity all = Host.open(() -> ARouter.goSearchAll(RuntimeEnvironment.getApplication(), "Oyster"));
        ((ViewPager) all.findViewById(R.id.searchViewPager)).setCurrentItem(1);
        // The shops tab is sent the same keyword as the goods tab.
        assertEquals("Oyster", backend.sent("/mall/shops").get("keyword"));
        int goods = backend.requests("/mall").size();
        int shops = backend.requests("/mall/shops").size();
        Host.restore(all);
        // After the restore, both tabs ask again, each with its keyword.
        assertTrue(Host.idleUntil(() -> backend.requests("/mall").size() > goods && backend.requests("/mall/shops").size() > shops));
        assertEquals("Oyster", backend.last("/mall").get("keyword"));
        assertEquals("Oyster", backend.last("/mall/shops").get("keyword"));
    }

    private NewPayActivity openPay() {
        // The amount reply is a bare JSON string, not an object.
        backend.ok("/order/orderPay", "\"88800\"");
        NewPayActivity pay = Host.open(() -> ARouter.goToNewPay(RuntimeEnvironment.getApplication(), "o5", 0));
        // Waits until the price text is filled, so the pay screen has its amount before tests tap.
        assertTrue(Host.idleUntil(() -> !Host.text(pay, R.id.payPriceTv).isEmpty()));
        return pay;
    }

    @Test
    public void payingThroughThePayStandInEndsUnpaid() {
        NewPayActivity pay = openPay();
        assertEquals("o5", BackendStandIn.form(backend.requests("/order/orderPay").get(0)).get("id"));
        backend.ok("/order/transferSend", "\"app_id=1&biz_content=x\"");
        Host.click(pay, R.id.commitBtn);
        // Paying with no method chosen is refused with a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        Host.click(pay, R.id.aLiPayView);
        assertTrue(pay.findViewById(R.id.pay1Img).isSelected());
        Host.click(pay, R.id.commitBtn);
        assertTrue(Host.idleUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast())));
        // Alipay sends pay_type 1; the payment ends with the cancel toast and no screen is
        // started.
        assertEquals("1", BackendStandIn.form(backend.requests("/order/transferSend").get(0)).get("pay_type"));
        assertEquals(null, Host.nextStarted(pay));
    }

    @Test
    public void weChatChoiceSendsItsRequestThroughTheSdk() {
        NewPayActivity pay = openPay();
        backend.ok("/order/transferSend", "{\"partnerid\":\"p1\",\"prepayid\":\"wx1\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}");
        Host.click(pay, R.id.weChatPayView);
        Host.click(pay, R.id.commitBtn);
        assertTrue(Host.idleUntil(() -> !backend.requests("/order/transferSend").isEmpty()));
        Host.idle(200);
        // WeChat sends pay_type 2; the pay screen stays open and starts no other screen.
        assertEquals("2", BackendStandIn.form(backend.requests("/order/transferSend").get(0)).get("pay_type"));
        assertFalse(pay.isFinishing());
        assertEquals(null, Host.nextStarted(pay));
    }
}

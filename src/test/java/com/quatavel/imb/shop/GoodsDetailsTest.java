/*
 * Drives the goods details screen under Robolectric, reaching it the way a user does: tapping the
 * first card of the shop tab's listing. Each test signs in as user 7 with token tk7 and serves
 * MALL for /mall. Tests that need a filled screen go through openLoaded, which also serves DETAILS
 * and waits for the title. The error test registers its own answer and then calls openFromListing.
 * Every test registers its backend answers before the action that fetches them, then checks the
 * recorded request forms and what the screen shows or starts.
 */
package com.quatavel.imb.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.quatavel.imb.R;
import com.quatavel.imb.host.BackendStandIn;
import com.quatavel.imb.host.Host;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.im.nb.ChatActivity;
import com.quatavel.imb.tools.GsonUtils;
import com.quatavel.imb.ui.ShopMainPageActivity;
import com.quatavel.imb.ui.shop.GoodsDetailsActivity;
import com.quatavel.imb.ui.shop.MakeOrderActivity;
import com.quatavel.imb.ui.shop.RecommendPageFragment;
import com.quatavel.imb.utils.floatingeditor.FloatEditorActivity;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The goods details screen, opened by tapping a card of the shop tab's listing. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {
    /**
     * One listing card, id 11 and type 1; listingTapLoadsTheCardsGoodsAndShowsIt expects exactly
     * these two values in the details request, so changing them here means changing those
     * assertions.
     */
    private static final String MALL = "{\"goods\":[{\"id\":\"11\",\"type\":\"1\",\"status\":\"1\",\"name\":\"Oyster\",\"subname\":\"Steel\","
            + "\"model\":\"M1\",\"pic\":\"\",\"price\":\"120000\",\"counter_price\":\"0\",\"quality\":\"New\",\"has_annex\":\"1\",\"annexs\":\"\","
            + "\"buy_year\":\"2019\",\"city\":\"Shanghai\",\"user_name\":\"Bo\",\"shop_lv\":\"2\",\"u_time\":\"1600000000\",\"collect_status\":0,"
            + "\"query_status\":0}],\"banner\":[],\"peer_cash_num\":0,\"shopping_cart_num\":0}";
    /**
     * Details of goods 11: uid 81 is the seller whose shop page and chat are expected, service_id
     * 83 is the customer service chat partner, and the two empty banner entries are what give
     * picsLl its two children.
     */
    private static final String DETAILS = "{\"one\":{\"id\":\"11\",\"uid\":\"81\",\"name\":\"劳力士 Oyster\",\"model\":\"M1\",\"quality\":\"9成新\","
            + "\"has_annex\":\"1\",\"annexs\":\"盒子\",\"price\":\"120000\",\"pic\":\"\",\"province\":\"上海\",\"city\":\"上海\",\"collect_status\":0},"
            + "\"info\":{\"buy_year\":\"2019\",\"banner\":[\"\",\"\"],\"specs\":{\"sex\":{\"spec\":\"男表\"},\"machine_core\":{\"spec\":\"自动机械\"}}},"
            + "\"shop\":{\"username\":\"Bo Watches\",\"headimgurl\":\"\",\"service_id\":\"83\"}}";
    /**
     * JUnit makes a new test instance per test method, so each test gets its own rule instance and
     * starts with no answers registered and no requests recorded.
     */
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    @Before
    public void setUp() {
        // The token tk7 given here is checked later as the token field of the details request.
        Host.signIn("7", "tk7", "Ann", 2);
        // Registered for every test because openFromListing always needs the listing before a card
        // can be tapped.
        backend.ok("/mall", MALL);
    }

    /** Taps the first goods card of the shop tab's listing and follows to the screen it opens. */
    private GoodsDetailsActivity openFromListing() {
        // A plain FragmentActivity hosts the listing fragment so the details screen is reached
        // through a real card tap; commitNow attaches the fragment at once, so its views can be
        // searched right after.
        FragmentActivity shop = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shop.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecommendPageFragment(1)).commitNow();
        // The listing fills in after its request, so the card title only exists once the answer is
        // applied; the assertion fails the test if it never appears.
        assertTrue(Host.idleUntil(() -> shop.findViewById(R.id.goodsType1ItemTitle) != null));
        View card = shop.findViewById(R.id.goodsType1ItemTitle);
        // The listener sits on an ancestor of the title rather than on the title, so the loop
        // climbs parents and stops at the first view that has one.
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        Host.click(card);
        // Returns the activity that the click started from the listing host, typed by the caller's
        // assignment.
        return Host.follow(shop);
    }

    private GoodsDetailsActivity openLoaded() {
        // Registered before the tap so that the first details request already gets this answer.
        backend.ok("/mall/goodsDetails", DETAILS);
        GoodsDetailsActivity details = openFromListing();
        // The title is the readiness signal; every other view is read only after it shows the name
        // from DETAILS.
        assertTrue(Host.idleUntil(() -> "劳力士 Oyster".equals(Host.text(details, R.id.titleTv))));
        return details;
    }

    @Test
    public void listingTapLoadsTheCardsGoodsAndShowsIt() {
        GoodsDetailsActivity details = openLoaded();
        // The last form sent to the details path; id and type come from the tapped card (11 and 1
        // in MALL) and token from sign-in.
        Map<String, String> form = backend.last("/mall/goodsDetails");
        assertEquals("11", form.get("id"));
        assertEquals("1", form.get("type"));
        assertEquals("tk7", form.get("token"));
        // DETAILS price 120000 is expected with a currency sign and thousands grouping: ¥120,000.
        assertEquals("¥120,000", Host.text(details, R.id.priceTv));
        // Quality from DETAILS followed by an annex marker, expected because has_annex is 1, all
        // in brackets.
        assertEquals("[9成新 - 有附件]", Host.text(details, R.id.qualityTv));
        assertTrue(Host.text(details, R.id.attrsTv).contains("机芯：自动机械"));
        assertEquals("Bo Watches", Host.text(details, R.id.shopNameTv));
        // One child per banner entry in DETAILS, so two.
        assertEquals(2, ((ViewGroup) details.findViewById(R.id.picsLl)).getChildCount());
        // The shop row must open the seller's shop page, with the seller uid 81 from DETAILS in
        // str0 of the router params.
        Host.click(details, R.id.shopLl);
        Intent shop = Host.nextStarted(details);
        assertEquals(ShopMainPageActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("81", ((VMParams) shop.getParcelableExtra("vm_router_params")).str0);
    }

    @Test
    public void anErrorAnswerShowsTheServersMessageAndTheActionsWait() {
        // A complete answer with status 0 and a msg, registered before opening; the test expects
        // that msg to appear as the latest toast.
        backend.register("/mall/goodsDetails", "{\"status\":0,\"msg\":\"商品已下架\"}");
        GoodsDetailsActivity details = openFromListing();
        assertTrue(Host.idleUntil(() -> "商品已下架".equals(ShadowToast.getTextOfLatestToast())));
        // With the details refused, buy must start nothing, so nextStarted is expected to be null.
        Host.click(details, R.id.buyTv);
        assertNull(Host.nextStarted(details));
    }

    @Test
    public void buyOpensTheMakeOrderScreenForTheGoods() {
        GoodsDetailsActivity details = openLoaded();
        Host.click(details, R.id.buyTv);
        Intent next = Host.nextStarted(details);
        // The make-order screen gets the goods id 11 in str0 and the number 1 in what.
        assertEquals(MakeOrderActivity.class.getName(), next.getComponent().getClassName());
        VMParams params = next.getParcelableExtra("vm_router_params");
        assertEquals("11", params.str0);
        assertEquals(1, params.what);
    }

    @Test
    public void favouriteSendsTheGoodsCollectRequest() {
        // The collect answer's msg is what the test waits for as a toast after the request goes
        // out with id 11.
        backend.register("/personal/goodsCollect", "{\"status\":1,\"msg\":\"收藏成功\"}");
        GoodsDetailsActivity details = openLoaded();
        Host.click(details, R.id.collectCb);
        assertEquals("11", backend.sent("/personal/goodsCollect").get("id"));
        assertTrue(Host.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void contactSendsTheGoodsCardToTheSellerAndOpensTheChat() throws Exception {
        // Seller profile answer; the contact tap is expected to request it for the seller uid 81.
        backend.ok("/index/get_user_data", "{\"username\":\"Bo\",\"headimgurl\":\"\"}");
        // IM login as user 7 happens before the screen opens and before contact is tapped.
        IMUtils.ImLogin("7");
        GoodsDetailsActivity details = openLoaded();
        details.findViewById(R.id.contactTv).performClick();
        assertEquals("81", backend.sent("/index/get_user_data").get("id"));
        // The chat partner is carried as JSON in str0; seller uid 81 is expected to become chat
        // target userid81.
        Intent chat = Host.awaitStarted(details);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        IMUtils.ChatEntity entity = GsonUtils.gsonToEntity(((VMParams) chat.getParcelableExtra("vm_router_params")).str0, IMUtils.ChatEntity.class);
        assertEquals("userid81", entity.getChatToId());
        // The chat opens on the card and the greeting already in the conversation.
        ChatActivity screen = Host.start(chat);
        // Starting the chat with the same intent shows two items in the message list.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.chatContentRv)).getAdapter().getItemCount());
        // The first message of the seller conversation is the goods card; its selectPro attribute
        // carries the goods id as proid.
        EMMessage card = EMClient.getInstance().chatManager().getConversation("userid81").getAllMessages().get(0);
        assertEquals("11", card.getJSONObjectAttribute("selectPro").getString("proid"));
    }

    @Test
    public void customerServiceGetsTheGoodsCardAndTheSellerIsToldThroughTheServer() throws Exception {
        backend.ok("/index/get_user_data", "{\"username\":\"Bo\",\"headimgurl\":\"\"}");
        // The server send path answers with a bare JSON string.
        backend.register("/index/easemobSend", "\"ok\"");
        GoodsDetailsActivity details = openLoaded();
        details.findViewById(R.id.serviceTv).performClick();
        IMUtils.ChatEntity entity = GsonUtils.gsonToEntity(((VMParams) Host.awaitStarted(details)
                .getParcelableExtra("vm_router_params")).str0, IMUtils.ChatEntity.class);
        // For customer service the target is built from service_id 83 in DETAILS, not from the
        // seller uid.
        assertEquals("userid83", entity.getChatToId());
        // The chat is asked for once the card is in the conversation.
        EMMessage card = EMClient.getInstance().chatManager().getConversation("userid83").getAllMessages().get(0);
        assertEquals("11", card.getJSONObjectAttribute("selectPro").getString("proid"));
        // The server notice is awaited, because the assertion on the card does not wait for it.
        assertTrue(Host.idleUntil(() -> !backend.requests("/index/easemobSend").isEmpty()));
        String told = backend.requests("/index/easemobSend").get(0).getBody().readUtf8();
        // The raw request body must name the seller userid81 as target and the service account
        // userid83 as sender; the body is the assertion message, so a failure prints it.
        assertTrue(told, told.contains("\"target\":[\"userid81\"]") && told.contains("\"from\":\"userid83\""));
    }

    @Test
    public void bargainRefusesAnEmptyPriceAndSendsTheTypedOne() {
        // Only the second attempt below should reach this answer.
        backend.register("/order/bargain", "{\"status\":1,\"msg\":\"已提交\",\"result\":\"\"}");
        GoodsDetailsActivity details = openLoaded();
        Host.click(details, R.id.bargainTv);
        FloatEditorActivity editor = Host.follow(details);
        // Committing with the price box untouched gives the re-enter-amount toast and sends no
        // bargain request.
        Host.click(editor, R.id.commitTv);
        assertEquals("请重新输入金额", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/order/bargain").isEmpty());

        // The editor is opened again from the details screen, and a new editor activity is
        // followed.
        Host.click(details, R.id.bargainTv);
        FloatEditorActivity again = Host.follow(details);
        // The typed 100000 is sent unchanged as price, along with the goods id 11.
        Host.type(again, R.id.bargainEt, "100000");
        Host.click(again, R.id.commitTv);
        Map<String, String> form = backend.sent("/order/bargain");
        assertEquals("11", form.get("id"));
        assertEquals("100000", form.get("price"));
        assertTrue(Host.idleUntil(() -> "已提交".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void shareOpensTheShareSheet() {
        GoodsDetailsActivity details = openLoaded();
        Host.click(details, R.id.shareTv);
        // The share sheet is found as a fragment tagged share_view on the details screen.
        assertNotNull(details.getSupportFragmentManager().findFragmentByTag("share_view"));
    }
}

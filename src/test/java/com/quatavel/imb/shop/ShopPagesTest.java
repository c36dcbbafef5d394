/*
 * Walks the shop-side pages reached through ARouter: a shop's home, its comments and the owner's
 * reply, and peer goods. It also covers brand selection, a brand page, its stores and a keyword
 * search, then a shop's agencies with add, edit and delete, and the brand application with a
 * picture upload. The last test places an order that leads to payment. Views are mostly located by
 * their exact shown text through the recursive find helpers. List rows are reached through their
 * view holders. Several checks read the last form a path received, so the order of actions within
 * a test decides which request is checked.
 */
package com.quatavel.imb.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.quatavel.imb.R;
import com.quatavel.imb.host.BackendStandIn;
import com.quatavel.imb.host.Host;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.ui.ShopMainPageActivity;
import com.quatavel.imb.ui.brand.AddAgencyActivity;
import com.quatavel.imb.ui.brand.AgencyActivity;
import com.quatavel.imb.ui.brand.AppBrandActivity;
import com.quatavel.imb.ui.brand.SelectBrandActivity;
import com.quatavel.imb.ui.helper.OrderType;
import com.quatavel.imb.ui.shop.MakeOrderActivity;
import com.quatavel.imb.ui.shop.NewPayActivity;
import com.vmloft.develop.library.tools.router.VMParams;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shop home, comments, peer goods, brand pages and making an order against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopPagesTest {
    /**
     * One goods entry reused by several answers; name Oyster, subname Steel and model M1 are the
     * texts the tests later look for.
     */
    private static final String GOODS = "{\"id\":\"11\",\"type\":\"1\",\"status\":\"1\",\"name\":\"Oyster\",\"subname\":\"Steel\",\"model\":\"M1\","
            + "\"pic\":\"\",\"price\":\"120000\",\"counter_price\":\"120000\",\"quality\":\"New\",\"has_annex\":\"1\",\"annexs\":\"\",\"buy_year\":\"2019\","
            + "\"city\":\"Shanghai\",\"user_name\":\"Bo\",\"shop_lv\":\"2\",\"u_time\":\"1600000000\",\"collect_status\":0,\"query_status\":0}";
    @Rule
    public final BackendStandIn backend = new BackendStandIn();
    /**
     * Holds the PNG written for the upload step; JUnit removes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        Host.signIn("7", "tk7", "Ann", 2);
    }

    /** The shown view whose text is exactly s, or null. */
    private static View find(View root, String s) {
        // A TextView matches only when its whole text equals s and it is shown, so hidden views
        // with the same text are skipped.
        if (root instanceof TextView && s.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        // Depth first in child order; the first match found is returned and the rest of the tree
        // is not searched.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), s);
                if (found != null) {
                    return found;
                }
            }
        }
        // Callers assert non-null to prove a text is shown, or wait for null to prove a row is
        // gone, as for the deleted agency.
        return null;
    }

    /** The shop home answer of shop "Bo Watches" with the given badges and follow state. */
    private static String shopHome(String badges, String collectStatus) {
        // badges and collectStatus are spliced in as raw strings; for example shopHome("1,3", "0")
        // yields badges "1,3" and collect_status "0". on_sale_num 4 is expected on screen as
        // "(4)".
        return "{\"goods\":[" + GOODS + "],\"shop\":{\"type\":\"1\",\"username\":\"Bo Watches\",\"headimgurl\":\"\",\"badges\":\"" + badges + "\","
                + "\"comment_num\":\"1\",\"follow_num\":\"5\",\"on_sale_num\":\"4\",\"collect_status\":\"" + collectStatus + "\","
                + "\"info\":{\"remark\":\"Since 1990\"}}}";
    }

    private static View find(Activity activity, String s) {
        // Starts from the window's decor view, so the top bar is searched as well as the content.
        return find(activity.getWindow().getDecorView(), s);
    }

    @Test
    public void shopHomeCommentsWithTheOwnersReplyAndPeerGoods() {
        backend.ok("/mall", shopHome("1,3", "0"));
        // Shop id "7" passed to the router is expected as the shop_id field of the /mall request.
        ShopMainPageActivity home = Host.open(() -> ARouter.goShopMainPage(RuntimeEnvironment.getApplication(), 0, "7"));
        assertTrue(Host.idleUntil(() -> "Bo Watches".equals(Host.text(home, R.id.textView65))));
        assertEquals("7", backend.last("/mall").get("shop_id"));
        assertEquals("(4)", Host.text(home, R.id.onSaleNumTv));
        // A badge text is expected for badges "1,3"; the test without badges does not check it.
        assertNotNull(find(home, "维修点"));
        assertNotNull(find(home, "Oyster"));

        // sale_out_num 2 is expected as the sold count text, and comment c1 as a list row showing
        // its remark.
        backend.ok("/mall/shop_comments", "{\"shop\":{\"id\":\"7\",\"type\":\"1\",\"username\":\"Bo Watches\",\"headimgurl\":\"\",\"on_sale_num\":\"4\","
                + "\"sale_out_num\":\"2\"},\"comments\":[{\"id\":\"c1\",\"shop_id\":\"7\",\"username\":\"Cy\",\"headimgurl\":\"\",\"goods_name\":\"Oyster\","
                + "\"remark\":\"Fine watch\",\"pic\":\"\",\"shop_reply\":\"\",\"c_time\":\"1600000000\"}]}");
        home.findViewById(R.id.commentLl).performClick();
        Activity comments = Host.follow(home);
        assertTrue(Host.idleUntil(() -> find(comments, "Fine watch") != null));
        assertEquals("已出售2件", Host.text(comments, R.id.textView30));
        RecyclerView list = comments.findViewById(R.id.rvList);
        // Tapping the first row's comment area prepares the reply; the reply answer is registered
        // before the done action that sends it.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.commentLl).performClick();
        backend.register("/order/commentReply", "{\"status\":1,\"msg\":\"ok\"}");
        EditText reply = comments.findViewById(R.id.replyEdt);
        reply.setText("Thank you");
        // The done action sends the reply; the row then shows it after a reply prefix, and the
        // request carries comment id c1.
        reply.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Host.idleUntil(() -> find(comments, "我的回复：Thank you") != null));
        assertEquals("c1", backend.last("/order/commentReply").get("id"));

        // The peer goods page reuses the /mall answer registered above; its row shows name and
        // subname joined as OysterSteel, and its request sets is_cash to 1.
        Activity peer = Host.open(() -> ARouter.goPeerCash(RuntimeEnvironment.getApplication()));
        assertTrue(Host.idleUntil(() -> find(peer, "OysterSteel") != null));
        assertEquals("1", backend.last("/mall").get("is_cash"));
    }

    @Test
    public void brandPagesPickerStoresAgenciesAndApplication() throws Exception {
        // Two brands, ids 5 and 6; the brand page answer below is served for the id 5 pick.
        backend.ok("/Index/getAttrs", "{\"brands\":[{\"id\":\"5\",\"name\":\"浪琴\",\"name_en\":\"Longines\",\"series\":[]},"
                + "{\"id\":\"6\",\"name\":\"百达翡丽\",\"name_en\":\"Patek\",\"series\":[]}]}");
        backend.ok("/mall", "{\"goods\":[" + GOODS + "],\"brand\":{\"name\":\"浪琴\",\"logo\":\"\",\"pic\":\"\",\"info\":\"Swiss\",\"shop_num\":\"2\"}}");
        SelectBrandActivity select = Host.start(SelectBrandActivity.class);
        assertTrue(Host.idleUntil(() -> find(select, "浪琴/Longines") != null));
        RecyclerView brands = select.findViewById(R.id.brandListContacts);
        // Four items for two brands; letter texts B and L must also be shown.
        assertEquals(4, brands.getAdapter().getItemCount());
        assertNotNull(find(select, "B"));
        assertNotNull(find(select, "L"));
        View name = find(select, "浪琴/Longines");
        // As on the listing, the listener sits on an ancestor of the text, so parents are climbed
        // to the first one with a listener.
        while (!name.hasOnClickListeners()) {
            name = (View) name.getParent();
        }
        name.performClick();
        Activity brand = Host.follow(select);
        // shop_num 2 in the brand answer gives the store count text, and the picked brand id 5 is
        // sent as brands.
        assertTrue(Host.idleUntil(() -> "共2家直营店".equals(Host.text(brand, R.id.textView00))));
        assertEquals("5", backend.last("/mall").get("brands"));
        assertNotNull(find(brand, "Oyster"));

        backend.ok("/mall/shops", "{\"data\":[{\"id\":\"9\",\"shop_name\":\"Longines Plaza\",\"headimgurl\":\"\",\"contact_phone\":\"021-1\","
                + "\"open_time\":\"09:00~18:00\",\"province\":\"上海\",\"city\":\"上海\",\"area\":\"黄浦\",\"address_info\":\"1 Road\"}]}");
        // The store list is asked for with brand_id 5, carried over from the brand page.
        brand.findViewById(R.id.goBrandCl).performClick();
        Activity stores = Host.follow(brand);
        assertTrue(Host.idleUntil(() -> find(stores, "Longines Plaza") != null));
        assertEquals("5", backend.last("/mall/shops").get("brand_id"));

        // A keyword search through the same /mall path; the result row is found by model M1.
        Activity search = Host.open(() -> ARouter.goBrandShop(RuntimeEnvironment.getApplication(), "Oyster", 0));
        assertTrue(Host.idleUntil(() -> "Oyster".equals(backend.last("/mall").get("keyword"))));
        assertTrue(Host.idleUntil(() -> find(search, "M1") != null));

        // Branch list served as a bare array; row a1 named North is what gets edited and then
        // deleted.
        backend.ok("/direct/shopBranchs", "[{\"id\":\"a1\",\"name\":\"North\",\"phone\":\"021-2\",\"shop_pic\":\"\",\"open_time\":\"09:00~18:00\","
                + "\"province\":\"上海\",\"city\":\"上海\",\"area\":\"黄浦\",\"address_info\":\"2 Road\"}]");
        backend.register("/direct/branchEdit", "{\"status\":1,\"msg\":\"ok\"}");
        AgencyActivity agency = Host.open(() -> ARouter.goAgency(RuntimeEnvironment.getApplication(), "7"));
        assertTrue(Host.idleUntil(() -> find(agency, "North") != null));
        agency.findViewById(R.id.addAgencyTv).performClick();
        // The add button starts AddAgencyActivity, checked only by class name.
        assertEquals(AddAgencyActivity.class.getName(), Host.nextStarted(agency).getComponent().getClassName());
        View row = ((RecyclerView) agency.findViewById(R.id.rvList)).findViewHolderForAdapterPosition(0).itemView;
        // The row is kept for the long click below; tapping it opens the edit form prefilled with
        // North.
        row.performClick();
        Activity edit = Host.follow(agency);
        assertEquals("North", ((SettingView) edit.findViewById(R.id.set01)).getContentText());
        ((SettingView) edit.findViewById(R.id.set01)).getContentEditText().setText("North Store");
        // Commit sends id a1, the new name, and the unchanged open_time, then the edit screen
        // finishes.
        edit.findViewById(R.id.commitTv).performClick();
        assertTrue(Host.idleUntil(edit::isFinishing));
        Map<String, String> sent = backend.last("/direct/branchEdit");
        assertEquals("a1", sent.get("id"));
        assertEquals("North Store", sent.get("name"));
        assertEquals("09:00~18:00", sent.get("open_time"));
        // A long click brings up a confirmation, given 100 ms to show; confirming deletes the row.
        row.performLongClick();
        Host.idle(100);
        find(agency, "确认").performClick();
        assertTrue(Host.idleUntil(() -> find(agency, "North") == null));
        // Index 1 because the edit above was the first branchEdit request; the delete adds type=1
        // to the query and a1 in the form.
        RecordedRequest del = backend.requests("/direct/branchEdit").get(1);
        assertEquals("/direct/branchEdit?type=1", del.getPath());
        assertEquals("a1", BackendStandIn.form(del).get("id"));

        // An 8 by 8 PNG written to the temp folder, so the picker has a real image file to return.
        File picture = tmp.newFile("shop.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The upload answer's fileurl shop.jpg is expected to come back as shop_pic in the
        // application form.
        backend.register("/Upload/", "{\"status\":1,\"msg\":\"ok\",\"data\":[{\"fileurl\":\"shop.jpg\"}]}");
        backend.register("/personal/direct_shop_apply", "{\"status\":1,\"msg\":\"已提交\"}");
        AppBrandActivity apply = Host.open(() -> ARouter.goAppBrand(RuntimeEnvironment.getApplication()));
        // The path is offered to PictureSelector before picker00 is tapped, and exactly one upload
        // request is expected afterwards.
        PictureSelector.offer(picture.getPath());
        apply.findViewById(R.id.picker00).performClick();
        assertTrue(Host.idleUntil(() -> backend.requests("/Upload/").size() == 1));
        Host.idle(100);
        RecyclerView rows = apply.findViewById(R.id.brandRv);
        ((SettingView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.brandView)).getContentEditText().setText("劳力士/Rolex");
        // Committing with brand filled but working hours unset gives the set-working-hours toast.
        Host.click(apply, R.id.commitTv);
        assertEquals("设置上班时间", ShadowToast.getTextOfLatestToast());
        // Each time field opens a picker that is confirmed with its OK text; the short idle lets
        // it close before the next one.
        for (int id : new int[]{R.id.startTimeTv, R.id.endTimeTv}) {
            apply.findViewById(id).performClick();
            find(apply, "确定").performClick();
            Host.idle(50);
        }
        // The second commit has both times set, so the application is sent and the screen
        // finishes.
        apply.findViewById(R.id.commitTv).performClick();
        assertTrue(Host.idleUntil(apply::isFinishing));
        Map<String, String> form = backend.last("/personal/direct_shop_apply");
        assertEquals("shop.jpg", form.get("shop_pic"));
        assertEquals("劳力士/Rolex", form.get("brands"));
    }

    @Test
    public void makeOrderShowsTheOrderSubmitsItAndGoesToPay() {
        // The address line is expected as name, space, mobile, a line break, then province, city,
        // area and address_info run together.
        backend.ok("/order", "{\"goods_name\":\"Oyster\",\"goods_pic\":\"\",\"goods_price\":\"120000\",\"address\":{\"name\":\"Ann\","
                + "\"mobile\":\"13800000000\",\"province\":\"上海\",\"city\":\"上海市\",\"area\":\"黄浦区\",\"address_info\":\"1 Road\",\"is_default\":\"1\"}}");
        // The submit answers the new order id o9, which must reach the pay screen in str0.
        backend.ok("/order/orderSubmit", "\"o9\"");
        // OrderType(0, "11", COM) is expected to send id 11 to /order and, on submit, id 11 with
        // type 0.
        MakeOrderActivity make = Host.open(() -> ARouter.goMakeOrder(RuntimeEnvironment.getApplication(), new OrderType(0, "11", OrderType.PayType.COM)));
        assertTrue(Host.idleUntil(() -> "Oyster".equals(Host.text(make, R.id.goodsNameTv))));
        assertEquals("¥120,000", Host.text(make, R.id.goodsPriceTv));
        assertEquals("Ann 13800000000\n上海上海市黄浦区1 Road", Host.text(make, R.id.addressTv));
        assertEquals("11", backend.last("/order").get("id"));

        make.findViewById(R.id.orderCommitBtn).performClick();
        // The submit request is awaited before its form is read, because the click does not wait
        // for it.
        assertTrue(Host.idleUntil(() -> !backend.requests("/order/orderSubmit").isEmpty()));
        Map<String, String> form = backend.last("/order/orderSubmit");
        assertEquals("11", form.get("id"));
        assertEquals("0", form.get("type"));
        Intent pay = Host.awaitStarted(make);
        assertEquals(NewPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("o9", ((VMParams) pay.getParcelableExtra("vm_router_params")).str0);
    }

    @Test
    public void shopHomeWithoutBadgesShowsTheShop() {
        // No badges and collect_status "1"; the follow button is then expected to show the
        // unfollow text.
        backend.ok("/mall", shopHome("", "1"));
        ShopMainPageActivity home = Host.open(() -> ARouter.goShopMainPage(RuntimeEnvironment.getApplication(), 0, "7"));
        assertTrue(Host.idleUntil(() -> "Bo Watches".equals(Host.text(home, R.id.textView65))));
        assertTrue(Host.idleUntil(() -> find(home, "Oyster") != null));
        assertEquals("取消关注", Host.text(home, R.id.favoriteTv));
    }
}

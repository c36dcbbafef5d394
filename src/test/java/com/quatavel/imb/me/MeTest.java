/*
 * Drives the Me tab and the profile, security, third-party login, cart, version, agreement, web
 * and picture screens under Robolectric. Each screen's HTTP requests are answered from the backend
 * rule, and the test checks the forms the screen posts and the texts, visibility and toasts it
 * shows. Before each test, setUp signs in user 7, stores a phone and an isRepair flag on the
 * cached account, and caches a type-2 user record; tests that need another type call user before
 * they open a screen. Helpers read the n-th form sent to a path, push a picture through a picker
 * and its upload, and name the next started activity. Results that pass between screens are handed
 * back by hand with receiveResult.
 */
package com.quatavel.imb.me;

import static com.quatavel.imb.host.Host.click;
import static com.quatavel.imb.host.Host.open;
import static com.quatavel.imb.host.Host.text;
import static com.quatavel.imb.host.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridLayout;

import androidx.fragment.app.FragmentActivity;

import com.quatavel.imb.R;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.host.BackendStandIn;
import com.quatavel.imb.host.Host;
import com.quatavel.imb.request.bean.AAccount;
import com.google.gson.Gson;
import com.quatavel.imb.request.entity.UniWebEntity;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.ui.me.MePagerFragment;
import com.quatavel.imb.utils.checkbox.CheckBox;
import com.umeng.socialize.UMShareAPI;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Me tab, profile, security, third-party accounts, cart and the other me/web screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    /**
     * User record with two %s slots, filled in order by user: the account type, then the QQ
     * openid. The ID-card test builds a variant by exact string replace, so the fragments it
     * replaces must stay written exactly as they are here.
     */
    private static final String USER = "{\"user\":{\"id\":\"7\",\"service_id\":\"s7\",\"type\":\"%s\",\"r_type\":\"0\",\"lv\":\"2\","
            + "\"username\":\"Ann\",\"headimgurl\":\"\",\"mobile\":\"13800000000\",\"pay_password\":\"\",\"real_name_verify\":\"1\","
            + "\"identify_verify\":\"0\",\"identify_shop_verify\":\"0\",\"repair_shop_verify\":\"0\",\"qq_openid\":\"%s\",\"wechat_openid\":\"\",\"weibo_openid\":\"\"},"
            + "\"userinfo\":{\"name\":\"Ann Lee\",\"sex\":\"2\",\"idcard_number\":\"110101199001011234\"},\"shop_data\":{\"name\":\"Ann Lee\",\"shop_name\":\"Ann Watches\"}}";
    /**
     * JUnit rule with the server for each test: ok and register set a path's answer, and requests,
     * sent and form read back what the screens posted.
     */
    @Rule
    public final BackendStandIn backend = new BackendStandIn();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.signIn("7", "tk7", "Ann", 2);
        // The account is read, changed and set back, so later reads through ASignManager see this
        // phone, which the send_code tests expect in the mobile field.
        AAccount account = ASignManager.getInstance().getCurrentAccount();
        account.setPhone("13800000000");
        account.setIsRepair("0");
        ASignManager.getInstance().setCurrentAccount(account);
        // Each test starts as a type-2 user with no QQ link; the Me-tab tests switch to type 1 and
        // the third-login test to a linked QQ openid.
        user("2", "");
    }

    /** Serves the user record and caches it, as the Me tab does after sign-in. */
    private void user(String type, String qq) {
        // format fills the type first and the qq openid second, matching the order of the slots in
        // USER.
        String json = String.format(USER, type, qq);
        backend.ok("/Personal/userInfo", json);
        // Serving the record and caching it at the same time keeps a screen that asks the server
        // and a screen that reads the cache on the same user.
        ASignManager.getInstance().setUserData(new Gson().fromJson(json, UserMessageEntity.class));
    }

    private Map<String, String> sent(String path, int count) {
        // count is 1-based and counts every request to path in the test so far; the wait needs at
        // least count requests, and path is the failure message.
        assertTrue(path, Host.idleUntil(() -> backend.requests(path).size() >= count));
        // Reading index count - 1 picks the count-th request, so with count 2 the second call is
        // checked and the first cannot be mistaken for it.
        return BackendStandIn.form(backend.requests(path).get(count - 1));
    }

    /** Offers a small picture to the next pick, clicks the picker view and waits for the upload's answer. */
    private void pick(Activity activity, int id, int uploads) throws Exception {
        // The picture is offered before the click, because the click starts the pick that consumes
        // it.
        Host.pickable("pick");
        click(activity, id);
        // uploads is the running total of /Upload/ requests in the test, not the count for this
        // call: the ID-card test passes 1, 2 and then 3 across its three pickers.
        assertTrue(Host.idleUntil(() -> backend.requests("/Upload/").size() == uploads));
        // The extra idle lets the upload's answer reach the screen before the caller's next click,
        // which depends on the stored URL.
        Host.idle(200);
    }

    private String nextScreen(Activity activity) {
        Intent next = Host.nextStarted(activity);
        // Null when the activity started nothing; otherwise the full class name, which the tests
        // compare against fully qualified names.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void meTabShowsShopAccountAndRoutesTiles() {
        // A type-1 user, whose index answer below carries shop_data, so the tab shows the shop
        // name and the type-1 tiles.
        user("1", "");
        backend.ok("/Personal/index", "{\"username\":\"Ann\",\"type\":\"1\",\"money\":\"12500\",\"visit_num\":\"9\",\"goods_collect_num\":\"4\","
                + "\"all_goods_num\":\"30\",\"peer_goods_num\":\"6\",\"goods_num\":[\"1\",\"2\",\"3\"],\"sale_oredr_num\":[\"0\",\"5\"],"
                + "\"buy_oredr_num\":[\"2\"],\"user\":{\"lv\":\"2\"},\"shop_data\":{\"shop_name\":\"Ann Watches\",\"shop_lv\":\"3\"}}");
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        // commitNow attaches the fragment at once, so it has sent its requests before the wait
        // below begins.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MePagerFragment()).commitNow();
        // The shop name only appears once the /Personal/index answer is bound; the short idle
        // after it lets the remaining views fill in.
        assertTrue(Host.idleUntil(() -> "Ann Watches".equals(text(activity, R.id.textView8))));
        Host.idle(100);
        // A money value of 12500 is shown with a yuan sign and a thousands separator as ¥12,500.
        assertEquals("¥12,500", text(activity, R.id.textView1));
        assertEquals("已认证", text(activity, R.id.constraintTv));
        assertEquals("我的卖出", text(activity, R.id.mai00Tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.myIdleManager4View).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.myIdleManager1View).getVisibility());
        // A type-1 user gets 9 tiles, and function0 is not among them.
        assertEquals(9, ((GridLayout) activity.findViewById(R.id.functionGridLayout)).getChildCount());
        assertNull(((GridLayout) activity.findViewById(R.id.functionGridLayout)).findViewById(R.id.function0));
        click(activity, R.id.function5);
        assertEquals("com.quatavel.imb.ui.me.fund.AccountActivity", nextScreen(activity));
        click(activity, R.id.browseRecordView);
        assertEquals("com.quatavel.imb.ui.me.BrowseRecordActivity", nextScreen(activity));
        // Back on the tab, the user is asked again (now type 3): its answer trims the full grid.
        user("3", "");
        // Counting first means the wait below is satisfied only by the request made after the
        // resume, not by earlier ones.
        int asked = backend.requests("/Personal/userInfo").size();
        screen.pause().resume();
        assertTrue(Host.idleUntil(() -> backend.requests("/Personal/userInfo").size() > asked));
        Host.idle(300);
        // The type-3 answer leaves 8 tiles, one fewer than the type-1 grid above.
        assertEquals(8, ((GridLayout) activity.findViewById(R.id.functionGridLayout)).getChildCount());
    }

    @Test
    public void profileEditsNameAndPhone() {
        // Chained ok calls register an empty-string answer for each of the three paths this test
        // posts to.
        backend.ok("/Personal/userEdit", "\"\"").ok("/Personal/send_code", "\"\"").ok("/Personal/mobileChange", "\"\"");
        Activity personal = open(() -> ARouter.goPersonal(app));
        assertEquals("Ann", text(personal, R.id.userNameTv));
        assertEquals("女", text(personal, R.id.genderTv));
        assertEquals("已实名", text(personal, R.id.smTv));
        click(personal, R.id.userNameView);
        Activity edit = Host.follow(personal);
        type(edit, R.id.userNameEt, "");
        // With an empty name, save only toasts; the empty request list shows the check runs before
        // anything is sent.
        click(edit, R.id.saveTv);
        assertEquals("用户名不可为空", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/Personal/userEdit").isEmpty());
        type(edit, R.id.userNameEt, "Bea");
        click(edit, R.id.saveTv);
        assertEquals("Bea", backend.sent("/Personal/userEdit").get("username"));
        // The edit screen finishes after the answer, and by then the cached account already holds
        // the new name.
        assertTrue(Host.idleUntil(edit::isFinishing));
        assertEquals("Bea", ASignManager.getInstance().getCurrentAccount().getUsername());

        Activity phone = open(() -> ARouter.goBindPhone(app));
        type(phone, R.id.phoneEt, "13900000000");
        click(phone, R.id.getCodeTv);
        assertEquals("13900000000", backend.sent("/Personal/send_code").get("mobile"));
        type(phone, R.id.codeEt, "1234");
        click(phone, R.id.commitTv);
        assertEquals("1234", backend.sent("/Personal/mobileChange").get("code"));
        // The phone in the cached account changes only after the mobileChange answer arrives,
        // hence the wait instead of a direct read.
        assertTrue(Host.idleUntil(() -> "13900000000".equals(ASignManager.getInstance().getCurrentAccount().getPhone())));
    }

    @Test
    public void profileSetsGenderIdCardInformationAndShowsMerchantData() throws Exception {
        backend.ok("/Personal/userEdit", "\"\"").ok("/personal/shopApply", "\"\"")
                .register("/Upload/", "{\"status\":1,\"msg\":\"ok\",\"data\":[{\"fileurl\":\"http://img/p.png\"}]}");
        Activity personal = open(() -> ARouter.goPersonal(app));
        // The name is kept so the gender change can be checked afterwards not to overwrite it.
        String name = text(personal, R.id.userNameTv);
        click(personal, R.id.genderView);
        Activity gender = Host.follow(personal);
        click(gender, R.id.nanTv);
        // Picking that option posts sex 1, and the screen finishes once the answer arrives.
        assertEquals("1", backend.sent("/Personal/userEdit").get("sex"));
        assertTrue(Host.idleUntil(gender::isFinishing));
        // Robolectric does not hand the finished gender screen's result to the personal screen, so
        // it is passed by hand before the labels are checked.
        shadowOf(personal).receiveResult(gender.getIntent(), shadowOf(gender).getResultCode(), shadowOf(gender).getResultIntent());
        assertEquals("男", text(personal, R.id.genderTv));
        assertEquals(name, text(personal, R.id.userNameTv));

        // Unverified user with an empty shop name: real_name_verify becomes 0 and the shop name is
        // removed, both by exact replace on USER.
        backend.ok("/Personal/userInfo", String.format(USER, "2", "").replace("\"real_name_verify\":\"1\"", "\"real_name_verify\":\"0\"")
                .replace("Ann Watches", ""));
        Activity idCard = open(() -> ARouter.goImproveIDCardForResult(app, 2, 0));
        type(idCard, R.id.idCardNameSv, "Ann Lee");
        type(idCard, R.id.idCardNumSv, "110101199001011234");
        // First upload of the test, so the running total passed is 1.
        pick(idCard, R.id.idCardSImg, 1);
        // Without the back photo's URL nothing is sent.
        click(idCard, R.id.saveTv);
        Host.idle(200);
        assertEquals("请上传身份证背面照", ShadowToast.getTextOfLatestToast());
        // Only the earlier gender edit has reached userEdit; the ID-card save was refused without
        // a request.
        assertEquals(1, backend.requests("/Personal/userEdit").size());
        // Second upload; with both photos stored, the save goes through.
        pick(idCard, R.id.idCardBImg, 2);
        click(idCard, R.id.saveTv);
        // Read as the second userEdit form, since the first was the gender change.
        Map<String, String> form = sent("/Personal/userEdit", 2);
        assertEquals("110101199001011234", form.get("idcard_number"));
        assertEquals("http://img/p.png", form.get("idcard_pic_back"));
        assertTrue(Host.idleUntil(idCard::isFinishing));

        Activity info = open(() -> ARouter.goImproveInformation(app));
        assertEquals(View.VISIBLE, info.findViewById(R.id.commitTv).getVisibility());
        type(info, R.id.storeNameView, "Bea Watch");
        // Third upload in the test, so the total is 3; its URL becomes shop_pic.
        pick(info, R.id.picker00, 3);
        click(info, R.id.commitTv);
        assertEquals("Bea Watch", backend.sent("/personal/shopApply").get("shop_name"));
        assertEquals("http://img/p.png", backend.sent("/personal/shopApply").get("shop_pic"));

        // Serving the standard user again brings back the shop name and real name that the
        // merchant screen shows.
        user("2", "");
        Activity merchant = Host.start(com.quatavel.imb.ui.me.edit.MerchantMessageActivity.class);
        assertTrue(Host.idleUntil(() -> "Ann Watches".equals(text(merchant, R.id.storeNameTv))));
        assertEquals("Ann Lee", text(merchant, R.id.chargeTv));
        assertEquals(View.GONE, merchant.findViewById(R.id.repairLl).getVisibility());
    }

    @Test
    public void securitySetsLoginAndPayPasswordsAndRecoversPayPassword() {
        backend.ok("/Personal/send_code", "\"\"").ok("/Personal/passwordChange", "\"\"");
        Activity security = open(() -> ARouter.goAccountSecurity(app));
        click(security, R.id.loginPasswordView);
        Activity login = Host.follow(security);
        // The login-password screen from security shows the set-password view for this user.
        assertEquals(View.VISIBLE, login.findViewById(R.id.setPswView).getVisibility());
        click(login, R.id.getCodeTv);
        // The code is sent to the phone that setUp stored on the account, not to one typed on the
        // screen.
        assertEquals("13800000000", backend.sent("/Personal/send_code").get("mobile"));
        type(login, R.id.passwordEt, "secret1");
        type(login, R.id.codeEt, "4321");
        click(login, R.id.commitTv);
        Map<String, String> form = backend.sent("/Personal/passwordChange");
        assertEquals("secret1", form.get("password"));
        assertEquals("4321", form.get("code"));
        assertTrue(Host.idleUntil(login::isFinishing));

        click(security, R.id.PaymentPasswordView);
        Activity pay = Host.follow(security);
        click(pay, R.id.getCodeTv);
        // Second send_code in the test, this time from the pay-password screen, and it carries
        // type 2.
        assertEquals("2", sent("/Personal/send_code", 2).get("type"));
        type(pay, R.id.newPasswordEt, "123456");
        type(pay, R.id.surePasswordEt, "123457");
        click(pay, R.id.commitTv);
        // Differing entries, 123456 and 123457, only toast, so the next passwordChange read below
        // is the second, not the third.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.surePasswordEt, "123456");
        type(pay, R.id.codeEt, "5555");
        click(pay, R.id.commitTv);
        form = sent("/Personal/passwordChange", 2);
        assertEquals("123456", form.get("password"));
        assertEquals("2", form.get("type"));
        // Success writes the new pay password onto the cached account; the wait covers the time
        // until the answer arrives.
        assertTrue(Host.idleUntil(() -> "123456".equals(ASignManager.getInstance().getCurrentAccount().getPayPassword())));

        Activity again = open(() -> ARouter.goPayPassword(app));
        click(again, R.id.forgetPswTv);
        Activity forget = Host.follow(again);
        assertEquals("忘记支付密码", text(forget, R.id.vm_top_bar_title_tv));
        click(forget, R.id.getCodeTv);
        // Third send_code in the test, from the forgot screen reached through the pay-password
        // screen, again with type 2.
        assertEquals("2", sent("/Personal/send_code", 3).get("type"));
        type(forget, R.id.passwordEt, "654321");
        type(forget, R.id.newPasswordEt, "654321");
        type(forget, R.id.codeEt, "6666");
        click(forget, R.id.commitTv);
        // Third passwordChange; the new pay password lands on the cached account after the answer.
        assertEquals("6666", sent("/Personal/passwordChange", 3).get("code"));
        assertTrue(Host.idleUntil(() -> "654321".equals(ASignManager.getInstance().getCurrentAccount().getPayPassword())));
    }

    @Test
    public void thirdLoginMarksLinkedRowAndAllowsOneLink() {
        // The user is already linked to QQ through the openid qq-1.
        user("2", "qq-1");
        Activity third = Host.start(new Intent(app, com.quatavel.imb.ui.me.setting.ThirdLoginActivity.class));
        // The linked row has a background and an unlinked row has none, which is how the tests
        // tell the linked row.
        assertTrue(third.findViewById(R.id.qqLl).getBackground() != null);
        assertNull(third.findViewById(R.id.weixinLl).getBackground());
        click(third, R.id.weixinLl);
        assertEquals("只能绑定其中一个...", ShadowToast.getTextOfLatestToast());
        // Tapping a second provider while one is linked only toasts; nothing is posted to
        // /personal/userEdit.
        assertTrue(backend.requests("/personal/userEdit").isEmpty());
    }

    @Test
    public void thirdPartyLinkHoldsSoASecondLinkIsRefused() {
        backend.ok("/personal/userEdit", "\"\"");
        // qq-9 is the uid the QQ link should then post as qq_openid.
        UMShareAPI.offer(Collections.singletonMap("uid", "qq-9"));
        Activity third = Host.start(new Intent(app, com.quatavel.imb.ui.me.setting.ThirdLoginActivity.class));
        click(third, R.id.qqLl);
        assertEquals("qq-9", backend.sent("/personal/userEdit").get("qq_openid"));
        // The row is marked only after the link's answer; from then on the other row refuses just
        // as it does for an already linked user.
        assertTrue(Host.idleUntil(() -> third.findViewById(R.id.qqLl).getBackground() != null));
        click(third, R.id.weixinLl);
        assertEquals("只能绑定其中一个...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenLoginPasswordCodeGoesToTheAccountsPhone() {
        backend.ok("/Personal/send_code", "\"\"");
        Activity forget = open(() -> ARouter.goForgetLP(app, 0));
        assertEquals("忘记登录密码", text(forget, R.id.vm_top_bar_title_tv));
        click(forget, R.id.getCodeTv);
        Map<String, String> form = backend.sent("/Personal/send_code");
        // The code goes to the account's phone and carries the session token tk7 set in setUp.
        assertEquals("13800000000", form.get("mobile"));
        assertEquals("tk7", form.get("token"));
    }

    @Test
    public void cartPicksItemForCheckoutMovesToFavouritesAndDeletesInEditMode() {
        // Two items, c1 with goods g1 at 5000 and c2 with goods g2 at 8000, listed in that order.
        backend.ok("/personal/shoppingCart", "[{\"id\":\"c1\",\"goods_id\":\"g1\",\"type\":\"1\",\"name\":\"Watch A\",\"goods_price\":\"5000\"},"
                + "{\"id\":\"c2\",\"goods_id\":\"g2\",\"type\":\"2\",\"name\":\"Watch B\",\"goods_price\":\"8000\"}]");
        backend.ok("/personal/cartEdit", "\"\"").ok("/personal/goodsCollect", "\"\"");
        Activity cart = open(() -> ARouter.goBuyCar(app));
        androidx.recyclerview.widget.RecyclerView rv = cart.findViewById(R.id.buyCarRv);
        assertTrue(Host.idleUntil(() -> rv.getChildCount() == 2));
        assertEquals("去结算", text(cart, R.id.buyNowTv));
        // Selecting only the second row totals 8000, shown as ¥8,000.
        rv.getChildAt(1).performClick();
        Host.idle(50);
        assertEquals("¥8,000", text(cart, R.id.totalPriceTv));
        click(cart, R.id.buyNowTv);
        assertEquals("com.quatavel.imb.ui.shop.MakeOrderActivity", nextScreen(cart));

        // The top-bar end button switches to edit mode, where the main button deletes instead of
        // checking out.
        cart.findViewById(R.id.vm_top_bar_end_btn).performClick();
        Host.idle(50);
        assertEquals("删除", text(cart, R.id.buyNowTv));
        rv.getChildAt(0).performClick();
        Host.idle(50);
        click(cart, R.id.addToCollectTv);
        // Moving to favourites posts the goods id g1, not the cart id c1, and the row then leaves
        // the list.
        assertEquals("g1", backend.sent("/personal/goodsCollect").get("id"));
        assertTrue(Host.idleUntil(() -> rv.getChildCount() == 1));
        rv.getChildAt(0).performClick();
        Host.idle(50);
        click(cart, R.id.buyNowTv);
        // The delete is read as the second cartEdit request of the test, and it posts g2, the
        // goods id of the one row left.
        assertEquals("g2", sent("/personal/cartEdit", 2).get("id"));
        // Waits for both cartEdit requests and for no row with a name view to remain.
        assertTrue(Host.idleUntil(() -> backend.requests("/personal/cartEdit").size() == 2 && rv.findViewById(R.id.textView35) == null));
    }

    @Test
    public void versionUpgradeHistoryAgreementsBigImageAndWebPages() {
        // A version code of 999999 is answered with the update toast, and a code of 1 below with
        // the up-to-date toast.
        backend.ok("/index/getVersion", "{\"update_ver_code\":\"999999\"}");
        Activity version = Host.start(new Intent(app, com.quatavel.imb.ui.me.VersionActivity.class));
        click(version, R.id.commitBtn);
        assertTrue(Host.idleUntil(() -> "有可用更新".equals(ShadowToast.getTextOfLatestToast())));
        // The installed version is shown with a leading space.
        assertEquals(" Version 1.0", Host.text(version, R.id.versionTv));
        backend.ok("/index/getVersion", "{\"update_ver_code\":\"1\"}");
        click(version, R.id.commitBtn);
        assertTrue(Host.idleUntil(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast())));

        Activity upgrade = open(() -> ARouter.goUpgradeMerchant(app));
        click(upgrade, R.id.commitTv);
        // Without the box ticked, commit only toasts and starts no screen.
        assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(upgrade));
        click(upgrade, R.id.checkBox);
        assertTrue(((CheckBox) upgrade.findViewById(R.id.checkBox)).isChecked());
        click(upgrade, R.id.commitTv);
        assertEquals("com.quatavel.imb.ui.release.ReleaseActivity", nextScreen(upgrade));

        Activity web = open(() -> ARouter.goUniWeb(app, new UniWebEntity("Guide", "https://web.example/guide")));
        assertEquals("Guide", text(web, R.id.vm_top_bar_title_tv));
        // The web screen takes its title and URL from the UniWebEntity and loads that URL.
        assertEquals("https://web.example/guide", shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertFalse(web.isFinishing());

        backend.ok("/personal/myFooters", "[{\"name\":\"Watch A\",\"subname\":\"Steel\",\"quality\":\"1\",\"has_annex\":\"1\",\"goods_price\":\"5000\"}]");
        Activity history = open(() -> ARouter.goBrowseRecord(app));
        assertTrue(Host.idleUntil(() -> history.findViewById(R.id.textView35) != null));
        assertEquals("Watch A", text(history, R.id.textView35));
        // goods_price 5000 shows as ¥5,000 in the history row.
        assertEquals("¥5,000", text(history, R.id.textView38));

        Activity privacy = open(() -> ARouter.goUserAgreement(app, 17));
        assertEquals("隐私声明", text(privacy, R.id.vm_top_bar_title_tv));
        android.webkit.WebView page = privacy.findViewById(R.id.webView);
        // For id 17 the agreement page loads an https URL ending in /17.html.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://") && shadowOf(page).getLastLoadedUrl().endsWith("/17.html"));
        // A link to another site opens outside the app; the page stays.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example/x");
        // The link opens through an ACTION_VIEW intent, which the check on the last loaded URL
        // shows does not replace the page.
        assertEquals(Intent.ACTION_VIEW, shadowOf(privacy).getNextStartedActivity().getAction());
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/17.html"));
        Activity agreement = Host.start(com.quatavel.imb.ui.other.AgreementActivity.class);
        // Scrolling 60 pixels makes the overlay at least partly visible and shrinks the title
        // below full scale.
        agreement.findViewById(R.id.scroll).scrollTo(0, 60);
        Host.idle(50);
        assertTrue(agreement.findViewById(R.id.over).getAlpha() > 0);
        assertTrue(agreement.findViewById(R.id.title).getScaleX() < 1);
        assertEquals("升级为商家说明", text(Host.start(com.quatavel.imb.ui.other.ApplyMerchantActivity.class), R.id.vm_top_bar_title_tv));

        // The picture URL is built on the server's own address, taken from the first request of
        // the test, so its load shows up as a /img/big.png request.
        Activity big = open(() -> ARouter.goBigImage(app, backend.requests().get(0).getRequestUrl().resolve("/img/big.png").toString()));
        assertTrue(Host.idleUntil(() -> !backend.requests("/img/big.png").isEmpty()));
        assertFalse(big.isFinishing());
    }

    @Test
    public void meTabOfAShopWithoutShopDataShowsTheUsername() {
        // A type-1 user whose index answer has no shop_data: the name view falls back to the
        // username, and money 0 shows as ¥0.
        user("1", "");
        backend.ok("/Personal/index", "{\"username\":\"Ann\",\"type\":\"1\",\"money\":\"0\",\"visit_num\":\"0\",\"goods_collect_num\":\"0\","
                + "\"all_goods_num\":\"0\",\"peer_goods_num\":\"0\",\"goods_num\":[\"0\",\"0\",\"0\"],\"sale_oredr_num\":[\"0\",\"0\"],"
                + "\"buy_oredr_num\":[\"0\"],\"user\":{\"lv\":\"1\"}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MePagerFragment()).commitNow();
        assertTrue(Host.idleUntil(() -> "Ann".equals(text(activity, R.id.textView8))));
        Host.idle(100);
        assertEquals("¥0", text(activity, R.id.textView1));
    }
}

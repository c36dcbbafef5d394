package com.quatavel.imb.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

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

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Me tab, profile, security, third-party accounts, cart and the other me/web screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    private static final String USER = "{\"user\":{\"id\":\"7\",\"service_id\":\"s7\",\"type\":\"%s\",\"r_type\":\"0\",\"lv\":\"2\","
            + "\"username\":\"Ann\",\"headimgurl\":\"\",\"mobile\":\"13800000000\",\"pay_password\":\"\",\"real_name_verify\":\"1\","
            + "\"identify_verify\":\"0\",\"repair_shop_verify\":\"0\",\"qq_openid\":\"%s\",\"wechat_openid\":\"\",\"weibo_openid\":\"\"},"
            + "\"userinfo\":{\"name\":\"Ann Lee\",\"sex\":\"2\",\"idcard_number\":\"110101199001011234\"},\"shop_data\":{\"name\":\"Ann Lee\",\"shop_name\":\"Ann Watches\"}}";
    private BackendStandIn backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = new BackendStandIn().start();
        AAccount account = new AAccount();
        account.setId("7");
        account.setToken("tk7");
        account.setUsername("Ann");
        account.setPhone("13800000000");
        account.setAccountType(2);
        ASignManager.getInstance().setCurrentAccount(account);
        user("2", "");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** Serves the user record and caches it, as the Me tab does after sign-in. */
    private void user(String type, String qq) {
        String json = String.format(USER, type, qq);
        backend.ok("/Personal/userInfo", json);
        ASignManager.getInstance().setUserData(new Gson().fromJson(json, UserMessageEntity.class));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.idle(50);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Map<String, String> sent(String path) {
        assertTrue(path, Host.idleUntil(() -> !backend.requests(path).isEmpty()));
        return BackendStandIn.form(backend.requests(path).get(backend.requests(path).size() - 1));
    }

    private String nextScreen(Activity activity) {
        Intent next = Host.nextStarted(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    private <T extends Activity> T open(Runnable route) {
        route.run();
        return Host.start(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void meTabShowsShopAccountAndRoutesTiles() {
        user("1", "");
        backend.ok("/Personal/index", "{\"username\":\"Ann\",\"type\":\"1\",\"money\":\"12500\",\"visit_num\":\"9\",\"goods_collect_num\":\"4\","
                + "\"all_goods_num\":\"30\",\"peer_goods_num\":\"6\",\"goods_num\":[\"1\",\"2\",\"3\"],\"sale_oredr_num\":[\"0\",\"5\"],"
                + "\"buy_oredr_num\":[\"2\"],\"user\":{\"lv\":\"2\"},\"shop_data\":{\"shop_name\":\"Ann Watches\",\"shop_lv\":\"3\"}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MePagerFragment()).commitNow();
        assertTrue(Host.idleUntil(() -> "Ann Watches".equals(text(activity, R.id.textView8))));
        Host.idle(100);
        assertEquals("¥12,500", text(activity, R.id.textView1));
        assertEquals("已认证", text(activity, R.id.constraintTv));
        assertEquals("我的卖出", text(activity, R.id.mai00Tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.myIdleManager4View).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.myIdleManager1View).getVisibility());
        assertEquals(9, ((GridLayout) activity.findViewById(R.id.functionGridLayout)).getChildCount());
        assertNull(((GridLayout) activity.findViewById(R.id.functionGridLayout)).findViewById(R.id.function0));
        click(activity, R.id.function5);
        assertEquals("com.quatavel.imb.ui.me.fund.AccountActivity", nextScreen(activity));
        click(activity, R.id.browseRecordView);
        assertEquals("com.quatavel.imb.ui.me.BrowseRecordActivity", nextScreen(activity));
    }

    @Test
    public void profileEditsNameAndPhone() {
        backend.ok("/Personal/userEdit", "\"\"").ok("/Personal/send_code", "\"\"").ok("/Personal/mobileChange", "\"\"");
        Activity personal = open(() -> ARouter.goPersonal(app));
        assertEquals("Ann", text(personal, R.id.userNameTv));
        assertEquals("女", text(personal, R.id.genderTv));
        assertEquals("已实名", text(personal, R.id.smTv));
        click(personal, R.id.userNameView);
        Activity edit = Host.follow(personal);
        ((EditText) edit.findViewById(R.id.userNameEt)).setText("");
        click(edit, R.id.saveBtn);
        assertEquals("用户名不可为空", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/Personal/userEdit").isEmpty());
        ((EditText) edit.findViewById(R.id.userNameEt)).setText("Bea");
        click(edit, R.id.saveBtn);
        assertEquals("Bea", sent("/Personal/userEdit").get("username"));
        assertTrue(Host.idleUntil(edit::isFinishing));
        assertEquals("Bea", ASignManager.getInstance().getCurrentAccount().getUsername());

        Activity phone = open(() -> ARouter.goBindPhone(app));
        ((EditText) phone.findViewById(R.id.phoneEt)).setText("13900000000");
        click(phone, R.id.getCodeTv);
        assertEquals("13900000000", sent("/Personal/send_code").get("mobile"));
        ((EditText) phone.findViewById(R.id.codeEt)).setText("1234");
        click(phone, R.id.commitTv);
        assertEquals("1234", sent("/Personal/mobileChange").get("code"));
        assertTrue(Host.idleUntil(() -> "13900000000".equals(ASignManager.getInstance().getCurrentAccount().getPhone())));
    }

    @Test
    public void securitySetsLoginPasswordWithCode() {
        backend.ok("/Personal/send_code", "\"\"").ok("/Personal/passwordChange", "\"\"");
        Activity security = open(() -> ARouter.goSetting(app));
        click(security, R.id.loginPasswordView);
        Activity login = Host.follow(security);
        assertEquals(View.VISIBLE, login.findViewById(R.id.setPswView).getVisibility());
        click(login, R.id.getCodeTv);
        assertEquals("13800000000", sent("/Personal/send_code").get("mobile"));
        ((EditText) login.findViewById(R.id.passwordEt)).setText("secret1");
        ((EditText) login.findViewById(R.id.codeEt)).setText("4321");
        click(login, R.id.commitTv);
        Map<String, String> form = sent("/Personal/passwordChange");
        assertEquals("secret1", form.get("password"));
        assertEquals("4321", form.get("code"));
        assertTrue(Host.idleUntil(login::isFinishing));
    }

    @Test
    public void thirdLoginMarksLinkedRowAndAllowsOneLink() {
        user("2", "qq-1");
        Activity third = Host.start(new Intent(app, com.quatavel.imb.ui.me.setting.ThirdLoginActivity.class));
        assertTrue(third.findViewById(R.id.qqLl).getBackground() != null);
        assertNull(third.findViewById(R.id.weixinLl).getBackground());
        click(third, R.id.weixinLl);
        assertEquals("只能绑定其中一个...", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/personal/userEdit").isEmpty());
    }

    @Test
    public void cartPicksItemForCheckoutAndDeletesInEditMode() {
        backend.ok("/personal/shoppingCart", "[{\"id\":\"c1\",\"goods_id\":\"g1\",\"type\":\"1\",\"name\":\"Watch A\",\"goods_price\":\"5000\"},"
                + "{\"id\":\"c2\",\"goods_id\":\"g2\",\"type\":\"2\",\"name\":\"Watch B\",\"goods_price\":\"8000\"}]");
        backend.ok("/personal/cartEdit", "\"\"");
        Activity cart = open(() -> ARouter.goBuyCar(app));
        androidx.recyclerview.widget.RecyclerView rv = cart.findViewById(R.id.buyCarRv);
        assertTrue(Host.idleUntil(() -> rv.getChildCount() == 2));
        assertEquals("去结算", text(cart, R.id.buyNowTv));
        rv.getChildAt(1).performClick();
        Host.idle(50);
        assertEquals("¥8,000", text(cart, R.id.totalPriceTv));
        click(cart, R.id.buyNowTv);
        assertEquals("com.quatavel.imb.ui.shop.MakeOrderActivity", nextScreen(cart));

        cart.findViewById(R.id.vm_top_bar_end_btn).performClick();
        Host.idle(50);
        assertEquals("删除", text(cart, R.id.buyNowTv));
        rv.getChildAt(0).performClick();
        Host.idle(50);
        click(cart, R.id.buyNowTv);
        assertEquals("g1", sent("/personal/cartEdit").get("id"));
        assertTrue(Host.idleUntil(() -> rv.getChildCount() == 1));
    }

    @Test
    public void versionUpgradeAndWebPages() {
        backend.ok("/index/getVersion", "{\"update_ver_code\":\"999999\"}");
        Activity version = Host.start(new Intent(app, com.quatavel.imb.ui.me.VersionActivity.class));
        click(version, R.id.commitBtn);
        assertTrue(Host.idleUntil(() -> "有可用更新".equals(ShadowToast.getTextOfLatestToast())));

        Activity upgrade = open(() -> ARouter.goUpgradeMerchant(app));
        click(upgrade, R.id.commitTv);
        assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(upgrade));
        click(upgrade, R.id.checkBox);
        assertTrue(((CheckBox) upgrade.findViewById(R.id.checkBox)).isChecked());
        click(upgrade, R.id.commitTv);
        assertEquals("com.quatavel.imb.ui.release.ReleaseActivity", nextScreen(upgrade));

        Activity web = open(() -> ARouter.goUniWeb(app, new UniWebEntity("Guide", "https://web.example/guide")));
        assertEquals("Guide", text(web, R.id.vm_top_bar_title_tv));
        assertEquals("https://web.example/guide", shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertFalse(web.isFinishing());
    }
}

package com.quatavel.imb.me;

import static com.quatavel.imb.host.Host.click;
import static com.quatavel.imb.host.Host.open;
import static com.quatavel.imb.host.Host.text;
import static com.quatavel.imb.host.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.quatavel.imb.R;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.host.BackendStandIn;
import com.quatavel.imb.host.Host;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.ui.me.MePagerFragment;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings screen (its rows and sign-out) and the address list, reached from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private static final String ADDRESS = "{\"id\":\"a%s\",\"name\":\"%s\",\"mobile\":\"1380000000%1$s\",\"province\":\"上海市\","
            + "\"city\":\"上海市\",\"area\":\"黄浦区\",\"address_info\":\"%1$s Road\",\"is_default\":\"0\"}";
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    @Before
    public void setUp() {
        Host.signIn("7", "tk7", "Ann", 1);
        ASignManager.getInstance().setUserData(new Gson().fromJson("{\"user\":{\"id\":\"7\"}}", UserMessageEntity.class));
    }

    private static View withText(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, !views.isEmpty());
        return views.get(0);
    }

    @Test
    public void settingsIconOpensSettingsWhoseRowsOpenTheirScreensAndSignOut() {
        FragmentActivity me = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        me.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MePagerFragment()).commitNow();
        Host.idle(100);
        click(me, R.id.imageView2);
        Activity setting = Host.follow(me);
        assertEquals("设置", text(setting, R.id.vm_top_bar_title_tv));
        int[] rows = {R.id.accountSecurityView, R.id.thirdLoginView, R.id.versionView, R.id.agreementView};
        String[] screens = {"me.edit.AccountSecurityActivity", "me.setting.ThirdLoginActivity", "me.VersionActivity", "other.AgreementActivity"};
        for (int i = 0; i < rows.length; i++) {
            click(setting, rows[i]);
            assertEquals("com.quatavel.imb.ui." + screens[i], Host.follow(setting).getClass().getName());
        }
        IMUtils.ImLogin("7");
        click(setting, R.id.signOutTv);
        assertNull(ASignManager.getInstance().getCurrentAccount());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertEquals("com.quatavel.imb.ui.login.NewLoginActivity", Host.nextStarted(setting).getComponent().getClassName());
    }

    @Test
    public void profileAddressRowListsAddsThroughThePickerAndDeletes() {
        backend.ok("/Personal/address", "[" + String.format(ADDRESS, "1", "Ann") + "," + String.format(ADDRESS, "2", "Bo") + "]");
        backend.ok("/Personal/addressEdit", "\"\"");
        Activity personal = open(() -> ARouter.goPersonal(RuntimeEnvironment.getApplication()));
        click(personal, R.id.addressView);
        Activity list = Host.follow(personal);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertTrue(Host.idleUntil(() -> rv.getChildCount() == 2));
        assertEquals("Bo", ((TextView) rv.getChildAt(1).findViewById(R.id.nameTv)).getText().toString());
        assertEquals("13800000002", ((TextView) rv.getChildAt(1).findViewById(R.id.phoneTv)).getText().toString());
        assertEquals("上海市上海市黄浦区2 Road", ((TextView) rv.getChildAt(1).findViewById(R.id.addressTv)).getText().toString());

        click(list, R.id.addAddressTv);
        assertEquals("请填写完整的收货地址", ShadowToast.getTextOfLatestToast());
        type(list, R.id.nameView, "Cy");
        type(list, R.id.mobileView, "13900000000");
        click(list, R.id.regionView);
        click(withText(Host.latestDialog().getWindow().getDecorView(), "确定"));
        type(list, R.id.streetView, "3 Road");
        click(list, R.id.defaultCb);
        click(list, R.id.addAddressTv);
        Map<String, String> form = backend.sent("/Personal/addressEdit");
        assertEquals("北京市/北京市/东城区", form.get("province") + "/" + form.get("city") + "/" + form.get("area"));
        assertEquals("Cy 13900000000 3 Road 1", form.get("name") + " " + form.get("mobile") + " " + form.get("address_info") + " " + form.get("is_default"));
        assertTrue(Host.idleUntil(() -> backend.requests("/Personal/address").size() == 2));

        backend.ok("/Personal/address", "[" + String.format(ADDRESS, "1", "Ann") + "]");
        click(rv.getChildAt(1).findViewById(R.id.deleteTv));
        click(list, R.id.agreeBuyTv);
        assertTrue(Host.idleUntil(() -> backend.requests("/Personal/addressEdit").size() == 2));
        assertEquals("a2", backend.last("/Personal/addressEdit").get("id"));
        assertTrue(backend.requests("/Personal/addressEdit").get(1).getPath().endsWith("?type=1"));
        assertTrue(Host.idleUntil(() -> rv.getChildCount() == 1));
    }
}

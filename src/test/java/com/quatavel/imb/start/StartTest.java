package com.quatavel.imb.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.quatavel.imb.R;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.host.BackendStandIn;
import com.quatavel.imb.host.Host;
import com.quatavel.imb.ui.StartActivity;
import com.vmloft.develop.library.tools.utils.VMSPUtil;

import cn.tellevel.fastandrutils.utils.FSharedPrefsUtils;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The launch screen: guide and consent on the first run, splash and routing later. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    @Test
    public void firstRunShowsGuideAndConsentThenLastPageLeadsToSignIn() {
        StartActivity start = Host.start(StartActivity.class);
        ViewPager pager = start.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        start.findViewById(R.id.agreeBuyTv).performClick();
        assertEquals(true, VMSPUtil.get("is_agreen_protocol", false));

        View enter = start.findViewById(R.id.button2);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(2);
        Host.idle(100);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals("com.quatavel.imb.ui.login.NewLoginActivity", Host.nextStarted(start).getComponent().getClassName());
    }

    @Test
    public void aPermissionRefusedAtStartIsToldToTheUser() {
        StartActivity start = Host.start(StartActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(start).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        int[] answers = new int[asked.requestedPermissions.length];
        answers[Arrays.asList(asked.requestedPermissions).indexOf(Manifest.permission.CAMERA)] = PackageManager.PERMISSION_DENIED;
        start.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        Host.idle(100);
        assertEquals("权限拒绝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void declinedConsentOnLaterRunSchedulesNothing() {
        FSharedPrefsUtils.putBoolean("isNotFirst", true);
        StartActivity start = Host.start(StartActivity.class);
        assertNull(start.findViewById(R.id.viewPager));
        start.findViewById(R.id.cancelBuyTv).performClick();
        Host.idle(1500);
        assertTrue(start.isFinishing());
        assertNull(Host.nextStarted(start));
    }

    @Test
    public void signedInLaterRunRefreshesUserAndOpensMain() {
        FSharedPrefsUtils.putBoolean("isNotFirst", true);
        VMSPUtil.put("is_agreen_protocol", true);
        Host.signIn("7", "tok", null, 2);
        backend.ok("/Personal/userInfo", "{\"user\":{\"id\":\"7\",\"type\":\"1\",\"username\":\"Ann\",\"mobile\":\"13800000000\"}}");

        StartActivity start = Host.start(StartActivity.class);
        Intent next = Host.awaitStarted(start);
        assertNotNull(next);
        assertEquals("com.quatavel.imb.ui.MainActivity", next.getComponent().getClassName());
        assertEquals("tok", BackendStandIn.form(backend.requests("/Personal/userInfo").get(0)).get("token"));
        assertEquals(1, ASignManager.getInstance().getCurrentAccount().getAccountType());
        assertEquals("Ann", ASignManager.getInstance().getCurrentAccount().getUsername());
    }
}

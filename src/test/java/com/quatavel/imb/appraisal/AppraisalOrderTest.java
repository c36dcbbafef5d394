/*
 * Robolectric tests that open the appraisal order list through ARouter against canned backend
 * replies. They check which status each tab requests, how rows and their buttons render, where
 * taps lead, and how empty and refused replies appear. setUp signs in user 7 with shop
 * verification "0" and answers /order/orders with orders 81 and 82. Tests that need the
 * appraiser's buttons call signInAs("1"), and some replace the reply before they act.
 */
package com.quatavel.imb.appraisal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.quatavel.imb.R;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.host.BackendStandIn;
import com.quatavel.imb.host.Host;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.router.ARouter;
import com.vmloft.develop.library.tools.router.VMParams;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The in-kind appraisal order list (ARouter.goAppraisalOrder) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppraisalOrderTest {
    /**
     * Both %s and %1$s take the first argument, so String.format(ORDER, "81") gives id 81 and
     * order number OD81.
     */
    private static final String ORDER = "{\"id\":\"%s\",\"uid\":\"8\",\"shop_id\":\"9\",\"order_number\":\"OD%1$s\",\"shop_name\":\"Gold Lab\","
            + "\"brand_name\":\"Rolex\",\"serie_name\":\"Daytona\",\"model\":\"116500\",\"pic\":\"\",\"order_money\":\"300\"}";
    @Rule
    public final BackendStandIn backend = new BackendStandIn();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The host sign-in and the user data that signInAs sets both use id 7.
        Host.signIn("7", "tk7", "Ann", 2);
        signInAs("0");
        // Row order follows this array: 81 is row 0 and 82 is row 1 in every tab that gets this
        // reply.
        backend.ok("/order/orders", "[" + String.format(ORDER, "81") + "," + String.format(ORDER, "82") + "]");
    }

    /**
     * identify_shop_verify is the only field that varies. The appraiser test passes "1" to get the
     * contact and report buttons.
     */
    private static void signInAs(String shopVerified) {
        ASignManager.getInstance().setUserData(new Gson().fromJson("{\"user\":{\"id\":\"7\",\"identify_verify\":\"0\","
                + "\"identify_shop_verify\":\"" + shopVerified + "\"}}", UserMessageEntity.class));
    }

    /** The first TextView under root showing text, or null. */
    private static TextView find(View root, String text) {
        // Depth-first in child order; the first matching TextView wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        // The loop condition also covers leaf views, which have no children to scan.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the status tab with the title and waits for the list to be asked for that status. */
    private void tab(Activity list, String title, String status) {
        Host.click(find(list.findViewById(R.id.appraisalOrderMagicIndicator), title));
        // Waits on the status of the latest /order/orders request, not on the view, so passing
        // proves the tab change reached the backend.
        assertTrue(Host.idleUntil(() -> status.equals(backend.last("/order/orders").get("status"))));
    }

    private static TextView button(RecyclerView rows, int row, int id, String text) {
        // The row must already exist at that index; only its button text is polled.
        TextView button = rows.getChildAt(row).findViewById(id);
        // The expected text doubles as the failure message.
        assertTrue(text, Host.idleUntil(() -> text.equals(button.getText().toString())));
        return button;
    }

    @Test
    public void inKindEntryListsOrdersByStatusAndRowOpensDetails() {
        Activity my = Host.open(() -> ARouter.goMyAppraisal(app));
        Host.click(my.findViewById(R.id.inkindIv));
        Activity list = Host.follow(my);
        // The first load, on entry, asks for status 0, with type=4 carried in the query string.
        assertEquals("0", backend.sent("/order/orders").get("status"));
        assertEquals("/order/orders?type=4", backend.requests("/order/orders").get(0).getPath());
        RecyclerView rows = list.findViewById(R.id.rvList);
        assertTrue(Host.idleUntil(() -> rows.getChildCount() == 2));
        // Row 1 shows OD82, which confirms rows keep the reply's order.
        assertEquals("订单号 OD82", ((TextView) rows.getChildAt(1).findViewById(R.id.repairNoTv)).getText().toString());
        assertEquals("¥300", ((TextView) rows.getChildAt(1).findViewById(R.id.goldTv)).getText().toString());
        // For a status-0 order, the action label sits in the third button slot, orderStateBtn2.
        button(rows, 0, R.id.orderStateBtn2, "去付款");

        tab(list, "待邮寄", "1");
        button(rows, 1, R.id.orderStateBtn2, "去邮寄");
        // The row's status text equals the title of the tab that listed it.
        assertEquals("待邮寄", ((TextView) rows.getChildAt(1).findViewById(R.id.orderStatusTv)).getText().toString());
        Host.click(rows.getChildAt(1));
        // Tapping a row opens AppraisalDetActivity; starting it sends the row's order id, 82, to
        // /order/orderDetails.
        Intent det = Host.nextStarted(list);
        assertEquals("com.quatavel.imb.ui.me.appraisal.AppraisalDetActivity", det.getComponent().getClassName());
        Host.start(det);
        assertEquals("82", backend.sent("/order/orderDetails").get("id"));
    }

    @Test
    public void appraisersReportButtonOpensReportForm() {
        signInAs("1");
        Activity list = Host.open(() -> ARouter.goAppraisalOrder(app));
        tab(list, "鉴定中", "2");
        RecyclerView rows = list.findViewById(R.id.rvList);
        // In the status-2 tab an appraiser sees contact in slot 0 and the report action in slot 2.
        button(rows, 0, R.id.orderStateBtn0, "联系用户");
        Host.click(button(rows, 0, R.id.orderStateBtn2, "填写报告"));
        Intent report = Host.nextStarted(list);
        assertEquals("com.quatavel.imb.ui.me.appraisal.FillReportActivity", report.getComponent().getClassName());
        // The report form receives the row's order id, 81, in VMParams.str0.
        assertEquals("81", ((VMParams) report.getParcelableExtra("vm_router_params")).str0);
        Host.click(rows.getChildAt(0));
        // Tapping the row itself opens a screen whose VMParams.what is 1.
        assertEquals(1, ((VMParams) Host.nextStarted(list).getParcelableExtra("vm_router_params")).what);
    }

    @Test
    public void emptyTabShowsTheEmptyViewAndTheShownTabReloadsOnReturn() {
        signInAs("1");
        Activity list = Host.open(() -> ARouter.goAppraisalOrder(app));
        tab(list, "鉴定中", "2");
        RecyclerView rows = list.findViewById(R.id.rvList);
        button(rows, 1, R.id.orderStateBtn2, "填写报告");
        // A status-1 reply without data makes the next tab's list empty.
        backend.register("/order/orders", "{\"status\":1,\"msg\":\"\"}");
        tab(list, "已完成", "4");
        // A fixed wait lets the empty reply render, since no request change marks its arrival.
        Host.idle(300);
        assertEquals(1, rows.getChildCount());
        // The one child lacks repairNoTv, so it is the empty view rather than an order row.
        assertNull(rows.getChildAt(0).findViewById(R.id.repairNoTv));
        // Back from another screen, the shown tab is asked for again.
        backend.ok("/order/orders", "[" + String.format(ORDER, "83") + "]");
        // Pausing and resuming stands in for coming back from another screen; the resume must
        // reload the tab still shown.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        assertTrue(Host.idleUntil(() -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.repairNoTv) != null));
        // The reload keeps status 4, the last tab chosen, instead of falling back to status 0.
        assertEquals("4", backend.last("/order/orders").get("status"));
        assertEquals("已完成", ((TextView) rows.getChildAt(0).findViewById(R.id.orderStatusTv)).getText().toString());
    }

    @Test
    public void refusedListShowsTheServerMessage() {
        // A status-0 reply is a refusal, and its msg should surface as a toast.
        backend.register("/order/orders", "{\"status\":0,\"msg\":\"暂无权限\"}");
        Host.open(() -> ARouter.goAppraisalOrder(app));
        assertTrue(Host.idleUntil(() -> "暂无权限".equals(ShadowToast.getTextOfLatestToast())));
    }
}

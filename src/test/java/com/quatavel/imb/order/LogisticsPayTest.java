package com.quatavel.imb.order;

import static com.quatavel.imb.host.Host.click;
import static com.quatavel.imb.host.Host.open;
import static com.quatavel.imb.host.Host.text;
import static com.quatavel.imb.host.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatavel.imb.R;
import com.quatavel.imb.host.BackendStandIn;
import com.quatavel.imb.host.Host;
import com.quatavel.imb.router.ARouter;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The logistics screen from an order's "查看物流" and the bank-transfer screen from the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsPayTest {
    @Rule
    public final BackendStandIn backend = new BackendStandIn();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Host.signIn("7", "tok", "Ann", 0);
    }

    @Test
    public void orderLogisticsShowCarrierWaybillAndTrackingSteps() {
        backend.ok("/Order/orders", "[{\"id\":\"o1\",\"uid\":\"7\",\"shop_id\":\"3\",\"shop_lv\":1,\"username\":\"Bo\",\"user_type\":\"1\","
                + "\"goods_type\":1,\"goods_name\":\"Dial\",\"goods_subname\":\" 40mm\",\"goods_model\":\"M1\",\"goods_price\":\"5000\","
                + "\"goods_annexs\":\"box\",\"order_money\":\"5000\",\"pay_money\":\"5000\",\"order_status\":\"5\",\"transaction_type\":\"1\","
                + "\"cancel_status\":\"0\",\"invalid_status\":\"0\",\"upload_status\":\"0\",\"identify_status\":\"1\","
                + "\"send_status\":\"2\",\"refund_status\":\"0\"}]");
        backend.ok("/order/logistic_info", "{\"company\":\"SF\",\"number\":\"W42\",\"list\":[{\"time\":\"2020-09-14 10:00\","
                + "\"context\":\"已签收\"},{\"time\":\"2020-09-13 08:00\",\"context\":\"已揽收\"}]}");
        Activity list = open(() -> ARouter.goOrderList(app, 0, 1));
        assertTrue(Host.idleUntil(() -> list.findViewById(R.id.stateTv) != null));
        ArrayList<View> found = new ArrayList<>();
        list.findViewById(R.id.stateTv).getRootView().findViewsWithText(found, "查看物流", View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
        Activity logistics = Host.follow(list);
        assertEquals("o1", backend.sent("/order/logistic_info").get("id"));
        assertTrue(Host.idleUntil(() -> "物流公司：SF".equals(text(logistics, R.id.companyTv))));
        assertEquals("运单号：W42", text(logistics, R.id.numberTv));
        RecyclerView steps = logistics.findViewById(R.id.stepRv);
        assertTrue(Host.idleUntil(() -> steps.getChildCount() == 2));
        assertEquals("已签收", ((TextView) steps.getChildAt(0).findViewById(R.id.t1)).getText().toString());
        assertEquals("2020-09-13 08:00", ((TextView) steps.getChildAt(1).findViewById(R.id.t0)).getText().toString());
    }

    @Test
    public void bankTransferShowsPayeeAndSendsNumberAndUploadedPicture() throws Exception {
        backend.ok("/order/orderPay", "\"88800\"");
        backend.ok("/index/payeeInfo", "{\"company_bank_name\":\"Bank A\",\"company_bank_account\":\"IMB Ltd\","
                + "\"company_bank_number\":\"6222000011112222\",\"personal_bank_name\":\"Bank B\"}");
        backend.register("/Upload/", "{\"status\":1,\"msg\":\"ok\",\"data\":[{\"fileurl\":\"http://img/t.png\"}]}");
        backend.ok("/order/transferUpload", "\"\"");
        Activity pay = open(() -> ARouter.goToNewPay(app, "o5", 0));
        assertTrue(Host.idleUntil(() -> !text(pay, R.id.payPriceTv).isEmpty()));
        click(pay, R.id.cardPayView);
        click(pay, R.id.commitBtn);
        Activity transfer = Host.follow(pay);
        assertEquals("¥88,800", text(transfer, R.id.priceTv));
        assertTrue(Host.idleUntil(() -> "收款账号：6222000011112222".equals(text(transfer, R.id.bankNumberTv))));
        assertEquals("开户银行：Bank A", text(transfer, R.id.bankNameTv));
        assertEquals("收款户名：IMB Ltd", text(transfer, R.id.bankAccountTv));
        click(transfer, R.id.commitBtn);
        assertEquals("请输入转账单号", ShadowToast.getTextOfLatestToast());
        type(transfer, R.id.transferNumberEt, "T2020");
        click(transfer, R.id.commitBtn);
        assertEquals("请上传转账凭证", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/order/transferUpload").isEmpty());
        Host.pickable("transfer");
        click(transfer, R.id.transferPicImg);
        assertTrue(Host.idleUntil(() -> backend.requests("/Upload/").size() == 1));
        Host.idle(200);
        click(transfer, R.id.commitBtn);
        Map<String, String> form = backend.sent("/order/transferUpload");
        assertEquals("o5", form.get("id"));
        assertEquals("0", form.get("pay_type"));
        assertEquals("T2020", form.get("transfer_number"));
        assertEquals("http://img/t.png", form.get("transfer_pic"));
        assertTrue(Host.idleUntil(transfer::isFinishing));
    }
}

/*
 * Drives the order list, order details, shipping, report and wallet screens under Robolectric,
 * answering each request from the backend rule and checking the forms posted and the texts shown.
 * ORDER is an order list item whose two slots are the uid and the order status; the tests use 7,
 * the signed-in user, on the buying side and 9 on the shipping side. DETAILS is a completed order
 * with a shop, a consignee and an empty logistic_info. Before each test, setUp signs in user 7 as
 * type 0 and writes a pay password onto the cached account.
 */
package com.quatavel.imb.order;

import static com.quatavel.imb.host.Host.click;
import static com.quatavel.imb.host.Host.open;
import static com.quatavel.imb.host.Host.text;
import static com.quatavel.imb.host.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quatavel.imb.R;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.host.BackendStandIn;
import com.quatavel.imb.host.Host;
import com.quatavel.imb.request.bean.AAccount;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.router.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Orders, shipping with the address picker and the wallet, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Filled in order by String.format: the uid, then the order_status; the voided-order test
     * flips invalid_status by exact replace.
     */
    private static final String ORDER = "{\"id\":\"o1\",\"uid\":\"%s\",\"shop_id\":\"3\",\"shop_lv\":1,\"username\":\"Bo\","
            + "\"user_type\":\"1\",\"goods_type\":1,\"goods_name\":\"Dial\",\"goods_subname\":\" 40mm\",\"goods_model\":\"M1\","
            + "\"goods_price\":\"5000\",\"goods_annexs\":\"box\",\"order_money\":\"5000\",\"pay_money\":\"0\",\"order_status\":\"%s\","
            + "\"transaction_type\":\"1\",\"cancel_status\":\"0\",\"invalid_status\":\"0\",\"upload_status\":\"0\","
            + "\"identify_status\":\"1\",\"send_status\":\"2\",\"refund_status\":\"0\"}";
    /**
     * order_status 5 with a consignee address; one test removes the logistic_info field by exact
     * replace, so that fragment must stay written exactly as it is.
     */
    private static final String DETAILS = "{\"one\":{\"id\":\"o1\",\"uid\":\"7\",\"shop_id\":\"3\",\"order_number\":\"N100\","
            + "\"goods_type\":\"1\",\"order_money\":\"5000\",\"pay_money\":\"5000\",\"pay_type\":\"0\",\"order_status\":\"5\","
            + "\"transaction_type\":\"1\",\"cancel_status\":\"0\",\"invalid_status\":\"0\",\"upload_status\":\"0\","
            + "\"identify_status\":\"1\",\"send_status\":\"2\",\"refund_status\":\"0\",\"c_time\":\"1600000000\","
            + "\"shop\":{\"username\":\"Shop A\",\"shop_lv\":\"1\"}},\"info\":{\"goods_name\":\"Dial\",\"goods_subname\":\"40mm\","
            + "\"goods_price\":\"5000\",\"goods_annexs\":\"box\",\"consignee_info\":{\"name\":\"Ann\",\"mobile\":\"13800000000\","
            + "\"province\":\"上海市\",\"city\":\"上海市\",\"area\":\"黄浦区\",\"address_info\":\"Road 1\"},\"logistic_info\":{}}}";
    @Rule
    public final BackendStandIn backend = new BackendStandIn();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.signIn("7", "tok", "Ann", 0);
        AAccount account = ASignManager.getInstance().getCurrentAccount();
        // Changes on the cached account take effect only once it is set back with
        // setCurrentAccount.
        account.setPayPassword("1");
        ASignManager.getInstance().setCurrentAccount(account);
    }

    /**
     * Returns the first view under root whose text contains text, ignoring case, and fails with
     * text as the message if there is none; it does not wait, so callers wait for the row first.
     */
    private static View withText(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, !views.isEmpty());
        return views.get(0);
    }

    @Test
    public void buyerOrderListPaysAndOpensDetails() {
        backend.ok("/Order/orders", "[" + String.format(ORDER, "7", "0") + "]");
        Activity list = open(() -> ARouter.goOrderList(app, 1, 1));
        Map<String, String> form = backend.sent("/Order/orders");
        // Opening the list with 1, 1 asks type 0 and status 0, which lists the unpaid order.
        assertEquals("0", form.get("type"));
        assertEquals("0", form.get("status"));
        assertTrue(Host.idleUntil(() -> list.findViewById(R.id.stateTv) != null));
        // getRootView gives the window root, so the button search covers the whole screen, not
        // only the row.
        View row = list.findViewById(R.id.stateTv).getRootView();
        assertEquals("待付款", text(list, R.id.stateTv));
        // order_money 5000 is shown with a label and a thousands separator.
        assertEquals("订单金额：¥5,000", text(list, R.id.orderMoneyTv));
        click(withText(row, "去付款"));
        assertEquals("com.quatavel.imb.ui.shop.NewPayActivity", Host.nextStarted(list).getComponent().getClassName());
    }

    @Test
    public void aVoidedOrderShownInTheRowOfAnotherOrderOpensNoDetails() {
        backend.ok("/Order/orders", "[" + String.format(ORDER, "7", "0") + "]");
        Activity list = open(() -> ARouter.goOrderList(app, 1, 1));
        assertTrue(Host.idleUntil(() -> "待付款".equals(text(list, R.id.stateTv))));
        backend.ok("/Order/orders", "[" + String.format(ORDER, "7", "0").replace("\"invalid_status\":\"0\"", "\"invalid_status\":\"1\"") + "]");
        ((SmartRefreshLayout) list.findViewById(R.id.orderRefreshLayout)).autoRefresh();
        // The reloaded row now shows the voided state in place of the unpaid one.
        assertTrue(Host.idleUntil(() -> "(已作废)".equals(text(list, R.id.stateTv))));
        click(((RecyclerView) list.findViewById(R.id.orderRv)).getChildAt(0));
        // Tapping the voided row starts no activity.
        assertNull(Host.nextStarted(list));
    }

    @Test
    public void orderListComesBackWithItsTabAfterTheProcessIsRestored() {
        backend.ok("/Order/orders", "[]");
        Activity list = open(() -> ARouter.goOrderList(app, 3, 1));
        // Tab 3 asks status 2, and each request made after the restore must ask status 2 as well.
        assertEquals("2", backend.sent("/Order/orders").get("status"));
        int asked = backend.requests("/Order/orders").size();
        Host.restore(list);
        assertTrue(Host.idleUntil(() -> backend.requests("/Order/orders").size() > asked));
        // The loop starts at the count taken before the restore, so only requests from the
        // restored screen are checked.
        for (int i = asked; i < backend.requests("/Order/orders").size(); i++) {
            assertEquals("2", BackendStandIn.form(backend.requests("/Order/orders").get(i)).get("status"));
        }
    }

    @Test
    public void orderDetailsShowStateAndOpenTheReport() {
        backend.ok("/Order/orderDetails", DETAILS);
        backend.ok("/Order/reportShow", "{\"report\":\"\",\"name\":\"Lee\",\"remark\":\"genuine\",\"c_time\":1600000000}");
        Activity details = open(() -> ARouter.goOrderDetails(app, "o1", 0));
        assertTrue(Host.idleUntil(() -> "已完成".equals(text(details, R.id.textView00))));
        assertEquals("Ann", text(details, R.id.textView56));
        // The consignee address joins province, city, area and street with no separator.
        assertEquals("上海市上海市黄浦区Road 1", text(details, R.id.textView58));
        assertEquals("Shop A", text(details, R.id.shopNameTv));
        // An order with identify_status 1 offers its report on the second state button.
        assertEquals("查看鉴定报告", text(details, R.id.stateBtn02));
        click(details, R.id.stateBtn02);
        Activity report = Host.follow(details);
        assertEquals("o1", backend.sent("/Order/reportShow").get("id"));
        // The report labels the appraiser's name and its remark as the conclusion.
        assertTrue(Host.idleUntil(() -> "鉴定师:Lee".equals(text(report, R.id.nt))));
        assertEquals("结论:genuine", text(report, R.id.bt));
    }

    @Test
    public void sellerShipsWithCarrierWaybillAndPickedAddress() {
        backend.ok("/Order/orders", "[" + String.format(ORDER, "9", "1") + "]");
        backend.ok("/Order/orderDetails", DETAILS);
        backend.ok("/Order/goodsSend", "\"\"");
        Activity list = open(() -> ARouter.goOrderList(app, 2, 0));
        assertTrue(Host.idleUntil(() -> list.findViewById(R.id.stateTv) != null));
        assertEquals("待发货", text(list, R.id.stateTv));
        click(withText(list.findViewById(R.id.stateTv).getRootView(), "去发货"));
        Activity send = Host.follow(list);
        type(send, R.id.carrierCompanyEt, "SF");
        click(send, R.id.saveTv);
        // With only the carrier typed, save only toasts and posts nothing.
        assertEquals("请输入物流公司和运单号", ShadowToast.getTextOfLatestToast());
        type(send, R.id.waybillNumberEt, "W42");
        click(send, R.id.selectAddressView);
        // Confirming the address dialog at its first choice fills the province, city and area
        // shown next.
        click(withText(Host.latestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("北京市北京市东城区", text(send, R.id.address));
        type(send, R.id.e1, "Road 2");
        click(send, R.id.saveTv);
        Map<String, String> form = backend.sent("/Order/goodsSend");
        assertEquals("SF", form.get("company"));
        assertEquals("W42", form.get("number"));
        assertEquals("北京市", form.get("province"));
        // The picked province and area are sent as separate fields, next to the typed street.
        assertEquals("东城区", form.get("area"));
        assertEquals("Road 2", form.get("address"));
    }

    @Test
    public void walletShowsBalanceAndWithdrawsWithThePayPassword() {
        backend.ok("/personal/bill", "{\"money\":\"12500\",\"bills\":[{\"remark\":\"Sale\",\"money\":\"300\",\"c_time\":\"1600000000\",\"type\":\"0\"}]}");
        backend.ok("/Personal/bankcards", "[{\"id\":\"c1\",\"bank_name\":\"Bank A\",\"bank_account\":\"Ann\",\"bank_card\":\"6222000011112222\"},"
                + "{\"id\":\"c2\",\"bank_name\":\"Bank B\",\"bank_account\":\"Ann\",\"bank_card\":\"6222000033334444\"}]");
        // register answers with status 0 and a message; the wallet shows that message as a toast
        // and stays open.
        backend.register("/personal/withdraw", "{\"status\":0,\"msg\":\"支付密码错误\"}");
        Activity account = open(() -> ARouter.goAccount(app));
        assertTrue(Host.idleUntil(() -> "申请提现".equals(text(account, R.id.withdrawalBtn))));
        assertEquals("Sale", text(account, R.id.billTitleTv));
        click(account, R.id.withdrawalBtn);
        Activity withdraw = Host.follow(account);
        // The first card, Bank A, is preselected once the card list arrives.
        assertTrue(Host.idleUntil(() -> text(withdraw, R.id.bankCardTv).startsWith("Bank A")));
        // The picker hands the tapped card back.
        click(withdraw, R.id.bankCardView);
        Intent pick = Host.nextStarted(withdraw);
        Activity picker = Host.start(pick);
        RecyclerView cards = picker.findViewById(R.id.recyclerView);
        assertTrue(Host.idleUntil(() -> cards.getChildCount() == 2));
        click(cards.getChildAt(1));
        // Tapping a card finishes the picker at once; its result is handed to the withdraw screen
        // by hand.
        assertTrue(picker.isFinishing());
        shadowOf(withdraw).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Card c2 is shown with its bank name and the last four digits of its number.
        assertEquals("Bank B ( 4444 ) ", text(withdraw, R.id.bankCardTv));
        click(withdraw, R.id.commitBtn);
        EditText pin = Host.latestDialog().findViewById(R.id.pinEntryEt);
        // Entering the six-digit PIN submits the withdrawal without a button press.
        pin.setText("654321");
        Map<String, String> form = backend.sent("/personal/withdraw");
        assertEquals("654321", form.get("password"));
        assertEquals("c2", form.get("bank_id"));
        // Without a typed amount, the whole balance of 12500 is sent.
        assertEquals("12500", form.get("money"));
        assertTrue(Host.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!withdraw.isFinishing());
        // The app sends an amount above the balance as typed; the refusal is the server's.
        backend.register("/personal/withdraw", "{\"status\":0,\"msg\":\"余额不足\"}");
        // 50000 is above the 12500 balance and is sent as typed.
        type(withdraw, R.id.withdrawMoneyEt, "50000");
        // Clearing first makes the next six digits a fresh entry, which submits again.
        pin.setText("");
        pin.setText("123456");
        assertTrue(Host.idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("50000", backend.sent("/personal/withdraw").get("money"));
        assertTrue(!withdraw.isFinishing());
        // An ok answer ends the withdrawal and the screen finishes.
        backend.ok("/personal/withdraw", "\"\"");
        type(withdraw, R.id.withdrawMoneyEt, "300");
        pin.setText("");
        pin.setText("123456");
        assertTrue(Host.idleUntil(withdraw::isFinishing));
    }

    @Test
    public void walletListsAndAddsBankCardsAndShowsFundAndBillDetails() {
        // Caches a user with only a real-name flag and a name before the wallet opens.
        ASignManager.getInstance().setUserData(new Gson().fromJson(
                "{\"user\":{\"real_name_verify\":\"1\"},\"userinfo\":{\"name\":\"Ann Lee\"}}", UserMessageEntity.class));
        backend.ok("/personal/bill", "{\"money\":\"300\",\"bills\":[{\"id\":\"b1\",\"remark\":\"Sale\",\"money\":\"300\",\"c_time\":\"1600000000\",\"type\":\"0\"}]}");
        backend.ok("/Personal/bankcards", "[{\"id\":\"c1\",\"bank_name\":\"Bank A\",\"bank_account\":\"Ann\",\"bank_card\":\"6222000011112222\"}]");
        backend.ok("/order/pay_password_status", "\"\"").ok("/Personal/send_code", "\"\"").ok("/Personal/bankcardEdit", "\"\"");
        backend.ok("/personal/billInfo", "{\"id\":\"b1\",\"remark\":\"Sale\",\"money\":\"300\",\"c_time\":\"1600000000\",\"type\":\"0\"}");
        Activity account = open(() -> ARouter.goAccount(app));
        click(account, R.id.vm_top_bar_end_btn);
        Activity cards = Host.follow(account);
        assertTrue(Host.idleUntil(() -> cards.findViewById(R.id.cardNumTv) != null));
        // The card number shows its first and last four digits, with the middle masked.
        assertEquals("6222  ****  ****  2222", text(cards, R.id.cardNumTv));
        click(cards, R.id.addCardBtn);
        ((EditText) Host.latestDialog().findViewById(R.id.pinEntryEt)).setText("654321");
        // The PIN typed at the add button is first checked through pay_password_status before the
        // add screen is started.
        assertEquals("654321", backend.sent("/order/pay_password_status").get("password"));
        Activity add = Host.start(Host.awaitStarted(cards));
        click(add, R.id.getCodeTv);
        // The add-card code is sent with type 3.
        assertEquals("3", backend.sent("/Personal/send_code").get("type"));
        type(add, R.id.cardNumEt, "6222000055556666");
        type(add, R.id.bankNameEt, "Bank C");
        type(add, R.id.codeEt, "8888");
        click(add, R.id.commitBtn);
        Map<String, String> form = backend.sent("/Personal/bankcardEdit");
        assertEquals("8888", form.get("code"));
        assertEquals("Bank C", form.get("bank_name"));
        assertEquals("6222000055556666", form.get("bank_card"));
        // The PIN checked earlier is posted again with the card form.
        assertEquals("654321", form.get("password"));
        assertTrue(Host.idleUntil(add::isFinishing));
        click(account, R.id.fundDetailsTv);
        Activity fund = Host.follow(account);
        assertTrue(Host.idleUntil(() -> fund.findViewById(R.id.billMoneyTv) != null));
        // A type-0 bill of 300 is shown as an income, + ¥300.
        assertEquals("+ ¥300", text(fund, R.id.billMoneyTv));
        // No screen routes to the bill details; they open by class name with the bill id as str0.
        VMParams params = new VMParams();
        // The bill id b1 is passed as str0 in the router params, and the details screen posts it
        // as id.
        params.str0 = "b1";
        Activity bill = Host.start(new Intent().setClassName(app, "com.quatavel.imb.ui.me.fund.BillDetailsActivity")
                .putExtra("vm_router_params", params));
        assertEquals("b1", backend.sent("/personal/billInfo").get("id"));
        assertTrue(Host.idleUntil(() -> "Sale".equals(text(bill, R.id.titleTv))));
        assertEquals("¥300", text(bill, R.id.moneyTv));
    }

    @Test
    public void detailsWithoutLogisticsAndAWalletWhoseBillFailsStayOpen() {
        // The details still render the completed state without a logistic_info field.
        backend.ok("/Order/orderDetails", DETAILS.replace(",\"logistic_info\":{}", ""));
        Activity details = open(() -> ARouter.goOrderDetails(app, "o1", 0));
        assertTrue(Host.idleUntil(() -> "已完成".equals(text(details, R.id.textView00))));
        // The bill request gets an HTTP error: the wallet says so.
        open(() -> ARouter.goAccount(app));
        // The wallet reports the failed bill request with a toast.
        assertTrue(Host.idleUntil(() -> "获取账单信息失败".equals(ShadowToast.getTextOfLatestToast())));
    }
}

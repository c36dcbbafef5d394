package com.quatavel.imb.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.quatavel.imb.R;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.host.BackendStandIn;
import com.quatavel.imb.host.Host;
import com.quatavel.imb.request.entity.ReviewEntity;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.ui.service.CreateOrderActivity;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Repair and after-sales: shops, booking, repair orders, reviews, and shop staff against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RepairTest {
    /**
     * Reply for endpoints whose only role in a test is to accept a submission; the tests inspect
     * what was posted, not what came back.
     */
    private static final String OK = "{\"status\":1,\"msg\":\"done\"}";
    /**
     * Province P, city C, area A and address_info Main St are joined by the screens with no
     * separator, which gives the "PCAMain St" strings asserted below; reused inside the shopInfo
     * and orderDetails replies.
     */
    private static final String SHOP = "{\"id\":\"21\",\"shop_name\":\"Gold Lab\",\"shop_banner\":\"\",\"contact_phone\":\"555\","
            + "\"open_time\":\"09:00-18:00\",\"province\":\"P\",\"city\":\"C\",\"area\":\"A\",\"address_info\":\"Main St\"}";
    /**
     * JUnit builds a new test instance, and so a new rule object, for each test method, so
     * scripted replies and recorded requests start empty in every test.
     */
    @Rule
    public final BackendStandIn backend = new BackendStandIn();
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The Robolectric application is the context handed to every ARouter call and Intent
        // below.
        app = RuntimeEnvironment.getApplication();
        Host.signIn("7", "tk7", "Ann", 2);
        // The user entity is parsed by Gson into the same UserMessageEntity type the app stores,
        // with identify_shop_verify set to "0".
        ASignManager.getInstance().setUserData(new Gson().fromJson(
                "{\"user\":{\"id\":\"7\",\"identify_shop_verify\":\"0\"}}", UserMessageEntity.class));
        backend.register("/Upload/", "{\"status\":1,\"msg\":\"ok\",\"data\":[{\"fileurl\":\"http://img/u.png\"}]}");
    }

    /** The view showing the text under root: a RecyclerView row if it is in one, else the TextView. */
    private static View find(View root, String text) {
        // A match must be a shown TextView whose whole text equals text; a partial match does not
        // count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            View v = root;
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v.getParent() instanceof RecyclerView ? v : root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched from last to first, so when the same text is shown twice, the
            // view later in the tree wins, such as a dialog button drawn over its activity.
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View on(Activity activity, String text) {
        View[] found = new View[1];
        // Polls until find succeeds and fails the test with the text as its message if it never
        // does; the one-element array carries the result out of the lambda, whose captured locals
        // must be effectively final.
        assertTrue(text, Host.idleUntil(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null));
        return found[0];
    }

    @Test
    public void appraisalShopsListOpensShopWithStaffAndComments() {
        // One shop in the list, and shop info with one staff member and one customer comment, so
        // each section of the shop screen has a row to assert on.
        backend.ok("/identify/shops", "[{\"id\":\"21\",\"shop_name\":\"Gold Lab\",\"open_time\":\"9-18\",\"contact_phone\":\"555\",\"add\":\"Main St\",\"shop_pic\":\"\"}]");
        backend.ok("/identify/shopInfo", "{\"shop\":" + SHOP + ",\"branch_num\":\"2\","
                + "\"identifys\":[{\"name\":\"Lee\",\"pic\":\"\",\"job\":\"chief\",\"remark\":\"20y\"}],"
                + "\"comments\":[{\"username\":\"Bob\",\"headimgurl\":\"\",\"goods_name\":\"Daytona\",\"goods_remark\":\"scratch\",\"remark\":\"great\",\"c_time\":\"1578000000\"}]}");
        Activity list = Host.open(() -> ARouter.goChooseRepair(app, 3));
        // Checks the list screen's fixed apply-button text before any row is tapped.
        assertEquals("鉴定机构申请入驻", Host.text(list, R.id.appRepairTv));
        Host.click(on(list, "Gold Lab"));
        Activity shop = Host.follow(list);
        // The tapped row's id, 21, is what the shop screen asks /identify/shopInfo for.
        assertEquals("21", backend.sent("/identify/shopInfo").get("id"));
        // Waits until the shop reply has filled the screen before reading its fields.
        on(shop, "Gold Lab");
        assertEquals("PCAMain St", Host.text(shop, R.id.addTv));
        assertEquals("鉴定地址：", Host.text(shop, R.id.addTextTv));
        // The job value "chief" from the reply is shown in the staff row as a fixed localized
        // title, not as raw text.
        assertEquals("首席鉴定师", ((TextView) on(shop, "Lee").findViewById(R.id.chiefTv)).getText().toString());
        assertNotNull(on(shop, "great"));
    }

    @Test
    public void bookingFormsSendTheApplicationTheRepairOrderAndTheEstimate() throws Exception {
        backend.register("/personal/repair_shop_apply", OK);
        Activity form = Host.open(() -> ARouter.goRepairApp(app));
        // Committing the empty form is refused with a toast and posts nothing; the working-hours
        // check is the first to fail.
        Host.click(form.findViewById(R.id.commitTv));
        assertEquals("设置上班时间", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/personal/repair_shop_apply").isEmpty());
        // Each time picker is opened and confirmed with its default value, so the test checks only
        // the HH:mm shape, not a fixed time.
        for (int id : new int[]{R.id.startTimeTv, R.id.endTimeTv}) {
            Host.click(form.findViewById(id));
            Host.click(on(form, "确定"));
        }
        assertTrue(Host.text(form, R.id.endTimeTv).matches("\\d\\d:\\d\\d"));
        Host.type(form, R.id.set01, "Fix Co");
        // The picked picture is uploaded first; commit waits until the upload request is seen and
        // 300 ms more, so the returned URL is in the form when it is sent.
        Host.pickable("shop");
        Host.click(form.findViewById(R.id.picker02));
        assertTrue(Host.idleUntil(() -> !backend.requests("/Upload/").isEmpty()));
        Host.idle(300);
        Host.click(form.findViewById(R.id.commitTv));
        Map<String, String> apply = backend.sent("/personal/repair_shop_apply");
        assertEquals("Fix Co", apply.get("shop_name"));
        assertEquals("http://img/u.png", apply.get("shop_pic"));
        // Start and end times are sent as one open_time value joined by a dash, e.g. 09:00-18:00.
        assertTrue(apply.get("open_time").matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d"));

        backend.ok("/Index/getAttrs", "{\"brands\":[]}");
        VMParams params = new VMParams();
        params.str0 = "{\"id\":\"88\",\"name\":\"Tom\",\"avatar\":\"\"}";
        // Started directly with router params whose str0 carries the chat partner, id 88 named
        // Tom, whose name the screen shows.
        Activity order = Host.start(new Intent(app, CreateOrderActivity.class).putExtra("vm_router_params", params));
        assertEquals("Tom", ((SettingView) order.findViewById(R.id.createOrder03)).getContentText());
        Host.click(order.findViewById(R.id.commitLl));
        // A repair order with no picture is refused before anything is sent.
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast());
        Host.pickable("watch");
        Host.click(((RecyclerView) order.findViewById(R.id.createOrederRv)).getChildAt(0));
        // Two uploads in all because the application form above already made one.
        assertTrue(Host.idleUntil(() -> backend.requests("/Upload/").size() == 2));
        Host.idle(300);
        Host.type(order, R.id.createOrder02, "runs slow");
        Host.click(order.findViewById(R.id.commitLl));
        // The order is sent as a chat message in conversation 88, not as an HTTP form; its
        // maintainPro attribute carries the uploaded URL as goods_banner, and the screen finishes
        // after sending.
        EMMessage card = EMClient.getInstance().chatManager().getConversation("88").getLastMessage();
        assertEquals("http://img/u.png", card.getJSONObjectAttribute("maintainPro").getString("goods_banner"));
        assertTrue(order.isFinishing());

        backend.register("/repair/priceSend", OK);
        Activity estimate = Host.open(() -> ARouter.goTestValuation(app, "51", 0));
        Host.type(estimate, R.id.priceEt, "1200");
        Host.type(estimate, R.id.desEt, "new crown");
        Host.click(estimate.findViewById(R.id.commitTv));
        // The estimate posts the id it was opened with, 51, and the typed price and remark.
        Map<String, String> price = backend.sent("/repair/priceSend");
        assertEquals("51", price.get("id"));
        assertEquals("1200", price.get("price"));
        assertEquals("new crown", price.get("remark"));
    }

    @Test
    public void customerOrderShowsStatusCancelsAndSendsWaybills() {
        // One order in status 0 that belongs to the signed-in user 7.
        backend.ok("/order/orders", "[{\"id\":\"61\",\"order_number\":\"R100\",\"goods_pic\":\"\",\"order_status\":\"0\",\"price_status\":\"0\","
                + "\"cancel_status\":\"0\",\"goods_brand\":\"Rolex\",\"goods_serie\":\"Daytona\",\"goods_model\":\"116500\",\"goods_remark\":\"slow\","
                + "\"order_money\":\"0\",\"shop_id\":\"21\",\"uid\":\"7\"}]");
        backend.ok("/order/orderDetails", "{\"one\":{\"id\":\"61\",\"uid\":\"7\",\"shop_id\":\"21\",\"order_number\":\"R100\",\"order_status\":\"0\","
                + "\"price_status\":\"0\",\"cancel_status\":\"0\",\"c_time\":\"1578000000\",\"shop\":" + SHOP + "},"
                + "\"info\":{\"goods_brand\":\"Rolex\",\"goods_serie\":\"Daytona\",\"goods_model\":\"116500\",\"goods_pic\":\"\",\"goods_banner\":\"a\",\"goods_remark\":\"slow\"}}");
        backend.register("/Order/orderCancel", OK);
        backend.register("/repair/goodsSend", OK);
        backend.register("/order/sendBack", OK);
        Activity orders = Host.open(() -> ARouter.goRepairOrder(app, 0));
        View row = on(orders, "R100");
        assertEquals("待邮寄", ((TextView) row.findViewById(R.id.orderStatusTv)).getText().toString());
        // anyMatch because the screen may send more than one list request; at least one must ask
        // for status 0.
        assertTrue(backend.requests("/order/orders").stream().anyMatch(r -> "0".equals(BackendStandIn.form(r).get("status"))));
        Host.click(row);
        Activity det = Host.follow(orders);
        // The detail title joins brand, serie and model with spaces.
        on(det, "Rolex Daytona 116500");
        assertEquals(View.VISIBLE, det.findViewById(R.id.stateBtn).getVisibility());
        Host.click(det.findViewById(R.id.stateBtn));
        Host.click(on(det, "我不想维修保养了"));
        // Lets the reason dialog settle before the confirm button is tapped.
        Host.idle(500);
        Host.click(det.findViewById(R.id.agreeBuyTv));
        Map<String, String> cancel = backend.sent("/Order/orderCancel");
        assertEquals("61", cancel.get("id"));
        // The chosen reason text is sent as remark with the order id.
        assertEquals("我不想维修保养了", cancel.get("remark"));

        Activity mail = Host.open(() -> ARouter.goMailing(app, "61", 5));
        // Waits for the shop's joined address before the waybill fields are filled.
        on(mail, "PCAMain St");
        Host.type(mail, R.id.carrierCompanyEt, "SF");
        Host.type(mail, R.id.waybillNumberEt, "SF123");
        Host.click(mail.findViewById(R.id.saveTv));
        Map<String, String> send = backend.sent("/repair/goodsSend");
        assertEquals("SF123", send.get("number"));
        // With no choice toggled, send_type goes out as "0".
        assertEquals("0", send.get("send_type"));

        Activity back = Host.open(() -> ARouter.goReturnMail(app, "61"));
        Host.type(back, R.id.carrierCompanyEt, "EMS");
        Host.type(back, R.id.waybillNumberEt, "E9");
        Host.click(back.findViewById(R.id.saveTv));
        // The return waybill posts to /order/sendBack rather than /repair/goodsSend.
        assertEquals("E9", backend.sent("/order/sendBack").get("number"));
    }

    @Test
    public void mailingSendsTheChoiceMadeInEachPair() {
        backend.register("/repair/goodsSend", OK);
        Activity mail = Host.open(() -> ARouter.goMailing(app, "61", 5));
        Host.click(mail.findViewById(R.id.mailStateBtn02));
        Host.click(mail.findViewById(R.id.mailStateBtn03));
        Host.click(mail.findViewById(R.id.saveTv));
        Map<String, String> send = backend.sent("/repair/goodsSend");
        // Tapping mailStateBtn02 turns send_type to "1" while tapping mailStateBtn03 leaves
        // got_type at "0".
        assertEquals("1", send.get("send_type"));
        assertEquals("0", send.get("got_type"));
    }

    @Test
    public void repairOrderTabsComeBackWithTheirStatusAfterTheProcessIsRestored() {
        backend.ok("/order/orders", "[]");
        Activity orders = Host.open(() -> ARouter.goRepairOrder(app, 0));
        // Collects the status values of every list request from index 0, then counts them, so only
        // requests made after the restore are compared.
        Set<String> asked = backend.values("/order/orders", "status", 0);
        int before = backend.requests("/order/orders").size();
        Host.restore(orders);
        assertTrue(Host.idleUntil(() -> backend.requests("/order/orders").size() > before));
        // After the process is restored, the recreated tabs ask for the same set of statuses as
        // before.
        assertEquals(asked, backend.values("/order/orders", "status", before));
    }

    @Test
    public void shopsReturnMailButtonOnRepairDetailOpensTheReturnWaybill() {
        // An order of user 8, not the signed-in user, with order_status and price_status both "2".
        backend.ok("/order/orderDetails", "{\"one\":{\"id\":\"62\",\"uid\":\"8\",\"shop_id\":\"21\",\"order_number\":\"R200\",\"order_status\":\"2\","
                + "\"price_status\":\"2\",\"cancel_status\":\"0\",\"c_time\":\"1578000000\",\"shop\":" + SHOP + "},"
                + "\"info\":{\"goods_brand\":\"Rolex\",\"goods_serie\":\"Daytona\",\"goods_model\":\"116500\",\"goods_pic\":\"\",\"goods_banner\":\"a\",\"goods_remark\":\"slow\"}}");
        Activity det = Host.open(() -> ARouter.goRepairDet(app, "62", 1));
        // The button text starts with a space, and on matches whole text, so the space is part of
        // the lookup.
        Host.click(on(det, " 腕表回寄"));
        assertEquals("com.quatavel.imb.ui.me.repair.ReturnMailActivity", Host.nextStarted(det).getComponent().getClassName());
    }

    @Test
    public void reviewIsRatedWithPictureAndShopRepliesOnce() throws Exception {
        backend.register("/order/orderComment", OK);
        Activity rate = Host.open(() -> ARouter.goEvaluation(app, "61", "", 5, 0));
        View star = rate.findViewById(R.id.starView);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up three quarters of the way across the star bar, 2 px from its top,
            // are expected to score 4.0.
            star.dispatchTouchEvent(MotionEvent.obtain(now, now, action, star.getWidth() * 0.75f, 2, 0));
        }
        Host.type(rate, R.id.evaluationEdt, "quick and clean");
        Host.pickable("review");
        Host.click(((RecyclerView) rate.findViewById(R.id.evaluationRv)).getChildAt(0));
        assertTrue(Host.idleUntil(() -> !backend.requests("/Upload/").isEmpty()));
        Host.idle(300);
        Host.click(rate.findViewById(R.id.goTv));
        Map<String, String> comment = backend.sent("/order/orderComment");
        // The score is sent as a decimal string.
        assertEquals("4.0", comment.get("point_average"));
        assertEquals("http://img/u.png", comment.get("pic"));
        assertEquals("3", comment.get("type"));

        // The first %s fills shop_id and the second fills shop_reply.
        String info = "{\"id\":\"301\",\"uid\":\"8\",\"remark\":\"great\",\"c_time\":\"1578000000\",\"pic\":\"p1\",\"shop_id\":\"%s\",\"shop_reply\":\"%s\"}";
        backend.ok("/index/get_user_data", "{\"username\":\"Bob\",\"headimgurl\":\"\"}");
        // shop_id 7 matches the signed-in user and the reply is empty, so the reply box is
        // expected to show.
        backend.ok("/order/commentInfo", String.format(info, "7", ""));
        backend.register("/order/commentReply", OK);
        ReviewEntity review = new ReviewEntity();
        review.setModel("Rolex Daytona");
        review.setGoods_remark("slow");
        Activity reply = Host.open(() -> ARouter.goReplyReview(app, "61", 5, review));
        on(reply, "Bob");
        assertEquals(View.VISIBLE, reply.findViewById(R.id.postLl).getVisibility());
        Host.type(reply, R.id.inputEdt, "thanks");
        Host.click(reply.findViewById(R.id.postBtn));
        Map<String, String> answer = backend.sent("/order/commentReply");
        // The reply goes to the comment's own id, 301, not to the order id 61.
        assertEquals("301", answer.get("id"));
        assertEquals("thanks", answer.get("remark"));

        // Now shop_id is 9 and a reply exists, so the reply is shown under its title and the input
        // box is hidden.
        backend.ok("/order/commentInfo", String.format(info, "9", "thanks"));
        Activity view = Host.open(() -> ARouter.goReplyReview(app, "61", 5, review));
        on(view, "thanks");
        assertEquals("商家回复：", Host.text(view, R.id.replyTitleTv));
        assertEquals(View.GONE, view.findViewById(R.id.postLl).getVisibility());
    }

    @Test
    public void shopManagesBranchesAndEngineers() {
        // One branch on the first tab and one engineer on the second.
        backend.ok("/repair/shopBranchs", "[{\"id\":\"41\",\"name\":\"North\",\"open_time\":\"09:00~18:00\",\"phone\":\"556\",\"add\":\"North Rd\"}]");
        backend.ok("/repair/repairers", "[{\"id\":\"51\",\"name\":\"Lee\",\"job\":\"chief\",\"remark\":\"20y\",\"pic\":\"\"}]");
        backend.register("/repair/branchEdit", OK);
        backend.register("/repair/repairerEdit", OK);
        Activity staff = Host.open(() -> ARouter.goBranchEngineer(app));
        View branch = on(staff, "North");
        // A long press opens the delete dialog; the idle lets it appear before it is confirmed.
        branch.performLongClick();
        Host.idle(300);
        Host.click(staff.findViewById(R.id.agreeBuyTv));
        assertEquals("41", backend.sent("/repair/branchEdit").get("id"));
        // A delete is the same branchEdit endpoint with type=1 in the query string.
        assertTrue(backend.requests("/repair/branchEdit").get(0).getPath().endsWith("?type=1"));
        // The deleted branch must leave the list.
        assertTrue(Host.idleUntil(() -> find(staff.getWindow().getDecorView(), "North") == null));

        Host.click(staff.findViewById(R.id.addBranchTv));
        Activity add = Host.follow(staff);
        Host.type(add, R.id.set01, "South");
        Host.type(add, R.id.set04, "557");
        Host.click(add.findViewById(R.id.commitTv));
        // Reads the form only after the second branchEdit request, so the one checked is the add,
        // not the delete.
        assertTrue(Host.idleUntil(() -> backend.requests("/repair/branchEdit").size() == 2));
        assertEquals("South", backend.sent("/repair/branchEdit").get("name"));

        ((ViewPager) staff.findViewById(R.id.beVp)).setCurrentItem(1);
        View engineer = on(staff, "Lee");
        // Engineers are numbered from 1 in their rows.
        assertEquals("维修师1", ((TextView) engineer.findViewById(R.id.indexTv)).getText().toString());
        Host.click(staff.findViewById(R.id.addEngineerTv));
        Activity addEngineer = Host.follow(staff);
        Host.type(addEngineer, R.id.set01, "Kim");
        Host.type(addEngineer, R.id.set02, "polisher");
        Host.click(addEngineer.findViewById(R.id.commitTv));
        // The new engineer's typed name and job are posted to repairerEdit.
        Map<String, String> edit = backend.sent("/repair/repairerEdit");
        assertEquals("Kim", edit.get("name"));
        assertEquals("polisher", edit.get("job"));
    }

    @Test
    public void repairOrderSendsThePicturesLeftAfterOneIsDeleted() throws Exception {
        backend.ok("/Index/getAttrs", "{\"brands\":[]}");
        VMParams params = new VMParams();
        params.str0 = "{\"id\":\"88\",\"name\":\"Tom\",\"avatar\":\"\"}";
        Activity order = Host.start(new Intent(app, CreateOrderActivity.class).putExtra("vm_router_params", params));
        RecyclerView pictures = order.findViewById(R.id.createOrederRv);
        Host.pickable("watch");
        Host.click(pictures.getChildAt(0));
        assertTrue(Host.idleUntil(() -> backend.requests("/Upload/").size() == 1));
        Host.idle(300);
        // The second pick must return a different URL, so the card shows which picture was kept.
        backend.register("/Upload/", "{\"status\":1,\"msg\":\"ok\",\"data\":[{\"fileurl\":\"http://img/v.png\"}]}");
        Host.pickable("dial");
        // The second child of the picture list is tapped to pick again.
        Host.click(pictures.getChildAt(1));
        assertTrue(Host.idleUntil(() -> backend.requests("/Upload/").size() == 2));
        Host.idle(300);
        // The newest picture shows first; deleting it leaves the first one to send.
        Host.click(pictures.getChildAt(0).findViewById(R.id.itemCloseImg));
        Host.type(order, R.id.createOrder02, "runs slow");
        Host.click(order.findViewById(R.id.commitLl));
        EMMessage card = EMClient.getInstance().chatManager().getConversation("88").getLastMessage();
        // The card still carries u.png, so the deleted picture was v.png.
        assertEquals("http://img/u.png", card.getJSONObjectAttribute("maintainPro").getString("goods_banner"));
    }
}

/*
 * Robolectric tests that drive the appraisal screens end to end. Each test queues JSON replies on
 * the BackendStandIn rule, opens a screen through ARouter or an intent, and acts on its views
 * through Host helpers. It then checks the form fields each request sent and which activity was
 * started next. setUp signs in user 7 and registers one upload reply, so every picked image
 * resolves to the same URL. The private helpers fill the shared record JSON, name the next started
 * screen, and find list rows by their text, waiting until a row is bound.
 */
package com.quatavel.imb.appraisal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.quatavel.imb.R;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.host.BackendStandIn;
import com.quatavel.imb.host.Host;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.ui.me.appraisal.AppraisalDetActivity;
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

/** Appraisal home, posting, my appraisals, cases and lookup, and appraisers against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppraisalTest {
    /**
     * JSON for one appraisal record with three %s slots that item() fills in order: id, uid and
     * reply_remark. Every other field is fixed, including brand_name, serie_name and model, which
     * the lists show joined, and the three picture fields.
     */
    private static final String ITEM = "{\"id\":\"%s\",\"uid\":\"%s\",\"shop_id\":\"9\",\"number\":\"JD100\",\"username\":\"Bob\",\"headimgurl\":\"\","
            + "\"brand_name\":\"Rolex\",\"serie_name\":\"Daytona\",\"model\":\"116500\",\"source\":\"HK\",\"price\":\"88000\",\"remark\":\"boxed\","
            + "\"pic\":\"p0\",\"left_pic\":\"p1\",\"right_pic\":\"p2\",\"c_time\":\"1578000000\",\"shop_name\":\"Gold Lab\","
            + "\"reply_remark\":\"%s\",\"reply_status\":\"1\",\"identify_status\":\"1\",\"shop_headimgurl\":\"\"}";
    /**
     * A fresh rule for each test, so request counts such as the upload totals below start from
     * zero in every test.
     */
    @Rule
    public final BackendStandIn backend = new BackendStandIn();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.signIn("7", "tk7", "Ann", 2);
        ASignManager.getInstance().setUserData(new Gson().fromJson(
                "{\"user\":{\"id\":\"7\",\"identify_verify\":\"0\",\"identify_shop_verify\":\"0\"}}", UserMessageEntity.class));
        // Every /Upload/ call in every test gets this reply, so each uploaded picture comes back
        // as the same fileurl that the form assertions compare against.
        backend.register("/Upload/", "{\"status\":1,\"msg\":\"ok\",\"data\":[{\"fileurl\":\"http://img/u.png\"}]}");
    }

    private static String item(String id, String uid, String reply) {
        // For example, item("31", "8", "looks right") gives a record with id 31, uid 8 and
        // reply_remark looks right.
        return String.format(ITEM, id, uid, reply);
    }

    private static String next(Activity activity) {
        Intent intent = Host.nextStarted(activity);
        // Strips the application package prefix, so a started screen compares as a short name such
        // as ui.me.appraisal.AppraisalCaseActivity; null means nothing was started.
        return intent == null ? null : intent.getComponent().getClassName().replace("com.quatavel.imb.", "");
    }

    /** The row (direct child of a RecyclerView) that shows the text, found under root. */
    private static View row(View root, String text) {
        // On a TextView whose whole text matches, climbs the parents until the next one is a
        // RecyclerView, so the result is the list item rather than the label inside it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v;
        }
        // Depth first over the children; the first match in child order wins, and null means no
        // TextView under root has exactly this text.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View rowOf(Activity activity, String text) {
        // A one-element array, because the lambda cannot assign a local; it carries the match out
        // of the wait.
        View[] found = new View[1];
        // Searches the activity's window first and falls back to the latest dialog's window, so
        // rows inside picker dialogs are found too; when neither shows the text in time, the
        // assertion fails with the text as its message.
        assertTrue(text, Host.idleUntil(() -> (found[0] = row(activity.getWindow().getDecorView(), text)) != null
                || Host.latestDialog() != null && (found[0] = row(Host.latestDialog().getWindow().getDecorView(), text)) != null));
        return found[0];
    }

    @Test
    public void homeShowsBannerEntriesAndTwoTabbedLists() {
        backend.ok("/identify", "[" + item("31", "8", "looks right") + "]");
        Activity home = Host.open(() -> ARouter.goAppraisalHome(app));
        assertEquals("腕表鉴定", ((TextView) home.findViewById(R.id.common_top_bar).findViewById(R.id.vm_top_bar_title_tv)).getText().toString());
        assertEquals(2, ((ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        // The reply line joins shop_name and reply_remark with a colon, and the type line puts
        // brand_name, serie_name and model together with no separator.
        assertEquals("Gold Lab:looks right", Host.text(home, R.id.replyTv));
        assertEquals("RolexDaytona116500", Host.text(home, R.id.watchTypeTv));
        // The first tab asks with type 0; switching to the second must send a second /identify
        // request, with type 1, before the checks go on.
        assertEquals("0", backend.sent("/identify").get("type"));
        ViewPager tabs = home.findViewById(R.id.appVp);
        assertEquals(2, tabs.getAdapter().getCount());
        tabs.setCurrentItem(1);
        assertTrue(Host.idleUntil(() -> backend.requests("/identify").size() == 2));
        assertEquals("1", backend.sent("/identify").get("type"));
        // The row is found by its remark text, and tapping it opens the case page.
        Host.click(rowOf(home, "boxed"));
        assertEquals("ui.me.appraisal.AppraisalCaseActivity", next(home));
        Host.click(home.findViewById(R.id.inkindIv));
        Intent post = Host.nextStarted(home);
        assertEquals("com.quatavel.imb.ui.me.appraisal.PostAppraisalActivity", post.getComponent().getClassName());
        // what 2 selects the in-kind form, the same value the next test opens with; the online
        // form uses 1.
        assertEquals(2, ((VMParams) post.getParcelableExtra("vm_router_params")).what);
    }

    @Test
    public void postInKindAppraisalFillsOrderAndOpensPayment() throws Exception {
        // One brand with one series, so the brand picker shows a single row labelled with name and
        // name_en joined by a slash, and the series picker shows a single row.
        backend.ok("/Index/getAttrs", "{\"brands\":[{\"id\":\"5\",\"name\":\"劳力士\",\"name_en\":\"Rolex\",\"series\":[{\"id\":\"51\",\"name\":\"Daytona\"}]}]}");
        backend.ok("/identify/shops", "[{\"id\":\"9\",\"shop_name\":\"Gold Lab\"}]");
        // The order reply echoes a post object, and its fields, not the uploaded URLs, fill the
        // next screen and are sent again on submit.
        backend.ok("/identify/order", "{\"post\":{\"shop_id\":\"9\",\"brand_id\":\"5\",\"serie_id\":\"51\",\"goods_name\":\"Rolex Daytona \",\"model\":\"116500\","
                + "\"source\":\"HK\",\"price\":\"88000\",\"order_money\":\"300\",\"remark\":\"boxed\",\"pic\":\"a\",\"left_pic\":\"b\",\"right_pic\":\"c\"},\"fees\":[]}");
        backend.ok("/identify/orderSubmit", "\"ORD77\"");
        Activity post = Host.open(() -> ARouter.goPostAppraisal(app, 2));
        assertEquals("实物鉴定", ((TextView) post.findViewById(R.id.common_top_bar).findViewById(R.id.vm_top_bar_title_tv)).getText().toString());
        Host.click(post.findViewById(R.id.appraisalWatch00));
        Host.click(rowOf(post, "劳力士/Rolex"));
        Host.click(rowOf(post, "Daytona"));
        assertEquals("Daytona", ((SettingView) post.findViewById(R.id.appraisalWatch01)).getContentText());
        Host.type(post, R.id.appraisalWatch02, "116500");
        Host.type(post, R.id.appraisalWatch03, "HK");
        Host.type(post, R.id.appraisalWatch04, "88000");
        Host.type(post, R.id.appraisalWatch05, "boxed");
        RecyclerView photos = post.findViewById(R.id.rvList);
        assertEquals(3, photos.getAdapter().getItemCount());
        // This form has three photo slots; each tap picks the file queued by Host.pickable and
        // uploads it, and the loop waits for upload i + 1 before moving to the next slot.
        for (int i = 0; i < 3; i++) {
            Host.pickable("photo" + i);
            Host.click(photos.getChildAt(i).findViewById(R.id.pic));
            // Copied into a final local because the lambda below can only capture effectively
            // final variables, and i keeps changing.
            int uploads = i + 1;
            assertTrue(Host.idleUntil(() -> backend.requests("/Upload/").size() == uploads));
        }
        Host.click(post.findViewById(R.id.mechanism00));
        Host.click(rowOf(post, "Gold Lab"));
        assertEquals("Gold Lab", ((SettingView) post.findViewById(R.id.mechanism00)).getContentText());
        Host.click(post.findViewById(R.id.commitNowTv));
        Map<String, String> order = backend.sent("/identify/order");
        assertEquals("5", order.get("brand_id"));
        assertEquals("51", order.get("serie_id"));
        assertEquals("9", order.get("shop_id"));
        // right_pic comes from the last slot's upload, which carries the single URL registered in
        // setUp.
        assertEquals("http://img/u.png", order.get("right_pic"));
        assertEquals("88000", order.get("price"));
        // The order page is the screen the post screen started after the order request.
        Activity fill = Host.start(Host.awaitStarted(post));
        // goods_name already ends with a space, so goods_name followed directly by model gives the
        // three words shown.
        assertEquals("Rolex Daytona 116500", Host.text(fill, R.id.watchNameTv));
        assertEquals("Gold Lab", Host.text(fill, R.id.mechanismTv));
        Host.click(fill.findViewById(R.id.orderCommitBtn));
        // Submission sends the pictures from the order reply (here a), not the uploaded URL.
        assertEquals("a", backend.sent("/identify/orderSubmit").get("pic"));
        Intent pay = Host.awaitStarted(fill);
        assertEquals("com.quatavel.imb.ui.shop.NewPayActivity", pay.getComponent().getClassName());
        VMParams params = pay.getParcelableExtra("vm_router_params");
        // The payment screen gets the submit reply as str0 and what 7.
        assertEquals("ORD77", params.str0);
        assertEquals(7, params.what);
    }

    @Test
    public void appraisalListsComeBackWithTheirRowsAfterTheProcessIsRestored() {
        backend.ok("/identify", "[" + item("31", "8", "looks right") + "]");
        // The home list must bind its row again from the same queued reply after the restore.
        Activity home = Host.restore(Host.open(() -> ARouter.goAppraisalHome(app)));
        assertEquals("RolexDaytona116500", Host.text(home, R.id.watchTypeTv));

        backend.ok("/identify/infoList", "[" + item("41", "8", "") + "]");
        Activity online = Host.open(() -> ARouter.goOnlineApp(app));
        int asked = backend.requests("/identify/infoList").size();
        Activity restored = Host.restore(online);
        // Waits until a restored page has bound a row before the sent requests are read.
        assertTrue(Host.idleUntil(() -> restored.findViewById(R.id.orderIdTv) != null));
        // Both restored pages ask again, each for its own status.
        assertEquals(Set.of("0", "1"), backend.values("/identify/infoList", "status", asked));
    }

    @Test
    public void onlineAppraisalWithoutPhotosIsRefusedWithTheServerMessage() {
        backend.ok("/Index/getAttrs", "{\"brands\":[]}");
        // register takes a whole envelope with status 0, so its msg becomes the toast text.
        backend.register("/identify/infoSend", "{\"status\":0,\"msg\":\"请上传正面全图\"}");
        Activity post = Host.open(() -> ARouter.goPostAppraisal(app, 1));
        // Form 1 hides the shop picker and offers eight photo slots, against three in form 2.
        assertEquals(View.GONE, post.findViewById(R.id.mechanism00).getVisibility());
        assertEquals(8, ((RecyclerView) post.findViewById(R.id.rvList)).getAdapter().getItemCount());
        Host.click(post.findViewById(R.id.commitNowTv));
        // With no photo picked, pic is sent as an empty string rather than left out.
        assertEquals("", backend.sent("/identify/infoSend").get("pic"));
        assertTrue(Host.idleUntil(() -> "请上传正面全图".equals(ShadowToast.getTextOfLatestToast())));
        // The refusal leaves the form open.
        assertFalse(post.isFinishing());
    }

    @Test
    public void myAppraisalsListPendingAndResultsWithChatDetailsAndConclusion() {
        backend.ok("/identify/infoList", "[" + item("41", "8", "") + "]");
        backend.ok("/index/get_user_data", "{\"username\":\"Gold Lab\",\"headimgurl\":\"\"}");
        Activity my = Host.open(() -> ARouter.goMyAppraisal(app));
        // onlineIv leads to the online list that Host.follow opens; its first page asks infoList
        // with status 0 and shows the record's number field.
        Host.click(my.findViewById(R.id.onlineIv));
        Activity online = Host.follow(my);
        assertEquals("鉴定单号 JD100", Host.text(online, R.id.orderIdTv));
        assertEquals("0", backend.sent("/identify/infoList").get("status"));
        // The contact row stays hidden on the first page; the contact button used below lives on
        // the second page.
        assertEquals(View.GONE, online.findViewById(R.id.contactRl).getVisibility());
        ((ViewPager) online.findViewById(R.id.onLineVp)).setCurrentItem(1);
        assertTrue(Host.idleUntil(() -> backend.requests("/identify/infoList").size() == 2));
        assertEquals("1", backend.sent("/identify/infoList").get("status"));
        View results = ((ViewGroup) online.findViewById(R.id.onLineVp)).getChildAt(1);
        // Waits for the second page's rows without asserting; the click below fails if the button
        // never appears.
        Host.idleUntil(() -> results.findViewById(R.id.contactBtn) != null);
        Host.click(results.findViewById(R.id.contactBtn));
        // The contact button looks up the shop's user data by the record's shop_id, 9, before the
        // chat screen starts.
        assertEquals("9", backend.sent("/index/get_user_data").get("id"));
        assertEquals("com.quatavel.imb.im.nb.ChatActivity", Host.awaitStarted(online).getComponent().getClassName());

        backend.ok("/order/orderDetails", "{\"one\":{\"order_number\":\"OD1\",\"shop\":{\"shop_name\":\"Gold Lab\"},\"reply_status\":\"2\",\"number\":\"R9\","
                + "\"c_time\":\"1578000000\",\"shop_id\":\"9\",\"uid\":\"8\"},\"info\":{\"brand_name\":\"Rolex\",\"serie_name\":\"Daytona\",\"model\":\"116500\","
                + "\"price\":\"88000\",\"pic\":\"a\",\"left_pic\":\"b\",\"right_pic\":\"c\",\"pay_info\":[],\"reply_time\":\"1578000000\","
                + "\"logistic_info\":{\"shop\":{\"company\":\"SF\",\"number\":\"SF1\"}},\"got_time\":\"1578000000\"}}");
        // The detail screen is started directly, with the record id in str0 under the same
        // vm_router_params key that the router intents carry.
        VMParams params = new VMParams();
        params.str0 = "41";
        Activity det = Host.start(new Intent(app, AppraisalDetActivity.class).putExtra("vm_router_params", params));
        assertTrue(Host.idleUntil(() -> "OD1".equals(Host.text(det, R.id.orderNoTv))));
        // reply_status 2 shows a fixed remark text, and the return mail line is the company
        // followed by the tracking number in brackets.
        assertEquals("不符合品牌工艺", Host.text(det, R.id.replyRemarkTv));
        assertEquals("SF(SF1)", Host.text(det, R.id.returnMailTimeTv));
        Host.click(det.findViewById(R.id.reportBtn));
        assertEquals("ui.me.appraisal.AppraisalActivity", next(det));

        backend.ok("/identify/infoReply", "null");
        Activity con = Host.open(() -> ARouter.goAppraisalCon(app, "41"));
        // Choosing the third option fills a preset result text; committing sends reply_status 3
        // for record 41 and closes the page after the null reply.
        Host.click(con.findViewById(R.id.linearLayout03));
        assertEquals("此商品在线鉴定无法鉴定，具体结果以实物鉴定为准。", Host.text(con, R.id.resultContentTv));
        Host.click(con.findViewById(R.id.commitTv));
        Map<String, String> reply = backend.sent("/identify/infoReply");
        assertEquals("3", reply.get("reply_status"));
        assertEquals("41", reply.get("id"));
        assertTrue(Host.idleUntil(con::isFinishing));
    }

    @Test
    public void casePageShowsItsBannerAndReportLookupShowsTheReport() {
        // The record gains head_pic by replacing its only closing brace, so four picture fields
        // (pic, left_pic, right_pic and head_pic) give the 1/4 indicator.
        backend.ok("/identify/infoDetails", item("51", "8", "").replace("}", ",\"head_pic\":\"h\"}"));
        Activity page = Host.open(() -> ARouter.goAppraisalCase(app, "51", 0));
        assertTrue(Host.idleUntil(() -> "RolexDaytona116500".equals(Host.text(page, R.id.watchInfTv))));
        assertEquals("1/4", Host.text(page, R.id.itemBannerIndicator));
        assertEquals(View.GONE, page.findViewById(R.id.constraintLayout00).getVisibility());
        // Case mode 0 hides constraintLayout00 and shows the button that leads to the conclusion
        // page.
        assertEquals(View.VISIBLE, page.findViewById(R.id.goAppraisalBtn).getVisibility());
        Host.click(page.findViewById(R.id.goAppraisalBtn));
        assertEquals("ui.me.appraisal.AppraisalConActivity", next(page));

        backend.ok("/personal/fwcx", "{\"pic\":\"http://img/r.png\",\"more_pic\":\"m1,m2,m3\"}");
        Activity lookup = Host.open(() -> ARouter.goAppraisal(app));
        ((EditText) lookup.findViewById(R.id.searchContentEt)).setText("R9");
        Host.click(lookup.findViewById(R.id.searchTv));
        // The lookup sends the typed report number as number, then shows the certified block once
        // the reply arrives.
        assertEquals("R9", backend.sent("/personal/fwcx").get("number"));
        assertTrue(Host.idleUntil(() -> lookup.findViewById(R.id.certifiedRl).getVisibility() == View.VISIBLE));
        Host.click(lookup.findViewById(R.id.imageView03));
        assertEquals("ui.other.ShowBigImageActivity", next(lookup));
    }

    @Test
    public void applyToBeAppraiserListAppraisersAndFillReport() throws Exception {
        backend.ok("/identify/shops", "[{\"id\":\"9\",\"shop_name\":\"Gold Lab\"}]");
        backend.ok("/personal/userEdit", "null");
        Activity apply = Host.open(() -> ARouter.goApplyAppraiser(app));
        // Two ID card images are picked in order, each after its file is queued, and both must
        // finish uploading before the shop is chosen.
        Host.type(apply, R.id.idCardNameSv, "Ann Lee");
        Host.type(apply, R.id.idCardNumSv, "110101199001011234");
        Host.pickable("front");
        Host.click(apply.findViewById(R.id.idCardSImg));
        Host.pickable("back");
        Host.click(apply.findViewById(R.id.idCardBImg));
        assertTrue(Host.idleUntil(() -> backend.requests("/Upload/").size() == 2));
        Host.click(apply.findViewById(R.id.idMechanismSv));
        Host.click(rowOf(apply, "Gold Lab"));
        Host.click(apply.findViewById(R.id.commitTv));
        Map<String, String> form = backend.sent("/personal/userEdit");
        assertEquals("Ann Lee", form.get("name"));
        assertEquals("http://img/u.png", form.get("idcard_pic_back"));
        // The shop is sent by its name, not its id, and the back image by the shared upload URL.
        assertEquals("Gold Lab", form.get("identify_shop"));
        assertTrue(Host.idleUntil(apply::isFinishing));

        backend.ok("/identify/identifys", "[{\"id\":\"3\",\"name\":\"Carl\",\"job\":\"Watchmaker\",\"remark\":\"20 years\"}]");
        Activity list = Host.open(() -> ARouter.goAppraiserList(app));
        assertTrue(Host.idleUntil(() -> row(list.getWindow().getDecorView(), "Carl") != null));
        // The first appraiser row's index label ends with its 1-based position.
        assertEquals("鉴定师1", Host.text(list, R.id.indexTv));

        backend.ok("/order/sendBack", "null");
        Activity report = Host.open(() -> ARouter.goFillReport(app, "61"));
        Host.type(report, R.id.set01, "R9");
        Host.pickable("report");
        Host.click(report.findViewById(R.id.addOnePicCl));
        String sample = Host.pickable("sample");
        // Three samples are offered to the multi-picker, so uploads reach six: two ID card images,
        // one report image and these three.
        PictureSelector.offer(sample, sample, sample);
        Host.click(((RecyclerView) report.findViewById(R.id.addPicRv)).getChildAt(0));
        assertTrue(Host.idleUntil(() -> backend.requests("/Upload/").size() == 6));
        Host.click(report.findViewById(R.id.commitTv));
        // The first commit has no carrier in set02, so it is refused with a toast.
        assertEquals("请输入承运公司名称", ShadowToast.getTextOfLatestToast());
        Host.type(report, R.id.set02, "SF");
        Host.type(report, R.id.set03, "SF1");
        Host.click(report.findViewById(R.id.commitTv));
        Map<String, String> sentBack = backend.sent("/order/sendBack");
        // identify_pic joins the three sample URLs with commas.
        assertEquals("http://img/u.png,http://img/u.png,http://img/u.png", sentBack.get("identify_pic"));
        assertEquals("0", sentBack.get("got_type"));
        assertEquals("SF1", sentBack.get("number"));
    }

    @Test
    public void reportWithTwoSampleImagesIsRefusedAndNothingSent() throws Exception {
        Activity report = Host.open(() -> ARouter.goFillReport(app, "61"));
        Host.type(report, R.id.set01, "R9");
        Host.pickable("report");
        Host.click(report.findViewById(R.id.addOnePicCl));
        String sample = Host.pickable("sample");
        // Only two samples this time, so uploads stop at three: the report image plus the two
        // samples.
        PictureSelector.offer(sample, sample);
        Host.click(((RecyclerView) report.findViewById(R.id.addPicRv)).getChildAt(0));
        assertTrue(Host.idleUntil(() -> backend.requests("/Upload/").size() == 3));
        // Extra idle time lets the upload results settle in the form before the commit.
        Host.idle(200);
        Host.click(report.findViewById(R.id.commitTv));
        // The sample count is checked on commit, and the refusal leaves /order/sendBack with no
        // request.
        assertEquals("请上传3张鉴定样品图", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/order/sendBack").isEmpty());
    }
}

/*
 * Robolectric tests for chat, the conversation list, friends and system notifications, run against
 * the Hyphenate client and the BackendStandIn rule. setUp signs in user 7 and logs the chat client
 * in. receive() hands messages to the chat manager as if another account had sent them. Screens
 * open either from an intent or from the next activity the application was asked to start. Every
 * controller opened through open() is kept in opened, so tearDown can destroy it, log the chat
 * client out, release voice playback and drop sticky EventBus events before the next test.
 */
package com.quatavel.imb.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.action.Action;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowCheckSpot;
import com.quatavel.imb.R;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.host.BackendStandIn;
import com.quatavel.imb.host.Host;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.im.nb.ChatService;
import com.quatavel.imb.im.nb.voice.MediaPlay;
import com.quatavel.imb.newim.SelectCommodityActivity;
import com.quatavel.imb.request.bean.AAccount;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.ui.message.MessagePagerFragment;
import com.quatavel.imbuser.app.AidlService;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Chat, conversations, friends and system notifications on the chat and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The signed-in user's chat id; the tests expect the client to report it again after each
     * reconnect.
     */
    private static final String ME = "userid7";
    @Rule
    public final BackendStandIn backend = new BackendStandIn();
    /**
     * Filled only by open(); activities built with Robolectric.buildActivity elsewhere are not
     * destroyed by tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.signIn("7", "tk7", "Ann", 1);
        AAccount account = ASignManager.getInstance().getCurrentAccount();
        // The change is stored back through setCurrentAccount before any screen reads the account.
        account.setAvatar("");
        ASignManager.getInstance().setCurrentAccount(account);
        IMUtils.ImLogin("7");
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> controller : opened) {
            // Takes each opened screen through pause, stop and destroy, in that lifecycle order.
            controller.pause().stop().destroy();
        }
        IMUtils.ImLogOut();
        MediaPlay.onRelease();
        // Removes sticky events such as the Action and Intent events the tests read, so no test
        // sees another's.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Opens the screen the intent names, as Host.start does, keeping it to close after the test. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) throws Exception {
        // The activity class is loaded from the intent's component name, and setup() brings it to
        // resumed and visible before the 200 ms idle.
        ActivityController<T> controller = Robolectric.buildActivity(
                (Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        opened.add(controller);
        Host.idle(200);
        return controller.get();
    }

    private <T extends Activity> T routed() throws Exception {
        // Opens the screen the router asked the application to start; if nothing was started, open
        // fails on the missing component.
        return open(shadowOf(app).getNextStartedActivity());
    }

    /** A text message from another user (or system account), handed in as the SDK would. */
    private static EMMessage receive(String from, String text, String attr, Object value) throws Exception {
        // A send message addressed to ME that setFrom turns into an incoming one; mindUsername
        // carries the display name, Name of plus the sender id.
        EMMessage message = EMMessage.createTxtSendMessage(text, ME);
        message.setFrom(from);
        message.setAttribute("mindUsername", "Name of " + from);
        if (attr != null) {
            // A JSONObject is set as it is, while any other value is parsed from its string, so
            // JSON text such as a sendPro card body works.
            message.setAttribute(attr, value instanceof JSONObject ? (JSONObject) value : new JSONObject(value.toString()));
        }
        EMClient.getInstance().chatManager().receiveMessage(message);
        return message;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only shown TextViews count, listed depth first, so hidden labels never match and list
        // positions follow layout order.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        // Returns the view itself when it matches, otherwise the first match depth first, or null.
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the entry with this title in the popup menu shown last. */
    private static void menu(String title) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) popup.getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            // Every entry with exactly this title is clicked, not just the first, and each child
            // is taken to be a TextView.
            if (((TextView) items.getChildAt(i)).getText().toString().equals(title)) {
                items.getChildAt(i).performClick();
            }
        }
        Host.idle(100);
    }

    private static String goods(String id, String model) {
        // subname begins with a space, so name and subname read as one phrase, and price 120000
        // appears in the chat card with a currency sign and a thousands separator.
        return "{\"id\":\"" + id + "\",\"type\":\"1\",\"status\":\"1\",\"name\":\"Oyster\",\"subname\":\" Steel\",\"model\":\"" + model
                + "\",\"pic\":\"\",\"price\":\"120000\",\"quality\":\"New\",\"has_annex\":\"1\",\"annexs\":\"Box\",\"buy_year\":\"2019\","
                + "\"city\":\"Shanghai\",\"shop_lv\":\"2\",\"u_time\":\"1600000000\",\"query_status\":0}";
    }

    @Test
    public void messageTabListsConversationsWithRemarksMenuBannerAndOpensChat() throws Exception {
        // Friend 21 has a remark, so its conversation shows the remark instead of the mindUsername
        // name; users 22 and 23 have no friend entry.
        backend.ok("/friend/index", "[{\"friend_id\":\"21\",\"username\":\"Bob\",\"remark\":\"Bobby\",\"headimgurl\":\"\"}]");
        receive("userid21", "hello", null, null);
        receive("userid22", "hi there", null, null);
        receive("userid23", "bye", null, null);
        FragmentActivity activity = open(new Intent(app, FragmentActivity.class));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessagePagerFragment()).commitNow();
        ListView list = find(activity.getWindow().getDecorView(), ListView.class);
        // Each title carries its unread count in brackets, one for each received message.
        assertTrue(Host.idleUntil(() -> texts(list).contains("Bobby (1)")));
        assertTrue(texts(list).containsAll(Arrays.asList("Name of userid22 (1)", "hi there", "hello")));

        // long press: mark read, then delete
        int bob = texts(list).indexOf("Bobby (1)") / 2;
        // The index in the flat text list divided by 2 gives the list row, which holds while each
        // row shows exactly two texts (title and last message); for example, index 2 is row 1.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(bob), bob, bob);
        // Marking as read drops the count, so the title becomes the bare remark.
        menu("已读");
        assertTrue(Host.idleUntil(() -> texts(list).contains("Bobby")));
        int cara = texts(list).indexOf("Name of userid23 (1)") / 2;
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(cara), cara, cara);
        menu("删除");
        // Deleting removes the conversation from the chat manager and removes its row, whose last
        // message was bye.
        assertNull(EMClient.getInstance().chatManager().getConversation("userid23"));
        assertTrue(Host.idleUntil(() -> !texts(list).contains("bye")));

        // the connection drops: the banner tells why, then the list signs in again and hides it
        IMUtils.ImLogOut();
        EMClient.getInstance().reportDisconnected(2);
        TextView banner = activity.findViewById(R.id.tv_connect_errormsg);
        // Runs main looper tasks one at a time and stops as soon as the banner shows, so the
        // banner is read before the automatic sign-in hides it again.
        while (!banner.isShown() && !shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("无法连接到聊天服务器", banner.getText().toString());
        assertTrue(Host.idleUntil(() -> !banner.isShown()));
        assertEquals(ME, EMClient.getInstance().getCurrentUser());

        // a tap opens the chat with that user
        int i = texts(list).indexOf("Bobby") / 2;
        // Tapping the row starts the newim ChatActivity, and the opened chat lists the earlier
        // hello message.
        list.performItemClick(list.getChildAt(i), i, i);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.quatavel.imb.newim.ChatActivity", next.getComponent().getClassName());
        Activity chat = open(next);
        assertTrue(Host.idleUntil(() -> texts(chat.getWindow().getDecorView()).contains("hello")));
    }

    @Test
    public void chatSendsTextShowsReceivedRowsAndPlaysVoice() throws Exception {
        IMUtils.ChatEntity entity = new IMUtils.ChatEntity();
        entity.setChatToId("userid31");
        entity.setChatToName("Dan");
        entity.setMyName("Ann");
        ARouter.goChat(app, entity);
        Activity chat = routed();
        View window = chat.getWindow().getDecorView();
        // The title area shows the partner name set on the entity.
        assertTrue(texts(window).contains("Dan"));

        ((EditText) chat.findViewById(R.id.chatInputEt)).setText("Is it boxed?");
        chat.findViewById(R.id.chatSendBtn).performClick();
        assertTrue(Host.idleUntil(() -> texts(window).contains("Is it boxed?")));
        // The sent message carries the setMyName value as mindUsername and ME as a from attribute.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("userid31").getLastMessage();
        assertEquals("Ann", sent.getStringAttribute("mindUsername", ""));
        assertEquals(ME, sent.getStringAttribute("from", ""));

        receive("userid31", "Yes, full set", null, null);
        // sendPro shows as a product card with title, grouped price and city, while selectPro
        // shows only the message text.
        receive("userid31", "[商品]", "sendPro", "{\"title\":\"M9\",\"subtitle\":\"Oyster\",\"price\":\"5000\",\"city\":\"Xi'an\",\"proid\":\"9\"}");
        receive("userid31", "[查现货]", "selectPro", "{\"title\":\"M8\",\"proid\":\"8\",\"showType\":1}");
        EMMessage voice = EMMessage.createVoiceSendMessage("/sdcard/v31.amr", 3, ME);
        voice.setFrom("userid31");
        EMClient.getInstance().chatManager().receiveMessage(voice);
        // A voice message of 3 seconds is shown as its length followed by an apostrophe.
        assertTrue(Host.idleUntil(() -> texts(window).contains("3'")));
        assertTrue(texts(window).containsAll(Arrays.asList("Yes, full set", "M9", "¥5,000", "Xi'an", "[查现货]")));
        // With the chat open, received messages leave no unread count.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("userid31").getUnreadMsgCount());

        // Registers a 3000 ms clip for the voice path so the player can be prepared, and the
        // create listener captures the shadow of the player the row makes.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/v31.amr"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);
        RecyclerView rv = chat.findViewById(R.id.chatContentRv);
        // Only rows that have a voice length label are tapped, on their message view.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(R.id.chatMsgVoiceTv) != null) {
                rv.getChildAt(i).findViewById(R.id.messageItemView).performClick();
            }
        }
        // The tap created a player and started it on the voice file path.
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        assertEquals(DataSource.toDataSource("/sdcard/v31.amr"), player[0].getDataSource());
    }

    @Test
    public void chatScreenShowsTheConnectionBannerAndReconnectsOnTap() throws Exception {
        IMUtils.ChatEntity entity = new IMUtils.ChatEntity();
        entity.setChatToId("userid32");
        ARouter.goChat(app, entity);
        Activity chat = routed();
        // Logging out before the reported drop leaves the client with no user, so the banner
        // appears; the tap signs in again and hides it.
        IMUtils.ImLogOut();
        EMClient.getInstance().reportDisconnected(2);
        View banner = chat.findViewById(R.id.networkStatusView);
        assertTrue(Host.idleUntil(banner::isShown));
        assertEquals("连接不到聊天服务器(点击重连)", ((TextView) chat.findViewById(R.id.networkStatusTv)).getText().toString());
        Host.click(banner);
        assertFalse(banner.isShown());
        assertEquals(ME, EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void goodsPickedInSelectCommodityIsSentAsACard() throws Exception {
        backend.ok("/mall", "{\"goods\":[" + goods("41", "Sub 41") + "]}");
        VMParams params = new VMParams();
        // strList gives the partner's chat id, the partner's name and an empty third entry.
        params.strList = Arrays.asList("userid41", "Eve", "");
        Activity select = open(new Intent(app, SelectCommodityActivity.class).putExtra("vm_router_params", params));
        assertTrue(Host.idleUntil(() -> select.findViewById(R.id.goodsType1ItemTitle) != null));
        Map<String, String> form = BackendStandIn.form(backend.requests("/mall").get(0));
        // The goods query is made for shop_id 7, the signed-in user.
        assertEquals("7", form.get("shop_id"));
        ((View) select.findViewById(R.id.goodsType1ItemTitle).getParent().getParent()).performClick();
        // Tapping the title's grandparent, the goods row, closes the selector.
        assertTrue(select.isFinishing());

        IMUtils.ChatEntity entity = new IMUtils.ChatEntity();
        entity.setChatToId("userid41");
        entity.setChatToName("Eve");
        ARouter.goChat(app, entity);
        // Opening the chat afterwards shows the picked goods as a command card with the model,
        // name plus subname, and grouped price.
        Activity chat = routed();
        assertNotNull(chat.findViewById(R.id.chatMsgCmdTv0));
        assertTrue(texts(chat.getWindow().getDecorView()).containsAll(Arrays.asList("Sub 41", "Oyster Steel", "¥120,000")));
    }

    @Test
    public void selectCommodityComesBackWithItsChatPartnerAfterTheProcessIsRestored() throws Exception {
        backend.ok("/mall", "{\"goods\":[" + goods("41", "Sub 41") + "]}");
        VMParams params = new VMParams();
        params.strList = Arrays.asList("userid41", "Eve", "");
        // After the restore, the selector still sends to the partner from its params, which leaves
        // a conversation with userid41.
        Activity select = Host.restore(open(new Intent(app, SelectCommodityActivity.class).putExtra("vm_router_params", params)));
        assertTrue(Host.idleUntil(() -> select.findViewById(R.id.goodsType1ItemTitle) != null));
        ((View) select.findViewById(R.id.goodsType1ItemTitle).getParent().getParent()).performClick();
        assertTrue(select.isFinishing());
        assertNotNull(EMClient.getInstance().chatManager().getConversation("userid41"));
    }

    @Test
    public void stockCheckRowAnswersInStockOrOutOfStockAndLetsTheAskerWait() throws Exception {
        // A bind to the AidlService component is answered with the binder of a Robolectric-built
        // service, so the rows can bind.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.quatavel.imbuser", "com.quatavel.imbuser.app.AidlService"),
                Robolectric.setupService(AidlService.class).onBind(null));
        // The query price 1999.5 is shown rounded to 2,000, and shop_goods_query_id and proid come
        // back in the Action events.
        String query = "{\"proCover\":\"\",\"city\":\"Xi'an\",\"price\":\"1999.5\",\"subtitle\":\"Oyster\",\"title\":\"M5\","
                + "\"proid\":\"g5\",\"shop_goods_query_id\":\"q5\",\"showType\":1}";
        Activity activity = open(new Intent(app, Activity.class));
        EaseChatRowCheckSpot[] rows = new EaseChatRowCheckSpot[3];
        ViewGroup column = new android.widget.LinearLayout(activity);
        ((android.widget.LinearLayout) column).setOrientation(android.widget.LinearLayout.VERTICAL);
        String[] senders = {"userid51", "userid52", ME};
        for (int i = 0; i < 3; i++) {
            // Two rows come from other users and the third from ME; each row gets the position i
            // and a null last argument.
            rows[i] = new EaseChatRowCheckSpot(activity, receive(senders[i], "[查现货]", "selectPro", query), i, null);
            column.addView(rows[i]);
        }
        activity.setContentView(column);
        Host.idle(100);
        assertTrue(texts(rows[0]).containsAll(Arrays.asList("M5", "¥2,000")));
        // The asker's own row shows a pending hint and hides its answer buttons.
        assertEquals("待处理", ((TextView) rows[2].findViewById(R.id.hintTv)).getText().toString());
        assertFalse(rows[2].findViewById(R.id.buttomView).isShown());

        rows[0].findViewById(R.id.inStockBtn).performClick();
        // An in-stock answer posts a sticky Action CHAT_YXH carrying the query id q5 and updates
        // the row hint.
        Action yes = EventBus.getDefault().getStickyEvent(Action.class);
        assertEquals(Action.CHAT_YXH, yes.getAction());
        assertEquals("q5", yes.getId());
        assertEquals("已处理有现货，商品可销售", ((TextView) rows[0].findViewById(R.id.hintTv)).getText().toString());

        rows[1].findViewById(R.id.obtainedBtn).performClick();
        Action no = EventBus.getDefault().getStickyEvent(Action.class);
        // The other answer posts CHAT_WXH with the goods id g5 in explosition.
        assertEquals(Action.CHAT_WXH, no.getAction());
        assertEquals("g5", no.getExplosition());
        assertEquals("已处理无现货，商品已下架", ((TextView) rows[1].findViewById(R.id.hintTv)).getText().toString());
        // Each row lets the service go once it has the user id.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void chatServiceLogsInAgainThreeSecondsAfterADisconnect() {
        Robolectric.setupService(ChatService.class);
        IMUtils.ImLogOut();
        int[] connected = {0};
        EMConnectionListener listener = new EMConnectionListener() {
            @Override
            public void onConnected() {
                connected[0]++;
            }

            @Override
            public void onDisconnected(int errorCode) {
            }
        };
        EMClient.getInstance().addConnectionListener(listener);
        try {
            EMClient.getInstance().reportDisconnected(2);
            // No reconnect has happened 300 ms after the drop; idleUntil then waits for exactly
            // one onConnected call.
            Host.idle(300);
            assertEquals(0, connected[0]);
            assertTrue(Host.idleUntil(() -> connected[0] == 1));
            assertEquals(ME, EMClient.getInstance().getCurrentUser());
        } finally {
            // Removed in finally, so the listener does not stay on the client singleton when an
            // assertion fails.
            EMClient.getInstance().removeConnectionListener(listener);
        }
    }

    @Test
    public void friendListOpensChatAndLongPressEditsRemarkOrDeletes() throws Exception {
        // An empty remark falls back to the username, so the list shows the username for friend 61
        // and the remark for friend 62.
        backend.ok("/friend/index", "[{\"friend_id\":\"61\",\"username\":\"Gus\",\"remark\":\"\",\"headimgurl\":\"\"},"
                + "{\"friend_id\":\"62\",\"username\":\"Hal\",\"remark\":\"Boss\",\"headimgurl\":\"\"}]");
        // The edit endpoint gets a full envelope, and the screen shows its msg as a toast.
        backend.register("/friend/friendEdit", "{\"status\":1,\"msg\":\"done\",\"result\":null}");
        IMUtils.ChatEntity.GoodsEntity goods = new IMUtils.ChatEntity.GoodsEntity();
        goods.setProid("70");
        goods.setTitle("Daytona");
        goods.setPrice("90000");
        // goForward carries a goods entity, which the chat opened from the list shows as a card.
        ARouter.goForward(app, goods);
        Activity friends = routed();
        RecyclerView rv = friends.findViewById(R.id.recyclerView);
        assertTrue(Host.idleUntil(() -> texts(rv).containsAll(Arrays.asList("Gus", "Boss"))));

        rv.getChildAt(0).performClick();
        Activity chat = open(shadowOf(friends).getNextStartedActivity());
        assertTrue(texts(chat.getWindow().getDecorView()).containsAll(Arrays.asList("Gus", "Daytona", "¥90,000")));
        // The chat id is userid followed by the friend_id.
        assertEquals("userid61", ((com.quatavel.imb.im.nb.ChatActivity) chat).getToChatUserId());

        rv.getChildAt(1).performLongClick();
        menu("设置备注");
        // The remark dialog is looked up in the friends screen's own window.
        View dialog = friends.getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.remark)).setText("Chief");
        dialog.findViewById(R.id.commitBtn).performClick();
        assertTrue(Host.idleUntil(() -> "done".equals(ShadowToast.getTextOfLatestToast())));
        Map<String, String> edit = BackendStandIn.form(backend.requests("/friend/friendEdit").get(0));
        assertEquals("62", edit.get("id"));
        assertEquals("Chief", edit.get("remark"));

        // Clearing toasts keeps the next wait from passing on the first done toast.
        ShadowToast.reset();
        rv.getChildAt(1).performLongClick();
        menu("删除好友");
        assertTrue(Host.idleUntil(() -> "done".equals(ShadowToast.getTextOfLatestToast())));
        RecordedRequest delete = backend.requests("/friend/friendEdit").get(1);
        // Deleting uses the same endpoint with type=1 in the query string and the friend id in the
        // form.
        assertEquals("/friend/friendEdit?type=1", delete.getPath());
        assertEquals("62", BackendStandIn.form(delete).get("id"));
    }

    @Test
    public void systemNotificationOpensItsListAndADetailPage() throws Exception {
        // A message from sys_transactions with em_apns_ext posts notification 2, titled with
        // top_title.
        receive("sys_transactions", "t1", "em_apns_ext", "{\"em_push_title\":\"Order 88 paid\",\"type\":\"0\",\"top_title\":\"Paid\",\"id\":\"88\"}");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(2);
        assertEquals("Paid", shadowOf(notification).getContentTitle().toString());
        // The notification's content intent opens the system list, whose row shows the section
        // label, top_title and em_push_title with an unread dot.
        Activity list = open(shadowOf(notification.contentIntent).getSavedIntent());
        RecyclerView rv = list.findViewById(R.id.systemRv);
        assertTrue(texts(list.getWindow().getDecorView()).containsAll(Arrays.asList("交易信息", "Paid", "Order 88 paid")));
        assertTrue(rv.getChildAt(0).findViewById(R.id.unReadImg).isShown());

        rv.getChildAt(0).performClick();
        // Tapping the row hides the dot, clears the unread count and starts the detail screen.
        assertFalse(rv.getChildAt(0).findViewById(R.id.unReadImg).isShown());
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("sys_transactions").getUnreadMsgCount());
        Activity det = open(shadowOf(list).getNextStartedActivity());
        assertEquals("Paid", ((TextView) det.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("Order 88 paid", ((TextView) det.findViewById(R.id.msgTv)).getText().toString());
        assertTrue(texts(det.getWindow().getDecorView()).contains("交易信息"));
    }

    @Test
    public void spotListsTheStockQueryAndAnswersIt() throws Exception {
        // A type 3 message from sys leads to the stock query page, which fetches the query by the
        // id in em_apns_ext.
        receive("sys", "q", "em_apns_ext", "{\"em_push_title\":\"Stock?\",\"type\":\"3\",\"top_title\":\"Query\",\"id\":\"q6\"}");
        backend.ok("/shop/goods_query_info", "{\"one\":{\"id\":\"q6\",\"status\":\"0\"},\"goods\":{\"model\":\"M6\",\"name\":\"Oyster\","
                + "\"subname\":\" 41\",\"annexs\":\"Box\",\"price\":\"64000\",\"pic\":\"\"}}");
        backend.register("/shop/goods_query_replay", "{\"status\":1,\"msg\":\"replied\",\"result\":null}");
        // goNewFriends opens the screen that holds the system list.
        ARouter.goNewFriends(app);
        Activity system = routed();
        ((RecyclerView) system.findViewById(R.id.systemRv)).getChildAt(0).performClick();
        Activity spot = open(shadowOf(system).getNextStartedActivity());
        // Waits until both the goods line and the in-stock button are shown.
        assertTrue(Host.idleUntil(() -> spot.findViewById(R.id.tv00) != null && spot.findViewById(R.id.inStockBtn).isShown()));
        assertTrue(texts(spot.getWindow().getDecorView()).containsAll(Arrays.asList("M6", "Oyster 41", "¥64,000")));
        assertEquals("q6", BackendStandIn.form(backend.requests("/shop/goods_query_info").get(0)).get("id"));

        spot.findViewById(R.id.inStockBtn).performClick();
        assertTrue(Host.idleUntil(() -> "replied".equals(ShadowToast.getTextOfLatestToast())));
        Map<String, String> reply = BackendStandIn.form(backend.requests("/shop/goods_query_replay").get(0));
        assertEquals("q6", reply.get("id"));
        // An in-stock answer sends status 1, after which the page shows the handled text and hides
        // the out-of-stock button.
        assertEquals("1", reply.get("status"));
        assertEquals("已处理有现货，商品可销售", ((TextView) spot.findViewById(R.id.queryStateTv)).getText().toString());
        assertFalse(spot.findViewById(R.id.outOfStockBtn).isShown());
    }

    @Test
    public void customerServiceChatGoesToTheAccountsServiceAccount() throws Exception {
        AAccount account = ASignManager.getInstance().getCurrentAccount();
        account.setServiceId("96");
        ASignManager.getInstance().setCurrentAccount(account);
        ARouter.goMyIdle(app);
        Activity idle = routed();
        Host.click(idle, R.id.vm_top_bar_end_icon);
        Intent chat = shadowOf(idle).getNextStartedActivity();
        // The customer service chat id is customer_service followed by the account's service id,
        // found inside the JSON in str0.
        assertTrue(((VMParams) chat.getParcelableExtra("vm_router_params")).str0.contains("\"chatToId\":\"customer_service96\""));
    }

    @Test
    public void notificationClickReceiversDoWhatTheirCodeSays() {
        Intent chat = new Intent(app, com.quatavel.imb.im.nb.ChatActivity.class);
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // With a screen alive, the easeui receiver posts the wrapped chat intent as a sticky
        // Intent event.
        new com.hyphenate.easeui.receiver.NotificationClickReceiver()
                .onReceive(app, new Intent().putExtra("vm_router_params", chat));
        assertEquals(chat, EventBus.getDefault().getStickyEvent(Intent.class));
        // With no screen alive, a click starts the app.
        screen.pause().stop().destroy();
        new com.hyphenate.easeui.receiver.NotificationClickReceiver()
                .onReceive(app, new Intent().putExtra("vm_router_params", chat));
        assertEquals("com.quatavel.imb.ui.StartActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ShadowLog.clear();
        // The push receiver logs the extras (here k=v) under the tag intent === and starts no
        // screen.
        new com.quatavel.imb.push.receiver.NotificationClickReceiver().onReceive(app, new Intent().putExtra("k", "v"));
        assertTrue(ShadowLog.getLogsForTag("intent === ").get(0).msg.contains("k=v"));
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }
}

/*
 * Connects the app to the chat server through the Hyphenate EMClient: init configures the client
 * and installs a listener that turns incoming messages into system notifications and sticky
 * EventBus events, while ImLogin and ImLogOut open and close the session. Peers whose account
 * names carry the IMHelper prefixes get a notification that opens ChatActivity with a serialized
 * ChatEntity; all other senders open NotificationActivity with a type read from the push
 * extension. loginRetrying is the only mutable state and caps a failed login at one retry.
 * makeType and changeType translate between two type numberings, and MyConnectionListener reacts
 * to disconnects with dialogs or a toast.
 */
package com.quatavel.imb.im;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;

import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.im.nb.ChatActivity;
import com.quatavel.imb.request.entity.RepairOrderEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.GsonUtils;
import com.quatavel.imb.ui.message.NotificationActivity;
import com.quatavel.imb.utils.NotificationUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.quatavel.imb.utils.dialog.dialogplus.ViewHolder;
import com.quatavel.imb.utils.toast.T;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.NetUtils;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class IMUtils {
    public static final String user_name = "mindUsername";//聊天页面我的名字
    public static final String user_avatar = "myHead";//聊天页面我的头像
    public static final String other_name = "friendUsername";//聊天页面对方的名字
    public static final String other_avatar = "friendHead";//聊天页面对方的头像
    public static final String defualt = "http://files.example/Uploads/files/headimg-default.png";//默认头像
    public static final String dname = " ";//默认名字
    public static final String pro = "sendPro";//推送商品信息
    public static final String cardPro = "cardPro";
    public static final String maintainPro = "maintainPro";//推送养护信息
    public static final String form = "from";
    public static final String to = "to";
    public static final String selectPro = "selectPro";
    /**
     * Carries over between successive ImLogin attempts: it is set before the single automatic
     * retry and cleared on success or when that retry fails too, so one failed login call causes
     * at most one extra attempt.
     */
    private static boolean loginRetrying = false;

    /**
     * Must run before ImLogin or any other EMClient use, since it initializes the client singleton
     * and registers the only message listener. Auto-login is off, so a session starts only when
     * ImLogin is called.
     */
    public static void init(Context con) {
        EMOptions options = new EMOptions();
        options.setAutoLogin(false);//自动登录
        options.setAcceptInvitationAlways(false);//是否自动接受好友邀请
        options.setAutoTransferMessageAttachments(true);//是否自动上传消息附件
        options.setAutoDownloadThumbnail(true);//自动下载缩略图

        EMClient.getInstance().init(con, options);
        EMClient.getInstance().setDebugMode(true);//在做打包混淆时，要关闭debug模式，避免消耗不必要的资源
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> list) {
                //收到消息
                for (EMMessage message : list) {
                    // This return leaves the whole loop, not just this message: while the chat
                    // screen is on top, no message left in the batch gets a notification or a
                    // sticky EventBus post.
                    if (App.getTopActivity() instanceof ChatActivity) {
                        return;
                    }

                    // The sender's display name comes from a custom attribute set by the sending
                    // client; without it the single-space default becomes the notification title.
                    String name = message.getStringAttribute(user_name, dname);
                    String content = "";
                    // For any type not listed here, such as a file or location, content stays
                    // empty and the notification shows only its title.
                    switch (message.getType()) {
                        case VOICE:
                            content = "语音";
                            break;
                        case VIDEO:
                            content = "视频";
                            break;
                        case IMAGE:
                            content = "图片";
                            break;
                        case TXT:
                            // A text message that carries the product attribute is shown with a
                            // generic product label instead of its raw text body.
                            String ss = message.getStringAttribute(pro, "");
                            if (FStringUtils.isNotEmpty(ss)) {
                                content = "商品";
                            } else {

                                content = ((EMTextMessageBody) message.getBody()).getMessage();
                            }
                            break;
                    }


                    NotificationUtils notificationUtils = new NotificationUtils(con);
                    Log.e("IMUtils", "name___" + message.getUserName());
                    // makeId("") and serviceId("") give just the bare prefixes, so a sender such
                    // as userid42 counts as a chat peer and opens the chat screen; any other
                    // account name is handled as a system message.
                    if (message.getUserName().startsWith(IMHelper.makeId(""))
                            || message.getUserName().startsWith(IMHelper.serviceId(""))
                    ) {
                        Intent intent = new Intent(con, ChatActivity.class);
                        // The chat target, plus both sides' names and avatars, is packed into a
                        // ChatEntity, serialized to JSON and placed in str0 of the router params
                        // under the vm_router_params extra.
                        ChatEntity entity = new ChatEntity();
                        entity.setChatToId(message.getFrom());
                        entity.setChatToName(message.getStringAttribute(user_name, dname));
                        entity.setChatToAcatar(message.getStringAttribute(user_avatar, defualt));
                        // Requires a current app user to exist whenever a peer message arrives,
                        // since its avatar and username are read directly.
                        entity.setMyAvatar(App.getUser_2().getAvatar());
                        entity.setMyName(App.getUser_2().getUsername());
                        VMParams params = new VMParams();
                        params.str0 = GsonUtils.entityToGson(entity);
                        intent.putExtra("vm_router_params", params);
                        // Every message uses request code 2 with FLAG_UPDATE_CURRENT, so a pending
                        // intent for the same activity is reused and its extras are replaced by
                        // those of the latest message; sendNotification also receives id 2 every
                        // time.
                        notificationUtils.setContentIntent(PendingIntent.getActivity(con,
                                2, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                        notificationUtils.sendNotification(2, name, content, R.drawable.w);
                    } else {
                        Intent intent = new Intent(con, NotificationActivity.class);
                        VMParams params = new VMParams();
                        // This fallback title stays in place when the push extension is missing or
                        // lacks top_title, and params.what then keeps its default.
                        String title = "系统消息";

                        try {

                            // top_title is assigned before type is parsed, so if type is missing
                            // afterwards the real title is still kept; a missing attribute or key
                            // jumps straight to the catch.
                            JSONObject  jsonObject  = message.getJSONObjectAttribute("em_apns_ext");
                            title = jsonObject.getString("top_title");
                            params.what = Integer.parseInt(jsonObject.getString("type"));
                        } catch (HyphenateException | JSONException e) {
                            e.printStackTrace();
                        }
                        intent.putExtra("vm_router_params", params);
                        notificationUtils.setContentIntent(PendingIntent.getActivity(con,
                                2, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                        notificationUtils.sendNotification(2, title, content, R.drawable.w);

                    }


                    // Posted as sticky so that a subscriber registering later still receives the
                    // most recent message.
                    EventBus.getDefault().postSticky(message);

                }


            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {

            }

            @Override
            public void onMessageRead(List<EMMessage> list) {

            }

            @Override
            public void onMessageDelivered(List<EMMessage> list) {
                // Delivery receipts are posted exactly like received messages, so EMMessage
                // subscribers get both kinds through the same event type.
                for (EMMessage message : list) {
                    EventBus.getDefault().postSticky(message);
                }

            }

            @Override
            public void onMessageRecalled(List<EMMessage> list) {
            }

            @Override
            public void onMessageChanged(EMMessage emMessage, Object o) {

            }
        });

    }


    /**
     * Scans the running processes and returns the name of the one whose pid equals pID, or null
     * when no entry matches.
     */
    private static String getAppName(Context context, int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = context.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    /**
     * Logs in as makeId(userId) with the shared password; for example, userId 42 logs in as
     * userid42. init must already have run.
     */
    public static void ImLogin(final String userId) {
        Log.e("IMUtils", IMHelper.makeId(userId));
        EMClient.getInstance().login(IMHelper.makeId(userId), IMHelper.psw(), new EMCallBack() {

            @Override
            public void onSuccess() {
                loginRetrying = false;
                // Groups and conversations are loaded only once login has succeeded, because
                // before that the client has no signed-in account to load them for.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.e("MyConnectionListener", "___" + "登录聊天服务器成功！");
                // Copies the app user's username into the other helper and into the push nickname,
                // so both match the current account.
                com.quatavel.imb.newim.IMHelper.getInstance().setCurrentUserName(App.getUser_2().getUsername());
                String nick = App.getUser_2().getUsername();
                // A false result is only logged; the login still counts as successful and the
                // profile fetch below still runs.
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(nick);
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                com.quatavel.imb.newim.IMHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, final String error) {
                Log.e("MyConnectionListener", code + "___" + "登录聊天服务器失败！" + code + "_____" + error);
                // Trace: the first failure sets the flag and calls ImLogin again with the same id;
                // if that also fails, the flag is only cleared, so there is no third attempt, and
                // a later ImLogin call again gets one retry.
                if (!loginRetrying) {
                    loginRetrying = true;
                    ImLogin(userId);
                } else {
                    loginRetrying = false;
                }
            }
        });

    }

    /**
     * Passing true also unbinds the device token from the account, so this device stops receiving
     * that account's pushes.
     */
    public static void ImLogOut() {
        EMClient.getInstance().logout(true);

    }

    /**
     * Holds what the chat screen needs about both sides, plus an optional product or repair order
     * to show; it is serialized with GsonUtils before it goes into an Intent.
     */
    public static class ChatEntity {
        String chatToId;
        String chatToName;
        String myName;
        String myAvatar;
        /**
         * The peer's avatar URL; the message listener fills it from the sender's avatar attribute
         * and falls back to the default image.
         */
        String chatToAcatar;
        GoodsEntity goodsEntity;
        RepairOrderEntity repairOrderEntity;

        public String getChatToAcatar() {
            return chatToAcatar;
        }

        public void setChatToAcatar(String chatToAcatar) {
            this.chatToAcatar = chatToAcatar;
        }

        public String getChatToId() {
            return chatToId;
        }

        public void setChatToId(String chatToId) {
            this.chatToId = chatToId;
        }

        public String getChatToName() {
            return chatToName;
        }

        public void setChatToName(String chatToName) {
            this.chatToName = chatToName;
        }

        public String getMyName() {
            return myName;
        }

        public void setMyName(String myName) {
            this.myName = myName;
        }

        public String getMyAvatar() {
            return myAvatar;
        }

        public void setMyAvatar(String myAvatar) {
            this.myAvatar = myAvatar;
        }

        public GoodsEntity getGoodsEntity() {
            return goodsEntity;
        }

        public void setGoodsEntity(GoodsEntity goodsEntity) {
            this.goodsEntity = goodsEntity;
        }

        public RepairOrderEntity getRepairOrderEntity() {
            return repairOrderEntity;
        }

        public void setRepairOrderEntity(RepairOrderEntity repairOrderEntity) {
            this.repairOrderEntity = repairOrderEntity;
        }

        /**
         * Product card data that can be attached to a ChatEntity; showType and typeParam are plain
         * ints whose values are set by callers.
         */
        public static class GoodsEntity {
            String city;
            String title;
            String subtitle;
            String price;
            String proCover;
            String proid;
            String explosition;
            int showType;
            int typeParam;//特殊参数
            /**
             * Defaults to false, so a card counts as not forwarded unless setForward(true) is
             * called.
             */
            boolean isForward = false;

            public String getExplosition() {
                return explosition;
            }

            public void setExplosition(String explosition) {
                this.explosition = explosition;
            }

            public int getShowType() {
                return showType;
            }

            public void setShowType(int showType) {
                this.showType = showType;
            }

            public int getTypeParam() {
                return typeParam;
            }

            public void setTypeParam(int typeParam) {
                this.typeParam = typeParam;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getProCover() {
                return proCover;
            }

            public void setProCover(String proCover) {
                this.proCover = proCover;
            }

            public String getProid() {
                return proid;
            }

            public void setProid(String proid) {
                this.proid = proid;
            }

            public boolean isForward() {
                return isForward;
            }

            public void setForward(boolean forward) {
                isForward = forward;
            }
        }

    }

    /**
     * This is the inverse of changeType only for 0..3: makeType(2)=3 and changeType(3)=2, but
     * makeType(7)=1 and changeType(1)=0, so values outside that range do not round-trip.
     */
    public static int makeType(int type) {
        //0..3 依次映射为 1..4，其余为 1
        switch (type) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
        }
        return 1;
    }

    /**
     * Any input outside 1..4, such as 0 or 9, gives 0, the same result as 1.
     */
    public static int changeType(int type) {
        //1..4 依次映射为 0..3，其余为 0
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
        }
        return 0;
    }

    /**
     * Handles loss of the server connection. The callbacks may arrive off the main thread, so all
     * dialog and toast work is posted to the top activity with runOnUiThread.
     */
    private static class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(final int hx_error) {
            Log.e("MyConnectionListener", "hx_error:" + hx_error + "thread:" + Thread.currentThread().getName());
            switch (hx_error) {
                // 206 means the account logged in on another device: the chat session is closed,
                // the app sign-out runs, and the user is forced to sign in again.
                case 206://用户在其他地方登陆
                    // If no activity is on top, the entire forced sign-out is skipped, including
                    // the chat logout.
                    if (App.getTopActivity() != null) {
                        App.getTopActivity().runOnUiThread(() -> {
                            IMUtils.ImLogOut();
                            // The account type is read before signOut and captured by the click
                            // handler, so sign-in opens for the type held at disconnect; with no
                            // current user it is 2.
                            int type = App.getUser_2() == null ? 2 : App.getUser_2().getAccountType();

                            ASignManager.getInstance().signOut();

                            ViewHolder holder_protocol = new ViewHolder(R.layout.dialog_account_other_login);
                            // Since the dialog can't be cancelled, its button is the only way out
                            // and it leads to sign-in; content width and height of -2 equal
                            // WRAP_CONTENT, so the dialog fits its layout.
                            DialogPlus dialog = DialogPlus.newDialog(App.getTopActivity())
                                    .setCancelable(false)
                                    .setGravity(Gravity.CENTER)
                                    .setContentWidth(-2)
                                    .setContentHeight(-2)
                                    .setContentBackgroundResource(R.color.app_transparent)
                                    .setContentHolder(holder_protocol)
                                    .create();
                            dialog.show();
                            holder_protocol.getView(R.id.agreeBuyTv).setOnClickListener(v -> {
                                // The top activity is read again at click time, so it can differ
                                // from the one that showed the dialog.
                                ARouter.goSignIn(App.getTopActivity(), type);
                                dialog.dismiss();
                            });

                        });
                    }

                    break;
                // 207, account removed, gets nothing beyond the log line above.
                case 207://帐户已被移除
                    break;
                default:
                    // For every other code, a dismissible no-network dialog appears when the
                    // device has no network; otherwise a toast reports that the chat server cannot
                    // be reached.
                    if (!NetUtils.hasNetwork(App.getTopActivity())) {
                        if (App.getTopActivity() != null) {
                            App.getTopActivity().runOnUiThread(() -> {
                                ViewHolder holder_protocol = new ViewHolder(R.layout.dialog_no_network);
                                DialogPlus dialog = DialogPlus.newDialog(App.getTopActivity())
                                        .setCancelable(true)
                                        .setGravity(Gravity.CENTER)
                                        .setContentWidth(-2)
                                        .setContentHeight(-2)
                                        .setContentBackgroundResource(R.color.app_transparent)
                                        .setContentHolder(holder_protocol)
                                        .create();
                                dialog.show();
                                // The button has the same id as in the sign-in dialog, but here it
                                // only closes the dialog.
                                holder_protocol.getView(R.id.agreeBuyTv).setOnClickListener(v -> {
                                    dialog.dismiss();

                                });

                            });
                        }
                    } else {//无法连接到服务器
                        if (App.getTopActivity() != null) {
                            App.getTopActivity().runOnUiThread(() -> {
                                // The toast uses the application context, so it does not depend on
                                // the lifetime of the top activity.
                                T.showAnimToast(App.getContext(), "无法连接至聊天服务器");
                            });
                        }

                    }
                    break;
            }
        }
    }
}

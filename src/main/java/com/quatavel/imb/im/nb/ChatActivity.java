/*
 * Runs a one-to-one chat screen on the EMClient SDK. initUI turns the router parameter into the
 * peer's id, name and avatar and an optional goods card. initData builds the message list from the
 * newest stored messages, opens the conversation and registers listeners. Outgoing text, voice,
 * image, video and goods messages get profile attributes and a status callback, then go to the
 * chat manager. SDK callbacks are forwarded as Message objects to messageReceiverHandler, which
 * changes ChatMessageAdapter and scrolls. The adapter picks one of ten row layouts from message
 * type, direction and the sendPro attribute, and onDestroy removes the SDK listeners.
 */
package com.quatavel.imb.im.nb;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.im.nb.voice.AudioButton;
import com.quatavel.imb.im.nb.voice.MediaPlay;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.GsonUtils;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.tools.SelectImageHelper;
import com.quatavel.imb.ui.helper.GoodsType;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.adapter.base.util.MultiTypeDelegate;
import com.quatavel.imb.utils.expandablelayout.ExpandableLayout;
import com.quatavel.imb.utils.toast.T;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.util.NetUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天页
 */
public class ChatActivity extends AppActivity {

    private static final String TAG = "ChatActivity";

    @Override
    protected int layoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of the AppActivity default, so swipe-back here is whatever the base
        // class does not report.
        return !super.isSupportSwipeBack();
    }

    @BindView(R.id.exLayoutBtn)
    ImageView exLayoutBtn;
    @BindView(R.id.extendedMenuView)
    ExpandableLayout extendedMenuView;
    @BindView(R.id.chatSendExLayout)
    ExpandableLayout chatSendExLayout;
    @BindView(R.id.chatInputEt)
    EditText chatInputEt;
    @BindView(R.id.chatContentRv)
    RecyclerView chatContentRv;
    @BindView(R.id.chatHoldSpeakBtn)
    AudioButton chatHoldSpeakBtn;
    @BindView(R.id.networkStatusTv)
    TextView networkStatusTv;
    @BindView(R.id.networkStatusView)
    View networkStatusView;
    @BindView(R.id.chatGoodsItemView)
    View chatGoodsItemView;
    @BindView(R.id.chatGoodsItemCloseImg)
    ImageView chatGoodsItemCloseImg;
    @BindView(R.id.chatGoodsItemImg)
    ImageView chatGoodsItemImg;
    /**
     * Four labels that initGoods fills by index in the order the ids are listed: title, subtitle,
     * formatted price, then city.
     */
    @BindViews({R.id.chatGoodsItemTv0, R.id.chatGoodsItemTv1, R.id.chatGoodsItemTv2, R.id.chatGoodsItemTv3})
    List<TextView> chatGoodsItemTvs;
    @BindView(R.id.sendGoodsBtn)
    View sendGoodsBtn;

    @Override
    protected void initUI() {
        super.initUI();

        // Both panels start closed. inputEt opens the send panel only while the input has text,
        // and the exLayoutBtn tap toggles the extended menu.
        extendedMenuView.collapse();
        chatSendExLayout.collapse();

        // The router parameter's str0 holds a ChatEntity as JSON. Its peer id becomes
        // toChatUserId, which every lookup, send and listener filter in this class uses. If
        // gsonToEntity returned null, the next line would throw before any other setup.
        IMUtils.ChatEntity jsonChatEntity = GsonUtils.gsonToEntity(((VMParams) ARouter.getParams(this)).str0, IMUtils.ChatEntity.class);
        toChatUserId = jsonChatEntity.getChatToId();
        toChatUsername = jsonChatEntity.getChatToName();
        toChatUserAvatar = jsonChatEntity.getChatToAcatar();
        myName = jsonChatEntity.getMyName();
        myAvatar = jsonChatEntity.getMyAvatar();
        // Sends the user's nickname to the IM server on a separate thread so the network call does
        // not block UI setup. Nothing waits for the result.
        new Thread(() -> EMClient.getInstance().updateCurrentUserNick(myName)).start();

        setTopBarMod(1);
        setTopTitle(toChatUsername);

        initGoods(jsonChatEntity.getGoodsEntity());

        // A new recording stops any voice playback first. A finished recording is sent as a voice
        // message, with its duration cast to int.
        chatHoldSpeakBtn.setOnStartListener(MediaPlay::stop);
        chatHoldSpeakBtn.setOnFinishListener((path, duration) -> sendVoice(path, (int) duration));
    }

    /**
     * Shows the goods card only when an entity with a non-empty product id was passed, and hides
     * it otherwise. The close icon only hides the card. The send button hides the card and then
     * sends the entity as a goods message. Tapping the card body opens the detail page built from
     * the entity's type parameter and product id.
     */
    private void initGoods(IMUtils.ChatEntity.GoodsEntity goodsEntity) {

        if (goodsEntity != null && FStringUtils.isNotEmpty(goodsEntity.getProid())) {
            chatGoodsItemView.setVisibility(View.VISIBLE);
            FImageUtils.loadImage(getContext(), goodsEntity.getProCover(), chatGoodsItemImg);
            chatGoodsItemTvs.get(0).setText(goodsEntity.getTitle());
            chatGoodsItemTvs.get(1).setText(goodsEntity.getSubtitle());
            // The price goes through PriceHelper, the same formatting the goods rows in
            // ChatMessageAdapter use.
            chatGoodsItemTvs.get(2).setText(PriceHelper.priceToString(goodsEntity.getPrice()));
            chatGoodsItemTvs.get(3).setText(goodsEntity.getCity());
            chatGoodsItemCloseImg.setOnClickListener(v -> {
                chatGoodsItemView.setVisibility(View.GONE);
            });
            sendGoodsBtn.setOnClickListener(v -> {
                chatGoodsItemView.setVisibility(View.GONE);
                sendGoods(goodsEntity);
            });

            chatGoodsItemView.setOnClickListener(view -> ARouter.goGoodsDetails(getContext(), new GoodsType(IMUtils.changeType(goodsEntity.getTypeParam()), goodsEntity.getProid())));

        } else {
            chatGoodsItemView.setVisibility(View.GONE);
        }
    }

    /**
     * The order matters. initChat creates chatMessageAdapter, which addListener then needs for its
     * up-fetch and click listeners. initConversation sets conversation before msgListener is
     * registered, because every listener callback calls markMessageAsRead on it.
     */
    @Override
    protected void initData() {
        super.initData();
        initChat();
        initConversation();
        addListener();
    }

    /**
     * Handles the send button, the extended-menu toggle and the switch between typing and
     * hold-to-speak.
     */
    @OnClick({R.id.chatSendBtn, R.id.exLayoutBtn, R.id.chatInputVoiceBtn})
    void click(View v) {
        switch (v.getId()) {
            case R.id.chatSendBtn:
                // Empty input creates no message. The text is read and sent before the box is
                // cleared, because clearing first would send an empty string.
                if (FStringUtils.isEmpty(chatInputEt.getText().toString())) {
                    return;
                }
                sendMessage(chatInputEt.getText().toString());
                chatInputEt.setText("");
                break;
            case R.id.exLayoutBtn:
                extendedMenuView.toggle();
                break;
            case R.id.chatInputVoiceBtn:
                // isShowHoldSpeakBtn mirrors whether the hold-to-speak button is visible, and each
                // tap flips both together.
                if (isShowHoldSpeakBtn) {
                    isShowHoldSpeakBtn = false;
                    chatHoldSpeakBtn.setVisibility(View.GONE);
                } else {
                    isShowHoldSpeakBtn = true;
                    chatHoldSpeakBtn.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Gallery photos and camera shots share REQUEST_IMG, so onActivityResult sends both as image
     * messages. Picked videos use REQUEST_VIDEO.
     */
    @OnClick({R.id.extendedImg, R.id.extendedVideo, R.id.extendedTakeImg})
    void exListBtn(View view) {
        switch (view.getId()) {
            case R.id.extendedImg:
                SelectImageHelper.selectImage(this, REQUEST_IMG);
                break;
            case R.id.extendedVideo:
                SelectImageHelper.selectVideo(this, REQUEST_VIDEO);
                break;
            case R.id.extendedTakeImg:
                SelectImageHelper.takeImage(this, REQUEST_IMG);
                break;
        }
    }

    /**
     * Expands the send panel for any non-empty text, spaces included, and collapses it at length
     * zero. For example, typing "a" gives length 1 and expands the panel; deleting it gives 0 and
     * collapses it.
     */
    void inputEt(CharSequence s) {
        if (s.toString().length() > 0) {
            chatSendExLayout.expand();
        } else {
            chatSendExLayout.collapse();
        }
    }

    /**
     * Conversation with the peer, set by initConversation. The msgListener callbacks mark matching
     * messages read through it, so it has to exist before addListener registers them.
     */
    private EMConversation conversation;

    /**
     * Asks the chat manager for the single-chat conversation with toChatUserId, with the create
     * flag set so a missing one is made, then clears its unread count.
     */
    private void initConversation() {
        /** 获取当前conversation对象 */
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUserId, EMConversation.EMConversationType.Chat, true);
        // 把此会话的未读数置为0
        conversation.markAllMessagesAsRead();
    }

    /**
     * Created in initChat. The handler cases, up-fetch, scrolling and both click listeners all use
     * it, so none of them may run before initData.
     */
    private ChatMessageAdapter chatMessageAdapter;
    private String myAvatar;
    private String myName;
    private boolean isShowHoldSpeakBtn = false;

    /**
     * Logs in with the current user's id if the SDK has no earlier login. Then it builds the
     * adapter with up-fetch on, attaches it to the RecyclerView with a one-column grid, and fills
     * it with the newest stored messages.
     */
    private void initChat() {
        if (EMClient.getInstance().isLoggedInBefore()) {
            startChat();
        } else {
            IMUtils.ImLogin(App.getUser_2().getId());
        }
        chatMessageAdapter = new ChatMessageAdapter();
        //开启滑到顶部加载更多功能
        chatMessageAdapter.setUpFetchEnable(true);
        chatMessageAdapter.bindToRecyclerView(chatContentRv);
        chatContentRv.setLayoutManager(new GridLayoutManager(this, 1));
        chatMessageAdapter.openLoadAnimation(3);
        // The list is filled only when the query returns messages. sendMessageFinish(false) then
        // scrolls to the end without touching the picker cache.
        if (getMessages() != null && getMessages().size() > 0) {
            chatMessageAdapter.setNewData(getMessages());
            sendMessageFinish(false);
        }
    }

    /**
     * The peer id is the conversation key for lookups and the receiver of every send. Each
     * listener callback compares a message's sender, receiver and conversation id against it.
     */
    private String toChatUserId;
    private String toChatUsername;
    private String toChatUserAvatar;

    /**
     * what codes for messageReceiverHandler. Each case there switches on them, so they only need
     * to be distinct from each other.
     */
    private static final int Send_Message_Success = 0xee00;
    private static final int Send_Message_Error = 0xee01;

    private static final int Send_Message_Progress = 0xee02;
    private static final int Message_Changed = 0xfa;
    private static final int Message_Recalled = 0xfb;
    private static final int Message_Delivered = 0xfc;
    private static final int Message_Read = 0xfd;
    private static final int Cmd_Message_Received = 0xfe;
    private static final int Message_Received = 0xff;
    /**
     * Request codes passed to the picker; onActivityResult switches on the same values.
     */
    private static final int REQUEST_IMG = 0x00;
    private static final int REQUEST_VIDEO = 0x01;


    /**
     * Made with the no-argument Handler constructor while the activity is being created, so it is
     * tied to the main looper. SDK and send callbacks post here so adapter changes run on that
     * thread.
     */
    private Handler messageReceiverHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Status changes, recalls and delivery receipts are only logged; the list does not
                // change for them.
                case Message_Changed:
                    Log.d(TAG, "状态__________" + ((EMMessage) msg.obj).getBody().toString());
                    break;
                case Message_Recalled:
                    Log.d(TAG, "消息被撤回__________" + ((EMMessage) msg.obj).getBody().toString());
                    break;
                case Message_Delivered:
                    Log.d(TAG, "已送达__________" + ((EMMessage) msg.obj).getBody().toString());
                    break;
                case Message_Read:
                    Log.d(TAG, "已读__________" + ((EMMessage) msg.obj).getBody().toString());
                    // A read receipt replaces the list item with the same message id.
                    List<EMMessage> readData = chatMessageAdapter.getData();
                    // Linear search by message id. In a list of ten with the match at index 3, row
                    // 3 is replaced with the new object and the loop stops. With no match the list
                    // is left unchanged.
                    for (int i = 0; i < readData.size(); i++) {
                        if (readData.get(i).getMsgId().equals(((EMMessage) msg.obj).getMsgId())) {
                            chatMessageAdapter.setData(i, (EMMessage) msg.obj);
                            break;
                        }
                    }
                    break;
                // Received goods messages and plain messages are both added at the end and the
                // list scrolls down. Only the row layout chosen by the adapter differs between
                // them.
                case Cmd_Message_Received:
                    chatMessageAdapter.addData((EMMessage) msg.obj);
                    sendMessageFinish(false);
                    break;
                case Message_Received:
                    chatMessageAdapter.addData((EMMessage) msg.obj);
                    sendMessageFinish(false);
                    break;
                // Sent messages join the list only when the SDK reports a result, so a message is
                // not shown while it is still sending. Failed sends are added the same way. For
                // video results, sendMessageFinish also deletes the picker's cache files.
                case Send_Message_Success:
                    Log.d(TAG, "发送成功___" + msg.obj.toString());
                    chatMessageAdapter.addData((EMMessage) msg.obj);
                    sendMessageFinish(((EMMessage) msg.obj).getType() == EMMessage.Type.VIDEO);
                    break;
                case Send_Message_Error:
                    Log.d(TAG, "发送失败___");
                    chatMessageAdapter.addData((EMMessage) msg.obj);
                    sendMessageFinish(((EMMessage) msg.obj).getType() == EMMessage.Type.VIDEO);
                    break;
                // Progress is only logged, and only for video and image sends. arg1 carries the
                // first argument of onProgress.
                case Send_Message_Progress:
                    if (((EMMessage) msg.obj).getType() == EMMessage.Type.VIDEO || ((EMMessage) msg.obj).getType() == EMMessage.Type.IMAGE) {
                        Log.d(TAG, "progress:____" + msg.arg1);
                    }
                    break;
                default:

                    break;
            }
        }
    };
    /**
     * Registered in addListener for taps on messageItemView, which convert makes clickable on
     * every row. A goods text opens the product page from the sendPro JSON. An image opens a
     * one-picture preview of its local thumbnail, and a video plays its local file. Voice plays
     * through MediaPlay with an empty completion callback.
     */
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> {
        EMMessage emMessage = (EMMessage) adapter.getItem(position);
        if (emMessage == null)
            return;
        if (view.getId() == R.id.messageItemView) {
            switch (emMessage.getType()) {
                case TXT:
                    // Only TXT messages with a non-empty sendPro are goods cards. A tap on a plain
                    // text message does nothing.
                    if (FStringUtils.isNotEmpty(emMessage.getStringAttribute("sendPro", ""))) {
                        IMUtils.ChatEntity.GoodsEntity jsonGoods = GsonUtils.gsonToEntity(emMessage.getStringAttribute("sendPro", ""), IMUtils.ChatEntity.GoodsEntity.class);
                        ARouter.goGoodsDetails(getContext(), new GoodsType(IMUtils.changeType(jsonGoods.getTypeParam()), jsonGoods.getProid()));
                    }
                    break;
                case IMAGE:
                    EMImageMessageBody imageMessageBody = (EMImageMessageBody) emMessage.getBody();
                    List<LocalMedia> listImg = new ArrayList<>();
                    LocalMedia imgMedia = new LocalMedia();
                    imgMedia.setPath(imageMessageBody.thumbnailLocalPath());
                    listImg.add(imgMedia);
                    // The preview list has exactly one entry, so index 0 is its only start
                    // position.
                    PictureSelector.create(getActivity()).externalPicturePreview(0, listImg);
                    break;
                case VIDEO:
                    EMVideoMessageBody videoMessageBody = (EMVideoMessageBody) emMessage.getBody();
                    PictureSelector.create(getActivity()).externalPictureVideo(videoMessageBody.getLocalUrl());
                    break;
                case VOICE:
                    EMVoiceMessageBody voiceMessageBody = (EMVoiceMessageBody) emMessage.getBody();
                    MediaPlay.playAudio(voiceMessageBody.getLocalUrl(), player -> {
                    });
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Row-click version of the same dispatch as itemChildClickListener. It differs only in passing
     * the row position as the image preview start index.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        EMMessage emMessage = (EMMessage) adapter.getItem(position);
        if (emMessage == null)
            return;
        switch (emMessage.getType()) {
            case TXT:
                if (FStringUtils.isNotEmpty(emMessage.getStringAttribute("sendPro", ""))) {
                    IMUtils.ChatEntity.GoodsEntity jsonGoods = GsonUtils.gsonToEntity(emMessage.getStringAttribute("sendPro", ""), IMUtils.ChatEntity.GoodsEntity.class);
                    ARouter.goGoodsDetails(getContext(), new GoodsType(IMUtils.changeType(jsonGoods.getTypeParam()), jsonGoods.getProid()));
                }
                break;
            case IMAGE:
                EMImageMessageBody imageMessageBody = (EMImageMessageBody) emMessage.getBody();
                List<LocalMedia> list = new ArrayList<>();
                LocalMedia imgMedia = new LocalMedia();
                imgMedia.setPath(imageMessageBody.thumbnailLocalPath());
                list.add(imgMedia);
                PictureSelector.create(getActivity()).externalPicturePreview(position, list);
                break;
            case VIDEO:
                EMVideoMessageBody videoMessageBody = (EMVideoMessageBody) emMessage.getBody();
                PictureSelector.create(getActivity()).externalPictureVideo(videoMessageBody.getLocalUrl());
                break;
            case VOICE:
                EMVoiceMessageBody voiceMessageBody = (EMVoiceMessageBody) emMessage.getBody();
                MediaPlay.playAudio(voiceMessageBody.getLocalUrl(), player -> {
                });
                break;
            default:
                break;
        }

    };
    /**
     * The adapter calls this when up-fetch is on and the list reaches the top; startUpFetch does
     * the work.
     */
    private BaseQuickAdapter.UpFetchListener upFetchListener = () -> {
        startUpFetch();
    };

    /**
     * Sets the fetching flag, then after 300 ms on the RecyclerView's message queue loads older
     * messages and inserts them at index 0. The flag is cleared afterwards whether or not anything
     * was found. Inserting at the front keeps the list in time order, oldest first.
     */
    private void startUpFetch() {
        chatMessageAdapter.setUpFetching(true);
        // 获取数据
        chatContentRv.postDelayed(() -> {
            if (getMoreMessage(chatMessageAdapter.getData()) != null && getMoreMessage(chatMessageAdapter.getData()).size() > 0) {
                chatMessageAdapter.addData(0, getMoreMessage(chatMessageAdapter.getData()));
            }
            chatMessageAdapter.setUpFetching(false);
        }, 300);
    }

    /**
     * Returns the messages the conversation holds in memory. Returns null when there is no
     * conversation or it has no messages.
     */
    private List<EMMessage> getMessage() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUserId);
        if (conversation != null && conversation.getAllMsgCount() > 0) {
            return conversation.getAllMessages();
        }
        return null;
    }

    /**
     * Reads up to 20 messages from the local database, searching upward from the current time, so
     * it gets the newest ones. The list starts empty, so a missing conversation gives an empty
     * list rather than null.
     */
    private List<EMMessage> getMessages() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUserId);
        List<EMMessage> emMessages = new ArrayList<>();
        if (conversation != null) {
            emMessages = conversation.searchMsgFromDB(new Date().getTime(), 20, EMConversation.EMSearchDirection.UP);
        }
        return emMessages;
    }

    /**
     * Loads up to 20 stored messages older than the first item in the list. The list's first item
     * is the anchor, so the list must hold at least one message and the conversation must exist.
     */
    private List<EMMessage> getMoreMessage(List<EMMessage> messages) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUserId);
        return conversation.loadMoreMsgFromDB(messages.get(0).getMsgId(), 20);
    }

    /**
     * Every send helper uses the same order: create the message, add profile attributes with
     * addExMsg, attach the status callback, then send. The callback is attached before sendMessage
     * so no result comes in without it, and it is the only way a sent message reaches the list.
     */
    private void sendMessage(String content) {
        EMMessage emMessage = EMMessage.createTxtSendMessage(content, toChatUserId);
        addExMsg(emMessage);
        addMessageListener(emMessage);
        EMClient.getInstance().chatManager().sendMessage(emMessage);
    }

    /**
     * Voice message built from the recorder's file path and length.
     */
    private void sendVoice(String path, int time) {
        EMMessage emMessage = EMMessage.createVoiceSendMessage(path, time, toChatUserId);
        addExMsg(emMessage);
        addMessageListener(emMessage);
        EMClient.getInstance().chatManager().sendMessage(emMessage);
    }

    /**
     * The long duration is cast to int for the SDK, so a value above Integer.MAX_VALUE would wrap
     * to a wrong length.
     */
    private void sendVideo(String videoPath, String thumbPath, long time) {
        EMMessage emMessage = EMMessage.createVideoSendMessage(videoPath, thumbPath, (int) time, toChatUserId);
        addExMsg(emMessage);
        addMessageListener(emMessage);
        EMClient.getInstance().chatManager().sendMessage(emMessage);
    }

    /**
     * The false argument asks the SDK for a compressed image rather than the original file.
     */
    private void sendImage(String imgPath) {
        EMMessage emMessage = EMMessage.createImageSendMessage(imgPath, false, toChatUserId);
        addExMsg(emMessage);
        addMessageListener(emMessage);
        EMClient.getInstance().chatManager().sendMessage(emMessage);
    }

    /**
     * A goods message is a text message with a fixed body and a sendPro attribute holding seven
     * product fields as JSON. Any TXT message with a non-empty sendPro is shown as a goods card by
     * the adapter, msgListener and the click listeners. If a put throws, the stack trace is
     * printed and the message is still sent with the fields added before it.
     */
    private void sendGoods(IMUtils.ChatEntity.GoodsEntity goodsEntity) {
        EMMessage emMessage = EMMessage.createTxtSendMessage("[商品]", toChatUserId);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("city", goodsEntity.getCity());
            jsonObject.put("price", goodsEntity.getPrice());
            jsonObject.put("proCover", goodsEntity.getProCover());
            jsonObject.put("proid", goodsEntity.getProid());
            jsonObject.put("subtitle", goodsEntity.getSubtitle());
            jsonObject.put("title", goodsEntity.getTitle());
            jsonObject.put("typeParam", goodsEntity.getTypeParam());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        emMessage.setAttribute("sendPro", jsonObject);
        addExMsg(emMessage);
        addMessageListener(emMessage);
        EMClient.getInstance().chatManager().sendMessage(emMessage);
    }

    /**
     * Only RESULT_OK results are handled. Each picked item is sent as a separate message in
     * selection order, so picking three images sends three image messages, and an empty selection
     * sends nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case REQUEST_IMG:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        for (LocalMedia media : selectList) {
                            sendImage(media.getPath());
                        }
                    }
                    break;
                case REQUEST_VIDEO:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        for (LocalMedia media : selectList) {
                            // The video's own path is given as both the video and thumbnail
                            // argument, and the picker's duration is used as the length.
                            sendVideo(media.getPath(), media.getPath(), media.getDuration());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Adds sender and peer profile fields to an outgoing message and returns the same instance.
     * convert reads myHead for every row's avatar, so received rows show the avatar their sender
     * added. from comes from IMHelper.makeId with the logged-in user's id, while to is the raw
     * peer id.
     */
    private EMMessage addExMsg(EMMessage emMessage) {
        emMessage.setAttribute("mindUsername", myName);
        emMessage.setAttribute("myHead", myAvatar);
        emMessage.setAttribute("friendUsername", toChatUsername);
        emMessage.setAttribute("friendHead", toChatUserAvatar);
        emMessage.setAttribute("from", IMHelper.makeId(App.getUser_2().getId()));
        emMessage.setAttribute("to", toChatUserId);

        return emMessage;
    }

    /**
     * Registered in addListener and removed in onDestroy. Each callback keeps only messages whose
     * sender, receiver or conversation id equals toChatUserId, marks them read in conversation,
     * and posts them to messageReceiverHandler with a what code.
     */
    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            for (final EMMessage message : messages) {
                String username = message.getFrom();
                Log.d(TAG, "username______________" + username);
                Log.d(TAG, "toChatUserId______________" + toChatUserId);
                // Plain messages are posted as Message_Received and goods messages as
                // Cmd_Message_Received, so the handler can tell them apart while treating both the
                // same.
                if (FStringUtils.isEmpty(message.getStringAttribute("sendPro", ""))) {
                    if (username.equals(toChatUserId) || // 如果是当前会话的消息，刷新聊天页面
                            message.getTo().equals(toChatUserId) ||
                            message.conversationId().equals(toChatUserId)) {
                        // 设置消息为已读并更新数据库
                        conversation.markMessageAsRead(message.getMsgId());
                        // A new Message is built for each item because an android.os.Message can
                        // be queued only once.
                        Message message1 = new Message();
                        message1.obj = message;
                        message1.what = Message_Received;
                        messageReceiverHandler.sendMessage(message1);

                    }
                } else {
                    if (username.equals(toChatUserId) || // 如果是当前会话的消息，刷新聊天页面
                            message.getTo().equals(toChatUserId) ||
                            message.conversationId().equals(toChatUserId)) {
                        // 设置消息为已读并更新数据库
                        conversation.markMessageAsRead(message.getMsgId());
                        Message message1 = new Message();
                        message1.obj = message;
                        message1.what = Cmd_Message_Received;
                        messageReceiverHandler.sendMessage(message1);

                    }
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
        }

        // Read receipts that pass the filter let the handler replace the matching row with the
        // updated message object.
        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
            for (final EMMessage message : messages) {
                String username = message.getFrom();
                Log.d(TAG, "username______________" + username);
                Log.d(TAG, "toChatUserId______________" + toChatUserId);
                if (username.equals(toChatUserId) || // 如果是当前会话的消息，刷新聊天页面
                        message.getTo().equals(toChatUserId) ||
                        message.conversationId().equals(toChatUserId)) {
                    // 设置消息为已读并更新数据库
                    conversation.markMessageAsRead(message.getMsgId());
                    Message message1 = new Message();
                    message1.obj = message;
                    message1.what = Message_Read;
                    messageReceiverHandler.sendMessage(message1);

                }

            }

        }

        // Delivery receipts are filtered and marked read the same way, but the handler only logs
        // them.
        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //收到已送达回执
            for (final EMMessage messages : message) {
                String username = messages.getFrom();
                Log.d(TAG, "username______________" + username);
                Log.d(TAG, "toChatUserId______________" + toChatUserId);
                if (username.equals(toChatUserId) || // 如果是当前会话的消息，刷新聊天页面
                        messages.getTo().equals(toChatUserId) ||
                        messages.conversationId().equals(toChatUserId)) {
                    // 设置消息为已读并更新数据库
                    conversation.markMessageAsRead(messages.getMsgId());
                    Message message1 = new Message();
                    message1.obj = messages;
                    message1.what = Message_Delivered;
                    messageReceiverHandler.sendMessage(message1);

                }

            }

        }

        // Recalls pass the same filter. The handler logs them and leaves the recalled row in the
        // list.
        @Override
        public void onMessageRecalled(List<EMMessage> message) {
            //消息被撤回
            for (final EMMessage messages : message) {
                String username = messages.getFrom();
                Log.d(TAG, "username______________" + username);
                Log.d(TAG, "toChatUserId______________" + toChatUserId);
                if (username.equals(toChatUserId) || // 如果是当前会话的消息，刷新聊天页面
                        messages.getTo().equals(toChatUserId) ||
                        messages.conversationId().equals(toChatUserId)) {
                    // 设置消息为已读并更新数据库
                    conversation.markMessageAsRead(messages.getMsgId());

                    Message message1 = new Message();
                    message1.obj = messages;
                    message1.what = Message_Recalled;
                    messageReceiverHandler.sendMessage(message1);

                }

            }

        }

        // A single status change, filtered on sender, receiver or conversation id and forwarded
        // like the list callbacks.
        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动

            if (message.getFrom().equals(toChatUserId) || // 如果是当前会话的消息，刷新聊天页面
                    message.getTo().equals(toChatUserId) ||
                    message.conversationId().equals(toChatUserId)) {
                // 设置消息为已读并更新数据库
                conversation.markMessageAsRead(message.getMsgId());
                Message message1 = new Message();
                message1.obj = message;
                message1.what = Message_Changed;
                messageReceiverHandler.sendMessage(message1);

            }

        }
    };

    /**
     * Disconnect handling moves to the UI thread because it changes views and shows toasts.
     */
    private EMConnectionListener myConnectionListener = new EMConnectionListener() {
        @Override
        public void onDisconnected(int error) {
            Log.e(TAG, "环信__________________error:" + error);
            runOnUiThread(() -> {
                // 207: account removed, 206: logged in on another device
                if (error != 207) {
                    if (error == 206) {
                        T.showAnimToast(ChatActivity.this, "帐号在其他设备登录");
                    } else if (NetUtils.hasNetwork(ChatActivity.this)) {
                        networkStatusTv.setText("连接不到聊天服务器(点击重连)");
                        networkStatusView.setVisibility(View.VISIBLE);
                        networkStatusView.setOnClickListener(view -> {
                            IMUtils.ImLogOut();
                            IMUtils.ImLogin(App.getUser_2().getId());
                            networkStatusView.setVisibility(View.GONE);
                        });
                    } else {
                        T.showAnimToast(ChatActivity.this, "当前网络不可用,请检查网络设置");
                    }
                }
            });
        }

        @Override
        public void onConnected() {
        }
    };

    /**
     * 添加消息监听器
     */
    private void addListener() {
        // Needs chatMessageAdapter from initChat and conversation from initConversation, which
        // initData runs first.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        EMClient.getInstance().addConnectionListener(myConnectionListener);
        chatMessageAdapter.setUpFetchListener(upFetchListener);
        chatMessageAdapter.setOnItemChildClickListener(itemChildClickListener);
    }

    /**
     * 添加消息发送监听器
     */
    private void addMessageListener(EMMessage message) {
        // Posts success, error and progress to the handler with the message as obj. Only progress
        // passes a number, as arg1; the error code and text are not forwarded.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                Message message1 = new Message();
                message1.what = Send_Message_Success;
                message1.obj = message;
                messageReceiverHandler.sendMessage(message1);
            }

            @Override
            public void onError(int i, String s) {
                Message message1 = new Message();
                message1.what = Send_Message_Error;
                message1.obj = message;
                messageReceiverHandler.sendMessage(message1);
            }

            @Override
            public void onProgress(int i, String s) {
                Message message1 = new Message();
                message1.what = Send_Message_Progress;
                message1.arg1 = i;
                message1.obj = message;
                messageReceiverHandler.sendMessage(message1);
            }
        });
    }

    private void sendMessageFinish(boolean isDeleteCache) {
        // Targets position getItemCount(), one past the last index; with 10 rows the target is 10.
        chatContentRv.smoothScrollToPosition(chatMessageAdapter.getItemCount());
        // Only video send results pass true, and the picker's cache directory is deleted after
        // them.
        if (isDeleteCache) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    /**
     * 启动聊天
     */
    private void startChat() {
    }

    @Override
    protected void onDestroy() {
        // Removes both SDK listeners so their callbacks stop reaching this activity once it is
        // destroyed.
        super.onDestroy();
        removeListener();
    }

    private void removeListener() {
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        EMClient.getInstance().removeConnectionListener(myConnectionListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // An intent without router params is ignored entirely, including the base call.
        VMParams vmParams = (VMParams) intent.getParcelableExtra("vm_router_params");
        if (vmParams != null) {
            String userId = vmParams.str0;
            // When the new params' str0 equals toChatUserId, this screen stays and the base
            // handling runs. Otherwise it finishes and the activity is started again with the new
            // intent.
            if (toChatUserId.equals(userId)) {
                super.onNewIntent(intent);
            } else {
                finish();
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open extended menu. Only a press with the menu closed finishes the
        // activity.
        if (extendedMenuView.isExpanded()) {
            extendedMenuView.collapse();
        } else {
            finish();
        }
    }

    /**
     * Returns the peer id set in initUI; it is null before initUI has run.
     */
    public String getToChatUserId() {
        return toChatUserId;
    }

    /**
     * 消息适配器
     */
    public class ChatMessageAdapter extends BaseQuickAdapter<EMMessage, BaseViewHolder> {


        /**
         * Codes without the 0 suffix are received rows and those with it are sent rows. CMD and
         * CMD0 are goods cards. The values only need to be distinct, since they serve as view
         * types.
         */
        private static final int TXT = 0xaa00;
        private static final int IMAGE = 0xaa01;
        private static final int VOICE = 0xaa02;
        private static final int VIDEO = 0xaa03;
        private static final int CMD = 0xaa04;
        private static final int TXT0 = 0xbb00;
        private static final int IMAGE0 = 0xbb01;
        private static final int VOICE0 = 0xbb02;
        private static final int VIDEO0 = 0xbb03;
        private static final int CMD0 = 0xbb04;

        /**
         * Starts with null data; the activity later fills it through setNewData, addData and
         * setData. Text messages split first on whether sendPro is non-empty, then every type
         * splits on direction. Any other type, or a direction other than SEND or RECEIVE, falls
         * back to the received text layout.
         */
        public ChatMessageAdapter() {
            super(null);
            setMultiTypeDelegate(new MultiTypeDelegate<EMMessage>() {
                @Override
                protected int getItemType(EMMessage data) {
                    // The case labels in this switch are EMMessage.Type constants, not the
                    // adapter's int codes that share their names.
                    switch (data.getType()) {
                        case TXT:// 文字消息（包括表情）
                            if (FStringUtils.isEmpty(data.getStringAttribute("sendPro", ""))) {
                                switch (data.direct()) {
                                    case SEND:
                                        return TXT0;
                                    case RECEIVE:
                                        return TXT;
                                }
                                break;
                            } else {
                                switch (data.direct()) {
                                    case SEND:
                                        return CMD0;
                                    case RECEIVE:
                                        return CMD;
                                }
                                break;
                            }

                        case IMAGE:// 图片消息
                            switch (data.direct()) {
                                case SEND:
                                    return IMAGE0;
                                case RECEIVE:
                                    return IMAGE;
                            }
                            break;
                        case VOICE:// 音频消息
                            switch (data.direct()) {
                                case SEND:
                                    return VOICE0;
                                case RECEIVE:
                                    return VOICE;
                            }
                            break;
                        case VIDEO:// 视频消息
                            switch (data.direct()) {
                                case SEND:
                                    return VIDEO0;
                                case RECEIVE:
                                    return VIDEO;
                            }
                            break;
                        default:
                            return TXT;
                    }
                    return TXT;
                }
            });
            // Registers a layout for each of the ten codes, so every value getItemType can return
            // has a layout.
            getMultiTypeDelegate()
                    .registerItemType(TXT, R.layout.chat_item_receive_txt)
                    .registerItemType(IMAGE, R.layout.chat_item_receive_image)
                    .registerItemType(VOICE, R.layout.chat_item_receive_voice)
                    .registerItemType(VIDEO, R.layout.chat_item_receive_video)
                    .registerItemType(CMD, R.layout.chat_item_receive_cmd)
                    .registerItemType(TXT0, R.layout.chat_item_receive_txt_0)
                    .registerItemType(IMAGE0, R.layout.chat_item_receive_image_0)
                    .registerItemType(VOICE0, R.layout.chat_item_receive_voice_0)
                    .registerItemType(VIDEO0, R.layout.chat_item_receive_video_0)
                    .registerItemType(CMD0, R.layout.chat_item_receive_cmd_0);
        }

        @Override
        protected void convert(BaseViewHolder helper, EMMessage item) {
            // Every row's avatar comes from the myHead attribute, with a default image URL when it
            // is absent. Making messageItemView a click target is what routes taps to
            // itemChildClickListener.
            String headPic = item.getStringAttribute("myHead", "http://files.example/Uploads/files/headimg-default.png");
            FImageUtils.loadCircleImage(ChatActivity.this.getContext(), (ImageView) helper.getView(R.id.chatMsgUserImg), headPic);
            helper.addOnClickListener(R.id.messageItemView);
            // The labels here are the adapter's int view-type codes. Received media uses the
            // server thumbnail URL and sent media uses local files.
            switch (helper.getItemViewType()) {
                case TXT:
                    helper.setText(R.id.chatMsgTxt, ((EMTextMessageBody) item.getBody()).getMessage());
                    break;
                case TXT0:
                    helper.setText(R.id.chatMsgTxt, ((EMTextMessageBody) item.getBody()).getMessage());
                    break;
                case IMAGE:
                    EMImageMessageBody messageBody = (EMImageMessageBody) item.getBody();
                    FImageUtils.loadImage(ChatActivity.this.getContext(), messageBody.getThumbnailUrl(), (ImageView) helper.getView(R.id.chatMgImg));
                    break;
                case IMAGE0:
                    EMImageMessageBody messageBody3 = (EMImageMessageBody) item.getBody();
                    FImageUtils.loadImage(ChatActivity.this.getContext(), messageBody3.getLocalUrl(), (ImageView) helper.getView(R.id.chatMgImg));
                    break;
                case VOICE:
                    // The voice length is shown with an apostrophe after it; a length of 5 shows
                    // as 5'.
                    helper.setText(R.id.chatMsgVoiceTv, ((EMVoiceMessageBody) item.getBody()).getLength() + "'");
                    break;
                case VOICE0:
                    helper.setText(R.id.chatMsgVoiceTv, ((EMVoiceMessageBody) item.getBody()).getLength() + "'");
                    break;
                case VIDEO:
                    EMVideoMessageBody messageBody1 = (EMVideoMessageBody) item.getBody();
                    FImageUtils.loadImage(ChatActivity.this.getContext(), messageBody1.getThumbnailUrl(), (ImageView) helper.getView(R.id.chatMsgVideoImg));
                    // falls through: the local thumbnail is loaded as well
                case VIDEO0:
                    EMVideoMessageBody messageBody2 = (EMVideoMessageBody) item.getBody();
                    FImageUtils.loadImage(ChatActivity.this.getContext(), messageBody2.getLocalThumb(), (ImageView) helper.getView(R.id.chatMsgVideoImg));
                    break;
                // getItemType returns CMD or CMD0 only when sendPro is non-empty, so there is
                // always JSON to parse. Received and sent goods rows fill the same views: cover
                // image, title, subtitle, formatted price and city.
                case CMD:
                    EMTextMessageBody txtCmd = (EMTextMessageBody) item.getBody();
                    IMUtils.ChatEntity.GoodsEntity jsonGoods = GsonUtils.gsonToEntity(item.getStringAttribute("sendPro", ""), IMUtils.ChatEntity.GoodsEntity.class);
                    FImageUtils.loadImage(ChatActivity.this.getContext(), jsonGoods.getProCover(), (ImageView) helper.getView(R.id.chatMsgCmdImg));
                    helper.setText(R.id.chatMsgCmdTv0, jsonGoods.getTitle());
                    helper.setText(R.id.chatMsgCmdTv1, jsonGoods.getSubtitle());
                    helper.setText(R.id.chatMsgCmdTv2, PriceHelper.priceToString(jsonGoods.getPrice()));
                    helper.setText(R.id.chatMsgCmdTv3, jsonGoods.getCity());
                    break;
                case CMD0:
                    EMTextMessageBody txtCmd0 = (EMTextMessageBody) item.getBody();
                    IMUtils.ChatEntity.GoodsEntity jsonGoods0 = GsonUtils.gsonToEntity(item.getStringAttribute("sendPro", ""), IMUtils.ChatEntity.GoodsEntity.class);
                    FImageUtils.loadImage(ChatActivity.this.getContext(), jsonGoods0.getProCover(), (ImageView) helper.getView(R.id.chatMsgCmdImg));
                    helper.setText(R.id.chatMsgCmdTv0, jsonGoods0.getTitle());
                    helper.setText(R.id.chatMsgCmdTv1, jsonGoods0.getSubtitle());
                    helper.setText(R.id.chatMsgCmdTv2, PriceHelper.priceToString(jsonGoods0.getPrice()));
                    helper.setText(R.id.chatMsgCmdTv3, jsonGoods0.getCity());
                    break;
            }
        }
    }
}

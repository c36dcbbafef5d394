/*
 * Shows one category of notifications stored as Hyphenate chat conversations, and routes a tap on
 * an entry to a web page, a detail screen or a goods screen. initUI copies the router's what value
 * into type. That field then picks the conversation id in three places: loading, the mark-all-read
 * button and the item click. Loading reads up to 30 stored messages from the local database and
 * turns each message's em_apns_ext JSON into a SystemMessageEntity for the adapter. Every
 * read-state change posts a sticky IMHelper.MessageEvent with code 0.
 */
package com.quatavel.imb.ui.message;

import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.newim.IMHelper;
import com.quatavel.imb.request.entity.SystemMessageEntity;
import com.quatavel.imb.request.entity.UniWebEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.ui.helper.GoodsType;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe :系统通知列表页面
 */
public class NotificationActivity extends AppActivity {
    /**
     * Category name that the detail screen receives as its top title; it stays null when type
     * matches no case.
     */
    private String detTitle;
    @BindView(R.id.systemSl)
    SmartRefreshLayout systemSl;
    @BindView(R.id.systemRv)
    RecyclerView systemRv;
    private SystemAdapter systemAdapter;
    /**
     * @see 0 交易信息 1 物流信息 2 活动信息 3 系统信息
     */
    private int type;

    @Override
    protected int layoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void initData() {
        super.initData();
        // The row layout is fixed here, and rows are filled in SystemAdapter.convert.
        systemAdapter = new SystemAdapter(R.layout.item_system_message);
        systemRv.setAdapter(systemAdapter);
        // Shown in place of the rows whenever the adapter has no data, including when the category
        // has no conversation.
        systemAdapter.setEmptyView(LoadViewHelper.getEmptyView(LayoutInflater.from(getContext()), 103,
                "暂无信息...", null));


        // A pull reloads from the local store only. processMessageList ends the refresh on every
        // return path, so the spinner stops.
        systemSl.setOnRefreshListener(refreshLayout -> {
            getMessage();
        });
        // Loading depends on type. If initUI has not set it yet, type is still 0 and the
        // transaction category is loaded.
        getMessage();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(6);
        setEndBtnText("一键已读");
        // The cast assumes the caller passed a VMParams.
        VMParams vmParams = (VMParams) ARouter.getParams(this);
        type = vmParams.what;
        switch (type) {
            case 0:
                setTopTitle("交易信息");
                detTitle = "交易信息";
                break;
            case 1:
                setTopTitle("物流信息");
                detTitle = "物流信息";
                break;
            case 2:
                setTopTitle("活动信息");
                detTitle = "活动信息";
                break;
            case 3:
                setTopTitle("系统信息");
                detTitle = "系统信息";
                break;
            default:
                break;
        }
        // Only one batch of up to 30 messages is ever fetched, so there is nothing further to
        // load.
        systemSl.setEnableLoadMore(false);

        // A one-column grid lays rows out as a plain vertical list.
        systemRv.setLayoutManager(new GridLayoutManager(this, 1));

    }

    @Override
    protected View.OnClickListener setEndBtnClick() {
        // Marks the whole category conversation as read, then reloads so the unread dots
        // disappear.
        return v -> {
            String str = "";
            switch (type) {
                case 0:
                    str = "sys_transactions";
                    break;
                case 1:
                    str = "sys_logistics";
                    break;
                case 2:
                    str = "sys_activitys";
                    break;
                case 3:
                    str = "sys";
                    break;
            }
            EMConversation conversation = EMClient.getInstance().chatManager()
                    .getConversation(str);
            // With no conversation for the id, nothing is marked, but the list still reloads and
            // the event is still posted.
            if (conversation != null) {
                conversation.markAllMessagesAsRead();
            }
            getMessage();
            EventBus.getDefault().postSticky(new IMHelper.MessageEvent(0, null));
        };
    }

    /**
     * Takes every conversation the client holds, and processMessageList keeps only the one for the
     * current category.
     */
    private void getMessage() {
        // 获取所有会话
        Map<String, EMConversation> messages =
                EMClient.getInstance().chatManager().getAllConversations();
        processMessageList(messages);
    }

    private void processMessageList(Map<String, EMConversation> messages) {
        // A null or empty map ends the refresh and keeps whatever rows the adapter already shows.
        if (messages == null || messages.size() <= 0) {
            systemSl.finishRefresh();
            return;
        }
        List<SystemMessageEntity> systemMessageList = new ArrayList<>();
        List<EMMessage> emMessageList = new ArrayList<>();
        // A missing conversation or an unknown type leaves emMessageList empty, which clears the
        // list and shows the empty view.
        switch (type) {
            case 0:
                if (messages.get("sys_transactions") != null) {
                    Log.d("NotificationActivity", "messages.get(IMHelper.SYS).getAllMsgCount():" + messages.get("sys_transactions").getAllMsgCount());
                    // Searches the local database upward from the current time and returns at most
                    // 30 messages sent before now.
                    emMessageList = messages.get("sys_transactions").searchMsgFromDB(new Date().getTime(),
                            30, EMConversation.EMSearchDirection.UP);
                }
                break;
            case 1:
                if (messages.get("sys_logistics") != null) {
                    Log.d("NotificationActivity", "messages.get(IMHelper.SYS).getAllMsgCount():" + messages.get("sys_logistics").getAllMsgCount());
                    emMessageList = messages.get("sys_logistics").searchMsgFromDB(new Date().getTime(),
                            30, EMConversation.EMSearchDirection.UP);
                }
                break;
            case 2:
                if (messages.get("sys_activitys") != null) {
                    Log.d("NotificationActivity", "messages.get(IMHelper.SYS).getAllMsgCount():" + messages.get("sys_activitys").getAllMsgCount());
                    emMessageList = messages.get("sys_activitys").searchMsgFromDB(new Date().getTime(),
                            30, EMConversation.EMSearchDirection.UP);
                }
                break;
            case 3:
                if (messages.get("sys") != null) {
                    Log.d("NotificationActivity", "messages.get(IMHelper.SYS).getAllMsgCount():" + messages.get("sys").getAllMsgCount());
                    emMessageList = messages.get("sys").searchMsgFromDB(new Date().getTime(),
                            30, EMConversation.EMSearchDirection.UP);
                }
                break;
            default:
                break;
        }
        List<EMMessage> finalEmMessageList = emMessageList;
        // Reverses the search result in place, so the last message the search returned becomes row
        // 0.
        Collections.reverse(finalEmMessageList);
        Log.d("NotificationActivity", "emMessageList.size():" + emMessageList.size());
        // A message is skipped if it lacks em_apns_ext or any of em_push_title, type, top_title or
        // id, because getString throws. The list can therefore be shorter than the logged size.
        // pic is optional because optString is used.
        for (EMMessage emMessage : finalEmMessageList) {
            SystemMessageEntity systemMessage = new SystemMessageEntity();
            try {
                JSONObject json = emMessage.getJSONObjectAttribute("em_apns_ext");
                systemMessage.setTime(emMessage.getMsgTime());
                systemMessage.setCentent(json.getString("em_push_title"));
                // This local string is the message's routing code. It shadows the category field
                // only inside the loop.
                String type = json.getString("type");
                systemMessage.setTitle(json.getString("top_title"));

                systemMessage.setPic(json.optString("pic"));
                systemMessage.setId(json.getString("id"));
                Log.d("NotificationActivity", "TYPE:" + json.getString("type") + "____ isUnRead:" +
                        emMessage.isUnread() + "___" + emMessage.toString() + "___pic___" + json.optString("pic"));
                systemMessage.setUnRead(emMessage.isUnread());
                systemMessage.setType(type);
                // Keeps the message id so that a tap can mark just this message as read.
                systemMessage.setExpand(emMessage.getMsgId());
                systemMessageList.add(systemMessage);
            } catch (HyphenateException | JSONException e) {
                e.printStackTrace();
            }
        }
        // Replaces the adapter's whole list rather than appending to it.
        systemAdapter.setNewData(systemMessageList);
        systemSl.finishRefresh();
    }

    /**
     * Binds one SystemMessageEntity per row and handles the tap on it. It reads the outer type and
     * detTitle fields.
     */
    private class SystemAdapter extends BaseQuickAdapter<SystemMessageEntity, BaseViewHolder> {

        public SystemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SystemMessageEntity item) {
            helper.setText(R.id.systemMessageTimeTv, FTimeUtils.getTime(item.getTime(), FTimeUtils.DEL_FORMAT_DATE));
            helper.setText(R.id.systemMessageContentTv, item.getCentent());
            helper.setText(R.id.systemMessageTypeTv, item.getTitle());
            // The unread marker follows the entity flag, which a tap clears.
            helper.setVisible(R.id.unReadImg, item.isUnRead());
            // INVISIBLE rather than GONE keeps the picture's space, so rows without a picture keep
            // the same layout.
            if (FStringUtils.isNotEmpty(item.getPic())) {
                FImageUtils.loadImage(NotificationActivity.this.getContext(), item.getPic(), (ImageView) helper.getView(R.id.systemMessagePicIv));
                helper.getView(R.id.systemMessagePicIv).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.systemMessagePicIv).setVisibility(View.INVISIBLE);
            }
            helper.itemView.setOnClickListener(v -> {
                // Rebuilds the same category-to-conversation-id mapping that the activity uses for
                // loading and mark-all-read.
                String str = "";
                switch (type) {
                    case 0:
                        str = "sys_transactions";
                        break;
                    case 1:
                        str = "sys_logistics";
                        break;
                    case 2:
                        str = "sys_activitys";
                        break;
                    case 3:
                        str = "sys";
                        break;
                }
                // An id that looks like a web address opens in the web page screen, titled with
                // the entry's title. Any other id goes to the switch on the message's type code.
                if (Patterns.WEB_URL.matcher(item.getId()).matches() || URLUtil.isValidUrl(item.getId())) {
                    ARouter.goUniWeb(NotificationActivity.this.getContext(), new UniWebEntity(item.getTitle(), item.getId()));
                } else {
                    // Example: type "7" with id "42" opens goods details with GoodsType(0, "42"),
                    // and "8" and "9" use 3 and 2 instead. "3" opens the spot screen and ignores
                    // the id. A code not listed opens nothing, but the message is still marked as
                    // read.
                    switch (item.getType()) {
                        case "1":
                            ARouter.goNotificationDet(NotificationActivity.this.getContext(),item,detTitle);
                            break;
                        case "2":
                            ARouter.goNotificationDet(NotificationActivity.this.getContext(),item,detTitle);
                            break;
                        case "3":
                            ARouter.goSpot(NotificationActivity.this.getContext());
                            break;
                        case "4":
                            ARouter.goNotificationDet(NotificationActivity.this.getContext(),item,detTitle);
                            break;
                        case "5":
                            ARouter.goNotificationDet(NotificationActivity.this.getContext(),item,detTitle);
                            break;
                        case "6":
                            ARouter.goInfoDetails(NotificationActivity.this.getContext(), item.getId());
                            break;
                        case "7":
                            ARouter.goGoodsDetails(NotificationActivity.this.getContext(), new GoodsType(0, item.getId()));
                            break;
                        case "8":
                            ARouter.goGoodsDetails(NotificationActivity.this.getContext(), new GoodsType(3, item.getId()));
                            break;
                        case "9":
                            ARouter.goGoodsDetails(NotificationActivity.this.getContext(), new GoodsType(2, item.getId()));
                            break;
                        case "0":
                            ARouter.goNotificationDet(NotificationActivity.this.getContext(),item,detTitle);
                            break;
                        case "10":
                            ARouter.goNotificationDet(NotificationActivity.this.getContext(),item,detTitle);
                            break;
                        case "11":
                            ARouter.goNotificationDet(NotificationActivity.this.getContext(),item,detTitle);
                            break;
                        case "12":
                            ARouter.goNotificationDet(NotificationActivity.this.getContext(),item,detTitle);
                            break;
                        case "13":
                            ARouter.goNotificationDet(NotificationActivity.this.getContext(),item,detTitle);
                            break;
                        case "14":
                            ARouter.goNotificationDet(NotificationActivity.this.getContext(),item,detTitle);
                            break;
                    }
                }
                // Marks only the tapped message as read, looked up by the message id kept in
                // expand.
                EMConversation conversation = EMClient.getInstance().chatManager()
                        .getConversation(str);
                if (conversation != null) {
                    conversation.markMessageAsRead(item.getExpand());
                }
                // Updates the entity and this row in place instead of reloading the list.
                item.setUnRead(false);
                helper.setVisible(R.id.unReadImg, item.isUnRead());
                // Sends the analytics event only for row 0 of the sys category.
                if (str.equals("sys") && helper.getAdapterPosition() == 0) {
                    MobclickAgent.onEvent(NotificationActivity.this.getContext(), "event005");
                }
                EventBus.getDefault().postSticky(new IMHelper.MessageEvent(0, null));
            });
        }
    }
}

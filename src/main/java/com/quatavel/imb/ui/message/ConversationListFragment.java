/*
 * Extends the EaseUI conversation list with a network-error banner and a long-press menu that
 * marks a conversation read or deletes it. A click on a conversation opens ChatActivity with a
 * JSON-encoded chat description. setUpView wires these handlers, registers this fragment on
 * EventBus for message events that trigger refresh, and fetches the friend list for the adapter.
 * onResume fetches the friend list again. A goods entity the host supplies through setGoodsEntity
 * is attached to every chat opened from the list.
 */
package com.quatavel.imb.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.newim.ChatActivity;
import com.quatavel.imb.newim.DemoModel;
import com.quatavel.imb.newim.db.InviteMessgeDao;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.FriendsEntity;
import com.quatavel.imb.tools.GsonUtils;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.bubblemenu.OptionMenu;
import com.quatavel.imb.utils.bubblemenu.PopupMenuView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.util.NetUtils;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationListFragment extends EaseConversationListFragment {
    private TextView errorText;
    /**
     * Taken from conversationListView in setUpView; getFriends' success callback writes the friend
     * list into it.
     */
    private EaseConversationAdapter adapter;

    /**
     * Null unless the host calls setGoodsEntity; when set, it is copied into each ChatEntity built
     * on click.
     */
    private IMUtils.ChatEntity.GoodsEntity goodsEntity = null;

    @Override
    protected void initView() {
        super.initView();
        View errorView = (LinearLayout) View.inflate(getActivity(),
                R.layout.em_chat_neterror_item, null);
        // errorItemContainer comes from the parent fragment; errorText is filled in later by
        // onConnectionDisconnected.
        errorItemContainer.addView(errorView);
        errorText = (TextView) errorView.findViewById(R.id.tv_connect_errormsg);
    }


    public void setGoodsEntity(IMUtils.ChatEntity.GoodsEntity goodsEntity) {
        this.goodsEntity = goodsEntity;
    }

    @Override
    protected void setUpView() {

        super.setUpView();

        registerForContextMenu(conversationListView);
        // Cached so getFriends can hand friends to the same adapter the list draws from.
        adapter = conversationListView.getAdapter();

        // 长按单个会话
        conversationListView.setOnItemLongClickListener((parent, view, position, id) -> {

            PopupMenuView popupMenu = new PopupMenuView(getContext());
            popupMenu.setMenuItems(Arrays.asList(

                    new OptionMenu("已读"),
                    new OptionMenu("删除"))
            );

            popupMenu.setOrientation(0);
            popupMenu.setSites(0);

            popupMenu.show(view);

            // Index follows the menu order above: 0 is mark read, 1 is delete; returning true
            // consumes the menu click.
            popupMenu.setOnMenuClickListener((index, view1) -> {
                //全部已读
                if (index == 0) {

                    // Marks every message of the pressed conversation read, then refresh redraws
                    // the list with the new unread counts.
                    conversationListView.getItem(position).markAllMessagesAsRead();
                    refresh();

                }
                if (index == 1) {

                    EMConversation tobeDeleteCons = conversationListView.getItem(position);
                    if (tobeDeleteCons == null) {
                        return true;
                    }
                    // Deletes the contact in DemoModel, the conversation and its messages, its
                    // invite messages and its ding records; any exception is printed and the row
                    // is still removed below.
                    try {
                        // delete conversation
                        DemoModel demoModel = new DemoModel(getContext());

                        demoModel.deleteContact(tobeDeleteCons.conversationId());
                        EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), true);
                        InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getActivity());
                        inviteMessgeDao.deleteMessage(tobeDeleteCons.conversationId());
                        EaseDingMessageHelper.get().delete(tobeDeleteCons);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // After removal the empty view is shown only when the adapter has no rows
                    // left, e.g. deleting the last of one conversation.
                    conversationListView.getAdapter().remove(conversationListView.getItem(position));

                    if (conversationListView.getAdapter().getCount() > 0) {

                        isEmptyView.setVisibility(View.GONE);
                    } else {
                        isEmptyView.setVisibility(View.VISIBLE);
                    }
                }

                return true;
            });


            return true;
        });


        // 点击事件
        conversationListView.setOnItemClickListener((adapterView, view, position, id) -> {
            EMConversation conversation = conversationListView.getItem(position);
            String username = conversation.conversationId();
            // The conversation id is the peer's IM id; a conversation with the current user's own
            // id gets a toast instead of a chat.
            if (username.equals(EMClient.getInstance().getCurrentUser()))
                Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
            else {


                // 进入聊天页面
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // Chat rooms get chatType 3 and other groups 2; one-to-one chats get no chatType
                // extra.
                if (conversation.isGroup()) {
                    if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                        // it's a chat room
                        intent.putExtra("chatType", 3);
                    } else {
                        intent.putExtra("chatType", 2);
                    }

                }
                intent.putExtra("userId", username);

                IMUtils.ChatEntity chatEntity = new IMUtils.ChatEntity();


                // The peer is chosen from the last message. If it was sent by this user, whose IM
                // id comes from IMHelper.makeId, the peer is the recipient and the friend*
                // attributes give name and avatar. Otherwise the peer is the sender and the
                // mindUsername/myHead attributes are used. Missing attributes fall back to a space
                // or a default avatar.
                if (conversation.getLastMessage().getFrom().equals(IMHelper.makeId(App.getUser_2().getId()))) {

                    chatEntity.setChatToId(conversation.getLastMessage().getTo());
                    chatEntity.setChatToName(conversation.getLastMessage().getStringAttribute("friendUsername", " "));
                    chatEntity.setChatToAcatar(conversation.getLastMessage().getStringAttribute("friendHead", "http://files.example/Uploads/files/headimg-default.png"));

                } else {

                    chatEntity.setChatToName(conversation.getLastMessage().getStringAttribute("mindUsername", " "));
                    chatEntity.setChatToAcatar(conversation.getLastMessage().getStringAttribute("myHead", "http://files.example/Uploads/files/headimg-default.png"));
                    chatEntity.setChatToId(conversation.getLastMessage().getFrom());
                }

                chatEntity.setMyAvatar(App.getUser_2().getAvatar());
                chatEntity.setMyName(App.getUser_2().getUsername());
                if (goodsEntity != null) {

                    chatEntity.setGoodsEntity(goodsEntity);

                }


                // The whole chat entity travels as a JSON string in VMParams.str0 under the
                // "vm_router_params" extra.
                VMParams params = new VMParams();
                params.str0 = GsonUtils.entityToGson(chatEntity);
                intent.putExtra("vm_router_params", params);


                startActivity(intent);
            }

        });

        super.setUpView();

        // 注册消息接收器 (once until onDestroy; the view may be set up again before then)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        // Loads friends once the adapter field has been set above.
        getFriends();

    }

    // 处理收到的消息 [ 通过事件方式 ]
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageReceive(com.quatavel.imb.newim.IMHelper.MessageEvent event) {
        refresh();
    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // The banner text depends on whether any network is available. Either way, ImLogin then
        // logs in to IM again with the current user's id.
        if (NetUtils.hasNetwork(getActivity())) {
            errorText.setText(R.string.can_not_connect_chat_server_connection);
        } else {
            errorText.setText(R.string.the_current_network);

        }
        IMUtils.ImLogin(App.getUser_2().getId());
    }

    /**
     * Removes the single EventBus registration made in setUpView.
     */
    @Override
    public void onDestroy() {
        // 取消注册消息接收器
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * 获取好友列表
     */
    private void getFriends() {
        APIRequest.getInstance()
                .createApi(APIService.class)
                .getFriends(App.getToken())
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    List<EaseConversationAdapter.Friend> list = new ArrayList<>();
                    // Each server friend becomes an adapter Friend of username, remark and
                    // friend_id in server order; failures are only printed.
                    for (FriendsEntity friend : bean.getResult()) {
                        String id = friend.getFriend_id();
                        String nickname = friend.getUsername();
                        String remark = friend.getRemark();

                        list.add(new EaseConversationAdapter.Friend(nickname, remark, id));
                    }

                    adapter.setFriends(list);

                    conversationListView.refresh();

                }, Throwable::printStackTrace);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches friends on every resume, so remark or friendship changes made elsewhere reach
        // the adapter.
        getFriends();
    }


}

/*
 * Shows the current user's friends in a one-column list with pull-to-refresh. getFriends reloads
 * the list at startup, on each pull and on every resume. Tapping a friend builds a ChatEntity from
 * the friend and the signed-in user, adds a goods entity when the router params carry one as JSON,
 * and opens the chat. Long-pressing offers a remark dialog or friend deletion, and a deletion
 * reloads the list. The list data lives only in the adapter, which the click handlers read by
 * position.
 */
package com.quatavel.imb.ui.message;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.FriendsEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.GsonUtils;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.bubblemenu.OptionMenu;
import com.quatavel.imb.utils.bubblemenu.PopupMenuView;
import com.quatavel.imb.utils.toast.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.Arrays;

public class FriendListActivity extends AppActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private FriendsAdapter adapter;

    @Override
    public boolean isSupportSwipeBack() {
        // Inverts the base class's answer, so swipe-back is enabled here exactly when the base
        // default disables it.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("我的好友");

        // Its result is written into adapter, so the response must arrive after initData has
        // created the adapter.
        getFriends();
    }

    @Override
    protected void initData() {
        super.initData();
        // Only pull-down refresh is used, because getFriends returns the whole list in one
        // response.
        smartRefreshLayout.setEnableLoadMore(false);

        adapter = new FriendsAdapter(R.layout.item_friends);
        // A grid with a span count of 1 lays items out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemLongClickListener((adapter, view, position) -> {

            PopupMenuView popupMenu = new PopupMenuView(getContext());
            popupMenu.setMenuItems(Arrays.asList(

                    new OptionMenu("设置备注"),
                    new OptionMenu("删除好友"))
            );

            popupMenu.setOrientation(0);
            popupMenu.setSites(0);

            popupMenu.show(view);

            // Index follows the menu order: 0 opens the remark dialog, 1 deletes; position is the
            // one captured at the long press.
            popupMenu.setOnMenuClickListener((index, menu) -> {

                FriendsEntity friend = (FriendsEntity) adapter.getData().get(position);

                if (index == 0) {
                    CenterDialogHelper.showEditFriendsDialog(getContext(), friend);
                }
                if (index == 1) {
                    friendDelete(friend.getFriend_id());
                }

                return true;
            });

            // Returns true so the long press is marked as consumed.
            return true;
        });

        // Each pull reissues getFriends, which ends the refresh on both success and error.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> getFriends());

        adapter.setOnItemClickListener((adapter, view, position) -> {

            FriendsEntity friend = (FriendsEntity) adapter.getData().get(position);

            IMUtils.ChatEntity chatEntity = new IMUtils.ChatEntity();
            // The friend's server id goes through IMHelper.makeId to become the IM id, the same
            // form ConversationListFragment compares message senders against.
            chatEntity.setChatToId(IMHelper.makeId(friend.getFriend_id()));
            chatEntity.setChatToName(friend.getUsername());
            chatEntity.setChatToAcatar(friend.getHeadimgurl());

            chatEntity.setMyAvatar(App.getUser_2().getAvatar());
            chatEntity.setMyName(App.getUser_2().getUsername());

            // When this screen was opened with goods data, str0 holds it as JSON and it is decoded
            // into the chat entity.
            VMParams params = (VMParams) ARouter.getParams(this);
            if (!FStringUtils.isEmpty(params.str0)) {

                chatEntity.setGoodsEntity(GsonUtils.gsonToEntity(params.str0, IMUtils.ChatEntity.GoodsEntity.class));

            }

            ARouter.goChat(getContext(), chatEntity);

        });

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_friend_list;
    }

    /******* Events *******/

    @OnClick(R.id.newFriendsView)
    void newFriends() {
        ARouter.goNewFriends(getContext());
    }

    /******* Net *******/

    /**
     * 获取好友列表
     */
    private void getFriends() {
        APIRequest.getInstance()
                .createApi(APIService.class)
                .getFriends(App.getToken())
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    // setNewData replaces the whole list, and finishRefresh runs in both callbacks
                    // so the refresh spinner always stops.
                    adapter.setNewData(bean.getResult());
                    smartRefreshLayout.finishRefresh();
                }, throwable -> smartRefreshLayout.finishRefresh());

    }

    /**
     * 设置备注名
     *
     * @param friendId 好友id
     * @param remark   备注
     */
    private void friendsEdit(String friendId, String remark) {
        // Sends the new remark with the session token; the response is ignored and errors are only
        // printed.
        APIRequest.getInstance()
                .createApi(APIService.class)
                .friendsEdit(App.getToken(), friendId, remark)
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {

                }, Throwable::printStackTrace);
    }

    /**
     * 删除好友
     *
     * @param friendId 好友id
     */
    private void friendDelete(String friendId) {
        // On success the server message is toasted and the list reloaded; on error nothing is
        // shown and the list is left as is.
        APIRequest.getInstance()
                .createApi(APIService.class)
                .friendsDelete(App.getToken(), friendId)
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    T.showAnimToast(getContext(), bean.getMsg());
                    getFriends();
                }, throwable -> {

                });
    }

    /******* FriendsAdapter *******/

    private class FriendsAdapter extends BaseQuickAdapter<FriendsEntity, BaseViewHolder> {
        public FriendsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, FriendsEntity item) {
            FImageUtils.loadImage(FriendListActivity.this.getContext(), item.getHeadimgurl(), (ImageView) holder.getView(R.id.userImg));
            // A non-empty remark replaces the username as the displayed name, e.g. remark "Mom"
            // shows instead of the username.
            holder.setText(R.id.userNameTv, FStringUtils.isEmpty(item.getRemark()) ? item.getUsername() : item.getRemark());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume as well as the initial load from initUI.
        getFriends();
    }
}

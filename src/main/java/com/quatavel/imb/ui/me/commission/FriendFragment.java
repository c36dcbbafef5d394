/*
 * Shows a vertical list of friends who joined a promotion, each row with a round avatar, a line
 * made from the username and a formatted time. The list can arrive before or after the view
 * exists. setNewData always stores the list in friends and passes it on only when the adapter
 * already exists. initView creates the adapter and loads whatever friends holds at that point, so
 * data given earlier is not lost.
 */
package com.quatavel.imb.ui.me.commission;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment;
import com.quatavel.imb.request.entity.SpreadsDetEntity;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;

import java.util.List;

public class FriendFragment extends AppLazyFragment {


    @BindView(R.id.rvList)
    RecyclerView rvList;


    private FriendAdapter adapter;
    /**
     * The latest list passed to setNewData, kept so initView can load it if the view is built
     * later.
     */
    private List<SpreadsDetEntity.FirstFriendsBean> friends;

    @Override
    protected void initView() {
        super.initView();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);

        adapter = new FriendAdapter(R.layout.item_friend);
        // Shown in place of rows when the list is empty, with text saying no one has joined the
        // promotion yet.
        adapter.setEmptyView(LoadViewHelper.getEmptyView(LayoutInflater.from(getContext()), 100, "暂无人参与推广...", null));
        // friends is still null if setNewData has not been called, which leaves the list empty
        // until data arrives.
        adapter.setNewData(friends);
        rvList.setAdapter(adapter);
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_friend;
    }


    private class FriendAdapter extends BaseQuickAdapter<SpreadsDetEntity.FirstFriendsBean, BaseViewHolder> {

        public FriendAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpreadsDetEntity.FirstFriendsBean item) {
            // Uses the fragment's context and the avatar URL held in each item.
            FImageUtils.loadCircleImage(FriendFragment.this.getContext(), (ImageView)helper.getView(R.id.headIv), item.getHeadimgurl());
            helper.setText(R.id.contentTv, item.getUsername() + "参与了推广");
            // u_time is read as seconds and multiplied by 1000 to give milliseconds, so a value of
            // 60 becomes 60000 before formatting.
            helper.setText(R.id.timeTv, FTimeUtils.getTime(Long.valueOf(item.getU_time())*1000, FTimeUtils.DEL_FORMAT_DATE_DEFAULT));
        }
    }

    /**
     * Replaces the whole list; before initView() has run, the list is kept and shown once the view
     * is built.
     */
    public void setNewData(List<SpreadsDetEntity.FirstFriendsBean> mList){
        friends = mList;
        if (adapter != null) adapter.setNewData(mList);
    }
}

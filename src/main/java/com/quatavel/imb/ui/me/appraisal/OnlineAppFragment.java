/*
 * Shows one lazily loaded page of appraisal orders, filtered by a status of 0 or 1. initView
 * attaches a vertical RecyclerView and its adapter. initData then creates the shared ApiObserver
 * and requests page 1. The observer is tied to the refresh layout and calls onNetRefresh with a
 * page number to fetch again; refresh results replace the rows and load-more results append to
 * them. For status 1, each row also shows a result image and a contact button, which looks up the
 * other party's name and avatar before opening a chat.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppLazyFragment;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.IdInfoListEntity;
import com.quatavel.imb.request.entity.UserNAEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.ui.helper.UserHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class OnlineAppFragment extends AppLazyFragment {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    private OnlineAppAdapter adapter;

    /**
     * Holds 0 or 1. It picks the query value sent to the server and decides whether rows show the
     * contact area.
     */
    private int status = 0;

    /**
     * Android recreates fragments through this no-argument constructor; onCreate then restores
     * status from the arguments Bundle.
     */
    public OnlineAppFragment() {
    }

    /**
     * Saving status in the arguments lets it survive recreation, which a plain field would not.
     */
    public OnlineAppFragment(int status) {
        this.status = status;
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required here, so every instance must first be created through the status
        // constructor.
        status = getArguments().getInt("status");
    }

    @Override
    protected void initView() {
        super.initView();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(manager);
        adapter = new OnlineAppAdapter(R.layout.item_online_app);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();

        // The observer has to exist before identifyInfoList subscribes it; in the other order, the
        // first request would subscribe a null observer.
        initNetWork();
        identifyInfoList(1);
    }

    /**
     * Requests 10 items per page. Only status 1 sends "1"; any other status sends "0", so status 0
     * sends "0".
     */
    private void identifyInfoList(int page) {
        APIRequest.getInstance()
                .createApi(APIService.class)
                .identifyInfoList(App.getToken(), page, 10, status == 1 ? "1" : "0")
                .compose(ARXUtils.threadScheduler())
                .subscribe(apiObserver);
    }

    /**
     * One observer instance is reused for every page request of this fragment.
     */
    private ApiObserver<List<IdInfoListEntity>> apiObserver;

    private void initNetWork() {
        apiObserver = new ApiObserver<List<IdInfoListEntity>>(mSmartRefreshLayout) {
            @Override
            public void onNetRefresh(boolean isRefresh, int page) {
                identifyInfoList(page);
            }

            @Override
            public void doOnLoadMore(List<IdInfoListEntity> result) {
                // Load-more results are appended after the rows already shown.
                adapter.addData(result);
            }

            @Override
            public void doOnRefresh(List<IdInfoListEntity> result) {
                // Refresh results replace every row.
                adapter.setNewData(result);
            }

            @Override
            public void doOnError(Throwable e) {

            }
        };
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_online_app;
    }

    class OnlineAppAdapter extends BaseQuickAdapter<IdInfoListEntity, BaseViewHolder> {
        public OnlineAppAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, IdInfoListEntity item) {
            // Binds one order to a row. The view holder may be recycled from another order, so
            // each shown field is set again.
            holder.setText(R.id.orderIdTv, "鉴定单号 " + item.getNumber());
            FImageUtils.loadImage(mContext, item.getPic(), (ImageView) holder.getView(R.id.headIv));
            holder.setText(R.id.watchNameTv, item.getBrand_name() + item.getSerie_name() + item.getModel());
            holder.setText(R.id.formTv, item.getSource());
            holder.setText(R.id.priceTv, PriceHelper.priceToString(item.getPrice()));
            // c_time holds seconds as a string and is multiplied by 1000 to get milliseconds, for
            // example "1600000000" becomes 1600000000000. A value that is not numeric throws
            // NumberFormatException.
            holder.setText(R.id.timeTv, FTimeUtils.getTime(Long.valueOf(item.getC_time()) * 1000, FTimeUtils.DATE_FORMAT_DATE));

            // Tapping anywhere on the row opens the case for this order's id.
            holder.itemView.setOnClickListener(v -> ARouter.goAppraisalCase(mContext, item.getId(), 0));
            // Pending orders (status 0) hide the contact area and the result image; only status 1
            // rows use them.
            if (status == 0) {
                holder.getView(R.id.contactRl).setVisibility(View.GONE);
                holder.getView(R.id.orderTypeIv).setVisibility(View.GONE);
            } else {
                // Reply status "0", "1" and "2" each load a different result image; any other
                // value loads no image here.
                if (item.getReply_status().equals("0")) {
                    FImageUtils.loadImage(mContext, "http://files.watchmall.example/Public/images/20200107/wufajianding.png", (ImageView) holder.getView(R.id.orderTypeIv));
                } else if (item.getReply_status().equals("1")) {
                    FImageUtils.loadImage(mContext, "http://files.watchmall.example/Public/images/20200107/fuhepingpai.png", (ImageView) holder.getView(R.id.orderTypeIv));
                } else if (item.getReply_status().equals("2")) {
                    FImageUtils.loadImage(mContext, "http://files.watchmall.example/Public/images/20200107/bufuhepingpai.png", (ImageView) holder.getView(R.id.orderTypeIv));
                }
                // Both flags come from the signed-in user's data. A value of "1" in either one
                // means the viewer is a verified shop or a verified appraiser.
                String isShop = ASignManager.getInstance().gettUserData().getUser().getIdentify_shop_verify();
                String isLinesUser = ASignManager.getInstance().gettUserData().getUser().getIdentify_verify();
                // Otherwise the button keeps whatever text it already had.
                if (isShop.equals("1") || isLinesUser.equals("1")) {
                    holder.setText(R.id.contactBtn, "联系用户");
                }
                IMUtils.ChatEntity chatEntity = new IMUtils.ChatEntity();
                // Verified viewers chat with the order's user (uid); everyone else chats with the
                // order's shop (shop_id).
                chatEntity.setChatToId(IMHelper.makeId(isShop.equals("1") || isLinesUser.equals("1") ? item.getUid() : item.getShop_id()));
                // The sender's own avatar and name come from the current app user.
                chatEntity.setMyAvatar(App.getUser_2().getAvatar());
                chatEntity.setMyName(App.getUser_2().getUsername());

                holder.getView(R.id.contactBtn).setOnClickListener(v -> {
                    // Removing the text that makeId("") yields turns the chat id back into the
                    // plain user or shop id for the lookup.
                    UserHelper.getUserNA(chatEntity.getChatToId().replace(IMHelper.makeId(""), ""), new UserHelper.UserNAListener() {
                        @Override
                        public void onUserNAListener(UserNAEntity userNAEntity) {
                            // The chat opens only after the lookup returns, so the partner's name
                            // and avatar are filled in first; each tap runs the lookup again on
                            // the same chatEntity.
                            chatEntity.setChatToAcatar(userNAEntity.getHeadimgurl());
                            chatEntity.setChatToName(userNAEntity.getUsername());
                            ARouter.goChat(mContext, chatEntity);
                        }
                    });
                });
            }
        }
    }

}

/*
 * Shows the user's promotions as a paged, pull-to-refresh list. initUI builds the list and its
 * adapter. initData creates the shared ApiObserver, then requests page 1. The observer is tied to
 * the refresh layout. It calls back through onNetRefresh to fetch further pages, replaces the rows
 * on refresh and appends them on load-more. Between onStart and onDestroy the activity is
 * registered with EventBus, and a posted MyPromotionEntity makes it redraw the list.
 */
package com.quatavel.imb.ui.me.commission;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.MyPromotionEntity;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.ui.helper.TextStateHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPromotionActivity extends AppActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * One observer is reused for every page request, so it must exist before userSpreads runs.
     */
    private ApiObserver<List<MyPromotionEntity>> apiObserver;

    private MyPromotionAdapter adapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_my_promotion;
    }

    @Override
    protected void initUI() {
        super.initUI();

        setTopBarMod(1);
        setTopTitle("我的推荐");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);

        adapter = new MyPromotionAdapter(R.layout.item_my_promotion);
        // Shown when there are no rows, with text saying nothing has been recommended yet.
        adapter.setEmptyView(LoadViewHelper.getEmptyView(LayoutInflater.from(getContext()), 100, "暂无参与推荐...", null));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Must come before userSpreads(1), because subscribing a null observer makes RxJava throw.
        initObserver();
        userSpreads(1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects a second registration of the same subscriber, and onStart can run again
        // after onStop, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only in onDestroy, so events are still received while the activity
        // is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void userSpreads(int page) {
        // Asks for the given page with 10 rows, using the current token, and sends the result to
        // the shared observer.
        APIRequest
                .getInstance()
                .createApi(APIService.class)
                .userSpreads(App.getToken(), page, 10)
                .compose(ARXUtils.threadScheduler())
                .subscribe(apiObserver);
    }

    private void initObserver() {

        apiObserver = new ApiObserver<List<MyPromotionEntity>>(smartRefreshLayout) {
            @Override
            public void onNetRefresh(boolean isRefresh, int pageNo) {
                // The isRefresh flag is not used here. Only the page number is passed on to the
                // request.
                MyPromotionActivity.this.userSpreads(pageNo);
            }

            @Override
            public void doOnLoadMore(List<MyPromotionEntity> data) {
                MyPromotionActivity.this.adapter.addData(data);
            }

            @Override
            public void doOnRefresh(List<MyPromotionEntity> data) {
                MyPromotionActivity.this.adapter.setNewData(data);
            }

            @Override
            public void doOnError(Throwable err) {

            }
        };
    }

    private class MyPromotionAdapter extends BaseQuickAdapter<MyPromotionEntity, BaseViewHolder> {

        public MyPromotionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyPromotionEntity item) {
            helper.setText(R.id.goodsIdTv, item.getGoods_id());
            // 推广状态 1 为推广中
            if(item.getSpread_status().equals("1")) {
                helper.setText(R.id.statusTv, "推广中");
            } else {
                helper.setText(R.id.statusTv, "推广已取消");
            }
            FImageUtils.loadImage(MyPromotionActivity.this.getContext(), item.getPic(), (ImageView) helper.getView(R.id.goodsPicTv));
            helper.setText(R.id.goodsModelTv, item.getModel());
            // Builds a label from quality, an accessory marker, name and subname. For example,
            // quality "A", non-empty annexs, name "X" and subname "Y" give "[A-有附件]XY". An empty
            // annexs gives 单表 instead.
            helper.setText(R.id.goodsNameTv, "[" + item.getQuality() + "-"+ (item.getAnnexs().length()>0?"有附件":"单表") +"]" +item.getName() + item.getSubname());
            helper.setText(R.id.goodsAnnexTv, item.getAnnexs());
            helper.setText(R.id.goodsPriceTv, PriceHelper.priceToString(item.getPrice()));
            helper.setText(R.id.moneyTv, PriceHelper.priceToString(item.getMoney()));

            RTextView[] rTextViews = new RTextView[]{
                    helper.getView(R.id.orderStateBtn0),
                    helper.getView(R.id.orderStateBtn1),
                    helper.getView(R.id.orderStateBtn2)
            };

            // One slot per button. Only slot 0 is filled, with the share action, and only for
            // active promotions. Every other slot stays null.
            TextStateHelper.StateBean[] stateBeans = new TextStateHelper.StateBean[rTextViews.length];
            if(item.getSpread_status().equals("1")) {
                stateBeans[0] = new TextStateHelper.StateBean(item.getId(), 601, "分享", true);
            }
            // Stores the row's adapter position in the item, so the event handler can later tell
            // which row to notify.
            item.setPos(helper.getAdapterPosition());
            TextStateHelper.showState(MyPromotionActivity.this.getContext(), rTextViews, null, 1, item, stateBeans);

        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refresh(final MyPromotionEntity item) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(item.getPos(), item);
                adapter.notifyDataSetChanged();
            }
        });
    }


}

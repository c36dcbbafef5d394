/*
 * Shows the signed-in user's own bargain requests as a one-column list loaded from the bargain API
 * when the screen opens. initData builds the adapter and its empty view, creates the shared
 * ApiObserver and then requests page 1. The observer is tied to the refresh layout and calls
 * netWorker again with a page number when the user pulls to refresh. The inner adapter draws each
 * row: it maps a bargain's status to a status line and action buttons, and sets up a chat with the
 * shop.
 */
package com.quatavel.imb.ui.me.bargain;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.BargainEntity;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.ui.helper.TextStateHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MyBargainActivity extends AppActivity {

    @BindView(R.id.myBargainRv)
    RecyclerView myBargainRv;
    @BindView(R.id.myBargainRl)
    SmartRefreshLayout myBargainRl;

    MyBargainAdapter adapter;

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(1);
        setTopTitle("我的砍价");
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_my_bargain;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Inverts whatever the base class returns, so this screen takes the opposite swipe-back
        // setting from the default.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new MyBargainAdapter(R.layout.item_process_bargain);
        myBargainRv.setAdapter(adapter);
        // A GridLayoutManager with a span count of 1 lays the rows out in a single column, like a
        // vertical list.
        myBargainRv.setLayoutManager(new GridLayoutManager(this,1));
        adapter.isUseEmpty(true);
        // The adapter shows this view in place of rows whenever it holds no items.
        adapter.setEmptyView(LoadViewHelper.getEmptyView(LayoutInflater.from(getContext()),-1,"暂无砍价",null));
        // initNetWorker has to run before netWorker, because the request subscribes apiObserver;
        // in the reverse order, the first request would subscribe a null observer.
        initNetWorker();
        netWorker(1);

    }
    /**
     * Every request reuses this one observer, which holds the refresh layout and asks for further
     * pages through onNetRefresh.
     */
    private ApiObserver<List<BargainEntity>> apiObserver;
    private void initNetWorker() {
        apiObserver = new ApiObserver<List<BargainEntity>>(myBargainRl) {
            @Override
            public void onNetRefresh(boolean isRefresh , int page) {
                netWorker(page);
            }
            @Override
            public void doOnLoadMore(List<BargainEntity> data) { }

            @Override
            public void doOnRefresh(List<BargainEntity> data) {
                // A refresh replaces all rows with the page just received.
                adapter.setNewData(data);
            }

            @Override
            public void doOnError(Throwable e) { }
        };
    }
    /**
     * Fetches one page of up to ten bargains for the current token, with the empty string and 0
     * passed as shown, and delivers the result to apiObserver on the schedulers that
     * ARXUtils.threadScheduler sets up.
     */
    private void netWorker(int page){
        APIRequest.getInstance()
                .createApi(APIService.class)
                .bargain(App.getToken(),"",0,page,10)
                .compose(ARXUtils.threadScheduler())
                .subscribe(apiObserver);
    }

    /**
     * Binds one BargainEntity to the item_process_bargain row layout, the same layout the
     * seller-side fragment uses.
     */
    class MyBargainAdapter extends BaseQuickAdapter<BargainEntity, BaseViewHolder> {
        public MyBargainAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BargainEntity item) {
            // The row's three action buttons in order; they are passed with the sb array to
            // TextStateHelper.showState.
            RTextView btns [] = { helper.getView(R.id.orderStateBtn0), helper.getView(R.id.orderStateBtn1), helper.getView(R.id.orderStateBtn2)};
            FImageUtils.loadImage(MyBargainActivity.this.getContext(),item.getPic(),helper.getView(R.id.imageView15));
            helper.setText(R.id.textView35,item.getName());
            helper.setText(R.id.textView36,item.getSubname());
            // A has_annex value of "1" gives the "有附件" label and any other value gives "单表"; a
            // null value would throw here, since equals is called on it.
            helper.setText(R.id.textView37,item.getHas_annex().equals("1") ? "有附件" : "单表");
            helper.setText(R.id.textView38, PriceHelper.priceToString(item.getGoods_price()));
            helper.setText(R.id.textView33,item.getUsername());

            helper.setText(R.id.orderMoneyTv,"砍价价格:"+PriceHelper.priceToString(item.getPrice()));
            // This sets textView33 a second time, so the row ends up showing the shop name instead
            // of the username set above.
            helper.setText(R.id.textView33,item.getShop_name());

            // sb[0] is always the contact-seller button with code 0. sb[1] is filled only for
            // status "1" (code 202) and status "2" (code 203). For status "0" or any other value,
            // sb[1] and sb[2] stay null.
            TextStateHelper.StateBean sb [] =new TextStateHelper.StateBean[3];
            sb[0] = new TextStateHelper.StateBean(item.getGoods_id(),0,"联系卖家",false);
            // A switch on a String throws if getStatus returns null.
            switch (item.getStatus()) {
                case "0" :
                    helper.setText(R.id.stateTv,"等待卖家处理申请");
                    break;
                case "1" :
                    helper.setText(R.id.stateTv,"卖家已同意砍价申请");
                    sb[1] = new TextStateHelper.StateBean(item.getGoods_id(),202,"立即购买",true);
                    break;
                case "2" :
                    helper.setText(R.id.stateTv,"卖家不同意砍价申请");
                    sb[1] = new TextStateHelper.StateBean(item.getGoods_id(),203,"继续砍价",true);
                    break;
            }

            IMUtils.ChatEntity chatEntity = new IMUtils.ChatEntity();
            // The chat target is built from the shop id, not the buyer, and the sender's avatar
            // and name come from App.getUser_2().
            chatEntity.setChatToId(IMHelper.makeId(item.getShop_id()));
            chatEntity.setMyAvatar(App.getUser_2().getAvatar());
            chatEntity.setMyName(App.getUser_2().getUsername());
            // This screen passes the goods price, while the seller-side fragment passes the
            // bargain price.
            TextStateHelper.showState(MyBargainActivity.this.getContext(),btns,chatEntity,0, item.getGoods_price(),sb);
        }
    }

}

/*
 * Lists goods that can be promoted for commission, ten per page, with pull-to-refresh and
 * load-more handled by one shared ApiObserver, plus a flipping marquee of successful referral
 * cases. goodsSpreads subscribes that observer, so initNetWork must create it before the first
 * request. A refresh replaces the list and rebuilds the marquee, while load-more only appends
 * goods. Tapping a goods row opens the commission detail route with its goods id, and the marquee
 * flips only between onStart and onStop.
 */
package com.quatavel.imb.ui.me.commission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.SpreadsEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommissionTaskActivity extends AppActivity {

    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.topComIv)
    ImageView topComIv;

    /**
     * One observer serves every page request; its onNetRefresh callback supplies the page number,
     * and doOnRefresh or doOnLoadMore receives the result.
     */
    private ApiObserver<SpreadsEntity> apiObserver;
    private CommissionTaskAdapter adapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_commission_task;
    }

    @Override
    protected void initUI() {
        super.initUI();

        setTopBarMod(0);
        setTopTitle("佣金任务");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        adapter = new CommissionTaskAdapter(R.layout.item_commission_task);
        rvList.setAdapter(adapter);
        rvList.setNestedScrollingEnabled(true);
    }

    @Override
    protected void initData() {
        super.initData();

        // Tapping this header image opens the rules screen through onClick on topComIv.
        FImageUtils.loadImage(getContext(), "http://files.watchmall.example/Public/images/20200219/tuiguangrenguize.png", topComIv);

        // initNetWork must come first, because goodsSpreads passes apiObserver to subscribe and
        // RxJava rejects a null observer.
        initNetWork();

        // Pages start at 1.
        goodsSpreads(1);
    }

    @OnClick({R.id.myRecommendTv, R.id.topComIv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.myRecommendTv:
                ARouter.goMyPromotion(getContext());
                break;
            case R.id.topComIv:
                ARouter.goCommissionRule(getContext());
                break;
        }
    }

    private void goodsSpreads(int page) {
        // Page size is fixed at 10; the token and page number are sent with each request.
        APIRequest.getInstance().createApi(APIService.class).goodsSpreads(App.getToken(), page, 10)
                .compose(ARXUtils.threadScheduler()).subscribe(apiObserver);
    }

    private void initNetWork() {
        apiObserver = new ApiObserver<SpreadsEntity>(smartRefreshLayout) {
            @Override
            public void onNetRefresh(boolean isRefresh, int page) {
                goodsSpreads(page);
            }

            @Override
            public void doOnLoadMore(SpreadsEntity result) {
                adapter.addData(result.getGoods());
            }

            // A refresh replaces the goods list and builds a new marquee factory from the cases
            // before restarting the flipping.
            @Override
            public void doOnRefresh(SpreadsEntity result) {
                adapter.setNewData(result.getGoods());

                ComplexViewMF factory = new ComplexViewMF(CommissionTaskActivity.this.getContext());
                factory.setData(result.getCases());
                marqueeView.setMarqueeFactory(factory);
                marqueeView.startFlipping();
            }

            @Override
            public void doOnError(Throwable e) {
            }
        };
    }

    /**
     * Binds one goods row: picture, name, subname and quality separated by two spaces, price, and
     * the reward amount after its label; tapping the row opens the detail route with this goods
     * id.
     */
    private class CommissionTaskAdapter extends BaseQuickAdapter<SpreadsEntity.GoodsBean, BaseViewHolder> {

        public CommissionTaskAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holderHelper, SpreadsEntity.GoodsBean itemBean) {
            FImageUtils.loadImage(CommissionTaskActivity.this.getContext(), itemBean.getPic(), (ImageView) holderHelper.getView(R.id.headIv));
            holderHelper.setText(R.id.nameTv, itemBean.getName());
            holderHelper.setText(R.id.subNameTv, itemBean.getSubname() + "  " + itemBean.getQuality());
            holderHelper.setText(R.id.priceTv, PriceHelper.priceToString(itemBean.getPrice()));
            holderHelper.setText(R.id.moneyTv, "推广得 " + PriceHelper.priceToString(itemBean.getMoney()));
            holderHelper.itemView.setOnClickListener(view -> {
                ARouter.goCommissionDet(CommissionTaskActivity.this.getContext(), itemBean.getGoods_id());
            });
        }
    }

    /**
     * Builds one marquee row per referral case from complex_view: a circular avatar, and a line
     * made of the username, a fixed phrase and the formatted amount.
     */
    public class ComplexViewMF extends MarqueeFactory<LinearLayout, SpreadsEntity.CasesBean> {
        private LayoutInflater mInflater;

        public ComplexViewMF(Context mContext) {
            super(mContext);
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        protected LinearLayout generateMarqueeItemView(SpreadsEntity.CasesBean data) {
            // Inflated with no parent, so the root element's layout_* attributes are not applied
            // here.
            LinearLayout mView = (LinearLayout) mInflater.inflate(R.layout.complex_view, null);
            ImageView userImg = (ImageView) mView.findViewById(R.id.userIv);
            FImageUtils.loadCircleImage(CommissionTaskActivity.this.getContext(), userImg, data.getHeadimgurl());
            TextView mTextView = (TextView) mView.findViewById(R.id.contentTv);
            mTextView.setText(data.getUsername() + " 成功推荐获得 " + PriceHelper.priceToString(data.getMoney()));

            return mView;
        }


    }

    /**
     * Flipping follows visibility: it resumes when the screen becomes visible and stops in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }
}

/*
 * Shows a paged, single-column list of goods titled "同行套现" inside a pull-to-refresh layout. initUI
 * sets up the adapter and list and builds one shared ApiObserver; initData then asks for page 1.
 * Every request goes through getData, which calls the mall endpoint and subscribes that same
 * observer. The observer's hooks route results back: a refresh result replaces the adapter data, a
 * load-more result appends to it, an error shows its message, and onNetRefresh asks getData for
 * the given page. GoodsAdapter turns each goods record into a row, wiring its rating dialog,
 * detail navigation, collect box and sold-out mark.
 */
package com.quatavel.imb.ui.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.ShopGoodsEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.tools.TestSpaceItemDecoration;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.ui.helper.CollectHelper;
import com.quatavel.imb.ui.helper.GoodsType;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.toast.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PeerCashActivity extends AppActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private TestSpaceItemDecoration itemDecoration;
    private GoodsAdapter adapter;
    /**
     * Built once in initApi and reused by every getData call, so initApi must run before the first
     * request.
     */
    private ApiObserver<ShopGoodsEntity.ResultBean> observer;
    private int page = 1;
    /**
     * Page size sent with every mall request.
     */
    private int limit = 10;

    @Override
    protected void initUI() {
        super.initUI();

        setTopBarMod(0);
        setTopTitle("同行套现");
        itemDecoration = new TestSpaceItemDecoration(getContext(), false);
        adapter = new GoodsAdapter(R.layout.item_goods_new_peer_gb);
        rvList.setAdapter(adapter);
        // A span count of 1 lays the grid out as one column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rvList.setLayoutManager(layoutManager);
        rvList.removeItemDecoration(itemDecoration);

        // Builds the observer here so it exists when initData calls getData.
        initApi();
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the first page; later pages come through the observer's onNetRefresh.
        getData(1);
    }

    private void initApi() {
        // The observer is constructed with smartRefreshLayout; the hooks below are where its
        // results land.
        observer = new ApiObserver<ShopGoodsEntity.ResultBean>(smartRefreshLayout) {
            @Override
            public void onNetRefresh(boolean isRefresh, int pageNo) {
                // Turns the observer's page request into a new call with that page number.
                getData(pageNo);
            }

            @Override
            public void doOnLoadMore(ShopGoodsEntity.ResultBean bean) {
                // Appends the new page's goods after the rows already shown.
                adapter.addData(bean.getGoods());
            }

            @Override
            public void doOnRefresh(ShopGoodsEntity.ResultBean bean) {
                // Replaces every row with this result's goods.
                adapter.setNewData(bean.getGoods());
            }

            @Override
            public void doOnError(Throwable e) {
                T.showAnimToast(PeerCashActivity.this.getContext(), e.getMessage());
            }
        };
    }

    /**
     * The page parameter hides the page field, so the field is never read or changed here. The
     * request sends the token, "1", the page and limit, runs through ARXUtils.threadScheduler()
     * and reports to the shared observer.
     */
    private void getData(int page) {
        APIRequest.getInstance().createApi(APIService.class)
                .mall(App.getToken(), "1", page, limit)
                .compose(ARXUtils.threadScheduler())
                .subscribe(observer);
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_peer_cash;
    }


    /**
     * Binds one goods record to one row of item_goods_new_peer_gb; rows are reused, so each bind
     * sets every view again.
     */
    private class GoodsAdapter extends BaseQuickAdapter<ShopGoodsEntity.ResultBean.GoodsBean, BaseViewHolder> {

        public GoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopGoodsEntity.ResultBean.GoodsBean data) {
            // Name and subname are joined with no separator between them.
            helper.setText(R.id.peerGoodsTitleTv, data.getName() + data.getSubname());
            FImageUtils.loadImage(PeerCashActivity.this.getContext(), data.getPic(), (ImageView) helper.getView(R.id.peerGoodsImg));

            // getHas_annex and getBuy_year must be non-null, since equals is called on them. Any
            // has_annex other than "0" counts as having attachments; for example, quality "A",
            // has_annex "0" and an empty buy_year give "[A - 单表]  不详 年".
            String com = String.format("[%s %s]  %s 年",
                    data.getQuality(),
                    data.getHas_annex().equals("0") ? "- 单表" : "- 有附件",
                    data.getBuy_year().equals("") ? "不详" : data.getBuy_year());

            //品相 单表或附件
            helper.setText(R.id.peerGoodsSTitleTv, com);
            //附件内容
            helper.setText(R.id.peerGoodsAnnexTv, data.getAnnexs());

            helper.setText(R.id.peerGoodsATv, "套现价:");
            helper.setText(R.id.peerGoodsPriceTv, PriceHelper.priceToString(data.getPrice()));

            String city = data.getCity();
            // At most one trailing 省, 市 or 区 is removed, so "上海市" becomes "上海".
            if (city.endsWith("省") || city.endsWith("市") || city.endsWith("区")) {
                city = city.substring(0, city.length() - 1);
            }
            helper.setText(R.id.peerGoodsAddressTv, city);
            //发布时间
            helper.setText(R.id.releaseTimeTv, String.format("发布时间:%s", FTimeUtils.getTime(Long.valueOf(data.getU_time()) * 1000L, FTimeUtils.DATE_FORMAT_DATE)));

            //卖家评分
            helper.setText(R.id.peerGoodsLevelTv, data.getUser_name());
            ImageView goodsLevel = (ImageView) helper.getView(R.id.peerGoodsLevelImg);
            // shop_lv must parse as an int, or parseInt throws NumberFormatException; the value
            // becomes the drawable's level.
            goodsLevel.getDrawable().setLevel(Integer.parseInt(data.getShop_lv()));
            CenterDialogHelper.checkSpot((RTextView) helper.getView(R.id.checkSpotBtn), data.getId(), data.getQuery_status(), PeerCashActivity.this.getContext());

            // One listener shared by the question icon, the level image and the user name; each
            // opens the cash rating dialog.
            View.OnClickListener listener = v -> {
                CenterDialogHelper.showCashRating(PeerCashActivity.this.getContext());
            };
            helper.getView(R.id.questionImg).setOnClickListener(listener);
            helper.getView(R.id.peerGoodsLevelImg).setOnClickListener(listener);
            helper.getView(R.id.peerGoodsLevelTv).setOnClickListener(listener);


            helper.itemView.setOnClickListener(v -> {
                // Opens the goods detail screen with GoodsType(3, id) built from this row's id.
                ARouter.goGoodsDetails(PeerCashActivity.this.getContext(), new GoodsType(3, data.getId()));
            });

            //收藏
            CollectHelper.makeCollectState(data.getCollect_status(), data.getId(), (CheckBox) helper.getView(R.id.collectBtn), 3);

            //出售状态
            if (data.getStatus().equals("2") || data.getStatus().equals("3")) {
                // Status "2" or "3" shows the sold-out image. Any other status hides it, which
                // clears the mark a reused row may still show.
                helper.getView(R.id.soldOutIv).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.soldOutIv).setVisibility(View.GONE);
            }
        }
    }

}

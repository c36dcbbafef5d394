/*
 * Pages through a shop's goods from the getShopGoods API and shows them in a one-column list, then
 * sends the tapped goods as a chat message and closes the activity. onCreate restores type and
 * list from the arguments, initView picks the row layout by type, and initData builds the fixed
 * query and the observer before asking for page 1. The observer calls getData again for refresh
 * and load-more, replacing or appending rows. searchMap is shared by every request, and only its
 * page entry changes between calls.
 */
package com.quatavel.imb.newim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppLazyFragment;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.ShopGoodsEntity;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.tools.TestSpaceItemDecoration;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.ui.helper.UserHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择商品列表
 */

public class SelectCommodityListFragment extends AppLazyFragment {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    private GoodsAdapter adapter;
    private ApiObserver<ShopGoodsEntity.ResultBean> observer;
    /**
     * Holds the query sent on every request: token, limit, shop_id and type are set once in
     * initApi, and page is overwritten by each getData call.
     */
    private Map<String, String> searchMap = new HashMap<>();
    /**
     * Selects both the query type and the row layout: 0 gives the detail rows, any other value
     * gives the peer rows.
     */
    private int type;
    /**
     * Read by position when a row is tapped: index 0 is the message recipient, and indexes 0 to 2
     * are passed to UserHelper.sendGoods, so it needs at least three entries.
     */
    private List<String> list;
    private TestSpaceItemDecoration itemDecoration;

    @Override
    protected int layoutId() {
        return R.layout.fragment_select_commodity;
    }

    /**
     * Used when the framework recreates the fragment; type and list then come only from the
     * arguments read in onCreate.
     */
    public SelectCommodityListFragment() {
    }

    public SelectCommodityListFragment(int type, List<String> list) {
        this.type = type;
        this.list = list;
        Bundle args = new Bundle();
        args.putInt("type", type);
        // The list is copied into an ArrayList because the Bundle stores only ArrayList, and it
        // must not be null here.
        args.putStringArrayList("list", new ArrayList<>(list));
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the fields from the arguments so they survive re-creation; the arguments must
        // have been set, as the two-argument constructor does.
        type = getArguments().getInt("type");
        list = getArguments().getStringArrayList("list");
    }


    @Override
    protected void initView() {
        super.initView();
        itemDecoration = new TestSpaceItemDecoration(getContext(), false);
        // The two branches differ only in the row layout; convert then uses the view ids that
        // match that layout, chosen by type.
        if (type == 0) {
            adapter = new GoodsAdapter(R.layout.item_goods_one_details);
            adapter.isUseEmpty(true);
            adapter.setEmptyView(LoadViewHelper.getEmptyView(LayoutInflater.from(getContext()), 100, "", null));
            rvList.setAdapter(adapter);
            rvList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            rvList.removeItemDecoration(itemDecoration);
        } else {
            adapter = new GoodsAdapter(R.layout.item_goods_new_peer_gb);
            adapter.isUseEmpty(true);
            adapter.setEmptyView(LoadViewHelper.getEmptyView(LayoutInflater.from(getContext()), 100, "", null));
            rvList.setAdapter(adapter);
            rvList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            rvList.removeItemDecoration(itemDecoration);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // initApi must run first: getData subscribes the observer made there and sends the fixed
        // keys it puts into searchMap.
        initApi();
        getData(1);
    }

    private void getData(int page) {
        // Only the page entry changes, so a refresh or load-more reuses the same token, shop and
        // type filter.
        searchMap.put("page", page + "");
        APIRequest.getInstance().createApi(APIService.class)
                .getShopGoods(searchMap)
                .compose(ARXUtils.threadScheduler())
                .subscribe(observer);
    }


    private void initApi() {
        searchMap.put("token", App.getToken());
        searchMap.put("limit", "10");
        searchMap.put("shop_id", App.getUser_2().getId());
        if (type == 0) {
            // For type 0, accounts of type 2 ask for goods type "1" and other accounts send an
            // empty filter; any other fragment type asks for "3".
            searchMap.put("type", App.getUser_2().getAccountType() == 2 ? "1" : "");
        } else {
            searchMap.put("type", "3");
        }
        // The observer is tied to the refresh layout and reports the page to load through
        // onNetRefresh, which loops back into getData. A refresh result replaces the rows, and a
        // load-more result is appended to them.
        observer = new ApiObserver<ShopGoodsEntity.ResultBean>(mSmartRefreshLayout) {
            @Override
            public void onNetRefresh(boolean isRefresh, int page) {
                getData(page);
            }

            @Override
            public void doOnError(Throwable e) {

            }

            @Override
            public void doOnLoadMore(ShopGoodsEntity.ResultBean resultBean) {
                adapter.addData(resultBean.getGoods());
            }

            @Override
            public void doOnRefresh(ShopGoodsEntity.ResultBean resultBean) {
                adapter.setNewData(resultBean.getGoods());
            }
        };
    }


    /**
     * An inner class, so each row reads the fragment's current type and list when it is bound and
     * clicked.
     */
    public class GoodsAdapter extends BaseQuickAdapter<ShopGoodsEntity.ResultBean.GoodsBean, BaseViewHolder> {

        public GoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShopGoodsEntity.ResultBean.GoodsBean goodsBean) {
            if (type == 1) {
                // Name and subname are joined with no separator, and the same joined text is later
                // sent as the subtitle.
                holder.setText(R.id.peerGoodsTitleTv, goodsBean.getName() + goodsBean.getSubname());//商品名称
                FImageUtils.loadImage(getContext(), goodsBean.getPic(), (((ImageView) holder.getView(R.id.peerGoodsImg))));
                // Example: quality "A", has_annex "0" and an empty buy_year give "[A - 单表]  不详 年";
                // any has_annex other than "0" shows "- 有附件".
                holder.setText(R.id.peerGoodsSTitleTv, String.format("[%s %s]  %s 年", goodsBean.getQuality(), goodsBean.getHas_annex().equals("0") ? "- 单表" : "- 有附件", goodsBean.getBuy_year().equals("") ? "不详" : goodsBean.getBuy_year()));//商品描述
                holder.setText(R.id.peerGoodsAnnexTv, goodsBean.getAnnexs());//商品附件
                holder.setText(R.id.peerGoodsPriceTv, PriceHelper.priceToString(goodsBean.getPrice()));
                String address = goodsBean.getCity();
                // A trailing 省, 市 or 区 is dropped, so "广东省" shows as "广东" and "上海市" as "上海"; other
                // names are shown as they are.
                holder.setText(R.id.peerGoodsAddressTv, address.endsWith("省") || address.endsWith("市") || address.endsWith("区") ? address.substring(0, address.length() - 1) : address);//发布地址
                // u_time is parsed as seconds and multiplied by 1000 because FTimeUtils.getTime is
                // given milliseconds.
                holder.setText(R.id.releaseTimeTv, String.format("发布时间:%s", FTimeUtils.getTime(Long.valueOf(goodsBean.getU_time()) * 1000, FTimeUtils.DATE_FORMAT_DATE)));//发布时间
                ((ImageView) holder.getView(R.id.peerGoodsLevelImg)).getDrawable().setLevel(Integer.parseInt(goodsBean.getShop_lv()));//店铺等级
                CenterDialogHelper.checkSpot(((RTextView) holder.getView(R.id.checkSpotBtn)), goodsBean.getId(), goodsBean.getQuery_status(), getContext());
                // Status "2" or "3" shows the sold-out badge. The else branch must hide it, or a
                // recycled row would keep the badge from an earlier item.
                if (goodsBean.getStatus().equals("2") || goodsBean.getStatus().equals("3")) {
                    holder.getView(R.id.soldOutIv).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.soldOutIv).setVisibility(View.GONE);
                }
                // One listener is shared by the question icon, the level image and the level text,
                // and each of them opens the same rating dialog.
                View.OnClickListener onClickListener = v -> CenterDialogHelper.showRating(getContext());
                holder.getView(R.id.questionImg).setOnClickListener(onClickListener);
                holder.getView(R.id.peerGoodsLevelImg).setOnClickListener(onClickListener);
                holder.getView(R.id.peerGoodsLevelTv).setOnClickListener(onClickListener);
            } else {
                FImageUtils.loadImage(getContext(), goodsBean.getPic(), (((ImageView) holder.getView(R.id.goodsType1ItemImg))));
                holder.setText(R.id.goodsType1ItemTitle, goodsBean.getModel());
                holder.setText(R.id.goodsType1ItemSt, goodsBean.getName());
                holder.setText(R.id.goodsType1ItemDt, goodsBean.getSubname());
                holder.setText(R.id.goodsType1ItemPrice, PriceHelper.priceToString(goodsBean.getPrice()));
                String address = goodsBean.getCity();
                holder.setText(R.id.goodsType1ItemAddress, address.endsWith("省") || address.endsWith("市") || address.endsWith("区") ? address.substring(0, address.length() - 1) : address);
                holder.setText(R.id.goodsType1ItemOn, String.format("[%s %s]", goodsBean.getQuality(), goodsBean.getHas_annex().equals("0") ? "- 单表" : "- 有附件"));
            }
            // A tap builds the message fields from this row. The typeParam is "2" or "1" by
            // account type when type is 0, and "4" otherwise. It then sends the message to
            // list.get(0) and finishes the hosting activity.
            holder.itemView.setOnClickListener(v -> {
                Map<String, String> map = new HashMap<>();
                map.put("city", goodsBean.getCity());
                map.put("fromUser", App.getUser_2().getId());
                map.put("price", goodsBean.getPrice());
                map.put("proCover", goodsBean.getPic());
                map.put("proid", goodsBean.getId());
                map.put("subtitle", goodsBean.getName() + goodsBean.getSubname());
                map.put("title", goodsBean.getModel());
                map.put("toUser", list.get(0));
                map.put("typeParam", type == 0 ? (App.getUser_2().getAccountType() == 2 ? "2" : "1") : "4");
                UserHelper.sendGoods(map, list.get(0), list.get(1), list.get(2));
                getActivity().finish();
            });
        }
    }
}

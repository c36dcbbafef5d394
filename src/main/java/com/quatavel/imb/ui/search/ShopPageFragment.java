/*
 * Shows one page of shop search results from the mallShops API in a RecyclerView inside a
 * SmartRefreshLayout, with pos selecting shop mode (3) or brand mode (4). Layout, request
 * parameters and row binding all branch on pos. Every query is built in the shared searchMap: the
 * sort selector, the header taps and searchTextChange change state, then getData writes page,
 * keyword and sort and subscribes the ApiObserver. Its callbacks refill or extend the adapter and
 * toggle the empty view. initData must run before any request, since it creates the observer and
 * the adapter those callbacks use.
 */
package com.quatavel.imb.ui.search;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppLazyFragment;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.ShopEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.tools.SelectorHelper;
import com.quatavel.imb.tools.TestSpaceItemDecoration;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.expandablelayout.ExpandableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺列表/品牌列表
 * */
public class ShopPageFragment extends AppLazyFragment {

    @BindView(R.id.linearLayout1)
    View linearLayout1;
    @BindView(R.id.brandView)
    View brandView;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.maskView)
    View maskView;
    @BindView(R.id.ExLayout)
    ExpandableLayout ExLayout;
    @BindView(R.id.brandGoodsRl)
    SmartRefreshLayout brandGoodsRl;
    @BindView(R.id.brandGoodsRv)
    RecyclerView brandGoodsRv;

    @BindView(R.id.ih)
    TextView comprehensiveTv;
    @BindView(R.id.ih0)
    ImageView comprehensiveIv;
    @BindView(R.id.ii)
    TextView priceTv;
    @BindView(R.id.i2)
    ImageView priceUpIv;//价格往上箭头
    @BindView(R.id.i3)
    ImageView priceDownIv;//价格往下箭头
    @BindView(R.id.i4)
    TextView salesTv;
    @BindView(R.id.i5)
    ImageView salesUpIv;
    @BindView(R.id.i6)
    ImageView salesDownIv;


    @BindViews({R.id.sort0,R.id.sort1,R.id.sort2})
    List<View> sortViews;

    private TestSpaceItemDecoration itemDecoration;
    /**
     * True while the dropdown and its dim mask are open; showMaskViewAnimation reads it to pick a
     * direction.
     */
    private boolean isShowMaskView = false;
    private boolean isScroll = false;
    /**
     * Codes 0, 5 and 6 come from the selector, 1/2 from the price header and 3/4 from the sales
     * header; getData writes this value into searchMap on every request, over whatever the
     * selector put there.
     */
    private int sort = 0;//排序规则
    private boolean isEditContent = false;

    private boolean isOneLine = true;
    private int goods_type;
    private ApiObserver<ShopEntity> observer;
    private ShopAdapter adapter;
    /**
     * Entries persist between requests, so the token, limit and type set once during setup go with
     * every page.
     */
    Map<String, String> searchMap = new HashMap<>();
    private String keyword = "";//搜索关键字
    /**
     * Set by the constructor and restored from arguments in onCreate; 3 selects shop rows and 4
     * selects brand rows.
     */
    public int pos;


    /**
     * The checked view gets the chosen icon and its code goes into both searchMap and sort; since
     * 0, 5 and 6 share changeStatus's first case, any choice highlights the comprehensive header
     * and reloads page 1.
     */
    SelectorHelper selectorHelper = new SelectorHelper(false, new SelectorHelper.CheckedListener() {
        @Override
        public void onCheckedListener(int checkedWidgetId, View view) {
            RTextView tView = (RTextView) view;
            tView.getHelper().setIconNormal(getResources().getDrawable(R.mipmap.bystages_icon_choice));
            switch (view.getId()) {
                case R.id.sort0:
                    searchMap.put("sort", "0");
                    sort = 0;
                    break;
                case R.id.sort1:
                    searchMap.put("sort", "5");
                    sort = 5;
                    break;
                case R.id.sort2:
                    searchMap.put("sort", "6");
                    sort = 6;
                    break;
                default:
                    break;
            }
            changeStatus(sort);
        }

        @Override
        public void onUnCheckedListener(int unCheckedWidgetId, View view) {
            RTextView tView = (RTextView) view;
            tView.getHelper().setIconNormal(getResources().getDrawable(R.mipmap.bystages_icon_default));
        }
    });

    public ShopPageFragment() {
    }

    /**
     * pos and key are also stored in the argument bundle, so an instance the system recreates
     * through the empty constructor gets them back in onCreate.
     */
    public ShopPageFragment(int pos,String key){
        this.pos = pos;
        this.keyword = key;
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putString("keyword", keyword);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the fields from the bundle; every instance needs its arguments set before
        // onCreate.
        pos = getArguments().getInt("pos");
        keyword = getArguments().getString("keyword");
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_shop_page;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        itemDecoration = new TestSpaceItemDecoration(getContext(), false);
        // initApi must come before initdatas, whose getData(1) subscribes the observer that
        // initApi creates.
        initApi();
        initdatas();
    }



    private void initApi() {
        searchMap.put("token", App.getToken());
        searchMap.put("limit", "20");
        // onNetRefresh sends the observer's page number to getData; doOnRefresh replaces the rows
        // and shows the empty view when the response has none, while doOnLoadMore appends.
        observer = new ApiObserver<ShopEntity>(brandGoodsRl) {
            @Override
            public void onNetRefresh(boolean isRefresh, int page) {
                getData(page);
            }

            @Override
            public void doOnLoadMore(ShopEntity emobj) {
                adapter.addData(emobj.getData());
            }

            @Override
            public void doOnRefresh(ShopEntity emobj) {
                adapter.setNewData(emobj.getData());
                if (emobj.getData().size() <= 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else
                    emptyView.setVisibility(View.GONE);
            }

            @Override
            public void doOnError(Throwable e) {
                // A failed request shows the empty view but leaves any existing rows in the
                // adapter.
                emptyView.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Because page, keyword and sort are written just before each call, the server gets whatever
     * searchTextChange or the headers set last; for example, after sort becomes 3 and the keyword
     * becomes x, page 1 sends page=1, keyword=x and sort=3 along with the setup values.
     */
    private void getData(int page) {
        searchMap.put("page", page + "");
        searchMap.put("keyword",keyword);
        searchMap.put("sort",sort+"");
        for (Map.Entry entry : searchMap.entrySet()) {
            // the token must not end up in the log
            if ("token".equals(entry.getKey())) {
                continue;
            }
            Log.d("BrandShopActivity", entry.getKey() + "_______" + entry.getValue());
        }
        // The request uses ARXUtils.threadScheduler, and its result goes to the shared observer.
        APIRequest.getInstance().createApi(APIService.class)
                .mallShops(searchMap)
                .compose(ARXUtils.threadScheduler())
                .subscribe(observer);
    }

    /**
     * Order matters: initPeerView writes the type parameter and the adapter must exist before the
     * first response arrives; the sort views are relabelled before being handed to the selector.
     */
    private void initdatas() {
        initPeerView();
        initPeerAdapter();
        initPeerPx();
        getData(1);
        selectorHelper.addChild(sortViews, 0);
    }

    private void initPeerView() {
        // Shops send an empty type and explicit first-page values; brands send type 1 and turn off
        // automatic load-more in the refresh layout.
        if (pos == 3) {
            searchMap.put("type", "");
            searchMap.put("page", "1");
            searchMap.put("limit", "20");
        } else if (pos == 4) {
            searchMap.put("type", "1");
            brandGoodsRl.setEnableAutoLoadMore(false);
        }
    }

    private void initPeerAdapter() {
        if (pos == 3) {
            // The row layout follows pos, and convert branches on the same value, so each layout
            // is filled only by its matching branch.
            adapter = new ShopAdapter(R.layout.item_shop_ordinary);
        } else if (pos == 4) {
            adapter = new ShopAdapter(R.layout.item_goods_brand_manage);
        }
        brandGoodsRv.setAdapter(adapter);
        // A one-column grid, so rows stack as a single list.
        brandGoodsRv.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        brandGoodsRv.removeItemDecoration(itemDecoration);
    }

    private void initPeerPx() {
        ((TextView) sortViews.get(0)).setText("综合排序");
        ((TextView) sortViews.get(1)).setText("商家活跃");
        ((TextView) sortViews.get(2)).setText("人气爆款");
    }

    /**
     * Binds ShopEntity.DataBean rows, using the enclosing fragment's pos to pick shop or brand
     * fields.
     */
    public class ShopAdapter extends BaseQuickAdapter<ShopEntity.DataBean, BaseViewHolder> {
        public ShopAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopEntity.DataBean item) {
            /**
             * 店铺
             * */
            if (pos == 3) {
                FImageUtils.loadImage(getContext(), item.getHeadimgurl(), (ImageView) helper.getView(R.id.headIv));
                helper.setText(R.id.nameTv, item.getShop_name());
                // Counts are inserted by replacing the %s marker in each label, so an on-sale
                // count of 12 shows 12 in its place.
                helper.setText(R.id.onSaleNumTv,"出售中%s件".replace("%s",item.getOn_sale_num()));
                helper.setText(R.id.saleOutNum,"已售出%s件".replace("%s",item.getSale_out_num()));
                List<View> iViews = new ArrayList<>();
                iViews.add(helper.getView(R.id.imageView01));
                iViews.add(helper.getView(R.id.imageView02));
                iViews.add(helper.getView(R.id.imageView03));
                List<View> tViews = new ArrayList<>();
                tViews.add(helper.getView(R.id.textView01));
                tViews.add(helper.getView(R.id.textView02));
                tViews.add(helper.getView(R.id.textView03));
                // Always walks three preview slots: slot x shows the x-th goods picture and price
                // when that many goods exist, and hides both otherwise; with 2 goods, slots 0 and
                // 1 show and slot 2 hides. Hiding matters because a recycled row could still hold
                // another shop's previews.
                for (int x = 0; x < 3; x++) {
                    if (x < item.getGoods().size()) {
                        iViews.get(x).setVisibility(View.VISIBLE);
                        FImageUtils.loadImage(getContext(), item.getGoods().get(x).getPic(), (ImageView) iViews.get(x));
                        tViews.get(x).setVisibility(View.VISIBLE);
                        ((TextView)tViews.get(x)).setText(PriceHelper.priceToString(item.getGoods().get(x).getPrice()));
                    } else {
                        iViews.get(x).setVisibility(View.GONE);
                        tViews.get(x).setVisibility(View.GONE);
                    }
                }
                // The whole goods strip hides when the shop has no goods.
                helper.getView(R.id.goodsLl).setVisibility((item.getGoods().size() > 0)?View.VISIBLE:View.GONE);
                // The listener is set on every bind, so a recycled row opens the main page of the
                // shop it now shows.
                helper.getView(R.id.goMallTv).setOnClickListener(v -> ARouter.goShopMainPage(getContext(), 0, item.getId()));
            }
            /**
             * 品牌
             * */
            if (pos == 4) {
                FImageUtils.loadImage(getContext(), item.getHeadimgurl(), (ImageView) helper.getView(R.id.headIv));
                helper.setText(R.id.nameTv, item.getShop_name());
                helper.setText(R.id.timeTv, item.getOpen_time());
                helper.setText(R.id.phoneTv, item.getContact_phone());
                // Province, city, area and address detail are joined with no separator.
                helper.setText(R.id.addTv, item.getProvince()+item.getCity()+item.getArea()+item.getAddress_info());

                helper.itemView.setOnClickListener(view -> {

                });

            }


        }
    }

    /**
     * Resets all three headers to their default colour and icons, highlights the one matching
     * sort, then reloads page 1 in every case. Codes 0, 5 and 6 highlight the comprehensive
     * header, 1 and 2 the price header, and 3 and 4 the sales header.
     */
    private void changeStatus(int sort) {
        comprehensiveTv.setTextColor(getResources().getColor(R.color.app_black));
        comprehensiveIv.setImageResource(R.mipmap.search_icon_price_low);
        priceTv.setTextColor(getResources().getColor(R.color.app_black));
        priceUpIv.setImageResource(R.mipmap.search_icon_price_high);
        priceDownIv.setImageResource(R.mipmap.search_icon_price_low);
        salesTv.setTextColor(getResources().getColor(R.color.app_black));
        salesUpIv.setImageResource(R.mipmap.search_icon_price_high);
        salesDownIv.setImageResource(R.mipmap.search_icon_price_low);
        switch (sort) {
            case 0:
            case 5:
            case 6:
                comprehensiveTv.setTextColor(getResources().getColor(R.color.app_gold_2));
                comprehensiveIv.setImageResource(R.mipmap.search_icon_choice);
                break;
            case 1:
                priceUpIv.setImageResource(R.mipmap.search_icon_default);
                priceDownIv.setImageResource(R.mipmap.search_icon_price_low);
                priceTv.setTextColor(getResources().getColor(R.color.app_gold_2));
                break;
            case 2:
                priceUpIv.setImageResource(R.mipmap.search_icon_price_high);
                priceDownIv.setImageResource(R.mipmap.search_icon_choice);
                priceTv.setTextColor(getResources().getColor(R.color.app_gold_2));
                break;
            case 3:
                salesUpIv.setImageResource(R.mipmap.search_icon_default);
                salesDownIv.setImageResource(R.mipmap.search_icon_price_low);
                salesTv.setTextColor(getResources().getColor(R.color.app_gold_2));
                break;
            case 4:
                salesUpIv.setImageResource(R.mipmap.search_icon_price_high);
                salesDownIv.setImageResource(R.mipmap.search_icon_choice);
                salesTv.setTextColor(getResources().getColor(R.color.app_gold_2));
                break;
            // Code 10 opens the brand shop screen instead of highlighting a header, and the reload
            // below still runs.
            case 10:
                ARouter.goBrandShop(getContext(), "", 3);
                break;
            default:
                break;
        }
        getData(1);
    }

    @OnClick({R.id.linearLayout0, R.id.linearLayout1, R.id.linearLayout2, R.id.issueBtn})
    void filterSort(View v) {
        switch (v.getId()) {
            case R.id.issueBtn:
                ARouter.goReleaseCustomization(getContext());
                break;
            case R.id.linearLayout0:
                // The first header opens or closes the dropdown instead of sorting.
                showMaskViewAnimation();
                break;
            case R.id.linearLayout1:
                // The first tap on the sales header selects 3, and each further tap toggles
                // between 3 and 4; the price header does the same with 1 and 2.
                if (sort != 3) {
                    sort = 3;
                } else
                    sort = 4;
                changeStatus(sort);
                break;
            case R.id.linearLayout2:
                if (sort != 1) {
                    sort = 1;
                } else
                    sort = 2;
                changeStatus(sort);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.maskView})
    void maskViewClick() {
        showMaskViewAnimation();
    }

    /**
     * Closing collapses the layout and fades the mask from 0.5 to 0 alpha, making it unclickable
     * at the start and hiding it at the end. Opening expands the layout and fades in from 0 to
     * 0.5, and it allows clicks only once the fade ends, so a tap during the fade cannot close it
     * again.
     */
    private void showMaskViewAnimation() {
        AlphaAnimation alphaAnimation;
        if (isShowMaskView) {
            ExLayout.collapse();
            alphaAnimation = new AlphaAnimation(0.5f, 0f);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    maskView.setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    maskView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            ExLayout.expand();
            alphaAnimation = new AlphaAnimation(0f, 0.5f);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    maskView.setVisibility(View.VISIBLE);
                    maskView.setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    maskView.setClickable(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        alphaAnimation.setDuration(300);
        // fillAfter keeps the final alpha after the animation ends, so an open mask stays at 0.5.
        alphaAnimation.setFillAfter(true);
        maskView.startAnimation(alphaAnimation);
        // The flag flips as soon as the animation starts, not when it ends.
        isShowMaskView = !isShowMaskView;
    }

    /**
     * Stores the keyword for the next request; only the page the activity marks as current reloads
     * page 1 now, and the others use the keyword on their next fetch.
     */
    public void searchTextChange(String keyword, boolean isCur) {
        this.keyword = keyword;
        if (isCur) {
            getData(1);
        }


    }
}

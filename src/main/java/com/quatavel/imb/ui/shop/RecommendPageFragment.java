/*
 * Shows one category of shop goods, picked by type, as a grouped grid with pull-to-refresh and
 * paging. One shared map, dm, holds the request parameters and collects changes from several
 * sources: fixed values set in initData, filter and keyword events from the sticky EventBus
 * subscription, search keys from the adapter, and the refresh and load-more listeners. Each source
 * sets page and isLoadMore and then calls networkRequest, which sends dm to getShopGoods. A
 * refresh replaces the goods and banner or shows the empty view. A load-more appends goods, and a
 * failed load-more moves page back one.
 */
package com.quatavel.imb.ui.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppLazyFragment;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.BuyCarNum;
import com.quatavel.imb.request.entity.ShopGoodsEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.NotificateTools;
import com.quatavel.imb.tools.TestSpaceItemDecoration;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.quatavel.imb.utils.toast.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 杂货铺推荐界面
 */
public class RecommendPageFragment extends AppLazyFragment {
    @BindView(R.id.recommendRv)
    RecyclerView recommendRv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.load_empty_type)
    LinearLayout load_empty_type;
    private ShopPageGoodsListAdapter adapter;//适配器
    /**
     * Goods category, also sent as the "type" request parameter and used to choose layout and
     * empty-view behaviour.
     */
    private int type;
    private int page = 1;
    /**
     * Read by networkRequest when the response arrives, to decide between appending and replacing
     * and which footer or header to finish.
     */
    private boolean isLoadMore = false;
    /**
     * Parameters carry over from one request to the next: a key stays until something overwrites
     * or removes it.
     */
    private Map<String, String> dm = new HashMap<>();


    /**
     * The framework needs a no-arg constructor to recreate the fragment, and onCreate then reads
     * type back from the arguments.
     */
    public RecommendPageFragment() {
    }

    /**
     * Stores type in the arguments as well, so it survives recreation through the no-arg
     * constructor.
     */
    public RecommendPageFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_recommend_page;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments holding "type"; getArguments() returning null here would throw.
        type = getArguments().getInt("type");
        if (type == 3) {
            if (!NotificateTools.isNotificationEnabled(getContext())) {
                // Both button callbacks are empty, so the dialog's buttons trigger nothing in this
                // fragment.
                CenterDialogHelper.showNotificateDialog(getContext(), new CenterDialogHelper.CenterDialogButtonListener() {
                    @Override
                    public void onConfirmButtonListener(Object data) {

                    }

                    @Override
                    public void onCancelButtonListener() {

                    }
                });
            }
        }
    }

    /**
     * Sticky, so the last posted SearchFilterBean is delivered when the fragment registers, and it
     * is handled on the main thread. Events are ignored while isVisible is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getSearchBean(ShopPagerFragment.SearchFilterBean sfb) {
        if (!isVisible)
            return;
        // A keyword search runs at once from page 1 and replaces the list.
        if (FStringUtils.isNotEmpty(sfb.getKey())) {
            isLoadMore = false;
            page = 1;
            networkRequest(sfb.getKey());
        }
        // A non-null filter map always triggers a fresh page-1 request, even when the map is
        // empty.
        if (sfb.getSfMap() != null) {
            StringBuilder spaceValue = new StringBuilder();
            if (sfb.getSfMap().size() > 0) {
                // brand_id goes to brands and screen_price goes to price; all other values are
                // joined with commas into specs in the map's iteration order. For example,
                // {brand_id:"5", a:"x", b:"y"} gives brands "5" and specs "x,y".
                for (Map.Entry<String, String> entry : sfb.getSfMap().entrySet()) {
                    if (entry.getKey().equals("brand_id"))
                        dm.put("brands", entry.getValue());
                    else if (entry.getKey().equals("screen_price")) {
                        dm.put("price", entry.getValue());
                    } else {
                        spaceValue.append(entry.getValue());
                        spaceValue.append(",");
                    }
                }
                String spaceValueString = spaceValue.toString();
                // Drops the trailing comma. When no spec entries were present the string stays
                // empty, so specs becomes "".
                if (spaceValueString.endsWith(",")) {
                    spaceValueString = spaceValueString.substring(0, spaceValueString.lastIndexOf(","));
                }
                // brands and price are set only when their keys appear, so values from an earlier
                // filter stay in dm if the new map leaves them out.
                dm.put("specs", spaceValueString);
            } else {
                // An empty filter map clears all three filter parameters.
                dm.put("brands", "");  //品牌
                dm.put("price", "");   //区间  逗号隔开
                dm.put("specs", "");  //规格
            }
            isLoadMore = false;
            page = 1;
            networkRequest();
        }
    }


    @Override
    protected void initData() {
        // Set once; every later request reuses them from dm, with 20 goods per page.
        dm.put("token", App.getToken());
        dm.put("type", type + "");
        dm.put("limit", "20");

        // Must come before setSearchKeyListener, because the adapter is created there.
        initAdapter();
        // An adapter search key replaces specs, which the filter event also writes, and reloads
        // from page 1.
        adapter.setSearchKeyListener(searchKey -> {
            isLoadMore = false;
            page = 1;
            dm.put("specs", searchKey);
            networkRequest();
        });
        networkRequest();
        super.initData();
    }


    private void initAdapter() {
        TestSpaceItemDecoration testSpaceItemDecoration = new TestSpaceItemDecoration(getContext(), true);
        adapter = new ShopPageGoodsListAdapter(getContext(), type);
        GroupedGridLayoutManager layoutManager;
        // Account type 1 or 3 on type 3 gets a single column with load-more turned off; every
        // other case gets two columns, load-more and the spacing decoration.
        if ((App.getUser_2().getAccountType() == 1 || App.getUser_2().getAccountType() == 3) && type == 3) {
            layoutManager = new GroupedGridLayoutManager(getContext(), 1, adapter);
            smartRefreshLayout.setEnableLoadMore(false);
            if (recommendRv.getItemDecorationCount() >= 0)
                recommendRv.removeItemDecoration(testSpaceItemDecoration);
        } else {
            layoutManager = new GroupedGridLayoutManager(getContext(), 2, adapter);
            smartRefreshLayout.setEnableLoadMore(true);
            // Adds the spacing only when the list has no decoration yet, so it is not stacked
            // again.
            if (recommendRv.getItemDecorationCount() <= 0)
                recommendRv.addItemDecoration(testSpaceItemDecoration);
        }
        recommendRv.setLayoutManager(layoutManager);
        recommendRv.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                // The page is advanced before the request, and networkRequest moves it back if the
                // load fails.
                page++;
                networkRequest();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore = false;
                page = 1;
                networkRequest();
                // Called right after the request is sent, not when the response arrives.
                adapter.resetSearchHead();
            }
        });
    }


    /**
     * Replaces the list area with an empty image and message. Only type 1 gets a clickable prompt.
     */
    private void showEmptyView() {
        load_empty_type.setVisibility(View.VISIBLE);
        ImageView load_empty_img = load_empty_type.findViewById(R.id.load_empty_img);
        TextView load_empty_text = load_empty_type.findViewById(R.id.load_empty_text);

        load_empty_img.setImageResource(R.mipmap.search_img_empty);
        load_empty_text.setText("抱歉，没有找到相关的腕表");
        if (type == 1) {
            load_empty_text.setText("点击去发布闲置");
            load_empty_type.setOnClickListener(v -> {
                // Account type 1 opens goAddIdle with 2, type 2 opens it with 1, and any other
                // type opens it with 3.
                if (App.getUser_2().getAccountType() == 1) {
                    ARouter.goAddIdle(getContext(), 2);
                } else if (App.getUser_2().getAccountType() == 2) {
                    ARouter.goAddIdle(getContext(), 1);
                } else {
                    ARouter.goAddIdle(getContext(), 3);
                }
            });
        }
    }


    /**
     * Only the first key is used; with no key, a refresh or filter removes any earlier keyword, so
     * it does not keep an old search, while a load-more keeps it for the next page.
     */
    private void networkRequest(String... key) {
        // The current page is written before every request, so dm always carries the page being
        // asked for.
        dm.put("page", page + "");
        if (key != null && key.length > 0) {
            dm.put("keyword", key[0]);
        } else if (!isLoadMore) {
            dm.remove("keyword");
        }
        APIRequest.getInstance().createApi(APIService.class)
                .getShopGoods(dm)
                .compose(ARXUtils.threadScheduler())
                .subscribe(
                        result -> {
                            // Status 1 counts as success; any other value goes to the message
                            // branch.
                            if (result.getStatus() == 1) {
                                ShopGoodsEntity.ResultBean resultBean = result.getResult();
                                if (isLoadMore) {
                                    List<ShopGoodsEntity.ResultBean.GoodsBean> goodsBeans = resultBean.getGoods();
                                    // Appends without checking for an empty page, and finishes the
                                    // footer as successful.
                                    adapter.addData(goodsBeans);
                                    smartRefreshLayout.finishLoadMore();
                                } else {
                                    //设置商品和banner
                                    if (resultBean.getGoods() != null && resultBean.getGoods().size() > 0) {
                                        smartRefreshLayout.finishRefresh();
                                        load_empty_type.setVisibility(View.GONE);
                                        recommendRv.setVisibility(View.VISIBLE);
                                    } else {
                                        showEmptyView();
                                        smartRefreshLayout.finishRefresh();
                                    }
                                    // Replaces goods and banner even when the goods list is empty,
                                    // so the old rows do not remain behind the empty view.
                                    adapter.setData(resultBean.getGoods(), resultBean.getBanner());
                                    // The count is added to an empty string so the adapter gets it
                                    // as text; a null count becomes "null".
                                    adapter.setPeerCashNum(resultBean.getPeer_cash_num() + "");

                                    //设置购物车数量
                                    EventBus.getDefault().post(new BuyCarNum(resultBean.getShopping_cart_num()));
                                }
                            } else {
                                // A non-success status ends the refresh, or during a load-more
                                // ends the footer and rolls the page back.
                                T.showAnimToast(getContext(), result.getMsg());
                                if (isLoadMore) {
                                    page--;
                                    smartRefreshLayout.finishLoadMore(false);
                                } else {
                                    smartRefreshLayout.finishRefresh();
                                }
                            }
                        },
                        e -> {
                            // A load-more failure rolls page back so the next load-more asks for
                            // the same page again; the rows already shown stay.
                            if (isLoadMore) {
                                page--;
                                smartRefreshLayout.finishLoadMore(false);
                            } else {
                                smartRefreshLayout.finishRefresh(false);
                                showEmptyView();
                                // After a failed refresh the list is hidden until a refresh
                                // brings goods again.
                                recommendRv.setVisibility(View.GONE);
                            }
                        }
                );
    }
}

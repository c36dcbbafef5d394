/*
 * Builds the home tab: a pull-to-refresh list of seven stacked sections (top banner with
 * shortcuts, brand pager, leases, appraisal, featured goods, about banner, guess-you-like), filled
 * from one home-page request. getHomePage loads the data and hands each part to
 * MainHomePageAdapter, whose setters store it and ask the list to rebind the matching group. Only
 * after that request completes does getUserTypeByRequest fetch the user, refresh the stored
 * account and, if the account type changed, make MainActivity rebuild its pages. Taps either
 * navigate through ARouter or post a sticky MainJumpBean on EventBus for another screen to act on.
 * The small click classes map integer codes to those destinations, so the codes passed in the
 * binding code must match their switch cases.
 */
package com.quatavel.imb.ui.home;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppLazyFragment;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.AAccount;
import com.quatavel.imb.request.entity.BuyCarNum;
import com.quatavel.imb.request.entity.HomePageEntity;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.tools.UpUserHelper;
import com.quatavel.imb.ui.MainActivity;
import com.quatavel.imb.ui.helper.GoodsType;
import com.quatavel.imb.ui.helper.GuessLikeView;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.banner.StripIndicator;
import com.quatavel.imb.utils.convenientbanner.ConvenientBanner;
import com.quatavel.imb.utils.convenientbanner.holder.CBViewHolderCreator;
import com.quatavel.imb.utils.convenientbanner.holder.Holder;
import com.quatavel.imb.utils.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.quatavel.imb.utils.groupedadapter.holder.BaseViewHolder;
import com.quatavel.imb.utils.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePagerFragment extends AppLazyFragment {

    /**
     * Process-wide single instance: getInstance creates it on the first call and returns the same
     * fragment on every later call.
     */
    private static HomePagerFragment homePagerFragmentPerson;
    /**
     * Static, so each getInstance call overwrites it for every caller; getUserTypeByRequest also
     * overwrites it with the server's account type.
     */
    private static int type;
    private MainHomePageAdapter adapter;
    private List<HomePageEntity.ResultBean.DemandGoodsBean> demandGoodsBeans;

    /**
     * The argument is only stored in the static type field; it does not change which instance is
     * returned.
     */
    public static HomePagerFragment getInstance(int i) {
        if (homePagerFragmentPerson == null) {
            homePagerFragmentPerson = new HomePagerFragment();
        }
        type = i;
        return homePagerFragmentPerson;
    }

    /**
     * Views bound by ButterKnife from R.layout.fragment_home_pager_person; they are only usable
     * once the layout is bound, which is why initData and the request callbacks touch them.
     */
    @BindView(R.id.mainHomePageRv)
    RecyclerView mainHomePageRv;
    @BindView(R.id.completeView)
    View completeView;
    @BindView(R.id.close)
    View closeCompleteView;

    @BindView(R.id.mainHomePageRl)
    SmartRefreshLayout mainHomePageRl;

    /**
     * Sets up refresh, the search box and the sectioned list, then starts the first load; the
     * adapter must be set before getHomePage, because the response callback writes straight into
     * it.
     */
    @Override
    protected void initData() {
        mainHomePageRl.setEnableLoadMore(false);

        // Pull-to-refresh simply repeats the whole home-page request; load-more is switched off,
        // so this is the only way to reload.
        mainHomePageRl.setOnRefreshListener(refreshLayout -> getHomePage());

        setTopBarMod(5);
        // Opens search when the finger lifts; returning false leaves the touch unconsumed, so the
        // search view still handles its own touch events.
        getSearchView().setOnTouchListener((v, event) -> {
            final int action = event.getAction();
            if (action == MotionEvent.ACTION_UP) {
                ARouter.goSearch(getContext());
            }
            return false;
        });

        // One GroupedGridLayoutManager with span count 1 gives a single-column list where each of
        // the adapter's seven groups takes a full row.
        adapter = new MainHomePageAdapter(getContext());

        GroupedGridLayoutManager manager = new GroupedGridLayoutManager(getContext(), 1, adapter);
        mainHomePageRv.setLayoutManager(manager);
        mainHomePageRv.setAdapter(adapter);

        getHomePage();


        super.initData();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_home_pager_person;
    }

    /**
     * The three text shortcuts in the fragment layout: the first posts a sticky jump request, the
     * other two open screens directly.
     */
    @OnClick({R.id.textView01, R.id.textView02, R.id.textView03})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView01:
                // postSticky keeps the last MainJumpBean in EventBus, so a subscriber that
                // registers later still receives it.
                EventBus.getDefault().postSticky(new MainJumpBean("0", 1, 2));
                break;
            case R.id.textView02:
                ARouter.goAppraisalHome(getContext());
                break;
            case R.id.textView03:
                ARouter.goFind(getContext());
                break;
        }
    }

    /**
     * Receives the cart count posted by getHomePage (the fragment opts into EventBus through
     * useEventBus) and shows it on the top bar's end icon, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBuyCarTag(BuyCarNum buyCarNum) {
        setEndIconTag(buyCarNum.getTag());
    }

    /**
     * Requests the home page with the current token on the schedulers from ARXUtils; success fills
     * the adapter and ends the refresh with success, failure only ends the refresh with failure.
     */
    private void getHomePage() {

        APIRequest
                .getInstance()
                .createApi(APIService.class)
                .getHomePage(App.getToken())
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<HomePageEntity.ResultBean>() {

                    @Override
                    public void doOnNext(HomePageEntity.ResultBean resultBeans) {
                        // setBanner reads element 0 of the recommend, appraisal, idle, lease,
                        // repair and direct banner lists, so each must hold at least one entry or
                        // this callback throws before the other sections are filled.
                        adapter.setBanner(resultBeans.getBanners());
                        demandGoodsBeans = resultBeans.getDemandGoods();

                        adapter.setBrand(resultBeans.getBrands());
                        adapter.setGoods(resultBeans.getGoods());
                        adapter.setLeases(resultBeans.getLeases());
                        // The about images come from the banners object, not from a separate field
                        // of the result.
                        adapter.setAbout(resultBeans.getBanners().getAbout());

                        // Broadcasts the cart count; this fragment's own getBuyCarTag subscriber
                        // is one receiver.
                        EventBus.getDefault().post(new BuyCarNum(resultBeans.getShopping_cart_num()));
                        mainHomePageRl.finishRefresh(true);
                    }

                    @Override
                    public void doOnError(Throwable t) {
                        mainHomePageRl.finishRefresh(false);
                    }

                    // The user request is chained here so it runs only after the home-page stream
                    // completes; per the RxJava contract onComplete is not called after an error,
                    // so a failed load skips the user check.
                    @Override
                    public void onComplete() {
                        getUserTypeByRequest();
                    }

                });
    }

    /**
     * Jump request carried on EventBus as a sticky event: an id string and two ints, posted by the
     * click handlers here with id "0", type 1 and positions 0 to 3.
     */
    public static class MainJumpBean {
        String id;
        int type;
        int position;

        public MainJumpBean(String id, int type, int position) {
            this.id = id;
            this.type = type;
            this.position = position;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Adapter for the whole home list: seven groups with one child each, where the group index
     * doubles as the child view type, so group n always uses the layout for TYPE0n.
     */
    private class MainHomePageAdapter extends GroupedRecyclerViewAdapter {

        private List<String> about;

        /**
         * Group indexes and view types at once; getChildViewType maps group n to TYPE0n and the
         * binding code branches on the same constants.
         */
        private static final int TYPE00 = 0;

        private static final int TYPE01 = 1;

        private static final int TYPE02 = 2;

        private static final int TYPE03 = 3;

        private static final int TYPE04 = 4;

        private static final int TYPE05 = 5;

        private static final int TYPE06 = 6;

        private String recommendBanner;
        private String appraisalBanner;
        private String idleBanner;
        private String leaseBanner;
        private String repairBanner;
        private String directBanner;

        private List<String> bannerList = new ArrayList<>();

        private List<HomePageEntity.ResultBean.BrandsBean> brandsList = new ArrayList<>();
        private List<HomePageEntity.ResultBean.GoodsBean> goods;
        private List<HomePageEntity.ResultBean.LeasesBean> leases;
        private List<HomePageEntity.ResultBean.IdlesBean> idles;
        private List<HomePageEntity.ResultBean.RepairShopsBean> repairShop;
        private List<HomePageEntity.ResultBean.DirectShopBean> direct;
        private HomePageEntity.ResultBean.GoodsBean good;

        public MainHomePageAdapter(Context context) {
            super(context);
        }

        /**
         * Fixed at seven groups, indexes 0 to 6, each holding exactly one child row.
         */
        @Override
        public int getGroupCount() {
            return 7;
        }

        @Override
        public int getChildrenCount(int i) {
            return 1;
        }

        /**
         * Groups 0 and 6 have no header; groups 1 to 5 share R.layout.item_head_main_home_page.
         */
        @Override
        public boolean hasHeader(int i) {
            if (i == 0)
                return false;
            if (i == 6)
                return false;
            return true;
        }

        @Override
        public boolean hasFooter(int i) {
            return false;
        }

        @Override
        public int getHeaderLayout(int i) {
            return R.layout.item_head_main_home_page;
        }

        @Override
        public int getFooterLayout(int i) {
            return 0;
        }

        /**
         * TYPE04 reuses the TYPE02 layout, since both sections bind the same mainHomeItemImg and
         * mainHomePageItem02Rv views; any other value falls back to
         * R.layout.item_child_main_home_page.
         */
        @Override
        public int getChildLayout(int viewType) {
            switch (viewType) {
                case TYPE00:
                    return R.layout.item_child_main_home_page_00;
                case TYPE01:
                    return R.layout.item_child_main_home_page_01;
                case TYPE02:
                    return R.layout.item_child_main_home_page_02;
                case TYPE03:
                    return R.layout.item_child_main_home_page_03;
                case TYPE04:
                    return R.layout.item_child_main_home_page_02;
                case TYPE05:
                    return R.layout.item_child_main_home_page_07;
                case TYPE06:
                    return R.layout.guess_you_like;
            }

            return R.layout.item_child_main_home_page;
        }

        /**
         * Sets each header's title and subtitle by group index and gives groups 1 to 5 a click
         * target; for example group 3's header uses ItemClick(4), which opens the appraisal home.
         */
        @Override
        public void onBindHeaderViewHolder(BaseViewHolder baseViewHolder, int i) {
            // Keeping the header out of the recycle pool stops a holder bound for one group, with
            // its click listener, from being reused for another group.
            baseViewHolder.setIsRecyclable(false);

            TextView titleTv = (TextView) baseViewHolder.get(R.id.headTv0);
            TextView tipsTv = (TextView) baseViewHolder.get(R.id.headTv1);

            String title = "", tips = "";
            switch (i) {
                case 1:
                    // Group 1 uses HeadClick(0), which opens the brand list; groups 2 to 5 use
                    // ItemClick codes set below.
                    baseViewHolder.itemView.setOnClickListener(new HeadClick(0));
                    title = "品牌齐聚";
                    tips = "大牌齐聚，总有一款合你心意";
                    break;
                case 2:
                    title = "腕表租赁";
                    tips = "共享租赁，想换就换";
                    break;
                case 3:
                    title = "腕表鉴定";
                    tips = "免费入驻鉴定，还不快来";
                    break;
                case 4:
                    title = "商家推荐";
                    tips = "商家强烈推荐，买就对了";
                    break;
                case 5:
                    title = "关于本平台";
                    tips = "快来了解本平台提供的服务";
                    break;
                case 6:
                    title = "猜你喜欢";
                    tips = "你可能会喜欢这些款式";
                    break;
            }

            // Code 10 posts MainJumpBean("0", 1, 2); codes 4, 12 and 11 for groups 3, 4 and 5 open
            // the appraisal home, post MainJumpBean("0", 1, 0) and open goFunIMB.
            if (i == 2) {
                baseViewHolder.itemView.setOnClickListener(new ItemClick(10));
            }

            if (i == 3) {
                baseViewHolder.itemView.setOnClickListener(new ItemClick(4));
            }

            if (i == 4) {
                baseViewHolder.itemView.setOnClickListener(new ItemClick(12));
            }

            if (i == 5) {
                baseViewHolder.itemView.setOnClickListener(new ItemClick(11));
            }

            titleTv.setText(title);
            tipsTv.setText(tips);
        }

        @Override
        public void onBindFooterViewHolder(BaseViewHolder baseViewHolder, int i) {

        }

        /**
         * Binds the single child row of each group from the fields filled by the setters below;
         * every bind builds fresh child adapters, so a rebind after a setter always shows the
         * latest data.
         */
        @Override
        public void onBindChildViewHolder(BaseViewHolder baseViewHolder, int groupPosition, int childPosition) {
            // Top banner plus four shortcut views; the holder is kept unrecyclable so the
            // auto-turning banner and its pages stay with this row.
            if (groupPosition == TYPE00) {
                baseViewHolder.setIsRecyclable(false);
                ConvenientBanner mainHomeItemBanner = baseViewHolder.get(R.id.mainHomeItemBanner);
                // Pages are re-set from the current bannerList on every bind; setBanner assigns a
                // new list and then rebinds this child, so new images show up here.
                mainHomeItemBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new Holder<String>(itemView) {

                            ImageView bannerImg;

                            @Override
                            protected void initView(View itemView) {
                                bannerImg = itemView.findViewById(R.id.bannerImg);
                            }

                            @Override
                            public void updateUI(String data) {
                                if (getActivity() != null && !getActivity().isDestroyed()) {
                                    FImageUtils.loadImage(getContext(), data, bannerImg);
                                }
                            }
                        };
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_banner_img;
                    }
                }, bannerList)
                        .startTurning(5000)
                        .setPageIndicator(new int[]{R.drawable.banner_indicator_unselect, R.drawable.banner_indicator_select})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setOnItemClickListener(position -> {
                            // Banner taps are routed by page index: pages 0 and 1 open screens,
                            // pages 2 and 3 post sticky jumps with positions 2 and 1, and any
                            // later page does nothing; startTurning(5000) flips pages every 5000
                            // ms.
                            if (position == 0) {
                                // 鉴定
                                ARouter.goAppraisalHome(getContext());
                            } else if (position == 1) {
                                // 回收
                                ARouter.goWatchRecycling(getContext());
                            } else if (position == 2) {
                                // 租赁
                                EventBus.getDefault().postSticky(new MainJumpBean("0", 1, 2));
                            } else if (position == 3) {
                                EventBus.getDefault().postSticky(new MainJumpBean("0", 1, 1));

                            }
                        });
                // Shortcut codes, looked up in ItemClick: 2 opens demand custom, 3 watch
                // recycling, 13 choose-repair with 1, 14 posts MainJumpBean("0", 1, 3).
                baseViewHolder.get(R.id.demandCustomView).setOnClickListener(new ItemClick(2));
                baseViewHolder.get(R.id.watchRecyclingView).setOnClickListener(new ItemClick(3));
                baseViewHolder.get(R.id.repairCustomView).setOnClickListener(new ItemClick(13));
                baseViewHolder.get(R.id.brandRecyclingView).setOnClickListener(new ItemClick(14));
            }

            // Brand section: a ViewPager of brand pages fed from brandsList, plus three fixed
            // image shortcuts.
            if (groupPosition == TYPE01) {

                // The child fragment manager scopes the brand page fragments to this fragment.
                MainHomePageItem01Adapter childAdapter = new MainHomePageItem01Adapter(getChildFragmentManager());
                ViewPager viewpager = (ViewPager) baseViewHolder.get(R.id.mainHomePageItemVp);
                StripIndicator indicator = baseViewHolder.get(R.id.mainHomePageItemStripIndicator);
                viewpager.setAdapter(childAdapter);
                // setData runs after setAdapter and calls notifyDataSetChanged itself, so the
                // pager picks up the pages it adds.
                childAdapter.setData(brandsList);
                indicator.setUpViewPager(viewpager);
                baseViewHolder.get(R.id.otherLl).setVisibility(View.VISIBLE);
                // These three images load from fixed addresses, not from the home-page response.
                FImageUtils.loadImage(getContext(), "http://files.watchshop.example/Public/images/20200226/homehuishou.png", (ImageView) baseViewHolder.get(R.id.imageView01));
                FImageUtils.loadImage(getContext(), "http://files.watchshop.example/Public/images/20200226/homeweixiu.png", (ImageView) baseViewHolder.get(R.id.imageView02));
                FImageUtils.loadImage(getContext(), "http://files.watchshop.example/Public/images/20200226/homejianding.png", (ImageView) baseViewHolder.get(R.id.imageView03));

                // Codes 3, 13 and 4 open watch recycling, choose-repair with 1, and the appraisal
                // home.
                baseViewHolder.get(R.id.imageView01).setOnClickListener(new ItemClick(3));
                baseViewHolder.get(R.id.imageView02).setOnClickListener(new ItemClick(13));
                baseViewHolder.get(R.id.imageView03).setOnClickListener(new ItemClick(4));

            }

            // Lease section: the lease banner image above a horizontal list of lease cards.
            if (groupPosition == TYPE02) {
                FImageUtils.loadImage(getContext(), leaseBanner, (ImageView) baseViewHolder.get(R.id.mainHomeItemImg));

                MainHomePageItem05Adapter childAdapter = new MainHomePageItem05Adapter(getContext());

                RecyclerView rv = (RecyclerView) baseViewHolder.get(R.id.mainHomePageItem02Rv);
                // A GridLayoutManager with one span and HORIZONTAL orientation lays the cards out
                // in a single scrolling row.
                rv.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
                rv.setAdapter(childAdapter);
                childAdapter.setData(leases);
                baseViewHolder.get(R.id.mainHomeItemImg).setOnClickListener(new ItemClick(10));
            }

            // Appraisal section: one image whose tap (code 19) opens apply-appraiser.
            if (groupPosition == TYPE03) {
                FImageUtils.loadImage(getContext(), appraisalBanner, (ImageView) baseViewHolder.get(R.id.mainHomeItemImg));
                baseViewHolder.get(R.id.mainHomeItemImg).setOnClickListener(new ItemClick(19));
            }

            // Featured-goods section: a large picture of the selected good, its details, and a
            // horizontal strip of all goods to pick from.
            if (groupPosition == TYPE04) {

                ((ImageView) baseViewHolder.get(R.id.mainHomeItemImg)).setScaleType(ImageView.ScaleType.CENTER);
                // Shows the selected good's picture when one is set, otherwise the recommend
                // banner, with corners rounded by 8.
                FImageUtils.loadFilletImage(getContext(), good != null ? good.getPic() : recommendBanner, ((ImageView) baseViewHolder.get(R.id.mainHomeItemImg)),8);

                // Name, price and detail click are bound only when a good is selected; with none,
                // the info block keeps its layout visibility and the image has no detail click.
                if (good != null) {
                    baseViewHolder.get(R.id.infoLl).setVisibility(View.VISIBLE);
                    ((TextView) baseViewHolder.get(R.id.nameTv)).setText(String.format("[ %S ] %S", good.getQuality(), good.getName()));
                    ((TextView) baseViewHolder.get(R.id.priceTv)).setText(PriceHelper.priceToString(good.getPrice()));
                    // HeadClick code 10 opens goods details with GoodsType(0, id).
                    baseViewHolder.get(R.id.mainHomeItemImg).setOnClickListener(new HeadClick(10, good.getId()));
                }

                // Tapping a card in this strip calls setGood and rebinds group 4, child 0, which
                // re-enters this branch with the new good.
                MainHomePageItem02Adapter childAdapter = new MainHomePageItem02Adapter(getContext());
                RecyclerView rv = (RecyclerView) baseViewHolder.get(R.id.mainHomePageItem02Rv);
                rv.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
                rv.setAdapter(childAdapter);
                childAdapter.setData(goods);

            }

            // About section: a second auto-turning banner built the same way as group 0, but over
            // the about image list.
            if (groupPosition == TYPE05) {

                baseViewHolder.setIsRecyclable(false);
                ConvenientBanner mainHomeItemBanner = baseViewHolder.get(R.id.mainHomeItemBanner);
                mainHomeItemBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new Holder<String>(itemView) {

                            ImageView bannerImg;

                            @Override
                            protected void initView(View itemView) {
                                bannerImg = itemView.findViewById(R.id.bannerImg);
                            }

                            @Override
                            public void updateUI(String data) {
                                if (getActivity() != null && !getActivity().isDestroyed()) {
                                    FImageUtils.loadImage(getContext(), data, bannerImg);
                                }
                            }
                        };
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_banner_img;
                    }
                }, about)
                        .startTurning(5000)
                        .setPageIndicator(new int[]{R.drawable.banner_indicator_unselect, R.drawable.banner_indicator_select})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setOnItemClickListener(position -> {
                            // Page 0 posts position 2, page 1 posts position 3, page 2 does
                            // nothing and page 3 opens apply-appraiser.
                            if (position == 0) {
                                EventBus.getDefault().postSticky(new MainJumpBean("0", 1, 2));
                            } else if (position == 1) {
                                EventBus.getDefault().postSticky(new MainJumpBean("0", 1, 3));
                            } else if (position == 2) {

                            } else if (position == 3) {
                                ARouter.goApplyAppraiser(getContext());
                            }
                        });

            }
            // Guess-you-like: the custom view reloads its own data every time this row binds.
            if (groupPosition == TYPE06) {
                ((GuessLikeView)baseViewHolder.get(R.id.guessLikeView)).refreshData();
            }
        }

        /**
         * Returns the group index itself for groups 0 to 6; the -1 fallback only applies to
         * indexes outside getGroupCount.
         */
        @Override
        public int getChildViewType(int groupPosition, int childPosition) {
            if (groupPosition == TYPE00) {
                return TYPE00;
            }
            if (groupPosition == TYPE01) {
                return TYPE01;
            }
            if (groupPosition == TYPE02) {
                return TYPE02;
            }
            if (groupPosition == TYPE03) {
                return TYPE03;
            }
            if (groupPosition == TYPE04) {
                return TYPE04;
            }
            if (groupPosition == TYPE05) {
                return TYPE05;
            }
            if (groupPosition == TYPE06) {
                return TYPE06;
            }

            return -1;
        }

        /**
         * Rebuilds the top banner list from each top entry's pic2 and keeps the first picture of
         * each other banner category.
         */
        public void setBanner(HomePageEntity.ResultBean.BannersBean bannersBean) {
            bannerList = new ArrayList<>();
            for (int i = 0; i < bannersBean.getTop().size(); i++) {
                bannerList.add(bannersBean.getTop().get(i).getPic2());
            }
            // Each get(0) requires a non-empty list; an empty one throws
            // IndexOutOfBoundsException.
            recommendBanner = bannersBean.getRecommend().get(0).getPic();
            appraisalBanner = bannersBean.getAppraisal().get(0).getPic();
            idleBanner = bannersBean.getIdle().get(0).getPic();
            leaseBanner = bannersBean.getLease().get(0).getPic();
            repairBanner = bannersBean.getRepair().get(0).getPic();
            directBanner = bannersBean.getDirect().get(0).getPic();
            // Refreshes the whole list, then rebinds group 0, child 0, where the banner pages are
            // re-set from the new bannerList.
            notifyDataChanged();
            notifyChildChanged(0, 0);
        }

        /**
         * Clears and refills the existing list object rather than replacing it, then rebinds the
         * brand group.
         */
        public void setBrand(List<HomePageEntity.ResultBean.BrandsBean> brands) {
            brandsList.clear();
            brandsList.addAll(brands);
            notifyChildrenChanged(TYPE01);
        }

        /**
         * Copies the goods and preselects the first one as the featured good; for an empty list
         * the previous selection is kept. Then group 4 rebinds.
         */
        public void setGoods(List<HomePageEntity.ResultBean.GoodsBean> goods) {
            this.goods = new ArrayList<>();
            this.goods.addAll(goods);
            if (this.goods != null && this.goods.size() > 0) {
                setGood(this.goods.get(0));
            }
            notifyChildrenChanged(TYPE04);
        }

        private void setIdles(List<HomePageEntity.ResultBean.IdlesBean> idles) {
            this.idles = new ArrayList<>();
            this.idles.addAll(idles);
            notifyChildrenChanged(TYPE04);
        }

        private void setLeases(List<HomePageEntity.ResultBean.LeasesBean> leases) {
            this.leases = new ArrayList<>();
            this.leases.addAll(leases);
            notifyChildrenChanged(TYPE02);
        }

        private void setDirect(List<HomePageEntity.ResultBean.DirectShopBean> direct) {
            this.direct = new ArrayList<>();
            this.direct.addAll(direct);
            notifyChildrenChanged(TYPE06);
        }

        private void setRepairShops(List<HomePageEntity.ResultBean.RepairShopsBean> repairShop) {
            this.repairShop = new ArrayList<>();
            this.repairShop.addAll(repairShop);
            notifyChildrenChanged(TYPE06 + 1);
        }

        /**
         * Collects each about entry's picture into a new list for the group 5 banner.
         */
        private void setAbout(List<HomePageEntity.ResultBean.BannersBean.AboutBean> beans) {
            this.about = new ArrayList<>();
            for (HomePageEntity.ResultBean.BannersBean.AboutBean aboutBean : beans) {
                about.add(aboutBean.getPic());
            }
            // TYPE06 - 1 is 5, the about-banner group.
            notifyChildrenChanged(TYPE06 - 1);
        }

        /**
         * Only stores the selection; callers must rebind group 4 themselves, as setGoods and the
         * goods-card click both do.
         */
        public void setGood(HomePageEntity.ResultBean.GoodsBean good) {
            this.good = good;

        }

    }

    /**
     * Pager adapter that turns a brand list into pages of HomePageItemFragment; a new one is
     * created on every bind of the brand group.
     */
    private class MainHomePageItem01Adapter extends FragmentPagerAdapter {

        List<HomePageEntity.ResultBean.BrandsBean> brandsList = new ArrayList<>();

        List<Fragment> brandsFragments = new ArrayList<>();

        public MainHomePageItem01Adapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        /**
         * Keeps a reference to the given list, builds the pages, then notifies the pager.
         */
        private void setData(List<HomePageEntity.ResultBean.BrandsBean> list) {
            this.brandsList = list;

            // split the brands into pages of at most 8 each
            int count = 0;
            List<HomePageEntity.ResultBean.BrandsBean> bean2 = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                bean2.add(list.get(j));
                count++;
                // A page is closed after 8 brands or at the last brand; for example 19 brands give
                // pages of 8, 8 and 3, and an empty list gives no pages.
                if (count == 8 || j == list.size() - 1) {
                    brandsFragments.add(new HomePageItemFragment(bean2));
                    bean2.clear();
                    count = 0;
                }
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return brandsFragments.get(i);
        }

        /**
         * FragmentPagerAdapter finds existing fragments by a tag built from this id; using the
         * fragment's identity hash instead of its position keeps a newly built adapter from being
         * given a fragment added earlier at the same position.
         */
        @Override
        public long getItemId(int position) {
            return System.identityHashCode(brandsFragments.get(position));
        }

        @Override
        public int getCount() {
            return brandsFragments.size();
        }
    }

    /**
     * Goods strip inside the featured section: one headerless group whose children are the goods
     * cards.
     */
    private class MainHomePageItem02Adapter extends GroupedRecyclerViewAdapter {

        List<HomePageEntity.ResultBean.GoodsBean> list = new ArrayList<>();

        private void setData(List<HomePageEntity.ResultBean.GoodsBean> list) {
            this.list = list;
            notifyDataChanged();
        }

        public MainHomePageItem02Adapter(Context context) {
            super(context);
        }

        @Override
        public int getGroupCount() {
            return 1;
        }

        /**
         * A null list counts as zero cards.
         */
        @Override
        public int getChildrenCount(int i) {
            return list == null ? 0 : list.size();
        }

        @Override
        public boolean hasHeader(int i) {
            return false;
        }

        @Override
        public boolean hasFooter(int i) {
            return false;
        }

        @Override
        public int getHeaderLayout(int i) {
            return 0;
        }

        @Override
        public int getFooterLayout(int i) {
            return 0;
        }

        @Override
        public int getChildLayout(int i) {
            return R.layout.item_goods_card_type_4;
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder baseViewHolder, int i) {

        }

        @Override
        public void onBindFooterViewHolder(BaseViewHolder baseViewHolder, int i) {

        }

        /**
         * Loads the card picture with corner radius 4 and sets the title; %S upper-cases both
         * values, so quality "new" and name "abc" show as "[ NEW ] ABC".
         */
        @Override
        public void onBindChildViewHolder(BaseViewHolder baseViewHolder, int groupPosition, int childPosition) {

            HomePageEntity.ResultBean.GoodsBean entity = list.get(childPosition);

            FImageUtils.loadFilletImage(getContext(), entity.getPic(), ((ImageView) baseViewHolder.get(R.id.imageView)),4);
            baseViewHolder.setText(R.id.textView5, String.format("[ %S ] %S", entity.getQuality(), entity.getName()));

            // Selecting a card makes it the featured good in the outer adapter and rebinds group
            // 4, child 0, which recreates this strip.
            baseViewHolder.itemView.setOnClickListener(v -> {
                adapter.setGood(entity);
                adapter.notifyChildChanged(4, 0);
            });


        }
    }

    /**
     * Lease cards inside group 2: one headerless group with one card per lease, zero when the list
     * is null.
     */
    private class MainHomePageItem05Adapter extends GroupedRecyclerViewAdapter {

        private List<HomePageEntity.ResultBean.LeasesBean> list;

        private void setData(List<HomePageEntity.ResultBean.LeasesBean> list) {
            this.list = list;
            notifyDataChanged();
        }

        public MainHomePageItem05Adapter(Context context) {
            super(context);
        }

        @Override
        public int getGroupCount() {
            return 1;
        }

        @Override
        public int getChildrenCount(int i) {
            return list == null ? 0 : list.size();
        }

        @Override
        public boolean hasHeader(int i) {
            return false;
        }

        @Override
        public boolean hasFooter(int i) {
            return false;
        }

        @Override
        public int getHeaderLayout(int i) {
            return 0;
        }

        @Override
        public int getFooterLayout(int i) {
            return 0;
        }

        @Override
        public int getChildLayout(int i) {
            return R.layout.item_goods_card_type_0;
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder baseViewHolder, int i) {

        }

        @Override
        public void onBindFooterViewHolder(BaseViewHolder baseViewHolder, int i) {

        }

        @Override
        public void onBindChildViewHolder(BaseViewHolder baseViewHolder, int groupPosition, int childPosition) {

            HomePageEntity.ResultBean.LeasesBean entity = list.get(childPosition);

            FImageUtils.loadImage(getContext(), entity.getPic(), ((ImageView) baseViewHolder.get(R.id.imageView)));
            baseViewHolder.setText(R.id.textView5, String.format("[ %S ] %S", entity.getQuality(), entity.getName()));
            baseViewHolder.setText(R.id.textView6, entity.getSubname());
            // The price text is PriceHelper's formatted price followed by a fixed suffix.
            baseViewHolder.setText(R.id.textView7, PriceHelper.priceToString(entity.getPrice()) + "/月");


            // HeadClick code 12 opens goods details with GoodsType(2, id).
            baseViewHolder.itemView.setOnClickListener(new HeadClick(12, entity.getId()));

        }
    }

    /**
     * Click handler for headers and goods: the code picks the destination, and for codes 10 to 13
     * the id is passed into GoodsType.
     */
    private class HeadClick implements View.OnClickListener {

        private int type;

        private String id;

        @Override
        public void onClick(View v) {
            // Codes 10, 11, 12 and 13 map to GoodsType kinds 0, 1, 2 and 6; any other code does
            // nothing.
            switch (type) {
                case 0:
                    ARouter.goBrandList(getContext(), 0);
                    break;
                case 10:
                    ARouter.goGoodsDetails(getContext(), new GoodsType(0, id));

                    break;
                case 11:
                    ARouter.goGoodsDetails(getContext(), new GoodsType(1, id));

                    break;
                case 12:
                    ARouter.goGoodsDetails(getContext(), new GoodsType(2, id));

                    break;
                case 13:
                    ARouter.goGoodsDetails(getContext(), new GoodsType(6, id));

                    break;
            }
        }

        public HeadClick(int type, String id) {
            this.type = type;
            this.id = id;
        }

        /**
         * Leaves id null; only code 0, which ignores id, is created this way here.
         */
        public HeadClick(int type) {
            this.type = type;
        }
    }

    /**
     * Click handler mapping integer codes 0 to 19 to a screen or a sticky MainJumpBean; codes not
     * in the switch, such as 17, do nothing.
     */
    private class ItemClick implements View.OnClickListener {

        private int type;

        @Override
        public void onClick(View v) {
            // Several codes share a target, for example 1, 6 and 10 all post MainJumpBean("0", 1,
            // 2), and 5 and 9 both post position 1.
            switch (type) {
                case 0:
                    ARouter.goAddIdle(getContext(), 1);
                    break;
                case 1:
                    EventBus.getDefault().postSticky(new MainJumpBean("0", 1, 2));

                    break;
                case 2:

                    ARouter.goDemandCustom(getContext());
                    break;

                case 3:
                    ARouter.goWatchRecycling(getContext());
                    break;
                case 4:
                    ARouter.goAppraisalHome(getContext());
                    break;
                case 5:
                    EventBus.getDefault().postSticky(new MainJumpBean("0", 1, 1));
                    break;
                case 6:
                    EventBus.getDefault().postSticky(new MainJumpBean("0", 1, 2));
                    break;
                case 7:
                    ARouter.goUserAgreement(getContext(), 44);
                    break;
                case 8:
                    ARouter.goBrandShop(getContext(), "宝珀", 0);
                    break;
                case 9:
                    EventBus.getDefault().postSticky(new MainJumpBean("0", 1, 1));
                    break;
                case 10:
                    EventBus.getDefault().postSticky(new MainJumpBean("0", 1, 2));

                    break;
                case 11:
                    ARouter.goFunIMB(getContext());
                    break;
                case 12:
                    EventBus.getDefault().postSticky(new MainJumpBean("0", 1, 0));

                    break;
                case 13:

                    ARouter.goChooseRepair(getContext(), 1);
                    break;
                case 14:
                    EventBus.getDefault().postSticky(new MainJumpBean("0", 1, 3));
                    break;

                case 15:
                    EventBus.getDefault().postSticky(new MainJumpBean("0", 1, 0));
                    break;
                case 16:
                    ARouter.goRepair(getContext());
                    break;
                case 18:
                    ARouter.goChooseRepair(getContext(), 3);
                    break;
                case 19:
                    ARouter.goApplyAppraiser(getContext());
                    break;
            }
        }


        public ItemClick(int type) {
            this.type = type;
        }
    }

    /**
     * Loads the current user, rebuilds MainActivity's pages when the account type differs from the
     * stored one, saves the account, and may show the upgrade prompt.
     */
    private void getUserTypeByRequest() {
        APIRequest.getInstance()
                .createApi(APIService.class)
                .getUser(App.getToken())
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<UserMessageEntity>() {

                    @Override
                    public void doOnNext(UserMessageEntity entity) {
                        // A missing entity or user ends the callback without changing any state.
                        if (entity == null || entity.getUser() == null) {
                            return;
                        }

                        // 此时的type用于对比APP内存储的数据，而不是作为首页的类型
                        type = Integer.valueOf(entity.getUser().getType());

                        // A differing type rebuilds the main pages; requireNonNull throws with its
                        // message if the fragment is no longer attached to an activity.
                        if (type != App.getUser_2().getAccountType()) {
                            ((MainActivity) Objects.requireNonNull(getActivity(), "MainActivity不可为空"))
                                    .initPages(type);
                        }

                        // Rebuilds the stored account from the response, keeping the current
                        // token; Integer.valueOf throws NumberFormatException if the type is not
                        // numeric.
                        AAccount aAccount = new AAccount();
                        aAccount.setId(entity.getUser().getId());
                        aAccount.setServiceId(entity.getUser().getService_id());
                        aAccount.setUsername(entity.getUser().getUsername());
                        aAccount.setAvatar(entity.getUser().getHeadimgurl());
                        aAccount.setAccountType(Integer.valueOf(entity.getUser().getType()));
                        aAccount.setToken(App.getToken());
                        aAccount.setPhone(entity.getUser().getMobile());
                        aAccount.setPayPassword(entity.getUser().getPay_password());
                        aAccount.setIsRepair(entity.getUser().getRepair_shop_verify());

                        // The new account and the raw user data are stored together so later
                        // readers see matching values.
                        ASignManager.getInstance().setCurrentAccount(aAccount);
                        ASignManager.getInstance().setUserData(entity);

                        // The prompt and the completeView banner appear only when r_type is "1"
                        // and type is "2"; a null r_type would throw here.
                        if (entity.getUser().getR_type().equals("1")) {
                            if (entity.getUser().getType().equals("2")) {
                                UpUserHelper upUserHelper = new UpUserHelper();
                                upUserHelper.init(getContext());
                                upUserHelper.show();
                                completeView.setVisibility(View.VISIBLE);
                                // Tapping the banner opens the merchant upgrade screen; the close
                                // view only hides the banner.
                                completeView.setOnClickListener(view -> {
                                    // 跳转用户类型更新页面
                                    ARouter.goUpgradeMerchant(getContext());
                                });
                                closeCompleteView.setOnClickListener(view -> completeView.setVisibility(View.GONE));
                            }
                        }
                    }

                    // Errors are ignored: the stored account and the pages stay as they were.
                    @Override
                    public void doOnError(Throwable t) {
                    }
                });
    }
}

/*
 * Shows a searchable list of goods for one shop or brand, in one of two modes picked by the
 * incoming `what` value. Mode 3 lists peer listings in one column under sort tabs; other modes
 * list goods in one or two columns under category tabs. Every request goes through getData, which
 * writes page, keyword and sort into the shared searchMap and subscribes the observer built in
 * initApi, whose callbacks fill or extend GoodsAdapter. The tabs, header buttons, search bar and
 * the right-side filter dialog all change searchMap or the sort field and then ask for page 1
 * again. The filter dialog loads its groups once through getArrt, lets the user pick brands, a
 * price range and spec options in LocationSearchAdapter, and search turns those picks into
 * comma-joined map entries.
 */
package com.quatavel.imb.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FConvertUtils;
import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.ArrtEntity;
import com.quatavel.imb.request.entity.ShopGoodsEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.GsonUtils;
import com.quatavel.imb.tools.IVMTopBar;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.tools.SelectorHelper;
import com.quatavel.imb.tools.TestSpaceItemDecoration;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.ui.helper.GoodsType;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.quatavel.imb.utils.dialog.dialogplus.ViewHolder;
import com.quatavel.imb.utils.expandablelayout.ExpandableLayout;
import com.quatavel.imb.utils.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.quatavel.imb.utils.groupedadapter.holder.BaseViewHolder;
import com.quatavel.imb.utils.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.quatavel.imb.utils.toast.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.router.VMParams;
import com.vmloft.develop.library.tools.utils.VMDimen;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * List state lives in fields shared by the tab listener, the click handlers and both adapters;
 * goods_type decides both the request filter and how GoodsAdapter binds each row, so it must be
 * set before initdatas runs.
 */
public class BrandShopActivity extends AppActivity {

    @BindView(R.id.linearLayout1)
    View linearLayout1;
    @BindView(R.id.ih0)
    ImageView sort0Icon;
    @BindView(R.id.linearLayout3)
    View linearLayout3;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindViews({R.id.sort0, R.id.sort1, R.id.sort2})
    List<View> sortViews;
    @BindView(R.id.ExLayout)
    ExpandableLayout ExLayout;
    @BindView(R.id.maskView)
    View maskView;
    @BindView(R.id.ih)
    TextView sort0Tv;
    @BindView(R.id.ii)
    TextView sort1Tv;
    @BindView(R.id.i2)
    ImageView sort1ArrowHigh;
    @BindView(R.id.i3)
    ImageView sort1ArrowLow;
    @BindView(R.id.i4)
    TextView sort2Tv;
    @BindView(R.id.i5)
    ImageView sort2ArrowHigh;
    @BindView(R.id.i6)
    ImageView sort2ArrowLow;
    @BindView(R.id.brandView)
    View brandView;
    @BindView(R.id.brandGoodsRv)
    RecyclerView brandGoodsRv;
    @BindView(R.id.brandGoodsRl)
    SmartRefreshLayout brandGoodsRl;
    /**
     * Replaced each time initAdapter or initPeerAdapter runs; the observer callbacks always write
     * to whichever adapter is current.
     */
    private GoodsAdapter adapter;
    /**
     * True while the filter panel and the mask are shown; flipped by every call to
     * showMaskViewAnimation.
     */
    private boolean isShowMaskView = false;
    private boolean isScroll = false;
    private TestSpaceItemDecoration itemDecoration;
    /**
     * Sent as "sort" on every request: 0, 5 and 6 come from the peer-mode tabs, 1 and 2 alternate
     * on linearLayout2, and 3 and 4 alternate on linearLayout1.
     */
    private int sort = 0;
    /**
     * Built once in initApi and reused by every getData subscription, so getData must not run
     * before initApi.
     */
    private ApiObserver<ShopGoodsEntity.ResultBean> observer;
    //是否进入搜索状态
    private boolean isEditContent = false;
    //二级界面传来的搜索类型
    private int goods_type;

    /**
     * In the non-peer mode, picks one-column rows (true) or two-column cards (false); flipped by
     * linearLayout3.
     */
    private boolean isOneLine = false;

    private LocationSearchAdapter lsAdapter;
    private DialogPlus searchDialog;
    /**
     * In peer mode a tab picks sort 0, 5 or 6; otherwise it picks a "type" filter and goods_type.
     * Both paths end in changeStatus, which requests page 1.
     */
    SelectorHelper selectorHelper = new SelectorHelper(false, new SelectorHelper.CheckedListener() {
        @Override
        public void onCheckedListener(int position, View view) {
            ((RTextView) view).getHelper().setIconNormal(getDrawable(R.mipmap.bystages_icon_choice));
            // getData rewrites "sort" from the sort field, so the field set here is what reaches
            // the request.
            if (goods_type == 3) {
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
                }
                // goods_type stays 3 so GoodsAdapter keeps binding peer rows.
                goods_type = 3;
                changeStatus(sort);
            } else {
                // Status 0, 5 and 6 take the same branch in changeStatus; status 10 makes it open
                // a new brand shop in peer mode.
                int status;
                switch (view.getId()) {
                    case R.id.sort0:
                        searchMap.put("type", "");
                        goods_type = 0;
                        status = 0;
                        break;
                    case R.id.sort1:
                        searchMap.put("type", "1");
                        goods_type = 1;
                        status = 5;
                        break;
                    case R.id.sort2:
                        // Account type 1 gets the peer tab, matching the label set in initPx: type
                        // "3", goods_type 3 and status 10.
                        if (App.getUser_2().getAccountType() == 1) {
                            searchMap.put("type", "3");
                            status = 10;
                            goods_type = 3;
                        } else {
                            searchMap.put("type", "2");
                            status = 6;
                            goods_type = 2;
                        }
                        break;
                    default:
                        status = 0;
                        break;
                }
                changeStatus(status);
            }

        }

        @Override
        public void onUnCheckedListener(int position, View view) {
            RTextView rTextView = (RTextView) view;
            // Unchecked tabs get the default icon, while the checked one gets the choice icon in
            // onCheckedListener.
            rTextView.getHelper().setIconNormal(getDrawable(R.mipmap.bystages_icon_default));

        }
    });

    /**
     * Request parameters kept across calls: token and limit from initApi, type, brands, price and
     * specs from the tabs and filters, and page, keyword and sort rewritten by each getData.
     */
    Map<String, String> searchMap = new HashMap<>();

    /**
     * Filter groups in the order brand, price range, then one per spec. LocationSearchAdapter
     * reads it by position, so getChildViewType and the single-choice rule in
     * onBindChildViewHolder depend on this order.
     */
    private List<SearchKeyEntity> searchList = new ArrayList<>();

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(7);
        setTopSearch();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of the base class value.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initData() {
        super.initData();
        // str0 fills the search bar and what picks the mode.
        VMParams params = (VMParams) ARouter.getParams(this);
        String companyName = params.str0;
        goods_type = params.what;
        // The text is set before the watcher is attached, so the preset name does not run
        // afterTextChanged. isEditContent stays false, and the end button closes the screen until
        // the user edits.
        getSearchView().setText(companyName);
        getSearchView().addTextChangedListener(setTwListener());
        itemDecoration = new TestSpaceItemDecoration(getContext(), false);
        // initApi must run first, because both branches of initdatas reach getData, which needs
        // the token in the map and a built observer.
        initApi();
        initdatas();

    }

    private void initdatas() {
        // Peer mode requests page 1 here, while the other mode gets its first request from
        // initAdapter.
        if (goods_type == 3) {
            initPeerView();
            initPeerAdapter();
            initPeerPx();
            getData(1);
        } else {
            initView();
            initAdapter();
            initPx();

        }
        // Both modes then register the three tab views with selectorHelper and rebuild the filter
        // dialog; onNewIntent repeats all of this.
        selectorHelper.addChild(sortViews, 0);
        initSearchAdapter();
    }

    private void initView() {
        // The non-peer mode shows the layout toggle and hides the linearLayout1 sort button;
        // initPeerView does the reverse.
        linearLayout3.setVisibility(View.VISIBLE);
        linearLayout1.setVisibility(View.GONE);
    }

    private void initPeerView() {
        linearLayout1.setVisibility(View.VISIBLE);
        linearLayout3.setVisibility(View.GONE);
        searchMap.put("type", "3");//3为同行搜索
    }


    private void initAdapter() {

        // Because the toggle alternates, the spacing decoration is added only for the two-column
        // grid and removed for the one-column list.
        if (isOneLine) {
            adapter = new GoodsAdapter(R.layout.item_goods_one_details);
            brandGoodsRv.setAdapter(adapter);
            brandGoodsRv.setLayoutManager(new GridLayoutManager(this, 1));
            brandGoodsRv.removeItemDecoration(itemDecoration);
        } else {
            adapter = new GoodsAdapter(R.layout.item_goods_card_type_1);
            brandGoodsRv.setAdapter(adapter);
            brandGoodsRv.setLayoutManager(new GridLayoutManager(this, 2));
            brandGoodsRv.addItemDecoration(itemDecoration);
        }
        // A new adapter starts empty, so page 1 is requested again after every layout switch.
        getData(1);
    }

    /**
     * Peer rows use one column and no spacing. No request is made here, because initdatas calls
     * getData right after.
     */
    private void initPeerAdapter() {

        adapter = new GoodsAdapter(R.layout.item_goods_new_peer_gb);
        brandGoodsRv.setAdapter(adapter);
        brandGoodsRv.setLayoutManager(new GridLayoutManager(this, 1));
        brandGoodsRv.removeItemDecoration(itemDecoration);
    }

    /**
     * Labels for the non-peer tabs; the third depends on account type in the same way as the tab
     * listener.
     */
    private void initPx() {
        ((TextView) sortViews.get(0)).setText("商家推荐");
        ((TextView) sortViews.get(1)).setText("个人闲置");

        if (App.getUser_2().getAccountType() == 1) {
            ((TextView) sortViews.get(2)).setText("同行放货");
        } else {
            ((TextView) sortViews.get(2)).setText("腕表租赁");
        }
    }

    private void initPeerPx() {
        ((TextView) sortViews.get(0)).setText("综合排序");
        ((TextView) sortViews.get(1)).setText("商家活跃");
        ((TextView) sortViews.get(2)).setText("人气爆款");
    }

    @Override
    protected View.OnClickListener setEndBtnClick() {
        // With an empty or untouched bar the button closes the screen; otherwise it searches page
        // 1, or shows a toast if the text is blank.
        return v -> {
            if (!isEditContent) {
                finish();
            } else {
                if (FStringUtils.isNotEmpty(getSearchView().getText().toString())) {
                    getData(1);
                } else
                    T.showAnimToast(getContext(), "请输入搜索内容");
            }
        };
    }

    private TextWatcher setTwListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Switches the end button between a search label when there is text and a cancel
                // label when the bar is empty.
                if (s != null && FStringUtils.isNotEmpty(s.toString())) {
                    isEditContent = true;
                    setEndBtnText("搜索");
                } else {
                    isEditContent = false;
                    setEndBtnText("取消");
                }
            }
        };
    }

    /**
     * Resets all three labels and arrow icons to their defaults, highlights the one matching i1,
     * then always requests page 1. For example, i1 = 2 turns sort1Tv gold and shows the choice
     * icon on its low arrow.
     */
    private void changeStatus(int i1) {
        sort0Tv.setTextColor(getResources().getColor(R.color.app_black));
        sort0Icon.setImageResource(R.mipmap.search_icon_price_low);
        sort1Tv.setTextColor(getResources().getColor(R.color.app_black));
        sort1ArrowHigh.setImageResource(R.mipmap.search_icon_price_high);
        sort1ArrowLow.setImageResource(R.mipmap.search_icon_price_low);
        sort2Tv.setTextColor(getResources().getColor(R.color.app_black));
        sort2ArrowHigh.setImageResource(R.mipmap.search_icon_price_high);
        sort2ArrowLow.setImageResource(R.mipmap.search_icon_price_low);
        switch (i1) {
            case 0:
            case 5:
            case 6:
                sort0Tv.setTextColor(getResources().getColor(R.color.app_gold_2));
                sort0Icon.setImageResource(R.mipmap.search_icon_choice);
                break;
            case 1:
                sort1ArrowHigh.setImageResource(R.mipmap.search_icon_default);
                sort1ArrowLow.setImageResource(R.mipmap.search_icon_price_low);
                sort1Tv.setTextColor(getResources().getColor(R.color.app_gold_2));
                break;
            case 2:
                sort1ArrowHigh.setImageResource(R.mipmap.search_icon_price_high);
                sort1ArrowLow.setImageResource(R.mipmap.search_icon_choice);
                sort1Tv.setTextColor(getResources().getColor(R.color.app_gold_2));
                break;
            case 3:
                sort2ArrowHigh.setImageResource(R.mipmap.search_icon_default);
                sort2ArrowLow.setImageResource(R.mipmap.search_icon_price_low);
                sort2Tv.setTextColor(getResources().getColor(R.color.app_gold_2));
                break;
            case 4:
                sort2ArrowHigh.setImageResource(R.mipmap.search_icon_price_high);
                sort2ArrowLow.setImageResource(R.mipmap.search_icon_choice);
                sort2Tv.setTextColor(getResources().getColor(R.color.app_gold_2));
                break;
            // Opens another brand shop in peer mode with an empty name; this screen still reloads
            // below.
            case 10:
                ARouter.goBrandShop(getContext(), "", 3);
                break;
        }
        getData(1);
    }


    /**
     * Handles the header buttons: the panel toggle, the release button, the two sort buttons and
     * the layout toggle.
     */
    @OnClick({R.id.linearLayout0, R.id.linearLayout1, R.id.linearLayout2, R.id.linearLayout3, R.id.issueBtn})
    void filterSort(View v) {
        switch (v.getId()) {
            case R.id.linearLayout0:
                // Opens or closes the expandable panel together with its mask.
                showMaskViewAnimation();
                break;
            case R.id.issueBtn:
                ARouter.goReleaseCustomization(getContext());
                break;
            case R.id.linearLayout1:
                // Repeated taps alternate: from 0 the first tap gives 3, the next gives 4, then 3
                // again.
                if (sort != 3) {
                    sort = 3;
                } else {
                    sort = 4;
                }
                changeStatus(sort);
                break;
            case R.id.linearLayout2:
                // Repeated taps alternate between 1 and 2 in the same way.
                if (sort != 1) {
                    sort = 1;
                } else {
                    sort = 2;
                }
                changeStatus(sort);
                break;
            case R.id.linearLayout3:
                // Flips between one and two columns, then rebuilds the adapter, which refetches
                // page 1.
                isOneLine = !isOneLine;
                initAdapter();
                break;
        }
    }

    /**
     * The mask is only visible while the panel is open, so tapping it closes the panel.
     */
    @OnClick(R.id.maskView)
    void maskViewClick() {
        showMaskViewAnimation();
    }

    @OnClick(R.id.screen)
    void screen() {
        showSearchDialog();
    }

    /**
     * Expands or collapses ExLayout and fades the mask between alpha 0 and 0.5 over 300 ms,
     * choosing the direction from isShowMaskView.
     */
    private void showMaskViewAnimation() {
        AlphaAnimation alphaAnimation;
        if (isShowMaskView) {
            ExLayout.collapse();
            alphaAnimation = new AlphaAnimation(0.5f, 0.0f);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The mask stops taking clicks as soon as the fade-out starts.
                    maskView.setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The view is gone after the fade; fillAfter alone would leave it laid out at
                    // alpha 0.
                    maskView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            ExLayout.expand();
            alphaAnimation = new AlphaAnimation(0.0f, 0.5f);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The mask is made visible before fading in and only becomes clickable once
                    // fully shown.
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
        // fillAfter keeps the final alpha (0.5 or 0) after the animation ends.
        alphaAnimation.setFillAfter(true);
        maskView.startAnimation(alphaAnimation);
        // The flag flips at once, so a call during a running animation takes the opposite branch.
        isShowMaskView = !isShowMaskView;
    }


    //---------------------------分割线-----------数据请求---------------------//
    private void initApi() {
        // Put once; every page asks for 20 items.
        searchMap.put("token", App.getToken());
        searchMap.put("limit", "20");
        // Tied to brandGoodsRl; the observer hands page numbers back through onNetRefresh, which
        // reuses getData.
        observer = new ApiObserver<ShopGoodsEntity.ResultBean>(brandGoodsRl) {

            @Override
            public void onNetRefresh(boolean isRefresh, int page) {
                getData(page);
            }

            @Override
            public void doOnLoadMore(ShopGoodsEntity.ResultBean entity) {
                // A later page appends to the rows already shown.
                adapter.addData(entity.getGoods());
            }

            @Override
            public void doOnRefresh(ShopGoodsEntity.ResultBean entity) {
                // A first page replaces all rows; an empty list shows emptyView.
                adapter.setNewData(entity.getGoods());
                if (entity.getGoods().size() <= 0)
                    emptyView.setVisibility(View.VISIBLE);
                else
                    emptyView.setVisibility(View.GONE);
            }

            @Override
            public void doOnError(Throwable e) {
                // On error the empty view is shown, but the rows already loaded are kept.
                emptyView.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Each call rewrites page, keyword and sort, so filters set earlier in searchMap are sent with
     * them.
     */
    private void getData(int page) {
        searchMap.put("page", "" + page);
        searchMap.put("keyword", getSearchView().getText().toString());
        searchMap.put("sort", sort + "");
        Set<Map.Entry<String, String>> entrySet = searchMap.entrySet();
        // Logs every parameter except the token.
        for (Map.Entry<String, String> entry : entrySet) {
            // the session token must not end up in the log
            if ("token".equals(entry.getKey())) {
                continue;
            }
            Log.d("BrandShopActivity", entry.getKey() + "_______" + entry.getValue());
        }
        // A new request is built on each call, and every one subscribes the same observer.
        APIRequest.getInstance().createApi(APIService.class)
                .getShopGoods(searchMap)
                .compose(ARXUtils.threadScheduler())
                .subscribe(observer);
    }


    /**
     * The groups load lazily: on the first open, or after a failed load, getArrt fetches them. The
     * dialog opens at once and fills when setData runs.
     */
    public void showSearchDialog() {
        if (searchList == null || searchList.size() <= 0) {
            getArrt();
        }
        searchDialog.show();
    }

    /**
     * Creates a new adapter and dialog on every call.
     */
    private void initSearchAdapter() {
        lsAdapter = new LocationSearchAdapter(getContext());
        final ViewHolder myHolder = new ViewHolder(R.layout.dialog_search_);
        searchDialog = DialogPlus.newDialog(getContext())
                .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setGravity(Gravity.RIGHT)
                .setPadding(0, 0, 0, 0)
                .setInAnimation(R.anim.animation_search_in)
                .setContentHolder(myHolder)
                .setOutAnimation(R.anim.animation_search_out)
                .setOnBackPressListener(DialogPlus::dismiss)
                .create();
        View head = myHolder.getInflatedView();
        RecyclerView searchRv = ((RecyclerView) head.findViewById(R.id.searchRv));
        // The filter grid has three columns.
        GroupedGridLayoutManager manager = new GroupedGridLayoutManager(getContext(), 3, lsAdapter);
        searchRv.setAdapter(lsAdapter);
        View commitBtn = head.findViewById(R.id.commitBtn);
        View space = head.findViewById(R.id.common_top_space);
        // The layout may lack this view; when it exists, it takes the status bar height.
        if (space != null) {
            space.getLayoutParams().height = VMDimen.getStatusBarHeight();
        }
        IVMTopBar topBar = (IVMTopBar) head.findViewById(R.id.common_top_bar);
        topBar.setTitle("筛选");
        topBar.setIcon(R.mipmap.back_icon);
        topBar.setIconListener(view -> searchDialog.dismiss());
        topBar.setEndBtn("重置");
        // Unchecks every option and sets both price boxes' ids to "0", so they clear on rebind. It
        // also empties brands, price and specs in searchMap; nothing is requested until commit.
        topBar.setEndBtnListener(v -> {
            for (int i = 0; i < searchList.size(); i++) {
                if (searchList.get(i).getId().equals("screen_price")) {
                    for (int j = 0; j < searchList.get(i).getSearch_content().size(); j++) {
                        searchList.get(i).getSearch_content().get(j).setIsCheck(false);
                        searchList.get(i).getSearch_content().get(j).setId("0");
                    }
                } else {
                    for (int j = 0; j < searchList.get(i).getSearch_content().size(); j++) {
                        searchList.get(i).getSearch_content().get(j).setIsCheck(false);
                    }
                }
            }

            searchMap.put("brands", "");
            searchMap.put("price", "");
            searchMap.put("specs", "");
            lsAdapter.notifyDataChanged();
        });
        // The dialog closes before search sends page 1.
        commitBtn.setOnClickListener(v -> {
            searchDialog.dismiss();
            search();
        });
        // Every filter cell gets 12 dp on both sides and 15 dp below.
        searchRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = FConvertUtils.dip2px(12);
                outRect.bottom = FConvertUtils.dip2px(15);
                outRect.right = FConvertUtils.dip2px(12);
            }
        });
        searchRv.setLayoutManager(manager);
    }

    /**
     * Turns dialog picks into map entries: the price pair when valid, the checked brands, and all
     * checked spec options from every spec group joined into one list.
     */
    private void search() {
        StringBuilder specsBuilder = new StringBuilder();
        for (SearchKeyEntity keyEntity : searchList) {
            if (keyEntity.getTitle().equals("价格区间")) {
                // Index 0 holds the minimum and index 1 the maximum, as set up in setData. With
                // 500 and 3000 typed, price becomes "500,3000". If the check fails, price keeps
                // its previous value.
                if (FStringUtils.isNotEmpty(keyEntity.getSearch_content().get(1).getId())
                        && FStringUtils.isNotEmpty(keyEntity.getSearch_content().get(0).getId())
                        && Integer.valueOf(keyEntity.getSearch_content().get(1).getId()) > 0) {
                    searchMap.put("price", keyEntity.getSearch_content().get(0).getId() + "," + keyEntity.getSearch_content().get(1).getId());
                }
            } else if (keyEntity.getId().equals("brand_id")) {
                StringBuilder builder = new StringBuilder();
                for (SearchKeyEntity.SearchContentBean bean : keyEntity.getSearch_content()) {
                    if (bean.isIsCheck()) {
                        builder.append(bean.getId());
                        builder.append(",");
                    }
                }
                if (builder.length() > 0) {
                    // Drops the trailing comma: checked ids 7 and 9 build "7,9," and send "7,9".
                    String brands = builder.toString().substring(0, builder.toString().length() - 1);
                    searchMap.put("brands", brands);
                } else {
                    searchMap.put("brands", "");
                }
            } else {
                for (SearchKeyEntity.SearchContentBean bean : keyEntity.getSearch_content()) {
                    if (bean.isIsCheck()) {
                        specsBuilder.append(bean.getId());
                        specsBuilder.append(",");
                    }
                }
            }
        }
        // Spec ids from all spec groups go into one "specs" value, trimmed the same way.
        if (specsBuilder.length() > 0) {
            String specs = specsBuilder.toString().substring(0, specsBuilder.toString().length() - 1);
            searchMap.put("specs", specs);
        } else {
            searchMap.put("specs", "");
        }
        getData(1);
    }

    /**
     * On error nothing is added, so searchList stays empty and the next showSearchDialog tries
     * again.
     */
    private void getArrt() {
        APIRequest.getInstance().createApi(APIService.class)
                .getArrt()
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<ArrtEntity>() {
                    @Override
                    public void doOnNext(ArrtEntity entity) {
                        lsAdapter.setData(entity);
                    }

                    @Override
                    public void doOnError(Throwable e) {

                    }
                });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only `what` is read again; the search text keeps its current value.
        VMParams params = intent.getParcelableExtra("vm_router_params");
        goods_type = params.what;
        // Rebuilds the adapters and the dialog. searchList is not cleared, so loaded groups stay
        // and getArrt is skipped.
        initdatas();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_brand_shop;
    }


    //    -------------内容填充适配器------------------------
    public class GoodsAdapter extends BaseQuickAdapter<ShopGoodsEntity.ResultBean.GoodsBean, com.quatavel.imb.utils.adapter.base.BaseViewHolder> {
        public GoodsAdapter(int recyclerview_home_type) {
            super(recyclerview_home_type);
        }

        @Override
        protected void convert(com.quatavel.imb.utils.adapter.base.BaseViewHolder baseViewHolder, ShopGoodsEntity.ResultBean.GoodsBean item) {
            // Peer rows show seller details, view time, sold-out state and a rating link.
            if (goods_type == 3) {
                baseViewHolder.setText(R.id.peerGoodsTitleTv, item.getName() + item.getSubname());
                FImageUtils.loadImage(BrandShopActivity.this.getContext(), item.getPic(), (ImageView) baseViewHolder.getView(R.id.peerGoodsImg));
                // has_annex "0" gives "- 单表", any other value "- 有附件"; an empty buy_year prints
                // 不详.
                baseViewHolder.setText(R.id.peerGoodsSTitleTv, String.format("[%s %s]  %s 年", item.getQuality(),
                        !item.getHas_annex().equals("0") ? "- 有附件" : "- 单表", item.getBuy_year().equals("") ? "不详" : item.getBuy_year()));
                baseViewHolder.setText(R.id.peerGoodsAnnexTv, item.getAnnexs());
                baseViewHolder.setText(R.id.peerGoodsPriceTv, PriceHelper.priceToString(item.getPrice()));
                String address = item.getCity();
                // Drops one trailing 省, 市 or 区, so "杭州市" shows as "杭州".
                baseViewHolder.setText(R.id.peerGoodsAddressTv, address.endsWith("省") || address.endsWith("市") || address.endsWith("区") ? address.substring(0, address.length() - 1) : address);
                // u_time is in seconds and is multiplied by 1000 for the millisecond formatter.
                baseViewHolder.setText(R.id.releaseTimeTv, String.format("发布时间:%s", FTimeUtils.getTime(Long.valueOf(item.getU_time()) * 1000, FTimeUtils.DATE_FORMAT_DATE)));
                baseViewHolder.setText(R.id.peerGoodsLevelTv, item.getUser_name());
                ((ImageView) baseViewHolder.getView(R.id.peerGoodsLevelImg)).getDrawable().setLevel(Integer.parseInt(item.getShop_lv()));
                // The check button is set from the item id and its query status.
                CenterDialogHelper.checkSpot((RTextView) baseViewHolder.getView(R.id.checkSpotBtn), item.getId(), item.getQuery_status(), BrandShopActivity.this.getContext());

                // Status "0", "2" or "3" shows the sold-out image.
                if (item.getStatus().equals("0") || item.getStatus().equals("2") || item.getStatus().equals("3")) {
                    baseViewHolder.getView(R.id.soldOutIv).setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.getView(R.id.soldOutIv).setVisibility(View.GONE);
                }
                // One listener shows the rating dialog from the question icon, the level image and
                // the seller name.
                View.OnClickListener qualityClick = (view) -> {
                    CenterDialogHelper.showRating(BrandShopActivity.this.getContext());
                };
                baseViewHolder.getView(R.id.questionImg).setOnClickListener(qualityClick);
                baseViewHolder.getView(R.id.peerGoodsLevelImg).setOnClickListener(qualityClick);
                baseViewHolder.getView(R.id.peerGoodsLevelTv).setOnClickListener(qualityClick);
            } else {
                FImageUtils.loadImage(BrandShopActivity.this.getContext(), item.getPic(), (ImageView) baseViewHolder.getView(R.id.goodsType1ItemImg));
                baseViewHolder.setText(R.id.goodsType1ItemTitle, item.getModel());
                baseViewHolder.setText(R.id.goodsType1ItemSt, item.getName());
                baseViewHolder.setText(R.id.goodsType1ItemDt, item.getSubname());
                // goods_type 2 shows the price per month.
                if (goods_type == 2) {
                    baseViewHolder.setText(R.id.goodsType1ItemPrice, String.format("%s / 月", PriceHelper.priceToString(item.getPrice())));
                } else {
                    baseViewHolder.setText(R.id.goodsType1ItemPrice, PriceHelper.priceToString(item.getPrice()));
                }
                String address = item.getCity();
                baseViewHolder.setText(R.id.goodsType1ItemAddress, address.endsWith("省") || address.endsWith("市") || address.endsWith("区") ? address.substring(0, address.length() - 1) : address);
                baseViewHolder.setText(R.id.goodsType1ItemOn, String.format("[%s %s]", item.getQuality(), !item.getHas_annex().equals("0") ? "- 有附件" : "- 单表"));
            }

            // A row tap opens details with the goods_type current at tap time and the item id.
            baseViewHolder.itemView.setOnClickListener(v -> {
                ARouter.goGoodsDetails(BrandShopActivity.this.getContext(), new GoodsType(BrandShopActivity.this.goods_type, item.getId()));
            });
        }
    }

    /**
     * Groups come from searchList; each has a header and no footer, and shows children only while
     * expanded.
     */
    private class LocationSearchAdapter extends GroupedRecyclerViewAdapter {



        public LocationSearchAdapter(Context context) {
            super(context);
        }


        /**
         * Appends to searchList rather than replacing it, so it relies on the list being empty. It
         * adds the brand group first, the price group second, then the spec groups.
         */
        private void setData(ArrtEntity entity) {
            SearchKeyEntity keyEntity = new SearchKeyEntity();
            SearchKeyEntity keyEntity2 = new SearchKeyEntity();
            List<SearchKeyEntity.SearchContentBean> search_content2 = new ArrayList<>();
            SearchKeyEntity.SearchContentBean searchContentBean3 = new SearchKeyEntity.SearchContentBean();
            SearchKeyEntity.SearchContentBean searchContentBean4 = new SearchKeyEntity.SearchContentBean();

            List<SearchKeyEntity.SearchContentBean> search_content = new ArrayList<>();

            keyEntity.setCheck(false);

            keyEntity.setId("brand_id");

            keyEntity.setTitle("品牌");

            for (int i = 0; i < entity.getBrands().size(); i++) {
                SearchKeyEntity.SearchContentBean contentBean = new SearchKeyEntity.SearchContentBean();
                contentBean.setId(entity.getBrands().get(i).getId());
                contentBean.setIsCheck(false);
                contentBean.setName(entity.getBrands().get(i).getName());
                search_content.add(contentBean);
            }
            keyEntity.setSearch_content(search_content);
            searchList.add(keyEntity);

            keyEntity2.setCheck(false);
            keyEntity2.setId("screen_price");
            keyEntity2.setTitle("价格区间");
            // The names become hints. The minimum is added first, so index 0 is the minimum and
            // index 1 the maximum, which search relies on.
            searchContentBean3.setName("最高价");
            searchContentBean4.setName("最低价");
            search_content2.add(searchContentBean4);
            search_content2.add(searchContentBean3);
            keyEntity2.setSearch_content(search_content2);
            searchList.add(keyEntity2);
            // One spec group per declared field of the specs object, paired by index with attrs
            // entry i, so attrs needs at least as many entries as there are fields.
            Field[] declaredFields = entity.getSpecs().getClass().getDeclaredFields();
            for (int i = 0; i < declaredFields.length; i++) {
                List<SearchKeyEntity.SearchContentBean> search_content1 = new ArrayList<>();
                SearchKeyEntity searchKeyEntity = new SearchKeyEntity();
                searchKeyEntity.setTitle(entity.getAttrs().get(i).getName());
                searchKeyEntity.setId(entity.getAttrs().get(i).getField());
                Class<?> aClass = entity.getSpecs().getClass();
                String field = entity.getAttrs().get(i).getField();
                // Builds the getter name from the attribute field, so "color" becomes getColor.
                String s = field.substring(0, 1).toUpperCase() + field.substring(1);
                try {
                    // the spec list is read through the matching getter of the specs object
                    Method method = aClass.getMethod("get" + s);
                    Object invoke = method.invoke(entity.getSpecs());
                    // The getter result is written to JSON and read back as a TempBean list,
                    // whatever list type it had.
                    List<TempBean> specBeans = GsonUtils.GsonToList(GsonUtils.entityToGson(invoke), TempBean.class);
                    for (int j = 0; j < specBeans.size(); j++) {
                        SearchKeyEntity.SearchContentBean contentBean1 = new SearchKeyEntity.SearchContentBean();
                        contentBean1.setName(specBeans.get(j).getName());
                        contentBean1.setIsCheck(false);
                        contentBean1.setId(specBeans.get(j).getId());
                        search_content1.add(contentBean1);
                    }
                    searchKeyEntity.setSearch_content(search_content1);
                    searchList.add(searchKeyEntity);
                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // Redraws once, after all groups are in place.
            notifyDataChanged();
        }

        @Override
        public int getGroupCount() {
            return searchList != null ? searchList.size() : 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return setChildrenCountMax(groupPosition);
        }


        @Override
        public boolean hasHeader(int groupPosition) {
            return true;
        }


        @Override
        public boolean hasFooter(int groupPosition) {
            return false;
        }

        @Override
        public int getHeaderLayout(int viewType) {
            return R.layout.item_search_head_;
        }

        @Override
        public int getFooterLayout(int viewType) {
            return 0;
        }

        /**
         * View type 0 is a checkable text cell; type 1, used only for the price group, is an edit
         * box.
         */
        @Override
        public int getChildLayout(int viewType) {
            if (viewType == 0) {
                return R.layout.item_search_content_;
            } else
                return R.layout.item_search_content_edit;
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
            // isCheck marks an expanded group.
            if (searchList.get(groupPosition).isCheck()) {
                holder.get(R.id.searchTitleMoreTv).setVisibility(View.VISIBLE);
                holder.get(R.id.searchTitleMoreImg).setVisibility(View.VISIBLE);
                holder.setText(R.id.searchTitleMoreTv, "收起");
                holder.get(R.id.searchTitleMoreImg).setRotation(0);
            } else {
                if (searchList.get(groupPosition).getTitle().equals("品牌")) {
                    holder.get(R.id.searchTitleMoreTv).setVisibility(View.VISIBLE);
                    holder.get(R.id.searchTitleMoreImg).setVisibility(View.VISIBLE);
                    holder.setText(R.id.searchTitleMoreTv, "全部品牌");
                    holder.get(R.id.searchTitleMoreImg).setRotation(-90);
                } else if (searchList.get(groupPosition).getTitle().equals("价格区间")) {
                    holder.get(R.id.searchTitleMoreTv).setVisibility(View.GONE);
                    holder.get(R.id.searchTitleMoreImg).setVisibility(View.GONE);
                } else {

                    holder.get(R.id.searchTitleMoreTv).setVisibility(View.VISIBLE);
                    holder.get(R.id.searchTitleMoreImg).setVisibility(View.VISIBLE);
                    holder.setText(R.id.searchTitleMoreTv, "展开");
                    holder.get(R.id.searchTitleMoreImg).setRotation(-90);
                }
            }

            holder.setText(R.id.searchTitleTv, searchList.get(groupPosition).getTitle());
            // A header tap toggles expansion; the full redraw is needed because the group's child
            // count changes.
            holder.itemView.setOnClickListener(v -> {
                searchList.get(groupPosition).setCheck(!searchList.get(groupPosition).isCheck());
                notifyDataSetChanged();
            });
        }

        @Override
        public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

        }

        /**
         * A list size is never negative, so a collapsed group always reports 0 children and an
         * expanded one reports all of them.
         */
        private int setChildrenCountMax(int groupPosition) {
            int can = 0;
            int getCount;
            if (searchList != null && searchList.get(groupPosition) != null) {
                getCount = searchList.get(groupPosition).getSearch_content().size();
                if (searchList.get(groupPosition).isCheck()) {
                    can = getCount;
                } else {
                    can = getCount >= 0 ? 0 : getCount;
                }
            }
            return can;
        }

        @Override
        public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
            SearchKeyEntity keyEntity = searchList.get(groupPosition);
            SearchKeyEntity.SearchContentBean child = searchList.get(groupPosition).getSearch_content().get(childPosition);
            if (holder.getItemViewType() == 0) {//展示内容 holder
                holder.setText(R.id.searchContentTv, child.getName());
                ((CheckedTextView) holder.get(R.id.searchContentTv)).setChecked(child.isIsCheck());
                // The brand group is single-choice: all options are cleared first, so the tapped
                // brand always ends checked, even when tapped again.
                if (groupPosition == 0) {
                    holder.itemView.setOnClickListener(v -> {
                        for (int i = 0; i < keyEntity.getSearch_content().size(); i++) {
                            keyEntity.getSearch_content().get(i).setIsCheck(false);
                        }
                        child.setIsCheck(!child.isIsCheck());
                        notifyChildrenChanged(groupPosition);
                    });
                } else {
                    // Other groups toggle each option on its own.
                    holder.itemView.setOnClickListener(v -> {
                        child.setIsCheck(!child.isIsCheck());
                        notifyChildChanged(groupPosition, childPosition);
                    });

                }
            } else {//自定义输入内容holder
                EditText editText = (EditText) holder.get(R.id.searchContentEt);
                // The watcher from an earlier bind is kept in the tag, so a reused box stops
                // writing to its old option.
                Object oldWatcher = editText.getTag(R.id.searchContentEt);
                if (oldWatcher instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // An id that is empty or "0" clears the box and shows the name as a hint; any
                // other id leaves the text as it is.
                if (FStringUtils.isEmpty(child.getId()) || child.getId().equals("0")) {
                    editText.setText("");
                    editText.setHint(child.getName());
                }
                // The watcher from the previous bind of this EditText is removed above, so only
                // this child is written.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Clearing the box stores "0", which reset also uses and which search's
                        // check for a positive maximum rejects.
                        if (FStringUtils.isNotEmpty(s.toString())) {
                            child.setId(s.toString());

                        } else    child.setId("0");
                    }
                };
                editText.addTextChangedListener(watcher);
                editText.setTag(R.id.searchContentEt, watcher);
            }
        }

        @Override
        public int getChildViewType(int groupPosition, int childPosition) {
            // Position 1 is the price group because setData adds it second.
            if (groupPosition == 1) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * One filter group: id is brand_id, screen_price or a spec field, and isCheck marks whether it
     * is expanded.
     */
    private static class SearchKeyEntity implements Serializable {

        private String title;
        private String id;
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private List<SearchContentBean> search_content;

        public List<SearchContentBean> getSearch_content() {
            return search_content;
        }

        public void setSearch_content(List<SearchContentBean> search_content) {
            this.search_content = search_content;
        }


        /**
         * One option: id is the option id, or for a price box the typed number, where "0" means
         * empty; isCheck marks it as picked.
         */
        public static class SearchContentBean implements Serializable {


            private String name;
            private String id;
            private boolean isCheck;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public boolean isIsCheck() {
                return isCheck;
            }

            public void setIsCheck(boolean isCheck) {
                this.isCheck = isCheck;
            }
        }
    }

    /**
     * Gson target for a spec entry; setData copies its id and name into a filter option.
     */
    public static class TempBean {

        private String id;
        private String attr_id;
        private String name;
        private String remark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAttr_id() {
            return attr_id;
        }

        public void setAttr_id(String attr_id) {
            this.attr_id = attr_id;
        }
    }

}

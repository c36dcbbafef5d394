/*
 * Loads and shows one tab of goods search results. Each request sends the shared searchMap of
 * parameters, and the single ApiObserver built in initApi either replaces or appends the adapter's
 * rows. The tab index pos picks the header controls, the row layout and the initial "type" filter.
 * The three sort views, the header bar, the keyword setter and the filter drawer each write their
 * own keys into searchMap and then ask for page 1 again. The drawer's groups live in searchList;
 * they are filled from the attribute request and turned into the "brands", "price" and "specs"
 * parameters by search(). initData has to run initApi before initdatas, because the first load
 * subscribes the observer.
 */
package com.quatavel.imb.ui.search;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.quatavel.imb.base.AppLazyFragment;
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
import com.quatavel.imb.ui.helper.CollectHelper;
import com.quatavel.imb.ui.helper.GoodsType;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.quatavel.imb.utils.dialog.dialogplus.ViewHolder;
import com.quatavel.imb.utils.expandablelayout.ExpandableLayout;
import com.quatavel.imb.utils.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.quatavel.imb.utils.groupedadapter.holder.BaseViewHolder;
import com.quatavel.imb.utils.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.utils.VMDimen;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are bound through ButterKnife annotations. initView adds nothing of its own, and all list,
 * header and drawer setup happens in initData.
 */
public class ComPageFragment extends AppLazyFragment {
    @BindView(R.id.brandGoodsRv)
    RecyclerView brandGoodsRv;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.linearLayout3)
    View linearLayout3;
    @BindView(R.id.brandGoodsRl)
    SmartRefreshLayout brandGoodsRl;
    @BindView(R.id.brandView)
    View brandView;
    @BindView(R.id.linearLayout5)
    View linearLayout5;
    @BindView(R.id.maskView)
    View maskView;
    @BindView(R.id.exhibitionIv)
    ImageView exhibitionIv;
    @BindView(R.id.ExLayout)
    ExpandableLayout exLayout;
    @BindView(R.id.ExLayout01)
    ExpandableLayout exLayout01;
    @BindView(R.id.ih0)
    ImageView comprehensiveIv;
    @BindView(R.id.ih2)
    ImageView regionIv;
    @BindView(R.id.i2)
    ImageView priceUpIv;
    @BindView(R.id.i3)
    ImageView priceDownIv;
    @BindView(R.id.i5)
    ImageView salesUpIv;
    @BindView(R.id.i6)
    ImageView salesDownIv;
    @BindView(R.id.ih)
    TextView comprehensiveTv;
    @BindView(R.id.ih1)
    TextView regionTv;
    @BindView(R.id.ii)
    TextView priceTv;
    @BindView(R.id.i4)
    TextView salesTv;
    @BindView(R.id.linearLayout1)
    View linearLayout1;
    /**
     * The three option views are shared by every mode. Their labels and meaning change with the
     * tab and with isClickAll, but the listener goes by view id and not by label.
     */
    @BindViews({R.id.sort0, R.id.sort1, R.id.sort2})
    List<View> sortViews;
    @BindViews({R.id.sort3, R.id.sort4, R.id.sort5})
    List<View> extraSortViews;

    /**
     * A new adapter is made on every layout switch in initAdapter, so the observer callbacks
     * always write to whichever instance this field holds at that moment.
     */
    private GoodsAdapter adapter;
    /**
     * True while exLayout is expanded and the dim mask is shown. showMaskViewAnimation reads it to
     * choose a direction and then flips it.
     */
    private boolean isShowMaskView = false;
    /**
     * Created in initData before any adapter exists. It is added only in the two-column grid and
     * removed for the one-column list, so it is never attached twice.
     */
    private TestSpaceItemDecoration itemDecoration;
    private ApiObserver<ShopGoodsEntity.ResultBean> observer;
    private boolean isScroll = false;
    /**
     * Ordering code sent as "sort" on every request. 0, 5 and 6 are sort options, 1/2 alternate on
     * the price header, 3/4 on the sales header, and 7–9 mark a region choice. changeStatus maps
     * each code to a header highlight.
     */
    private int sort = 0;
    private boolean isEditContent = false;
    /**
     * On non-peer tabs this chooses the single-column list (true) or the two-column grid (false).
     * The linearLayout3 click flips it.
     */
    private boolean isOneLine = true;
    /**
     * Tab index read from the arguments. 1, 2 and 4 take the peer setup in initdatas, and every
     * other value takes the default setup.
     */
    public int pos;
    /**
     * Controls price text, badges and labels in GoodsAdapter and is passed to the collect and
     * detail calls. It is set per tab, and in all-goods mode it is also set per bound row.
     */
    private int goods_type;
    /**
     * Request parameters shared by all filters. A key stays in the map for later requests until
     * some filter overwrites it, because getData sends the whole map each time.
     */
    Map<String, String> searchMap = new HashMap<>();

    /**
     * Drawer groups in the fixed order from setData: 0 brand, 1 series, 2 price range, then one
     * group per spec attribute. getChildViewType and the brand click handler depend on these
     * positions.
     */
    private List<SearchKeyEntity> searchList = new ArrayList<>();
    private LocationSearchAdapter lsAdapter;
    private DialogPlus searchDialog;
    /**
     * True in the all-goods mode of the default tabs. There each row's own type decides goods_type
     * while binding.
     */
    private boolean isAll = false;
    /**
     * True while the sort views act as sort options, false while they act as region choices.
     * linearLayout0 and linearLayout5 switch it.
     */
    private boolean isClickAll = true;
    /**
     * Index of the last sort option picked. linearLayout0 uses it to put the choice icon back when
     * returning to sort mode.
     */
    private int allClickPos = 0;
    /**
     * Index of the last region picked, or -1 before any pick. Then linearLayout5 marks nothing.
     */
    private int regClickPos = -1;
    /**
     * Query text written into "keyword" by every getData call. The drawer's commit button clears
     * it.
     */
    private String keyword = "";

    /**
     * The platform recreates fragments through this constructor. pos and keyword then come back
     * from the arguments in onCreate.
     */
    public ComPageFragment() {
    }

    /**
     * The values also go into the argument Bundle, so onCreate can restore them after the fragment
     * is recreated.
     */
    public ComPageFragment(int pos, String keyword) {
        this.pos = pos;
        this.keyword = keyword;
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putString("keyword", keyword);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: arguments must be set, as the two-argument constructor does.
        // getArguments() returns null otherwise, and this line would throw.
        pos = getArguments().getInt("pos");
        keyword = getArguments().getString("keyword");
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData() {
        super.initData();
        // Must exist before initdatas, because initAdapter and initPeerAdapter add or remove it.
        itemDecoration = new TestSpaceItemDecoration(getContext(), false);
        // initApi has to come first. Every getData call subscribes observer, which is created
        // there.
        initApi();
        initdatas();

    }

    private void initApi() {
        // token and limit are set once. page, keyword and sort are rewritten on every getData
        // call.
        searchMap.put("token", App.getToken());
        searchMap.put("limit", "20");
        // Bound to brandGoodsRl. Refresh and load-more arrive as onNetRefresh with a page number
        // and go back through getData. doOnRefresh replaces the rows, and doOnLoadMore appends
        // them.
        observer = new ApiObserver<ShopGoodsEntity.ResultBean>(brandGoodsRl) {
            @Override
            public void onNetRefresh(boolean isRefresh, int page) {
                getData(page);
            }

            @Override
            public void doOnLoadMore(ShopGoodsEntity.ResultBean resultBean) {
                adapter.addData(resultBean.getGoods());
            }

            @Override
            public void doOnRefresh(ShopGoodsEntity.ResultBean resultBean) {
                adapter.setNewData(resultBean.getGoods());
                // An empty first page shows emptyView. doOnError also shows it but leaves the
                // current rows in the adapter.
                if (resultBean.getGoods().size() <= 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void doOnError(Throwable e) {
                emptyView.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Each call writes the current page, keyword and sort, so these always match the fields. Every
     * other key keeps whatever a filter last wrote. For example, getData(2) after two taps on the
     * sales header sends page=2, sort=4.
     */
    private void getData(int page) {
        searchMap.put("page", page + "");
        searchMap.put("keyword", keyword);
        // Overwrites any "sort" value the selector listener put in the map, so the field is what
        // gets sent.
        searchMap.put("sort", sort + "");
        for (Map.Entry<String, String> entry : searchMap.entrySet()) {
            // the session token must not end up in the log
            if ("token".equals(entry.getKey())) {
                continue;
            }
            Log.d("BrandShopActivity", entry.getKey() + "_______" + entry.getValue());

        }
        // A fresh API instance is created for each call, and every response goes to the one shared
        // observer.
        APIRequest.getInstance().createApi(APIService.class).getShopGoods(searchMap)
                .compose(ARXUtils.threadScheduler())
                .subscribe(observer);
    }


    /**
     * Both paths make exactly one first-page load. The peer path calls getData(1) directly, and
     * the default path gets it at the end of initAdapter.
     */
    private void initdatas() {

        if (pos == 1 || pos == 2 || pos == 4) {
            initPeerView();
            initPeerAdapter();
            initPeerPx();
            getData(1);
        } else {
            initCusView();
            initAdapter();
            initPx();
        }

        // selectorHelper is a field initializer, so it already exists here. The three sort views
        // are handed to it so its listener receives their clicks.
        selectorHelper.addChild(sortViews, 0);
        // The drawer is built at setup time because showSearchDialog calls show() on searchDialog
        // without checking for null.
        initSearchAdapter();
    }

    /**
     * Default tabs show the layout toggle and hide the sales (linearLayout1) and region
     * (linearLayout5) headers. They start in all-goods mode with type "5".
     */
    private void initCusView() {
        linearLayout3.setVisibility(View.VISIBLE);
        linearLayout1.setVisibility(View.GONE);
        linearLayout5.setVisibility(View.GONE);
        searchMap.put("type", "5");
        isAll = true;
    }

    private void initPeerView() {
        // pos 1 ends with linearLayout1 hidden and linearLayout5 left as laid out. pos 2 and 4 end
        // with linearLayout1 shown and linearLayout5 hidden.
        linearLayout1.setVisibility(View.VISIBLE);
        linearLayout3.setVisibility(View.GONE);
        if (pos != 1) {
            linearLayout5.setVisibility(View.GONE);
        } else {
            linearLayout1.setVisibility(View.GONE);
        }
        // The tab decides the type: pos 1 → "2", pos 2 → "3", pos 4 → "6". goods_type gets the
        // same number, so GoodsAdapter can branch on it.
        if (pos == 1) {
            searchMap.put("type", "2");
            goods_type = 2;
        } else if (pos == 2) {
            searchMap.put("type", "3");
            goods_type = 3;
        } else if (pos == 4) {
            searchMap.put("type", "6");
            goods_type = 6;
        }
    }

    /**
     * Builds a new, empty adapter each time and finishes with getData(1) to refill it. So
     * switching layouts also reloads from page 1.
     */
    private void initAdapter() {
        if (isOneLine) {
            adapter = new GoodsAdapter(R.layout.item_goods_one_details);
            brandGoodsRv.setAdapter(adapter);
            brandGoodsRv.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            // Removing the decoration in the single-column branch keeps the grid spacing from
            // staying after switching back from two columns.
            brandGoodsRv.removeItemDecoration(itemDecoration);
            exhibitionIv.setImageResource(R.mipmap.search_icon_single);
        } else {
            adapter = new GoodsAdapter(R.layout.item_goods_card_type_1);
            brandGoodsRv.setAdapter(adapter);
            brandGoodsRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            brandGoodsRv.addItemDecoration(itemDecoration);
            exhibitionIv.setImageResource(R.mipmap.search_icon_exhibition_four);
        }
        getData(1);
    }

    /**
     * No load happens here; initdatas calls getData(1) right after. pos 2 gets the peer row
     * layout, and pos 1 and 4 get the single-column details layout.
     */
    private void initPeerAdapter() {
        if (pos == 2) {
            adapter = new GoodsAdapter(R.layout.item_goods_new_peer_gb);
            brandGoodsRv.setAdapter(adapter);
            brandGoodsRv.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            brandGoodsRv.removeItemDecoration(itemDecoration);
        }
        if (pos == 1 || pos == 4) {
            adapter = new GoodsAdapter(R.layout.item_goods_one_details);
            brandGoodsRv.setAdapter(adapter);
            brandGoodsRv.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            brandGoodsRv.removeItemDecoration(itemDecoration);
        }
    }

    /**
     * These labels only change the text. The listener still tells the options apart by the
     * sort0–sort2 ids.
     */
    private void initPx() {
        ((TextView) sortViews.get(0)).setText("综合排序");
        ((TextView) sortViews.get(1)).setText("商家推荐");
        ((TextView) sortViews.get(2)).setText("闲置共享");
    }

    private void initPeerPx() {
        ((TextView) sortViews.get(0)).setText("综合排序");
        ((TextView) sortViews.get(1)).setText("商家活跃");
        ((TextView) sortViews.get(2)).setText("人气爆款");
    }

    /**
     * Used while isClickAll is false, when the same three views pick region level 1, 2 or 3.
     */
    private void initRegPx() {
        ((TextView) sortViews.get(0)).setText("绿区");
        ((TextView) sortViews.get(1)).setText("蓝区");
        ((TextView) sortViews.get(2)).setText("红区");
    }


    /**
     * Click handling for the three shared sort views. On peer tabs 1, 2 and 4 they mean sort
     * options or regions, depending on isClickAll. On every other tab they change the "type"
     * filter.
     */
    SelectorHelper selectorHelper = new SelectorHelper(false, new SelectorHelper.CheckedListener() {
        // The checked view gets the choice icon here, and onUnCheckedListener gives the view that
        // lost the check the default icon.
        @Override
        public void onCheckedListener(int position, View view) {
            ((RTextView) view).getHelper().setIconNormal(getResources().getDrawable(R.mipmap.bystages_icon_choice));
            if (pos == 1 || pos == 2 || pos == 4) {
                // Sort mode. The code goes into both the map and the field, and allClickPos is
                // saved so linearLayout0 can restore the icon later.
                if (isClickAll) {
                    switch (view.getId()) {
                        case R.id.sort0:
                            searchMap.put("sort", "0");
                            sort = 0;
                            allClickPos = 0;
                            break;
                        case R.id.sort1:
                            searchMap.put("sort", "5");
                            sort = 5;
                            allClickPos = 1;
                            break;
                        case R.id.sort2:
                            searchMap.put("sort", "6");
                            sort = 6;
                            allClickPos = 2;
                            break;
                    }
                } else {
                    // Region mode. level_id is set to 1–3, and sort becomes 7–9 so changeStatus
                    // highlights the region header. regClickPos is saved for linearLayout5.
                    switch (view.getId()) {
                        case R.id.sort0:
                            searchMap.put("level_id", "1");
                            sort = 7;
                            regClickPos = 0;
                            break;
                        case R.id.sort1:
                            searchMap.put("level_id", "2");
                            sort = 8;
                            regClickPos = 1;
                            break;
                        case R.id.sort2:
                            searchMap.put("level_id", "3");
                            sort = 9;
                            regClickPos = 2;
                            break;
                    }
                }
                changeStatus(sort);
            } else {
                // This local type is only a status code for changeStatus, not the "type"
                // parameter. 6, 0 and 5 all highlight the comprehensive header, and the sort field
                // is left unchanged. For example, tapping sort2 on tab 0 sends type=1, sets
                // goods_type to 1 and calls changeStatus(5).
                int type = 0;
                switch (view.getId()) {
                    case R.id.sort0:
                        searchMap.put("type", "5");
                        isAll = true;
                        allClickPos = 0;
                        type = 6;
                        break;
                    case R.id.sort1:
                        // Sends an empty "type" and leaves all-goods mode, so every row is bound
                        // with goods_type 0.
                        searchMap.put("type", "");
                        goods_type = 0;
                        isAll = false;
                        allClickPos = 1;
                        break;
                    case R.id.sort2:
                        searchMap.put("type", "1");
                        goods_type = 1;
                        isAll = false;
                        allClickPos = 2;
                        type = 5;
                        break;
                }
                changeStatus(type);

            }
        }

        @Override
        public void onUnCheckedListener(int position, View view) {
            ((RTextView) view).getHelper().setIconNormal(getResources().getDrawable(R.mipmap.bystages_icon_default));
        }
    });

    /**
     * Every header is reset to black text and default icons, then only the one matching status is
     * highlighted. Status 10 instead opens the brand shop. Every call ends by requesting page 1
     * with the current map.
     */
    private void changeStatus(int status) {
        comprehensiveTv.setTextColor(getResources().getColor(R.color.app_black));
        comprehensiveIv.setImageResource(R.mipmap.search_icon_price_low);
        regionTv.setTextColor(getResources().getColor(R.color.app_black));
        regionIv.setImageResource(R.mipmap.search_icon_price_low);
        priceTv.setTextColor(getResources().getColor(R.color.app_black));
        priceUpIv.setImageResource(R.mipmap.search_icon_price_high);
        priceDownIv.setImageResource(R.mipmap.search_icon_price_low);
        salesTv.setTextColor(getResources().getColor(R.color.app_black));
        salesUpIv.setImageResource(R.mipmap.search_icon_price_high);
        salesDownIv.setImageResource(R.mipmap.search_icon_price_low);
        // For example, status 2 sets the choice icon on priceDownIv and gold text on priceTv,
        // while the sales, region and comprehensive headers stay reset.
        switch (status) {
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
            case 7:
            case 8:
            case 9:
                regionTv.setTextColor(getResources().getColor(R.color.app_gold_2));
                regionIv.setImageResource(R.mipmap.search_icon_choice);
                break;
            case 10:
                ARouter.goBrandShop(getContext(), "", 3);
                break;
        }

        // setReFresh(1) goes to the observer just before the page-1 request, in the same order
        // search() uses.
        observer.setReFresh(1);
        getData(1);
    }

    /**
     * Handles the header bar: publish button, sales and price toggles, layout switch, and the
     * switches between sort and region modes.
     */
    @OnClick({R.id.issueBtn, R.id.linearLayout5, R.id.linearLayout1, R.id.linearLayout2, R.id.linearLayout3, R.id.linearLayout0})
    void filterSort(View view) {
        switch (view.getId()) {
            case R.id.issueBtn:
                ARouter.goReleaseCustomization(getContext());
                break;
            case R.id.linearLayout1:
                // From any other code, the first tap gives 3, and repeated taps alternate 4, 3, 4.
                // The same code then goes to changeStatus and the request.
                if (sort != 3) {
                    sort = 3;
                } else {
                    sort = 4;
                }
                changeStatus(sort);
                break;
            case R.id.linearLayout2:
                // Same toggle for price: the first tap gives 1, then repeated taps alternate 2, 1.
                if (sort != 1) {
                    sort = 1;
                } else {
                    sort = 2;
                }
                changeStatus(sort);
                break;
            case R.id.linearLayout3:
                // initAdapter builds the other layout and reloads. linearLayout3 is visible only
                // on the default tabs set up by initCusView.
                isOneLine = !isOneLine;
                initAdapter();
                break;
            case R.id.linearLayout5:
                // Switches to region mode. All three icons are reset, then regClickPos is marked
                // again if a region was picked before. The region labels go on and the panel is
                // toggled.
                isClickAll = false;
                ((RTextView) sortViews.get(0)).getHelper().setIconNormal(getContext().getDrawable(R.mipmap.bystages_icon_default));
                ((RTextView) sortViews.get(1)).getHelper().setIconNormal(getContext().getDrawable(R.mipmap.bystages_icon_default));
                ((RTextView) sortViews.get(2)).getHelper().setIconNormal(getContext().getDrawable(R.mipmap.bystages_icon_default));
                if (regClickPos != -1) {
                    ((RTextView) sortViews.get(regClickPos)).getHelper().setIconNormal(getContext().getDrawable(R.mipmap.bystages_icon_choice));
                }

                initRegPx();
                // showMaskViewAnimation only toggles. Whether the panel opens or closes depends on
                // isShowMaskView at the time of the click.
                showMaskViewAnimation();
                break;
            case R.id.linearLayout0:
                // Goes back to sort mode with the tab's own sort labels and marks the saved
                // allClickPos.
                isClickAll = true;
                for (int i = 0; i < 3; i++) {
                    if (allClickPos == i) {
                        ((RTextView) sortViews.get(i)).getHelper().setIconNormal(getContext().getDrawable(R.mipmap.bystages_icon_choice));
                    } else {
                        ((RTextView) sortViews.get(i)).getHelper().setIconNormal(getContext().getDrawable(R.mipmap.bystages_icon_default));
                    }
                }
                // Peer tabs get their own sort labels back, and other tabs get the default ones.
                if (pos == 1 || pos == 2 || pos == 4) {
                    initPeerPx();
                } else {
                    initPx();
                }
                showMaskViewAnimation();
                break;
        }

    }


    @OnClick(R.id.screen)
    void screen() {
        // Opens the filter drawer and starts the attribute request the first time.
        showSearchDialog();
    }


    @OnClick(R.id.maskView)
    void maskViewClick() {
        // The mask becomes clickable only after its fade-in ends, so this tap always closes a
        // fully open panel.
        showMaskViewAnimation();
    }

    /**
     * Animates the filter panel and the dim mask together over 300 ms. Fade-in goes to 0.5 alpha,
     * and fade-out goes back to 0 and then hides the mask.
     */
    private void showMaskViewAnimation() {
        AlphaAnimation alphaAnimation;
        if (isShowMaskView) {
            exLayout.collapse();
            alphaAnimation = new AlphaAnimation(0.5f, 0f);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Making the mask unclickable at the start of the fade-out stops a second tap
                    // from starting another toggle during the animation.
                    maskView.setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding the mask at the end stops it from covering the list and taking its
                    // touches.
                    maskView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            exLayout.expand();
            alphaAnimation = new AlphaAnimation(0f, 0.5f);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    maskView.setVisibility(View.VISIBLE);
                    // The mask is shown but not clickable during fade-in, and becomes clickable in
                    // onAnimationEnd.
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
        // fillAfter keeps the final alpha, so the mask stays at 0.5 after the fade-in instead of
        // snapping back.
        alphaAnimation.setFillAfter(true);
        maskView.startAnimation(alphaAnimation);
        // Flipped after the direction was chosen from the old value, so the next call runs the
        // opposite animation.
        isShowMaskView = !isShowMaskView;
    }


    /**
     * The keyword is stored on every call. A request is made only when is is true, so a false call
     * just sets the keyword for the next getData.
     */
    public void searchTextChange(String keyword, boolean is) {
        this.keyword = keyword;
        if (is) {
            getData(1);
        }
    }


    /**
     * An inner class, so convert reads the fragment's pos, goods_type and isAll at bind time. One
     * class serves all the row layouts, and convert branches on pos to use the view ids of the
     * layout that pos chose.
     */
    public class GoodsAdapter extends BaseQuickAdapter<ShopGoodsEntity.ResultBean.GoodsBean, com.quatavel.imb.utils.adapter.base.BaseViewHolder> {
        public GoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(com.quatavel.imb.utils.adapter.base.BaseViewHolder helper, ShopGoodsEntity.ResultBean.GoodsBean item) {
            if (pos == 2) {
                // Title is the name and subname joined with no separator.
                helper.setText(R.id.peerGoodsTitleTv, item.getName() + item.getSubname());

                FImageUtils.loadImage(getContext(), item.getPic(), (ImageView) helper.getView(R.id.peerGoodsImg));
                // Any has_annex other than "0" counts as having an attachment. An empty buy_year
                // shows the placeholder text.
                String attachment = !item.getHas_annex().equals("0") ? "- 有附件" : "- 单表";
                String years = item.getBuy_year().equals("") ? "不详" : item.getBuy_year();
                // For example, quality "A", has_annex "1" and buy_year "" give "[A - 有附件]  不详 年".
                helper.setText(R.id.peerGoodsSTitleTv, String.format("[%s %s]  %s 年", item.getQuality(), attachment, years));
                helper.setText(R.id.peerGoodsAnnexTv, item.getAnnexs());
                helper.setText(R.id.peerGoodsPriceTv, PriceHelper.priceToString(item.getPrice()));
                String address = item.getCity();
                // Removes one trailing 省, 市 or 区 character, so a city ending in 市 loses just that
                // last character.
                if (address.endsWith("省") || address.endsWith("市") || address.endsWith("区"))
                    address = address.substring(0, address.length() - 1);

                helper.setText(R.id.peerGoodsAddressTv, address);
                // u_time is in seconds and is multiplied by 1000 to get the milliseconds that
                // FTimeUtils formats.
                String time = FTimeUtils.getTime(Long.valueOf(item.getU_time()) * 1000L, FTimeUtils.DATE_FORMAT_DATE);
                helper.setText(R.id.releaseTimeTv, String.format("发布时间:%s", time));
                helper.setText(R.id.peerGoodsLevelTv, item.getUser_name());
                ImageView levelImg = helper.getView(R.id.peerGoodsLevelImg);
                // shop_lv is parsed as an int and set as the drawable's level, so a level-based
                // drawable picks its image from it. A non-numeric value throws
                // NumberFormatException.
                levelImg.getDrawable().setLevel(Integer.parseInt(item.getShop_lv()));

                CenterDialogHelper.checkSpot((RTextView) helper.getView(R.id.checkSpotBtn), item.getId(), item.getQuery_status(), getContext());

                // Status "0", "2" or "3" shows the sold-out overlay. The else branch hides it
                // again, because rows are recycled.
                if (item.getStatus().equals("0") || item.getStatus().equals("2") || item.getStatus().equals("3")) {
                    helper.getView(R.id.soldOutIv).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.soldOutIv).setVisibility(View.GONE);
                }

                // One listener opens the rating dialog from the question icon, the level icon and
                // the level text.
                View.OnClickListener rating = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CenterDialogHelper.showRating(getContext());
                    }
                };
                helper.getView(R.id.questionImg).setOnClickListener(rating);
                helper.getView(R.id.peerGoodsLevelImg).setOnClickListener(rating);
                helper.getView(R.id.peerGoodsLevelTv).setOnClickListener(rating);

            } else {
                FImageUtils.loadImage(getContext(), item.getPic(), (ImageView) helper.getView(R.id.goodsType1ItemImg));
                helper.setText(R.id.goodsType1ItemTitle, item.getModel());
                helper.setText(R.id.goodsType1ItemSt, item.getName());

                helper.setText(R.id.goodsType1ItemDt, item.getSubname());
                // goods_type 2 adds a "/ 月" suffix to the price and puts a region icon before the
                // title according to level id 1, 2 or 3.
                if (goods_type == 2) {
                    helper.setText(R.id.goodsType1ItemPrice, String.format("%s / 月", PriceHelper.priceToString(item.getPrice())));
                    if (item.getLevel() != null && item.getLevel().getId() != null) {
                        if (item.getLevel().getId().equals("1")) {
                            ((TextView) helper.getView(R.id.goodsType1ItemTitle)).setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_region_green), null, null, null);
                        } else if (item.getLevel().getId().equals("2")) {
                            ((TextView) helper.getView(R.id.goodsType1ItemTitle)).setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_region_blue), null, null, null);

                        } else if (item.getLevel().getId().equals("3")) {
                            ((TextView) helper.getView(R.id.goodsType1ItemTitle)).setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_region_red), null, null, null);

                        } else {
                            ((TextView) helper.getView(R.id.goodsType1ItemTitle)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                        ((TextView) helper.getView(R.id.goodsType1ItemTitle)).setCompoundDrawablePadding(FConvertUtils.dip2px(4f));
                    } else {
                        ((TextView) helper.getView(R.id.goodsType1ItemTitle)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        ((TextView) helper.getView(R.id.goodsType1ItemTitle)).setCompoundDrawablePadding(FConvertUtils.dip2px(0f));
                    }

                } else {
                    helper.setText(R.id.goodsType1ItemPrice, PriceHelper.priceToString(item.getPrice()));
                }

                // goods_type 6 shows the counter price struck through plus a discount figure,
                // unless the two price strings are equal.
                if (goods_type == 6) {
                    helper.setText(R.id.goodsType1ItemOff, PriceHelper.priceToString(item.getCounter_price()));
                    if (!item.getPrice().equals(item.getCounter_price())) {
                        helper.getView(R.id.goodsType1ItemOff).setVisibility(View.VISIBLE);
                        ((TextView) helper.getView(R.id.goodsType1ItemOff)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        // For example, price "800" and counter price "1000" give 0.8, times 10 is
                        // 8.0, shown as "8.0折".
                        float discount = Float.valueOf(item.getPrice()) / Float.valueOf(item.getCounter_price());
                        discount = 10 * discount;
                        String a = "#.0";
                        DecimalFormat decimalFormat = new DecimalFormat(a);
                        helper.getView(R.id.goodsType1ItemDis).setVisibility(View.VISIBLE);
                        helper.setText(R.id.goodsType1ItemDis, decimalFormat.format(discount) + "折");
                    } else {
                        helper.getView(R.id.goodsType1ItemOff).setVisibility(View.GONE);
                        helper.getView(R.id.goodsType1ItemDis).setVisibility(View.GONE);
                    }

                }


                // Same single-character trim as in the peer branch.
                String address = item.getCity();
                if (address.endsWith("省") || address.endsWith("市") || address.endsWith("区"))
                    address = address.substring(0, address.length() - 1);
                helper.setText(R.id.goodsType1ItemAddress, address);

                if (goods_type == 6) {
                    // goods_type 6 rows get a fixed label instead of quality and attachment.
                    helper.setText(R.id.goodsType1ItemOn, "[全新-全套]");

                } else {
                    helper.setText(R.id.goodsType1ItemOn, String.format("[%s %s]", item.getQuality(), !item.getHas_annex().equals("0") ? "- 有附件" : "- 单表"));

                }

                // In all-goods mode, goods_type is set after this row's price and label are
                // already bound. It goes into the collect call below and into the row's detail
                // link, and the next row also reads it.
                if (isAll) {
                    if (item.getType().equals("1")) {
                        goods_type = 0;
                    } else {
                        goods_type = 1;
                    }
                }
            }
            // Runs after the all-goods update above, so the collect state gets the goods_type
            // picked from this row.
            CollectHelper.makeCollectState(item.getCollect_status(), item.getId(), helper.getView(R.id.collectBtn), goods_type);
            // The row keeps the goods type it was bound with.
            final int rowType = goods_type;
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.goGoodsDetails(getContext(), new GoodsType(rowType, item.getId()));
                }
            });

        }


    }


    /**
     * Requests attributes only while searchList is empty, so after a failed request the next open
     * tries again. The dialog shows at once, and its groups appear when setData notifies.
     */
    public void showSearchDialog() {
        if (searchList == null || searchList.size() <= 0) {
            getArrt();
        }


        searchDialog.show();

    }

    /**
     * Builds the right-side drawer once. Its layout, grouped list, top bar, reset and commit
     * handlers all come from the holder's inflated view after create().
     */
    private void initSearchAdapter() {
        lsAdapter = new LocationSearchAdapter(getContext());
        ViewHolder holder = new ViewHolder(R.layout.dialog_search_);
        searchDialog = DialogPlus.newDialog(getContext())
                .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setGravity(Gravity.RIGHT)
                .setPadding(0, 0, 0, 0)
                .setInAnimation(R.anim.animation_search_in)
                .setContentHolder(holder)
                .setOutAnimation(R.anim.animation_search_out)
                .setOnBackPressListener(DialogPlus::dismiss)
                .create();
        View view = holder.getInflatedView();
        RecyclerView searchRv = view.findViewById(R.id.searchRv);
        // Three columns, laid out by the grouped manager, which is given lsAdapter.
        final GroupedGridLayoutManager manager = new GroupedGridLayoutManager(getContext(), 3,
                lsAdapter);
        searchRv.setAdapter(lsAdapter);

        View btnView = view.findViewById(R.id.commitBtn);


        View topSpace = view.findViewById(R.id.common_top_space);
        // The top spacer is optional in the layout. When present, it takes the status bar height.
        if (topSpace != null) {
            // 设置状态栏高度
            topSpace.getLayoutParams().height = VMDimen.getStatusBarHeight();
        }

        IVMTopBar topBar = view.findViewById(R.id.common_top_bar);
        topBar.setTitle("筛选");
        topBar.setIcon(R.mipmap.back_icon);
        topBar.setIconListener((v) -> searchDialog.dismiss());
        topBar.setEndBtn("重置");
        // Unchecks every option. Price inputs also get id "0", which the edit binding shows as
        // empty and search() does not turn into a price. brands, price and specs are cleared in
        // the map right away, but no request is sent until something calls getData.
        topBar.setEndBtnListener((v) -> {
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

        btnView.setOnClickListener((v) -> {
            searchDialog.dismiss();
            // Clearing keyword makes the committed filters apply on their own, without the current
            // text query.
            keyword = "";
            search();
        });
        // The offsets apply to every item, headers included: 12 dp left and right, 15 dp below.
        searchRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = FConvertUtils.dip2px(12f);
                outRect.bottom = FConvertUtils.dip2px(15f);
                outRect.right = FConvertUtils.dip2px(12f);
            }
        });
        searchRv.setLayoutManager(manager);
    }

    /**
     * Builds the filter params from the checks. Groups with nothing checked keep their old value.
     * Checks from the series and all spec groups are joined under the single "specs" key.
     */
    private void search() {
        StringBuilder specsSb = new StringBuilder();
        for (int i = 0; i < searchList.size(); i++) {
            SearchKeyEntity bean = searchList.get(i);

            // Both price inputs must be non-empty and the second must be above 0. Index 0 goes
            // first, so "100" and "500" give price "100,500". A second value of "0" leaves the old
            // price in the map.
            if (bean.getTitle().equals("价格区间")) {
                if (FStringUtils.isNotEmpty(bean.getSearch_content().get(1).getId())
                        && FStringUtils.isNotEmpty(bean.getSearch_content().get(0).getId())) {
                    // Integer.valueOf throws NumberFormatException if the second input is not a
                    // whole number.
                    if (Integer.valueOf(bean.getSearch_content().get(1).getId()) > 0) {
                        searchMap.put("price", bean.getSearch_content().get(0).getId() + "," + bean.getSearch_content().get(1).getId());
                    }
                }
            } else if (bean.getId().equals("brand_id")) {
                //品牌
                StringBuilder sb = new StringBuilder();
                for (SearchKeyEntity.SearchContentBean k : bean.getSearch_content()) {
                    if (k.isIsCheck()) {
                        sb.append(k.getId()).append(",");
                    }
                }
                if (sb.length() > 0) {
                    String s = sb.toString().substring(0, sb.toString().length() - 1);
                    searchMap.put("brands", s);
                } else {
                    searchMap.put("brands", "");
                }
            } else {
                // Covers the series group and every spec group. All their checked ids go into one
                // specs list.
                for (SearchKeyEntity.SearchContentBean k : bean.getSearch_content()) {
                    if (k.isIsCheck()) {
                        specsSb.append(k.getId()).append(",");
                    }
                }

            }

        }
        String specs = specsSb.toString();
        // Drops the trailing comma, so "12,15," becomes "12,15". An empty builder sends "".
        searchMap.put("specs", specs.length() > 0 ? specs.substring(0, specs.length() - 1) : "");
        observer.setReFresh(1);
        getData(1);
    }


    /**
     * On success the groups are appended to searchList. An error is ignored, so searchList stays
     * empty and the next showSearchDialog tries again.
     */
    private void getArrt() {
        APIRequest.getInstance().createApi(APIService.class).getArrt().compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<ArrtEntity>() {
                    @Override
                    public void doOnNext(ArrtEntity arrtEntity) {
                        lsAdapter.setData(arrtEntity);
                    }

                    @Override
                    public void doOnError(Throwable e) {

                    }
                });
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_com_page;
    }

    /**
     * Reads the fragment's searchList directly as its group data. A group's isCheck means it is
     * expanded, and an option's isIsCheck means it is selected.
     */
    private class LocationSearchAdapter extends GroupedRecyclerViewAdapter {
        /**
         * Name of the last brand clicked, shown in the brand header when collapsed. "" shows the
         * all-brands text.
         */
        private String selectBrand = "";

        public LocationSearchAdapter(Context context) {
            super(context);
        }

        /**
         * Appends groups in the fixed order brand, series, price, specs, then notifies.
         * getChildViewType and the brand handler depend on series being at 1 and price at 2.
         */
        private void setData(ArrtEntity arrtEntity) {
            SearchKeyEntity searchKeyEntity = new SearchKeyEntity();
            searchKeyEntity.setCheck(false);
            searchKeyEntity.setId("brand_id");
            searchKeyEntity.setTitle("品牌");
            List<SearchKeyEntity.SearchContentBean> searchContentBeanList = new ArrayList<>();
            for (int i = 0; i < arrtEntity.getBrands().size(); i++) {
                SearchKeyEntity.SearchContentBean searchContentBean = new SearchKeyEntity.SearchContentBean();
                searchContentBean.setId(arrtEntity.getBrands().get(i).getId());
                searchContentBean.setIsCheck(false);
                searchContentBean.setName(arrtEntity.getBrands().get(i).getName());
                searchContentBean.setSeries(arrtEntity.getBrands().get(i).getSeries());
                searchContentBeanList.add(searchContentBean);
            }
            searchKeyEntity.setSearch_content(searchContentBeanList);
            searchList.add(searchKeyEntity);

            // The series group starts empty. A brand click fills it with that brand's series.
            searchKeyEntity = new SearchKeyEntity();
            searchKeyEntity.setCheck(false);
            searchKeyEntity.setId("specs_id");
            searchKeyEntity.setTitle("系列");
            searchKeyEntity.setSearch_content(new ArrayList<>());
            searchList.add(searchKeyEntity);

            searchKeyEntity = new SearchKeyEntity();
            searchKeyEntity.setCheck(false);
            searchKeyEntity.setId("screen_price");
            searchKeyEntity.setTitle("价格区间");
            List<SearchKeyEntity.SearchContentBean> searchContentBeanList2 = new ArrayList<>();
            // The two inputs are added minimum first (index 0) and maximum second (index 1). Their
            // ids stay null until typed, which search() treats as not set.
            SearchKeyEntity.SearchContentBean searchContentBean =
                    new SearchKeyEntity.SearchContentBean();
            searchContentBean.setName("最高价");
            SearchKeyEntity.SearchContentBean searchContentBean2 =
                    new SearchKeyEntity.SearchContentBean();
            searchContentBean2.setName("最低价");
            searchContentBeanList2.add(searchContentBean2);
            searchContentBeanList2.add(searchContentBean);
            searchKeyEntity.setSearch_content(searchContentBeanList2);
            searchList.add(searchKeyEntity);


            // One group per declared field of the specs object. Titles and field names come from
            // getAttrs() at the same index i, so this relies on getAttrs() having an entry for
            // each of those indexes.
            Field[] fields = arrtEntity.getSpecs().getClass().getDeclaredFields();// 获取该类所有属性
            for (int i = 0; i < fields.length; i++) {
                List<SearchKeyEntity.SearchContentBean> searchContentBeanList1 = new ArrayList<>();
                searchKeyEntity = new SearchKeyEntity();
                searchKeyEntity.setTitle(arrtEntity.getAttrs().get(i).getName());
                searchKeyEntity.setId(arrtEntity.getAttrs().get(i).getField());
                //通过反射获取得到get方法名
                String attr = arrtEntity.getAttrs().get(i).getField();
                // Builds the getter name by capitalising the first letter: a field "size" becomes
                // "getSize". An empty field name would throw here.
                String getter = "get" + attr.substring(0, 1).toUpperCase() + attr.substring(1);
                try {
                    //方法.invoke(对象)执行此方法，获得当前对象该属性的值
                    Method method = arrtEntity.getSpecs().getClass().getMethod(getter);
                    // The getter's value is turned into JSON and parsed back as a list of
                    // TempBean, giving the id and name of each option.
                    List<BrandShopActivity.TempBean> config =
                            GsonUtils.GsonToList(GsonUtils.entityToGson(method.invoke(arrtEntity.getSpecs()))
                                    , BrandShopActivity.TempBean.class);

                    for (int r = 0; r < config.size(); r++) {
                        SearchKeyEntity.SearchContentBean searchContentBean1 = new SearchKeyEntity.SearchContentBean();
                        searchContentBean1.setName(config.get(r).getName());
                        searchContentBean1.setIsCheck(false);
                        searchContentBean1.setId(config.get(r).getId());
                        searchContentBeanList1.add(searchContentBean1);
                    }
                    searchKeyEntity.setSearch_content(searchContentBeanList1);
                    searchList.add(searchKeyEntity);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            notifyDataChanged();

        }

        @Override
        public int getGroupCount() {//组的个数
            // One group per searchList entry. A null list gives 0 groups.
            return searchList != null ? searchList.size() : 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {

            // Collapsed groups report no children, so only the headers show.
            return setChildrenCountMax(groupPosition);
        }

        @Override
        public boolean hasHeader(int groupPosition) {
            // Every group has a header and none has a footer, so getFooterLayout is never used for
            // layout.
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

        @Override
        public int getChildLayout(int viewType) {
            // viewType comes from getChildViewType: 0 is a checkable option and 1 is a price
            // input.
            if (viewType == 0) {
                return R.layout.item_search_content_;
            } else {

                return R.layout.item_search_content_edit;
            }
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
            // Collapsed brand header shows the chosen brand. Collapsed price header hides the
            // expand hint. Other collapsed headers show "展开". An expanded header shows "收起" with
            // the arrow rotated back to 0.
            if (searchList.get(groupPosition).isCheck() == false) {
                if (searchList.get(groupPosition).getTitle().equals("品牌")) {
                    holder.get(R.id.searchTitleMoreTv).setVisibility(View.VISIBLE);
                    holder.get(R.id.searchTitleMoreImg).setVisibility(View.VISIBLE);
                    holder.setText(R.id.searchTitleMoreTv, selectBrand.equals("") ? "全部品牌" :
                            selectBrand);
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

            } else {
                holder.get(R.id.searchTitleMoreTv).setVisibility(View.VISIBLE);
                holder.get(R.id.searchTitleMoreImg).setVisibility(View.VISIBLE);
                holder.setText(R.id.searchTitleMoreTv, "收起");
                holder.get(R.id.searchTitleMoreImg).setRotation(0);

            }
            holder.setText(R.id.searchTitleTv, searchList.get(groupPosition).getTitle());
            // Toggles the group's expanded flag and refreshes everything, since the group's child
            // count changes.
            holder.itemView.setOnClickListener(v -> {
                searchList.get(groupPosition).setCheck(!searchList.get(groupPosition).isCheck());
                notifyDataSetChanged();
            });
        }

        private int setChildrenCountMax(int i) {
            if (searchList == null || searchList.get(i) == null) {
                return 0;
            }

            int childrenCount = searchList.get(i).getSearch_content().size();
            // Expanded: the full list size, so a group of 5 options shows 5. Collapsed: 0.
            return searchList.get(i).isCheck() ? (childrenCount < 0 ? 0 : childrenCount) : (childrenCount < 0 ? 0 : 0);
        }


        @Override
        public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

            // The bean is captured by the click and text handlers, so they change this group's
            // option even after later binds.
            SearchKeyEntity hotBean = searchList.get(groupPosition);
            SearchKeyEntity.SearchContentBean contentbean = hotBean.getSearch_content().get(childPosition);

            if (holder.getItemViewType() == 0) {
                holder.setText(R.id.searchContentTv, contentbean.getName());
                ((CheckedTextView) holder.get(R.id.searchContentTv)).setChecked(contentbean.isIsCheck());
                // Group 0 is the brand group, where a click picks one brand and refreshes the
                // series group.
                if (groupPosition == 0) {
                    holder.itemView.setOnClickListener(v -> {
                        for (int i = 0; i < hotBean.getSearch_content().size(); i++) {
                            hotBean.getSearch_content().get(i).setIsCheck(false);
                        }
                        // All options were just unchecked, so this toggle always checks the
                        // clicked brand.
                        contentbean.setIsCheck(!contentbean.isIsCheck());
                        // Collapses the brand group after a pick, and its header shows the new
                        // selectBrand.
                        hotBean.setCheck(false);
                        selectBrand = hotBean.getSearch_content().get(childPosition).getName();
                        List<SearchKeyEntity.SearchContentBean> contentBeanList = new ArrayList<>();
                        for (ArrtEntity.BrandsBean.SeriesBean series : hotBean.getSearch_content().get(childPosition).getSeries()) {
                            SearchKeyEntity.SearchContentBean contentBean = new SearchKeyEntity.SearchContentBean();
                            contentBean.setId(series.getId());
                            contentBean.setIsCheck(false);
                            contentBean.setName(series.getName());
                            contentBeanList.add(contentBean);
                        }
                        // Replaces the next group (series) with the chosen brand's series, all
                        // unchecked, so earlier series picks are lost.
                        searchList.get(groupPosition + 1).setSearch_content(contentBeanList);

                        notifyDataSetChanged();
                    });
                } else {
                    // Other groups allow several options at once. Each click flips one option and
                    // redraws just that child.
                    holder.itemView.setOnClickListener(v -> {
                        contentbean.setIsCheck(!contentbean.isIsCheck());

                        notifyChildChanged(groupPosition, childPosition);
                    });
                }

            } else {
                // Price-range inputs, the children of group 2.
                EditText editText = holder.get(R.id.searchContentEt);
                Object oldWatcher = editText.getTag(R.id.searchContentEt);
                if (oldWatcher instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // An empty id or "0" shows an empty box with the name as hint. This runs after the
                // old watcher is removed and before the new one is added, so setText("") writes
                // into no bean.
                if (FStringUtils.isEmpty(contentbean.getId()) || contentbean.getId().equals("0")) {
                    editText.setText("");
                    editText.setHint(contentbean.getName());
                }
                // A new watcher is added on every bind. The watcher from the previous bind of
                // this EditText is removed first, so only the bean bound now is written.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {


                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Clearing the box stores "0", the same value reset uses, and search()
                        // ignores it as a maximum.
                        if (FStringUtils.isNotEmpty(s.toString())) {
                            contentbean.setId(s.toString());
                        } else {
                            contentbean.setId("0");
                        }


                    }
                };
                editText.addTextChangedListener(watcher);
                // The watcher is kept in the view's tag, so the next bind of this EditText can
                // remove it.
                editText.setTag(R.id.searchContentEt, watcher);

            }
        }

        @Override
        public int getChildViewType(int groupPosition, int childPosition) {
            // Only group 2 uses the input layout. Every other group uses checkable options.
            if (groupPosition == 2) {
                return 1;
            }

            return 0;
        }

        @Override
        public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

        }
    }

    /**
     * One drawer group. The title is shown in the header and, for the price range, matched by
     * search(). id separates brands and price groups from spec groups. isCheck means expanded.
     */
    private static class SearchKeyEntity implements Serializable {

        private String title;
        private String id;
        private List<SearchContentBean> search_content;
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

        public List<SearchContentBean> getSearch_content() {
            return search_content;
        }

        public void setSearch_content(List<SearchContentBean> search_content) {
            this.search_content = search_content;
        }


        /**
         * One option in a group. id is the option id sent to the server, or for price inputs the
         * typed number ("0" when blank). series is set only on brand options and fills the series
         * group.
         */
        public static class SearchContentBean implements Serializable {

            private String name;
            private String id;
            private boolean isCheck;
            private List<ArrtEntity.BrandsBean.SeriesBean> series;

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

            public List<ArrtEntity.BrandsBean.SeriesBean> getSeries() {
                return series;
            }

            public void setSeries(List<ArrtEntity.BrandsBean.SeriesBean> series) {
                this.series = series;
            }
        }
    }
}

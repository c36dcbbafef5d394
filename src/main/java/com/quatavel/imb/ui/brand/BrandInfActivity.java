/*
 * Shows one brand's page: a header with the brand's logo, picture, name, description and shop
 * count, a paged two-column grid of its goods, a price sort toggle, a series picker and a side
 * filter panel. Every goods request goes through getData, which writes page and sort into the
 * shared searchMap and subscribes the one observer. A refresh result fills the header and replaces
 * the list, and a load-more result appends to it. The series dialog (onDismiss) and the filter
 * panel (search) write their choices into searchMap and reload page 1, so filters build on each
 * other until they are overwritten or reset. getArrt loads the attribute data that fills both the
 * filter groups and the brand's series list.
 */
package com.quatavel.imb.ui.brand;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FConvertUtils;
import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.ArrtEntity;
import com.quatavel.imb.request.entity.ShopGoodsEntity;
import com.quatavel.imb.request.entity.UniWebEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.GsonUtils;
import com.quatavel.imb.tools.IVMTopBar;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.tools.TestSpaceItemDecoration;
import com.quatavel.imb.ui.helper.BottomDialogHelper;
import com.quatavel.imb.ui.helper.GoodsType;
import com.quatavel.imb.ui.search.BrandShopActivity;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.quatavel.imb.utils.dialog.dialogplus.ViewHolder;
import com.quatavel.imb.utils.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.quatavel.imb.utils.groupedadapter.holder.BaseViewHolder;
import com.quatavel.imb.utils.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.router.VMParams;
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
 * Implements OnDismissListener so that it can register itself with bdHelper in initUI, and
 * onDismiss then reads bdHelper's single selection when the series dialog closes.
 */
public class BrandInfActivity extends AppActivity implements OnDismissListener {

    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.bgIv)
    ImageView bgIv;
    @BindView(R.id.desTv)
    TextView desTv;
    @BindView(R.id.ih)
    TextView ih;
    @BindView(R.id.ii)
    TextView ii;
    @BindView(R.id.i2)
    ImageView i2;
    @BindView(R.id.i3)
    ImageView i3;
    @BindView(R.id.ih0)
    ImageView ih0;
    @BindView(R.id.textView00)
    TextView textView00;
    @BindView(R.id.brandGoodsRv)
    RecyclerView brandGoodsRv;
    @BindView(R.id.brandGoodsRl)
    SmartRefreshLayout brandGoodsRl;

    /**
     * Brand id taken from the router params. It scopes every goods request as "brands", is passed
     * to the direct store and intro page, and selects this brand's series in getArrt.
     */
    private String id;
    /**
     * Holds the brand name from the latest refresh result.
     */
    private String keyword;
    private TestSpaceItemDecoration itemDecoration;
    private GoodsAdapter adapter;

    /**
     * One observer is shared by every goods request. Whether a result replaces or appends to the
     * list depends on its refresh state, which is why every filter or sort change calls
     * setReFresh(1) before getData(1).
     */
    private ApiObserver<ShopGoodsEntity.ResultBean> observer;

    /**
     * Created in initSearchAdapter, which initDatas runs during initData, so the filter click only
     * works after that.
     */
    private DialogPlus searchDialog;
    private LocationSearchAdapter lsAdapter;

    //品牌筛选项
    private BottomDialogHelper bdHelper;
    /**
     * Stays null until a getArrt result contains a brand whose id equals id. If no brand matches,
     * it stays null and each series click starts another load.
     */
    private List<ArrtEntity.BrandsBean.SeriesBean> seriesBeans;
    /**
     * Set when the series button is tapped before seriesBeans is loaded, so that getArrt opens the
     * series dialog once the data arrives. It is cleared as soon as that dialog is shown.
     */
    private boolean seriesDialogPending;

    /**
     * Request parameters shared by all goods requests. Keys are never removed, only overwritten,
     * so a value such as price or specs stays in force for later pages and sorts until it is
     * replaced or set to an empty string.
     */
    Map<String,String> searchMap = new HashMap<>();
    /**
     * 0 is the default order, and 1 and 2 are the two price orders that changeStatus shows.
     */
    private int sort = 0;

    /**
     * Starts with the default sort highlighted, which matches sort = 0, and creates the series
     * dialog helper with this activity as its dismiss listener.
     */
    @Override
    protected void initUI() {
        super.initUI();
        ih.setTextColor(getResources().getColor(R.color.app_gold_2));
        ih0.setImageResource(R.mipmap.search_icon_choice);
        bdHelper = new BottomDialogHelper(getContext());
        bdHelper.setListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        VMParams params= (VMParams) ARouter.getParams(this);
        // str0 carries the brand id. The cast assumes the router passed a VMParams.
        id=  params.str0;

        itemDecoration=new TestSpaceItemDecoration(getContext(),false);

        // Put before the first request so that even page 1 is limited to this brand.
        searchMap.put("brands",id);

        initApi();
        initDatas();
    }

    /**
     * Fixed parameters are added once: token, page size 10 and type "6". The observer must exist
     * before getData runs, because getData subscribes it.
     */
    private void initApi(){

        searchMap.put("token", App.getToken());
        searchMap.put("limit","10");
        searchMap.put("type","6");
        observer = new ApiObserver<ShopGoodsEntity.ResultBean>(brandGoodsRl) {


            @Override
            public void onNetRefresh(boolean isRefresh,int page) {
                // Handles a request for a given page, for example page 2 when loading more, by
                // refetching through getData with that page number. sort and all filters stay as
                // they are.
                Log.e("BrandInf","onNetRefresh   page ="+ page);
                getData(page);
            }

            @Override
            public void doOnLoadMore(ShopGoodsEntity.ResultBean data) {
                // Appends the next page's goods below the ones already shown.
                adapter.addData(data.getGoods());
                Log.e("BrandInf","doOnLoadMore");
            }

            @Override
            public void doOnRefresh(ShopGoodsEntity.ResultBean data) {
               // The refresh path expects the response to carry a brand. Its fields fill the
               // header each time page 1 loads, including after a sort or filter change.
               ShopGoodsEntity.ResultBean.BrandBean brandBean= data.getBrand();

               FImageUtils.loadImage(BrandInfActivity.this.getContext(),brandBean.getLogo(),headIv);
                FImageUtils.loadImage(BrandInfActivity.this.getContext(),brandBean.getPic(),bgIv);
                nameTv.setText(brandBean.getName());
                keyword=brandBean.getName();
                // Adds the brand name as a keyword, so every later request carries it as well as
                // the brand id.
                searchMap.put("keyword",brandBean.getName());
                desTv.setText(Html.fromHtml(brandBean.getInfo()));
                // Replaces the %s placeholder with the shop count. For example, a shop_num of "3"
                // puts 3 where %s was.
                textView00.setText("共%s家直营店".replace("%s",brandBean.getShop_num()));
                // Replaces the whole list, which removes results from the earlier filters.
                adapter.setNewData(data.getGoods());
                Log.e("BrandInf","doOnRefresh");

            }

            // Errors are ignored here, so the page keeps whatever it last showed.
            @Override
            public void doOnError(Throwable t) {
            }
        };

    }

    /**
     * The adapter is attached before getData(1) because doOnRefresh writes into it. The filter
     * dialog is built right after the request starts, before any result arrives.
     */
    private void initDatas(){
        adapter = new GoodsAdapter(R.layout.item_goods_card_type_1);
        brandGoodsRv.setAdapter(adapter);
        brandGoodsRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        brandGoodsRv.addItemDecoration(itemDecoration);
        brandGoodsRv.setNestedScrollingEnabled(false);
        getData(1);
        initSearchAdapter();
    }

    /**
     * page and sort are rewritten on every call. Every other key keeps its last value, so for
     * example page 3 of a price-sorted, filtered list keeps both the sort and the filters.
     */
    private void  getData(int p){

        searchMap.put("page",""+p);
        searchMap.put("sort",""+sort);

        // The request runs through ARXUtils.threadScheduler, and its result goes to the shared
        // observer, which decides between refresh and load-more.
        APIRequest.getInstance()
                .createApi(APIService.class)
                .getShopGoods(

                     searchMap
                )
                .compose(ARXUtils.threadScheduler())
                .subscribe(observer);
    }

    @OnClick({R.id.finishIv, R.id.goBrandCl, R.id.linearLayout0, R.id.linearLayout1, R.id.linearLayout2, R.id.moreTv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.finishIv:
                finish();
                break;
            case R.id.goBrandCl:
                ARouter.goDirectStore(getContext(),id);
                break;
            case R.id.moreTv:
                // Opens the brand intro page in a web view, with the brand id appended as the
                // query value.
                UniWebEntity uniWebEntity = new UniWebEntity("品牌介绍", "http://m.shop.example/Brands/brandInfo?id=" + id);
                ARouter.goUniWeb(getContext(), uniWebEntity);
                break;
            case R.id.linearLayout1:
                //价格排序在1和2之间切换
                if (sort != 1) {
                    sort = 1;
                }else {
                    sort=2;
                }
                changeStatus(sort);
                break;
            case R.id.linearLayout0:

                // On the first tap the series data is not loaded yet. The tap only marks the
                // dialog as pending and starts getArrt, which opens the dialog when the result
                // arrives.
                if (seriesBeans==null){
                    seriesDialogPending=true;
                    getArrt();
                }
                if (seriesBeans!=null){
                    // Each series becomes a selectable entry of id and name for the bottom dialog.
                    // Closing that dialog leads to onDismiss.
                    List<BottomDialogHelper.SelectBean> data = new ArrayList<>();

                    for (ArrtEntity.BrandsBean.SeriesBean x:seriesBeans
                    ) {
                        data.add(new BottomDialogHelper.SelectBean(x.getId(), x.getName()));
                    }

                    bdHelper.initExLayoutDialog(false,data).show("选择品牌系列");
                }
                break;

            case R.id.linearLayout2:

                // The filter groups are loaded only if none exist yet. The dialog opens at once,
                // and its groups appear when the load returns.
                if (searchList == null || searchList.size() <= 0) {
                    getArrt();
                }

                searchDialog.show();
                break;
        }
    }

    /**
     * Every sort view is first reset to its unselected color and icon, and then only the views for
     * the chosen sort are highlighted. A sort value other than 0, 1 or 2 leaves all of them
     * unselected.
     */
    private void changeStatus(int sort) {
        ih.setTextColor(getResources().getColor(R.color.app_black));
        ih0.setImageResource(R.mipmap.search_icon_price_low);
        ii.setTextColor(getResources().getColor(R.color.app_black));
        i2.setImageResource(R.mipmap.search_icon_price_high);
        i3.setImageResource(R.mipmap.search_icon_price_low);

        switch (sort) {
            case 0:
                ih.setTextColor(getResources().getColor(R.color.app_gold_2));
                ih0.setImageResource(R.mipmap.search_icon_choice);
                break;
            case 1:
                i2.setImageResource(R.mipmap.search_icon_default);
                i3.setImageResource(R.mipmap.search_icon_price_low);
                ii.setTextColor(getResources().getColor(R.color.app_gold_2));
                break;
            case 2:
                i2.setImageResource(R.mipmap.search_icon_price_high);
                i3.setImageResource(R.mipmap.search_icon_choice);
                ii.setTextColor(getResources().getColor(R.color.app_gold_2));
                break;
        }

        // Resets to page 1 in refresh mode, so the newly sorted result replaces the list instead
        // of being appended.
        observer.setReFresh(1);
        getData(1);
    }

    @Override
    public void onDismiss(DialogPlus dialog) {

        // Acts only when a series was chosen. The series id is added after the ids the filter
        // panel last submitted. For example, with specsStr "12,15" and series "7", specs becomes
        // "12,15,7". With an empty specsStr it becomes just "7".
        if (bdHelper.getSingleBean().getId() != null) {
            searchMap.put("specs",specsStr.equals("")?bdHelper.getSingleBean().getId():(specsStr+","+bdHelper.getSingleBean().getId()));

            observer.setReFresh(1);
            getData(1);
        }

    }

    /**
     * Builds a side panel on the right edge at full height, with its own top bar. Back and the top
     * bar icon dismiss it, Reset clears all choices and the commit button dismisses it and then
     * runs search.
     */
    private void initSearchAdapter() {
        lsAdapter = new LocationSearchAdapter(getContext());
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_search_);


        searchDialog = DialogPlus.newDialog(getContext())
                .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setGravity(Gravity.RIGHT)
                .setPadding(0, 0, 0, 0)//设置距离屏幕的大小
                .setInAnimation(R.anim.animation_search_in)
                .setContentHolder(viewHolder)
                .setOutAnimation(R.anim.animation_search_out)
                .setOnBackPressListener(dialog -> searchDialog.dismiss())
                .create();

        // The content views are looked up in the inflated holder view. This works because
        // DialogPlus.create() has already inflated the ViewHolder layout.
        View searchView = viewHolder.getInflatedView();
        RecyclerView searchRv = searchView.findViewById(R.id.searchRv);
        // Three columns per row. The grouped layout manager takes the adapter so it can tell
        // headers from children.
        GroupedGridLayoutManager mGroupedGridLayoutManager = new GroupedGridLayoutManager(getContext(), 3, lsAdapter);
        searchRv.setAdapter(lsAdapter);
        View commitBtn = searchView.findViewById(R.id.commitBtn);
        View common_top_space = searchView.findViewById(R.id.common_top_space);
        // The spacer at the top is set to the status bar height, so the panel's top bar sits below
        // the status bar. Layouts without this view skip the step.
        if (common_top_space != null) {
            ViewGroup.LayoutParams layoutParams = common_top_space.getLayoutParams();
            layoutParams.height = VMDimen.getStatusBarHeight();
        }
        IVMTopBar iVMTopBar = searchView.findViewById(R.id.common_top_bar);
        iVMTopBar.setTitle("筛选");
        iVMTopBar.setIcon(R.mipmap.back_icon);
        iVMTopBar.setIconListener(v -> {
            searchDialog.dismiss();
        });
        iVMTopBar.setEndBtn("重置");
        iVMTopBar.setEndBtnListener(v -> {
            // Reset clears every check mark and sets each price entry back to "0", the same value
            // the price fields treat as empty. It sets "price", "specs" and specsStr to empty
            // strings but does not clear the brand filter.
            for (int i=0;i<searchList.size(); i++){

                if (searchList.get(i).getId().equals("screen_price")){
                    for (int j=0;j<searchList.get(i).getSearch_content().size();j++){
                        searchList.get(i).getSearch_content().get(j).setIsCheck(false);
                        searchList.get(i).getSearch_content().get(j).setId("0");
                    }

                }else {
                    for (int j=0;j<searchList.get(i).getSearch_content().size();j++){
                        searchList.get(i).getSearch_content().get(j).setIsCheck(false);
                    }

                }
            }

            searchMap.put("price","");
            searchMap.put("specs", "");
            specsStr="";
            lsAdapter.notifyDataChanged();
        });

        // Dismisses first and then applies the choices, which triggers a page-1 reload.
        commitBtn.setOnClickListener(v -> {
            searchDialog.dismiss();
            search();
        });

        // Each filter cell gets 12dp on its left and right and 15dp below.
        searchRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = FConvertUtils.dip2px(12);
                outRect.bottom = FConvertUtils.dip2px(15);
                outRect.right = FConvertUtils.dip2px(12);
            }
        });

        // The layout manager is set after the adapter and decoration are attached.
        searchRv.setLayoutManager(mGroupedGridLayoutManager);


    }

    /**
     * Turns the filter groups into request parameters and reloads page 1. The price group reads
     * entry 0 as the low price and entry 1 as the high price, matching the order setData uses. For
     * example, 100 and 500 give price "100,500". If the high price is empty or 0, price is left as
     * it was.
     */
    private void search() {
        StringBuilder specsBuilder = new StringBuilder();
        for (SearchKeyEntity searchKeyEntity : searchList) {
            if (searchKeyEntity.getTitle().equals("价格区间")) {

                if (FStringUtils.isNotEmpty(searchKeyEntity.getSearch_content().get(1).getId())&&FStringUtils.isNotEmpty(searchKeyEntity.getSearch_content().get(0).getId()) &&Integer.valueOf(searchKeyEntity.getSearch_content().get(1).getId())>0) {

                    searchMap.put("price",searchKeyEntity.getSearch_content().get(0).getId() + "," + searchKeyEntity.getSearch_content().get(1).getId());
                }

            } else if (searchKeyEntity.getId().equals("brand_id")) {
                StringBuilder builder = new StringBuilder();
                List<SearchKeyEntity.SearchContentBean> search_content = searchKeyEntity.getSearch_content();
                for (SearchKeyEntity.SearchContentBean contentBean : search_content) {
                    if (contentBean.isIsCheck()) {
                        builder.append(contentBean.getId()).append(",");

                    }
                }
                if (builder.length() > 0) {
                    String specValue = builder.toString().substring(0, builder.toString().length() - 1);
                    searchMap.put("brands",specValue);
                }
            } else {
                // Every other group adds its checked ids to a single comma-joined list. For
                // example, checks 3 and 5 in one group and 9 in another give specs "3,5,9". If
                // nothing is checked anywhere, specs and specsStr keep their earlier values.
                StringBuilder builder = new StringBuilder();
                List<SearchKeyEntity.SearchContentBean> search_content = searchKeyEntity.getSearch_content();
                for (SearchKeyEntity.SearchContentBean contentBean : search_content) {
                    if (contentBean.isIsCheck()) {
                        builder.append(contentBean.getId()).append(",");

                    }
                }
                if (builder.length() > 0) {
                    String specValue = builder.toString().substring(0, builder.toString().length() - 1);
                    // Checked ids of all non-price groups are joined. specsStr keeps them so
                    // that onDismiss can add a series id to them later.
                    specsBuilder.append(specsBuilder.length() > 0 ? "," : "").append(specValue);
                    specsStr=specsBuilder.toString();
                    searchMap.put("specs",specsStr);
                }
            }
        }

        observer.setReFresh(1);
        getData(1);
    }

    /**
     * Loads the attribute data. Each result is handed to lsAdapter.setData, which appends groups
     * to searchList.
     */
    private void getArrt() {
        APIRequest.getInstance()
                .createApi(APIService.class)
                .getArrt()
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<ArrtEntity>() {
                    @Override
                    public void doOnNext(ArrtEntity arrtEntity) {
                        // Each call adds groups, including another price group, to the existing
                        // list instead of replacing it.
                        lsAdapter.setData(arrtEntity);

                        // The series list is stored on the first load, and the series dialog is
                        // opened from here only when the series button requested that load.
                        // Later loads only refresh the filter adapter.
                        if (seriesBeans==null){
                            // Looks for this page's brand by comparing each brand id with id. Only
                            // the matching brand's series are stored.
                            for (ArrtEntity.BrandsBean x:arrtEntity.getBrands()
                            ) {
                                if (x.getId().equals(id)){
                                    seriesBeans=x.getSeries();

                                    List<BottomDialogHelper.SelectBean> data = new ArrayList<>();

                                    for (ArrtEntity.BrandsBean.SeriesBean y:seriesBeans
                                    ) {
                                        data.add(new BottomDialogHelper.SelectBean(y.getId(), y.getName()));
                                    }

                                    if (seriesDialogPending) {
                                        seriesDialogPending=false;
                                        bdHelper.initExLayoutDialog(false,data).show("选择品牌系列");
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void doOnError(Throwable t) {

                    }
                });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_brand_inf;
    }

    /**
     * A grouped list over searchList. Each group has a header that toggles the group's isCheck
     * flag, which controls whether the group shows its children. Group 0 uses price input fields
     * as children, and the other groups use checkable options.
     */
    private class LocationSearchAdapter extends GroupedRecyclerViewAdapter {
        /**
         * Name shown in the header of the group titled with the brand label. It stays empty until
         * set, and while empty the header shows the default text.
         */
        private String selectBrand = "";

        public LocationSearchAdapter(Context context) {
            super(context);
        }

        /**
         * First appends a price group with two input entries, low then high. Then, for each
         * declared field of the specs object, it appends a group titled from the attribute at the
         * same index. The attribute's field name becomes the getter name, so for example "color"
         * calls getColor. That getter's value is converted through Gson into id and name options.
         */
        private void setData(ArrtEntity arrtEntity) {


            SearchKeyEntity priceEntity = new SearchKeyEntity();
            priceEntity.setCheck(false);
            priceEntity.setId("screen_price");
            priceEntity.setTitle("价格区间");
            List<SearchKeyEntity.SearchContentBean> saven = new ArrayList<>();
            SearchKeyEntity.SearchContentBean semtnM = new SearchKeyEntity.SearchContentBean();

            semtnM.setName("最高价");
            SearchKeyEntity.SearchContentBean semtnL = new SearchKeyEntity.SearchContentBean();

            semtnL.setName("最低价");

            saven.add(semtnL);
            saven.add(semtnM);
            priceEntity.setSearch_content(saven);
            searchList.add(priceEntity);

            // Loops once per declared field and uses index i into getAttrs(), so the attribute
            // list needs at least as many entries as the specs class has fields.
            Field[] declaredFields = arrtEntity.getSpecs().getClass().getDeclaredFields();

            for (int i = 0; i < declaredFields.length; i++) {

                List<SearchKeyEntity.SearchContentBean> contentList = new ArrayList<>();
                SearchKeyEntity searchListBean = new SearchKeyEntity();
                searchListBean.setTitle(arrtEntity.getAttrs().get(i).getName());
                searchListBean.setId(arrtEntity.getAttrs().get(i).getField());
                String field = arrtEntity.getAttrs().get(i).getField();
                String substring = field.substring(0, 1).toUpperCase();
                substring = substring + field.substring(1);
                try {
                    Method method = arrtEntity.getSpecs().getClass().getMethod("get" + substring);
                    Object result = method.invoke(arrtEntity.getSpecs());
                    List<BrandShopActivity.TempBean> list = GsonUtils.GsonToList(GsonUtils.entityToGson(result), BrandShopActivity.TempBean.class);
                    for (int j = 0; j < list.size(); j++) {
                        SearchKeyEntity.SearchContentBean searchContentBean = new SearchKeyEntity.SearchContentBean();
                        searchContentBean.setName(list.get(j).getName());
                        searchContentBean.setIsCheck(false);
                        searchContentBean.setId(list.get(j).getId());
                        contentList.add(searchContentBean);
                    }
                    searchListBean.setSearch_content(contentList);
                    searchList.add(searchListBean);
                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            notifyDataChanged();
        }


        @Override
        public int getHeaderLayout(int viewType) {
            return R.layout.item_search_head_;
        }

        @Override
        public int getFooterLayout(int viewType) {
            // 0 means no footer layout. hasFooter returns false for every group, so this layout is
            // never used.
            return 0;
        }


        @Override
        public int getChildLayout(int viewType) {
            // View type 0 is a checkable option and any other type is a price input.
            // getChildViewType decides which.
            if (viewType == 0) {
                return R.layout.item_search_content_;
            } else {
                return R.layout.item_search_content_edit;
            }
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
        public int getGroupCount() {
            return searchList != null ? searchList.size() : 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return setChildrenCountMax(groupPosition);
        }

        /**
         * A collapsed group reports 0 children and an expanded one reports all of its entries.
         * Because size() is never negative, the collapsed branch always gives 0.
         */
        private int setChildrenCountMax(int groupPosition) {
            if (searchList != null) {
                if (searchList.get(groupPosition) != null) {
                    int size = searchList.get(groupPosition).getSearch_content().size();
                    if (searchList.get(groupPosition).isCheck()) {
                        return size >= 0 ? size : 0;
                    } else {
                        return size >= 0 ? 0 : size;
                    }
                } else {
                    return 0;
                }
            } else {
                return 0;
            }

        }


        @Override
        public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

            // Collapsed headers: the brand group shows the chosen brand or the default text, the
            // price group hides its label and arrow, and the other groups show the expand text. A
            // collapsed arrow is turned -90 degrees, and an expanded one has its label and arrow
            // at rotation 0.
            if (!searchList.get(groupPosition).isCheck()) {
                if (searchList.get(groupPosition).getTitle().equals("品牌")) {
                    holder.get(R.id.searchTitleMoreTv).setVisibility(View.VISIBLE);
                    holder.get(R.id.searchTitleMoreImg).setVisibility(View.VISIBLE);
                    holder.setText(R.id.searchTitleMoreTv, selectBrand.equals("") ? "全部品牌" : selectBrand);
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
            // Tapping a header flips its expanded flag and rebinds the whole list, so that group's
            // child count changes between 0 and its full size.
            holder.itemView.setOnClickListener(v -> {
                searchList.get(groupPosition).setCheck(!searchList.get(groupPosition).isCheck());
                this.notifyDataSetChanged();

            });
        }

        @Override
        public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

        }

        @Override
        public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
            SearchKeyEntity searchKeyEntity = searchList.get(groupPosition);
            SearchKeyEntity.SearchContentBean searchContentBean = searchKeyEntity.getSearch_content().get(childPosition);
            if (holder.getItemViewType() == 0) {
                holder.setText(R.id.searchContentTv, searchContentBean.getName());
                ((CheckedTextView) holder.get(R.id.searchContentTv)).setChecked(searchContentBean.isIsCheck());
                if (groupPosition == 0) {
                    holder.itemView.setOnClickListener(v -> {

                        for (int i=0;i<searchKeyEntity.getSearch_content().size();i++){
                            searchKeyEntity.getSearch_content().get(i).setIsCheck(false);
                        }
                        searchContentBean.setIsCheck(!searchContentBean.isIsCheck());
                        searchKeyEntity.setCheck(false);
                        selectBrand = searchKeyEntity.getSearch_content().get(childPosition).getName();
                        List<SearchKeyEntity.SearchContentBean> saven = new ArrayList<>();
                        for (ArrtEntity.BrandsBean.SeriesBean x : searchKeyEntity.getSearch_content().get(childPosition).getSeries()
                        ) {
                            SearchKeyEntity.SearchContentBean semtnM = new SearchKeyEntity.SearchContentBean();
                            semtnM.setId(x.getId());
                            semtnM.setIsCheck(false);
                            semtnM.setName(x.getName());

                            saven.add(semtnM);
                        }
                        searchList.get(groupPosition + 1).setSearch_content(saven);

                        notifyDataSetChanged();
                    }) ;
                } else {
                    holder.itemView.setOnClickListener(v -> {
                        // Options in these groups are multi-select. A tap flips only this option
                        // and rebinds only this child.
                        searchContentBean.setIsCheck(!searchContentBean.isIsCheck());
                        notifyChildChanged(groupPosition, childPosition);
                    });
                }
            } else {
                // The watcher from this holder's previous bind is found through the view tag,
                // because recycled holders would otherwise keep writing into the entry they showed
                // before.
                EditText searchContentEt = (EditText) holder.get(R.id.searchContentEt);
                Object oldWatcher = searchContentEt.getTag(R.id.searchContentEt);
                if (oldWatcher instanceof TextWatcher) {
                    searchContentEt.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // An empty id or "0" means that no price was entered. The field is cleared and
                // shows the entry's name as a hint.
                if (FStringUtils.isEmpty(searchContentBean.getId())|| searchContentBean.getId().equals("0")){
                    searchContentEt.setText("");
                    searchContentEt.setHint(searchContentBean.getName());
                }


                // A new watcher is added on every bind. The watcher from the previous bind of
                // this holder is removed first, so only the current entry is written.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Typed text is stored as the entry's id, and clearing the field stores
                        // "0". search then ignores a high price of "0", so clearing the high field
                        // drops the price filter the next time the panel is submitted.
                        if (FStringUtils.isNotEmpty(s.toString())) {

                            searchContentBean.setId(s.toString());
                        } else {

                            searchContentBean.setId("0");
                        }
                    }
                };
                searchContentEt.addTextChangedListener(watcher);
                searchContentEt.setTag(R.id.searchContentEt, watcher);
            }
        }


        /**
         * Only group 0, which is the price group when searchList starts empty, gets the input type
         * 1. Every other group gets type 0.
         */
        @Override
        public int getChildViewType(int groupPosition, int childPosition) {
            int i = 0;
            if (groupPosition == 0) {
                i = 1;
            }
            return i;
        }
    }

    /**
     * Filter groups shared by the adapter, the Reset button and search. Only setData adds groups
     * to it.
     */
    private List<SearchKeyEntity> searchList = new ArrayList<>();
    /**
     * Comma-joined option ids from the last search. Reset empties it, and onDismiss adds a series
     * id after it. It starts as an empty string, so the equals check in onDismiss has a value to
     * compare.
     */
    private String specsStr="";
    /**
     * One filter group. id is the attribute field name or "screen_price", title is the header
     * text, isCheck marks the group as expanded, and search_content holds its entries.
     */
    private static class SearchKeyEntity implements Serializable {
        private String id;
        private String title;
        private boolean isCheck;
        private List<SearchContentBean> search_content;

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
         * One filter entry. id is the option id, or for price entries the typed amount. isCheck is
         * the option's checked state, and series lists the series that a brand entry carries.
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

            public void setIsCheck(boolean check) {
                isCheck = check;
            }

            public List<ArrtEntity.BrandsBean.SeriesBean> getSeries() {
                return series;
            }

            public void setSeries(List<ArrtEntity.BrandsBean.SeriesBean> series) {
                this.series = series;
            }
        }
    }

    /**
     * Binds one goods card in the two-column grid. Tapping a card opens the goods detail.
     */
    public class GoodsAdapter extends BaseQuickAdapter<ShopGoodsEntity.ResultBean.GoodsBean, com.quatavel.imb.utils.adapter.base.BaseViewHolder> {
        public GoodsAdapter(int layoutId) {
            super(layoutId);
        }

        protected void convert(com.quatavel.imb.utils.adapter.base.BaseViewHolder helper, ShopGoodsEntity.ResultBean.GoodsBean bean) {

            FImageUtils.loadImage(BrandInfActivity.this.getContext(), bean.getPic(), (ImageView) helper.getView(R.id.goodsType1ItemImg));
            helper.setText(R.id.goodsType1ItemTitle, bean.getModel());
            helper.setText(R.id.goodsType1ItemSt, bean.getName());
            helper.setText(R.id.goodsType1ItemDt, bean.getSubname());
            helper.setText(R.id.goodsType1ItemPrice, PriceHelper.priceToString(bean.getPrice()));
            // Compares price strings, so "80" and "80.00" count as different. Otherwise the label
            // shows price divided by counter price, times 10, with one decimal. For example, 80
            // against 100 gives 8.0 followed by the discount mark.
            if (!bean.getPrice().equals(bean.getCounter_price())) {
                float p = Float.valueOf(bean.getPrice()) / Float.valueOf(bean.getCounter_price()) * 10;
                helper.setText(R.id.goodsType1ItemDis, new DecimalFormat("#.0").format(p) + "折");
                helper.getView(R.id.goodsType1ItemDis).setVisibility(View.VISIBLE);
                helper.getView(R.id.goodsType1ItemDisImg).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.goodsType1ItemDis).setVisibility(View.GONE);
                helper.getView(R.id.goodsType1ItemDisImg).setVisibility(View.GONE);
            }

            String city = bean.getCity();

            // Removes the last character when the city ends with one of the three region suffixes.
            // Other names are shown unchanged.
            String city_ = city.endsWith("省") || city.endsWith("市") || city.endsWith("区") ? city.substring(0, city.length() - 1) : city;

            helper.setText(R.id.goodsType1ItemAddress,   city_);
            helper.setText(R.id.goodsType1ItemOn, "[全新-全套]");

            helper.itemView.setOnClickListener(v -> {
                // The detail page gets goods type 6, the same value that initApi sends as "type"
                // in the goods request.
                ARouter.goGoodsDetails(BrandInfActivity.this.getContext(), new GoodsType(6, bean.getId()));
            });
        }

    }
}

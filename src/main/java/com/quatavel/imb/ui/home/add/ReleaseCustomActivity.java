/*
 * Builds a custom watch-request form of ten setting rows, fills its choices from attribute data
 * fetched from the server, and posts the result. getArrtData stores the response in resultBean,
 * and the spec dialogs, the brand and series list and the id lookups all read it, so those paths
 * rely on a successful load. Each dialog row click records selectType, and onDismiss uses it to
 * send the bottom helper's single choice to the matching row and slot. Brand and series are picked
 * in a separate dialog whose adapter switches between a brand mode and a series mode. Spec ids go
 * into the three-slot commitList, other values into commitMap, and commit sends both.
 */
package com.quatavel.imb.ui.home.add;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FConvertUtils;
import cn.tellevel.fastandrutils.utils.FKeyBoardUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.ArrtEntity;
import com.quatavel.imb.tools.GsonUtils;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.ui.helper.AddAddressHelper;
import com.quatavel.imb.ui.helper.BottomDialogHelper;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseSectionQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.adapter.base.entity.SectionEntity;
import com.quatavel.imb.utils.dialog.BottomDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.quatavel.imb.utils.toast.T;
import com.quatavel.imb.utils.wavesidebar.WaveSideBar;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as the dismiss listener for the shared bottom helper, so every single-choice dialog it
 * opens reports back through onDismiss.
 */
public class ReleaseCustomActivity extends AppActivity implements OnDismissListener {

    @BindView(R.id.mainScrollView)
    View mainScrollView;

    /**
     * List order follows the id order, so get(n) is row n: 0 and 1 show brand and series, 2, 8 and
     * 9 are read as typed text, 3 to 6 show dialog choices, and 7 shows the region.
     */
    @BindViews({R.id.addIdleWatch00, R.id.addIdleWatch01, R.id.addIdleWatch02, R.id.addIdleWatch03, R.id.addIdleWatch04,
            R.id.addIdleWatch05, R.id.addIdleWatch06, R.id.addIdleWatch07, R.id.addIdleWatch08, R.id.addIdleWatch09})
    List<SettingView> settingViews;

    /**
     * Null until the attribute request succeeds; spec clicks and brand lookups dereference it.
     */
    private ArrtEntity resultBean;
    private BottomDialogHelper bdHelper;
    /**
     * Replaced with a new list on every brand or series rebuild; the side bar search scans
     * whichever list is current.
     */
    private List<BrandBean> beanList;

    private BrandListAdapter brandListAdapter; //选择品牌数据适配器

    BottomDialog bottomBrandDialog; //选择品牌弹窗
    RecyclerView brandListContacts; //品牌列表
    WaveSideBar brandListSideBar; //侧排指示

    View stickyInfoView;
    TextView stickyInfoHeadTv, textView40, textView41;
    View view4, view5;
    /**
     * Row index of the last dialog row clicked; onDismiss uses it both as the switch case and as
     * the settingViews index.
     */
    private int selectType;

    private LoadViewHelper loadViewHelper;

    /**
     * Request fields sent on submit; a key is only present once its choice or text has been set.
     */
    private Map<String, String> commitMap = new HashMap<>();
    /**
     * Fixed slots: 0 holds the style id, 1 the shape id and 2 the material id, sent in that order.
     */
    List<String> commitList = new ArrayList<>(3);

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("发布需求");
    }

    @Override
    protected void initData() {
        super.initData();

        // The initial capacity of 3 gives a size of 0, so the slots must be added here before
        // onDismiss can call set on them, which would otherwise throw.
        commitList.add(0, "");
        commitList.add(1, "");
        commitList.add(2, "");

        //初始化加载状态
        loadViewHelper = new LoadViewHelper(mainScrollView);
        loadViewHelper.showLoading("加载数据中...");

        bdHelper = new BottomDialogHelper(getContext());
        // Routes the helper's dismiss events to onDismiss in this activity.
        bdHelper.setListener(this);

        // Only configures the brand dialog; its views are looked up and the adapter is created in
        // the view listener.
        initBrandDialog();
        getArrtData();
    }

    @OnClick({2131230801, 2131230802, 2131230803, 2131230804, 2131230806, 2131230807, 2131230808, 2131230809})
    void click(View v) {
        // Closes the soft keyboard before any picker opens over the form.
        FKeyBoardUtils.hideInputForce(this);
        // Rows 2, 8 and 9 have no case here because they are typed directly and read in commit.
        switch (v.getId()) {
            case R.id.addIdleWatch00:
                selectType = 0;
                // Brand and series share one dialog; the adapter's current mode decides which list
                // it shows.
                bottomBrandDialog.show();//选择品牌
                break;
            case R.id.addIdleWatch01:
                selectType = 1;
                bottomBrandDialog.show();//选择系列
                break;
            case R.id.addIdleWatch03:
                selectType = 3;
                //选择表款式
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getSex())).show("选择腕表款式");
                break;
            case R.id.addIdleWatch04:
                selectType = 4;
                List<BottomDialogHelper.SelectBean> list = new ArrayList<>();
                // Budget ranges are built locally with ids 1 to 7; onDismiss stores the range
                // text, such as "1000 - 3000", as the price rather than the id.
                list.add(new BottomDialogHelper.SelectBean("1", "0 - 1000"));
                list.add(new BottomDialogHelper.SelectBean("2", "1000 - 3000"));
                list.add(new BottomDialogHelper.SelectBean("3", "3000 - 5000"));
                list.add(new BottomDialogHelper.SelectBean("4", "5000 - 8000"));
                list.add(new BottomDialogHelper.SelectBean("5", "8000 - 10000"));
                list.add(new BottomDialogHelper.SelectBean("6", "10000 - 30000"));
                list.add(new BottomDialogHelper.SelectBean("7", "30000以上"));
                //选择预算价格
                bdHelper.initExLayoutDialog(false, list).show("选择预算价格");
                break;
            case R.id.addIdleWatch05:
                selectType = 5;
                //选择表形状
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getDial_shape())).show("选择腕表形状");
                break;
            case R.id.addIdleWatch06:
                selectType = 6;
                //选择表材质
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getCase_material())).show("选择腕表材质");
                break;
            case R.id.addIdleWatch07:
                selectType = 7;
                //选择地区
                AddAddressHelper.showSelect(getContext(), settingViews.get(7).getContentTextView(), (province, city, district) -> {
                    commitMap.put("province", province);
                    commitMap.put("city", city);
                });
                break;
        }
    }

    /**
     * Serializes the raw list to JSON and parses it back as SelectBean, so it relies on each
     * element carrying fields with the names SelectBean reads.
     */
    private List<BottomDialogHelper.SelectBean> listToList(List list) {
        return GsonUtils.GsonToList(GsonUtils.entityToGson(list), BottomDialogHelper.SelectBean.class);
    }

    private void initBrandDialog() {
        //选择品牌弹窗
        bottomBrandDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener((v, f) -> {
                    textView40 = v.findViewById(R.id.textView40);
                    textView41 = v.findViewById(R.id.textView41);
                    view4 = v.findViewById(R.id.view4);
                    view5 = v.findViewById(R.id.view5);
                    brandListSideBar = v.findViewById(R.id.brandListSideBar);
                    brandListContacts = v.findViewById(R.id.brandListContacts);

                    stickyInfoView = v.findViewById(R.id.stickyInfoView);
                    stickyInfoHeadTv = v.findViewById(R.id.stickyInfoHeadTv);

                    ImageView bottomCloseImg = v.findViewById(R.id.bottomCloseImg);
                    bottomCloseImg.setOnClickListener((view) -> {
                        bottomBrandDialog.dismiss();
                    });
                    // Must run here, after the dialog views are found, because the adapter
                    // constructor attaches listeners to textView40, textView41, view4 and view5.
                    initBrandList();
                })
                .setHeight(FConvertUtils.dip2px(570))
                .setLayoutRes(R.layout.dialog_add_idle_bottom)
                .setDimAmount(0.3f)     //调暗的程度
                .setCancelOutside(true)     //点击dialog外部消失
                .setTag("add_idle_bottom");
    }

    @OnClick(R.id.bottomAddIdleButton)
    void commit() {
        // The request values are read from rows 2, 8 and 9 at the moment of submit.
        String brand = settingViews.get(2).getContentText();
        String phone = settingViews.get(8).getContentText();
        String wechat = settingViews.get(9).getContentText();

        commitMap.put("token", App.getToken());
        commitMap.put("model", brand);
        commitMap.put("call_name", phone);
        commitMap.put("call_phone", wechat);

        // Choices never made stay absent from commitMap, and their commitList slots are sent as
        // empty strings.
        commitCustom();
    }

    @Override
    public void onDismiss(DialogPlus dialog) {
        // Only cases 3 to 6 use the bottom helper; brand, series and region set their values
        // elsewhere, so other selectType values do nothing here.
        switch (selectType) {
            case 3:
                // The id goes to the request slot and the name to the row display.
                commitList.set(0, bdHelper.getSingleBean().getId());
                settingViews.get(selectType).setContentText(bdHelper.getSingleBean().getName());
                break;
            case 4:
                // Unlike the spec cases, the budget stores the display name as its value.
                commitMap.put("price", bdHelper.getSingleBean().getName());
                settingViews.get(selectType).setContentText(bdHelper.getSingleBean().getName());
                break;
            case 5:
                commitList.set(1, bdHelper.getSingleBean().getId());
                settingViews.get(selectType).setContentText(bdHelper.getSingleBean().getName());
                break;
            case 6:
                commitList.set(2, bdHelper.getSingleBean().getId());
                settingViews.get(selectType).setContentText(bdHelper.getSingleBean().getName());
                break;
        }
    }

    //获取品牌，系列，款式
    private void getArrtData() {
        APIRequest.getInstance().createApi(APIService.class)
                .getArrt()
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<ArrtEntity>() {
                    @Override
                    public void doOnNext(ArrtEntity bean) {
                        resultBean = bean;
                        // Swaps the loading view for the form once the data is stored.
                        loadViewHelper.restore();
                    }

                    @Override
                    public void doOnError(Throwable throwable) {
                        // The retry action reissues the same request, so repeated failures keep
                        // showing the error view.
                        loadViewHelper.showError("获取数据失败", "", (v) -> {
                            getArrtData();
                        });
                    }
                });
    }

    /**
     * Builds a sectioned brand list: each brand becomes "name_en/name", the list is sorted with an
     * English collator, and a header is inserted at the start and wherever the upper-cased first
     * letter changes. For example, sorted "Cartier/…", "Omega/…", "Oris/…" gives header C,
     * Cartier, header O, Omega, Oris. An empty brand list yields no entries.
     */
    private void initBrandListData() {
        beanList = new ArrayList<>();
        List<String> letterList = new ArrayList<>();
        for (ArrtEntity.BrandsBean brands : resultBean.getBrands()) {
            letterList.add(brands.getName_en() + "/" + brands.getName());
        }
        //根据首字母排序
        Collections.sort(letterList, Collator.getInstance(Locale.ENGLISH));
        for (int i = 0, size = letterList.size(); i < size; i++) {
            // Children keep their first character as the index; headers keep the default char, so
            // the side bar search lands on a letter's first child.
            char letter = letterList.get(i).charAt(0);
            if (i == 0) {
                beanList.add(new BrandBean(true, String.valueOf(letter)));
            }
            beanList.add(new BrandBean(letter, letterList.get(i)));
            if (i + 1 < letterList.size()) {
                char nextLetter = Character.toUpperCase(letterList.get(i + 1).charAt(0));
                char mLetter = Character.toUpperCase(letter);
                if (nextLetter != mLetter) {
                    // The header text is the next entry's raw first character, while the
                    // comparison above ignores case.
                    beanList.add(new BrandBean(true, String.valueOf(letterList.get(i + 1).charAt(0))));
                }
            }
        }
        // Hands the adapter the new list; the side bar now scans this same list.
        brandListAdapter.setNewData(beanList);
    }

    /**
     * The series list has child entries only, with no section headers, sorted the same way by
     * name.
     */
    private void initSeriesList(List<ArrtEntity.BrandsBean.SeriesBean> series) {
        beanList = new ArrayList<>();
        List<String> letterList = new ArrayList<>();
        for (ArrtEntity.BrandsBean.SeriesBean seriesBean : series) {
            letterList.add(seriesBean.getName());
        }
        //根据首字母排序
        Collections.sort(letterList, Collator.getInstance(Locale.ENGLISH));
        for (int i = 0, size = letterList.size(); i < size; i++) {
            char letter = letterList.get(i).charAt(0);
            beanList.add(new BrandBean(letter, letterList.get(i)));
            if (i + 1 < letterList.size()) {
                char nextLetter = Character.toUpperCase(letterList.get(i + 1).charAt(0));
                char mLetter = Character.toUpperCase(letter);
            }
        }
        brandListAdapter.setNewData(beanList);
    }

    //选择品牌列表自定义控件
    private void initBrandList() {
        //初始化适配器
        brandListAdapter = new BrandListAdapter(R.layout.item_wave_brand_child_s, R.layout.item_wave_brand_head, beanList);
        //适配器添加到容器中
        brandListContacts.setLayoutManager(new GridLayoutManager(getContext(), 1));
        brandListContacts.setAdapter(brandListAdapter);
        //添加侧边字母栏监听
        brandListSideBar.setOnSelectIndexItemListener(index -> {
            // Linear scan that stops at the first entry whose index matches the picked letter and
            // scrolls it to the top.
            for (int i = 0; i < beanList.size(); i++) {
                String mIndex = String.valueOf(beanList.get(i).getIndex());
                if (mIndex.equals(index)) {
                    LinearLayoutManager manager = ((LinearLayoutManager) brandListContacts.getLayoutManager());
                    manager.scrollToPositionWithOffset(i, 0);
                    stickyInfoHeadTv.setText(mIndex);
                    return;
                }
            }
        });
        //添加顶部监听
        brandListContacts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //onscrolled()回调滑动路径上顶部的view
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //recyclerView滑动位移时刷新上面悬浮view的内容
                //每次滑动，都拿行头为0的view（滑动路径上顶部的view）中数据进行改变
                View headView = recyclerView.findChildViewUnder(0, 0);
                if (headView != null) {
                    Tag tag = (Tag) headView.getTag();
                    stickyInfoHeadTv.setText(tag.getIndex());
                }
                //滑动最上层的view与悬浮view高度相等时再替换
                //动态修改悬浮view的高度距离
                View overView = recyclerView.findChildViewUnder(0, stickyInfoView.getMeasuredHeight());//获取最上层的view
                if (overView != null && overView.getTag() != null) {//判断是否是头部
                    // Distance between the incoming view and the bottom of the sticky view; with a
                    // 40 px sticky view and a header whose top is at 25, dis is -15, so the sticky
                    // view shifts up 15 px as the header pushes it out.
                    int dis = overView.getTop() - stickyInfoView.getMeasuredHeight();//该view和悬浮view在列表上的高度
                    Tag tag = (Tag) overView.getTag();
                    if (tag.getType().equals("head")) {
                        if (overView.getTop() > 0) {//判断滑到了上方的view会产生y坐标正方向偏移，则上移悬浮容器盖住该view
                            stickyInfoView.setTranslationY(dis);
                        } else {
                            // Once the header has reached the top, the sticky view returns to its
                            // resting place.
                            stickyInfoView.setTranslationY(0);
                        }
                    } else {
                        stickyInfoView.setTranslationY(0);
                    }
                }
            }
        });

        // Needs brandListAdapter to exist, so it comes last in this method.
        initBrandListData();
    }

    //品牌列表适配器
    private class BrandListAdapter extends BaseSectionQuickAdapter<BrandBean, BaseViewHolder> {
        public BrandListAdapter(int layoutResId, int sectionHeadResId, List<BrandBean> data) {
            super(layoutResId, sectionHeadResId, data);

            // The brand tab always returns to brand mode and rebuilds the full brand list.
            textView40.setOnClickListener(v -> {
                isSelectFirst = true;
                view4.setVisibility(View.VISIBLE);
                view5.setVisibility(View.INVISIBLE);
                textView40.setTextColor(getResources().getColor(R.color.app_gold_2));
                textView41.setTextColor(getResources().getColor(R.color.app_black));
                initBrandListData();
            });
            textView41.setOnClickListener(v -> {
                // The series tab needs a chosen brand, since the series are looked up by the brand
                // string.
                if (selectName.equals("")) {
                    T.showAnimToast(getActivity(), "请先选择品牌");
                    return;
                }
                view4.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.VISIBLE);
                textView40.setTextColor(getResources().getColor(R.color.app_black));
                textView41.setTextColor(getResources().getColor(R.color.app_gold_2));
                stickyInfoView.setVisibility(View.GONE);

                // Brands are matched by rebuilding the same "name_en/name" string the list
                // displays.
                for (ArrtEntity.BrandsBean brands : resultBean.getBrands()) {
                    if ((brands.getName_en() + "/" + brands.getName()).equals(selectName)) {
                        initSeriesList(brands.getSeries());
                    }
                }
                isSelectFirst = false;
            });
        }

        @Override
        protected void convertHead(BaseViewHolder helper, BrandBean item) {
            // In series mode headers are hidden along with the sticky view, as series have no
            // letter sections.
            if (!isSelectFirst) {
                helper.itemView.setVisibility(View.GONE);
                stickyInfoView.setVisibility(View.GONE);
            } else {
                stickyInfoView.setVisibility(View.VISIBLE);
                //类型判断为分组则显示title
                helper.itemView.setVisibility(View.VISIBLE);
                helper.setText(R.id.waveBrandHeadTv, "" + item.header);
                helper.itemView.setTag(new Tag("" + item.header, "head"));
            }
        }

        /**
         * selectName holds the full "name_en/name" brand string, selectOtherName the series name,
         * and isSelectFirst marks brand mode.
         */
        String selectName = "";
        String selectOtherName = "";
        boolean isSelectFirst = true;

        @Override
        protected void convert(BaseViewHolder helper, BrandBean item) {

            helper.setText(R.id.waveBrandNameTv, item.t);
            // The Tag lets the scroll listener tell children from headers and read their letter.
            helper.itemView.setTag(new Tag("" + item.getIndex(), "child"));

            if (helper.itemView.getTag() instanceof Tag) {
                CheckBox checkBox = helper.getView(R.id.waveBrandNameCb);
                helper.itemView.setOnClickListener(v -> {
                    // Picking a brand moves straight to series mode, rebuilds the list with that
                    // brand's series and swaps the tab highlight.
                    if (isSelectFirst) {
                        //选择品牌
                        selectName = item.t;
                        textView40.setText(selectName);
                        stickyInfoView.setVisibility(View.GONE);
                        notifyDataSetChanged();
                        isSelectFirst = false;
                        for (ArrtEntity.BrandsBean brands : resultBean.getBrands()) {
                            if ((brands.getName_en() + "/" + brands.getName()).equals(selectName)) {
                                initSeriesList(brands.getSeries());
                            }
                        }
                        textView41.setTextColor(getResources().getColor(R.color.app_gold_2));
                        textView40.setTextColor(getResources().getColor(R.color.app_black));
                        view4.setVisibility(View.INVISIBLE);
                        view5.setVisibility(View.VISIBLE);
                    } else {
                        //选择系列
                        selectOtherName = item.t;
                        textView41.setText(selectOtherName);
                        notifyDataSetChanged();
                        bottomBrandDialog.dismiss();
                        settingViews.get(0).setContentText(selectName);
                        settingViews.get(1).setContentText(selectOtherName);
                        for (ArrtEntity.BrandsBean brands : resultBean.getBrands()) {
                            if ((brands.getName_en() + "/" + brands.getName()).equals(selectName)) {
                                // If no brand or series matches by name, the corresponding id is
                                // not put into the map.
                                commitMap.put("brand_id", brands.getId());
                                for (ArrtEntity.BrandsBean.SeriesBean series : brands.getSeries()) {
                                    if (series.getName().equals(selectOtherName)) {
                                        commitMap.put("serie_id", series.getId());
                                    }
                                }
                            }
                        }
                    }
                });
                // Recycled holders reuse the CheckBox, so its state is set on every bind from the
                // pick for the current mode.
                if (isSelectFirst) {
                    if (selectName.equals(item.t)) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                } else {
                    if (selectOtherName.equals(item.t)) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            }
        }
    }

    //需求提交接口
    private void commitCustom() {
        // Sends the field map together with the three spec ids as an array in slot order.
        APIRequest.getInstance()
                .createApi(APIService.class)
                .commitCustomGoods(commitMap, commitList.toArray(new String[0]))
                .compose(ARXUtils.threadScheduler())
                .subscribe((bean) -> {
                    // Status 1 is treated as success and opens the completion dialog; any other
                    // status shows the server's message.
                    if (bean.getStatus() == 1) showCompleteDialog();
                    else T.showAnimToast(getActivity(), bean.getMsg());
                }, (throwable) -> T.showAnimToast(getActivity(), "提交失败"));
    }

    private void showCompleteDialog() {
        CenterDialogHelper.showCustomComplete(this);
    }

    //品牌索引类
    private class BrandBean extends SectionEntity<String> {
        private char index;

        public BrandBean(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public BrandBean(char index, String header) {
            super(header);
            this.index = index;
        }

        public char getIndex() {
            return index;
        }

        public void setIndex(char index) {
            this.index = index;
        }
    }

    /**
     * Attached to list item views so the scroll listener can read a letter index and a type of
     * "head" or "child".
     */
    private class Tag {
        String index;
        boolean isSelcet;
        String type;

        public boolean isSelcet() {
            return isSelcet;
        }

        public void setSelcet(boolean selcet) {
            isSelcet = selcet;
        }

        public Tag(String index, String type) {
            this.index = index;
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_release_custom;
    }
}

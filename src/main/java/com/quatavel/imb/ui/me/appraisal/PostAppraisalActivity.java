/*
 * Lets a user submit a watch for appraisal, either online (type 1, with eight photos) or as a
 * physical item (any other type, with three photos and a chosen shop). The screen shows one list
 * row per photo, and each uploaded photo's URL replaces that row's data. A bottom dialog picks a
 * brand and then a series from the attribute data loaded by getArrtData. The brand, series and
 * shop choices are collected into commitMap, and infoSend adds the text fields and photo URLs
 * before posting to one of two endpoints. The brand dialog needs resultBean, so it works only
 * after the attribute request succeeds.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FConvertUtils;
import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.APIUpFile;
import com.quatavel.imb.request.entity.ArrtEntity;
import com.quatavel.imb.request.entity.IdentifyShopsEntity;
import com.quatavel.imb.request.entity.UpLoadEntity;
import com.quatavel.imb.request.entity.UpOrderEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.CEComplexComparator;
import com.quatavel.imb.tools.PinyinTool;
import com.quatavel.imb.tools.SelectImageHelper;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.ui.helper.BottomDialogHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseSectionQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.adapter.base.entity.SectionEntity;
import com.quatavel.imb.utils.dialog.BaseBottomDialog;
import com.quatavel.imb.utils.dialog.BottomDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.quatavel.imb.utils.toast.T;
import com.quatavel.imb.utils.wavesidebar.WaveSideBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.vmloft.develop.library.tools.router.VMParams;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Also listens for the shop-selection dialog closing, through onDismiss, so it can store the
 * chosen shop.
 */
public class PostAppraisalActivity extends AppActivity implements OnDismissListener {

    @BindView(R.id.mainScrollView)
    ScrollView mainScrollView;
    @BindView(R.id.mechanismCl)
    View mechanismCl;
    @BindView(R.id.mechanism00)
    SettingView mechanism00;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * Six text rows in order: brand, series, model, source, price and remark. Rows 0 and 1 open
     * the brand dialog, and rows 2 to 5 are read by infoSend.
     */
    @BindViews({R.id.appraisalWatch00, R.id.appraisalWatch01, R.id.appraisalWatch02,
            R.id.appraisalWatch03, R.id.appraisalWatch04, R.id.appraisalWatch05})
    List<SettingView> appraisalWatchs;

    private PostAppraisalAdapter adapter;
    private LoadViewHelper loadViewHelper;
    private BottomDialogHelper bdHelper;

    /**
     * Attribute data from getArrtData. The brand dialog reads its brands and series, so it is null
     * until that request succeeds.
     */
    private ArrtEntity resultBean;

    /**
     * Photo row titles, indexed the same way as examplePics and the adapter rows. title2 holds the
     * same first three entries as title1.
     */
    private String[] title1 = new String[]{"正面全图", "左侧面图", "右侧面图", "把头正面", "表扣正面", "表盘镶钻", "表圈镶钻", "附件全图"};
    private String[] title2 = new String[]{"正面全图", "左侧面图", "右侧面图"};

    /**
     * Sample image for each photo row, shown next to the user's own photo, in the same order as
     * title1.
     */
    private String[] examplePics = new String[]{
            "http://files.example/Public/images/20200103/zhenmian.png",
            "http://files.example/Public/images/20200103/zuoce.png",
            "http://files.example/Public/images/20200103/youce.png",
            "http://files.example/Public/images/20200103/batouzhenmian.png",
            "http://files.example/Public/images/20200103/biaokouzhenmian.png",
            "http://files.example/Public/images/20200103/biaopanxiangzhuan.png",
            "http://files.example/Public/images/20200103/biaoquanxiangzhuan.png",
            "http://files.example/Public/images/20200103/fujian.png"
    };

    /**
     * Request parameters built up across the screen: brand_id and serie_id from the brand dialog,
     * shop_id from the shop dialog, and the rest from infoSend. Keys stay in the map between
     * attempts, so a later submit reuses earlier choices.
     */
    private Map<String, String> commitMap = new HashMap<>();

    /**
     * Appraisal mode taken from the route parameters: 1 means online with eight photos, and any
     * other value means physical with three photos and a shop.
     */
    private int type = 1;

    /**
     * Set to 1 when the shop row is tapped, so that onDismiss only reads the shop dialog's
     * selection after that row has been used.
     */
    private int selectType = 0;

    @Override
    protected int layoutId() {
        return R.layout.activity_post_appraisal;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new PostAppraisalAdapter(R.layout.item_post_appraisal);
        rvList.setAdapter(adapter);
        rvList.setNestedScrollingEnabled(false);
        // The route parameters must be VMParams, because the cast would fail otherwise. Their what
        // field decides the mode for the whole screen.
        type = ((VMParams) ARouter.getParams(this)).what;
        // Online appraisal needs no shop, so the shop row and its container are hidden.
        if (type == 1) {
            mechanismCl.setVisibility(View.GONE);
            mechanism00.setVisibility(View.GONE);
            setTopTitle("线上鉴定");
        } else {
            setTopTitle("实物鉴定");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        List<PicDataEntity> arr = new ArrayList<>();
        // Builds 8 rows when type is 1 and 3 rows otherwise. Indexing title1 is enough for 3 rows
        // because its first three titles match title2. Each row starts with an empty pic, which
        // the adapter draws as a placeholder.
        for (int i = 0; i < (type == 1?title1.length:title2.length); i++) {
            arr.add(new PicDataEntity(title1[i], examplePics[i], ""));
        }
        adapter.setNewData(arr);
        loadViewHelper = new LoadViewHelper(mainScrollView);
        // The loading view covers the scroll view until getArrtData restores it or shows its error
        // state.
        loadViewHelper.showLoading("加载数据中...");
        // Only configures the brand dialog here. Its views and list are bound later, when the
        // dialog is shown.
        initBrandDialog();
        bdHelper = new BottomDialogHelper(getContext());
        // The activity is the helper's dismiss listener, so onDismiss runs whenever the shop
        // dialog closes.
        bdHelper.setListener(this);
        getArrtData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            if (data != null) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                if (images != null && images.size() > 0) {
                    // Only the first selected image is used, and its compressed path is uploaded.
                    LocalMedia media = images.get(0);
                    upLoadImg(media.getCompressPath(), requestCode);
                }
            }
        }
    }

    @OnClick({R.id.appraisalWatch00, R.id.appraisalWatch01, R.id.commitNowTv, R.id.mechanism00})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.appraisalWatch00:
            case R.id.appraisalWatch01:
                // Both the brand row and the series row open the same dialog. Its current tab
                // depends on isSelectFirst in BrandListAdapter.
                bottomBrandDialog.show();
                break;
            //立即申请
            case R.id.commitNowTv:
                infoSend();
                break;
            case R.id.mechanism00:
                selectType = 1;
                // Loads the shops from the server each time before showing the list, and onDismiss
                // then reads the choice.
                identifyShops();
                break;
        }
    }

    private void identifyShops() {
        // Maps each shop to a SelectBean of id and name. A status other than 1, or a network
        // error, shows a toast instead of the dialog.
        APIRequest.getInstance().createApi(APIService.class).identifyShops(App.getToken()).compose(ARXUtils.threadScheduler()).subscribe(bean -> {
            if (bean.getStatus() == 1) {
                List<IdentifyShopsEntity> r = bean.getResult();
                List<BottomDialogHelper.SelectBean> arr = new ArrayList<>();
                for (IdentifyShopsEntity e : r) {
                    arr.add(new BottomDialogHelper.SelectBean(e.getId(), e.getShop_name()));
                }
                // The false argument is passed through to the helper's layout setup, and the
                // result is shown with the dialog heading.
                bdHelper.initExLayoutDialog(false, arr).show("选择鉴定用户");
            } else {
                T.showAnimToast(getContext(), bean.getMsg());
            }
        }, e -> T.showAnimToast(getContext(), e.getMessage()));
    }

    /**
     * Fills commitMap and submits it. The first three photos are always sent, and the other five
     * only in online mode, so the indexes here must match the row order from initData.
     */
    private void infoSend() {
        commitMap.put("token", App.getToken());
        // Rows 0 and 1 are not read here, because brand and series are sent as ids that the brand
        // dialog put into commitMap.
        commitMap.put("model", appraisalWatchs.get(2).getContentText());
        commitMap.put("source", appraisalWatchs.get(3).getContentText());
        commitMap.put("price", appraisalWatchs.get(4).getContentText());
        commitMap.put("remark", appraisalWatchs.get(5).getContentText());
        commitMap.put("pic", adapter.getData().get(0).getPic());
        commitMap.put("left_pic", adapter.getData().get(1).getPic());
        commitMap.put("right_pic", adapter.getData().get(2).getPic());
        if (type == 1) {
            commitMap.put("head_pic", adapter.getData().get(3).getPic());
            commitMap.put("clasp_pic", adapter.getData().get(4).getPic());
            commitMap.put("dial_pic", adapter.getData().get(5).getPic());
            commitMap.put("circle_pic", adapter.getData().get(6).getPic());
            commitMap.put("annex_pic", adapter.getData().get(7).getPic());
        }
        // Online mode posts to infoSend and closes on status 1, and it shows the server message
        // whatever the status.
        if (type == 1) {
            APIRequest.getInstance().createApi(APIService.class).infoSend(commitMap).compose(ARXUtils.threadScheduler()).subscribe(bean -> {
                if (bean.getStatus() == 1) {
                    finish();
                }
                T.showAnimToast(getContext(), bean.getMsg());
            }, e -> T.showAnimToast(getContext(), e.getMessage()));
        } else {
            // Physical mode posts to identifyOrder. On success it closes this screen and opens the
            // order-filling screen, first copying the chosen shop's name into the returned order's
            // post data.
            APIRequest.getInstance().createApi(APIService.class).identifyOrder(commitMap).compose(ARXUtils.threadScheduler()).subscribe(bean -> {
                if (bean.getStatus() == 1) {
                    finish();
                    UpOrderEntity r = bean.getResult();
                    r.getPost().setShop_name(bdHelper.getSingleBean().getName());
                    ARouter.goFillOrder(getContext(), r);
                } else {
                    T.showAnimToast(getContext(), bean.getMsg());
                }
            }, e -> T.showAnimToast(getContext(), e.getMessage()));
        }
    }

    /**
     * Uploads one image file as a single multipart part. On status 1 it replaces the row at
     * position with a new entry that keeps the row's title and sample image and adds the first
     * returned file URL.
     */
    private void upLoadImg(String path, final int position) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("application/json"));
        MultipartBody.Part part = MultipartBody.Part.createFormData("0", file.getName(), requestBody);
        APIUpFile.getInstance().createApi(APIService.class).upData(part).compose(ARXUtils.threadScheduler()).subscribe(entity -> {
            if (entity.getStatus() == 1) {
                // Positions 0 to 2 are valid in both modes, since title1 and examplePics hold
                // eight entries and the list has at most eight rows.
                PicDataEntity dataEntity = new PicDataEntity(title1[position], examplePics[position], entity.getData().get(0).getFileurl());
                adapter.setData(position, dataEntity);
            } else {
                T.showAnimToast(getContext(), "上传失败");
            }
        }, e -> T.showAnimToast(getContext(), e.getMessage()));
    }

    @Override
    public void onDismiss(DialogPlus dialog) {
        if (selectType == 1) {
            commitMap.put("shop_id", bdHelper.getSingleBean().getId());
            if (FStringUtils.isNotEmpty(bdHelper.getSingleBean().getName())) {
                mechanism00.setContentText(bdHelper.getSingleBean().getName());
            }
        }
    }

    /**
     * Drives the two tabs of the brand dialog. When isSelectFirst is true the list shows brands
     * grouped under letter headers. When it is false it shows the chosen brand's series, with
     * headers and the sticky header hidden. Choosing a brand moves to the series tab, and choosing
     * a series closes the dialog and records both ids.
     */
    private class BrandListAdapter extends BaseSectionQuickAdapter<BrandBean, BaseViewHolder> {

        /**
         * selectName holds the chosen brand as name/name_en, the same form built in
         * initBrandListData and matched against resultBean. selectOtherName holds the chosen
         * series name.
         */
        String selectName = "";
        String selectOtherName = "";

        boolean isSelectFirst = true;

        /**
         * Sets listeners on the dialog's tab views, so this adapter must be built after bindView
         * has assigned textView40 and textView41. initBrandList is called at the end of bindView
         * for this reason.
         */
        public BrandListAdapter(int layoutResId, int sectionHeadResId, List<BrandBean> data) {
            super(layoutResId, sectionHeadResId, data);
            // The brand tab goes back to brand mode and rebuilds the full letter-grouped brand
            // list.
            textView40.setOnClickListener(v -> {
                isSelectFirst = true;
                view4.setVisibility(View.VISIBLE);
                view5.setVisibility(View.INVISIBLE);
                textView40.setTextColor(getResources().getColor(R.color.app_gold_2));
                textView41.setTextColor(getResources().getColor(R.color.app_black));
                initBrandListData();
            });
            textView41.setOnClickListener(v -> {
                // The series tab opens only after a brand has been chosen. It then rebuilds the
                // list from the series of the brand whose name/name_en matches selectName.
                if (selectName.equals("")) {
                    T.showAnimToast(getActivity(), "请先选择品牌");
                } else {
                    textView40.setTextColor(getResources().getColor(R.color.app_black));
                    textView41.setTextColor(getResources().getColor(R.color.app_gold_2));
                    view5.setVisibility(View.VISIBLE);
                    view4.setVisibility(View.INVISIBLE);
                    stickyInfoView.setVisibility(View.GONE);
                    for (ArrtEntity.BrandsBean b : resultBean.getBrands()) {
                        if ((b.getName() + "/" + b.getName_en()).equals(selectName)) {
                            initSeriesList(b.getSeries());
                        }
                    }
                    isSelectFirst = false;
                }
            });
        }

        @Override
        protected void convertHead(BaseViewHolder holder, BrandBean item) {
            // Series mode has no letter groups, so any header row still bound is hidden along with
            // the sticky header.
            if (!isSelectFirst) {
                holder.itemView.setVisibility(View.GONE);
                stickyInfoView.setVisibility(View.GONE);
            } else {
                stickyInfoView.setVisibility(View.VISIBLE);
                holder.itemView.setVisibility(View.VISIBLE);
                holder.setText(R.id.waveBrandHeadTv, "" + item.header);
                // The tag lets the scroll listener tell headers from brands and read the letter
                // shown in the sticky header.
                holder.itemView.setTag(new Tag(item.header + "", "head"));
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandBean item) {
            helper.setText(R.id.waveBrandNameTv, item.t);
            helper.itemView.setTag(new Tag(item.getIndex() + "", "child"));
            if (helper.itemView.getTag() instanceof Tag) {
                CheckBox checkBox = (CheckBox) helper.getView(R.id.waveBrandNameCb);
                helper.itemView.setOnClickListener(v -> {
                    // In brand mode, a tap records the brand, shows it on the brand tab, and
                    // switches straight to the series list for that brand.
                    if (isSelectFirst) {
                        selectName = item.t;
                        textView40.setText(selectName);
                        stickyInfoView.setVisibility(View.GONE);
                        notifyDataSetChanged();
                        isSelectFirst = false;
                        for (ArrtEntity.BrandsBean b : resultBean.getBrands()) {
                            if ((b.getName() + "/" + b.getName_en()).equals(selectName)) {
                                initSeriesList(b.getSeries());
                            }
                        }
                        textView41.setTextColor(getResources().getColor(R.color.app_gold_2));
                        textView40.setTextColor(getResources().getColor(R.color.app_black));
                        view5.setVisibility(View.VISIBLE);
                        view4.setVisibility(View.INVISIBLE);
                    } else {
                        // In series mode, a tap closes the dialog, fills the brand and series
                        // rows, and finds the ids. brand_id comes from the brand matching
                        // selectName, and serie_id from that brand's series whose name equals
                        // selectOtherName.
                        selectOtherName = item.t;
                        textView41.setText(selectOtherName);
                        notifyDataSetChanged();
                        bottomBrandDialog.dismiss();
                        appraisalWatchs.get(0).setContentText(selectName);
                        appraisalWatchs.get(1).setContentText(selectOtherName);
                        for (ArrtEntity.BrandsBean b : resultBean.getBrands()) {
                            if ((b.getName() + "/" + b.getName_en()).equals(selectName)) {
                                commitMap.put("brand_id", b.getId());
                                for (ArrtEntity.BrandsBean.SeriesBean seriesBean : b.getSeries()) {
                                    if (seriesBean.getName().equals(selectOtherName)) {
                                        commitMap.put("serie_id", seriesBean.getId());
                                    }
                                }
                            }
                        }
                    }
                });
                // The checkbox shows the selection for the current tab: the brand in brand mode,
                // and the series in series mode.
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

    /**
     * Binds each photo row: its title, sample image, and the user's photo or a placeholder.
     * Tapping the photo starts image selection for that row.
     */
    private class PostAppraisalAdapter extends BaseQuickAdapter<PicDataEntity, BaseViewHolder> {
        public PostAppraisalAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PicDataEntity item) {
            Log.e("item =", item.getTitle());
            helper.setText(R.id.title, item.getTitle());
            FImageUtils.loadImage(mContext, item.getExamplePic(), (ImageView) helper.getView(R.id.examplePic));
            if (item.getPic().equals("")) {
                FImageUtils.loadImage(mContext, "http://files.example/Public/images/20200103/issueIdentificationImage.png", (ImageView) helper.getView(R.id.pic));
            } else {
                FImageUtils.loadImage(mContext, item.getPic(), (ImageView) helper.getView(R.id.pic));
            }
            helper.getView(R.id.pic).setOnClickListener(view -> {
                // Passes the row position, and onActivityResult then receives it as the request
                // code to know which row to update.
                SelectImageHelper.selectImage((PostAppraisalActivity) mContext, helper.getAdapterPosition());
            });
            // The first three photos are required in both modes, so only they get an asterisk.
            if (helper.getAdapterPosition() < 3) {
                helper.setText(R.id.tipTv, "*");
            }else{
                helper.setText(R.id.tipTv, "");
            }
        }
    }

    /**
     * One photo row: its title, sample image URL, and the uploaded URL, which is empty until an
     * upload succeeds.
     */
    private class PicDataEntity {
        private String title;
        private String examplePic;
        private String pic;

        public PicDataEntity(String title, String examplePic, String pic) {
            this.title = title;
            this.examplePic = examplePic;
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getExamplePic() {
            return examplePic;
        }

        public void setExamplePic(String examplePic) {
            this.examplePic = examplePic;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * Loads the brands and their series. On success it stores them and shows the content. On
     * failure the error view's retry runs this method again.
     */
    private void getArrtData() {
        APIRequest.getInstance().createApi(APIService.class)
                .getArrt()
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<ArrtEntity>() {
                    @Override
                    public void doOnNext(ArrtEntity arrtEntity) {
                        resultBean = arrtEntity;
                        loadViewHelper.restore();
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        loadViewHelper.showError("获取数据失败", "", v -> getArrtData());
                    }
                });
    }

    /**
     * Bottom dialog for brand and series selection. Its view fields below are assigned in bindView
     * and stay null until the dialog has been shown.
     */
    BottomDialog bottomBrandDialog;
    private View view4, view5;

    private TextView textView40, textView41, stickyInfoHeadTv;
    WaveSideBar brandListSideBar;
    RecyclerView brandListContacts;

    private View stickyInfoView;

    /**
     * Configures the dialog's layout, height, dim amount and outside-tap cancel. bindView runs
     * with the inflated view, stores the views the adapter uses, wires the close button and builds
     * the list.
     */
    private void initBrandDialog() {
        bottomBrandDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v, BaseBottomDialog customDialog) {
                        textView40 = (TextView) v.findViewById(R.id.textView40);
                        textView41 = (TextView) v.findViewById(R.id.textView41);
                        view4 = v.findViewById(R.id.view4);
                        view5 = v.findViewById(R.id.view5);
                        brandListSideBar = (WaveSideBar) v.findViewById(R.id.brandListSideBar);
                        brandListContacts = (RecyclerView) v.findViewById(R.id.brandListContacts);
                        stickyInfoView = v.findViewById(R.id.stickyInfoView);
                        stickyInfoHeadTv = (TextView) v.findViewById(R.id.stickyInfoHeadTv);
                        ImageView bottomCloseImg = (ImageView) v.findViewById(R.id.bottomCloseImg);
                        bottomCloseImg.setOnClickListener(v1 -> bottomBrandDialog.dismiss());
                        initBrandList();
                    }
                })
                .setHeight(FConvertUtils.dip2px(570))
                .setLayoutRes(R.layout.dialog_add_idle_bottom)
                .setDimAmount(0.3f)
                .setCancelOutside(true)
                .setTag("post_appraisal_bottom");
    }

    private BrandListAdapter brandListAdapter;
    private List<BrandBean> beanList;

    /**
     * Sets up the grouped list, the letter side bar and the sticky header, then fills the list
     * with brands. It needs resultBean to be loaded.
     */
    private void initBrandList() {
        brandListAdapter = new BrandListAdapter(R.layout.item_wave_brand_child_s, R.layout.item_wave_brand_head, beanList);
        // A one-column GridLayoutManager, which is a LinearLayoutManager, so the
        // scrollToPositionWithOffset cast in the side-bar listener holds.
        brandListContacts.setLayoutManager(new GridLayoutManager(getContext(), 1));
        brandListContacts.setAdapter(brandListAdapter);
        // Jumps to the first entry whose index equals the tapped letter. The header and its brands
        // share that index, and the header comes first, so the header lands at the top.
        brandListSideBar.setOnSelectIndexItemListener(letter -> {
            for (int j = 0; j < beanList.size(); j++) {
                String index = beanList.get(j).getIndex();
                if (index.equals(letter)) {
                    ((LinearLayoutManager) brandListContacts.getLayoutManager()).scrollToPositionWithOffset(j, 0);
                    stickyInfoHeadTv.setText(index);
                    break;
                }
            }
        });
        brandListContacts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The sticky header shows the letter of whichever row sits at the list's top edge,
                // read from the row's Tag.
                View stickyInfoView2 = recyclerView.findChildViewUnder(0f, 0f);
                if (stickyInfoView2 != null) {
                    Tag tag = (Tag) stickyInfoView2.getTag();
                    stickyInfoHeadTv.setText(tag.getIndex());
                }
                // Checks the row just below the sticky header. If it is the next letter header,
                // the sticky view is pushed up by that gap. For example, a 40 px sticky header
                // with the next header's top at 25 px gives a translation of -15, and when the top
                // is 0 or less the translation resets to 0.
                View transInfoView = recyclerView.findChildViewUnder(0f, stickyInfoView.getMeasuredHeight());
                if (transInfoView != null && transInfoView.getTag() != null) {
                    int measuredHeight = stickyInfoView.getMeasuredHeight();
                    int ty = transInfoView.getTop() - measuredHeight;
                    Tag transInfoTag = (Tag) transInfoView.getTag();
                    if (transInfoTag.getType().equals("head")) {
                        if (transInfoView.getTop() > 0) {
                            stickyInfoView.setTranslationY(ty);
                        } else {
                            stickyInfoView.setTranslationY(0);
                        }
                    } else {
                        stickyInfoView.setTranslationY(0);
                    }
                }
            }
        });
        initBrandListData();
    }

    /**
     * Builds the brand list as letter headers followed by brands. It sorts name/name_en strings
     * with CEComplexComparator and groups them by the first pinyin letter. The list is replaced
     * rather than appended to, so the side bar searches the current entries.
     */
    private void initBrandListData() {
        beanList = new ArrayList<>();
        List<String> option = new ArrayList<>();
        for (ArrtEntity.BrandsBean b : resultBean.getBrands()) {
            option.add(b.getName() + "/" + b.getName_en());
        }
        Collections.sort(option, new CEComplexComparator());
        for (int i = 0; i < option.size(); i++) {
            //获取汉字拼音字符串首字母
            char firstLetter = PinyinTool.getPinYin(option.get(i)).charAt(0);
            Log.d("AddIdleActivity", option.get(i) + "_______" + PinyinTool.getPinYin(option.get(i)));
            // The first brand always gets a header. After that, a header is added only before a
            // brand whose first letter differs, ignoring case. For example, Audemars, Alange,
            // Blancpain gives header A, two brands, header B, then one brand.
            if (i == 0) {
                beanList.add(new BrandBean(true, Character.toString(firstLetter)));
            }
            beanList.add(new BrandBean(Character.toString(firstLetter), option.get(i)));
            if (i + 1 < option.size()) {
                if (Character.toUpperCase(PinyinTool.getPinYin(option.get(i + 1)).charAt(0)) != Character.toUpperCase(firstLetter)) {
                    beanList.add(new BrandBean(true, Character.toString(PinyinTool.getPinYin(option.get(i + 1)).charAt(0))));
                }
            }
        }
        brandListAdapter.setNewData(beanList);
    }

    /**
     * Replaces the list with the given brand's series names, sorted with an English collator. It
     * adds no headers, and each entry's index is its name's first character.
     */
    private void initSeriesList(List<ArrtEntity.BrandsBean.SeriesBean> series) {
        beanList = new ArrayList<>();
        List<String> option = new ArrayList<>();
        for (ArrtEntity.BrandsBean.SeriesBean s : series) {
            option.add(s.getName());
        }
        Collections.sort(option, Collator.getInstance(Locale.ENGLISH));
        for (int i = 0; i < option.size(); i++) {
            char firstLetter = option.get(i).charAt(0);
            beanList.add(new BrandBean(Character.toString(firstLetter), option.get(i)));
        }
        brandListAdapter.setNewData(beanList);
    }

    /**
     * Row tag that the sticky-header logic reads: index holds the header letter or the brand's
     * letter, and type is head for headers and child for brand or series rows.
     */
    private class Tag {
        String index;
        String type;
        boolean isSelcet;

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

    /**
     * List entry for the section adapter. A header entry keeps its letter as both header and
     * index. A child entry keeps the display text in t and its group letter in index.
     */
    private class BrandBean extends SectionEntity<String> {

        private String index;

        public BrandBean(boolean isHeader, String header) {
            super(isHeader, header);
            index = header;
        }

        public BrandBean(String index, String option) {
            super(option);
            this.index = index;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }
    }
}

/*
 * Runs the screen where a user applies to become a merchant or, when the router passes the brand
 * user type, applies for brand direct operation. Shop and operator fields, region picks, uploaded
 * image URLs and the chosen brand id are all gathered into the shared string map upMap, which is
 * then posted on submit to an endpoint chosen by mode and by the signed-in user's type. Images
 * follow one path: a tap records selectPosition, the selector returns media to onActivityResult,
 * and the URL from the upload response is stored under the key for that position. If the server
 * already holds shop data, the fields are filled and locked and submitting is hidden. In brand
 * mode, brand attributes are loaded first and then shown in a bottom dialog, grouped under pinyin
 * letter headers with a sticky header that follows scrolling.
 */
package com.quatavel.imb.ui.me.edit;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FConvertUtils;
import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.APIUpFile;
import com.quatavel.imb.request.entity.ArrtEntity;
import com.quatavel.imb.request.entity.UpLoadEntity;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.CEComplexComparator;
import com.quatavel.imb.tools.OptionsPickerHelper;
import com.quatavel.imb.tools.PinyinTool;
import com.quatavel.imb.tools.SelectImageHelper;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.ui.helper.AddAddressHelper;
import com.quatavel.imb.ui.helper.BottomDialogHelper;
import com.quatavel.imb.ui.helper.UserType;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseSectionQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.adapter.base.entity.SectionEntity;
import com.quatavel.imb.utils.dialog.BottomDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.quatavel.imb.utils.pickerview.builder.TimePickerBuilder;
import com.quatavel.imb.utils.pickerview.listener.OnTimeSelectListener;
import com.quatavel.imb.utils.pickerview.view.TimePickerView;
import com.quatavel.imb.utils.toast.T;
import com.quatavel.imb.utils.wavesidebar.WaveSideBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.vmloft.develop.library.tools.router.VMParams;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 完善用户信息
 */

public class ImproveInformationActivity extends AppActivity implements OnDismissListener {
    /**
     * Stays empty unless the router parameters ask for brand mode; commit and upData compare it
     * with USER_TYPE_BRAND to choose the extra fields and the endpoint.
     */
    private String userType = "";

    /**
     * The order is relied on by index: 0 shop name, 1 license number, 2 project, 3 company, 4
     * remark, 5 brand, matching the keys commit sends.
     */
    @BindViews({R.id.storeNameView, R.id.yyNumView, R.id.opView, R.id.companyNameView, R.id.descriptionView, R.id.brandView})
    List<SettingView> corporateViews;

    /**
     * Indexed as 0 name, 1 id card number, 2 phone, 3 wechat, 4 province/city/area picked through
     * set04, 5 detailed address; commit skips index 4 because the region keys are put by the
     * picker.
     */
    @BindViews({R.id.set00, R.id.set01, R.id.set02, R.id.set03, R.id.set04, R.id.set05})
    List<SettingView> operatorViews;

    @BindView(R.id.commitTv)
    View commitTv;
    /**
     * Host view that LoadViewHelper covers with its loading and error states in brand mode.
     */
    @BindView(R.id.common_top_bar_rl)
    View mainScrollView;
    @BindView(R.id.picker00)
    ImageView shopPicView;
    @BindView(R.id.picker01)
    ImageView licensePicView;
    @BindView(R.id.idCardSImg)
    ImageView idCardFrontView;
    @BindView(R.id.idCardBImg)
    ImageView idCardBackView;
    @BindView(R.id.picker02)
    ImageView shopBannerView;
    @BindView(R.id.timeView)
    View timeView;
    /**
     * Shown only after existing shop data has been loaded and the form locked.
     */
    @BindView(R.id.mb)
    View mb;
    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.endTimeTv)
    TextView endTimeTv;
    /**
     * Made visible together with commitTv when no shop data exists and hidden when the form is
     * locked.
     */
    @BindView(R.id.readLl)
    View readLl;
    private int timeSelect;//startTime为1,endTime为2

    //dialog相关
    BottomDialog bottomBrandDialog;
    /**
     * These dialog views are assigned inside the brand dialog's view listener, so they are null
     * until that listener has run.
     */
    TextView textView40;
    TextView textView41;
    View view4;
    View view5;
    WaveSideBar brandListSideBar;
    RecyclerView brandListContacts;
    View stickyInfoView;
    TextView stickyInfoHeadTv;

    private BottomDialogHelper bdHelper;
    /**
     * Flat list of header and brand rows built by initBrandListData; the side bar scans it to find
     * the row for a letter.
     */
    private List<BrandBean> beanList;
    private BrandListAdapter brandListAdapter;
    private TimePickerView timePickerView;

    /**
     * Filled by getArrtData; initBrandListData and brand item clicks read its brand list, so both
     * need it loaded first.
     */
    private ArrtEntity resultBean;//品牌属性
    private LoadViewHelper loadViewHelper;

    private int selectPosition;//0：门店正面；1：营业执照；2：身份证正面；3：身份证背面；4：门店轮播图；

    @OnClick(R.id.commitTv)
        //提交申请
    void commit() {
        // Every key is written again on each commit, so a retry after a failed check sends the
        // current text, while image, region and brand_id keys put earlier stay in the map.
        upMap.put("token", App.getToken());
        upMap.put("shop_name", corporateViews.get(0).getContentText());
        upMap.put("license_number", corporateViews.get(1).getContentText());
        upMap.put("project", corporateViews.get(2).getContentText());
        upMap.put("company", corporateViews.get(3).getContentText());
        upMap.put("remark", corporateViews.get(4).getContentText());

        upMap.put("name", operatorViews.get(0).getContentText());
        upMap.put("idcard_number", operatorViews.get(1).getContentText());
        upMap.put("phone", operatorViews.get(2).getContentText());
        upMap.put("wechat", operatorViews.get(3).getContentText());
        upMap.put("address_info", operatorViews.get(5).getContentText());
        // In brand mode open_time joins the two picked times, for example "09:00" and "18:00" give
        // "09:00~18:00". The phone is sent a second time as contact_phone, and project is replaced
        // with the brand text from index 5 because index 2 is hidden in this mode.
        if (userType.equals(UserType.USER_TYPE_BRAND)) {
            upMap.put("open_time", startTimeTv.getText() + "~" + endTimeTv.getText());
            upMap.put("contact_phone", operatorViews.get(2).getContentText());
            upMap.put("project", corporateViews.get(5).getContentTextView().getText().toString().trim());//品牌
        }
        upData();
    }


    @OnClick({R.id.brandView, R.id.startTimeTv, R.id.endTimeTv})
        //品牌及时间选择
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.brandView:
                bottomBrandDialog.show();
                break;
            // The selection callback only fires when the user confirms, which is after this
            // assignment, so it sees which side was tapped.
            case R.id.startTimeTv:
                timePickerView.show();
                timeSelect = 1;
                break;
            case R.id.endTimeTv:
                timePickerView.show();
                timeSelect = 2;
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.set04)
    void selectAddress(SettingView view) {
        // The picked names go into upMap as province, city and area, while the combined text is
        // shown in the row.
        showSelect(getContext(), view.getContentTextView(), (pa, ca, da) -> {
            upMap.put("province", pa);
            upMap.put("city", ca);
            upMap.put("area", da);
        });
    }

    /**
     * Builds a three-level province/city/area picker. onDataDone stores the lists on the listener,
     * and onOptionsSelect indexes into them, so data must arrive before a pick. For example,
     * options 2, 0, 1 give provinces[2], cities[2][0] and areas[2][0][1]. These are joined without
     * a separator for the label and passed one by one to pickListener.
     */
    public static void showSelect(Context context, final TextView addressTv, AddAddressHelper.PickListener pickListener) {
        final String[] pca = new String[3];
        OptionsPickerHelper mOptionsPickerHelper = OptionsPickerHelper.getInstance();

        mOptionsPickerHelper.init(context, new OptionsPickerHelper.OnSelectListener() {
            List<String> provinces;
            List<List<String>> cities;
            List<List<List<String>>> areas;

            @Override
            public void onOptionsSelect(int option1, int options2, int options3, View v) {
                String str = provinces.get(option1)
                        + cities.get(option1).get(options2)
                        + areas.get(option1).get(options2).get(options3);
                pca[0] = provinces.get(option1);
                pca[1] = cities.get(option1).get(options2);
                pca[2] = areas.get(option1).get(options2).get(options3);
                addressTv.setText(str);
                addressTv.setTextColor(0xff17181A);

                // pickListener may be null, in which case only the TextView is updated.
                if (pickListener != null)
                    pickListener.onPickListener(pca[0], pca[1], pca[2]);
            }

            @Override
            public void onDataDone(List<String> provinces, List<List<String>> cities, List<List<List<String>>> areas) {
                this.provinces = provinces;
                this.cities = cities;
                this.areas = areas;
            }
        });

        mOptionsPickerHelper.setAddressPicker();
        mOptionsPickerHelper.setTitle("地址");
        mOptionsPickerHelper.show();
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_improve_information;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);

        // Any str0 that is null or differs from USER_TYPE_BRAND falls back to the merchant
        // application title.
        VMParams params = (VMParams) ARouter.getParams(this);
        if (params.str0 != null && params.str0.equals(UserType.USER_TYPE_BRAND)) {
            userType = UserType.USER_TYPE_BRAND;
            setTopTitle("申请品牌直营");

            // Brand mode swaps the project row for the brand row, whose text commit sends as
            // project.
            corporateViews.get(2).setVisibility(View.GONE);
            corporateViews.get(5).setVisibility(View.VISIBLE);

            timeView.setVisibility(View.VISIBLE);
            initTimer();

            // The overlay stays until getArrtData succeeds and restores the view, or fails and
            // shows an error with a retry.
            loadViewHelper = new LoadViewHelper(mainScrollView);
            loadViewHelper.showLoading("加载数据中...");
            bdHelper = new BottomDialogHelper(getContext());
            bdHelper.setListener(this);

            // The dialog is built before the attributes arrive; its list reads resultBean only
            // when the dialog's view listener runs initBrandList.
            initBrandDialog();
            getArrtData();

        } else {
            setTopTitle("申请成为商家");
        }
        // The shop name is limited to 10 characters in both modes.
        corporateViews.get(0).getContentEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
    }

    @Override
    protected void initData() {
        super.initData();
        // upMap is created here; commit, the image upload callback, the region picker and brand
        // clicks all put into it, so they rely on this having run.
        upMap = new HashMap<>();
        getUserShopData();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of the base class setting.
        return !super.isSupportSwipeBack();
    }

    /**
     * The picker shows only the hour and minute columns, matching the two true entries in the type
     * array. A confirmed time is formatted as "HH:mm", so 9:05 becomes "09:05", and is written to
     * the start label when timeSelect is 1 and to the end label otherwise.
     */
    void initTimer() {
        timePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                if (timeSelect == 1) {
                    startTimeTv.setText(format.format(date));
                    startTimeTv.setTextColor(getResources().getColor(R.color.app_black));

                } else {
                    endTimeTv.setText(format.format(date));
                    endTimeTv.setTextColor(getResources().getColor(R.color.app_black));
                }
            }
        })
                .setCancelColor(getResources().getColor(R.color.app_grey_t14))
                .setSubmitColor(getResources().getColor(R.color.app_gold_2))
                .setType(new boolean[]{false, false, false, true, true, false}).build();
    }

    @OnClick({R.id.picker00, R.id.picker01, R.id.picker02, R.id.idCardSImg, R.id.idCardBImg})
        //选择图片
    void select(View view) {
        // Maps the tapped image to the slot numbers in the selectPosition comment; note that the
        // banner picker is slot 4, not 2.
        switch (view.getId()) {
            case R.id.picker00:
                selectPosition = 0;
                break;
            case R.id.picker01:
                selectPosition = 1;
                break;
            case R.id.picker02:
                selectPosition = 4;
                break;
            case R.id.idCardSImg:
                selectPosition = 2;
                break;
            case R.id.idCardBImg:
                selectPosition = 3;
                break;
        }
        // Opens a one-image selector with request code 200; the result comes back through
        // onActivityResult.
        SelectImageHelper.selectOneImg(this, 200);//开启选择图片
    }

    private Map<String, String> upMap;


    private void upData() {
        // Reads the cached signed-in user; its type decides which non-brand endpoint is used.
        UserMessageEntity.UserBean userBean = ASignManager.getInstance().gettUserData().getUser();
        if (userType.equals(UserType.USER_TYPE_BRAND)) {
            // The labels still hold their placeholder text until a time is picked, so either
            // placeholder blocks the brand application with a prompt.
            if (startTimeTv.getText().equals("起始") || endTimeTv.getText().equals("结束")) {
                T.showAnimToast(getContext(), "设置上班时间");
                return;
            }
            APIRequest.getInstance().createApi(APIService.class)
                    .directShopApply(upMap)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(resultBeanBean -> {
                        T.showAnimToast(getContext(), resultBeanBean.getMsg());
                        // A status of 1 in the response closes the screen; any other status only
                        // shows the returned message.
                        if (resultBeanBean.getStatus() == 1) {
                            finish();
                        }
                    }, e -> T.showAnimToast(getContext(), e.getMessage()));
            // Returning here keeps a brand application from also being sent through the user-type
            // branches below.
            return;
        }
        // A user whose type is the string "2" posts a merchant application, a USER_TYPE_BUSINESS
        // user posts a shop edit, and any other type sends nothing.
        if (userBean.getType().equals("2")) {
            APIRequest.getInstance().createApi(APIService.class)
                    .upMerchant(upMap)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(resultBeanBean -> {
                        T.showAnimToast(getContext(), resultBeanBean.getMsg());
                        if (resultBeanBean.getStatus() == 1) {
                            finish();
                        }
                    }, e -> T.showAnimToast(getContext(), e.getMessage()));
        } else if (userBean.getType().equals(UserType.USER_TYPE_BUSINESS)) {
            APIRequest.getInstance().createApi(APIService.class)
                    .shopEdit(upMap)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(resultBeanBean -> {
                        T.showAnimToast(getContext(), resultBeanBean.getMsg());
                        if (resultBeanBean.getStatus() == 1) {
                            finish();
                        }
                    }, e -> T.showAnimToast(getContext(), e.getMessage()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only successful results that carry data are handled, and an empty media list is ignored.
        if (resultCode == RESULT_OK && result != null) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(result);
            if (list != null && list.size() > 0)
                makeUrls(list);
        }
    }

    /**
     * Each picked file becomes one multipart part named by its list index ("0", "1", ...) with its
     * file name, and all are sent in a single upload. Only the first returned URL is used, routed
     * by the selectPosition value current when the response arrives.
     */
    private void makeUrls(List<LocalMedia> images) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i).getPath());
            RequestBody rbFile = RequestBody.create(file, MediaType.parse("application/json"));
            MultipartBody.Part part = MultipartBody.Part.createFormData(
                    i + "", file.getName(), rbFile);
            parts.add(part);
        }

        APIUpFile.getInstance().createApi(APIService.class).upDatas(parts)
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    // A null response, null data or an empty list leaves the image and upMap
                    // unchanged.
                    if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                        String path = ((UpLoadEntity.DataBean) bean.getData().get(0)).getFileurl();
                        // Slot 0 is stored as shop_pic, 1 as license_pic, 2 and 3 as the id card
                        // front and back, and 4 as shop_banner.
                        switch (selectPosition) {
                            case 0:
                                FImageUtils.loadImage(getContext(), path, shopPicView);
                                upMap.put("shop_pic", path);
                                break;
                            case 1:
                                FImageUtils.loadImage(getContext(), path, licensePicView);
                                upMap.put("license_pic", path);
                                break;

                            case 4:
                                FImageUtils.loadImage(getContext(), path, shopBannerView);
                                upMap.put("shop_banner", path);
                                break;
                            case 2:
                                FImageUtils.loadImage(getContext(), path, idCardFrontView);
                                upMap.put("idcard_pic_front", path);
                                break;
                            case 3:
                                FImageUtils.loadImage(getContext(), path, idCardBackView);
                                upMap.put("idcard_pic_back", path);
                                break;
                        }
                    }
                }, e -> T.showAnimToast(getContext(), e.getMessage()));
    }

    /**
     * Fetches the signed-in user's record. With no shop data, or with a null or empty shop name,
     * the form stays editable and submitting is shown. Otherwise the server values are shown,
     * every text row is locked, the picker taps are removed, submitting is hidden, mb is shown and
     * the title is changed.
     */
    private void getUserShopData() {
        APIRequest.getInstance().createApi(APIService.class)
                .getUser(App.getToken())
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    if (bean == null || bean.getResult() == null || ((UserMessageEntity) bean.getResult()).getShop_data() == null) {
                        commitTv.setVisibility(View.VISIBLE);
                        readLl.setVisibility(View.VISIBLE);
                        return;
                    }
                    UserMessageEntity.ShopDataBean shopData = ((UserMessageEntity) bean.getResult()).getShop_data();
                    if (shopData.getShop_name() == null || shopData.getShop_name().equals("")) {
                        commitTv.setVisibility(View.VISIBLE);
                        readLl.setVisibility(View.VISIBLE);
                        return;
                    }
                    corporateViews.get(0).setContentText(shopData.getShop_name());
                    corporateViews.get(1).setContentText(shopData.getLicense_number());
                    corporateViews.get(2).setContentText(shopData.getProject());
                    corporateViews.get(3).setContentText(shopData.getCompany());
                    corporateViews.get(4).setContentText(shopData.getRemark());
                    FImageUtils.loadImage(getContext(), shopData.getShop_pic(), shopPicView);
                    FImageUtils.loadImage(getContext(), shopData.getLicense_pic(), licensePicView);

                    operatorViews.get(0).setContentText(shopData.getName());
                    operatorViews.get(1).setContentText(shopData.getIdcard_number());
                    operatorViews.get(2).setContentText(shopData.getPhone());
                    operatorViews.get(3).setContentText(shopData.getWechat());
                    // The region row shows province, city and area joined without separators, the
                    // same way the picker fills it.
                    operatorViews.get(4).setContentText(shopData.getProvince() + shopData.getCity() + shopData.getArea());
                    operatorViews.get(5).setContentText(shopData.getAddress_info());
                    FImageUtils.loadImage(getContext(), shopData.getIdcard_pic_front(), idCardFrontView);
                    FImageUtils.loadImage(getContext(), shopData.getIdcard_pic_back(), idCardBackView);
                    FImageUtils.loadImage(getContext(), shopData.getShop_banner(), shopBannerView);

                    // The brand row at index 5 is not locked here; locking covers indexes 0 to 4.
                    corporateViews.get(0).seEditTextisEdit(false);
                    corporateViews.get(1).seEditTextisEdit(false);
                    corporateViews.get(2).seEditTextisEdit(false);
                    corporateViews.get(3).seEditTextisEdit(false);
                    corporateViews.get(4).seEditTextisEdit(false);

                    operatorViews.get(0).seEditTextisEdit(false);
                    operatorViews.get(1).seEditTextisEdit(false);
                    operatorViews.get(2).seEditTextisEdit(false);
                    operatorViews.get(3).seEditTextisEdit(false);
                    operatorViews.get(4).seEditTextisEdit(false);
                    operatorViews.get(5).seEditTextisEdit(false);
                    // Replaces the bound click on the region row, so the address picker can no
                    // longer open.
                    operatorViews.get(4).setOnClickListener(null);
                    //不可选择
                    shopPicView.setOnClickListener(null);
                    licensePicView.setOnClickListener(null);
                    idCardFrontView.setOnClickListener(null);
                    idCardBackView.setOnClickListener(null);
                    shopBannerView.setOnClickListener(null);

                    commitTv.setVisibility(View.INVISIBLE);
                    readLl.setVisibility(View.INVISIBLE);
                    mb.setVisibility(View.VISIBLE);
                    setTopTitle("商家资料");
                }, e -> T.showAnimToast(getContext(), e.getMessage()));
    }

    //--------------------品牌直营------------------------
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

    private void initBrandDialog() {
        // The view listener finds the dialog views, hides textView41 and wires the close image,
        // then builds the list, so the list is set up from the view the dialog inflates. The
        // height is 570dp converted to pixels.
        bottomBrandDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener((view, dialog) -> {
                    textView40 = view.findViewById(R.id.textView40);
                    textView41 = view.findViewById(R.id.textView41);
                    textView41.setVisibility(View.INVISIBLE);
                    view4 = view.findViewById(R.id.view4);
                    view5 = view.findViewById(R.id.view5);
                    brandListSideBar = view.findViewById(R.id.brandListSideBar);
                    brandListContacts = view.findViewById(R.id.brandListContacts);
                    stickyInfoView = view.findViewById(R.id.stickyInfoView);
                    stickyInfoHeadTv = view.findViewById(R.id.stickyInfoHeadTv);
                    ImageView imageView5 = view.findViewById(R.id.bottomCloseImg);//关闭按钮
                    imageView5.setOnClickListener(v -> bottomBrandDialog.dismiss());
                    initBrandList();

                })
                .setHeight(FConvertUtils.dip2px(570))
                .setLayoutRes(R.layout.dialog_add_idle_bottom)
                .setDimAmount(0.3f)//设置背景阴影
                .setCancelOutside(true)
                .setTag("add_brand_bottom");
    }

    private void initBrandList() {
        // The adapter is created before initBrandListData (called at the end of this method) fills
        // beanList and passes the rows in through setNewData.
        brandListAdapter = new BrandListAdapter(R.layout.item_wave_brand_child_s, R.layout.item_wave_brand_head, beanList);
        brandListContacts.setLayoutManager(new GridLayoutManager(getContext(), 1));
        brandListContacts.setAdapter(brandListAdapter);

        // On a side bar letter, the first row in beanList whose index equals that letter is
        // scrolled to the top and the sticky header shows the letter. The cast works because
        // GridLayoutManager extends LinearLayoutManager.
        brandListSideBar.setOnSelectIndexItemListener(indexLetter -> {
            for (int i = 0; i < beanList.size(); i++) {
                String s1 = String.valueOf(beanList.get(i).getIndex());
                if (s1.equals(indexLetter)) {
                    ((LinearLayoutManager) brandListContacts.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    stickyInfoHeadTv.setText(s1);
                    return;
                }
            }
        });

        brandListContacts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The child under the top-left corner gives the section letter shown in the sticky
                // header.
                View touchView = recyclerView.findChildViewUnder(0, 0);
                if (touchView != null) {
                    Tag tag = (Tag) touchView.getTag();
                    stickyInfoHeadTv.setText(tag.getIndex());
                }

                // The child under the sticky header's bottom edge decides whether the sticky
                // header is pushed up. If that child is a header still below the top, the sticky
                // header moves up by its top minus the sticky height. For example, a 40px sticky
                // header and a next header at top 25 give -15; in every other case the offset is
                // reset to 0.
                View view = recyclerView.findChildViewUnder(0, stickyInfoView.getMeasuredHeight());
                if (view != null && view.getTag() != null) {
                    //当前悬浮栏和下一个悬浮view距离
                    int dockHeaderOffset = view.getTop() - stickyInfoView.getMeasuredHeight();
                    //更新悬浮栏位置
                    if (((Tag) view.getTag()).getType().equals("head")) {
                        if (view.getTop() > 0) {
                            stickyInfoView.setTranslationY(dockHeaderOffset);
                        } else {
                            stickyInfoView.setTranslationY(0f);
                        }
                    } else {
                        stickyInfoView.setTranslationY(0f);
                    }
                }
            }
        });
        initBrandListData();
    }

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
                        // The error state's retry calls this method again.
                        loadViewHelper.showError("获取数据失败", "", view -> {
                            getArrtData();
                        });
                    }
                });
    }

    /**
     * Turns each brand into "name/name_en", sorts the texts with CEComplexComparator, and groups
     * them by the first character of their pinyin. A header comes before the first item, and
     * another is added whenever the next item's first letter differs, ignoring case. For example,
     * items starting A, B, B produce head A, A1, head B, B1, B2.
     */
    private void initBrandListData() {
        beanList = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        // resultBean must already be set by getArrtData before this runs.
        for (ArrtEntity.BrandsBean brandsBean : resultBean.getBrands()) {
            strings.add(brandsBean.getName() + "/" + brandsBean.getName_en());
        }
        Collections.sort(strings, new CEComplexComparator());//按照拼音从小到大排序

        //增加索引
        for (int i = 0; i < strings.size(); i++) {
            char index = PinyinTool.getPinYin(strings.get(i)).charAt(0);
            Log.d("AddIdleActivity", strings.get(i) + "_______" + PinyinTool.getPinYin(strings.get(i)));
            if (i == 0) {
                //第一项前添加头部索引
                beanList.add(new BrandBean(true, Character.toString(index)));
            }
            beanList.add(new BrandBean(Character.toString(index), strings.get(i)));

            //判断是否是最后一个，不是最后一个则比较当前汉字与下个汉字索引是否相同
            if (i < strings.size() - 1) {
                //不相同，则添加头部索引
                if (Character.toUpperCase(PinyinTool.getPinYin(strings.get(i + 1)).charAt(0)) != Character.toUpperCase(index)) {
                    // The new header uses the next item's first character as returned, not
                    // upper-cased, while the comparison above ignores case.
                    beanList.add(new BrandBean(true, Character.toString(PinyinTool.getPinYin(strings.get(i + 1)).charAt(0))));
                }
            }
        }
        brandListAdapter.setNewData(beanList);

    }


    /**
     * A row for the section adapter: the header constructor stores the letter as both header and
     * index, and the item constructor stores the brand text as t with its letter as index.
     */
    private class BrandBean extends SectionEntity<String> {
        private String index;//用来分组的字段

        public BrandBean(boolean isHeader, String header) {
            super(isHeader, header);
            this.index = header;
        }

        public BrandBean(String index, String t) {
            super(t);
            this.index = index;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }
    }

    /**
     * Binds header and brand rows and handles brand picks. The constructor uses textView40 and
     * view4, which were found in the dialog's view listener before this adapter is created.
     * Tapping textView40 restores the first tab's look and rebuilds the list.
     */
    private class BrandListAdapter extends BaseSectionQuickAdapter<BrandBean, BaseViewHolder> {
        String selectName = "";
        String selectOtherName = "";
        boolean isSelectFirst = true;

        public BrandListAdapter(int layoutResId, int sectionHeadResId, List<BrandBean> data) {
            super(layoutResId, sectionHeadResId, data);
            //添加点击事件
            textView40.setOnClickListener(v -> {
                isSelectFirst = true;
                view4.setVisibility(View.VISIBLE);
                view5.setVisibility(View.INVISIBLE);
                textView40.setTextColor(getResources().getColor(R.color.app_gold_2));
                initBrandListData();
            });
        }

        @Override
        protected void convertHead(BaseViewHolder helper, BrandBean item) {
            // The sticky header stays hidden until the first header row is bound.
            stickyInfoView.setVisibility(View.VISIBLE);
            helper.itemView.setVisibility(View.VISIBLE);
            helper.setText(R.id.waveBrandHeadTv, item.header + "");
            helper.itemView.setTag(new Tag(item.header + "", "head"));
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandBean item) {
            helper.setText(R.id.waveBrandNameTv, item.t);
            // The child tag carries the row's letter, so scrolling over an item still shows its
            // section letter.
            helper.itemView.setTag(new Tag(item.getIndex() + "", "child"));
            if (helper.itemView.getTag() instanceof Tag) {
                // A tap closes the dialog, shows the brand text in the brand row, and puts the id
                // of the brand whose "name/name_en" matches that text as brand_id; if several
                // brands match, the last one wins.
                helper.itemView.setOnClickListener(v -> {
                    bottomBrandDialog.dismiss();
                    selectName = item.t;
                    corporateViews.get(5).setContentText(selectName);
                    for (ArrtEntity.BrandsBean brandsBean : resultBean.getBrands()) {
                        if ((brandsBean.getName() + "/" + brandsBean.getName_en()).equals(selectName)) {
                            upMap.put("brand_id", brandsBean.getId());
                        }
                    }

                });
            }
        }
    }

    /**
     * Required by OnDismissListener, because bdHelper registers this activity as its listener; no
     * action is taken on dismiss.
     */
    @Override
    public void onDismiss(DialogPlus plus) {
    }

    @OnClick(R.id.agreementTv)
    void uca() {
    }
}

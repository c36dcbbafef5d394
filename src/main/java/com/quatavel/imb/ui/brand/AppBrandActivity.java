/*
 * Collects an application to open a brand's direct shop and posts it in one request. The request
 * holds shop and operator text fields, opening hours from a time picker, an address from a
 * three-level picker, uploaded photos, and a growing list of brand names. Each photo is uploaded
 * as soon as it is picked. selectPosition records which slot opened the picker, so the returned
 * URL goes to the right preview and map key. upMap is shared by the address callback, the upload
 * callback and commit. commit fills in the text fields, then upData checks the input and sends the
 * map, and a status of 1 closes the screen.
 */
package com.quatavel.imb.ui.brand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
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

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.APIUpFile;
import com.quatavel.imb.request.entity.UpLoadEntity;
import com.quatavel.imb.tools.OptionsPickerHelper;
import com.quatavel.imb.tools.SelectImageHelper;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.ui.helper.AddAddressHelper;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseItemDraggableAdapter;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.adapter.base.util.MultiTypeDelegate;
import com.quatavel.imb.utils.pickerview.builder.TimePickerBuilder;
import com.quatavel.imb.utils.pickerview.listener.OnTimeSelectListener;
import com.quatavel.imb.utils.pickerview.view.TimePickerView;
import com.quatavel.imb.utils.toast.T;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AppBrandActivity extends AppActivity {

    @BindView(R.id.mb)
    View mb;
    @BindView(R.id.common_top_bar_rl)
    View mainScrollView;
    @BindView(R.id.brandRv)
    RecyclerView brandRv;
    @BindViews({R.id.storeNameView, R.id.yyNumView, R.id.companyNameView, R.id.descriptionView})
    List<SettingView> corporateViews;
    @BindViews({R.id.set00, R.id.set01, R.id.set02, R.id.set03, R.id.set04, R.id.set05})
    List<SettingView> operatorViews;
    @BindView(R.id.picker00)
    ImageView shopPicIv;
    @BindView(R.id.picker01)
    ImageView licensePicIv;
    @BindView(R.id.idCardSImg)
    ImageView idCardFrontIv;
    @BindView(R.id.idCardBImg)
    ImageView idCardBackIv;
    @BindView(R.id.picker02)
    ImageView shopBannerIv;
    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.endTimeTv)
    TextView endTimeTv;
    @BindView(R.id.timeView)
    View timeView;
    @BindView(R.id.imageRv)
    RecyclerView imageRv;
    @BindView(R.id.readLl)
    View readLl;
    @BindView(R.id.commitTv)
    View commitTv;

    BrandAdapter adapter;//品牌
    private ImageAdapter imageAdapter;//凭证

    private TimePickerView timePickerView;
    private int timeSelect;//选择时间 1 开始 2 结束
    /**
     * Slots 0 to 4 are single image previews and 5 is the credential grid. makeUrls reads this
     * when the upload returns, so it must be set before the picker opens.
     */
    private int selectPosition;//选择图片位置

    /**
     * Filled in piecemeal: image URLs and address parts go in as they are chosen, and text fields
     * only on submit.
     */
    private Map<String, String> upMap;


    @Override
    protected int layoutId() {
        return R.layout.activity_app_brand;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("申请品牌直营");

        initTimer();

        initBrandRv();
        initImageRv();

        // Limits the shop-name input to 10 characters.
        corporateViews.get(0).getContentEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
    }

    @Override
    protected void initData() {
        super.initData();
        upMap = new HashMap<>();

    }

    private void initBrandRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brandRv.setLayoutManager(layoutManager);
        adapter = new BrandAdapter(R.layout.item_app_brand) ;
        // Starts with one blank row so there is a field for the first brand. The last row always
        // carries the add icon.
        adapter. addData("") ;
        brandRv.setAdapter(adapter);

        // Turns off the inner list's own scrolling so it moves with the enclosing page.
        brandRv.setNestedScrollingEnabled(false);
    }

    private void initImageRv() {
        imageAdapter = new ImageAdapter();
        imageRv.setAdapter(imageAdapter);
        imageRv.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // The "0" entry is the add-image footer. Uploaded URLs are inserted before it, so it stays
        // last and getListStr leaves it out.
        imageAdapter.addData("0");

        imageRv.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        // 添加分割线
        imageRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every third cell, starting at position 0, opens a grid row and gets a 14dp left
                // margin, while the others get 7dp. For example, positions 0 and 3 get 14dp and
                // positions 1, 2 and 4 get 7dp.
                if (parent.getChildAdapterPosition(view) % 3 == 0) {
                    outRect.left = FConvertUtils.dip2px(14);
                } else {
                    outRect.left = FConvertUtils.dip2px(7);
                }
                outRect.bottom = FConvertUtils.dip2px(6);
            }
        });

    }

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }


    @OnClick(R.id.commitTv)
    void commit() {
        // Text fields are copied at submit time, so edits made up to the tap are sent. Image and
        // address keys were already added by their callbacks.
        upMap.put("token", App.getToken());
        upMap.put("shop_name", corporateViews.get(0).getContentText());
        upMap.put("license_number", corporateViews.get(1).getContentText());
        upMap.put("company", corporateViews.get(2).getContentText());
        upMap.put("remark", corporateViews.get(3).getContentText());

        upMap.put("name", operatorViews.get(0).getContentText());
        upMap.put("idcard_number", operatorViews.get(1).getContentText());
        upMap.put("wechat", operatorViews.get(3).getContentText());

        upMap.put("address_info", operatorViews.get(5).getContentText());
        // Joins the two picked times with a tilde, so 09:00 and 18:00 give 09:00~18:00. upData
        // rejects the submit while either field still shows its placeholder.
        upMap.put("open_time", startTimeTv.getText() + "~" + endTimeTv.getText());
        // The same phone field fills both contact keys.
        upMap.put("contact_phone", operatorViews.get(2).getContentText());
        upMap.put("phone", operatorViews.get(2).getContentText());

        // The comma-joined brand names go under both project and brands.
        upMap.put("project", adapter.getListStr());
        upMap.put("brands", adapter.getListStr());
        upMap.put("credential_pic", imageAdapter.getListStr());

        // Checks run in upData after the map is filled. A rejected submit therefore leaves these
        // entries in upMap, and the next commit overwrites them.
        upData();
    }

    @OnClick({R.id.startTimeTv, R.id.endTimeTv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.endTimeTv:
                // timeSelect is read only when a time is confirmed, so setting it after show still
                // sends the result to the tapped field.
                timePickerView.show();
                timeSelect = 2;
                break;
            case R.id.startTimeTv:
                timePickerView.show();
                timeSelect = 1;
                break;
        }
    }

    @OnClick({R.id.operatorAddressView})
    void selectAddress(SettingView view) {
        // The view shows the joined address text, while province, city and area are stored as
        // separate keys.
        showSelect(getContext(), view.getContentTextView(), (province, city, area) -> {
            upMap.put("province", province);
            upMap.put("city", city);
            upMap.put("area", area);
        });
    }

    /**
     * Opens the shared address picker. onDataDone stores the three nested lists, and a selection
     * indexes into them, so a selection relies on onDataDone having run first. The joined name is
     * shown in addressTv and the three parts go to pickListener, which may be null.
     */
    public static void showSelect(Context act, TextView addressTv, AddAddressHelper.PickListener pickListener) {
        String[] pca = new String[3];
        OptionsPickerHelper optionsPickerHelper = OptionsPickerHelper.getInstance();
        optionsPickerHelper.init(act, new OptionsPickerHelper.OnSelectListener() {
            List<String> list1;
            List<List<String>> list2;
            List<List<List<String>>> list3;

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = list1.get(options1) + list2.get(options1).get(option2) + list3.get(options1).get(option2).get(options3);
                pca[0] = list1.get(options1);
                pca[1] = list2.get(options1).get(option2);
                pca[2] = list3.get(options1).get(option2).get(options3);
                addressTv.setText(tx);
                addressTv.setTextColor(0xFF17181A);
                if (null != pickListener) {
                    pickListener.onPickListener(pca[0], pca[1], pca[2]);
                }
            }

            @Override
            public void onDataDone(List<String> tempList1, List<List<String>> tempList2, List<List<List<String>>> tempList3) {
                list1 = tempList1;
                list2 = tempList2;
                list3 = tempList3;
            }
        });
        optionsPickerHelper.setAddressPicker();
        optionsPickerHelper.setTitle("地址");
        optionsPickerHelper.show();
    }

    void initTimer() {
        timePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Keeps hours and minutes only, on a 24-hour clock, so 9:05 pm becomes 21:05.
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                // Any value other than 1 updates the end field.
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
                .setType(new boolean[]{false, false, false, true, true, false})
                .build()
        ;
    }

    @OnClick({R.id.picker00, R.id.picker01, R.id.picker02, R.id.idCardSImg, R.id.idCardBImg})
    void select(View view) {
        // Maps each tapped preview to its slot number, matching the cases in makeUrls. The banner
        // is slot 4, and the front and back ID card images are slots 2 and 3.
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
            default:
                break;
        }
        // onActivityResult does not check request code 200. selectPosition decides where the
        // result goes.
        SelectImageHelper.selectOneImg(this, 200);
    }

    private void upData() {
        // Any empty brand row blocks the submit, including the blank row the list starts with.
        for (String s : adapter.getData()) {
            if (s.equals("")) {
                T.showAnimToast(getContext(), "请输入品牌名称，如“劳力士/Rolex”");
                return;
            }
        }

        // Both time fields must have moved off their placeholder texts.
        if (startTimeTv.getText().equals("起始") || endTimeTv.getText().equals("结束")) {
            T.showAnimToast(getContext(), "设置上班时间");
            return;
        }

        APIRequest.getInstance()
                .createApi(APIService.class)
                .directShopApply(upMap)
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    // The server message is shown in every case, and only status 1 closes the
                    // screen.
                    T.showAnimToast(getContext(), bean.getMsg());
                    if (bean.getStatus() == 1){
                        finish();
                    }
                }, e -> {
                    T.showAnimToast(getContext(), e.getMessage());
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for both request codes, 200 and 101, are handled here the same way.
        if (resultCode == RESULT_OK && null != data) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (null != selectList && selectList.size() > 0) {
                makeUrls(selectList);
            }
        }
    }

    private void makeUrls(List<LocalMedia> selectList) {
        List<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part>();
        for (int i = 0; i < selectList.size(); i++) {
            File file = new File(selectList.get(i).getPath());
            RequestBody requestBody = RequestBody.create(file, MediaType.parse("application/json"));
            // Each file goes into a part whose form field name is its index, "0", "1" and so on.
            MultipartBody.Part part = MultipartBody.Part.createFormData(i + "", file.getName(), requestBody);
            parts.add(part);
        }
        // The loading dialog is dismissed on both success and error.
        CenterDialogHelper.showLoading(getContext(), "正在上传...");
        APIUpFile.getInstance().createApi(APIService.class).upDatas(parts)
                .compose(ARXUtils.threadScheduler())
                .subscribe(entity -> {
                    CenterDialogHelper.dismissCenterDialog();
                    // A missing or empty result leaves the previews and upMap unchanged.
                    if (null == entity || null == entity.getData() || entity.getData().size() <= 0) {
                        return;
                    }
                    // Single-image slots use only the first returned URL.
                    String url = entity.getData().get(0).getFileurl();
                    switch (selectPosition){
                        case 0:
                            FImageUtils.loadImage(getContext(), url, shopPicIv);
                            upMap.put("shop_pic", url);
                            break;
                        case 1:
                            FImageUtils.loadImage(getContext(), url, licensePicIv);
                            upMap.put("license_pic", url);
                            break;
                        case 2:
                            FImageUtils.loadImage(getContext(), url, idCardFrontIv);
                            upMap.put("idcard_pic_front", url);
                            break;
                        case 3:
                            FImageUtils.loadImage(getContext(), url, idCardBackIv);
                            upMap.put("idcard_pic_back", url);
                            break;
                        case 4:
                            FImageUtils.loadImage(getContext(), url, shopBannerIv);
                            upMap.put("shop_banner", url);
                            break;
                        case 5:
                            for (UpLoadEntity.DataBean dataBean : entity.getData()) {
                                // Inserting each URL at index 0 keeps the footer last and puts the
                                // latest upload first. For example, ["0"] plus a then b gives [b,
                                // a, "0"].
                                imageAdapter.addData(0, dataBean.getFileurl());
                            }
                            break;
                    }

                }, e -> {
                    T.showAnimToast(getContext(), e.getMessage());
                    CenterDialogHelper.dismissCenterDialog();
                });
    }


    @OnClick(R.id.ucaView)
    void uca (){

    }

    /**
     * 品牌列表
     */

    public class BrandAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public BrandAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Joins every row with commas and no trailing comma, so ["A","B"] gives "A,B" and an empty
         * list gives "".
         */
        public String getListStr() {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < getData().size(); i++) {
                builder.append(getData().get(i) + (i == getData().size() - 1 ? "" : ","));
            }
            return builder.toString();
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            SettingView view = (SettingView) helper.getView(R.id.brandView);
            // The number in the title is the row's 1-based position.
            view.setTitle("品&#12288;牌%s*:".replace("%s", String.valueOf(helper.getAdapterPosition() + 1)));


            // Only the last row gets the add icon, and every other row gets the remove icon.
            if (getData().size() == helper.getAdapterPosition() + 1) {
                view.setMoreImg(R.mipmap.bg_icon_brand_add);
            } else {
                view.setMoreImg(R.mipmap.bg_icon_brand_remove);
            }

            view.setContentText(getData().get(helper.getAdapterPosition()));

            view.getContentEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes each edit back into the data list at the holder's current position,
                    // so getListStr and upData see the typed text without reading the views.
                    getData().set(helper.getAdapterPosition(), s.toString());
                }
            });

            view.setMoreImgListener(view1 -> {
                // On the last row the icon appends a blank row, but only if that row already has
                // text. On any other row the icon removes that row.
                if (getData().size() == helper.getAdapterPosition() + 1) {
                    if (view.getContentText().equals("")) {
                        T.showAnimToast(AppBrandActivity.this.getContext(), "请输入品牌名称，如“劳力士/Rolex”");
                        return;
                    }
                    addData("");
                    // A full refresh rebinds every row, so the title numbers and add or remove
                    // icons match the new positions.
                    notifyDataSetChanged();
                } else {
                    remove(helper.getAdapterPosition());
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 图片adapter
     */
    private class ImageAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
        /**
         * Type ids for image URL entries and for the "0" add footer.
         */
        private int TYPECHILD = 33;//图片
        private int TYPEFOOT00 = 34;//底部-添加图片

        public String getListStr() {
            StringBuilder builder = new StringBuilder();
            // Stops before the last entry, the footer. ["u1","u2","0"] gives "u1,u2", and a list
            // holding only the footer gives "".
            for (int i = 0; i < getData().size() - 1; i++) {
                builder.append(getData().get(i) + (i == getData().size() - 2 ? "" : ","));
            }
            return builder.toString();
        }


        /***
         * 设置item类型
         */
        public ImageAdapter() {
            super(null);
            setMultiTypeDelegate(new MultiTypeDelegate<String>() {
                @Override
                protected int getItemType(String entity) {
                    // Any entry other than "0" is shown as an image.
                    if (!entity.equals("0")) {
                        return TYPECHILD;
                    }
                    return TYPEFOOT00;
                }
            });
            getMultiTypeDelegate()
                    .registerItemType(TYPEFOOT00, R.layout.foot_add_idle)
                    .registerItemType(TYPECHILD, R.layout.item_add_idle_img);
            //绑定布局
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            if (helper.getItemViewType() == TYPECHILD) {
                FImageUtils.loadImage(AppBrandActivity.this.getContext(), item, (ImageView) helper.getView(R.id.itemImage));
                helper.getView(R.id.itemCloseImg).setOnClickListener(v -> {
                    // Removes the tapped image and leaves the footer in place.
                    imageAdapter.remove(helper.getAdapterPosition());
                });
            } else if (helper.getItemViewType() == TYPEFOOT00) {
                ((ImageView) helper.getView(R.id.addIv)).setImageResource(R.mipmap.bg_add_brand_qualification);
                helper.itemView.setOnClickListener(v -> {
                    // Sets slot 5 so the uploaded URLs are added to this grid rather than to a
                    // single preview.
                    selectPosition = 5;
                    SelectImageHelper.selectImage(AppBrandActivity.this, 101);
                });
            }
        }
    }

    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}

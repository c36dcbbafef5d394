/*
 * Builds a repair order. The user uploads up to three photos, picks a brand and then a series from
 * a lettered bottom sheet, and picks a repair contact from the IM contact list. The attribute data
 * loaded in initData is stored in resultBean, and the brand sheet reads it when its view is bound.
 * Uploaded image URLs live in bannerImgs in the same order as the image grid, whose trailing "0"
 * item is the add button. On submit the URLs and the setting rows are packed into a
 * RepairOrderEntity, which is handed to UserHelper.sendRepair for the chosen contact, and the
 * screen closes.
 */
package com.quatavel.imb.ui.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FConvertUtils;
import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.newim.DemoModel;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.APIUpFile;
import com.quatavel.imb.request.entity.ArrtEntity;
import com.quatavel.imb.request.entity.RepairOrderEntity;
import com.quatavel.imb.request.entity.UpLoadEntity;
import com.quatavel.imb.request.entity.UserItemEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.CEComplexComparator;
import com.quatavel.imb.tools.GsonUtils;
import com.quatavel.imb.tools.PinyinTool;
import com.quatavel.imb.tools.SelectImageHelper;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.ui.helper.UserHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseItemDraggableAdapter;
import com.quatavel.imb.utils.adapter.base.BaseSectionQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.adapter.base.entity.SectionEntity;
import com.quatavel.imb.utils.adapter.base.util.MultiTypeDelegate;
import com.quatavel.imb.utils.dialog.BaseBottomDialog;
import com.quatavel.imb.utils.dialog.BottomDialog;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.quatavel.imb.utils.toast.T;
import com.quatavel.imb.utils.wavesidebar.WaveSideBar;
import com.hyphenate.easeui.domain.EaseUser;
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

public class CreateOrderActivity extends AppActivity {

    @BindView(R.id.mainScrollView)
    ScrollView mainScrollView;
    @BindView(R.id.createOrederRv)
    RecyclerView createOrederRv;
    @BindView(R.id.commitLl)
    LinearLayout commitLl;

    /**
     * Grid of uploaded image URLs, newest first, with a "0" add-button item at the end while fewer
     * than three images are present.
     */
    private ImageAdapter imageAdapter;
    private BottomDialog bottomBrandDialog;
    private BottomDialog repairUserDialog;
    private LoadViewHelper loadViewHelper;

    private TextView stickyInfoHeadTv;
    private View stickyInfoView;

    private WaveSideBar brandListSideBar;
    private RecyclerView brandListContacts;

    private List<UserItemEntity> friendsEntities;
    private RecyclerView repairUserRv;
    private RepairUserAdapter repairUserAdapter;
    /**
     * Parsed from the launch parameters and replaced by a tap in the repair-user sheet. Submit
     * refuses to proceed while its id is an empty string.
     */
    private UserItemEntity selectedUser;

    private BrandListAdapter brandListAdapter;
    /**
     * Rows currently shown in the brand sheet, header rows and child rows mixed. It is rebuilt by
     * initBrandListData and by initSeriesList, and the side bar searches it by index.
     */
    private List<BrandBean> beanList;

    /**
     * Attribute response holding the brands and their series. It stays null until getArrtData
     * succeeds.
     */
    private ArrtEntity resultBean;

    private TextView textView40;//选择品牌
    private TextView textView41;//选择系列
    private View view4;//品牌横线
    private View view5;//系列横线

    /**
     * Receives brand_id and serie_id when a series row is tapped, looked up by matching the
     * selected names against resultBean.
     */
    private Map<String, String> commitMap = new HashMap<>();
    /**
     * Uploaded URLs, inserted at the front and capped at three. Index i here matches image item i
     * in imageAdapter, because both lists insert at 0 and the add button always sits after the
     * images.
     */
    private List<String> bannerImgs = new ArrayList<>();

    /**
     * Rows 0 and 1 show brand and series, row 2's text goes into the order entity, and row 3 shows
     * the repair user.
     */
    @BindViews({R.id.createOrder00, R.id.createOrder01, R.id.createOrder02, R.id.createOrder03})
    List<SettingView> settingViews;

    /**
     * True while the "0" add-button item is in imageAdapter. The delete and pick-count logic
     * depend on it to tell image items from the button.
     */
    private boolean isHaveAddBtn = true;

    @Override
    protected int layoutId() {
        return R.layout.activity_create_order;
    }


    @Override
    protected void initUI() {
        super.initUI();

        setTopBarMod(0);
        setTopTitle("创建维修订单");
        loadViewHelper = new LoadViewHelper(mainScrollView);
        loadViewHelper.showLoading("加载数据中...");
        initBrandDialog();
        initRepairDialog();

        imageAdapter = new ImageAdapter();
        createOrederRv.setAdapter(imageAdapter);
        // The initial grid has one item, the "0" add button, which the multi-type delegate maps to
        // the footer layout.
        createOrederRv.setLayoutManager(new GridLayoutManager(getContext(), 3));

        imageAdapter.addData("0");

        createOrederRv.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        createOrederRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Positions 0, 3, 6 start a row of the three-column grid and get a 14dp left
                // inset. Others, such as position 4, get 7dp, and every cell gets 6dp below it.
                if (parent.getChildAdapterPosition(view) % 3 == 0) {
                    outRect.left = FConvertUtils.dip2px(14);
                } else {
                    outRect.left = FConvertUtils.dip2px(7);
                }
                outRect.bottom = FConvertUtils.dip2px(6);
            }
        });

        // str0 of the router parameters carries the preselected user as JSON.
        VMParams vm = (VMParams) ARouter.getParams(this);
        selectedUser = GsonUtils.gsonToEntity(vm.str0, UserItemEntity.class);
        // A non-empty id means a user was passed in, so row 3 is filled with that name and
        // disabled.
        if (!selectedUser.getId().equals("")) {
            settingViews.get(3).setContentText(selectedUser.getName());
            settingViews.get(3).setEnabled(false);
        }

    }

    @Override
    protected void initData() {
        super.initData();
        getArrtData();
    }

    @OnClick({R.id.commitLl, R.id.createOrder00, R.id.createOrder01, R.id.createOrder02, R.id.createOrder03})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.commitLl:
                // Submit needs at least one uploaded image and a chosen user, otherwise it shows a
                // toast and stops.
                if(bannerImgs.size()<1){
                    T.showAnimToast(getContext(),"图片不能为空");
                    return;
                }
                if (selectedUser.getId().equals("")) {
                    T.showAnimToast(getContext(), "请选择维修人员");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                StringBuffer sb = new StringBuffer();
                // Joins the URLs with commas and no trailing comma, e.g. ["u1", "u2"] gives
                // "u1,u2".
                for (int i = 0; i < bannerImgs.size(); i++) {
                    sb.append(bannerImgs.get(i).trim() + (i != bannerImgs.size() - 1 ? "," : ""));
                }
                String image = sb.substring(0, sb.length());
                // The brand row text is passed twice, bannerImgs.get(0) is the most recently
                // uploaded image, and the current user's id comes from App.getUser_2().
                RepairOrderEntity entity = new RepairOrderEntity(image,
                        settingViews.get(0).getContentTextView().getText().toString().trim(),
                        settingViews.get(1).getContentTextView().getText().toString().trim(),
                        settingViews.get(2).getContentText(),
                        bannerImgs.get(0),
                        "待收货待检验",
                        settingViews.get(0).getContentTextView().getText().toString().trim(),
                        App.getUser_2().getId(), 1);

                        // The chat model addresses the selected repair user and carries the order
                        // entity. After handing it to UserHelper.sendRepair the activity finishes
                        // without waiting on any result.
                        IMUtils.ChatEntity model = new IMUtils.ChatEntity();
                        model.setChatToAcatar(selectedUser.getAvatar());
                        model.setChatToId(selectedUser.getId());
                        model.setChatToName(selectedUser.getName());
                        model.setMyName(App.getUser_2().getUsername());
                        model.setMyAvatar(App.getUser_2().getAvatar());
                        model.setRepairOrderEntity(entity);
                        UserHelper.sendRepair(model);
                        finish();
                break;
            // Brand and series rows open the same sheet. Which list it shows depends on the
            // adapter's current mode.
            case R.id.createOrder00:
            case R.id.createOrder01:
                bottomBrandDialog.show();
                break;
            case R.id.createOrder03:
                repairUserDialog.show();
                break;


        }
    }

    /**
     * On success, stores the attributes and removes the loading overlay. On failure, it shows an
     * error whose retry button calls this method again.
     */
    private void getArrtData() {
        APIRequest.getInstance().createApi(APIService.class).getArrt()
                .compose(ARXUtils.threadScheduler()).subscribe(new APPResultObserver<ArrtEntity>() {
            @Override
            public void doOnNext(ArrtEntity entity) {
                resultBean = entity;
                loadViewHelper.restore();
            }

            @Override
            public void doOnError(Throwable e) {
                loadViewHelper.showError("获取数据失败", "", v -> {
                    getArrtData();
                });
            }
        });
    }

    /**
     * Returns a click handler: type 1 deletes the image at integers[0], type 2 opens the picker.
     * Type 1 requires one position argument.
     */
    private View.OnClickListener imgClick(int type, int... integers) {
        return view -> {
            switch (type) {
                case 1://删除图片
                    // The same index is removed from the grid and from bannerImgs, which is valid
                    // because image items precede the add button in both. If the grid had hit
                    // three images, the add button is appended back.
                    imageAdapter.remove(integers[0]);
                    bannerImgs.remove(integers[0]);
                    if (!isHaveAddBtn) {
                        imageAdapter.addData("0");
                        isHaveAddBtn = true;
                    }
                    break;
                case 2://添加图片
                    // The pick limit is three minus the images present. For example, two images
                    // plus the button gives size 3, so 3 - (3 - 1) = 1 more.
                    SelectImageHelper.selectMaxImage(this, 101, 3 - (isHaveAddBtn ? imageAdapter.getData().size() - 1 : imageAdapter.getData().size()));
                    break;

            }
        };
    }

    /**
     * 底部品牌dialog
     */
    private void initBrandDialog() {
        // bindView finds the tab views, side bar and sticky header before calling initBrandList.
        // That order matters because BrandListAdapter's constructor attaches listeners to
        // textView40, textView41, view4 and view5.
        bottomBrandDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v, BaseBottomDialog dialog) {
                        textView40 = (TextView) v.findViewById(R.id.textView40);
                        textView41 = (TextView) v.findViewById(R.id.textView41);

                        view4 = v.findViewById(R.id.view4);
                        view5 = v.findViewById(R.id.view5);

                        brandListSideBar = (WaveSideBar) v.findViewById(R.id.brandListSideBar);
                        brandListContacts = (RecyclerView) v.findViewById(R.id.brandListContacts);
                        stickyInfoView = v.findViewById(R.id.stickyInfoView);
                        stickyInfoHeadTv = (TextView) v.findViewById(R.id.stickyInfoHeadTv);
                        ((ImageView) v.findViewById(R.id.bottomCloseImg)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomBrandDialog.dismiss();
                            }
                        });
                        initBrandList();
                    }
                })
                .setHeight(FConvertUtils.dip2px(570))
                .setLayoutRes(R.layout.dialog_add_idle_bottom)
                .setDimAmount(0.3F)
                .setCancelOutside(true)
                .setTag("create_order");
    }

    private void initRepairDialog() {
        // The repair-user sheet finds its list and fills it from IM contacts each time its view is
        // bound.
        repairUserDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v, BaseBottomDialog dialog) {
                        ((ImageView) v.findViewById(R.id.bottomCloseImg)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                repairUserDialog.dismiss();
                            }
                        });
                        repairUserRv = (RecyclerView) v.findViewById(R.id.repairUserRv);
                        initRepairUserList();
                    }
                })
                .setHeight(FConvertUtils.dip2px(490))
                .setLayoutRes(R.layout.dialog_repair_user)
                .setDimAmount(0.3F)
                .setCancelOutside(true)
                .setTag("repair_user");
    }


    /**
     * The adapter starts with the current beanList, and initBrandListData at the end replaces its
     * data with the grouped brand rows.
     */
    private void initBrandList() {
        brandListAdapter = new BrandListAdapter(R.layout.item_wave_brand_child_s, R.layout.item_wave_brand_head, beanList);
        brandListContacts.setLayoutManager(new GridLayoutManager(getContext(), 1));
        brandListContacts.setAdapter(brandListAdapter);

        brandListSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Scrolls to the first row whose index equals the tapped letter. Because a header
                // precedes its children, that is the header row when one exists.
                for (int i = 0; i < beanList.size(); i++) {
                    String header = beanList.get(i).getIndex();
                    if (header.equals(index)) {
                        ((LinearLayoutManager) brandListContacts.getLayoutManager())
                                .scrollToPositionWithOffset(i, 0);
                        stickyInfoHeadTv.setText(header);
                        return;
                    }
                }
            }
        });
        // 粘性头部
        brandListContacts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The view at the list's top edge gives the letter for the sticky header. The cast
                // assumes every row carries a Tag from convert or convertHead.
                View stickyInfoView = recyclerView.findChildViewUnder(0, 0);

                if (null != stickyInfoView) {
                    Tag tag = (Tag) stickyInfoView.getTag();
                    stickyInfoHeadTv.setText(tag.getIndex());
                }

                // The row just below the sticky header decides whether it gets pushed up.
                View transInfoView = recyclerView.findChildViewUnder(
                        0,
                        CreateOrderActivity.this.stickyInfoView.getMeasuredHeight());

                if (null != transInfoView && null != transInfoView.getTag()) {
                    // If that row is a header still below the top, the sticky view moves up by the
                    // overlap. For example, a height of 40 and a header top of 25 give a
                    // translation of -15, otherwise it is reset to 0.
                    int dealtY = transInfoView.getTop() - CreateOrderActivity.this.stickyInfoView.getMeasuredHeight();
                    if (((Tag) transInfoView.getTag()).getType().equals("head")) {
                        if (transInfoView.getTop() > 0) {
                            CreateOrderActivity.this.stickyInfoView.setTranslationY(dealtY);
                        } else {
                            CreateOrderActivity.this.stickyInfoView.setTranslationY(0);
                        }
                    } else {
                        CreateOrderActivity.this.stickyInfoView.setTranslationY(0);
                    }
                }
            }
        });

        initBrandListData();
    }

    private void initRepairUserList() {
        // Only contacts whose key starts with the prefix IMHelper.makeId("") yields are listed,
        // and that prefix is stripped from the username to form the id.
        DemoModel model = new DemoModel(getContext());
        List<UserItemEntity> data = new ArrayList<>();

        for (Map.Entry<String, EaseUser> entry : model.getContactList().entrySet()) {

            String key = entry.getKey();

            if (key.startsWith(IMHelper.makeId(""))) {
                Log.e("name = ", entry.getValue().getNickname() + " avatar= "
                        + entry.getValue().getAvatar() + " id="
                        + entry.getValue().getUsername());
                String name = entry.getValue().getNickname();
                String avatar = entry.getValue().getAvatar();
                String id = entry.getValue().getUsername().replace(IMHelper.makeId(""), "");
                data.add(new UserItemEntity(id,avatar,name));
            }
        }

        LinearLayoutManager bLayoutManager = new LinearLayoutManager(this);
        bLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        repairUserAdapter = new RepairUserAdapter(this);
        // setData keeps this list as is, and notifyDataSetChanged redraws the rows.
        repairUserAdapter.setData(data);
        repairUserRv.setLayoutManager(bLayoutManager);
        repairUserRv.setAdapter(repairUserAdapter);
        repairUserAdapter.notifyDataSetChanged();
    }

    void initRepairUserData() {
    }

    /**
     * Builds "name/name_en" strings, sorts them with CEComplexComparator, and groups them under
     * the first pinyin letter. This reads resultBean, so it needs getArrtData to have succeeded.
     */
    private void initBrandListData() {
        beanList = new ArrayList<>();
        List<String> beanList1 = new ArrayList<>();
        for (ArrtEntity.BrandsBean b : resultBean.getBrands()) {
            beanList1.add(b.getName() + "/" + b.getName_en());
        }

        Collections.sort(beanList1, new CEComplexComparator());
        // the index advances inside the body, where the next name's initial is compared
        for (int i = 0; i < beanList1.size(); ) {
            // Initials a, a, b give rows: header a, item, item, header b, item. The first item
            // always gets a header before it.
            char nLastChar = PinyinTool.getPinYin(beanList1.get(i)).charAt(0);
            Log.d("AddIdleActivity", beanList1.get(i) + "_______" + PinyinTool.getPinYin(beanList1.get(i)));
            if (i == 0) {
                beanList.add(new BrandBean(true, Character.toString(nLastChar)));
            }
            beanList.add(new BrandBean(Character.toString(nLastChar), beanList1.get(i)));
            if (++i < beanList1.size()) {
                char nCurChar = PinyinTool.getPinYin(beanList1.get(i)).charAt(0);
                // Initials are compared in upper case, but the new header keeps the next name's
                // raw first character.
                if (Character.toUpperCase(nCurChar) != Character.toUpperCase(nLastChar)) {
                    beanList.add(new BrandBean(true, Character.toString(PinyinTool.getPinYin(beanList1.get(i)).charAt(0))));
                }
            }

        }

        brandListAdapter.setNewData(beanList);

    }

    /**
     * Series are sorted with an English collator and added as child rows only, with no headers.
     * Each row's index is the name's first character.
     */
    private void initSeriesList(List<ArrtEntity.BrandsBean.SeriesBean> series) {
        beanList = new ArrayList<>();
        List<String> beanList1 = new ArrayList<>();
        for (ArrtEntity.BrandsBean.SeriesBean b : series) {
            beanList1.add(b.getName());
        }

        Collections.sort(beanList1, Collator.getInstance(Locale.ENGLISH));
        for (int i = 0; i < beanList1.size(); i++) {
            char nLastChar = beanList1.get(i).charAt(0);
            beanList.add(new BrandBean(Character.toString(nLastChar), beanList1.get(i)));
        }

        brandListAdapter.setNewData(beanList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 101 matches the request passed to SelectImageHelper.selectMaxImage. Each picked
        // file's compressed path is uploaded separately.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    upLoadImg(selectList.get(i).getCompressPath(), 0);
                }
            }
        }
    }

    private void upLoadImg(String path, int index) {
        // This early check only covers images already stored, since several uploads started from
        // one selection can be in flight at once.
        if (bannerImgs.size() >= 3) {
            T.showAnimToast(getContext(), "最多可以上传3张图片");
            return;
        }
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("application/json"));
        // The file is sent as a multipart part named "0" carrying the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("0", file.getName(), requestBody);
        APIUpFile.getInstance().createApi(APIService.class).upData(body)
                .compose(ARXUtils.threadScheduler()).subscribe(entity -> {
            for (UpLoadEntity.DataBean upData : entity.getData()) {
                // Checked again per returned URL, so uploads that finish after the cap is reached
                // are dropped with a toast.
                if (bannerImgs.size() >= 3) {
                    T.showAnimToast(getContext(), "最多可以上传3张图片");
                    return;
                }
                // New URLs go to the front of both lists, keeping their indexes aligned.
                bannerImgs.add(0, upData.getFileurl());
                imageAdapter.addData(0, upData.getFileurl());
                // Three images plus the "0" button make four items, so index 3, which is the
                // button, is removed and the flag cleared.
                if (imageAdapter.getData().size() > 3) {
                    imageAdapter.remove(3);
                    isHaveAddBtn = false;
                }
            }
        }, throwable -> T.showAnimToast(getContext(), "图片上传失败"));
    }

    /**
     * Serves two modes on one list. While isSelectFirst is true it shows brands with letter
     * headers, and afterwards it shows the chosen brand's series. selectName and selectOtherName
     * hold the picked brand and series text.
     */
    private class BrandListAdapter extends BaseSectionQuickAdapter<BrandBean, BaseViewHolder> {
        String selectName = "";
        String selectOtherName = "";
        boolean isSelectFirst = true;

        public BrandListAdapter(int layoutResId, int sectionHeadResId, List<BrandBean> data) {
            super(layoutResId, sectionHeadResId, data);

            // The brand tab switches back to brand mode, moves the underline to view4, and
            // rebuilds the grouped brand rows.
            textView40.setOnClickListener(view -> {
                isSelectFirst = true;
                view4.setVisibility(View.VISIBLE);
                view5.setVisibility(View.INVISIBLE);
                textView40.setTextColor(getResources().getColor(R.color.app_gold_2));
                textView41.setTextColor(getResources().getColor(R.color.app_black));
                initBrandListData();
            });
            // The series tab needs a selected brand. It hides the sticky header and loads the
            // series of the brand whose "name/name_en" matches selectName.
            textView41.setOnClickListener(views -> {
                if (selectName.equals("")) {
                    T.showAnimToast(getActivity(), "请先选择品牌");
                    return;
                }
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
            });

        }

        @Override
        protected void convertHead(BaseViewHolder helper, BrandBean item) {
            // In series mode any header row is hidden along with the sticky header.
            if (!isSelectFirst) {
                helper.itemView.setVisibility(View.GONE);
                stickyInfoView.setVisibility(View.GONE);
                return;
            }
            stickyInfoView.setVisibility(View.VISIBLE);
            helper.itemView.setVisibility(View.VISIBLE);
            helper.setText(R.id.waveBrandHeadTv, item.header + "");
            // The tag supplies the letter and row type that the scroll listener reads.
            helper.itemView.setTag(new Tag(item.header + "", "head"));
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandBean item) {
            helper.setText(R.id.waveBrandNameTv, item.t);
            // Child rows are tagged "child", so the sticky logic never pushes the header up for
            // them.
            helper.itemView.setTag(new Tag(item.getIndex() + "", "child"));
            if (helper.itemView.getTag() instanceof Tag) {
                CheckBox checkBox = helper.getView(R.id.waveBrandNameCb);
                helper.itemView.setOnClickListener(v -> {
                    // In brand mode a tap records the brand, switches to series mode and loads its
                    // series. The header area is hidden because series rows carry no headers.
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
                        // In series mode a tap records the series, closes the sheet, writes both
                        // names to rows 0 and 1, and looks up their ids.
                        selectOtherName = item.t;
                        textView41.setText(selectOtherName);
                        notifyDataSetChanged();
                        bottomBrandDialog.dismiss();
                        settingViews.get(0).setContentText(selectName);
                        settingViews.get(1).setContentText(selectOtherName);

                        for (ArrtEntity.BrandsBean b : resultBean.getBrands()) {
                            if ((b.getName() + "/" + b.getName_en()).equals(selectName)) {
                                commitMap.put("brand_id", b.getId());
                                for (ArrtEntity.BrandsBean.SeriesBean s : b.getSeries()) {
                                    if (s.getName().equals(selectOtherName)) {
                                        commitMap.put("serie_id", s.getId());
                                    }
                                }
                            }
                        }
                    }

                });
                // The checkbox marks the row matching the selection of the current mode: the brand
                // in brand mode, the series in series mode.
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
     * View tag for brand-sheet rows: index is the letter shown in the sticky header, and type is
     * "head" or "child".
     */
    private class Tag {
        boolean isSelcet;
        String index;
        String type;//标识头还是内容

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
     * Section row. The header constructor stores the letter as both header text and index, while
     * the child constructor stores the display text in t and the letter in index.
     */
    private class BrandBean extends SectionEntity<String> {
        private String index;

        public BrandBean(boolean isHeader, String index) {
            super(isHeader, index);
            this.index = index;
        }

        public BrandBean(String index, String text) {
            super(text);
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
     * Lists repair contacts. Tapping a row sets selectedUser, writes the name to row 3 and closes
     * the sheet.
     */
    class RepairUserAdapter extends RecyclerView.Adapter<RepairUserAdapter.RepairUserViewHolder> {
        private Context mContext;
        private LayoutInflater mInflater;
        private List<UserItemEntity> data = new ArrayList<>();

        public RepairUserAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        /**
         * 设置好友数据
         *
         * @param data
         */
        public void setData(List<UserItemEntity> data) {
            // Keeps a reference to the caller's list. Callers must notify the adapter after
            // setting it.
            this.data = data;
        }

        @Override
        public RepairUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RepairUserViewHolder(mInflater.inflate(R.layout.item_friends, parent, false));
        }

        @Override
        public void onBindViewHolder(RepairUserViewHolder holder, int position) {
            FImageUtils.loadImage(mContext, data.get(position).getAvatar(), holder.userImg);
            holder.userNameTv.setText(data.get(position).getName());
            // The handler captures the position at bind time and reads that entry when tapped.
            holder.itemView.setOnClickListener(view -> {
                settingViews.get(3).setContentText(data.get(position).getName());
                selectedUser = data.get(position);
                repairUserDialog.dismiss();
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return data != null ? data.size() : 0;

        }

        class RepairUserViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.userImg)
            ImageView userImg;
            @BindView(R.id.userNameTv)
            TextView userNameTv;

            public RepairUserViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Items are URL strings, except the add-button marker "0". The delegate picks the image layout
     * or the footer layout from the string itself.
     */
    private class ImageAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
        private int TYPECHILD = 33; //子布局
        private int TYPEFOOT00 = 34;

        public ImageAdapter() {
            super(null);
            setMultiTypeDelegate(new MultiTypeDelegate<String>() {
                @Override
                protected int getItemType(String o) {
                    // "0" and "1" map to the add-button footer; any other string is treated as an
                    // image URL.
                    if (o.equals("0") || o.equals("1")) {
                        return TYPEFOOT00;
                    }
                    return TYPECHILD;

                }
            });
            getMultiTypeDelegate()
                    .registerItemType(TYPEFOOT00, R.layout.foot_add_idle)
                    .registerItemType(TYPECHILD, R.layout.item_add_idle_img);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            if (helper.getItemViewType() == TYPECHILD) {
                FImageUtils.loadImage(CreateOrderActivity.this.getContext(), item, (ImageView) helper.getView(R.id.itemImage));
                // The position is read at click time, and the remove click handler uses it for
                // both the adapter and bannerImgs.
                helper.getView(R.id.itemCloseImg).setOnClickListener(v -> imgClick(1, helper.getAdapterPosition()).onClick(v));
            } else if (helper.getItemViewType() == TYPEFOOT00) {
                // The footer opens the picker, sized by the count of images still allowed.
                helper.itemView.setOnClickListener(imgClick(2));
            }

        }
    }
}

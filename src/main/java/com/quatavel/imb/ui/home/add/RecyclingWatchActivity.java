/*
 * Collects a watch's brand, series, model, condition, purchase year, price, accessories, region,
 * contact details and description, plus a main image and three to nine carousel images. It then
 * submits them in two network steps. Choices made in dialogs are stored in commitMap and
 * commitList, while typed rows are read from settingViews only at submit time. On submit,
 * makeRequest validates the form and uploads every image file, and the returned file URLs go with
 * the form fields to commitRecyclerGoods; success shows a completion dialog. Brand and series are
 * picked in one bottom sheet, whose BrandListAdapter switches between a lettered brand list and
 * the chosen brand's series list. The attribute data fetched by getArrtData at start must be
 * loaded before the condition, accessory and brand dialogs are used.
 */
package com.quatavel.imb.ui.home.add;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FConvertUtils;
import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FKeyBoardUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.APIUpFile;
import com.quatavel.imb.request.entity.ArrtEntity;
import com.quatavel.imb.request.entity.UpLoadEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.GsonUtils;
import com.quatavel.imb.tools.SelectImageHelper;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.ui.helper.AddAddressHelper;
import com.quatavel.imb.ui.helper.BottomDialogHelper;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseItemDraggableAdapter;
import com.quatavel.imb.utils.adapter.base.BaseSectionQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.adapter.base.callback.ItemDragAndSwipeCallback;
import com.quatavel.imb.utils.adapter.base.entity.SectionEntity;
import com.quatavel.imb.utils.adapter.base.listener.OnItemDragListener;
import com.quatavel.imb.utils.adapter.base.util.MultiTypeDelegate;
import com.quatavel.imb.utils.dialog.BottomDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.quatavel.imb.utils.dialog.dialogplus.ViewHolder;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.quatavel.imb.utils.toast.T;
import com.quatavel.imb.utils.wavesidebar.WaveSideBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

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

public class RecyclingWatchActivity extends AppActivity implements OnDismissListener {

    /**
     * Returns the opposite of the base class's swipe-back setting, so whatever AppActivity enables
     * is disabled here, and the reverse.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("发布估价");
    }

    /**
     * Holds the carousel image paths followed by the two sentinel entries "0" and "1", which
     * render as the add-image footer and the other footer cell.
     */
    private ImageAdapter imageAdapter;
    /**
     * Local path of the cropped main image; null until one is picked, and null again after
     * deleteMainImg.
     */
    private String mainImg;

    /**
     * Index of the settings row whose dialog was opened last; onDismiss uses it to decide where
     * the bottom-dialog selection is stored.
     */
    private int selectType;

    /**
     * Eleven form rows used by index throughout: 0 brand, 1 series, 2 model, 3 condition, 4
     * purchase year, 5 price, 6 accessories, 7 region, 8 contact name, 9 phone and 10 description,
     * as the validation toasts show.
     */
    @BindViews({R.id.addIdleWatch00, R.id.addIdleWatch01, R.id.addIdleWatch02, R.id.addIdleWatch03, R.id.addIdleWatch04, R.id.addIdleWatch05, R.id.addIdleWatch06, R.id.addIdleWatch07, R.id.addIdleWatch08, R.id.addIdleWatch09, R.id.addIdleWatch10})
    List<SettingView> settingViews;
    @BindView(R.id.addIdleWatchRv)
    RecyclerView addIdleWatchRv;

    @BindView(R.id.addIdleWatchMainImg)
    ImageView addIdleWatchMainImg;
    @BindView(R.id.addIdleWatchMainCloseImg)
    ImageView addIdleWatchMainCloseImg;
    @BindView(R.id.mainScrollView)
    View mainScrollView;
    @BindView(R.id.addIdleWatchMainLayout)
    View addIdleWatchMainLayout;

    /**
     * Attribute data from getArrt (quality levels, accessory options, and brands with their
     * series); null until the request succeeds.
     */
    private ArrtEntity resultBean;
    private LoadViewHelper loadViewHelper;
    private BottomDialogHelper bdHelper;

    @Override
    protected int layoutId() {
        return R.layout.activity_recycling_watch;
    }

    /**
     * Rows currently shown in the brand sheet. initBrandListData or initSeriesList replaces the
     * whole list, and the side bar searches it.
     */
    private List<BrandBean> beanList;

    private BrandListAdapter brandListAdapter;
    /**
     * Views inside the brand bottom sheet, bound by its view listener in initBrandDialog.
     */
    TextView textView40;
    TextView textView41;
    View view4;
    View view5;
    WaveSideBar brandListSideBar;
    RecyclerView brandListContacts;
    View stickyInfoView;
    TextView stickyInfoHeadTv;

    /**
     * Dialog-chosen values keyed by request field name (province, city, buy_year, brand_id,
     * serie_id); commitRecycler later adds the typed fields and the token.
     */
    private Map<String, String> commitMap = new HashMap<>();
    /**
     * Two fixed slots sent as an array: slot 0 holds the chosen condition id and slot 1 the
     * accessory ids joined by commas.
     */
    private List<String> commitList = new ArrayList<>(2);

    @Override
    protected void initData() {
        super.initData();

        // Both slots are filled first so that onDismiss can call set(0) and set(1) without an
        // index error; a value never chosen is sent as an empty string.
        commitList.add(0, "");
        commitList.add(1, "");

        // Covers the form with a loading view until getArrtData either restores it or replaces it
        // with a retry view.
        loadViewHelper = new LoadViewHelper(mainScrollView);
        loadViewHelper.showLoading("加载数据中...");
        bdHelper = new BottomDialogHelper(getContext());
        // Bottom dialogs built by bdHelper report their closing to this activity's onDismiss.
        bdHelper.setListener(this);
        initImageRecycler();
        initBrandDialog();
        getArrtData();
    }

    BottomDialog bottomBrandDialog;

    /**
     * Records the tapped row's index in selectType and opens its picker. Rows 08 and 09 are bound
     * but have no case, so tapping them only hides the keyboard; rows 2, 5 and 10 are not bound
     * here.
     */
    @OnClick({R.id.addIdleWatch00, R.id.addIdleWatch01, R.id.addIdleWatch03, R.id.addIdleWatch04, R.id.addIdleWatch06, R.id.addIdleWatch07, R.id.addIdleWatch08, R.id.addIdleWatch09})
    void click(View v) {
        FKeyBoardUtils.hideInputForce(this);
        switch (v.getId()) {
            case R.id.addIdleWatch00:
                selectType = 0;
                bottomBrandDialog.show();
                break;
            case R.id.addIdleWatch01:
                selectType = 1;
                bottomBrandDialog.show();
                break;
            case R.id.addIdleWatch03:
                selectType = 3;
                // Needs resultBean. The first argument is false here and true for accessories,
                // which matches getSingleBean and getSelectBeans in onDismiss.
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getQuality())).show("选择腕表状态");
                break;
            case R.id.addIdleWatch04:
                selectType = 4;
                // Builds 50 entries with ids "0" to "49". The first is the unknown-year label and
                // the rest count down from 2020, so i = 1 gives 2020 and i = 49 gives 1972.
                List<BottomDialogHelper.SelectBean> yearBeans = new ArrayList<>();
                int selectB = 2021;
                for (int i = 0; i < 50; i++) {
                    if (selectB == 2021) {
                        yearBeans.add(new BottomDialogHelper.SelectBean(i + "", "不详"));
                    } else {
                        yearBeans.add(new BottomDialogHelper.SelectBean(i + "", String.valueOf(selectB)));
                    }
                    selectB--;
                }
                bdHelper.initExLayoutDialog(false, yearBeans).show("选择购买年份");
                break;
            case R.id.addIdleWatch06:
                selectType = 6;
                bdHelper.initExLayoutDialog(true, listToList(resultBean.getSpecs().getAnnexs())).show("选择附属品", "附件可多选,单表无需选择");
                break;
            case R.id.addIdleWatch07:
                selectType = 7;
                // The picker writes the chosen region straight into row 7's text view; only
                // province and city are stored, and the third value a is not kept.
                AddAddressHelper.showSelect(getContext(), settingViews.get(7).getContentTextView(), (p, c, a) -> {
                    commitMap.put("province", p);
                    commitMap.put("city", c);
                });
                break;
        }
    }

    /**
     * Converts a list of any bean type to SelectBean by a Gson round trip, so only fields whose
     * JSON names match SelectBean's fields carry over.
     */
    private List<BottomDialogHelper.SelectBean> listToList(List data) {
        String js = GsonUtils.entityToGson(data);
        return GsonUtils.GsonToList(js, BottomDialogHelper.SelectBean.class);
    }

    /**
     * Sets up the carousel grid with drag-to-reorder and sideways swipe, then seeds the two
     * sentinel footer entries.
     */
    private void initImageRecycler() {
        imageAdapter = new ImageAdapter();
        addIdleWatchRv.setAdapter(imageAdapter);
        addIdleWatchRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(imageAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(addIdleWatchRv);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        imageAdapter.enableSwipeItem();
        imageAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Rebinds every cell after a drag so that each close button captures its new
                // adapter position in imgClick.
                imageAdapter.notifyDataSetChanged();
            }
        });
        imageAdapter.enableDragItem(itemTouchHelper);

        // "0" becomes the add-image footer and "1" the other footer; picked images are later
        // inserted before them at index 0.
        imageAdapter.addData("0");
        imageAdapter.addData("1");

        // This layout manager replaces the one set above, leaving a vertical three-column grid.
        addIdleWatchRv.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        addIdleWatchRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int posi = parent.getChildAdapterPosition(view);
                // The first column (positions 0, 3, 6 …) gets a 14 dp left margin and the others 7
                // dp; every cell gets 6 dp below.
                if (posi % 3 == 0) {
                    outRect.left = FConvertUtils.dip2px(14);
                } else {
                    outRect.left = FConvertUtils.dip2px(7);
                }
                outRect.bottom = FConvertUtils.dip2px(6);
            }
        });
    }

    /**
     * Paths from the latest multi-image pick, rebuilt on each result before being inserted into
     * imageAdapter.
     */
    private List<String> bannerImgs = new ArrayList<>();

    /**
     * Chooses the cell layout from the item string: "0" and "1" map to the two footer layouts, and
     * any other string is treated as an image path.
     */
    private class ImageAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
        private int TYPECHILD = 33;
        private int TYPEFOOT00 = 34;
        private int TYPEFOOT01 = 35;

        public ImageAdapter() {
            super(null);
            setMultiTypeDelegate(new MultiTypeDelegate<String>() {
                @Override
                protected int getItemType(String s) {
                    if (s.equals("0") || s.equals("1")) {
                        if (s.equals("0")) {
                            return TYPEFOOT00;
                        } else {
                            return TYPEFOOT01;
                        }
                    } else {
                        return TYPECHILD;
                    }
                }
            });
            getMultiTypeDelegate()
                    .registerItemType(TYPEFOOT00, R.layout.foot_add_idle)
                    .registerItemType(TYPEFOOT01, R.layout.foot_add_other)
                    .registerItemType(TYPECHILD, R.layout.item_add_idle_img);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            if (helper.getItemViewType() == (TYPECHILD)) {
                FImageUtils.loadImage(getContext(), item, helper.getView(R.id.itemImage));
                // The position is captured at bind time, which is why a drag end forces a full
                // rebind.
                helper.getView(R.id.itemCloseImg).setOnClickListener(imgClick(1, helper.getAdapterPosition()));
            } else if (helper.getItemViewType() == TYPEFOOT00) {
                // The add-image footer opens the multi-image picker with request code 101; the
                // other footer opens the specification screen.
                helper.itemView.setOnClickListener(imgClick(2));
            } else {
                helper.itemView.setOnClickListener(imgClick(0));
            }
        }
    }

    /**
     * Builds a click handler by type: 0 opens the specification screen, 1 removes the item at
     * myPosition[0], and 2 opens the image picker with request code 101. Only type 1 needs the
     * position argument.
     */
    private View.OnClickListener imgClick(int type, int... myPosition) {
        return view -> {
            switch (type) {
                case 0:
                    ARouter.goSpecification(getContext());
                    break;
                case 1:
                    imageAdapter.remove(myPosition[0]);
                    break;
                case 2:
                    SelectImageHelper.selectImage(this, 101);
                    break;
            }
        };
    }

    /**
     * Starts the single-image picker with request code 100; onActivityResult then reads the
     * cropped path.
     */
    @OnClick({R.id.addIdleWatchMainImg})
    void selectMainImg() {
        SelectImageHelper.selectOneToAddGoods(this, 100);
    }

    /**
     * Clears the main image: the path becomes null, the close button hides and the image view is
     * emptied, so makeRequest will again reject the form.
     */
    @OnClick({R.id.addIdleWatchMainCloseImg})
    void deleteMainImg() {
        addIdleWatchMainCloseImg.setVisibility(View.GONE);
        mainImg = null;
        FImageUtils.loadImage(getContext(), mainImg, addIdleWatchMainImg);
        addIdleWatchMainImg.setImageBitmap(null);
    }


    /**
     * Validates rows in the order 0, 1, 2, 3, 4, 5, 10, 7, 8, 9, then checks the images, showing a
     * toast and returning at the first failure. Rows 0, 1 and 7 are checked only against fixed
     * prompt strings, rows 3 and 4 against empty or their prompt, and the rest only for emptiness.
     * It then uploads all image files as one multipart request whose result goes to end.
     */
    private void makeRequest(Observer<UpLoadEntity> end) {
        if (settingViews.get(0).getContentText().equals("请选择您的腕表品牌")) {
            T.showAnimToast(getActivity(), "请选择您的腕表品牌");
            return;
        }
        if (settingViews.get(1).getContentText().equals("请选择您的腕表品牌")) {
            T.showAnimToast(getActivity(), "请选择您的腕表品牌系列");
            return;
        }
        if (FStringUtils.isEmpty(settingViews.get(2).getContentText())) {
            T.showAnimToast(getActivity(), "请输入您的腕表型号");
            return;
        }
        if (FStringUtils.isEmpty(settingViews.get(3).getContentText()) || settingViews.get(3).getContentText().equals("请选择您的腕表折损程度")) {
            T.showAnimToast(getActivity(), "请选择您的腕表折损程度");
            return;
        }
        if (FStringUtils.isEmpty(settingViews.get(4).getContentText()) || settingViews.get(4).getContentText().equals("请选择您购买时的年份")) {
            T.showAnimToast(getActivity(), "请选择您购买时的年份");
            return;
        }
        if (FStringUtils.isEmpty(settingViews.get(5).getContentText())) {
            T.showAnimToast(getActivity(), "请输入您购买时的价格");
            return;
        }
        if (FStringUtils.isEmpty(settingViews.get(10).getContentText())) {
            T.showAnimToast(getActivity(), "请输入您的腕表描述");
            return;
        }
        if (settingViews.get(7).getContentText().equals("请选择您的腕表所在地区")) {
            T.showAnimToast(getActivity(), "请选择您的腕表所在地区");
            return;
        }
        if (FStringUtils.isEmpty(settingViews.get(8).getContentText())) {
            T.showAnimToast(getActivity(), "请输入您的称呼");
            return;
        }
        if (FStringUtils.isEmpty(settingViews.get(9).getContentText())) {
            T.showAnimToast(getActivity(), "请输入您的手机号码");
            return;
        }
        if (mainImg == null || FStringUtils.isEmpty(mainImg)) {
            T.showAnimToast(getActivity(), "需要上传主图");
            return;
        }

        List<MultipartBody.Part> list = new ArrayList<>();
        // The size includes the two footer sentinels: 2 means no images, under 5 means fewer than
        // three, and over 11 means more than nine. For example, four images give size 6 and pass.
        if (imageAdapter.getData().size() <= 2) {
            T.showAnimToast(getActivity(), "需要上传轮播图");
            return;
        }
        if (imageAdapter.getData().size() < 5) {
            T.showAnimToast(getActivity(), "轮播图不能少于3张");
            return;
        }
        if (imageAdapter.getData().size() > 11) {
            T.showAnimToast(getActivity(), "轮播图不能大于9张");
            return;
        }
        // The main image goes out as part "0", followed by the carousel images as parts "1", "2"
        // and so on, in their current grid order.
        File file = new File(mainImg);
        RequestBody body = RequestBody.create(file, MediaType.parse("application/json"));
        list.add(MultipartBody.Part.createFormData("0", file.getName(), body));
        // Stopping at size - 2 relies on the two sentinels being the last entries, so only real
        // image paths are turned into files.
        for (int i = 0; i < imageAdapter.getData().size() - 2; i++) {
            File file1 = new File(imageAdapter.getData().get(i));
            RequestBody body1 = RequestBody.create(file1, MediaType.parse("application/json"));
            list.add(MultipartBody.Part.createFormData(i + 1 + "", file1.getName(), body1));
        }
        // The loading dialog stays up across both requests; the observer dismisses it on failure,
        // and commitRecycler dismisses it otherwise.
        CenterDialogHelper.showLoading(getContext(), "正在上传...");

        APIUpFile.getInstance().createApi(APIService.class).upDatas(list).compose(ARXUtils.threadScheduler()).subscribe(end);
    }


    /**
     * Routes picker results by request code: 101 inserts the picked carousel images before the
     * footers, and 100 sets the cropped main image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                // 图片选择结果回调
                List<LocalMedia> bannerSelectList = null;
                if (data != null) {
                    bannerSelectList = PictureSelector.obtainMultipleResult(data);
                }
                // Each batch is added at index 0, so a later batch appears ahead of earlier ones
                // and the footers stay last.
                if (bannerSelectList != null && bannerSelectList.size() > 0) {
                    bannerImgs = new ArrayList<>();
                    for (int i = 0; i < bannerSelectList.size(); i++) {
                        bannerImgs.add(bannerSelectList.get(i).getPath());
                    }
                    imageAdapter.addData(0, bannerImgs);
                }
            }
        }

        if (requestCode == 100) {
            if (resultCode == RESULT_OK && data != null) {
                List<LocalMedia> bannerSelectList = PictureSelector.obtainMultipleResult(data);
                if (bannerSelectList != null && bannerSelectList.size() > 0) {
                    // The cropped path, not the original one, is what makeRequest later uploads as
                    // part "0".
                    mainImg = bannerSelectList.get(0).getCutPath();
                    FImageUtils.loadImage(getContext(), mainImg, addIdleWatchMainImg);
                    addIdleWatchMainCloseImg.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Builds the brand sheet. Its view listener binds the sheet's views and runs initBrandList,
     * which reads resultBean, so the attribute data must be loaded before the sheet is first
     * shown.
     */
    private void initBrandDialog() {
        // The sheet is 570 dp tall, dims the screen by 0.3 and closes on a tap outside it.
        bottomBrandDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener((view, dialog1) -> {
                    textView40 = (TextView) view.findViewById(R.id.textView40);
                    textView41 = (TextView) view.findViewById(R.id.textView41);
                    view4 = (View) view.findViewById(R.id.view4);
                    view5 = (View) view.findViewById(R.id.view5);
                    brandListSideBar = (WaveSideBar) view.findViewById(R.id.brandListSideBar);
                    brandListContacts = (RecyclerView) view.findViewById(R.id.brandListContacts);
                    stickyInfoView = (View) view.findViewById(R.id.stickyInfoView);
                    stickyInfoHeadTv = (TextView) view.findViewById(R.id.stickyInfoHeadTv);
                    ((ImageView) view.findViewById(R.id.bottomCloseImg)).setOnClickListener(view1 -> bottomBrandDialog.dismiss());
                    initBrandList();
                }).setHeight(FConvertUtils.dip2px(570))
                .setLayoutRes(R.layout.dialog_add_idle_bottom)
                .setDimAmount(0.3f)
                .setCancelOutside(true)
                .setTag("add_idle_bottom");
    }

    /**
     * Submits in two steps: makeRequest uploads the images, and on status 1 the returned file
     * URLs, in response order, go to commitRecycler together with the form fields.
     */
    @OnClick({R.id.commitTv})
    void commit() {
        List<String> urls = new ArrayList<>();
        makeRequest(new Observer<UpLoadEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UpLoadEntity bean) {
                if (bean.getStatus() == 1) {
                    for (UpLoadEntity.DataBean dataBean : bean.getData()) {
                        urls.add(dataBean.getFileurl());
                    }
                    commitRecycler(urls);
                } else {
                    // Any status other than 1 ends the flow here with the server's message.
                    CenterDialogHelper.dismissCenterDialog();
                    T.showAnimToast(getContext(), bean.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                T.showAnimToast(getActivity(), e.getMessage());
                CenterDialogHelper.dismissCenterDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Stores the choice from the bottom dialog opened last, as picked by selectType. Rows 0, 1 and
     * 7 have no case because the brand adapter and the address callback store their values.
     */
    @Override
    public void onDismiss(DialogPlus dialog) {
        switch (selectType) {
            case 3:
                // Condition: its id goes to commitList slot 0, and its name is shown in row 3.
                commitList.set(0, bdHelper.getSingleBean().getId());
                settingViews.get(selectType).setContentText(bdHelper.getSingleBean().getName());
                break;
            case 4:
                // The year is sent by its name, so the unknown entry sends its label rather than a
                // number.
                commitMap.put("buy_year", bdHelper.getSingleBean().getName());
                settingViews.get(selectType).setContentText(bdHelper.getSingleBean().getName());
                break;
            case 6:
                // Accessory names joined by two spaces are shown only when at least one is picked;
                // otherwise the row keeps its previous text.
                StringBuilder sb0 = new StringBuilder();
                for (int i = 0; i < bdHelper.getSelectBeans().size(); i++) {
                    sb0.append(bdHelper.getSelectBeans().get(i).getName()).append("  ");
                }
                if (FStringUtils.isNotEmpty(sb0.toString())) {
                    settingViews.get(selectType).setContentText(sb0.toString());
                }

                // Ids are joined with a trailing comma, so ids 2 and 5 give "2,5,", and no
                // selection gives an empty string.
                StringBuilder sb1 = new StringBuilder();
                for (int i = 0; i < bdHelper.getSelectBeans().size(); i++) {
                    sb1.append(bdHelper.getSelectBeans().get(i).getId()).append(",");
                }
                commitList.set(1, sb1.toString());
                break;
        }
    }


    /**
     * On success it stores the attribute data and reveals the form; on failure it shows an error
     * view whose tap calls this method again.
     */
    private void getArrtData() {
        APIRequest.getInstance().createApi(APIService.class).getArrt()
                .compose(ARXUtils.threadScheduler()).subscribe(new APPResultObserver<ArrtEntity>() {
            @Override
            public void doOnNext(ArrtEntity bean) {
                resultBean = bean;
                loadViewHelper.restore();
            }

            @Override
            public void doOnError(Throwable e) {
                loadViewHelper.showError("获取数据失败", "", view -> getArrtData());
            }
        });
    }

    /**
     * Shows either the brands (isSelectFirst true) or the chosen brand's series (false) in one
     * list. selectName holds the picked "name_en/name" brand label, selectOtherName the picked
     * series name, and both drive the check boxes.
     */
    private class BrandListAdapter extends BaseSectionQuickAdapter<BrandBean, BaseViewHolder> {
        String selectName = "";
        String selectOtherName = "";
        boolean isSelectFirst = true;

        public BrandListAdapter(int layoutResId, int sectionHeadResId, List<BrandBean> data) {
            super(layoutResId, sectionHeadResId, data);
            // The brand tab returns to brand mode and rebuilds the lettered brand list; gold text
            // and view4 mark the active tab.
            textView40.setOnClickListener(view -> {
                //  品牌列表
                isSelectFirst = true;
                view4.setVisibility(View.VISIBLE);
                view5.setVisibility(View.INVISIBLE);
                textView40.setTextColor(getResources().getColor(R.color.app_gold_2));
                textView41.setTextColor(getResources().getColor(R.color.app_black));
                initBrandListData();
            });
            // The series tab is refused until a brand is picked. It then loads the series of the
            // brand whose "name_en/name" label equals selectName.
            textView41.setOnClickListener(view -> {
                //  系列列表
                if (selectName.equals("")) {
                    T.showAnimToast(getActivity(), "请先选择品牌");
                    return;
                }
                textView40.setTextColor(getResources().getColor(R.color.app_black));
                textView41.setTextColor(getResources().getColor(R.color.app_gold_2));
                stickyInfoView.setVisibility(View.GONE);

                for (ArrtEntity.BrandsBean bean : resultBean.getBrands()) {
                    String name = bean.getName_en() + "/" + bean.getName();
                    if (name.equals(selectName)) {
                        initSeriesList(bean.getSeries());
                    }

                }

                isSelectFirst = false;
                view4.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.VISIBLE);
            });
        }

        @Override
        protected void convertHead(BaseViewHolder helper, BrandBean bean) {
            // In series mode both the head rows and the sticky header are hidden; series lists are
            // built without head rows.
            if (!isSelectFirst) {
                helper.itemView.setVisibility(View.GONE);
                stickyInfoView.setVisibility(View.GONE);
            } else {
                stickyInfoView.setVisibility(View.VISIBLE);
                helper.itemView.setVisibility(View.VISIBLE);
                // Head rows are tagged "head" so the scroll listener can push the sticky header up
                // as one reaches it.
                helper.setText(R.id.waveBrandHeadTv, bean.header + "");
                helper.itemView.setTag(new Tag(bean.header + "", "head"));
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandBean bean) {
            helper.setText(R.id.waveBrandNameTv, bean.t);
            boolean isCheck = true;
            // Every child row is tagged with its index character and type "child", so the
            // instanceof check below always holds.
            helper.itemView.setTag(new Tag(bean.getIndex() + "", "child"));
            if (helper.itemView.getTag() instanceof Tag) {
                CheckBox numberTv = helper.getView(R.id.waveBrandNameCb);
                helper.itemView.setOnClickListener(view -> {
                    // In brand mode a tap picks the brand, shows it in the brand tab and switches
                    // straight to that brand's series list.
                    if (isSelectFirst) {
                        selectName = bean.t;
                        textView40.setText(selectName);
                        stickyInfoView.setVisibility(View.GONE);
                        notifyDataSetChanged();

                        // The mode flips before initSeriesList, so the new series rows are bound
                        // with the series check-box rule.
                        isSelectFirst = false;

                        for (ArrtEntity.BrandsBean bean2 : resultBean.getBrands()) {
                            String name = bean2.getName_en() + "/" + bean2.getName();
                            if (name.equals(selectName)) {
                                initSeriesList(bean2.getSeries());
                            }

                        }

                        textView41.setTextColor(getResources().getColor(R.color.app_gold_2));
                        textView40.setTextColor(getResources().getColor(R.color.app_black));
                        view4.setVisibility(View.INVISIBLE);
                        view5.setVisibility(View.VISIBLE);
                    } else {
                        // In series mode a tap completes the choice: the sheet closes, rows 0 and
                        // 1 show the brand and series, and brand_id and serie_id are found by
                        // matching names.
                        selectOtherName = bean.t;
                        textView41.setText(selectOtherName);
                        notifyDataSetChanged();
                        bottomBrandDialog.dismiss();

                        settingViews.get(0).setContentText(selectName);
                        settingViews.get(1).setContentText(selectOtherName);

                        for (ArrtEntity.BrandsBean bean2 : resultBean.getBrands()) {
                            String name = bean2.getName_en() + "/" + bean2.getName();
                            if (name.equals(selectName)) {
                                commitMap.put("brand_id", bean2.getId());
                                for (ArrtEntity.BrandsBean.SeriesBean bean3 : bean2.getSeries()) {
                                    if (bean3.getName().equals(selectOtherName)) {
                                        commitMap.put("serie_id", bean3.getId());
                                    }
                                }
                            }

                        }
                    }
                });

                // Checks the box only on the row whose text equals the current mode's selection.
                if (isSelectFirst) {
                    isCheck = selectName.equals(bean.t);
                    if (isCheck) {
                        numberTv.setChecked(true);
                    } else {
                        numberTv.setChecked(false);
                    }
                } else {
                    isCheck = selectOtherName.equals(bean.t);
                    if (isCheck) {
                        numberTv.setChecked(true);
                    } else {
                        numberTv.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Lists a brand's series names, sorted with an English collator, as child rows only; each
     * row's index is its first character. Each name must be non-empty because charAt(0) is read.
     */
    private void initSeriesList(List<ArrtEntity.BrandsBean.SeriesBean> data) {
        //设置数据
        beanList = new ArrayList<>();
        List<String> mList = new ArrayList<>();
        for (ArrtEntity.BrandsBean.SeriesBean bean : data) {
            mList.add(bean.getName());
        }

        Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));
        for (int i = 0; i < mList.size(); i++) {
            char c = mList.get(i).charAt(0);//贴的标签的index首字母
            beanList.add(new BrandBean(c, mList.get(i)));

            if (i + 1 < mList.size()) {
                char nextChar = mList.get(i + 1).charAt(0);
                char beforeChar = Character.toUpperCase(c);
                char afterChar = Character.toUpperCase(nextChar);
                if (beforeChar != afterChar) {
                }
            }
        }

        // beanList is replaced, so side-bar lookups now search the series rows.
        brandListAdapter.setNewData(beanList);
    }


    /**
     * Attaches the adapter, side bar and sticky-header scroll logic to the sheet's list, then
     * fills the list with brands.
     */
    private void initBrandList() {
        // beanList may still be null here; initBrandListData supplies the data straight after.
        brandListAdapter = new BrandListAdapter(R.layout.item_wave_brand_child_s, R.layout.item_wave_brand_head, beanList);
        brandListContacts.setLayoutManager(new GridLayoutManager(getContext(), 1));
        brandListContacts.setAdapter(brandListAdapter);
        brandListSideBar.setOnSelectIndexItemListener(letter -> {
            // Scrolls to the first row whose index equals the tapped letter. Head rows keep the
            // default char index, so the match lands on the first child starting with that letter.
            for (int i = 0; i < beanList.size(); i++) {
                String compareLetter = String.valueOf(beanList.get(i).getIndex());
                if (compareLetter.equals(letter)) {
                    ((LinearLayoutManager) brandListContacts.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    stickyInfoHeadTv.setText(compareLetter);
                    return;
                }
            }
        });

        brandListContacts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The row at the top edge sets the sticky header text from its Tag index.
                View stick = recyclerView.findChildViewUnder(0, 0);
                if (stick != null) {
                    Tag tag = (Tag) stick.getTag();
                    stickyInfoHeadTv.setText(tag.getIndex());
                }


                // Looks at the row under the sticky header's bottom edge. If it is a head row
                // whose top is above 0, the sticky view shifts by top minus its height; for
                // example, a height of 40 px and a top of 25 px give -15 px, so the incoming head
                // pushes it up.
                View under = recyclerView.findChildViewUnder(0, stickyInfoView.getMeasuredHeight());
                if (under != null && under.getTag() != null) {
                    int dis = under.getTop() - stickyInfoView.getMeasuredHeight();
                    Tag tag = (Tag) under.getTag();
                    if (tag.getType().equals("head")) {
                        if (under.getTop() > 0) { //根据高度判断视图是否是跟着子视图移动的
                            stickyInfoView.setTranslationY(dis);
                        } else {
                            stickyInfoView.setTranslationY(0);
                        }
                    } else {
                        // Any child row puts the sticky view back at 0.
                        stickyInfoView.setTranslationY(0);
                    }
                }
            }
        });

        initBrandListData();
    }

    /**
     * Builds the brand list from "name_en/name" labels sorted with an English collator. It adds a
     * head row before the first label and wherever the upper-cased first letter changes, so labels
     * starting Apex, Bell and Bolt give head A, Apex, head B, Bell, Bolt.
     */
    private void initBrandListData() {
        //设置数据
        beanList = new ArrayList<>();
        List<String> mList = new ArrayList<>();
        for (ArrtEntity.BrandsBean bean : resultBean.getBrands()) {
            mList.add(bean.getName_en() + "/" + bean.getName());
        }

        Collections.sort(mList, Collator.getInstance(Locale.ENGLISH));
        for (int i = 0; i < mList.size(); i++) {
            char c = mList.get(i).charAt(0);//贴的标签的index首字母
            if (i == 0) {
                beanList.add(new BrandBean(true, String.valueOf(c)));//指定这个为header
            }

            beanList.add(new BrandBean(c, mList.get(i)));

            if (i + 1 < mList.size()) {
                char nextChar = mList.get(i + 1).charAt(0);//判断下一个的首字母和当前的首字母是否都为同一个字母,若不是,则添加一个新的newbean;若是,则不添加
                char beforeChar = Character.toUpperCase(c);
                char afterChar = Character.toUpperCase(nextChar);
                if (beforeChar != afterChar) {
                    // The head shows the next label's first character as written, while the
                    // comparison above ignores case.
                    beanList.add(new BrandBean(true, String.valueOf(nextChar)));
                }
            }
        }

        brandListAdapter.setNewData(beanList);
    }

    /**
     * Tag stored on each list row: index is the text for the sticky header, and type is "head" or
     * "child".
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
     * List row for the brand sheet. The boolean constructor makes a head row whose header is a
     * letter; the char constructor makes a child row whose text convert reads from t and whose
     * index is a first character.
     */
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
     * Sends the form. Typed rows are read now and the login token is added, then commitMap,
     * commitList as an array and the uploaded URLs go to commitRecyclerGoods.
     */
    private void commitRecycler(List<String> urls) {
        String model = settingViews.get(2).getContentText();
        String money = settingViews.get(5).getContentText();
        String contact = settingViews.get(8).getContentText();
        String tel = settingViews.get(9).getContentText();
        String miaoshu = settingViews.get(10).getContentText();

        commitMap.put("token", App.getToken());
        commitMap.put("model", model);
        commitMap.put("price", money);
        commitMap.put("call_name", contact);
        commitMap.put("call_phone", tel);
        commitMap.put("remark", miaoshu);

        APIRequest.getInstance().createApi(APIService.class)
                .commitRecyclerGoods(commitMap, commitList.toArray(new String[0]), urls)
                .compose(ARXUtils.threadScheduler()).subscribe(bean -> {
            if (bean.getStatus() == 1) {
                CenterDialogHelper.dismissCenterDialog();
                // On success the loading dialog closes, and the completion dialog follows 500 ms
                // later through a Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCompleteDialog();
                    }
                }, 500);
            } else {
                CenterDialogHelper.dismissCenterDialog();
                T.showAnimToast(getActivity(), bean.getMsg());
            }

        }, e -> {
            CenterDialogHelper.dismissCenterDialog();
            T.showAnimToast(getContext(), e.getMessage());
        });
    }

    /**
     * Shows a dialog that cannot be cancelled. Its finish button closes this activity; its
     * continue button opens the customization release screen and leaves the dialog showing.
     */
    final void showCompleteDialog() {
        ViewHolder holder = new ViewHolder(R.layout.dialog_add_goods_complete);
        DialogPlus dialog = DialogPlus.newDialog(getContext())
                .setContentHolder(holder)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();

        RTextView openTv = holder.getView(R.id.seeDetailsTv);
        openTv.setText("完成");
        holder.getView(R.id.seeDetailsTv).setOnClickListener(v -> {
            finish();
        });

        TextView seeDetailsTv = holder.getView(R.id.goonTv);
        seeDetailsTv.setText("继续发布");

        holder.getView(R.id.goonTv).setOnClickListener(v -> {
            ARouter.goReleaseCustomization(getContext());
        });

        dialog.show();
        Log.e("showCompleteDialog === ", "showCompleteDialog");
    }


}

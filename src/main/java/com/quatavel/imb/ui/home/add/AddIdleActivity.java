/*
 * Screen for publishing or editing a watch listing, driven by a mode number from the router
 * parameters. It first fetches the attribute catalogue of brands with their series and
 * per-category spec option lists. The form is then filled through bottom pickers, a two-stage
 * brand/series dialog, image uploads, or by loading an existing or imported listing. Two maps
 * carry the state: commitMap holds plain form fields and sCommitMap holds chosen spec ids by
 * category, which commit flattens into one array. Pickers report back through onDismiss, keyed by
 * selectType set when the row is tapped. Every picker and loader reads the catalogue, so it has to
 * arrive first.
 */
package com.quatavel.imb.ui.home.add;

import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FConvertUtils;
import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FKeyBoardUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.APIUpFile;
import com.quatavel.imb.request.entity.ArrtEntity;
import com.quatavel.imb.request.entity.EditGoodsEntity;
import com.quatavel.imb.request.entity.GoodsDetailsEntity;
import com.quatavel.imb.request.entity.ImportGoodsEntity;
import com.quatavel.imb.request.entity.UpLoadEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.CEComplexComparator;
import com.quatavel.imb.tools.GsonUtils;
import com.quatavel.imb.tools.PinyinTool;
import com.quatavel.imb.tools.SelectImageHelper;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.ui.helper.AddAddressHelper;
import com.quatavel.imb.ui.helper.BottomDialogHelper;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseItemDraggableAdapter;
import com.quatavel.imb.utils.adapter.base.BaseSectionQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.adapter.base.entity.SectionEntity;
import com.quatavel.imb.utils.adapter.base.util.MultiTypeDelegate;
import com.quatavel.imb.utils.dialog.BottomDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.quatavel.imb.utils.dialog.dialogplus.ViewHolder;
import com.quatavel.imb.utils.expandablelayout.ExpandableLayout;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.quatavel.imb.utils.toast.T;
import com.quatavel.imb.utils.wavesidebar.WaveSideBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.vmloft.develop.library.tools.router.VMParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The activity is its own dismiss listener for the shared bottom picker, so every single- or
 * multi-choice selection passes through onDismiss.
 */
public class AddIdleActivity extends AppActivity implements OnDismissListener {

    /**
     * Rows are bound in id order, so index i is addIdleWatch00..17. click and onDismiss index this
     * list with selectType for rows 3, 4, 5, 6 and 8. showMore indexes it with 11 to 16.
     */
    @BindViews({R.id.addIdleWatch00, R.id.addIdleWatch01, R.id.addIdleWatch02, R.id.addIdleWatch03, R.id.addIdleWatch04
                    , R.id.addIdleWatch05, R.id.addIdleWatch06, R.id.addIdleWatch07, R.id.addIdleWatch08, R.id.addIdleWatch09
                    , R.id.addIdleWatch10, R.id.addIdleWatch11, R.id.addIdleWatch12, R.id.addIdleWatch13, R.id.addIdleWatch14
                    , R.id.addIdleWatch15, R.id.addIdleWatch16, R.id.addIdleWatch17})
    List<SettingView> settingViews;

    /**
     * Index order follows the ids, so index 4 is addIdleWatch37. onDismiss reaches indices 0 to 11
     * as selectType - 31, and indices 12 and 13 show the joined names for functions and technical
     * certifications.
     */
    @BindViews({R.id.addIdleWatch31, R.id.addIdleWatch32, R.id.addIdleWatch33, R.id.addIdleWatch34, R.id.addIdleWatch37
            , R.id.addIdleWatch38, R.id.addIdleWatch39, R.id.addIdleWatch40, R.id.addIdleWatch41, R.id.addIdleWatch42
            , R.id.addIdleWatch43, R.id.addIdleWatch44, R.id.addIdleWatch45, R.id.addIdleWatch46})
    List<SettingView> otherSets;

    /**
     * Index 0 shows the rare type, 1 the occasion, 2 the diameter range, and 3 mirrors the machine
     * core name chosen in settingViews row 6.
     */
    @BindViews({R.id.addIdleWatch20, R.id.addIdleWatch22, R.id.addIdleWatch23, R.id.addIdleWatch27})
    List<SettingView> otherTvs;

    /**
     * Index k belongs to settingViews row k + 11, which is how showMore pairs a tapped row with
     * its collapsible section.
     */
    @BindViews({R.id.addIdleExLayout11, R.id.addIdleExLayout12, R.id.addIdleExLayout13, R.id.addIdleExLayout14
            , R.id.addIdleExLayout15, R.id.addIdleExLayout16})
    List<ExpandableLayout> expandableLayouts;

    @BindView(R.id.addIdleWatch24)
    SettingView addIdleWatch24;

    /**
     * A one-element list; commit reads the headline text (head_word) from index 0.
     */
    @BindViews(R.id.addIdleWatch21)
    List<SettingView> editSets;

    @BindView(R.id.case_thickEt)
    EditText case_thickEt;

    @BindView(R.id.watch_weightEt)
    EditText watch_weightEt;

    @BindView(R.id.gf_priceEt)
    EditText gf_priceEt;

    @BindView(R.id.editUsePriceTv)
    TextView editUsePriceTv;
    @BindView(R.id.peerTitleView)
    View peerTitleView;
    @BindView(R.id.flaw_remarkEt)
    EditText flaw_remarkEt;
    @BindView(R.id.core_powerEt)
    EditText core_powerEt;
    @BindView(R.id.core_rateEt)
    EditText core_rateEt;
    @BindView(R.id.stockEt)
    EditText stockEt;
    @BindView(R.id.priceEt)
    EditText priceEt;
    @BindView(R.id.bd_priceEt)
    EditText bd_priceEt;
    @BindView(R.id.bd_discountEt)
    EditText bd_discountEt;

    @BindView(R.id.mainScrollView)
    ScrollView mainScrollView;
    @BindView(R.id.addIdleWatchMainImg)
    ImageView addIdleWatchMainImg;
    @BindView(R.id.addIdleWatchMainLayout)
    View addIdleWatchMainLayout;
    @BindView(R.id.addIdleWatchMainCloseImg)
    ImageView addIdleWatchMainCloseImg;

    @BindView(R.id.addIdleWatchRv)
    RecyclerView addIdleWatchRv;

    /**
     * Holds uploaded banner URLs followed by the two footer markers "0" and "1". Image rows share
     * indices with bannerImgs, which the close button relies on.
     */
    private ImageAdapter imageAdapter;

    /**
     * 加载动画的帮助类
     */
    private LoadViewHelper loadViewHelper;

    /**
     * Stays null until getArrtData succeeds. Every picker, putSpec, the brand list and every goods
     * loader dereference it.
     */
    private ArrtEntity resultBean;

    /**
     * One helper serves every picker. onDismiss reads getSingleBean for single choices and
     * getSelectBeans for multi choices after the dialog closes.
     */
    private BottomDialogHelper bdHelper;

    BottomDialog bottomBrandDialog;

    /**
     * Set just before a picker opens and read by onDismiss to decide which key and row get the
     * result. From addIdleWatch37 on it is the view number minus two, so selectType - 31 lines up
     * with otherSets.
     */
    private int selectType;

    /**
     * The router's "what" value. 1 is the idle-item mode without peer pricing. 2 shows peer
     * pricing and the free-post quota. Any other value presets quality and accessories. In commit,
     * 3 also switches to discount pricing.
     */
    private int type;

    private SaveDataBean[][] saveDataBeans;

    @BindView(R.id.addIdleWatchSearchEt)
    EditText addIdleWatchSearchEt;

    /**
     * Plain fields sent to commitGoods as a map. Nothing clears it, so keys such as id,
     * goods_type, brand_id and serie_id persist once set.
     */
    private Map<String, String> commitMap = new HashMap<>();
    /**
     * Spec category key mapped to a single id, or to a comma-terminated id list for annexs,
     * functions and auths. buy_year is also kept here until commit moves it into commitMap.
     */
    private Map<String, String> sCommitMap = new HashMap<>();
    @BindView(R.id.deliveryEt)
    EditText deliveryEt;
    @BindView(R.id.cashOutEt)
    EditText cashOutEt;
    @BindView(R.id.deliveryIv)
    ImageView deliveryIv;
    @BindView(R.id.cashOutIv)
    ImageView cashOutIv;
    @BindView(R.id.addIdleWatch092)
    View addIdleWatch092;
    @BindView(R.id.addIdleWatch091)
    View addIdleWatch091;
    @BindView(R.id.addIdleWatch093)
    View addIdleWatch093;

    /**
     * 1 means the delivery price option is chosen, 2 the cash-out option, -1 neither. It starts at
     * 1 but initData sets -1 for every mode except 2, and commit only validates the box that
     * matches it.
     */
    private int selectPos = 1;
    private BrandListAdapter brandListAdapter;
    @BindView(R.id.freeNumTv)
    TextView freeNumTv;
    @BindView(R.id.peerPriceView)
    View peerPriceView;
    @BindView(R.id.addIdleWatch094)
    View addIdleWatch094;
    @BindView(R.id.peerExpandableLayout)
    ExpandableLayout peerExpandableLayout;
    @BindView(R.id.peerPriceSwitch)
    Switch peerPriceSwitch;
    @BindView(R.id.peerPriceEt)
    EditText peerPriceEt;
    private int y = 0;

    @BindView(R.id.addIdleWatch095)
    View addIdleWatch095;
    @BindView(R.id.addIdleWatch097)
    View addIdleWatch097;

    /**
     * These views live inside the brand dialog layout and are only assigned when the dialog's view
     * listener runs. Until the dialog is first shown they are null.
     */
    TextView textView40;
    TextView textView41;
    View view4;
    View view5;
    WaveSideBar brandListSideBar;
    RecyclerView brandListContacts;
    View stickyInfoView;
    TextView stickyInfoHeadTv;
    private boolean isScroll = false;
    /**
     * Rows currently shown in the brand dialog, either grouped brands or flat series. Both list
     * builders replace it, and the side bar searches it.
     */
    private List<BrandBean> beanList;

    /**
     * Set by getGoodsDetails: 1 for edit mode 3, otherwise 0.
     */
    private int isPeer = 0;

    @BindView(R.id.addIdleWatch100)
    View addIdleWatch100;

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of the base class answer, so swipe-back is enabled exactly when the
        // base disables it.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_add_idle;
    }

    @Override
    protected void initData() {
        // The mode is read before anything else because it picks the title, which sections are
        // visible, and the initial selectPos. The image grid, dialogs and catalogue fetch follow.
        super.initData();
        setTopBarMod(0);
        VMParams params = (VMParams) ARouter.getParams(this);
        type = params.what;
        if (type == 1) {
            setTopTitle("发布闲置");
            peerPriceView.setVisibility(View.GONE);
            addIdleWatch093.setVisibility(View.GONE);
            selectPos = -1;
        } else if (type == 2) {
            setTopTitle("发布商品");
            peerPriceView.setVisibility(View.VISIBLE);
            addIdleWatch093.setVisibility(View.VISIBLE);
            int freeNum = 0;
            // Free posts come from the shop level string: "1" gives 1, "2" gives 3, "3" gives 7,
            // "4" gives 12. Any other level keeps 0, so level "3" shows a count of 7.
            switch (ASignManager.getInstance().gettUserData().getShop_data().getShop_lv()) {
                case "1":
                    freeNum = 1;
                    break;
                case "2":
                    freeNum = 3;
                    break;
                case "3":
                    freeNum = 7;
                    break;
                case "4":
                    freeNum = 12;
                    break;
            }
            freeNumTv.setText("可免费发布" + freeNum + "条");
        } else {
            setTopTitle("发布商品");
            addIdleWatch095.setVisibility(View.VISIBLE);
            addIdleWatch097.setVisibility(View.VISIBLE);
            addIdleWatch093.setVisibility(View.GONE);
            selectPos = -1;
            addIdleWatch094.setVisibility(View.GONE);
            // In this mode quality and accessories are written into sCommitMap up front and their
            // rows are disabled, so the user cannot reopen those pickers.
            sCommitMap.put("quality", "1053");
            settingViews.get(3).setContentText("全新");
            settingViews.get(3).setEnabled(false);

            settingViews.get(5).setTitle("发布年份");
            sCommitMap.put("annexs", "1040,1041,1042");
            settingViews.get(8).setContentText("保卡 发票 盒子");
            settingViews.get(8).setEnabled(false);
        }

        // Turning the switch off also empties the peer price box, so a hidden price is not left
        // behind.
        peerPriceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                peerExpandableLayout.expand();
                CenterDialogHelper.showPeerHint(getContext());
            } else {
                peerExpandableLayout.collapse();
                peerPriceEt.setText("");
            }
        });
        // The loading view covers the scroll view until getArrtData either restores it or replaces
        // it with an error and a retry action.
        loadViewHelper = new LoadViewHelper(mainScrollView);
        loadViewHelper.showLoading("加载数据中...");

        imageAdapter = new ImageAdapter();
        addIdleWatchRv.setAdapter(imageAdapter);
        addIdleWatchRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // "0" and "1" are not images; ImageAdapter maps them to the upload footer and the
        // specification footer. Uploads are inserted before them, so the footers stay last.
        imageAdapter.addData("0");
        imageAdapter.addData("1");

        addIdleWatchRv.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // Items whose adapter position is a multiple of 3 start a grid row and get a 14dp left
        // gap; the others get 7dp. Every item gets 6dp below. For example, position 3 gets 14dp
        // and position 4 gets 7dp.
        addIdleWatchRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) % 3 == 0) {
                    outRect.left = FConvertUtils.dip2px( 14);
                } else {
                    outRect.left = FConvertUtils.dip2px( 7);
                }
                outRect.bottom = FConvertUtils.dip2px( 6);
            }
        });

        // Only builds the dialog. Its views and the brand adapter are created when the dialog is
        // first shown.
        initBrandDialog();
        bdHelper = new BottomDialogHelper(getContext());
        bdHelper.setListener(this);
        // Called last because its success path may load an existing listing, which writes into
        // views and dialogs set up above.
        getArrtData(params);
    }

    @OnClick(R.id.addIdleWatchMainLayout)
    void selectMainImg() {
        // Request code 100 is handled in onActivityResult, which uploads the cropped file as the
        // main picture.
        SelectImageHelper.selectOneToAddGoods(this, 100);
    }

    @OnClick({R.id.addIdleWatch00, R.id.addIdleWatch01, R.id.addIdleWatch02, R.id.addIdleWatch03, R.id.addIdleWatch04
            , R.id.addIdleWatch05, R.id.addIdleWatch06, R.id.addIdleWatch07, R.id.addIdleWatch08, R.id.addIdleWatch09
            , R.id.addIdleWatch10, R.id.addIdleWatch11, R.id.addIdleWatch12, R.id.addIdleWatch13, R.id.addIdleWatch14
            , R.id.addIdleWatch15, R.id.addIdleWatch16, R.id.addIdleWatch17, R.id.addIdleWatch31
            , R.id.addIdleWatch32, R.id.addIdleWatch33, R.id.addIdleWatch34, R.id.addIdleWatch20, R.id.addIdleWatch22
            , R.id.addIdleWatch23, R.id.addIdleWatch27
            , R.id.addIdleWatch37, R.id.addIdleWatch38, R.id.addIdleWatch39, R.id.addIdleWatch40, R.id.addIdleWatch41
            , R.id.addIdleWatch42, R.id.addIdleWatch43, R.id.addIdleWatch44, R.id.addIdleWatch45, R.id.addIdleWatch46
            , R.id.addIdleWatch091, R.id.addIdleWatch092})
    void click(View view) {
        // Hiding the keyboard first keeps it from covering the bottom dialogs. Each picker branch
        // then sets selectType before showing, because onDismiss runs later and reads it.
        FKeyBoardUtils.hideInputForce(this);
        switch (view.getId()) {
            case R.id.addIdleWatch00:
            case R.id.addIdleWatch01:
                bottomBrandDialog.show();
                break;
            case R.id.addIdleWatch02:
                break;
            case R.id.addIdleWatch03:
                selectType = 3;
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getQuality())).show("选择腕表状态");
                break;
            case R.id.addIdleWatch04:
                selectType = 4;
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getSex())).show("选择腕表款式");
                break;
            case R.id.addIdleWatch05:
                selectType = 5;
                List<BottomDialogHelper.SelectBean> selectBeanList = new ArrayList<>();
                // Builds 50 entries with ids "0" to "49". Entry 0 (year 2021) shows the unknown
                // label and the rest count down from 2020 to 1972. onDismiss stores the display
                // text, not the id, as buy_year.
                int year = 2021;
                for (int i = 0; i < 50; i++) {
                    if (year == 2021) {
                        selectBeanList.add(new BottomDialogHelper.SelectBean("" + i, "不详"));
                    } else {
                        selectBeanList.add(new BottomDialogHelper.SelectBean("" + i, String.valueOf(year)));
                    }
                    year--;
                }
                bdHelper.initExLayoutDialog(false, selectBeanList).show("选择购买年份");
                break;
            case R.id.addIdleWatch06:
                selectType = 6;
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getMachine_core())).show("选择机芯类型");
                break;
            case R.id.addIdleWatch07:
                // The picker writes the chosen text straight into the row's text view. The
                // callback keeps only province and city in commitMap; the district is dropped.
                AddAddressHelper.showSelect(getContext(), settingViews.get(7).getContentTextView(), new AddAddressHelper.PickListener() {
                    @Override
                    public void onPickListener(String province, String city, String cityDistrict) {
                        commitMap.put("province", province);
                        commitMap.put("city", city);
                    }
                });
                break;
            case R.id.addIdleWatch08:
                selectType = 8;
                // The first argument enables multi-choice, so the result is read from
                // getSelectBeans in onDismiss and joined into a comma-terminated id list.
                bdHelper.initExLayoutDialog(true, listToList(resultBean.getSpecs().getAnnexs())).show("选择附属品", "附件可多选,单表无需选择");
                break;
            case R.id.addIdleWatch09:
                break;
            case R.id.addIdleWatch10:
                break;
            case R.id.addIdleWatch11:
                selectType = 11;
                showMore();
                break;
            case R.id.addIdleWatch12:
                selectType = 12;
                showMore();
                break;
            case R.id.addIdleWatch13:
                selectType = 13;
                showMore();
                break;
            case R.id.addIdleWatch14:
                selectType = 14;
                showMore();
                break;
            case R.id.addIdleWatch15:
                selectType = 15;
                showMore();
                break;
            case R.id.addIdleWatch16:
                selectType = 16;
                showMore();
                break;
            case R.id.addIdleWatch20:
                selectType = 20;
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getRares())).show("选择稀缺表类型");
                break;
            case R.id.addIdleWatch22:
                selectType = 22;
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getOccasion())).show("选择使用场合");
                break;
            case R.id.addIdleWatch23:
                selectType = 23;
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getDiam_range())).show("选择腕表直径");
                break;
            case R.id.addIdleWatch27:
                break;
            case R.id.addIdleWatch31:
                selectType = 31;
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getCase_material())).show("选择表壳材料");
                break;
            case R.id.addIdleWatch32:
                selectType = 32;
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getCircle_material())).show("选择表圈材料");
                break;
            case R.id.addIdleWatch33:
                selectType = 33;
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getFace_material())).show("选择表面");
                break;
            case R.id.addIdleWatch34:
                selectType = 34;
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getWaterproof())).show("选择防水");
                break;
            case R.id.addIdleWatch37:
                // selectType lags the view number by two here, so 35 - 31 = 4 addresses
                // addIdleWatch37's slot in otherSets.
                selectType = 35;
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getDial_color())).show("选择表盘颜色");
                break;
            case R.id.addIdleWatch38:
                selectType = 36;
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getDiam_number())).show("选择表盘数字");
                break;
            case R.id.addIdleWatch39:
                selectType = 37;
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getDiam_trait())).show("选择表盘特点");
                break;
            case R.id.addIdleWatch40:
                selectType = 38;
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getNeedle_trait())).show("选择指针特点");
                break;
            case R.id.addIdleWatch41:
                selectType = 39;
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getBelt_material())).show("选择表带材质");
                break;
            case R.id.addIdleWatch42:
                selectType = 40;
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getClasp_color())).show("选择表带颜色");
                break;
            case R.id.addIdleWatch43:
                selectType = 41;
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getClasp_type())).show("选择表扣类型");
                break;
            case R.id.addIdleWatch44:
                selectType = 42;
                bdHelper.initExLayoutDialog(false, listToList(resultBean.getSpecs().getClasp_material())).show("选择表扣材料");
                break;
            case R.id.addIdleWatch45:
                selectType = 43;
                // Functions use the grouped dialog instead of the flat one. onDismiss still reads
                // the result through getSelectBeans under selectType 43.
                bdHelper.initGroupDialog(listToList(resultBean.getSpecs().getFunctions())).show("选择功能");
                break;
            case R.id.addIdleWatch46:
                selectType = 44;
                bdHelper.initExLayoutDialog(true, listToList(resultBean.getSpecs().getAuths())).show("选择技术认证");
                break;
            case R.id.addIdleWatch17:
                break;
            case R.id.addIdleWatch091:
                // Delivery and cash-out prices exclude each other. Tapping delivery toggles it
                // between 1 and -1 and always disables cash-out. Both boxes are emptied, so
                // switching options never carries a price across.
                if (selectPos == 1) {
                    selectPos = -1;
                    deliveryIv.setImageResource(R.mipmap.bystages_icon_default);
                    deliveryEt.setEnabled(false);
                    deliveryEt.setHint("");
                } else {
                    selectPos = 1;
                    deliveryIv.setImageResource(R.mipmap.bystages_icon_choice);
                    deliveryEt.setEnabled(true);
                    deliveryEt.setHint("请输入价格");
                }
                cashOutIv.setImageResource(R.mipmap.bystages_icon_default);
                cashOutEt.setEnabled(false);
                cashOutEt.setHint("");

                deliveryEt.setText("");
                cashOutEt.setText("");
                break;
            case R.id.addIdleWatch092:
                // Mirrors the delivery branch. selectPos toggles between 2 and -1, delivery is
                // always switched off, and both texts are cleared.
                if (selectPos == 2) {
                    selectPos = -1;
                    cashOutIv.setImageResource(R.mipmap.bystages_icon_default);
                    cashOutEt.setEnabled(false);
                    cashOutEt.setHint("");
                } else {
                    selectPos = 2;
                    cashOutIv.setImageResource(R.mipmap.bystages_icon_choice);
                    cashOutEt.setEnabled(true);
                    cashOutEt.setHint("请输入价格");
                }
                deliveryIv.setImageResource(R.mipmap.bystages_icon_default);
                deliveryEt.setEnabled(false);
                deliveryEt.setHint("");

                deliveryEt.setText("");
                cashOutEt.setText("");
                break;
        }
    }

    /**
     * Rows 11 to 16 pair with sections 0 to 5. Toggling flips the arrow icon and gives the row a
     * 12dp top margin while expanded. The margin write assumes the row sits in a LinearLayout.
     */
    private void showMore() {
        ExpandableLayout expandableLayout = expandableLayouts.get(selectType - 11);
        SettingView settingView = settingViews.get(selectType);
        expandableLayout.toggle();
        settingView.setMoreImg(expandableLayout.isExpanded() ? R.mipmap.show_up_arrow : R.mipmap.show_down_arrow);
        settingView.setTop(20);
        ((LinearLayout.LayoutParams) settingView.getLayoutParams()).topMargin = expandableLayout.isExpanded() ? FConvertUtils.dip2px( 12) : 0;
    }

    /**
     * Round-trips the typed catalogue list through JSON so any spec bean list becomes SelectBeans.
     * Only fields whose JSON names match SelectBean's are carried over.
     */
    private List<BottomDialogHelper.SelectBean> listToList(List list) {
        return GsonUtils.GsonToList(GsonUtils.entityToGson(list), BottomDialogHelper.SelectBean.class);
    }

    /**
     * Finds the category that owns a spec id and records it there. The keys array and the lists
     * array must stay in the same order, because index i pairs them.
     */
    private void putSpec(String spec) {
        ArrtEntity.SpecsBean s = resultBean.getSpecs();
        String[] keys = {"quality", "sex", "machine_core", "rares", "occasion", "diam_range", "case_material"
                , "circle_material", "face_material", "waterproof", "dial_color", "diam_number", "diam_trait"
                , "needle_trait", "belt_material", "clasp_color", "clasp_type", "clasp_material", "annexs", "functions", "auths"};
        List[] lists = {s.getQuality(), s.getSex(), s.getMachine_core(), s.getRares(), s.getOccasion(), s.getDiam_range()
                , s.getCase_material(), s.getCircle_material(), s.getFace_material(), s.getWaterproof(), s.getDial_color()
                , s.getDiam_number(), s.getDiam_trait(), s.getNeedle_trait(), s.getBelt_material(), s.getClasp_color()
                , s.getClasp_type(), s.getClasp_material(), s.getAnnexs(), s.getFunctions(), s.getAuths()};
        for (int i = 0; i < keys.length; i++) {
            for (BottomDialogHelper.SelectBean b : listToList(lists[i])) {
                if (spec.equals(b.getId())) {
                    String old = sCommitMap.get(keys[i]);
                    // Indices 0 to 17 are single-choice and overwrite. annexs, functions and auths
                    // (18 to 20) append: an id 7 found in annexs with "5," already stored gives
                    // "5,7,".
                    sCommitMap.put(keys[i], i < 18 ? spec : (old == null ? "" : old) + spec + ",");
                    return;
                }
            }
        }
        // An id found in no category is stored under itself as key, so commit still sends it as
        // one value.
        sCommitMap.put(spec, spec);
    }

    @Override
    public void onDismiss(DialogPlus dialog) {
        switch (selectType) {
            case 3:
                sCommitMap.put("quality", bdHelper.getSingleBean().getId());
                if (FStringUtils.isNotEmpty(bdHelper.getSingleBean().getName())) {
                    settingViews.get(selectType).setContentText(bdHelper.getSingleBean().getName());
                }
                break;
            case 4:
                sCommitMap.put("sex", bdHelper.getSingleBean().getId());
                if (FStringUtils.isNotEmpty(bdHelper.getSingleBean().getName())) {
                    settingViews.get(selectType).setContentText(bdHelper.getSingleBean().getName());
                }
                break;
            case 5:
                sCommitMap.put("buy_year", bdHelper.getSingleBean().getName());
                if (FStringUtils.isNotEmpty(bdHelper.getSingleBean().getName())) {
                    settingViews.get(selectType).setContentText(bdHelper.getSingleBean().getName());
                }
                break;
            case 6:
                sCommitMap.put("machine_core", bdHelper.getSingleBean().getId());
                if (FStringUtils.isNotEmpty(bdHelper.getSingleBean().getName())) {
                    settingViews.get(selectType).setContentText(bdHelper.getSingleBean().getName());
                    // The machine core name also appears in the lower section's fourth text row,
                    // so both rows change together.
                    otherTvs.get(3).setContentText(bdHelper.getSingleBean().getName());
                }
                break;
            case 8:
                // Ids are joined with trailing commas (ids 3 and 9 give "3,9,") and names with two
                // spaces. commit splits on commas and drops the empty last piece.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < bdHelper.getSelectBeans().size(); i++) {
                    sb.append(bdHelper.getSelectBeans().get(i).getId());
                    sb.append(",");
                }
                sCommitMap.put("annexs", sb.toString());
                StringBuilder sb2 = new StringBuilder();
                for (int i = 0; i < bdHelper.getSelectBeans().size(); i++) {
                    sb2.append(bdHelper.getSelectBeans().get(i).getName());
                    sb2.append("  ");
                }
                if (FStringUtils.isNotEmpty(sb2.toString())) {
                    settingViews.get(selectType).setContentText(sb2.toString());
                }
                break;
            case 20:
                sCommitMap.put("rares", bdHelper.getSingleBean().getId());
                if (FStringUtils.isNotEmpty(bdHelper.getSingleBean().getName())) {
                    otherTvs.get(0).setContentText(bdHelper.getSingleBean().getName());
                }
                break;
            case 22:
                sCommitMap.put("occasion", bdHelper.getSingleBean().getId());
                if (FStringUtils.isNotEmpty(bdHelper.getSingleBean().getName())) {
                    otherTvs.get(1).setContentText(bdHelper.getSingleBean().getName());
                }
                break;
            case 23:
                sCommitMap.put("diam_range", bdHelper.getSingleBean().getId());
                if (FStringUtils.isNotEmpty(bdHelper.getSingleBean().getName())) {
                    otherTvs.get(2).setContentText(bdHelper.getSingleBean().getName());
                }
                break;
            case 31:
                sCommitMap.put("case_material", bdHelper.getSingleBean().getId());
                break;
            case 32:
                sCommitMap.put("circle_material", bdHelper.getSingleBean().getId());
                break;
            case 33:
                sCommitMap.put("face_material", bdHelper.getSingleBean().getId());
                break;
            case 34:
                sCommitMap.put("waterproof", bdHelper.getSingleBean().getId());
                break;
            case 35:
                sCommitMap.put("dial_color", bdHelper.getSingleBean().getId());
                break;
            case 36:
                sCommitMap.put("diam_number", bdHelper.getSingleBean().getId());
                break;
            case 37:
                sCommitMap.put("diam_trait", bdHelper.getSingleBean().getId());
                break;
            case 38:
                sCommitMap.put("needle_trait", bdHelper.getSingleBean().getId());
                break;
            case 39:
                sCommitMap.put("belt_material", bdHelper.getSingleBean().getId());
                break;
            case 40:
                sCommitMap.put("clasp_color", bdHelper.getSingleBean().getId());
                break;
            case 41:
                sCommitMap.put("clasp_type", bdHelper.getSingleBean().getId());
                break;
            case 42:
                sCommitMap.put("clasp_material", bdHelper.getSingleBean().getId());
                break;
        }
        if (selectType == 3 || selectType == 4 || selectType == 5 || selectType == 6) {
            if (FStringUtils.isNotEmpty(bdHelper.getSingleBean().getName())) {
                settingViews.get(selectType).setContentText(bdHelper.getSingleBean().getName());
            }

            if (selectType == 5) {
                sCommitMap.put("buy_year", bdHelper.getSingleBean().getName());
            }
        }
        // Covers selectType 31 to 42, mapped to otherSets 0 to 11. Functions (43) and
        // certifications (44) need joined multi-choice text and are handled below.
        if (selectType >= 31 && selectType < 43) {
            if (FStringUtils.isNotEmpty(bdHelper.getSingleBean().getName())) {
                otherSets.get(selectType - 31).setContentText(bdHelper.getSingleBean().getName());
            }
        }
        switch (selectType) {
            case 43:
                StringBuilder sb6 = new StringBuilder();
                for (int i = 0; i < bdHelper.getSelectBeans().size(); i++) {
                    sb6.append(bdHelper.getSelectBeans().get(i).getId());
                    sb6.append(",");
                }
                sCommitMap.put("functions", sb6.toString());
                StringBuilder sb8 = new StringBuilder();
                for (int i = 0; i < bdHelper.getSelectBeans().size(); i++) {
                    sb8.append(bdHelper.getSelectBeans().get(i).getName());
                    sb8.append("  ");
                }
                if (FStringUtils.isNotEmpty(sb8.toString())) {
                    otherSets.get(12).setContentText(sb8.toString());
                }
                break;
            case 44:
                StringBuilder sb5 = new StringBuilder();
                for (int i = 0; i < bdHelper.getSelectBeans().size(); i++) {
                    sb5.append(bdHelper.getSelectBeans().get(i).getId());
                    sb5.append(",");
                }
                sCommitMap.put("auths", sb5.toString());
                StringBuilder sb7 = new StringBuilder();
                for (int i = 0; i < bdHelper.getSelectBeans().size(); i++) {
                    sb7.append(bdHelper.getSelectBeans().get(i).getName());
                    sb7.append("  ");
                }
                if (FStringUtils.isNotEmpty(sb7.toString())) {
                    otherSets.get(13).setContentText(sb7.toString());
                }
                break;
        }
    }

    /**
     * Adapter for the image grid. Items are URL strings, except the two markers that select footer
     * layouts.
     */
    private class ImageAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
        private int TYPECHILD = 33;
        private int TYPEFOOT00 = 34;
        private int TYPEFOOT01 = 35;

        public ImageAdapter() {
            // Starts with no data; initData adds the two footers and uploads are inserted in front
            // of them.
            super(null);
            setMultiTypeDelegate(new MultiTypeDelegate<String>() {
                @Override
                protected int getItemType(String entity) {
                    // Only the exact strings "0" and "1" are footers: "0" is the upload tile and
                    // "1" the specification tile. Every other string is treated as an image URL.
                    if (entity.equals("0") || entity.equals("1")) {
                        if (entity.equals("0")) return TYPEFOOT00;
                        else return TYPEFOOT01;
                    }
                    return TYPECHILD;
                }
            });
            getMultiTypeDelegate().registerItemType(TYPEFOOT00, R.layout.foot_add_idle)
                    .registerItemType(TYPEFOOT01, R.layout.foot_add_other)
                    .registerItemType(TYPECHILD, R.layout.item_add_idle_img);
        }

        @Override
        protected void convert(BaseViewHolder helper, String s) {
            // Footer "0" opens the multi-image picker (request 101), and footer "1" opens the
            // specification page.
            if (helper.getItemViewType() == TYPECHILD) {
                FImageUtils.loadImage(AddIdleActivity.this.getContext(), s, (ImageView) helper.getView(R.id.itemImage));
                // The close button captures the adapter position at bind time, and that index is
                // used to remove from both the adapter and bannerImgs; uploads are appended to
                // both (before the footers), so images sit at the same indices in both.
                helper.getView(R.id.itemCloseImg).setOnClickListener(imgClick(1, helper.getAdapterPosition()));
            } else if (helper.getItemViewType() == TYPEFOOT00) {
                helper.itemView.setOnClickListener(imgClick(2));
            } else {
                helper.itemView.setOnClickListener(imgClick(0));
            }
        }
    }

    @OnClick(R.id.addIdleWatchMainCloseImg)
    void deleteMainImg() {
        addIdleWatchMainCloseImg.setVisibility(View.GONE);
        mainImg = null;
        FImageUtils.loadImage(getContext(), null, addIdleWatchMainImg);
        addIdleWatchMainImg.setImageBitmap(null);
    }

    /**
     * who selects the action: 0 opens the specification page, 1 removes the image at p[0] from
     * both the adapter and bannerImgs, 2 opens the image picker. Only action 1 reads p.
     */
    private View.OnClickListener imgClick(int who, int... p) {
        return v -> {
            switch (who) {
                case 0:
                    ARouter.goSpecification(getContext());
                    break;
                case 1:
                    imageAdapter.remove(p[0]);
                    bannerImgs.remove(p[0]);
                    break;
                case 2:
                    SelectImageHelper.selectImage(this, 101);
                    break;
            }
        };
    }

    /**
     * Loads the catalogue everything else depends on. On success it stores it and removes the
     * loading view. A non-empty str0 is a goods id to edit, with arg0 as the edit mode. Chaining
     * the detail load here ensures resultBean exists before it is read.
     */
    private void getArrtData(VMParams params) {

        APIRequest.getInstance().createApi(APIService.class).getArrt()
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<ArrtEntity>() {
                    @Override
                    public void doOnNext(ArrtEntity bean) {
                        resultBean = bean;
                        loadViewHelper.restore();
                        if (FStringUtils.isNotEmpty(params.str0)) {
                            getGoodsDetails(params.str0, params.arg0);
                        }
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        // The retry action calls this method again with the same params, so a
                        // later success still loads the listing being edited.
                        loadViewHelper.showError("获取数据失败", "", v -> getArrtData(params));
                    }
                });
    }

    /**
     * 初始化品牌列表
     */
    private void initBrandListData() {
        // Brand rows use the form "name/name_en". The same string is matched later to find the
        // brand id and its series.
        beanList = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        for (ArrtEntity.BrandsBean bean : resultBean.getBrands()) {
            nameList.add(bean.getName() + "/" + bean.getName_en());
        }
        Collections.sort(nameList, new CEComplexComparator());
        // The loop advances i inside the body so it can peek at the next name. A header row is
        // added before the first brand and whenever the next name's pinyin initial differs,
        // ignoring case. Initials a, a, b give header a, two brands, header b, one brand.
        for (int i = 0; i < nameList.size(); ) {
            // 汉语转拼音
            char firstLetter = PinyinTool.getPinYin(nameList.get(i)).charAt(0);
            Log.d("AddIdleActivity", nameList.get(i) + "_______" + PinyinTool.getPinYin(nameList.get(i)));

            // 第一个添加顶部标签
            if (i == 0) {
                beanList.add(new BrandBean(true, Character.toString(firstLetter)));
            }
            beanList.add(new BrandBean(Character.toString(firstLetter), nameList.get(i)));
            i++;

            // 首字母变化时添加新的分组标签
            if (i < nameList.size()) {
                char nextLetter = PinyinTool.getPinYin(nameList.get(i)).charAt(0);
                if (Character.toUpperCase(nextLetter) != Character.toUpperCase(firstLetter)) {
                    // The header text keeps the initial's case as returned, while the comparison
                    // above ignores case. The side bar matches index strings exactly.
                    beanList.add(new BrandBean(true, Character.toString(PinyinTool.getPinYin(nameList.get(i)).charAt(0))));
                }
            }

        }

        // Swaps the adapter data; it is also called when the brand tab is reselected, which
        // rebuilds the grouped list from the catalogue.
        brandListAdapter.setNewData(beanList);

    }

    /**
     * 初始化系列列表
     */
    private void initSeriesList(List<ArrtEntity.BrandsBean.SeriesBean> seriesBeanList) {
        beanList = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        for (ArrtEntity.BrandsBean.SeriesBean bean : seriesBeanList) {
            nameList.add(bean.getName());
        }
        Collections.sort(nameList, java.text.Collator.getInstance(java.util.Locale.ENGLISH));
        for (int i = 0; i < nameList.size(); i++) {
            char firstLetter = nameList.get(i).charAt(0);
            beanList.add(new BrandBean(Character.toString(firstLetter), nameList.get(i)));
        }

        brandListAdapter.setNewData(beanList);

    }

    @OnClick(R.id.commitTv)
    void commitClick() {
        commit();
    }

    /**
     * type 1 uploads the main picture and type 0 a banner image. Each call sends one file as a
     * multipart part named "0". The size check up front only rejects a call made when 10 banners
     * are already stored.
     */
    private void upLoadImg(String path, int type) {
        if (bannerImgs.size() >= 10) {
            T.showAnimToast(getContext(), "最多可以上传10张图片");
            return;
        }
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("application/json"));
        MultipartBody.Part body1 = MultipartBody.Part.createFormData("0", file.getName(), requestFile);
        APIUpFile.getInstance().createApi(APIService.class).upData(body1)
                .compose(ARXUtils.threadScheduler())
                .subscribe(upLoadEntity -> {
                    // For the main picture only the first returned URL is used, and it replaces
                    // any previous main picture.
                    if (type == 1) {
                        mainImg = upLoadEntity.getData().get(0).getFileurl();
                        FImageUtils.loadImage(getContext(), mainImg, addIdleWatchMainImg);
                    }
                    if (type == 0) {
                        // Each returned URL is appended while there are fewer than 10 banners and
                        // inserted at bannerImgs.size() - 1, just before the footers. With 9
                        // stored and 2 returned, the first is added and the second triggers the
                        // limit toast.
                        for (UpLoadEntity.DataBean bean : upLoadEntity.getData()) {
                            if (bannerImgs.size() < 10) {
                                bannerImgs.add(bean.getFileurl());
                                imageAdapter.addData(bannerImgs.size() - 1, bean.getFileurl());
                            } else {
                                T.showAnimToast(getContext(), "最多可以上传10张图片");
                                break;
                            }
                        }
                    }
                }, e -> T.showAnimToast(getContext(), "图片上传失败"));
    }

    /**
     * URL of the uploaded main picture; commit always sends it as the first image.
     */
    private String mainImg;
    /**
     * Banner URLs in the same order as the adapter's image rows. The close button removes from
     * both lists by the same index.
     */
    private List<String> bannerImgs = new ArrayList<>();
    private List<String> bannerUrls = new ArrayList<>();

    /**
     * The chosen peer price must be non-empty before anything is sent. Form fields then go into
     * commitMap, the mode 3 price is recomputed, spec ids are flattened, and the request is
     * posted. Status 1 shows the completion dialog; any other status or an error shows a toast.
     */
    private void commit() {

        if (selectPos == 1 && deliveryEt.getText().toString().trim().equals("")) {
            T.showAnimToast(getContext(), "请输入同行放货价格");
            return;
        }
        if (selectPos == 2 && cashOutEt.getText().toString().trim().equals("")) {
            T.showAnimToast(getContext(), "请输入同行套现价格");
            return;
        }
        // goods_type is added only when a peer option is chosen. Since the map is never cleared,
        // it stays if the option is later turned off.
        if (selectPos == 1 || selectPos == 2) {
            commitMap.put("goods_type", "1");
        }
        commitMap.put("token", App.getToken());
        commitMap.put("model", settingViews.get(2).getContentText());
        commitMap.put("price", priceEt.getText().toString());
        commitMap.put("counter_price", gf_priceEt.getText().toString());
        commitMap.put("head_word", editSets.get(0).getContentText());
        commitMap.put("flaw_remark", flaw_remarkEt.getText().toString());
        commitMap.put("core_power", core_powerEt.getText().toString());
        commitMap.put("core_rate", core_rateEt.getText().toString());
        commitMap.put("rate_unit", "0");
        commitMap.put("case_thick", case_thickEt.getText().toString());
        commitMap.put("watch_weight", watch_weightEt.getText().toString());
        commitMap.put("alias_name", addIdleWatch24.getContentText());
        commitMap.put("seo_keywords", "");
        commitMap.put("peer_price", deliveryEt.getText().toString());
        commitMap.put("cash_price", cashOutEt.getText().toString());

        if (type == 3) {
            long priceLong;
            try {
                // An empty discount box means 100 percent. A counter price of 5000 with an empty
                // box gives 5000; with 85 it gives 5000 * 85 / 100 = 4250.
                long discount = bd_discountEt.getText().toString().trim().equals("") ? 100 : Long.valueOf(bd_discountEt.getText().toString().trim());
                // The multiplication is done before the division so a whole-number percent is not
                // truncated to zero first; an empty or non-whole counter price is refused.
                priceLong = Long.valueOf(bd_priceEt.getText().toString().trim()) * discount / 100;
            } catch (NumberFormatException e) {
                T.showAnimToast(getContext(), "请输入价格");
                return;
            }
            // In mode 3 the computed price and the counter-price box replace the values set above
            // from priceEt and gf_priceEt, and the stock box supplies num.
            commitMap.put("price", String.valueOf(priceLong));
            commitMap.put("counter_price", bd_priceEt.getText().toString().trim());
            commitMap.put("num", stockEt.getText().toString());
            Log.e("price ==", priceLong + "____--counter_price=" + bd_priceEt.getText().toString().trim());
        }

        // 多选项按逗号拆开提交，购买年份单独提交
        List<String> annexs = new ArrayList<>();
        // Multi-choice lists are split on commas and empty pieces dropped, buy_year moves into
        // commitMap, and every other value is added as one id. {"sex":"s1","annexs":"a,b,"} yields
        // s1, a and b. The order follows HashMap iteration, not insertion.
        for (Map.Entry<String, String> entry : sCommitMap.entrySet()) {
            if (entry.getKey().equals("annexs") || entry.getKey().equals("functions") || entry.getKey().equals("auths") ||  entry.getKey().equals("buy_year") ) {
                if (entry.getKey().equals("buy_year") ) {
                    commitMap.put("buy_year", entry.getValue());
                }else {
                    for (String s : entry.getValue().split(",")) {
                        if (FStringUtils.isNotEmpty(s)) {
                            annexs.add(s);
                        }
                    }
                }
            } else {
                annexs.add(entry.getValue());
            }
        }

        // Main picture first, then banners in grid order. If the main picture was removed, the
        // first entry is null.
        List<String> imgs = new ArrayList<>();
        imgs.add(mainImg);
        imgs.addAll(bannerImgs);

        for (String img : imgs) {
            Log.d("AddIdleActivity", "img:" + img);
        }
        APIRequest.getInstance().createApi(APIService.class).commitGoods(commitMap, imgs, annexs.toArray(new String[0]))
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    if (bean.getStatus() == 1) {
                        showCompleteDialog(bean.getMsg());
                    } else {
                        T.showAnimToast(getActivity(), bean.getMsg());
                    }
                }, e -> {
                    T.showAnimToast(getActivity(), e.getMessage());
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (null != selectList && selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    upLoadImg(selectList.get(i).getCompressPath(), 0);
                }
            }
        }
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (null != selectList && selectList.size() > 0) {
                // The close icon is shown before the upload finishes, so it appears even if the
                // upload later fails.
                addIdleWatchMainCloseImg.setVisibility(View.VISIBLE);
                upLoadImg(selectList.get(0).getCutPath(), 1);
            }
        }

        if (requestCode == 102 && resultCode == 200) {
            // Set before loading so getGoodsData will not write the imported goods' id into
            // commitMap as the id being edited.
            isImport = true;
            getImportGoodsData(data.getStringExtra("id"));
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside. Back dismisses it and closes the screen,
     * the details action closes the screen, and the continue action opens a fresh screen in the
     * same mode before closing this one.
     */
    private void showCompleteDialog(String s) {
        ViewHolder holder = new ViewHolder(R.layout.dialog_add_goods_complete);
        DialogPlus dialog = DialogPlus.newDialog(getContext())
                .setOnBackPressListener(dialog1 -> {
                    dialog1.dismiss();
                    finish();
                })
                .setContentHolder(holder)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        holder.setText(R.id.hintTv, s);
        holder.getView(R.id.seeDetailsTv).setOnClickListener(view -> {
            finish();
        });
        // Mode 1 labels the continue action for idle items; every other mode labels it for goods.
        if (type == 1) {
            ((TextView) holder.getView(R.id.goonTv)).setText("继续发布闲置");
        } else {
            ((TextView) holder.getView(R.id.goonTv)).setText("继续发布商品");
        }

        holder.getView(R.id.goonTv).setOnClickListener(view -> {
            ARouter.goAddIdle(getContext(), type);
            finish();
        });
        dialog.show();
    }

    /**
     * Stays true for the rest of the screen's life once an import has been received.
     */
    private boolean isImport = false;

    /**
     * Copies brand, series, model and counter price from an imported listing, then maps its spec
     * ids onto quality, sex, machine core and accessories. No id is stored, so commit publishes a
     * new listing.
     */
    private void getImportGoodsData(String goodsId) {
        APIRequest.getInstance().createApi(APIService.class).importGoods(goodsId)
                .compose(ARXUtils.threadScheduler())
                .subscribe(listBeanBaseBean -> {
                    ImportGoodsEntity.OneBean result = listBeanBaseBean.getResult().getOne();
                    String brand_id = result.getBrand_id();
                    String series_id = result.getSerie_id();
                    String model = result.getModel();
                    // Brand and series rows are only filled when the ids exist in the catalogue,
                    // but the ids are written into commitMap either way.
                    for (ArrtEntity.BrandsBean bean : resultBean.getBrands()) {
                        if (brand_id.equals(bean.getId())) {
                            String brandName = bean.getName() + "/" + bean.getName_en();
                            settingViews.get(0).setContentText(brandName);
                            for (int i = 0; i < bean.getSeries().size(); i++) {
                                if (series_id.equals(bean.getSeries().get(i).getId())) {
                                    String seriesName = bean.getSeries().get(i).getName();
                                    settingViews.get(1).setContentText(seriesName);
                                    break;
                                }
                            }
                            break;
                        }
                    }

                    settingViews.get(2).setContentText(model);
                    commitMap.put("brand_id", brand_id);
                    commitMap.put("serie_id", series_id);

                    String counterPrice = result.getCounter_price();
                    gf_priceEt.setText(counterPrice);

                    StringBuilder sb = new StringBuilder();
                    StringBuilder sbFunc = new StringBuilder();
                    // Each spec id is tested against four catalogue categories. A quality, sex or
                    // machine core match overwrites earlier ones, and every accessory match
                    // appends to the id and name strings.
                    for (String spec : listBeanBaseBean.getResult().getInfo().getSpecs()) {
                        for (ArrtEntity.SpecsBean.QualityBean qualityBean : resultBean.getSpecs().getQuality()) {
                            if (qualityBean.getId().equals(spec)) {
                                sCommitMap.put("quality", qualityBean.getId());
                                settingViews.get(3).setContentText(qualityBean.getName());
                            }
                        }
                        for (ArrtEntity.SpecsBean.SexBean sexBean : resultBean.getSpecs().getSex()) {
                            if (sexBean.getId().equals(spec)) {
                                sCommitMap.put("sex", sexBean.getId());
                                settingViews.get(4).setContentText(sexBean.getName());
                            }
                        }
                        for (ArrtEntity.SpecsBean.MachineCoreBean machineCoreBean : resultBean.getSpecs().getMachine_core()) {
                            if (machineCoreBean.getId().equals(spec)) {
                                sCommitMap.put("machine_core", machineCoreBean.getId());
                                settingViews.get(6).setContentText(machineCoreBean.getName());
                            }
                        }
                        for (ArrtEntity.SpecsBean.AnnexsBean annexsBean : resultBean.getSpecs().getAnnexs()) {
                            if (annexsBean.getId().equals(spec)) {
                                sb.append(annexsBean.getId());
                                sb.append(",");
                                sbFunc.append(annexsBean.getName());
                                sbFunc.append(" ");
                            }
                        }
                        // Rewritten on every spec pass with the growing string, so after the loop
                        // it holds every matched accessory id, comma-terminated.
                        sCommitMap.put("annexs", sb.toString());
                        if (FStringUtils.isNotEmpty(sbFunc.toString()))
                            settingViews.get(8).setContentText(sbFunc.toString());
                    }
                }, e -> T.showAnimToast(getContext(), "导入失败"));
    }

    @OnClick(R.id.addIdleWatch100)
    void goImport() {
        String importStr = addIdleWatchSearchEt.getText().toString();
        ARouter.goImportForResult(getContext(), importStr);
    }

    /**
     * type is the edit mode from the router. Mode 3 relabels the price as the peer price, hides
     * the peer title, sets goods_type to 1 and sends "1" as the third request argument. Other
     * modes leave isPeer at 0 and send an empty string.
     */
    private void getGoodsDetails(String goodsId, int type) {
        int top_id = 0;
        switch (type) {
            case 0:
                isPeer = 0;
                break;
            case 1:
                isPeer = 0;
                break;
            case 2:
                isPeer = 0;
                break;
            case 3:
                isPeer = 1;
                editUsePriceTv.setText("同行价格");
                top_id = 1;
                peerTitleView.setVisibility(View.GONE);
                commitMap.put("goods_type", "1");
                break;
            case 4:
                isPeer = 0;
                break;
        }
        APIRequest.getInstance().createApi(APIService.class).editGoodsDetails(App.getToken(), goodsId, top_id == 0 ? "" : "1")
                .compose(ARXUtils.threadScheduler()).subscribe(new APPResultObserver<EditGoodsEntity>() {


            @Override
            public void doOnNext(EditGoodsEntity bean) {
                // Storing the goods id in commitMap makes commit submit this listing's id along
                // with the edited fields.
                setTopTitle("编辑商品");
                commitMap.put("id", goodsId);
                EditGoodsEntity.OneBean result = bean.getOne();
                EditGoodsEntity.InfoBean result1 = bean.getInfo();

                String brand_id = result.getBrand_id();
                String serie_id = result.getSerie_id();
                String model = result.getModel();
                for (ArrtEntity.BrandsBean bean1 : resultBean.getBrands()) {
                    if (brand_id.equals(bean1.getId())) {
                        String brandName = bean1.getName() + "/" + bean1.getName_en();
                        settingViews.get(0).setContentText(brandName);
                        for (int i = 0; i < bean1.getSeries().size(); i++) {
                            if (serie_id.equals(bean1.getSeries().get(i).getId())) {
                                String seriesName = bean1.getSeries().get(i).getName();
                                settingViews.get(1).setContentText(seriesName);
                                break;
                            }
                        }
                        break;
                    }
                }

                settingViews.get(2).setContentText(model);
                commitMap.put("brand_id", brand_id);
                commitMap.put("serie_id", serie_id);
                String quality = result.getQuality();
                // Quality is shown as returned; its id reaches sCommitMap through putSpec when the
                // quality id appears among the spec ids.
                settingViews.get(3).setContentText(quality);
                editSets.get(0).setContentText(result1.getHead_word());
                addIdleWatch24.setContentText(result.getAlias_name());

                flaw_remarkEt.setText(result1.getFlaw_remark());
                core_powerEt.setText(result1.getCore_power());
                core_rateEt.setText(result1.getCore_rate());
                case_thickEt.setText(result1.getCase_thick());
                watch_weightEt.setText(result1.getWatch_weight());

                StringBuffer sb = new StringBuffer();
                // Every spec id of the listing is checked against each catalogue category to
                // restore row text, and function names are gathered into one space-separated
                // string. putSpec at the end records the id under its category.
                for (String spec : result1.getSpecs()) {
                    for (ArrtEntity.SpecsBean.SexBean sexBean : resultBean.getSpecs().getSex()) {
                        if (sexBean.getId().equals(spec)) {
                            settingViews.get(4).setContentText(sexBean.getName());
                        }
                    }
                    for (ArrtEntity.SpecsBean.MachineCoreBean machineCoreBean : resultBean.getSpecs().getMachine_core()) {
                        if (machineCoreBean.getId().equals(spec)) {
                            settingViews.get(6).setContentText(machineCoreBean.getName());
                            otherTvs.get(3).setContentText(machineCoreBean.getName());
                        }
                    }
                    for (ArrtEntity.SpecsBean.RaresBean rccBean : resultBean.getSpecs().getRares()) {
                        if (rccBean.getId().equals(spec)) {
                            otherTvs.get(0).setContentText(rccBean.getName());
                        }
                    }
                    for (ArrtEntity.SpecsBean.OccasionBean rccBean : resultBean.getSpecs().getOccasion()) {
                        if (rccBean.getId().equals(spec)) {
                            otherTvs.get(1).setContentText(rccBean.getName());
                        }
                    }
                    for (ArrtEntity.SpecsBean.DiamRangeBean rBean : resultBean.getSpecs().getDiam_range()) {
                        if (rBean.getId().equals(spec)) {
                            otherTvs.get(2).setContentText(rBean.getName());
                        }
                    }
                    for (ArrtEntity.SpecsBean.DialShapeBean rBean : resultBean.getSpecs().getDial_shape()) {
                        rBean.getId().equals(spec);
                    }
                    for (ArrtEntity.SpecsBean.AuthsBean rBean : resultBean.getSpecs().getAuths()) {
                        if (rBean.getId().equals(spec)) {
                            otherSets.get(13).setContentText(rBean.getName());
                        }
                    }
                    for (ArrtEntity.SpecsBean.FunctionsBean rBean : resultBean.getSpecs().getFunctions()) {
                        if (rBean.getId().equals(spec)) {
                            sb.append(rBean.getName());
                            sb.append(" ");
                        }
                    }
                    for (ArrtEntity.SpecsBean.PublishTimeBean rBean : resultBean.getSpecs().getPublish_time()) {
                        rBean.getId().equals(spec);
                    }
                    for (ArrtEntity.SpecsBean.DialColorBean rBean : resultBean.getSpecs().getDial_color()) {
                        if (rBean.getId().equals(spec)) {
                            otherSets.get(4).setContentText(rBean.getName());
                        }
                    }
                    for (ArrtEntity.SpecsBean.BeltMaterialBean rBean : resultBean.getSpecs().getBelt_material()) {
                        if (rBean.getId().equals(spec)) {
                            otherSets.get(8).setContentText(rBean.getName());
                        }
                    }
                    for (ArrtEntity.SpecsBean.CaseMaterialBean rBean : resultBean.getSpecs().getCase_material()) {
                        if (rBean.getId().equals(spec)) {
                            otherSets.get(0).setContentText(rBean.getName());
                        }
                    }
                    for (ArrtEntity.SpecsBean.CircleMaterialBean rBean : resultBean.getSpecs().getCircle_material()) {
                        if (rBean.getId().equals(spec)) {
                            otherSets.get(1).setContentText(rBean.getName());
                        }
                    }
                    for (ArrtEntity.SpecsBean.FaceMaterialBean rBean : resultBean.getSpecs().getFace_material()) {
                        if (rBean.getId().equals(spec)) {
                            otherSets.get(2).setContentText(rBean.getName());
                        }
                    }
                    for (ArrtEntity.SpecsBean.WaterproofBean rBean : resultBean.getSpecs().getWaterproof()) {
                        if (rBean.getId().equals(spec)) {
                            otherSets.get(3).setContentText(rBean.getName());
                        }
                    }
                    for (ArrtEntity.SpecsBean.DiamNumberBean rBean : resultBean.getSpecs().getDiam_number()) {
                        if (rBean.getId().equals(spec)) {
                            otherSets.get(5).setContentText(rBean.getName());
                        }
                    }
                    for (ArrtEntity.SpecsBean.DiamTraitBean rBean : resultBean.getSpecs().getDiam_trait()) {
                        if (rBean.getId().equals(spec)) {
                            otherSets.get(6).setContentText(rBean.getName());
                        }
                    }
                    for (ArrtEntity.SpecsBean.NeedleTraitBean rBean : resultBean.getSpecs().getNeedle_trait()) {
                        if (rBean.getId().equals(spec)) {
                            otherSets.get(7).setContentText(rBean.getName());
                        }
                    }
                    for (ArrtEntity.SpecsBean.ClaspColorBean rBean : resultBean.getSpecs().getClasp_color()) {
                        if (rBean.getId().equals(spec)) {
                            otherSets.get(9).setContentText(rBean.getName());
                        }
                    }
                    for (ArrtEntity.SpecsBean.ClaspTypeBean rBean : resultBean.getSpecs().getClasp_type()) {
                        if (rBean.getId().equals(spec)) {
                            otherSets.get(10).setContentText(rBean.getName());
                        }
                    }
                    for (ArrtEntity.SpecsBean.ClaspMaterialBean rBean : resultBean.getSpecs().getClasp_material()) {
                        if (rBean.getId().equals(spec)) {
                            otherSets.get(11).setContentText(rBean.getName());
                        }
                    }
                    // When editing, each spec id is stored under its category key, or under itself
                    // when no category matches, so a later pick replaces it.
                    putSpec(spec);
                }
                otherSets.get(12).setContentText(sb.toString());

                // An empty year falls back to the unknown label, the same text as the first entry
                // of the year picker, and is stored as buy_year.
                String buyYear = result1.getBuy_year();
                if (FStringUtils.isEmpty(buyYear)) {
                    buyYear = "不详";
                }
                sCommitMap.put("buy_year", buyYear);
                settingViews.get(5).setContentText(buyYear);

                String address = result.getProvince() + result.getCity();
                commitMap.put("province", result.getProvince());
                commitMap.put("city", result.getCity());
                settingViews.get(7).setContentText(address);

                // Accessories arrive as space-separated names and are matched by name to catalogue
                // ids. The outer loop walks the catalogue, so the ids follow catalogue order:
                // names "B A" give "idA,idB," when A comes first in the catalogue. This replaces
                // whatever putSpec stored under annexs.
                String annexs = result.getAnnexs();
                String[] as = annexs.split(" ");
                StringBuilder sb2 = new StringBuilder();
                for (ArrtEntity.SpecsBean.AnnexsBean annexsBean : resultBean.getSpecs().getAnnexs()) {
                    for (String ac : as) {
                        if (annexsBean.getName().equals(ac)) {
                            sb2.append(annexsBean.getId());
                            sb2.append(",");
                        }
                    }
                }
                sCommitMap.put("annexs", sb2.toString());
                settingViews.get(8).setContentText(annexs);


                String price = result.getPrice();
                String counterPrice = result.getCounter_price();
                priceEt.setText(price);
                gf_priceEt.setText(counterPrice);
                // The counter price fills both the official price box and the discount base box,
                // so mode 3's commit recomputes the price from it.
                bd_priceEt.setText(counterPrice);
                stockEt.setText(result.getNum());
                // Discount is the ratio price / counter price; when it rounds to 100 percent the
                // discount box is left empty, otherwise it shows the percent, e.g. 4250 / 5000 =
                // 0.85 shows "85".
                float discount = Float.valueOf(price) / Float.valueOf(counterPrice);

                // The percent is rounded, so a ratio of 0.859 shows 86, and only a ratio that
                // rounds to 100 percent counts as no discount.
                bd_discountEt.setText(Math.round(discount * 100) == 100 ? "" : String.valueOf(Math.round(discount * 100)));
                // The comma-split banner list is copied into an ArrayList because Arrays.asList
                // has a fixed size and the close button removes from bannerImgs.
                List<String> banner = Arrays.asList(result1.getBanner().split(","));
                String mainImg = result.getPic();
                AddIdleActivity.this.mainImg = mainImg;
                FImageUtils.loadImage(getContext(), mainImg, addIdleWatchMainImg);
                addIdleWatchMainCloseImg.setVisibility(View.VISIBLE);
                bannerImgs = new ArrayList<>(banner);
                // Inserted at position 0 in the same order as bannerImgs, ahead of the footers, so
                // the adapter index equals the bannerImgs index.
                imageAdapter.addData(0, bannerImgs);
                // Peer options are hidden and selectPos reset to -1, so commit skips the peer
                // price checks while editing.
                addIdleWatch093.setVisibility(View.GONE);
                selectPos = -1;
            }

            @Override
            public void doOnError(Throwable e) {
                T.showAnimToast(getContext(), "商品数据加载失败");
            }
        });
    }

    /**
     * Another detail loader. Here type is passed straight to the server as top_id (0 to 3), and
     * mode 3 relabels settingViews row 9. Quality, sex and machine core come back as names and are
     * matched to catalogue ids by name.
     */
    private void getGoodsData(String goodsId, int type) {
        int top_id = 0;
        switch (type) {
            case 0:
                break;
            case 1:
                top_id = 1;
                break;
            case 2:
                top_id = 2;
                break;
            case 3:
                settingViews.get(9).setTitle("同行价");
                top_id = 3;
                break;
        }
        // Uses the screen mode, not the load mode: in mode 2 goods_type is forced to 1.
        if (this.type == 2) {
            commitMap.put("goods_type", "1");
        }
        APIRequest.getInstance().createApi(APIService.class).getGoodsDetails(App.getToken(), top_id, goodsId)
                .compose(ARXUtils.threadScheduler()).subscribe(new APPResultObserver<GoodsDetailsEntity>() {
            @Override
            public void doOnNext(GoodsDetailsEntity bean) {
                GoodsDetailsEntity.OneBean result = bean.getOne();
                GoodsDetailsEntity.InfoBean result1 = bean.getInfo();

                if (!isImport)
                    commitMap.put("id", goodsId);

                String brand_id = result.getBrand_id();
                String series_id = result.getSerie_id();
                String model = result.getModel();
                for (ArrtEntity.BrandsBean bean1 : resultBean.getBrands()) {
                    if (brand_id.equals(bean1.getId())) {
                        String brandName = bean1.getName() + "/" + bean1.getName_en();
                        settingViews.get(0).setContentText(brandName);
                        for (int i = 0; i < bean1.getSeries().size(); i++) {
                            if (series_id.equals(bean1.getSeries().get(i).getId())) {
                                String seriesName = bean1.getSeries().get(i).getName();
                                settingViews.get(1).setContentText(seriesName);
                                break;
                            }
                        }
                        break;
                    }
                }

                settingViews.get(2).setContentText(model);
                commitMap.put("brand_id", brand_id);
                commitMap.put("serie_id", series_id);
                String quality = result.getQuality();
                // Matching stops at the first catalogue entry with the same name. An unmatched
                // name still shows in the row but adds nothing to sCommitMap.
                for (ArrtEntity.SpecsBean.QualityBean qualityBean : resultBean.getSpecs().getQuality()) {
                    if (quality.equals(qualityBean.getName())) {
                        sCommitMap.put("quality", qualityBean.getId());
                        break;
                    }
                }
                settingViews.get(3).setContentText(quality);

                String sex = bean.getInfo().getSpecs().getSex().getSpec();
                for (ArrtEntity.SpecsBean.SexBean qualityBean : resultBean.getSpecs().getSex()) {
                    if (qualityBean.getName().equals(sex)) {
                        sCommitMap.put("sex", qualityBean.getId());
                        break;
                    }
                }
                settingViews.get(4).setContentText(sex);


                String buyYear = result1.getBuy_year();
                if (FStringUtils.isEmpty(buyYear)) {
                    buyYear = "不详";
                }
                sCommitMap.put("buy_year", buyYear);
                settingViews.get(5).setContentText(buyYear);

                String machine_core = result1.getSpecs().getMachine_core().getSpec();
                for (ArrtEntity.SpecsBean.MachineCoreBean qualityBean : resultBean.getSpecs().getMachine_core()) {
                    if (qualityBean.getName().equals(machine_core)) {
                        sCommitMap.put("machine_core", qualityBean.getId());
                        break;
                    }
                }
                settingViews.get(6).setContentText(machine_core);

                String address = result.getProvince() + result.getCity();
                commitMap.put("province", result.getProvince());
                commitMap.put("city", result.getCity());
                settingViews.get(7).setContentText(address);

                String annexs = result.getAnnexs();
                String[] as = annexs.split(" ");
                StringBuilder sb = new StringBuilder();
                for (ArrtEntity.SpecsBean.AnnexsBean annexsBean : resultBean.getSpecs().getAnnexs()) {
                    for (String ac : as) {
                        if (annexsBean.getName().equals(ac)) {
                            sb.append(annexsBean.getId());
                            sb.append(",");
                        }
                    }
                }
                sCommitMap.put("annexs", sb.toString());
                settingViews.get(8).setContentText(annexs);

                String price = result.getPrice();
                String counterPrice = result.getCounter_price();
                priceEt.setText(price);
                gf_priceEt.setText(counterPrice);

                List<String> banner = result1.getBanner();
                String mainImg = result.getPic();
                AddIdleActivity.this.mainImg = mainImg;
                FImageUtils.loadImage(getContext(), mainImg, addIdleWatchMainImg);
                addIdleWatchMainCloseImg.setVisibility(View.VISIBLE);
                // bannerImgs becomes the response's own list object, which the adapter also
                // receives starting at position 0.
                bannerImgs = banner;
                imageAdapter.addData(0, bannerImgs);
            }

            @Override
            public void doOnError(Throwable e) {
                T.showAnimToast(getContext(), "商品数据加载失败");
            }
        });
    }

    private void saveData(String brandID, String brandName, String seriesID, String seriesName, int[][] selectArr) {

    }

    /**
     * Built once in initData. The view listener runs when the dialog's view is created. It looks
     * up the tab labels, underlines, side bar, list and sticky header, wires the close icon, and
     * builds the list.
     */
    private void initBrandDialog() {
        bottomBrandDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener((v, dialog) -> {
                    textView40 = v.findViewById(R.id.textView40);
                    textView41 = v.findViewById(R.id.textView41);
                    view4 = v.findViewById(R.id.view4);
                    view5 = v.findViewById(R.id.view5);
                    brandListSideBar = v.findViewById(R.id.brandListSideBar);
                    brandListContacts = v.findViewById(R.id.brandListContacts);
                    stickyInfoView = v.findViewById(R.id.stickyInfoView);
                    stickyInfoHeadTv = v.findViewById(R.id.stickyInfoHeadTv);
                    ImageView closeBottomImg = v.findViewById(R.id.bottomCloseImg);
                    closeBottomImg.setOnClickListener(view -> bottomBrandDialog.dismiss());
                    initBrandList();
                })
                .setHeight(FConvertUtils.dip2px( 570))
                .setLayoutRes(R.layout.dialog_add_idle_bottom)
                .setDimAmount(0.3f)
                .setCancelOutside(true)
                .setTag("add_idle_bottom");
    }

    /**
     * Wires the brand list. The side bar jumps to rows by letter, and a scroll listener keeps the
     * sticky letter header in step with the scrolled rows.
     */
    private void initBrandList() {
        //设置数据
        brandListAdapter = new BrandListAdapter(R.layout.item_wave_brand_child_s, R.layout.item_wave_brand_head, beanList);
        //设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        // A one-column GridLayoutManager is still a LinearLayoutManager, which the side bar
        // callback relies on when it casts to call scrollToPositionWithOffset.
        brandListContacts.setLayoutManager(layoutManager);
        //设置适配器
        brandListContacts.setAdapter(brandListAdapter);
        // Scrolls to the first row whose index equals the tapped letter exactly and shows that
        // letter in the sticky header. No scrolling happens if no row matches.
        brandListSideBar.setOnSelectIndexItemListener(index -> {
            for (int i = 0; i < beanList.size(); i++) {
                String sortString = beanList.get(i).getIndex();
                if (sortString.equals(index)) {
                    ((LinearLayoutManager) brandListContacts.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    stickyInfoHeadTv.setText(sortString);
                    return;
                }
            }
        });

        //滑动显示品牌列表悬浮标签
        brandListContacts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The row at the top edge supplies the sticky letter through its Tag; every bound
                // row, header or child, is given one.
                View stickyInfoView = recyclerView.findChildViewUnder(0f, 0f);
                if (stickyInfoView != null) {
                    Tag tag = (Tag) stickyInfoView.getTag();
                    stickyInfoHeadTv.setText(tag.getIndex());
                }

                View transInfoView = recyclerView.findChildViewUnder(0f, AddIdleActivity.this.stickyInfoView.getMeasuredHeight());
                if (transInfoView != null && transInfoView.getTag() != null) {
                    Tag childTag = (Tag) transInfoView.getTag();
                    int transViewStatus = 0;
                    // If the row just below the sticky header is a header still inside the list,
                    // the sticky header is pushed up by the overlap. With a 40px sticky header and
                    // the next header's top at 25px, the translation is 25 - 40 = -15px; otherwise
                    // it is reset to 0.
                    int dealtY = transInfoView.getTop() - AddIdleActivity.this.stickyInfoView.getMeasuredHeight();
                    if (childTag.getType().equals("head")) {
                        transViewStatus = 1;
                    } else if (!childTag.getIndex().equals(stickyInfoHeadTv.getText().toString())) {
                        transViewStatus = 2;
                    }
                    if (transViewStatus == 1) {
                        if (transInfoView.getTop() > 0) {
                            AddIdleActivity.this.stickyInfoView.setTranslationY(dealtY);
                        } else {
                            AddIdleActivity.this.stickyInfoView.setTranslationY(0);
                        }
                    } else if (transViewStatus == 2) {
                        AddIdleActivity.this.stickyInfoView.setTranslationY(0);
                    } else {
                        AddIdleActivity.this.stickyInfoView.setTranslationY(0);
                    }
                }
            }
        });
        // Builds the grouped brand rows now that the adapter exists, since initBrandListData hands
        // its result to this adapter.
        initBrandListData();
    }

    /**
     * Runs the dialog in two stages. isSelectFirst true means brands are listed and a tap picks a
     * brand; false means the chosen brand's series are listed and a tap completes the choice.
     */
    private class BrandListAdapter extends BaseSectionQuickAdapter<BrandBean, BaseViewHolder> {
        String selectName = "";
        String selectOtherName = "";
        boolean isSelectFirst = true;

        public BrandListAdapter(int layoutResId, int headerLayoutResId, List<BrandBean> data) {
            super(layoutResId, headerLayoutResId, data);
            // The brand tab always returns to the brand stage and rebuilds the grouped list. The
            // series tab only switches if a brand has been picked, otherwise it shows a toast.
            textView40.setOnClickListener((view) -> {
                isSelectFirst = true;
                view4.setVisibility(View.VISIBLE);
                view5.setVisibility(View.INVISIBLE);
                textView40.setTextColor(getResources().getColor(R.color.app_gold_2));
                textView41.setTextColor(getResources().getColor(R.color.app_black));
                initBrandListData();

            });
            textView41.setOnClickListener((view) -> {
                if (selectName.equals("")) {
                    T.showAnimToast(getActivity(), "请先选择品牌");
                } else {
                    textView40.setTextColor(getResources().getColor(R.color.app_black));
                    textView41.setTextColor(getResources().getColor(R.color.app_gold_2));
                    view5.setVisibility(View.VISIBLE);
                    view4.setVisibility(View.INVISIBLE);
                    stickyInfoView.setVisibility(View.GONE);

                    // selectName holds the "name/name_en" string, so the brand is found by
                    // rebuilding that string for each catalogue brand.
                    for (ArrtEntity.BrandsBean bean : resultBean.getBrands()) {
                        String n = bean.getName() + "/" + bean.getName_en();
                        if (n.equals(selectName)) {
                            initSeriesList(bean.getSeries());
                        }
                    }

                    isSelectFirst = false;
                }
            });
        }


        @Override
        protected void convertHead(BaseViewHolder helper, BrandBean item) {
            if (!isSelectFirst) {
                helper.itemView.setVisibility(View.GONE);
                stickyInfoView.setVisibility(View.GONE);
            } else {
                stickyInfoView.setVisibility(View.VISIBLE);
                helper.itemView.setVisibility(View.VISIBLE);
                helper.setText(R.id.waveBrandHeadTv, "" + item.header);
                helper.itemView.setTag(new Tag("" + item.header, "head"));
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandBean item) {
            helper.setText(R.id.waveBrandNameTv, item.t);
            helper.itemView.setTag(new Tag("" + item.getIndex(), "child"));
            if (helper.itemView.getTag() instanceof Tag) {
                CheckBox checkBox = helper.getView(R.id.waveBrandNameCb);
                helper.itemView.setOnClickListener(view -> {
                    // A brand tap records the name, shows it on the brand tab, and loads that
                    // brand's series into the same list. The tabs are then styled as if the series
                    // tab had been chosen.
                    if (isSelectFirst) {
                        selectName = item.t;
                        textView40.setText(selectName);
                        stickyInfoView.setVisibility(View.GONE);
                        notifyDataSetChanged();
                        isSelectFirst = false;


                        for (ArrtEntity.BrandsBean bean : resultBean.getBrands()) {
                            String n = bean.getName() + "/" + bean.getName_en();
                            if (n.equals(selectName)) {
                                initSeriesList(bean.getSeries());
                            }
                        }


                        textView41.setTextColor(getResources().getColor(R.color.app_gold_2));
                        textView40.setTextColor(getResources().getColor(R.color.app_black));
                        view5.setVisibility(View.VISIBLE);
                        view4.setVisibility(View.INVISIBLE);

                    } else {
                        // A series tap closes the dialog, writes both brand and series rows, and
                        // looks up brand_id and serie_id by matching the display names against the
                        // catalogue.
                        selectOtherName = item.t;
                        textView41.setText(selectOtherName);
                        notifyDataSetChanged();
                        bottomBrandDialog.dismiss();
                        settingViews.get(0).setContentText(selectName);
                        settingViews.get(1).setContentText(selectOtherName);
                        for (ArrtEntity.BrandsBean bean : resultBean.getBrands()) {
                            String n = bean.getName() + "/" + bean.getName_en();
                            if (n.equals(selectName)) {
                                commitMap.put("brand_id", bean.getId());
                                List<ArrtEntity.BrandsBean.SeriesBean> seriesBeanList = bean.getSeries();
                                for (ArrtEntity.BrandsBean.SeriesBean s : seriesBeanList) {
                                    if (s.getName().equals(selectOtherName)) {
                                        commitMap.put("serie_id", s.getId());
                                    }
                                }
                            }
                        }
                    }
                });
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
     * View tag read by the scroll listener: index is the letter and type is "head" for header rows
     * or "child" for item rows.
     */
    private class Tag {
        boolean isSelcet;
        String index;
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

    /**
     * Header rows carry their letter as both header and index; item rows carry the display text in
     * t and the letter the side bar searches for.
     */
    private class BrandBean extends SectionEntity<String> {
        private String index;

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

    private class SaveDataBean {
        private String requestKey;
        private String id;
        private String showText;
        private Object expansion;
        private String explosion;
    }
}

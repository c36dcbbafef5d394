/*
 * Builds and drives the user's "me" page. On data init, on each pull-to-refresh and on each
 * resume, getUserTypeByRequest fetches the user record, stores it through ASignManager and
 * reshapes the page by account type. When that request ends, with either an answer or an error,
 * getUserInfo fetches the page statistics and fills in the avatar, level, counts and order badges.
 * The `type` field set by the first request is shared state: getUserInfo and every click handler
 * read it to choose labels, list sides and navigation arguments. A picked avatar image goes from
 * onActivityResult through makeUrls (upload) to changeUserImg (profile edit and cache update).
 */
package com.quatavel.imb.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppLazyFragment;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.APIUpFile;
import com.quatavel.imb.request.bean.AAccount;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.request.entity.UpLoadEntity;
import com.quatavel.imb.request.entity.UserEditEntity;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.request.entity.UserPageEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.NotificateTools;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.badge.BadgeView;
import com.quatavel.imb.utils.expandablelayout.ExpandableLayout;
import com.quatavel.imb.utils.toast.T;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.utils.VMDimen;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MePagerFragment extends AppLazyFragment {

    @BindView(R.id.nameCertificationTv)
    TextView nameCertificationTv;
    @BindView(R.id.constraintTv)
    TextView constraintTv;

    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;

    @BindView(R.id.repairTv)
    TextView repairTv;

    @BindView(R.id.llll)
    TextView llll;
    @BindView(R.id.dai_fu_kuan_Tv)
    TextView dai_fu_kuan_Tv;
    @BindView(R.id.daifukuan02)
    TextView daifukuan02;

    @BindView(R.id.mai_ru_view)
    View mairuview;
    @BindView(R.id.mai_chu_view)
    View maichuview;
    @BindView(R.id.mai_chu_view2)
    View maichuview2;

    @BindView(R.id.fukuan00Tv)
    TextView fukuan00Tv;
    @BindView(R.id.mai01Tv)
    TextView mai01Tv;
    @BindView(R.id.mai00Tv)
    TextView mai00Tv;

    @BindView(R.id.myIdleManagerView)
    SettingView myIdleManagerView;
    @BindView(R.id.myIdleManagerTv0)
    TextView myIdleManagerTv0;
    @BindView(R.id.myIdleManagerTv1)
    TextView myIdleManagerTv1;

    @BindView(R.id.myIdleManagerTv2)
    TextView myIdleManagerTv2;
    @BindView(R.id.peerNumTv)
    TextView peerNumTv;
    @BindView(R.id.ptNumTv)
    TextView ptNumTv;

    @BindViews({R.id.myIdleManager1View, R.id.myIdleManager2View, R.id.myIdleManager3View, R.id.myIdleManager4View, R.id.myIdleManager5View})
    List<View> myIdles;
    @BindViews({R.id.bmcb0, R.id.bmcb1, R.id.bmcb2, R.id.bmcb3})
    List<BadgeView> bmcbs;
    @BindViews({R.id.bmc0, R.id.bmc1, R.id.bmc2, R.id.bmc3, R.id.bmc4, R.id.bmc5, R.id.bmc6})
    List<BadgeView> bmcs;
    @BindViews({R.id.bmr0, R.id.bmr1, R.id.bmr2, R.id.bmr3, R.id.bmr4, R.id.bmr5, R.id.bmr6})
    List<BadgeView> brms;

    @BindView(R.id.viewHomePageTv)
    RTextView viewHomePageTv;
    @BindView(R.id.lvImg)
    ImageView lvImg;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindViews({R.id.function0, R.id.function1, R.id.function2, R.id.function3, R.id.function4, R.id.function5, R.id.function6, R.id.function7, R.id.function8,
            R.id.function10, R.id.function11, R.id.function12, R.id.function13, R.id.function14})
    List<View> functions;

    @BindView(R.id.functionGridLayout)
    GridLayout functionGridLayout;

    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.shopLevelImg)
    ImageView shopLevelImg;
    @BindView(R.id.shopQuestImg)
    View shopQuestImg;
    @BindView(R.id.showMoreExView)
    ExpandableLayout showMoreExView;
    @BindView(R.id.showMoreTv)
    TextView showMoreTv;
    @BindView(R.id.showMoreIcon)
    ImageView showMoreIcon;
    @BindView(R.id.titleBar)
    View titleBar;
    /**
     * Account type parsed from the user record, or taken from the cached account when the request
     * fails. Types 1 and 3 take the shop side ("同行") and type 2 the customer side ("顾客"). Before
     * the first answer it is 0, so a formula such as `(type == 1 || type == 3) ? 0 : 1` yields 1.
     */
    private int type;
    /**
     * Set only in the type 1/3 branch of getUserTypeByRequest: true when shop data exists and its
     * name is not empty.
     */
    private boolean isRenZheng = false;
    /**
     * True only when the user has an ID number and a name and the real-name flag is "1"; read when
     * the certification label is tapped.
     */
    private boolean isShiMing = false;

    @Override
    protected int layoutId() {
        return R.layout.fragment_me_pager_person;
    }


    private static MePagerFragment fragment;

    /**
     * Returns one shared instance that is created on the first call; every later call returns the
     * same object.
     */
    public static MePagerFragment getInstance() {
        if (fragment == null) fragment = new MePagerFragment();
        return fragment;
    }

    @Override
    protected void initData() {
        // setFlags replaces the whole flag set, antialiasing included, so antialiasing is switched
        // back on afterwards rather than before.
        viewHomePageTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        viewHomePageTv.getPaint().setAntiAlias(true);

        // The title bar's height is made equal to the status bar height by editing its layout
        // params; the change takes effect on the next layout pass.
        titleBar.getLayoutParams().height = VMDimen.getStatusBarHeight();

        initDatas();

        // The page has no paging, so only pull-to-refresh is enabled. The refresh re-runs the
        // request chain, and getUserInfo's callbacks end the spinner with finishRefresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            initDatas();
        });
    }

    /**
     * Requests the user again; each answer rebuilds the function grid before its type-specific
     * removals run.
     */
    private void initDatas() {
        getUserTypeByRequest();
    }

    @OnClick({R.id.orderKey4, R.id.orderKeymb2, R.id.orderKey0, R.id.orderKey1, R.id.orderKey2, R.id.orderKey3,
            R.id.orderKey5, R.id.orderKey6, R.id.orderKey7, R.id.orderKeyb1, R.id.orderKeyb3, R.id.orderKeyb4})
    void goOrderListPage(View view) {
        // The second argument is the order tab (0..7). The third is the list side: types 1 and 3
        // get side 0 here and side 1 in goSellListPage, while other types get the reverse. For
        // example, type 2 tapping orderKey2 calls goOrderList(ctx, 2, 1).
        switch (view.getId()) {
            case R.id.orderKey0:
                ARouter.goOrderList(getContext(), 0, (type == 1 || type == 3 ? 0 : 1));
                break;
            case R.id.orderKey1:
                ARouter.goOrderList(getContext(), 1, (type == 1 || type == 3) ? 0 : 1);
                break;
            case R.id.orderKey2:
                ARouter.goOrderList(getContext(), 2, (type == 1 || type == 3) ? 0 : 1);
                break;
            case R.id.orderKey3:
                ARouter.goOrderList(getContext(), 3, (type == 1 || type == 3) ? 0 : 1);
                break;
            case R.id.orderKey4:
                ARouter.goOrderList(getContext(), 4, (type == 1 || type == 3) ? 0 : 1);
                break;
            case R.id.orderKey5:
                ARouter.goOrderList(getContext(), 5, (type == 1 || type == 3) ? 0 : 1);
                break;
            case R.id.orderKey6:
                ARouter.goOrderList(getContext(), 6, (type == 1 || type == 3) ? 0 : 1);
                break;
            case R.id.orderKey7:
                ARouter.goOrderList(getContext(), 7, (type == 1 || type == 3) ? 0 : 1);
                break;

            // Brand order keys map straight to brand tabs 0..3, whatever the account type.
            case R.id.orderKeyb1:
                ARouter.goBrandOrder(getContext(), 0);
                break;
            case R.id.orderKeymb2:
                ARouter.goBrandOrder(getContext(), 1);
                break;
            case R.id.orderKeyb3:
                ARouter.goBrandOrder(getContext(), 2);
                break;
            case R.id.orderKeyb4:
                ARouter.goBrandOrder(getContext(), 3);
                break;
        }
    }

    @OnClick({R.id.orderKeym0, R.id.orderKeym1, R.id.orderKeym2, R.id.orderKeym3,
            R.id.orderKeym4, R.id.orderKeym5, R.id.orderKeym6, R.id.orderKeym7})
    void goSellListPage(View view) {
        // Mirrors goOrderListPage with the sides swapped. For example, type 3 tapping orderKeym5
        // gives goOrderList(ctx, 5, 1), and type 2 gives goOrderList(ctx, 5, 0).
        switch (view.getId()) {
            case R.id.orderKeym0:
                ARouter.goOrderList(getContext(), 0, (type == 1 || type == 3) ? 1 : 0);
                break;
            case R.id.orderKeym1:
                ARouter.goOrderList(getContext(), 1, (type == 1 || type == 3) ? 1 : 0);
                break;
            case R.id.orderKeym2:
                ARouter.goOrderList(getContext(), 2, (type == 1 || type == 3) ? 1 : 0);
                break;
            case R.id.orderKeym3:
                ARouter.goOrderList(getContext(), 3, (type == 1 || type == 3) ? 1 : 0);
                break;
            case R.id.orderKeym4:
                ARouter.goOrderList(getContext(), 4, (type == 1 || type == 3) ? 1 : 0);
                break;
            case R.id.orderKeym5:
                ARouter.goOrderList(getContext(), 5, (type == 1 || type == 3) ? 1 : 0);
                break;
            case R.id.orderKeym6:
                ARouter.goOrderList(getContext(), 6, (type == 1 || type == 3) ? 1 : 0);
                break;
            case R.id.orderKeym7:
                ARouter.goOrderList(getContext(), 7, (type == 1 || type == 3) ? 1 : 0);
                break;
        }
    }

    @OnClick(R.id.viewHomePageTv)
    void viewHomePage() {
        // Uses the same side formula as the order lists; the shop id comes from the cached
        // account, not from the latest answer.
        ARouter.goShopMainPage(getContext(), (type == 1 || type == 3) ? 0 : 1, App.getUser_2().getId());
    }

    @OnClick({R.id.sendGoodsBtn, R.id.showMoreBtn})
    void clickOther(View view) {
        switch (view.getId()) {
            case R.id.sendGoodsBtn:
                // When notifications are off, the dialog is shown first. Its cancel button still
                // opens the add page, and its confirm callback does nothing here. The return keeps
                // the add page from opening a second time below.
                if (!NotificateTools.isNotificationEnabled(getContext())) {
                    CenterDialogHelper.showNotificateDialog(getContext(), new CenterDialogHelper.CenterDialogButtonListener() {
                        @Override
                        public void onCancelButtonListener() {
                            if (type == 1)
                                ARouter.goAddIdle(getContext(), 2);
                            else if (type == 2)
                                ARouter.goAddIdle(getContext(), 1);
                            else ARouter.goAddIdle(getContext(), 3);
                        }

                        @Override
                        public void onConfirmButtonListener(Object data) {

                        }
                    });
                    return;
                }
                // The add-page mode is derived from type: 1 becomes 2, 2 becomes 1, and any other
                // value, including 0 before the first answer, becomes 3.
                if (type == 1)
                    ARouter.goAddIdle(getContext(), 2);
                else if (type == 2)
                    ARouter.goAddIdle(getContext(), 1);
                else ARouter.goAddIdle(getContext(), 3);
                break;
            case R.id.showMoreBtn:
                // The label and arrow are chosen from isExpanded() read right after toggle(), so
                // they follow the new state: "隐藏更多" while expanded and "展开更多" while collapsed.
                showMoreExView.toggle();
                if (showMoreExView.isExpanded()) {
                    showMoreTv.setText("隐藏更多");
                    showMoreIcon.setImageResource(R.mipmap.details_icon_arrow_black);
                } else {
                    showMoreTv.setText("展开更多");
                    showMoreIcon.setImageResource(R.mipmap.details_icon_arrow);
                }
                break;
        }
    }

    @OnClick({R.id.myIdleManagerView, R.id.myIdleManager1View, R.id.myIdleManager2View, R.id.myIdleManager3View})
    void idle(View view) {
        // The header row and the first entry both open manager tab 0. The fourth and fifth entries
        // of myIdles are not handled here; their listeners are set in getUserTypeByRequest.
        switch (view.getId()) {
            case R.id.myIdleManagerView:
                ARouter.goGoodsManager(getContext(), 0);
                break;
            case R.id.myIdleManager1View:
                ARouter.goGoodsManager(getContext(), 0);
                break;
            case R.id.myIdleManager2View:
                ARouter.goGoodsManager(getContext(), 1);
                break;
            case R.id.myIdleManager3View:
                ARouter.goGoodsManager(getContext(), 2);
                break;
        }
    }




    //顶部入口
    @OnClick({R.id.myAccountView, R.id.collectionView, R.id.shopLevelImg, R.id.shopQuestImg, R.id.imageView2, R.id.browseRecordView, R.id.constraintTv, R.id.nameCertificationTv})
    void topClick(View view) {
        // Entry points in the header; the shop level image and its question icon share one rating
        // dialog.
        switch (view.getId()) {
            case R.id.myAccountView:
                ARouter.goAccount(getContext());
                break;
            case R.id.collectionView:
                ARouter.goCollect(getContext(), 0);
                break;
            case R.id.shopLevelImg:
            case R.id.shopQuestImg:
                CenterDialogHelper.showRatingAll(getContext());
                break;
            case R.id.imageView2:
                ARouter.goSetting(getContext());
                break;
            case R.id.browseRecordView:
                ARouter.goBrowseRecord(getContext());
                break;
            case R.id.constraintTv:
                // Type 2 goes to the merchant upgrade screen, and every other type goes to the
                // information screen, whatever isRenZheng holds.
                if (type == 2) {//升级商家
                    ARouter.goUpgradeMerchant(getContext());
                } else if (!isRenZheng) {//完善资料
                    ARouter.goImproveInformation(getContext());
                } else {//完善资料
                    ARouter.goImproveInformation(getContext());
                }
                break;
            case R.id.nameCertificationTv:
                // In either real-name state, the same ID-card screen opens with arguments 2 and 0.
                if (isShiMing) {//详情
                    ARouter.goImproveIDCardForResult(getContext(), 2, 0);
                } else {//实名认证
                    ARouter.goImproveIDCardForResult(getContext(), 2, 0);
                }

                break;
        }
    }

    //功能
    @OnClick({/*组1*/R.id.function12, R.id.function7, R.id.function2, R.id.function10, R.id.function0, R.id.function1, R.id.function11, /*组2*/R.id.function6, R.id.function4, R.id.function5, R.id.function14, R.id.function8, R.id.function3, R.id.function13})
    void onFunction(View view) {
        // Handles both groups of grid entries. Which of them are visible is decided by the
        // removals in getUserTypeByRequest, not here.
        switch (view.getId()) {

            case R.id.function14:
                ARouter.goCommissionTask(getContext());
                break;
            case R.id.function7:
                ARouter.goProcessBargain(getContext());//处理议价
                break;
            case R.id.function12:
                // Opens order tab 0 on the sell side, using the same side formula as
                // goSellListPage.
                ARouter.goOrderList(getContext(), 0, (type == 1 || type == 3 ? 1 : 0));

                break;

            case R.id.function2:
                ARouter.goDemandCustom(getContext());//需求定制
                break;
            case R.id.function0:
                ARouter.goLeaseList(getContext(), 1);
                break;
            case R.id.function1:
                ARouter.goWatchRecycling(getContext());
                break;

            case R.id.function3:
                ARouter.goMyBargain(getContext());//我的议价
                break;
            case R.id.function4:
                ARouter.goMyIdle(getContext());//我的闲置
                break;
            case R.id.function5:
                ARouter.goAccount(getContext());
                break;
            case R.id.function6:
                ARouter.goPersonal(getContext());//个人信息
                break;
            case R.id.function10:
                ARouter.goEarnCash(getContext());
                break;
            case R.id.function8:    //维修订单
                // repair_shop_verify holds the flag from the last user answer. It is null until
                // the first answer arrives, and then the constant-first equals picks mode 0.
                if ("1".equals(repair_shop_verify)) {
                    ARouter.goRepairOrder(getContext(), 1);
                } else {
                    ARouter.goRepairOrder(getContext(), 0);

                }
                break;
            case R.id.function11:
                ARouter.goAppraisal(getContext());
                break;
            case R.id.function13:
                ARouter.goMyAppraisal(getContext());
                break;
        }
    }

    /**
     * Tapping the avatar or the name below both open the personal info screen.
     */
    @OnClick(R.id.imageView4)
    void userPhoto() {
        ARouter.goPersonal(getContext());
    }

    @OnClick(R.id.textView8)
    void userName() {
        ARouter.goPersonal(getContext());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with RESULT_OK and non-null data is handled as an image pick; an
        // empty selection does nothing.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Every selected file is uploaded, but the profile is then updated with the first
                // returned file URL only.
                makeUrls(selectList, new Observer<UpLoadEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UpLoadEntity value) {
                        UserEditEntity entity = new UserEditEntity();
                        entity.setToken(App.getToken());
                        // Takes the fileurl of the first uploaded entry as the new avatar and
                        // passes it on to changeUserImg.
                        entity.setHeadimgurl(value.getData().get(0).getFileurl());
                        changeUserImg(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Upload failures are shown as a toast with the exception message; the
                        // avatar stays unchanged.
                        T.showAnimToast(getContext(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        }
    }

    /**
     * Builds one multipart part per selected file and uploads all of them in a single call,
     * handing the result to the caller's observer.
     */
    private void makeUrls(List<LocalMedia> selectList, Observer<UpLoadEntity> subscribe) {
        List<MultipartBody.Part> strings = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia media = selectList.get(i);
            File upfile = new File(media.getPath());
            // The file body is declared with the media type "application/json" as written here,
            // whatever the image format.
            RequestBody requestBody = RequestBody.create(upfile,
                    MediaType.parse("application/json"));
            // Form field names come from a counter, so two files become parts named "0" and "1",
            // each carrying its file's own name.
            MultipartBody.Part part = MultipartBody.Part.createFormData(index++ + "", upfile.getName(), requestBody);
            strings.add(part);
        }

        APIUpFile.getInstance().createApi(APIService.class).upDatas(strings)
                .compose(ARXUtils.threadScheduler())
                .subscribe(subscribe);
    }

    //获取数据
    private void getUserInfo() {
        // Fetches the page statistics; it runs after getUserTypeByRequest ends, so the `type` it
        // reads is already updated.
        APIRequest.getInstance().createApi(APIService.class).getUserInfo(App.getToken())
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<UserPageEntity>() {
                    @Override
                    public void doOnNext(UserPageEntity entity) {
                        //刷新UI
                        smartRefreshLayout.finishRefresh(true);
                        //加载头像
                        FImageUtils.loadCircleImage(getContext(), imageView4, entity.getHeadimgurl());
                        //商家等级
                        if (entity.getShop_data() != null) {
                            if (FStringUtils.isNotEmpty(entity.getShop_data().getShop_lv())) {
                                // The drawable's level is set to the parsed shop level, so "3"
                                // becomes level 3. An empty level skips this and leaves the
                                // previous level.
                                shopLevelImg.getDrawable().setLevel(Integer.parseInt(entity.getShop_data().getShop_lv()));
                            }
                        }
                        // For type "1" the shop name is shown, falling back to the username when
                        // it is empty or the shop data is absent.
                        if (entity.getType().equals("1") && entity.getShop_data() != null)
                            if (FStringUtils.isNotEmpty(entity.getShop_data().getShop_name()))
                                textView8.setText(entity.getShop_data().getShop_name());
                            else
                                textView8.setText(entity.getUsername());
                        else
                            textView8.setText(entity.getUsername());


                        //顾客等级
                        switch (entity.getUser().getLv()) {
                            // Only levels "1" to "5" change the icon; any other value keeps the
                            // icon from the previous refresh.
                            case "1":
                                lvImg.setImageResource(R.mipmap.icon_client_lv_1);
                                break;
                            case "2":
                                lvImg.setImageResource(R.mipmap.icon_client_lv_2);
                                break;
                            case "3":
                                lvImg.setImageResource(R.mipmap.icon_client_lv_3);
                                break;
                            case "4":
                                lvImg.setImageResource(R.mipmap.icon_client_lv_4);
                                break;
                            case "5":
                                lvImg.setImageResource(R.mipmap.icon_client_lv_5);
                                break;
                        }

                        //加载数据
                        textView3.setText(entity.getVisit_num());
                        // Counts are shown as the raw strings from the answer; only money is
                        // formatted, by PriceHelper.
                        textView2.setText(entity.getGoods_collect_num());
                        textView1.setText(PriceHelper.priceToString(entity.getMoney()));

                        // Types 1 and 3 send sale counts to the top badges and buy counts to the
                        // bottom badges; other types swap the two lists. Each count's list index
                        // picks the badge at the same position.
                        if (type == 1 || type == 3) {
                            for (int i = 0; i < entity.getSale_oredr_num().size(); i++) {
                                //上
                                setTopBadges(entity.getSale_oredr_num().get(i), i);
                            }
                            for (int i = 0; i < entity.getBuy_oredr_num().size(); i++) {
                                //下
                                setBottomBadges(entity.getBuy_oredr_num().get(i), i);
                            }
                            //同行供货上架数量
                            ptNumTv.setText(entity.getAll_goods_num());
                            // Shop-side counts for all listed goods and peer-supplied goods; these
                            // views are filled only for types 1 and 3.
                            peerNumTv.setText(entity.getPeer_goods_num());
                            if (type == 3) {
                                // goods_num is read out of order: entry 0 goes to Tv0, entry 2 to
                                // Tv1, and entry 1 to Tv2. Type 1 skips this, since its first
                                // three idle entries are hidden.
                                myIdleManagerTv0.setText(entity.getGoods_num().get(0));
                                myIdleManagerTv1.setText(entity.getGoods_num().get(2));
                                myIdleManagerTv2.setText(entity.getGoods_num().get(1));
                            }
                        } else {
                            //闲置
                            myIdleManagerTv0.setText(entity.getGoods_num().get(0));
                            // The same out-of-order mapping of goods_num as for type 3 is used for
                            // every type other than 1 and 3.
                            myIdleManagerTv1.setText(entity.getGoods_num().get(2));
                            myIdleManagerTv2.setText(entity.getGoods_num().get(1));
                            for (int i = 0; i < entity.getSale_oredr_num().size(); i++) {
                                //下
                                setBottomBadges(entity.getSale_oredr_num().get(i), i);
                            }
                            for (int i = 0; i < entity.getBuy_oredr_num().size(); i++) {
                                //上
                                setTopBadges(entity.getBuy_oredr_num().get(i), i);
                            }
                        }


                    }

                    @Override
                    public void doOnError(Throwable e) {
                        // Only the refresh spinner is ended, marked as failed; the views keep the
                        // data from the last successful load.
                        smartRefreshLayout.finishRefresh(false);
                    }
                });
    }

    /**
     * A count of "0" clears the badge by passing null, and any other string is shown as is. For
     * type 3, positions 0, 1 and 3 are also mirrored onto the four bmcbs badges. For example, num
     * "5" at i = 1 shows 5 on brms[1] and bmcbs[1], while position 2 touches brms only.
     */
    private void setTopBadges(String num, int finalI) {
        if (num.equals("0")) brms.get(finalI).showBadge(null);
        else brms.get(finalI).showBadge(num);
        if (type == 3) {
            if (finalI == 0 || finalI == 1 || finalI == 3) {
                if (num.equals("0")) bmcbs.get(finalI).showBadge(null);
                else bmcbs.get(finalI).showBadge(num);
            }
        }
    }

    /**
     * Applies the same "0" means no badge rule to the seven bottom badges.
     */
    private void setBottomBadges(String num, int finalI) {
        if (num.equals("0")) bmcs.get(finalI).showBadge(null);
        else bmcs.get(finalI).showBadge(num);
    }

    /**
     * Sends the token and the new avatar URL to editUser. On success it updates the view and both
     * cached copies, so anything reading ASignManager later sees the new URL.
     */
    private void changeUserImg(final UserEditEntity entity) {

        Map<String, String> map = new HashMap<>();
        map.put("token", entity.getToken());
        map.put("headimgurl", entity.getHeadimgurl());
        APIRequest.getInstance().createApi(APIService.class).editUser(map)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        //刷新ui
                        FImageUtils.loadCircleImage(getContext(), imageView4, entity.getHeadimgurl());
                        //更新全局头像
                        AAccount account = App.getUser_2();
                        // The cached account object is changed and then stored again, so the
                        // current account holds the new avatar.
                        account.setAvatar(entity.getHeadimgurl());
                        ASignManager.getInstance().setCurrentAccount(account);
                        //个人资料
                        UserMessageEntity data = ASignManager.getInstance().gettUserData();
                        // The stored user data gets the same URL in its user record; both caches
                        // must change together to stay in step.
                        data.getUser().setHeadimgurl(entity.getHeadimgurl());
                        ASignManager.getInstance().setUserData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Edit failures only show a toast; the avatar view and both caches keep
                        // the old URL.
                        T.showAnimToast(getContext(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Repair verification flag from the last user answer; "1" selects repair order mode 1 and the
     * "维修订单" label.
     */
    private String repair_shop_verify;

    //token 类型
    private void getUserTypeByRequest() {
        // Fetches the user record, stores it as the current account, and rebuilds the header,
        // function grid and idle entries for the account type. Its completion or transport error
        // triggers getUserInfo.
        APIRequest.getInstance().createApi(APIService.class).getUser(App.getToken())
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<UserMessageEntity>() {
                    @Override
                    public void doOnNext(UserMessageEntity entity) {
                        // With no user in the answer, only type is updated from the cached
                        // account, and no view is changed.
                        if (entity == null || entity.getUser() == null) {
                            type = App.getUser_2().getAccountType();
                            return;
                        }
                        // The type string is parsed as an int, so "3" becomes 3. It is stored in
                        // both the field and the new account.
                        type = Integer.valueOf(entity.getUser().getType());
                        //设置用户类型
                        AAccount account = new AAccount();
                        account.setId(entity.getUser().getId());
                        account.setServiceId(entity.getUser().getService_id());
                        account.setUsername(entity.getUser().getUsername());
                        account.setAvatar(entity.getUser().getHeadimgurl());
                        account.setAccountType(Integer.valueOf(entity.getUser().getType()));
                        account.setToken(App.getToken());
                        account.setPhone(entity.getUser().getMobile());
                        account.setPayPassword(entity.getUser().getPay_password());
                        account.setIsRepair(entity.getUser().getRepair_shop_verify());
                        // A new account is built from the answer and replaces the current one,
                        // together with the full user data, before any view is updated.
                        ASignManager.getInstance().setCurrentAccount(account);
                        ASignManager.getInstance().setUserData(entity);

                        if (entity.getUser().getR_type().equals("1") && entity.getUser().getType().equals("2"))
                            constraintTv.setText("完善商家资料");
                        //判断是否实名
                        if (FStringUtils.isEmpty(entity.getUserinfo().getIdcard_number()) || FStringUtils.isEmpty(entity.getUserinfo().getName())) {
                            // A missing ID number or name means not verified, whatever the flag
                            // says. Otherwise the flag decides: "1" is verified, "2" is pending
                            // review, and anything else is unverified.
                            nameCertificationTv.setText("未实名认证");
                            isShiMing = false;
                        } else if (entity.getUser().getReal_name_verify().equals("1")) {
                            nameCertificationTv.setText("已实名认证");
                            isShiMing = true;
                        } else if (entity.getUser().getReal_name_verify().equals("2")) {
                            nameCertificationTv.setText("待审核");
                            isShiMing = false;
                        } else {
                            nameCertificationTv.setText("未实名认证");
                            isShiMing = false;
                        }
                        // The order of `functions` in the @BindViews list (function0..8, then 10..14)
                        // fixes the child indices removed below; each answer starts from the full grid.
                        functionGridLayout.removeAllViews();
                        for (View view : functions) {
                            functionGridLayout.addView(view);
                        }
                        // Grid indices 0..8 hold function0..8, then 9 is function10 and 11 is
                        // function12. Index 11 (function12) is dropped for types 1 and 2, and then
                        // type 2 also drops index 9 (function10).
                        if (type == 2 || type == 1) functionGridLayout.removeViewAt(11);
                        if (type == 2) functionGridLayout.removeViewAt(9);
                        // Stored for onFunction, which reads it when the repair entry is tapped.
                        repair_shop_verify = entity.getUser().getRepair_shop_verify();

                        // Null-safe like the check in onFunction().
                        if ("1".equals(repair_shop_verify)) {
                            // The label depends first on repair verification and then on whether
                            // the account is type 1 or 3.
                            repairTv.setText("维修订单");
                        } else if (type == 1 || type == 3) {
                            repairTv.setText("同行维修");
                        } else {
                            repairTv.setText("维修保养");
                        }
                        //同行
                        if (type == 1 || type == 3) {
                            //是否认证
                            if (entity.getShop_data() == null || entity.getShop_data().getName().equals("")) {
                                // Missing shop data or an empty shop name counts as not certified.
                                constraintTv.setText("未认证");
                                isRenZheng = false;
                            } else {
                                constraintTv.setText("已认证");
                                isRenZheng = true;
                            }
                            // Removals go from the highest index down, so the earlier ones do not
                            // shift the later positions.
                            if (functionGridLayout.getChildCount() >= 8) {
                                // Removing indices 4, 2, 1 and 0 drops function4, function2,
                                // function1 and function0. Type 1, which already lost function12,
                                // keeps nine entries: function3, 5, 6, 7, 8, 10, 11, 13 and 14.
                                // Type 3 keeps ten entries, because function12 is still there.
                                functionGridLayout.removeViewAt(4);
                                functionGridLayout.removeViewAt(2);
                                functionGridLayout.removeViewAt(1);
                                functionGridLayout.removeViewAt(0);
                            }
                            // Shop-side labels; the type 2 branch sets mai00Tv and mai01Tv to the
                            // opposite texts.
                            llll.setText("发布商品");
                            myIdleManagerView.setTitle("商品管理");
                            fukuan00Tv.setText("待买家付款");
                            mai01Tv.setText("我的买入");
                            mai00Tv.setText("我的卖出");

                            //商家等级
                            shopLevelImg.setVisibility(View.VISIBLE);
                            shopQuestImg.setVisibility(View.VISIBLE);
                            nameCertificationTv.setVisibility(View.GONE);
                            constraintTv.setVisibility(View.VISIBLE);
                            if (type == 1) {
                                // Type 1 shows only the fourth and fifth idle entries, while type
                                // 3 shows the first three.
                                myIdles.get(0).setVisibility(View.GONE);
                                myIdles.get(1).setVisibility(View.GONE);
                                myIdles.get(2).setVisibility(View.GONE);
                                myIdles.get(3).setVisibility(View.VISIBLE);
                                myIdles.get(4).setVisibility(View.VISIBLE);
                            }
                            if (type == 3) {
                                myIdles.get(0).setVisibility(View.VISIBLE);
                                myIdles.get(1).setVisibility(View.VISIBLE);
                                myIdles.get(2).setVisibility(View.VISIBLE);
                                myIdles.get(3).setVisibility(View.GONE);
                                myIdles.get(4).setVisibility(View.GONE);
                                if (functionGridLayout.getChildCount() >= 7) {
                                    // Type 3 then goes from ten entries to eight: index 3 drops
                                    // function7 and index 0 drops function3, leaving function5, 6,
                                    // 8, 10, 11, 12, 13 and 14.
                                    functionGridLayout.removeViewAt(3);
                                    functionGridLayout.removeViewAt(0);
                                }
                                // Type 3 hides the buy view and the first sell view, and shows the
                                // second sell view.
                                mairuview.setVisibility(View.GONE);
                                maichuview.setVisibility(View.GONE);
                                maichuview2.setVisibility(View.VISIBLE);

                            }
                            // These listeners are set again on every answer, replacing the
                            // previous ones. Entry 4 opens goods manager tab 1, and entry 5 opens
                            // the peer list.
                            myIdles.get(3).setOnClickListener(v -> ARouter.goGoodsManager(getContext(), 1));
                            myIdles.get(4).setOnClickListener(v -> ARouter.goPeerList(getContext(), 1));
                        } else if (type == 2) {
                            //顾客
                            if (functionGridLayout.getChildCount() >= 8) {
                                // From the twelve entries left for type 2, index 7 drops function7
                                // and index 4 drops function4. That leaves function0, 1, 2, 3, 5,
                                // 6, 8, 11, 13 and 14.
                                functionGridLayout.removeViewAt(7);
                                functionGridLayout.removeViewAt(4);
                            }
                            // These customer labels are the reverse of the shop-side texts set for
                            // mai00Tv and mai01Tv.
                            mai00Tv.setText("我的买入");
                            mai01Tv.setText("我的卖出");
                            daifukuan02.setText("待买家付款");
                            constraintTv.setText("申请成为商家");
                            // Customers get no shop level views, but they do get the real-name
                            // label and the first three idle entries.
                            shopLevelImg.setVisibility(View.GONE);
                            shopQuestImg.setVisibility(View.GONE);
                            nameCertificationTv.setVisibility(View.VISIBLE);
                            myIdles.get(0).setVisibility(View.VISIBLE);
                            myIdles.get(1).setVisibility(View.VISIBLE);
                            myIdles.get(2).setVisibility(View.VISIBLE);
                            myIdles.get(3).setVisibility(View.GONE);
                            myIdles.get(4).setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void doOnError(Throwable e) {

                        // On failure, the cached account type is used.
                        type = App.getUser_2().getAccountType();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete does not run after a transport error, so getUserInfo() is
                        // called here.
                        super.onError(e);
                        getUserInfo();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // After a successful answer, the statistics request runs with the freshly
                        // stored type.
                        getUserInfo();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-runs the type request and, after it, the statistics request, so the page
        // is rebuilt from current server data.
        getUserTypeByRequest();
    }
}

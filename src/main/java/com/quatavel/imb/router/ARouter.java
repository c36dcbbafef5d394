/*
 * Starts every screen of the app by building an explicit intent from a package-relative class name
 * and attaching one VMParams under a single key. Small helpers fill that parameter bundle's two
 * string slots and three int slots. go starts normally and adds a new-task flag outside an
 * activity, goForResult asks for a result when it can, and goNewTask clears the back stack.
 * Screens read the bundle back with getParams. Entities are turned into JSON with GsonUtils and
 * travel in a string slot, and a few methods first read the current user from App.getUser_2().
 */
package com.quatavel.imb.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.quatavel.imb.app.App;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.tools.GsonUtils;
import com.quatavel.imb.ui.helper.GoodsType;
import com.quatavel.imb.ui.helper.OrderType;
import com.vmloft.develop.library.tools.router.VMParams;

/**
 * The app's navigation hub: each goXxx starts a screen by class name, handing it a VMParams;
 * entities travel in it as JSON (typed Object here so the hub pulls no entity classes in).
 */
public class ARouter {
    /**
     * The single extra name shared by intent and getParams; changing it on one side only makes
     * every screen receive null.
     */
    private static final String KEY = "vm_router_params";

    /** The VMParams the screen was started with. */
    public static <T extends Parcelable> T getParams(Activity activity) {
        // The generic return is an unchecked cast of whatever is stored there. The router only
        // stores VMParams, so ask for VMParams; another type throws ClassCastException at the
        // caller's assignment. A screen started by an intent without this extra gets null.
        return activity.getIntent().getParcelableExtra(KEY);
    }

    /**
     * Every slot's meaning is decided by the receiving screen, so sender and receiver must agree.
     * For example, goOrderList puts page in what and urlType in arg0, while goGoodsManager puts
     * page in arg1.
     */
    private static VMParams p(String str0, String str1, int what, int arg0, int arg1) {
        VMParams params = new VMParams();
        params.str0 = str0;
        params.str1 = str1;
        params.what = what;
        params.arg0 = arg0;
        params.arg1 = arg1;
        return params;
    }

    /**
     * Short form for one string and one int; str1 stays null and arg0 and arg1 stay 0.
     */
    private static VMParams p(String str0, int what) {
        return p(str0, null, what, 0, 0);
    }

    private static Intent intent(Context context, String screen, VMParams params) {
        // The class name is a plain string, so a renamed or mistyped screen still compiles and
        // only fails when it is started. A null params argument still stores an empty VMParams, so
        // router-started screens never read null from getParams.
        return new Intent().setClassName(context, "com.quatavel.imb." + screen)
                .putExtra(KEY, params != null ? params : new VMParams());
    }

    private static void go(Context context, String screen, VMParams params) {
        Intent intent = intent(context, screen, params);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context such as the application, and throws without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void goForResult(Context context, String screen, VMParams params, int requestCode) {
        // Only an activity receives onActivityResult, so the request code is used only on this
        // branch.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent(context, screen, params), requestCode);
        } else {
            // From a non-activity context the screen opens as a plain start; requestCode is
            // dropped and no result ever comes back.
            go(context, screen, params);
        }
    }

    /** Starts the screen as the only one of a fresh task (sign-in / main switch). */
    private static void goNewTask(Context context, String screen, VMParams params) {
        // NEW_TASK together with CLEAR_TASK finishes every activity already in the task, so
        // pressing back on the started screen has no earlier screen to return to.
        context.startActivity(intent(context, screen, params)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /*-------------------- start, sign-in, main --------------------*/

    public static void goSignIn(Context context, int accountType) {
        // accountType travels in what; str0 is empty.
        goNewTask(context, "ui.login.NewLoginActivity", p(null, accountType));
    }

    public static void goRegister(Context context) {
        go(context, "ui.login.RegisterActivity", null);
    }

    public static void goForgetPw(Context context) {
        go(context, "ui.login.ForgetPwActivity", null);
    }

    /** Binds a phone to a third-party account; token is the one its sign-in answered. */
    public static void goNewBindPhone(Context context, String token) {
        // The token goes in str0 for the bind screen to read.
        go(context, "ui.login.NewBindPhoneActivity", p(token, 0));
    }

    public static void goMain(Context context, int userType) {
        // userType travels in what. The new-task start means sign-in screens are gone once main
        // opens.
        goNewTask(context, "ui.MainActivity", p(null, userType));
    }

    public static void goUserAgreement(Context context, int type) {
        go(context, "ui.other.UserAgreementActivity", p(null, type));
    }

    public static void goUniWeb(Context context, Object entity) {
        // The entity goes into str0 as JSON, and the receiving screen must parse it back into a
        // class with matching field names.
        go(context, "ui.other.UniWebActivity", p(GsonUtils.entityToGson(entity), 0));
    }

    public static void goBigImage(Context context, String url) {
        go(context, "ui.other.ShowBigImageActivity", p(url, 0));
    }

    /*-------------------- chat and messages --------------------*/

    public static void goChat(Context context, IMUtils.ChatEntity chatEntity) {
        go(context, "im.nb.ChatActivity", p(GsonUtils.entityToGson(chatEntity), 0));
    }

    public static void goChatCustomerService(Context context, IMUtils.ChatEntity.GoodsEntity goods, int type) {
        // A missing service id is turned into an empty string before it is handed on, so
        // goService01 never receives null from this path.
        String serviceId = App.getUser_2().getServiceId();
        goService01(context, goods, type, serviceId == null ? "" : serviceId);
    }

    /** Chat with the customer-service account serviceId(serviceUser); type is not read by the chat screen. */
    public static void goService01(Context context, IMUtils.ChatEntity.GoodsEntity goods, int type, String serviceUser) {
        IMUtils.ChatEntity entity = new IMUtils.ChatEntity();
        // The recipient id comes from IMHelper.serviceId applied to serviceUser, not from
        // serviceUser directly.
        entity.setChatToId(IMHelper.serviceId(serviceUser));
        entity.setChatToName("客服");
        // The current user's name and avatar are copied in as the sender, so they reflect
        // App.getUser_2() at call time.
        entity.setMyName(App.getUser_2().getUsername());
        entity.setMyAvatar(App.getUser_2().getAvatar());
        entity.setGoodsEntity(goods);
        goChat(context, entity);
    }

    public static void goForward(Context context, IMUtils.ChatEntity.GoodsEntity goods) {
        // The goods card is sent to the friend list as JSON in str0.
        go(context, "ui.message.FriendListActivity", p(GsonUtils.entityToGson(goods), 0));
    }

    /** No friend-request screen: the system messages list. */
    public static void goNewFriends(Context context) {
        go(context, "ui.message.NotificationActivity", p(null, 3));
    }

    public static void goNotificationDet(Context context, Object item, String title) {
        // The item goes in str0 as JSON and the screen title in str1.
        go(context, "ui.message.NotificationDetActivity", p(GsonUtils.entityToGson(item), title, 0, 0, 0));
    }

    public static void goSpot(Context context) {
        go(context, "ui.message.SpotActivity", null);
    }

    /*-------------------- home, search, goods --------------------*/

    public static void goSearch(Context context) {
        go(context, "ui.search.SearchActivity", null);
    }

    public static void goSearchAll(Context context, String key) {
        // The search text goes in str0.
        go(context, "ui.search.SearchAllActivity", p(key, 0));
    }

    public static void goBrandShop(Context context, String companyName, int goodsType) {
        // The company name goes in str0 and goodsType in what.
        go(context, "ui.search.BrandShopActivity", p(companyName, goodsType));
    }

    public static void goBrandList(Context context, int type) {
        go(context, "ui.home.BrandListActivity", p(null, type));
    }

    public static void goBrandInf(Context context, String id) {
        go(context, "ui.brand.BrandInfActivity", p(id, 0));
    }

    public static void goDirectStore(Context context, String brandId) {
        go(context, "ui.brand.DirectStoreActivity", p(brandId, 0));
    }

    public static void goAgency(Context context, String id) {
        go(context, "ui.brand.AgencyActivity", p(id, 0));
    }

    public static void goAddAgency(Context context, Object entity) {
        go(context, "ui.brand.AddAgencyActivity", p(GsonUtils.entityToGson(entity), 0));
    }

    public static void goAppBrand(Context context) {
        go(context, "ui.brand.AppBrandActivity", null);
    }

    public static void goGoodsDetails(Context context, GoodsType goodsType) {
        // GoodsType's id goes into str0 and its type into what. A null goodsType throws
        // NullPointerException here before anything starts.
        go(context, "ui.shop.GoodsDetailsActivity", p(goodsType.id, goodsType.type));
    }

    public static void goShopMainPage(Context context, int type, String id) {
        // Parameters arrive as type then id, but id is stored in str0 and type in what.
        go(context, "ui.ShopMainPageActivity", p(id, type));
    }

    public static void goShopComment(Context context, String id) {
        go(context, "ui.shop.ShopCommentActivity", p(id, 0));
    }

    public static void goPeerCash(Context context) {
        go(context, "ui.shop.PeerCashActivity", null);
    }

    public static void goFind(Context context) {
        go(context, "ui.find.FindActivity", null);
    }

    public static void goInfoDetails(Context context, String id) {
        go(context, "ui.find.InfoDetailsActivity", p(id, 0));
    }

    public static void goFunIMB(Context context) {
        go(context, "ui.home.FunImbActivity", null);
    }

    /*-------------------- release --------------------*/

    public static void goRelease(Context context, int type) {
        go(context, "ui.release.ReleaseActivity", p(null, type));
    }

    public static void goAddIdle(Context context, int type) {
        go(context, "ui.home.add.AddIdleActivity", p(null, type));
    }

    /** The form kind follows the account type as on the Me page (1 -> 2, 2 -> 1, else 3). */
    public static void goAddIdleByEdit(Context context, String id, int goodsType) {
        // Reads the account type at call time from App.getUser_2().
        int type = App.getUser_2().getAccountType();
        // id goes in str0, the mapped form kind in what and goodsType in arg0. For example,
        // account type 2 with goodsType 5 sends what 1 and arg0 5, and account type 4 sends what
        // 3.
        go(context, "ui.home.add.AddIdleActivity", p(id, null, type == 1 ? 2 : type == 2 ? 1 : 3, goodsType, 0));
    }

    public static void goImportForResult(Context context, String key) {
        // The request code is fixed at 102, so the caller's onActivityResult must test 102. A
        // non-activity caller gets no result.
        goForResult(context, "ui.home.add.ImportActivity", p(key, 0), 102);
    }

    public static void goSpecification(Context context) {
        go(context, "ui.home.add.SpecificationActivity", null);
    }

    public static void goReleaseCustomization(Context context) {
        go(context, "ui.home.add.ReleaseCustomActivity", null);
    }

    public static void goDemandCustom(Context context) {
        go(context, "ui.home.add.DemandCustomActivity", null);
    }

    public static void goWatchRecycling(Context context) {
        go(context, "ui.home.add.WatchRecyclingActivity", null);
    }

    public static void goRecyclingWatch(Context context) {
        go(context, "ui.home.add.RecyclingWatchActivity", null);
    }

    /*-------------------- orders and pay --------------------*/

    /** page: the status tab (0 all); urlType: 0 the seller's orders, 1 the buyer's. */
    public static void goOrderList(Context context, int page, int urlType) {
        // page goes in what and urlType in arg0; both string slots stay null.
        go(context, "ui.me.order.OrderListActivity", p(null, null, page, urlType, 0));
    }

    /** No brand-order screen: the brand account's (seller's) order list. */
    public static void goBrandOrder(Context context, int page) {
        // Always passes urlType 0, so it shows the same list as goOrderList(context, page, 0).
        goOrderList(context, page, 0);
    }

    public static void goLeaseList(Context context, int page) {
        // Here page travels in what.
        go(context, "ui.me.lease.MyLeaseActivity", p(null, page));
    }

    public static void goOrderDetails(Context context, String id, int goodsType) {
        go(context, "ui.me.order.OrderDetailsActivity", p(id, goodsType));
    }

    public static void goLogistics(Context context, String id, int goodsType) {
        go(context, "ui.me.order.LogisticsActivity", p(id, goodsType));
    }

    /** The make-order screen for the goods id and kind. */
    public static void goMakeOrder(Context context, OrderType orderType) {
        // OrderType's id goes into str0 and its type into what; a null orderType throws before the
        // start.
        go(context, "ui.shop.MakeOrderActivity", p(orderType.id, orderType.type));
    }

    public static void goToNewPay(Context context, String id, int goodsType) {
        // Delegates with months 0.
        goToNewPay(context, id, goodsType, 0);
    }

    public static void goToNewPay(Context context, String id, int goodsType, int months) {
        // id goes in str0, goodsType in what and months in arg0.
        go(context, "ui.shop.NewPayActivity", p(id, null, goodsType, months, 0));
    }

    /** type: 0 a transfer to the company account, 1 to the personal one. */
    public static void goBankCardPay(Context context, String price, String orderId, int goodsType, int type) {
        // orderId goes in str0, price in str1, goodsType in what and the account choice in arg0.
        go(context, "ui.shop.BankCardPayActivity", p(orderId, price, goodsType, type, 0));
    }

    /** No pay-success screen: the details of the paid order. */
    public static void goPaySuccess(Context context, String orderId, String price, int type, int goodsType) {
        // Uses the same screen as goOrderDetails, with orderId in str0 and goodsType in what, but
        // also sends price in str1 and type in arg0.
        go(context, "ui.me.order.OrderDetailsActivity", p(orderId, price, goodsType, type, 0));
    }

    public static void goSendBack(Context context, String id, int type, int goodsType) {
        // type is stored in what and goodsType in arg0, the reverse of their parameter order.
        go(context, "ui.me.order.SendBackActivity", p(id, null, type, goodsType, 0));
    }

    public static void goReport(Context context, String id) {
        go(context, "ui.me.order.ReportActivity", p(id, 0));
    }

    public static void goBuyCar(Context context) {
        go(context, "ui.me.BuyCarActivity", null);
    }

    /*-------------------- repair --------------------*/

    public static void goRepair(Context context) {
        // Sends the same bundle as goChooseRepair(context, 2): what 0 and the type in arg0.
        go(context, "ui.service.ChooseRepairActivity", p(null, null, 0, 2, 0));
    }

    public static void goChooseRepair(Context context, int type) {
        // Here type travels in arg0, not what.
        go(context, "ui.service.ChooseRepairActivity", p(null, null, 0, type, 0));
    }

    /** The repair-shop application form (what -1). */
    public static void goRepairApp(Context context) {
        // Delegates with -1, which goRepairApp(context, type) stores in what.
        goRepairApp(context, -1);
    }

    public static void goRepairApp(Context context, int type) {
        go(context, "ui.service.RepairAppActivity", p(null, type));
    }

    public static void goMechanism(Context context, String id, int type) {
        go(context, "ui.me.repair.MechanismActivity", p(id, type));
    }

    public static void goAllBranch(Context context, String id, String title) {
        // Delegates with type 0.
        goAllBranch(context, id, title, 0);
    }

    public static void goAllBranch(Context context, String id, String title, int type) {
        // id goes in str0, title in str1 and type in what.
        go(context, "ui.service.AllBranchActivity", p(id, title, type, 0, 0));
    }

    public static void goAddBranch(Context context, Object entity) {
        // The entity goes into str0 as JSON.
        go(context, "ui.service.AddBranchActivity", p(GsonUtils.entityToGson(entity), 0));
    }

    public static void goAddEngineer(Context context, Object entity, int type) {
        // The entity goes into str0 as JSON and type into what.
        go(context, "ui.service.AddEngineerActivity", p(GsonUtils.entityToGson(entity), type));
    }

    public static void goBranchEngineer(Context context) {
        go(context, "ui.service.BranchEngineerActivity", null);
    }

    public static void goRepairOrder(Context context, int urlType) {
        go(context, "ui.me.repair.RepairOrderActivity", p(null, urlType));
    }

    public static void goRepairDet(Context context, String id, int urlType) {
        go(context, "ui.me.repair.RepairDetActivity", p(id, urlType));
    }

    public static void goMailing(Context context, String id, int goodsType) {
        go(context, "ui.me.repair.GoMailingActivity", p(id, goodsType));
    }

    public static void goTestValuation(Context context, String id, int type) {
        go(context, "ui.me.repair.TestValuationActivity", p(id, type));
    }

    public static void goReturnMail(Context context, String id) {
        go(context, "ui.me.repair.ReturnMailActivity", p(id, 0));
    }

    public static void goEvaluation(Context context, String id, String pic, int goodsType, int isComment) {
        // id goes in str0, pic in str1, goodsType in what and isComment in arg0.
        go(context, "ui.me.repair.GoEvaluationActivity", p(id, pic, goodsType, isComment, 0));
    }

    public static void goReplyReview(Context context, String orderId, int goodsType, Object review) {
        // orderId goes in str0 and the review, as JSON, in str1; goodsType travels in what.
        go(context, "ui.me.repair.ReplyReviewActivity", p(orderId, GsonUtils.entityToGson(review), goodsType, 0, 0));
    }

    /*-------------------- appraisal --------------------*/

    public static void goAppraisalHome(Context context) {
        go(context, "ui.me.appraisal.AppraisalHomeActivity", null);
    }

    public static void goAppraisal(Context context) {
        // Passes a null number, so str0 stays null.
        goAppraisal(context, null);
    }

    public static void goAppraisal(Context context, String number) {
        go(context, "ui.me.appraisal.AppraisalActivity", p(number, 0));
    }

    public static void goAppraisalCase(Context context, String id, int type) {
        // Passes null for fromHome, so str1 stays null.
        goAppraisalCase(context, id, type, null);
    }

    /** fromHome: any non-null value marks the case as opened from the appraisal home. */
    public static void goAppraisalCase(Context context, String id, int type, String fromHome) {
        // id goes in str0, fromHome in str1 and type in what.
        go(context, "ui.me.appraisal.AppraisalCaseActivity", p(id, fromHome, type, 0, 0));
    }

    public static void goAppraisalCon(Context context, String id) {
        go(context, "ui.me.appraisal.AppraisalConActivity", p(id, 0));
    }

    /** No verdict-sent screen: back to the online appraisal list. */
    public static void goAppraisalSuc(Context context) {
        // Delegates to goOnlineApp, so no separate screen starts.
        goOnlineApp(context);
    }

    public static void goAppraisalOrder(Context context) {
        go(context, "ui.me.appraisal.AppraisalOrderActivity", null);
    }

    /** type 0: the user's order (contact the shop), 1: the appraiser's (contact the user). */
    public static void goAppraisalDet(Context context, String id, int type) {
        go(context, "ui.me.appraisal.AppraisalDetActivity", p(id, type));
    }

    public static void goOnlineApp(Context context) {
        go(context, "ui.me.appraisal.OnlineAppActivity", null);
    }

    public static void goMyAppraisal(Context context) {
        go(context, "ui.me.appraisal.MyAppraisalActivity", null);
    }

    public static void goPostAppraisal(Context context, int type) {
        go(context, "ui.me.appraisal.PostAppraisalActivity", p(null, type));
    }

    public static void goFillOrder(Context context, Object order) {
        // The order goes into str0 as JSON.
        go(context, "ui.me.appraisal.FillOrderActivity", p(GsonUtils.entityToGson(order), 0));
    }

    public static void goFillReport(Context context, String id) {
        go(context, "ui.me.appraisal.FillReportActivity", p(id, 0));
    }

    public static void goApplyAppraiser(Context context) {
        go(context, "ui.me.appraisal.ApplyAppraiserActivity", null);
    }

    public static void goAppraiserList(Context context) {
        go(context, "ui.me.appraisal.AppraiserListActivity", null);
    }

    /*-------------------- me --------------------*/

    public static void goPersonal(Context context) {
        go(context, "ui.me.edit.PersonalMessageActivity", null);
    }

    public static void goSetting(Context context) {
        go(context, "ui.me.setting.SettingActivity", null);
    }

    public static void goAccountSecurity(Context context) {
        go(context, "ui.me.edit.AccountSecurityActivity", null);
    }

    public static void goThirdLogin(Context context) {
        go(context, "ui.me.setting.ThirdLoginActivity", null);
    }

    public static void goVersion(Context context) {
        go(context, "ui.me.VersionActivity", null);
    }

    public static void goAgreement(Context context) {
        go(context, "ui.other.AgreementActivity", null);
    }

    public static void goEditUserName(Context context, int requestCode, String name) {
        // The caller chooses the request code and must test the same value on return; the current
        // name goes in str0.
        goForResult(context, "ui.me.edit.EditUserNameActivity", p(name, 0), requestCode);
    }

    public static void goChangeGender(Context context, int requestCode) {
        // No parameters are given, so the screen still gets an empty VMParams.
        goForResult(context, "ui.me.edit.ChangeGenderActivity", null, requestCode);
    }

    public static void goAddressManager(Context context) {
        go(context, "ui.me.edit.AddressManagerActivity", null);
    }

    public static void goImproveInformation(Context context) {
        // Delegates with a null userType, so str0 stays null.
        goImproveInformation(context, null);
    }

    public static void goImproveInformation(Context context, String userType) {
        go(context, "ui.me.edit.ImproveInformationActivity", p(userType, 0));
    }

    public static void goImproveIDCardForResult(Context context, int type, int requestCode) {
        // type goes in what, and the caller-supplied request code must match its onActivityResult
        // check.
        goForResult(context, "ui.me.edit.ImproveIDCardActivity", p(null, type), requestCode);
    }

    public static void goBindPhone(Context context) {
        go(context, "ui.me.edit.PhoneEditActivity", null);
    }

    public static void goLoginPassword(Context context) {
        go(context, "ui.me.edit.LoginPasswordActivity", null);
    }

    public static void goPayPassword(Context context) {
        go(context, "ui.me.edit.PayPasswordActivity", null);
    }

    public static void goForgetLP(Context context, int type) {
        // type travels in what.
        go(context, "ui.me.edit.ForgetPasswordActivity", p(null, type));
    }

    public static void goUpgradeMerchant(Context context) {
        go(context, "ui.me.UpgradeMerchantActivity", null);
    }

    public static void goBrowseRecord(Context context) {
        go(context, "ui.me.BrowseRecordActivity", null);
    }

    public static void goCollect(Context context, int type) {
        // type travels in what.
        go(context, "ui.me.collect.CollectActivity", p(null, type));
    }

    public static void goMyIdle(Context context) {
        go(context, "ui.me.idle.MyIdleActivity", null);
    }

    public static void goGoodsManager(Context context, int page) {
        // page goes in arg1, not what, with what and arg0 left 0.
        go(context, "ui.me.manager.GoodsManagerActivity", p(null, null, 0, 0, page));
    }

    public static void goPeerList(Context context, int page) {
        // Same slot layout as goGoodsManager: page in arg1.
        go(context, "ui.me.manager.PeerListActivity", p(null, null, 0, 0, page));
    }

    public static void goMyBargain(Context context) {
        go(context, "ui.me.bargain.MyBargainActivity", null);
    }

    public static void goProcessBargain(Context context) {
        go(context, "ui.me.bargain.ProcessBargainActivity", null);
    }

    public static void goEarnCash(Context context) {
        go(context, "ui.me.cash.EarnCashActivity", null);
    }

    public static void goStatistyList(Context context, int dataType) {
        // dataType travels in what.
        go(context, "ui.me.cash.StatisticsListActivity", p(null, dataType));
    }

    public static void goCommissionTask(Context context) {
        go(context, "ui.me.commission.CommissionTaskActivity", null);
    }

    public static void goCommissionRule(Context context) {
        go(context, "ui.me.commission.CommissionRuleActivity", null);
    }

    public static void goCommissionDet(Context context, String goodsId) {
        // goodsId goes in str0.
        go(context, "ui.me.commission.CommissionDetActivity", p(goodsId, 0));
    }

    public static void goMyPromotion(Context context) {
        go(context, "ui.me.commission.MyPromotionActivity", null);
    }

    /*-------------------- fund --------------------*/

    public static void goAccount(Context context) {
        go(context, "ui.me.fund.AccountActivity", null);
    }

    public static void goFundDetails(Context context) {
        go(context, "ui.me.fund.FundDetailsActivity", null);
    }

    public static void goWithdraw(Context context, double money) {
        // String.valueOf(double) decides the text the screen must parse. For example, 100 becomes
        // "100.0", 12.5 becomes "12.5" and 1.0E7 stays "1.0E7".
        go(context, "ui.me.fund.WithdrawActivity", p(String.valueOf(money), 0));
    }

    public static void goBankCard(Context context) {
        go(context, "ui.me.fund.BankCardActivity", null);
    }

    /** what 1: the list picks a card and hands it back. */
    public static void goBankCardForResult(Context context) {
        // The request code is fixed at 101 and what is 1. A non-activity caller gets no result.
        goForResult(context, "ui.me.fund.BankCardActivity", p(null, 1), 101);
    }

    public static void goAddBankCard(Context context, String payPassword) {
        // The payPassword value travels in str0.
        go(context, "ui.me.fund.AddBankCardActivity", p(payPassword, 0));
    }
}

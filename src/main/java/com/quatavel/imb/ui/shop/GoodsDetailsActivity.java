/*
 * Loads one goods item in initData, stores the answer in details, and then builds the screen from
 * it in showDetails. Every click goes through onClick, which ignores taps until details is set and
 * then reads the seller id, shop data and price from it. The two chat actions first send a goods
 * card and open the chat from the send callback. Bargaining opens a floating editor and sends a
 * whole-number price. Buying passes this item's type and id on to the make-order screen.
 */
package com.quatavel.imb.ui.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.GoodsDetailsEntity;
import com.quatavel.imb.request.entity.ShareDataEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.ui.helper.CollectHelper;
import com.quatavel.imb.ui.helper.OrderType;
import com.quatavel.imb.ui.helper.ShareDialogHelper;
import com.quatavel.imb.ui.helper.UserHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.floatingeditor.EditorCallback;
import com.quatavel.imb.utils.floatingeditor.EditorHolder;
import com.quatavel.imb.utils.floatingeditor.FloatEditorActivity;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.Collections;
import java.util.List;

/**
 * Goods details: shows one goods item (mall/goodsDetails, by the GoodsType's type and id) and lets
 * the buyer order, favourite, contact the seller or customer service, bargain and share it.
 */
public class GoodsDetailsActivity extends AppActivity {

    /**
     * Container that showDetails fills with one ImageView per picture; each is as wide as the
     * height set in picsLl's layout params.
     */
    @BindView(R.id.picsLl)
    LinearLayout picsLl;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.qualityTv)
    TextView qualityTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.attrsTv)
    TextView attrsTv;
    @BindView(R.id.shopHeadIv)
    ImageView shopHeadIv;
    @BindView(R.id.shopNameTv)
    TextView shopNameTv;
    @BindView(R.id.collectCb)
    CheckBox collectCb;

    /**
     * Route values (str0 and what) reused for the details request, the collect state, the bargain
     * request and the order.
     */
    private String id;
    private int type;
    /** Null until the details arrive; the actions wait for them. */
    private GoodsDetailsEntity details;

    @Override
    protected int layoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("商品详情");
    }

    @Override
    protected void initData() {
        super.initData();
        VMParams params = ARouter.getParams(this);
        id = params.str0;
        type = params.what;
        APIRequest.getInstance().createApi(APIService.class)
                .getGoodsDetails(App.getToken(), type, id)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<GoodsDetailsEntity>() {
                    @Override
                    public void doOnNext(GoodsDetailsEntity bean) {
                        // details is set before showDetails runs, because showDetails and every
                        // later click read all their data from it.
                        details = bean;
                        showDetails();
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        T.showAnimToast(getContext(), e.getMessage());
                    }
                });
    }

    private void showDetails() {
        GoodsDetailsEntity.OneBean one = details.getOne();
        GoodsDetailsEntity.InfoBean info = details.getInfo();
        // A missing or empty banner falls back to the single main picture, so at least one
        // ImageView is always added.
        List<String> pics = info.getBanner() == null || info.getBanner().isEmpty()
                ? Collections.singletonList(one.getPic()) : info.getBanner();
        // Pictures are appended and never cleared; showDetails runs once for each successful load.
        for (String pic : pics) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            picsLl.addView(iv, new ViewGroup.LayoutParams(picsLl.getLayoutParams().height, ViewGroup.LayoutParams.MATCH_PARENT));
            FImageUtils.loadImage(getContext(), pic, iv);
        }
        titleTv.setText(one.getName());
        // A Has_annex of "0" means a bare watch: the quality line shows 单表, and so does the
        // attachment row instead of the annex list. Any other value, including null, counts as
        // having attachments.
        boolean single = "0".equals(one.getHas_annex());
        qualityTv.setText(String.format("[%s %s]", one.getQuality(), single ? "- 单表" : "- 有附件"));
        priceTv.setText(PriceHelper.priceToString(one.getPrice()));
        GoodsDetailsEntity.InfoBean.SpecsBean specs = info.getSpecs();
        // Missing specs, or a missing sex or movement spec, print as empty text; an empty buy year
        // prints as 不详. Example: model X, no specs, empty year and a bare watch give 型号：X, 性别： and
        // 机芯： empty, 购买年份：不详 and 附件：单表.
        attrsTv.setText(String.format("型号：%s\n性别：%s\n机芯：%s\n购买年份：%s\n附件：%s\n所在地：%s %s", one.getModel(),
                specs == null || specs.getSex() == null ? "" : specs.getSex().getSpec(),
                specs == null || specs.getMachine_core() == null ? "" : specs.getMachine_core().getSpec(),
                FStringUtils.isEmpty(info.getBuy_year()) ? "不详" : info.getBuy_year(),
                single ? "单表" : one.getAnnexs(), one.getProvince(), one.getCity()));
        FImageUtils.loadCircleImage(getContext(), shopHeadIv, details.getShop().getHeadimgurl());
        shopNameTv.setText(details.getShop().getUsername());
        // Uses the same id and type as the details request, so the checkbox toggles this item.
        CollectHelper.makeCollectState(one.getCollect_status(), id, collectCb, type);
    }

    @OnClick({R.id.shopLl, R.id.shareTv, R.id.serviceTv, R.id.contactTv, R.id.bargainTv, R.id.buyTv})
    void onClick(View view) {
        // Taps before the answer arrives, or after a failed load, do nothing.
        if (details == null) {
            return;
        }
        GoodsDetailsEntity.OneBean one = details.getOne();
        switch (view.getId()) {
            case R.id.shopLl:
                // Opens the seller's shop page by the item's uid.
                ARouter.goShopMainPage(getContext(), 0, one.getUid());
                break;
            case R.id.shareTv:
                share(one);
                break;
            case R.id.serviceTv:// the card goes to the shop's service account, which tells the seller
                // The chat opens once the card is in the conversation.
                UserHelper.sendMessageB2F(details, "", one.getUid(), () -> openChat(details.getShop().getService_id()));
                // This second send starts at once, alongside the first, without waiting for it.
                UserHelper.sendMessageF2M(new String[]{one.getUid()}, UserHelper.goodsToChatF2M(details), "");
                break;
            case R.id.contactTv:// the card goes to the seller; the chat opens once it is in the conversation
                UserHelper.sendMessageNew(details, "", one.getUid(), () -> openChat(one.getUid()));
                break;
            case R.id.bargainTv:
                bargain(one);
                break;
            case R.id.buyTv:
                // Buying needs nothing from details beyond the guard; the order screen gets this
                // item's type and id.
                ARouter.goMakeOrder(getContext(), new OrderType(type, id, OrderType.PayType.COM));
                break;
        }
    }

    /**
     * Sends the chat to the given user id but labels it with the shop's name and avatar; the
     * sender side is the logged-in user.
     */
    private void openChat(String userId) {
        IMUtils.ChatEntity chat = new IMUtils.ChatEntity();
        // The chat target is IMHelper.makeId of the id, not the raw id.
        chat.setChatToId(IMHelper.makeId(userId));
        chat.setChatToName(details.getShop().getUsername());
        chat.setChatToAcatar(details.getShop().getHeadimgurl());
        chat.setMyName(App.getUser_2().getUsername());
        chat.setMyAvatar(App.getUser_2().getAvatar());
        ARouter.goChat(getContext(), chat);
    }

    /** Takes the price in the floating editor; only a whole number is sent, as elsewhere. */
    private void bargain(GoodsDetailsEntity.OneBean one) {
        FloatEditorActivity.openEditor(getContext(), new EditorCallback() {
            @Override
            public void onAttached(ViewGroup container) {
                ((TextView) container.findViewById(R.id.price)).setText(PriceHelper.priceToString(one.getPrice()));
            }

            @Override
            public void onSubmit(String price) {
                // Integer.valueOf only runs after isInt has accepted the text; rejected input
                // shows a toast and sends no request.
                if (!FStringUtils.isInt(price)) {
                    T.showAnimToast(getContext(), "请重新输入金额");
                    return;
                }
                APIRequest.getInstance().createApi(APIService.class)
                        .commitBargain(App.getToken(), id, Integer.valueOf(price))
                        .compose(ARXUtils.threadScheduler())
                        .subscribe(bean -> {
                            T.showAnimToast(getContext(), bean.getMsg());
                            if (bean.getStatus() == 1) {
                                // The price dialog only follows a status 1 answer; the server's
                                // message is shown either way.
                                CenterDialogHelper.showChopPriceDialog(getContext());
                            }
                        }, e -> T.showAnimToast(getContext(), e.getMessage()));
            }

            @Override
            public void onCancel() {
            }
        }, new EditorHolder(R.layout.dialog_bargain_et, R.id.bargainCancelImg, R.id.commitTv, R.id.bargainEt));
    }

    private void share(GoodsDetailsEntity.OneBean one) {
        // The goods id replaces %@ in the page link.
        String url = "http://www.shop.example/mall/detail/%@.html".replace("%@", one.getId());
        // The description is 售价￥ followed by the raw price string, not the priceToString form.
        ShareDataEntity share = new ShareDataEntity(url, "售价￥" + one.getPrice(), one.getName());
        share.setPic(one.getPic());
        share.setBrand(one.getName());
        // This screen has no series value, so it is left empty.
        share.setSerie("");
        share.setModel(one.getModel());
        share.setPrice(one.getPrice());
        ShareDialogHelper.getInstance().setContext(getSupportFragmentManager(), this, new int[]{7})
                .initDialog().shareContent(share).show();
    }
}

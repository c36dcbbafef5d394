/*
 * Shows one watch appraisal case. On start and on every pull-to-refresh, it requests the case by
 * the routed id and type, then fills in the submitter's details, the photo banner, the appraiser's
 * reply and the contact buttons from the result. The viewer's two identify flags are read from the
 * signed-in user in initUI. They decide both the contact button text and whether chat goes to the
 * case's user or to its shop. The chat target built after each successful load is what the contact
 * buttons open, and a non-null str1 route parameter hides the contact panels whatever the reply
 * state.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FConvertUtils;
import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.AppraisalCaseEntity;
import com.quatavel.imb.request.entity.IdInfoListEntity;
import com.quatavel.imb.request.entity.UserNAEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.ui.helper.UserHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.quatavel.imb.utils.viewpager.bean.PageBean;
import com.quatavel.imb.utils.viewpager.indicator.TextIndicator;
import com.quatavel.imb.utils.viewpager.view.BannerViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 鉴定案例
 */
public class AppraisalCaseActivity extends AppActivity {

    /**
     * Case id taken from route parameter str0; it is sent with the detail request and handed to
     * goAppraisalCon by the appraisal button.
     */
    private String id;
    /**
     * Route parameter what, sent as the second key of the detail request.
     */
    private int type;


    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.userTimeTv)
    TextView userTimeTv;
    @BindView(R.id.watchInfTv)
    TextView watchInfTv;
    @BindView(R.id.fromTv)
    TextView fromTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.disTv)
    TextView disTv;
    @BindView(R.id.imagesLl)
    LinearLayout imagesLl;
    @BindView(R.id.constraintLayout00)
    View constraintLayout00;
    @BindView(R.id.constraintLayout01)
    View constraintLayout01;
    @BindView(R.id.appraiserHeadIv)
    ImageView appraiserHeadIv;
    @BindView(R.id.appraiserNameTv)
    TextView appraiserNameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.resultContentTv)
    TextView resultContentTv;
    @BindView(R.id.resultIv)
    ImageView resultIv;
    @BindView(R.id.contactUserBtn)
    RTextView contactUserBtn;
    @BindView(R.id.goAppraisalBtn)
    RTextView goAppraisalBtn;
    @BindView(R.id.contactShopRl)
    View contactShopRl;
    @BindView(R.id.otherLl)
    View otherLl;
    @BindView(R.id.contactBtn)
    RTextView contactBtn;
    @BindView(R.id.itemHeadVp)
    BannerViewPager itemHeadVp;
    @BindView(R.id.itemBannerIndicator)
    TextIndicator itemBannerIndicator;
    @BindView(R.id.appraisalerIv)
    ImageView appraisalerIv;


    /**
     * Case read by upData; infoDetails works from its own local result instead of this field.
     */
    private IdInfoListEntity entity;

    /**
     * Chat target rebuilt on each successful load; it stays null until then, so the contact
     * buttons do nothing before the first load succeeds.
     */
    IMUtils.ChatEntity chatEntity = null;

    /**
     * Set when the route carries a non-null str1; once set, every bind hides contactShopRl and
     * otherLl.
     */
    private boolean isHome = false;

    @Override
    protected int layoutId() {
        return R.layout.activity_appraisal_case;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("鉴定案例");

        // The route parameters are cast to VMParams, so whoever routes here must pass one with
        // str0 and what filled in.
        id = ( (VMParams) ARouter.getParams(this) ).str0;
        type = ( (VMParams) ARouter.getParams(this) ).what;


        // Pull-to-refresh reruns the whole detail request, and that request's callbacks are what
        // end the refresh animation.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                infoDetails();
            }
        });
        // Only one case is shown, so loading more is switched off.
        mSmartRefreshLayout.setEnableLoadMore(false);

        VMParams params = (VMParams) ARouter.getParams(this);
        // Both flags are read once here and compared with "1" on every bind, so they must be
        // non-null strings before the first response arrives.
        identify_shop_verify = ASignManager.getInstance().gettUserData().getUser().getIdentify_shop_verify();
        Log.e("identify_shop_verify = ",identify_shop_verify);

        identify_verify = ASignManager.getInstance().gettUserData().getUser().getIdentify_verify();
        if (params.str1!=null){
            isHome = true;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // First load; it uses the id and type that initUI has already set.
        infoDetails();
    }

    /**
     * Binds the entity field with the same rules as infoDetails, with three differences: the
     * appraiser avatar and name always come from the shop fields, appraisalerIv is left as it is,
     * and the photos are stacked as views in imagesLl instead of going to the banner.
     */
    private void upData() {
        // An empty reply remark hides both appraiser panels; the follow-up buttons appear only
        // when the signed-in user's id differs from the case's uid.
        if (entity.getReply_remark().equals("")) {
            constraintLayout00.setVisibility(View.GONE);
            constraintLayout01.setVisibility(View.GONE);
            if (!App.getUser_2().getId().equals(entity.getUid())) {
                otherLl.setVisibility(View.VISIBLE);
                contactUserBtn.setVisibility(View.VISIBLE);
                goAppraisalBtn.setVisibility(View.VISIBLE);
            }
        } else {
            FImageUtils.loadCircleImage(getContext(), appraiserHeadIv, entity.getShop_headimgurl());
            appraiserNameTv.setText(entity.getShop_name());
            // c_time is in seconds, so it is scaled to milliseconds before formatting; for example
            // 1600 becomes 1600000.
            timeTv.setText(FTimeUtils.getTime(Long.valueOf(entity.getC_time()) * 1000, FTimeUtils.DEL_FORMAT_DATE_DEFAULT));

            // A reply status other than 0, 1 or 2 loads no result image, so resultIv keeps
            // whatever it showed before.
            if (entity.getReply_status().equals("0"))//无法鉴定
                FImageUtils.loadImage(getContext(), "http://files.watchshop.example/Public/images/20200107/wufajianding.png", resultIv);
            else if (entity.getReply_status().equals("1"))//符合
                FImageUtils.loadImage(getContext(), "http://files.watchshop.example/Public/images/20200107/fuhepingpai.png", resultIv);
            else if (entity.getReply_status().equals("2"))//不符合
                FImageUtils.loadImage(getContext(), "http://files.watchshop.example/Public/images/20200107/bufuhepingpai.png", resultIv);

            resultContentTv.setText(entity.getReply_remark());
            otherLl.setVisibility(View.VISIBLE);
            contactShopRl.setVisibility(View.VISIBLE);
            // Either flag equal to "1" relabels the contact button; the same test picks the chat
            // target further down.
            if (identify_shop_verify.equals("1")||identify_verify.equals("1"))
                contactBtn.setText("联系用户");
        }
        // Runs after both reply branches, so it overrides any visibility set above.
        if (isHome){
            contactShopRl.setVisibility(View.GONE);
            otherLl.setVisibility(View.GONE);
        }
        FImageUtils.loadCircleImage(getContext(), headIv, entity.getHeadimgurl());
        nameTv.setText(entity.getUsername());
        userTimeTv.setText(FTimeUtils.getTime(Long.valueOf(entity.getC_time()) * 1000, FTimeUtils.DEL_FORMAT_DATE_DEFAULT));
        // Brand, series and model are joined with no separator between them.
        watchInfTv.setText(entity.getBrand_name() + entity.getSerie_name() + entity.getModel());
        fromTv.setText(entity.getSource());
        priceTv.setText(PriceHelper.priceToString(entity.getPrice()));

        disTv.setText(entity.getRemark());
        imagesLl.removeAllViews();

        // The main, left and right photos are always added, even when null or empty. The five
        // optional ones are added only when non-empty, so the list holds 3 to 8 URLs in this fixed
        // order.
        List<String> images = new ArrayList<>();
        images.add(entity.getPic());
        images.add(entity.getLeft_pic());
        images.add(entity.getRight_pic());

        if (entity.getHead_pic() != null && !entity.getHead_pic().equals(""))
            images.add(entity.getHead_pic());
        if (entity.getClasp_pic() != null && !entity.getClasp_pic().equals(""))
            images.add(entity.getClasp_pic());
        if (entity.getDial_pic() != null && !entity.getDial_pic().equals(""))
            images.add(entity.getDial_pic());
        if (entity.getCircle_pic() != null && !entity.getCircle_pic().equals(""))
            images.add(entity.getCircle_pic());
        if (entity.getAnnex_pic() != null && !entity.getAnnex_pic().equals(""))
            images.add(entity.getAnnex_pic());

        // Each URL becomes an image view 347dp wide whose height follows the image's aspect ratio
        // through adjustViewBounds; tapping it opens that URL in the large-image viewer.
        for (String image : images) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(FConvertUtils.dip2px(347), ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setBottom(FConvertUtils.dip2px(10));
            imageView.setAdjustViewBounds(true);
            FImageUtils.loadImage(getContext(), image, imageView);
            imagesLl.addView(imageView);
            imageView.setOnClickListener(v -> ARouter.goBigImage(getContext(), image));
        }

        chatEntity = new IMUtils.ChatEntity();
        // Chat goes to the case's uid when either flag is "1", otherwise to its shop_id.
        chatEntity.setChatToId(IMHelper.makeId(identify_shop_verify.equals("1") || identify_verify.equals("1")?entity.getUid():entity.getShop_id()));
        chatEntity.setMyAvatar(App.getUser_2().getAvatar());
        chatEntity.setMyName(App.getUser_2().getUsername());

        // Removing the text that makeId gives for an empty id yields the plain id to look up. The
        // callback fills the peer's avatar and name later, so a chat opened before it runs lacks
        // them.
        UserHelper.getUserNA(chatEntity.getChatToId().replace(IMHelper.makeId(""), ""), new UserHelper.UserNAListener() {
            @Override
            public void onUserNAListener(UserNAEntity entity) {
                chatEntity.setChatToAcatar(entity.getHeadimgurl());
                chatEntity.setChatToName(entity.getUsername());
            }
        });

    }

    private String identify_shop_verify;
    private String identify_verify;

    /**
     * Both contact buttons open the same chat; the appraisal button routes to goAppraisalCon with
     * this case's id.
     */
    @OnClick({R.id.contactUserBtn, R.id.contactBtn, R.id.goAppraisalBtn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.contactUserBtn:
            case R.id.contactBtn:
                // Null until a load has succeeded, so an early tap is ignored.
                if (chatEntity != null)
                    ARouter.goChat(getContext(), chatEntity);
                break;
            case R.id.goAppraisalBtn:
                ARouter.goAppraisalCon(getContext(), id);
                break;
        }
    }

    /**
     * Fetches the case for id and type and binds it on success; a failed status only shows the
     * server message and leaves the previous display in place.
     */
    private void infoDetails() {
        APIRequest.getInstance().createApi(APIService.class).identifyInfoDetails(App.getToken(), id, type)
                .compose(ARXUtils.threadScheduler()).subscribe(bean -> {
            // The refresh is ended as successful for any response, including one whose status is
            // not 1.
            mSmartRefreshLayout.finishRefresh(true);
            if (bean.getStatus() == 1) {
                // This local entity shadows the entity field, which this method never sets.
                AppraisalCaseEntity entity = bean.getResult();

                // Same rule as in upData: an empty reply remark hides both appraiser panels, and
                // the follow-up buttons appear only to a viewer who is not the case's uid.
                if (entity.getReply_remark().equals("")) {
                    constraintLayout00.setVisibility(View.GONE);
                    constraintLayout01.setVisibility(View.GONE);
                    if (!App.getUser_2().getId().equals(entity.getUid())) {
                        otherLl.setVisibility(View.VISIBLE);
                        contactUserBtn.setVisibility(View.VISIBLE);
                        goAppraisalBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    // identify_status "1" takes the avatar and name from the shop; any other value
                    // takes them from the identify fields. The same test decides whether
                    // appraisalerIv shows below.
                    FImageUtils.loadCircleImage(getContext(), appraiserHeadIv,entity.getIdentify_status().equals("1")?entity.getShop_headimgurl():entity.getIdentify_headimgurl());
                    appraiserNameTv.setText(entity.getIdentify_status().equals("1")?entity.getShop_name():entity.getIdentify_username());
                    // Seconds scaled to milliseconds; this one c_time is also used for the
                    // submitter's time below.
                    timeTv.setText(FTimeUtils.getTime(Long.valueOf(entity.getC_time()) * 1000, FTimeUtils.DEL_FORMAT_DATE_DEFAULT));

                    // Statuses other than 0, 1 and 2 leave resultIv unchanged.
                    if (entity.getReply_status().equals("0"))//无法鉴定
                        FImageUtils.loadImage(getContext(), "http://files.watchshop.example/Public/images/20200107/wufajianding.png", resultIv);
                    else if (entity.getReply_status().equals("1"))//符合
                        FImageUtils.loadImage(getContext(), "http://files.watchshop.example/Public/images/20200107/fuhepingpai.png", resultIv);
                    else if (entity.getReply_status().equals("2"))//不符合
                        FImageUtils.loadImage(getContext(), "http://files.watchshop.example/Public/images/20200107/bufuhepingpai.png", resultIv);

                    if (entity.getIdentify_status().equals("1"))
                        appraisalerIv.setVisibility(View.GONE);
                    else appraisalerIv.setVisibility(View.VISIBLE);

                    resultContentTv.setText(entity.getReply_remark());
                    otherLl.setVisibility(View.VISIBLE);
                    contactShopRl.setVisibility(View.VISIBLE);
                    if (identify_shop_verify.equals("1")||identify_verify.equals("1"))
                        contactBtn.setText("联系用户");
                }

                // Checked after the reply branch so it wins over the visibility set there.
                if (isHome){
                    contactShopRl.setVisibility(View.GONE);
                    otherLl.setVisibility(View.GONE);
                }

                FImageUtils.loadCircleImage(getContext(), headIv, entity.getHeadimgurl());
                nameTv.setText(entity.getUsername());
                userTimeTv.setText(FTimeUtils.getTime(Long.valueOf(entity.getC_time()) * 1000, FTimeUtils.DEL_FORMAT_DATE_DEFAULT));
                watchInfTv.setText(entity.getBrand_name() + entity.getSerie_name() + entity.getModel());
                fromTv.setText(entity.getSource());
                priceTv.setText(PriceHelper.priceToString(entity.getPrice()));

                disTv.setText(entity.getRemark());
                imagesLl.removeAllViews();

                // Same order as in upData: three fixed photos always, then up to five non-empty
                // optional ones.
                List<String> images = new ArrayList<>();
                images.add(entity.getPic());
                images.add(entity.getLeft_pic());
                images.add(entity.getRight_pic());

                if (entity.getHead_pic() != null && !entity.getHead_pic().equals(""))
                    images.add(entity.getHead_pic());
                if (entity.getClasp_pic() != null && !entity.getClasp_pic().equals(""))
                    images.add(entity.getClasp_pic());
                if (entity.getDial_pic() != null && !entity.getDial_pic().equals(""))
                    images.add(entity.getDial_pic());
                if (entity.getCircle_pic() != null && !entity.getCircle_pic().equals(""))
                    images.add(entity.getCircle_pic());
                if (entity.getAnnex_pic() != null && !entity.getAnnex_pic().equals(""))
                    images.add(entity.getAnnex_pic());
                // The banner auto-advances and wraps around from last to first, with loopTime
                // 5000, and itemBannerIndicator tracks the position.
                final PageBean pageBean = new PageBean.Builder<String>()
                        .data(images)
                        .indicator(itemBannerIndicator)
                        .autoLoop(true)
                        .cycle(true)
                        .loopTime(5000)
                        .builder();

                // Each page inflates image_layout and loads its URL into R.id.icon; tapping it
                // opens that URL in the large-image viewer.
                itemHeadVp.setPageListener(pageBean, R.layout.image_layout, (view, item) -> {
                    ImageView icon = (ImageView) view.findViewById(R.id.icon);
                    FImageUtils.loadImage(getContext(), (String) item, icon);
                    icon.setOnClickListener(v -> ARouter.goBigImage(getContext(), (String) item));
                });

                // Rebuilt on every successful load so the chat target follows the latest flags and
                // case data.
                chatEntity = new IMUtils.ChatEntity();
                chatEntity.setChatToId(IMHelper.makeId(identify_shop_verify.equals("1") || identify_verify.equals("1")?entity.getUid():entity.getShop_id()));
                chatEntity.setMyAvatar(App.getUser_2().getAvatar());
                chatEntity.setMyName(App.getUser_2().getUsername());

                // The peer's avatar and name arrive asynchronously through this callback, whose
                // parameter shadows the case entity.
                UserHelper.getUserNA(chatEntity.getChatToId().replace(IMHelper.makeId(""), ""), new UserHelper.UserNAListener() {
                    @Override
                    public void onUserNAListener(UserNAEntity entity) {
                        chatEntity.setChatToAcatar(entity.getHeadimgurl());
                        chatEntity.setChatToName(entity.getUsername());
                    }
                });

            } else {
                // Status not 1: only the server's message is shown.
                T.showAnimToast(getContext(), bean.getMsg());
            }
        }, throwable -> {
            // Network or parse errors show and log the message and end the refresh as failed.
            T.showAnimToast(getContext(), throwable.getMessage());
            Log.e("throwable = ",String.valueOf(throwable.getMessage()));
            mSmartRefreshLayout.finishRefresh(false);
        });
    }


}

/*
 * Shows the commission details of one goods item and lets the user share it. The goods id comes
 * from the router params; spreadDetails fetches the details, keeps them in spreadsDetEntity and
 * hands them to updataUI, which fills the shop header, the goods card and the two friend pages.
 * Pull-to-refresh, and the share button while nothing is loaded yet, both lead back to
 * spreadDetails. Once details are loaded, the share button calls spreadGoods and, on status 1,
 * share builds and shows the share dialog. updataUI reads friendFragments, so initFragment must
 * have run first.
 */
package com.quatavel.imb.ui.me.commission;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.base.AppFragmentPagerAdapter;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.request.entity.ShareDataEntity;
import com.quatavel.imb.request.entity.SpreadsDetEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.MyLinePagerIndicator;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.tools.ScrollViewPager;
import com.quatavel.imb.ui.helper.ShareDialogHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;
import com.quatavel.imb.utils.magicindicator.ViewPagerHelper;
import com.quatavel.imb.utils.magicindicator.buildins.UIUtil;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.quatavel.imb.utils.toast.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.router.VMParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CommissionDetActivity extends AppActivity {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.friendMagicIndicator)
    MagicIndicator friendMagicIndicator;
    @BindView(R.id.friendVp)
    ScrollViewPager friendVp;
    @BindView(R.id.topIv)
    ImageView topIv;
    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.goodsPicTv)
    ImageView goodsPicTv;
    @BindView(R.id.goodsModelTv)
    TextView goodsModelTv;
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.goodsAnnexTv)
    TextView goodsAnnexTv;
    @BindView(R.id.goodsPriceTv)
    TextView goodsPriceTv;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.vm_top_bar_title_tv)
    TextView vm_top_bar_title_tv;

    /**
     * Two pages in tab order: in updataUI, index 0 receives the first friend list and index 1 the
     * second, so their order must match title.
     */
    private List<Fragment> friendFragments;

    /**
     * Tab titles; their count sets the number of tabs, and each tab position indexes both this
     * array and friendFragments.
     */
    private String[] title = {"一级好友", "二级好友"};

    private String goods_id;
    /**
     * Stays null until a response with status 1 arrives; onClick uses it to choose between sharing
     * and refreshing, and spreadGoods and share read the goods from it.
     */
    private SpreadsDetEntity spreadsDetEntity = null;

    @Override
    protected int layoutId() {
        return R.layout.activity_commission_det;
    }

    @Override
    protected void initUI() {
        super.initUI();

        vm_top_bar_title_tv.setText("佣金详情");


        // The router params are cast to VMParams, and str0 is taken as the goods id sent with
        // every details request.
        goods_id = ((VMParams) ARouter.getParams(this)).str0;

        FImageUtils.loadImage(getContext(), "http://files.watchmall.example/Public/images/20200220/yongjinxiangqing_top.png", topIv);

        // The details are a single record, so only pull-to-refresh is enabled, and it simply
        // repeats spreadDetails.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> spreadDetails());

        // Must run before the pager adapter below is created from friendFragments, and before
        // updataUI, which calls get(0) and get(1) on the list.
        initFragment();

        CommonNavigator navigator1 = new CommonNavigator(getContext());
        // One title per entry in title; tapping title n switches the pager to page n, and the
        // indicator is a 25dp by 3dp line with square corners.
        navigator1.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(title[position]);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.app_grey_t1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.app_black));
                simplePagerTitleView.setOnClickListener(v -> {
                    friendVp.setCurrentItem(position);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(0xFFE0B44C, 0xFFF2D285);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }

        });
        navigator1.setAdjustMode(true);
        friendMagicIndicator.setNavigator(navigator1);
        // Binding the indicator to the pager keeps the tab highlight and swipes in step; the
        // adapter set next supplies exactly two pages, matching the two titles.
        ViewPagerHelper.bind(friendMagicIndicator, friendVp);
        friendVp.setAdapter(new AppFragmentPagerAdapter(getSupportFragmentManager(), friendFragments));
    }

    @Override
    protected void initData() {
        super.initData();

        spreadDetails();
    }

    @OnClick({R.id.vm_top_bar_icon, R.id.vm_top_bar_end_icon, R.id.llGoCom})
    void onClick(View view) {
        // All three ids reach here through the debounced listeners set up in
        // CommissionDetActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.vm_top_bar_icon:
                finish();
                break;
            case R.id.vm_top_bar_end_icon:
                ARouter.goChatCustomerService(this, null, 0);
                break;
            case R.id.llGoCom:
                // Details not loaded yet: reload them instead of sharing
                if (spreadsDetEntity!=null){
                    spreadGoods();
                }else {
                    smartRefreshLayout.autoRefresh();
                }
                break;
        }
    }

    private void initFragment() {
        friendFragments = new ArrayList<>();
        friendFragments.add(new FriendFragment());
        friendFragments.add(new FriendFragment());
    }

    /**
     * Requests the details for goods_id with the user token and composes ARXUtils.threadScheduler
     * before subscribing. Status 1 stores and renders the result; any other status shows the
     * server message and leaves spreadsDetEntity as it was. Because onComplete still runs after
     * such a response, the refresh indicator finishes as successful; only onError finishes it as
     * failed.
     */
    private void spreadDetails() {
        APIRequest.getInstance().createApi(APIService.class).goodsSpreadDetails(App.getToken(), goods_id)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new Observer<BaseBean<SpreadsDetEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<SpreadsDetEntity> bean) {

                        if (bean.getStatus() == 1) {
                            // Stored before rendering, so that a later tap on llGoCom shares this
                            // goods item.
                            spreadsDetEntity = bean.getResult();

                            updataUI(bean.getResult());

                        } else {
                            T.showAnimErrorToast(getContext(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.showAnimToast(getContext(), e.getMessage());
                        smartRefreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onComplete() {
                        smartRefreshLayout.finishRefresh(true);
                    }
                });
    }

    /**
     * Fills the shop header, the goods card and both friend pages from one details record. The
     * name line is built as a bracketed quality tag followed by name and subname: quality 95 with
     * non-empty annex text gives "[95-有附件]" plus the names, and empty annex text gives "[95-单表]".
     */
    private void updataUI(SpreadsDetEntity detEntity) {
        FImageUtils.loadCircleImage(getContext(), headIv, detEntity.getShop().getHeadimgurl());
        nameTv.setText(detEntity.getShop().getUsername());
        moneyTv.setText("预计奖励金：" + PriceHelper.priceToString(detEntity.getGoods().getMoney()));

        FImageUtils.loadImage(getContext(), detEntity.getGoods().getPic(), goodsPicTv);
        goodsModelTv.setText(detEntity.getGoods().getModel());
        String s = "[" + detEntity.getGoods().getQuality() + "-";
        if (detEntity.getGoods().getAnnexs().length() > 0) {
            s = s + "有附件";
        } else {
            s = s + "单表";
        }
        s = s + "]";
        s = s + detEntity.getGoods().getName() + detEntity.getGoods().getSubname();

        goodsNameTv.setText(s);
        goodsAnnexTv.setText(detEntity.getGoods().getAnnexs());
        // After the price, page 0 gets the first friends list and page 1 the second, through a
        // cast to FriendFragment.
        goodsPriceTv.setText(PriceHelper.priceToString(detEntity.getGoods().getPrice()));
        ((FriendFragment) friendFragments.get(0)).setNewData(detEntity.getFirst_friends());
        ((FriendFragment) friendFragments.get(1)).setNewData(detEntity.getSecond_friends());
    }

    /**
     * Reports the spread to the server with the loaded goods id and opens the share dialog only
     * when the answer has status 1; any other status or an error shows its message instead.
     * Callers must ensure spreadsDetEntity is not null, as onClick does.
     */
    private void spreadGoods() {

        APIRequest.getInstance().createApi(APIService.class).spreadGoods(App.getToken(),
                spreadsDetEntity.getGoods().getGoods_id())
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    if (bean.getStatus() == 1) {
                      share();

                    } else {
                        T.showAnimErrorToast(getContext(), bean.getMsg());
                    }
                }, throwable -> {
                    T.showAnimErrorToast(getContext(), throwable.getMessage());
                });
    }

    private void share(){

        // The goods id is put in place of every %@ placeholder in the page address template.
        String url = "http://www.watchmall.example/mall/detail/%@.html"
                .replace("%@", spreadsDetEntity.getGoods().getGoods_id());

        // The share text is the price after its label, and the goods name is used both as the
        // third constructor argument and as the brand.
        ShareDataEntity shareDataEntity = new ShareDataEntity(url, "售价￥" + spreadsDetEntity.getGoods().getPrice(),
                spreadsDetEntity.getGoods().getName());
        shareDataEntity.setPic(spreadsDetEntity.getGoods().getPic());
        shareDataEntity.setBrand(spreadsDetEntity.getGoods().getName());
        shareDataEntity.setSerie("");
        shareDataEntity.setModel("");
        shareDataEntity.setPrice(spreadsDetEntity.getGoods().getPrice());

        // The dialog is configured with the fragment manager, this activity and an int array, then
        // initialised, given the content and shown, in that order.
        ShareDialogHelper.getInstance().setContext(getSupportFragmentManager(), this, new int[]{7})
                .initDialog()
                .shareContent(shareDataEntity)
                .show();
    }
}

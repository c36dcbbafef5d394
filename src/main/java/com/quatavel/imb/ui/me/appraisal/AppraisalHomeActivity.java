/*
 * Shows the appraisal home screen: a banner of two fixed images, two entry images that open the
 * post-appraisal screen with mode 1 or 2, and a two-tab pager of AppraisalHomeFragment lists under
 * an indicator strip. initUI builds the fragments before it sets the pager adapter, and it creates
 * the shared ApiObserver last. Each request goes through identify, which reads the pager's current
 * tab when the request is sent. It stores that tab in responseTab just before the observer
 * receives the result. The observer then passes refresh and load-more data to the fragment of that
 * tab.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.base.AppFragmentPagerAdapter;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.IdInfoListEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.MyLinePagerIndicator;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.convenientbanner.ConvenientBanner;
import com.quatavel.imb.utils.convenientbanner.holder.CBViewHolderCreator;
import com.quatavel.imb.utils.convenientbanner.holder.Holder;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;
import com.quatavel.imb.utils.magicindicator.ViewPagerHelper;
import com.quatavel.imb.utils.magicindicator.buildins.UIUtil;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AppraisalHomeActivity extends AppActivity {
    @BindView(R.id.onlineIv)
    ImageView onlineIv;
    @BindView(R.id.inkindIv)
    ImageView inkindIv;
    @BindView(R.id.appMagicIndicator)
    MagicIndicator appMagicIndicator;
    @BindView(R.id.appVp)
    ViewPager appVp;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    /**
     * One observer serves both tabs. It is null until initApi runs at the end of initUI, and
     * identify subscribes it, so identify depends on initUI having finished.
     */
    private ApiObserver<List<IdInfoListEntity>> apiObserver;
    /**
     * Type 1 fragment, shown on tab 0. initFragment may replace it with an instance the fragment
     * manager restored.
     */
    private AppraisalHomeFragment appraisalHomeFragment1;
    /**
     * Type 2 fragment, shown on tab 1. initFragment may replace it in the same way.
     */
    private AppraisalHomeFragment appraisalHomeFragment2;
    List<Fragment> appFragments;
    /**
     * getCount returns this array's length, so the indicator has two titles, one for each fragment
     * in appFragments.
     */
    String[] title = {"线上鉴定", "实物鉴定"};
    /**
     * Page size sent with every identify request.
     */
    private int limit = 10;
    /**
     * Tab that the response being delivered was requested for.
     */
    private int responseTab;

    @Override
    protected int layoutId() {
        return R.layout.activity_appraisal_home;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("腕表鉴定");
        // Must run before the pager adapter is set further down, because that adapter is given
        // appFragments.
        initFragment();

        List<String> images = new ArrayList<>();
        images.add("http://files.watchstore.example/Public/images/20200102/IdentificationTopImage.png");
        images.add("http://files.watchstore.example/Public/images/20200110/IdentificationTopImage3.png");
        // Each banner page inflates item_banner_img and loads the URL it is given as data into
        // bannerImg.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new Holder<String>(itemView) {
                    ImageView bannerImg;

                    @Override
                    protected void initView(View itemView) {
                        bannerImg = itemView.findViewById(R.id.bannerImg);
                    }

                    @Override
                    public void updateUI(String data) {
                        // Each load runs only when the context and its application context are
                        // both non-null, so a holder updated without a live context loads nothing.
                        if (AppraisalHomeActivity.this.getActivity() != null
                                && AppraisalHomeActivity.this.getActivity().getApplicationContext() != null) {
                            FImageUtils.loadImage(AppraisalHomeActivity.this.getActivity().getApplicationContext(), data, bannerImg);
                        }
                        if (AppraisalHomeActivity.this.getContext() != null
                                && AppraisalHomeActivity.this.getContext().getApplicationContext() != null) {
                            FImageUtils.loadImage(AppraisalHomeActivity.this.getContext().getApplicationContext(), data, bannerImg);
                        }
                    }
                };
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner_img;
            }
        }, images);


        FImageUtils.loadImage(getContext(), "http://files.watchstore.example/Public/images/20200106/xianshang.png", onlineIv);
        FImageUtils.loadImage(getContext(), "http://files.watchstore.example/Public/images/20200106/shiwu.png", inkindIv);

        // Builds one title view per entry in title. Clicking a title moves the pager to that
        // title's index.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView clipPagerTitleView = new SimplePagerTitleView(context);
                clipPagerTitleView.setText(title[index]);
                clipPagerTitleView.setNormalColor(getResources().getColor(R.color.app_grey_t1));
                clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.app_black));
                // index is final, so each listener captures the tab of its own title.
                clipPagerTitleView.setOnClickListener(view -> appVp.setCurrentItem(index));
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(-2050996, -863611);
                // Sizes are given in dp and converted to pixels for the current screen. A radius
                // of 0 dp gives 0 px, so the line has square ends.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        appMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(appMagicIndicator, appVp);

        // The list order sets the tab order: index 0 holds the type 1 fragment and index 1 the
        // type 2 fragment, which matches how responseTab picks a fragment.
        appVp.setAdapter(new AppFragmentPagerAdapter(getSupportFragmentManager(), appFragments));
        //定义api
        initApi();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * onlineIv opens the post-appraisal screen with 1 and inkindIv with 2. Any other id does
     * nothing.
     */
    @OnClick({R.id.onlineIv, R.id.inkindIv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.onlineIv:
                ARouter.goPostAppraisal(getContext(), 1);
                break;
            case R.id.inkindIv:
                ARouter.goPostAppraisal(getContext(), 2);
                break;
        }
    }

    private void initApi() {
        // One observer serves both tabs; results go to the tab that was current when the request
        // was sent.
        apiObserver = new ApiObserver<List<IdInfoListEntity>>(mSmartRefreshLayout) {
            @Override
            public void onNetRefresh(boolean isShowPress, int page) {
                identify(page);
            }

            @Override
            public void doOnLoadMore(List<IdInfoListEntity> data) {
                // Tab 0 goes to fragment1 and any other value to fragment2. The data is appended
                // to that fragment's list.
                if (responseTab == 0) {
                    appraisalHomeFragment1.addData(data);
                } else {
                    appraisalHomeFragment2.addData(data);
                }
            }

            @Override
            public void doOnRefresh(List<IdInfoListEntity> data) {
                // Same routing as load-more, but the data replaces the fragment's list instead of
                // being appended.
                if (responseTab == 0) {
                    appraisalHomeFragment1.setNewData(data);
                } else {
                    appraisalHomeFragment2.setNewData(data);
                }
            }

            @Override
            public void doOnError(Throwable e) {
            }
        };
    }

    /**
     * Requests one page of the appraisal list for the tab currently shown. Tab 0 sends type 0 and
     * any other tab sends type 1. For example, identify(2) on the second tab asks for page 2 with
     * limit 10 and type 1. It then sets responseTab to 1 before apiObserver receives the response.
     */
    public void identify(int page) {
        // Read once into a final local when the request is sent. If the user swipes tabs before
        // the reply arrives, the data still goes to the tab it was requested for.
        final int tab = appVp.getCurrentItem();
        APIRequest.getInstance().createApi(APIService.class)
                .identify(App.getToken(), page, limit, tab == 0 ? 0 : 1).compose(ARXUtils.threadScheduler())
                .doOnNext(response -> responseTab = tab)
                .subscribe(apiObserver);
    }

    /**
     * Creates two new fragments, then prefers any AppraisalHomeFragment the fragment manager
     * already holds, such as after the activity is recreated. A held instance whose "type"
     * argument is 1 becomes fragment1, and any other becomes fragment2. appFragments keeps the
     * newly created instances.
     */
    private void initFragment() {
        appFragments = new ArrayList<>();
        appraisalHomeFragment1 = new AppraisalHomeFragment(1);
        appraisalHomeFragment2 = new AppraisalHomeFragment(2);
        appFragments.add(appraisalHomeFragment1);
        appFragments.add(appraisalHomeFragment2);
        // The pager shows the pages that the fragment manager has restored, so results go to those.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // The "type" argument is the one the int constructor of AppraisalHomeFragment writes
            // into the fragment's arguments.
            if (fragment instanceof AppraisalHomeFragment && fragment.getArguments().getInt("type") == 1) {
                appraisalHomeFragment1 = (AppraisalHomeFragment) fragment;
            } else if (fragment instanceof AppraisalHomeFragment) {
                appraisalHomeFragment2 = (AppraisalHomeFragment) fragment;
            }
        }
    }

}

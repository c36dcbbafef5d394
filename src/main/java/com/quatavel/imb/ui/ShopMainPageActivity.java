/*
 * Shows one shop's page: a header with the shop's profile, badges and, for brand shops, store
 * details, above a two-column grid of its goods loaded page by page. initData reads the shop id
 * and mode from the router, builds the shared ApiObserver in initRequest and then asks for page 1.
 * The observer feeds results back into the header and the ShopAdapter, and its paging callback
 * issues further requests through the same request method. Following and contacting the seller are
 * separate one-shot calls, and isCollect carries the follow state from the last refresh into
 * shopFollow.
 */
package com.quatavel.imb.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.ShopGoodsEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.AutoLinefeedLayout;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.tools.TestSpaceItemDecoration;
import com.quatavel.imb.ui.helper.CollectHelper;
import com.quatavel.imb.ui.helper.GoodsType;
import com.quatavel.imb.ui.helper.UserType;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.AUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.toast.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.router.VMParams;
import com.vmloft.develop.library.tools.utils.VMDimen;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class ShopMainPageActivity extends AppActivity {

    @Override
    public boolean isSupportSwipeBack() {
        // Inverts whatever the base activity reports, so swipe-back is on here exactly when the
        // base class would turn it off.
        return !super.isSupportSwipeBack();
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_shop_main_page;
    }

    @BindView(R.id.recyclerView)// 商品
            RecyclerView recyclerView;
    @BindView(R.id.autoLinefeedLayout)//商品
            AutoLinefeedLayout autoLinefeedLayout;
    @BindView(R.id.imageView3)//头像 商品
            ImageView imageView3;
    @BindView(R.id.textView65)//店名 商品
            TextView textView65;
    @BindView(R.id.textView66)//详情 商品
            TextView textView66;
    @BindView(R.id.onSaleNumTv)//在售 商品
            TextView onSaleNumTv;
    @BindView(R.id.favoriteTv)//关注 商品
            RTextView favoriteTv;
    @BindView(R.id.scoreTv)//分数 商品
            TextView scoreTv;
    @BindView(R.id.commentTv)//评论 商品
            TextView commentTv;
    @BindView(R.id.fanTv)//粉丝 商品
            TextView fanTv;
    @BindView(R.id.favoriteLl)//关注隐藏 商品
            View favoriteLl;
    @BindView(R.id.titleBarView)//状态栏隐藏 商品
            View titleBarView;
    @BindView(R.id.shopMainBgView)//背景 商品
            ImageView shopMainBgView;


    @BindView(R.id.agencyNumLl)//门店隐藏 global
            View agencyNumLl;
    @BindView(R.id.timeTv)//时间 门店
            TextView timeTv;
    @BindView(R.id.phoneTv)//电话 门店
            TextView phoneTv;
    @BindView(R.id.addTv)//地址 门店
            TextView addTv;
    @BindView(R.id.agencyNumTv)//门店 门店
            TextView agencyNumTv;

    private ShopAdapter adapter;

    @BindView(R.id.smartRefreshLayout)//共同
            SmartRefreshLayout smartRefreshLayout;
    private ApiObserver<ShopGoodsEntity.ResultBean> apiObserver;

    private int type;//共同
    /**
     * Shop id taken from the router params; it keys every request and is compared with the
     * signed-in user's id to spot the user's own shop.
     */
    private String id;//共同
    /**
     * Set from collect_status on each refresh and flipped by shopFollow after a successful call,
     * so the button text and the fan count stay in step.
     */
    private boolean isCollect = false; //店铺关注，默认为false

    @Override
    protected void initUI() {
        super.initUI();
        adapter = new ShopAdapter(R.layout.item_goods_card_type_1);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new TestSpaceItemDecoration(getContext(), false));
        // The layout params are changed in place to make the spacer view exactly as tall as the
        // status bar.
        ViewGroup.LayoutParams layoutParams = titleBarView.getLayoutParams();
        layoutParams.height = VMDimen.getStatusBarHeight();
        AUtils.setStatusBarLightMode(this);
    }

    @Override
    protected void initData() {
        super.initData();
        VMParams params = (VMParams) ARouter.getParams(this);
        type = params.what;
        // type and id must be set before the first request, because request reads both to build
        // its query.
        id = params.str0;
        // initRequest has to run before request(1), since request subscribes the observer it
        // creates.
        initRequest();
        request(1);
        FImageUtils.loadImage(getContext(), "http://files.shop.example/Public/images/bg_store.png", shopMainBgView);

        // Mode 1 hides only the follow button, while the check below hides the whole follow row
        // when the page shows the user's own shop.
        if (type == 1){
            favoriteTv.setVisibility(View.GONE);
        }
        if (App.getUser_2().getId().equals(id)){
            favoriteLl.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.commentLl, R.id.contactTv, R.id.favoriteTv, R.id.goAgencyCl, R.id.shopBackImg})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.commentLl:
                ARouter.goShopComment(getContext(), id);
                break;
            case R.id.contactTv: // 联系
                contact();
                break;
            case R.id.favoriteTv:// 关注
                shopFollow();
                break;
            case R.id.goAgencyCl:
                ARouter.goAgency(getContext(), id);
                break;
            case R.id.shopBackImg:
                finish();
                break;
        }
    }


    private void initRequest() {
        // The observer is tied to the refresh layout; when it asks for a page through
        // onNetRefresh, the same request method is reused, so refresh and load-more take one path
        // and differ only in whether goods are replaced or appended.
        apiObserver = new ApiObserver<ShopGoodsEntity.ResultBean>(smartRefreshLayout) {
            @Override
            public void onNetRefresh(boolean isRefresh, int page) {
                request(page);
            }

            @Override
            public void doOnLoadMore(ShopGoodsEntity.ResultBean t) {
                adapter.addData(t.getGoods());
            }

            @SuppressLint({"SetTextI18n", "WrongConstant"})
            @Override
            public void doOnRefresh(ShopGoodsEntity.ResultBean t) {
                // A refresh replaces the goods list and rewrites the whole header, while load-more
                // only appends goods.
                adapter.setNewData(t.getGoods());
                FImageUtils.loadImage(getContext(), t.getShop().getHeadimgurl(), imageView3);
                textView65.setText(t.getShop().getUsername());
                textView66.setText(t.getShop().getInfo().getRemark());
                onSaleNumTv.setText(String.format("(%s)", t.getShop().getOn_sale_num()));
                // A missing average shows as 5.0; otherwise the string is parsed as a float and
                // shown with one decimal, e.g. "4.67" becomes "4.7".
                scoreTv.setText(t.getShop().getComment_average() == null ? "5.0" : new DecimalFormat("0.0").format(Float.valueOf(t.getShop().getComment_average())));
                commentTv.setText(t.getShop().getComment_num());
                fanTv.setText(t.getShop().getFollow_num());

                String badges = t.getShop().getBadges();
                // Old badge chips are cleared first so that repeated refreshes don't pile up
                // duplicates.
                autoLinefeedLayout.removeAllViews();
                // Badges arrive as comma-separated codes; for "2,,5" the empty middle piece is
                // skipped and chips are made for codes 2 and 5.
                for (String sss : badges.split(",")) {
                    if (sss.isEmpty()) continue;
                    TextView textView = new TextView(getContext());
                    textView.setPadding(12, 0, 12, 0);
                    textView.setBackgroundResource(R.drawable.bg_item_grid_badge_shape);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(10);
                    ((GradientDrawable) textView.getBackground()).setColor(getColor(sss));
                    textView.setText(getText(sss));
                    autoLinefeedLayout.addView(textView);
                }

                if (t.getShop().getType().equals(UserType.USER_TYPE_BRAND)) {
                    agencyNumLl.setVisibility(View.VISIBLE);
                    timeTv.setText(t.getShop().getOpen_time());
                    phoneTv.setText(t.getShop().getContact_phone());
                    StringBuilder sb = new StringBuilder();
                    sb.append(t.getShop().getProvince());
                    sb.append(t.getShop().getCity());
                    sb.append(t.getShop().getArea());
                    sb.append(t.getShop().getAddress_info());
                    // The count is spliced into the template by plain text replacement, e.g.
                    // branch_num "3" gives the text with 3 in place of %s.
                    agencyNumTv.setText("共%s家门店/代理店".replace("%s", t.getShop().getBranch_num()));
                    // Province, city, area and street are joined with no separator between them.
                    addTv.setText(sb);

                }

                // Only "0" counts as not followed; any other value is treated as followed.
                if (t.getShop().getCollect_status().equals("0")) {
                    favoriteTv.setText("关注店铺");
                    isCollect = false;
                } else {
                    favoriteTv.setText("取消关注");
                    isCollect = true;
                }
            }

            @Override
            public void doOnError(Throwable e) {
                Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };
    }

    private void request(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", id);
        map.put("token", App.getToken());
        map.put("page", page + "");
        // Any non-zero mode sends type "1", so modes 1 and 2 give the same query and differ only
        // in how prices are shown.
        if (type != 0) {
            map.put("type", "1");
        }

        APIRequest.getInstance().createApi(APIService.class)
                .getShopGoods(map)
                .compose(ARXUtils.threadScheduler())
                .subscribe(apiObserver);
    }

    /*
     * 联系卖家
     * */
    private void contact() {
        // Looks up the seller's name and avatar by shop id, then opens a chat whose target id is
        // derived by IMHelper.makeId and which carries the signed-in user's own name and avatar; a
        // non-1 status or a network error only shows a toast.
        APIRequest.getInstance().createApi(APIService.class).getUserNA(id)
                .compose(ARXUtils.threadScheduler())
                .subscribe(t -> {
                    if (t.getStatus() == 1) {
                        IMUtils.ChatEntity chatEntity = new IMUtils.ChatEntity();
                        chatEntity.setChatToId(IMHelper.makeId(id));
                        chatEntity.setChatToName(t.getResult().getUsername());
                        chatEntity.setChatToAcatar(t.getResult().getHeadimgurl());
                        chatEntity.setMyAvatar(App.getUser_2().getAvatar());
                        chatEntity.setMyName(App.getUser_2().getUsername());
                        ARouter.goChat(getContext(), chatEntity);
                    } else {
                        T.showAnimToast(getContext(), t.getMsg());
                    }
                }, e -> T.showAnimToast(getContext(), e.getMessage()));
    }

    /**
     * Badge colours, indexed by badge code minus one, parallel to badgs below.
     */
    private final int[] colors = {
            Color.parseColor("#E0B44C")
            , Color.parseColor("#D4A985")
            , Color.parseColor("#95ABBD")
            , Color.parseColor("#E0B44C")
            , Color.parseColor("#D4A985")
            , Color.parseColor("#D4A985")
            , Color.parseColor("#95ABBD")
            , Color.parseColor("#95ABBD")
            , Color.parseColor("#95ABBD")
            , Color.parseColor("#95ABBD")
            , Color.parseColor("#D4A985")};
    /**
     * Badge labels, 11 entries, indexed by badge code minus one in the same way as colors.
     */
    private final String[] badgs = {
            "专卖店"
            , "表行"
            , "维修点"
            , "服务中心"
            , "分公司"
            , "总代理"
            , "零售店"
            , "直营维修点"
            , "授权维修点"
            , "特约维修点"
            , "网上旗舰店"
    };

    /**
     * Maps a 1-based badge code to its colour: "3" gives colors[2], and a code above the array
     * length, e.g. "12", falls back to the first colour value. A non-numeric code makes
     * Integer.valueOf throw NumberFormatException.
     */
    private int getColor(String x) {
        int t = Integer.valueOf(x);
        if (t <= colors.length) {
            return colors[Integer.valueOf(x) - 1];
        }
        return Color.parseColor("#E0B44C");
    }

    /**
     * Same 1-based lookup as getColor, but codes beyond the table give an empty label instead of a
     * fallback.
     */
    private String getText(String x) {
        int t = Integer.valueOf(x);
        if (t <= badgs.length) {
            return badgs[Integer.valueOf(x) - 1];
        }
        return "";
    }

    /**
     * Binds each goods card; it reads the activity's type and id, so it depends on initData having
     * set them.
     */
    private class ShopAdapter extends BaseQuickAdapter<ShopGoodsEntity.ResultBean.GoodsBean, BaseViewHolder> {

        public ShopAdapter(int layoutResId) {
            super(layoutResId);
        }

        @SuppressLint({"SetTextI18n", "WrongConstant"})
        @Override
        protected void convert(BaseViewHolder helper, ShopGoodsEntity.ResultBean.GoodsBean item) {
            FImageUtils.loadImage(ShopMainPageActivity.this.getContext(), item.getPic(), (ImageView) helper.getView(R.id.goodsType1ItemImg));
            helper.setText(R.id.goodsType1ItemTitle, item.getModel());
            helper.setText(R.id.goodsType1ItemSt, item.getName());
            helper.setText(R.id.goodsType1ItemDt, item.getSubname());
            // Mode 2 adds a per-month suffix after the formatted price; every other mode shows the
            // bare price.
            if (type ==2){
                helper.setText(R.id.goodsType1ItemPrice, String.format("%S /月",PriceHelper.priceToString(item.getPrice())));
            }else{
                helper.setText(R.id.goodsType1ItemPrice, PriceHelper.priceToString(item.getPrice()));
            }
            String city = item.getCity();
            // Drops a single trailing province, city or district character, e.g. "上海市" becomes
            // "上海"; only one character is ever removed.
            if (city.endsWith("省") || city.endsWith("市") || city.endsWith("区")){
                city = city.substring(0, city.length() -1);
            }
            helper.setText(R.id.goodsType1ItemAddress, city);
            // has_annex "0" marks a watch sold alone; any other value is shown as coming with
            // accessories.
            helper.setText(R.id.goodsType1ItemOn, String.format("[%s %s]", item.getQuality(), item.getHas_annex().equals("0")?"- 单表":"- 有附件"));
            helper.itemView.setOnClickListener(view -> ARouter.goGoodsDetails(ShopMainPageActivity.this.getContext(), new GoodsType(0, item.getId())));

            //自己的店铺不显示收藏按钮
            if (id.equals(App.getUser_2().getId())) {
                // Hidden on the user's own shop; otherwise CollectHelper sets the checkbox from
                // the item's collect status and id.
                helper.getView(R.id.collectBtn).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.collectBtn).setVisibility(View.VISIBLE);
                CollectHelper.makeCollectState(item.getCollect_status(), item.getId(), (CheckBox) helper.getView(R.id.collectBtn), 0);
            }
        }
    }

    /**
     * Toggles following through one server call; the toast with the server's message shows
     * whatever the status.
     */
    private void shopFollow() {
        APIRequest.getInstance().createApi(APIService.class)
                .shopFollow(App.getToken(), id)
                .compose(ARXUtils.threadScheduler())
                .subscribe(t -> {
                    if (t.getStatus() == 1) {
                        // The local state is only flipped on status 1, and the fan count is then
                        // changed by reading the text back, e.g. "12" becomes "13" on follow and
                        // "11" on unfollow, so fanTv must hold a plain integer.
                        isCollect = !isCollect;
                        if (isCollect) {
                            favoriteTv.setText("取消关注");
                            fanTv.setText(String.valueOf(Integer.parseInt(fanTv.getText().toString()) + 1));
                        } else {
                            favoriteTv.setText("关注店铺");
                            fanTv.setText(String.valueOf(Integer.parseInt(fanTv.getText().toString()) - 1));
                        }
                    }
                    T.showAnimToast(getContext(), t.getMsg());
                }, e -> T.showAnimToast(getContext(), e.getMessage()));
    }

}

/*
 * A LinearLayout that shows a list of goods fetched from the getLike API, starting the request as
 * soon as it is built and again on each refreshData call. A successful response is stored in
 * likeEntity, a new adapter and grid layout manager are built from its goods type, the goods are
 * bound and the optional listener is told. The adapter reads the shared likeEntity on every row to
 * decide which item layout's views to fill and which route code to attach for clicks. ItemClick
 * turns that route code into a GoodsType and opens the details page; a failed request hides the
 * whole view.
 */
package com.quatavel.imb.ui.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.LikeEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.tools.TestSpaceItemDecoration;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;

public class GuessLikeView extends LinearLayout {
    private RecyclerView recyclerView;
    private Context context;
    private GuessLikeListAdapter guessLikeListAdapter;
    /**
     * Last successful response; convert reads its goods type for every row, so it is assigned
     * before setNewData binds any rows.
     */
    private LikeEntity likeEntity;
    private OnDataGetListener onDataGetListener;
    /**
     * Guards addItemDecoration, because refreshData can reach initTwoRow many times and each extra
     * TestSpaceItemDecoration would add spacing again.
     */
    private boolean isSetItemDecoration = false;

    public GuessLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public GuessLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_guess_like, this);
        recyclerView = findViewById(R.id.guessLikeRv);
        // Lets an enclosing scroll container do the scrolling instead of this list.
        recyclerView.setNestedScrollingEnabled(false);
        // The request is asynchronous, so the adapter stays null until the first response arrives.
        getLikeData();
    }

    private void initSingleRow() {
        // Each response builds a fresh adapter, so references from getAdapter taken before a
        // refresh point to the old one.
        guessLikeListAdapter = new GuessLikeListAdapter(R.layout.item_goods_new_peer);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    private void initTwoRow() {
        guessLikeListAdapter = new GuessLikeListAdapter(R.layout.item_goods_card_type_1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        if(!isSetItemDecoration) {
            recyclerView.addItemDecoration(new TestSpaceItemDecoration(getContext(), false));
            isSetItemDecoration = true;
        }
    }

    public void refreshData(){
        getLikeData();
    }

    public void setOnDataGetListener(OnDataGetListener onDataGetListener) {
        this.onDataGetListener = onDataGetListener;
    }

    /**
     * Returns null before the first successful response, since the adapter is only created in
     * doOnNext.
     */
    public GuessLikeListAdapter getAdapter(){
        return guessLikeListAdapter;
    }

    /**
     * Needs a loaded adapter; called before the first response it dereferences null.
     */
    public void notifyDataChanged(){
        guessLikeListAdapter.notifyDataSetChanged();
    }

    private void getLikeData(){
        APIRequest.getInstance()
                .createApi(APIService.class)
                .getLike(App.getToken())
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<LikeEntity>() {
                    @Override
                    public void doOnNext(LikeEntity likeEntity) {
                        GuessLikeView.this.likeEntity = likeEntity;

                        // Goods type "3" gets a one-column list of peer items; any other value,
                        // such as "1" or "2", gets a two-column card grid.
                        if(likeEntity.getGoods_type().equals("3")){
                            initSingleRow();
                        }else {
                            initTwoRow();
                        }

                        // Set again on every response because initSingleRow and initTwoRow always
                        // create a new adapter instance.
                        recyclerView.setAdapter(guessLikeListAdapter);

                        guessLikeListAdapter.setNewData(likeEntity.getGoods());
                        if(onDataGetListener != null){
                            onDataGetListener.onDataGet();
                        }
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        // Hides the view; nothing in this class makes it visible again on a later
                        // success.
                        setVisibility(GONE);
                    }
                });
    }

    private class GuessLikeListAdapter extends BaseQuickAdapter<LikeEntity.GoodsBean, BaseViewHolder>{

        public GuessLikeListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, LikeEntity.GoodsBean item) {
            // Must agree with the layout chosen in doOnNext: type "3" rows hold the peer ids, all
            // others the card ids.
            if(likeEntity.getGoods_type().equals("3")){
                FImageUtils.loadImage(context, item.getPic(), (ImageView) helper.getView(R.id.peerGoodsImg));
                helper.setText(R.id.peerGoodsTitleTv, item.getModel());
                helper.setText(R.id.peerGoodsSTitleTv, item.getName());
                helper.setText(R.id.peerGoodsPropertyTv, item.getSubname());
                // Has_annex "0" reads as single watch, any other value as with accessories;
                // quality "A" with has_annex "1" gives "[A - 有附件]".
                helper.setText(R.id.peerGoodsAnnexTv, String.format("[%s %s]", item.getQuality(), (item.getHas_annex().equals("0") ? "- 单表" : "- 有附件")));
                helper.setText(R.id.peerGoodsPriceTv, PriceHelper.priceToString(item.getPrice()));
                String goodsAddress = item.getCity();
                // Drops one trailing 省, 市 or 区 character, so "上海市" becomes "上海"; an empty city is
                // shown unchanged.
                helper.setText(R.id.peerGoodsAddressTv, (goodsAddress.endsWith("省")||goodsAddress.endsWith("市")||goodsAddress.endsWith("区")) ? goodsAddress.substring(0,goodsAddress.length()-1):goodsAddress);
                // U_time holds seconds and is multiplied by 1000 to get milliseconds, so "2"
                // becomes 2000; a non-numeric value makes Long.valueOf throw.
                helper.setText(R.id.releaseTimeTv, String.format("发布时间:%s", FTimeUtils.getTime((Long.valueOf(item.getU_time()) * 1000), FTimeUtils.DATE_FORMAT_DATE)));
                helper.setText(R.id.peerGoodsLevelTv, item.getUser_name());
                ((ImageView)helper.getView(R.id.peerGoodsLevelImg)).getDrawable().setLevel(Integer.parseInt(item.getShop_lv()));
                CenterDialogHelper.checkSpot((RTextView) helper.getView(R.id.checkSpotBtn), item.getId(), item.getQuery_status(), context);
                // Statuses "0", "2" and "3" show the sold-out overlay; the else branch is needed
                // because recycled holders keep the last row's visibility.
                if(item.getStatus().equals("0") || item.getStatus().equals("2") || item.getStatus().equals("3")) {
                    helper.getView(R.id.soldOutIv).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.soldOutIv).setVisibility(View.GONE);
                }
                // The question icon, level image and seller name all open the same rating dialog.
                helper.getView(R.id.questionImg).setOnClickListener(view -> CenterDialogHelper.showRating(context));
                helper.getView(R.id.peerGoodsLevelImg).setOnClickListener(view -> CenterDialogHelper.showRating(context));
                helper.getView(R.id.peerGoodsLevelTv).setOnClickListener(view -> CenterDialogHelper.showRating(context));
            }else {
                FImageUtils.loadImage(context, item.getPic(), (ImageView) helper.getView(R.id.goodsType1ItemImg));
                helper.setText(R.id.goodsType1ItemTitle, item.getName());
                helper.setText(R.id.goodsType1ItemSt, item.getSubname());
                helper.setText(R.id.goodsType1ItemDt, String.format("[%s %s]", item.getQuality(), (item.getHas_annex().equals("0") ? "- 单表" : "- 有附件")));
                // Type "1" prefixes the seller name with 商家 when item type is "1" and 卖家
                // otherwise; type "2" shows a fixed provider line.
                if(likeEntity.getGoods_type().equals("1")){
                    if (item.getType().equals("1")) {
                        helper.setText(R.id.goodsType1ItemOn, String.format("商家-%s", item.getUser_name()));
                    } else {
                        helper.setText(R.id.goodsType1ItemOn, String.format("卖家-%s", item.getUser_name()));
                    }
                }else if(likeEntity.getGoods_type().equals("2")){
                    helper.setText(R.id.goodsType1ItemOn, "由示例商城提供");
                }else if(likeEntity.getGoods_type().equals("3")){
                    helper.setText(R.id.goodsType1ItemOn, "由示例商城提供");
                }
                String goodsAddress = item.getCity();
                helper.setText(R.id.goodsType1ItemAddress, (goodsAddress.endsWith("省")||goodsAddress.endsWith("市")||goodsAddress.endsWith("区")) ? goodsAddress.substring(0,goodsAddress.length()-1):goodsAddress);
                // Sets the collect checkbox from the item's collect status and id.
                CollectHelper.makeCollectState(item.getCollect_status(), item.getId(), (CheckBox) helper.getView(R.id.collectBtn), 0);
                if(likeEntity.getGoods_type().equals("2")) {
                    // Type "2" shows a monthly price with "/月" appended; %S also upper-cases the
                    // formatted price text.
                    helper.setText(R.id.goodsType1ItemPrice, String.format("%S /月", PriceHelper.priceToString(item.getPrice())));
                }else {
                    helper.setText(R.id.goodsType1ItemPrice, PriceHelper.priceToString(item.getPrice()));
                }
            }

            // Types "2" and "3" pass the goods type straight through as the route code; type "1"
            // maps item type "1" to "4" and "2" to "5", and other item types set no listener.
            if(likeEntity.getGoods_type().equals("2") || likeEntity.getGoods_type().equals("3")){
                helper.itemView.setOnClickListener(new ItemClick(item.getId(), likeEntity.getGoods_type()));
            }else if(likeEntity.getGoods_type().equals("1")){
                if (item.getType().equals("1")) {
                    helper.itemView.setOnClickListener(new ItemClick(item.getId(), "4"));
                }
                if (item.getType().equals("2")) {
                    helper.itemView.setOnClickListener(new ItemClick(item.getId(), "5"));
                }
            }
        }
    }

    /**
     * Click listener bound to one goods id and route code, created per bound row.
     */
    private class ItemClick implements View.OnClickListener{
        private String id;
        private String type;

        public ItemClick(String id, String type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            // Maps the list item type to the goods type used by the details page
            switch (type){
                case "2":
                    ARouter.goGoodsDetails(context, new GoodsType(2, id));
                    break;
                case "3":
                    ARouter.goGoodsDetails(context, new GoodsType(3, id));
                    break;
                // Codes "4" and "5" are produced only for type "1" goods and become GoodsType 0
                // and 1; any code without a case does nothing on click.
                case "4":
                    ARouter.goGoodsDetails(context, new GoodsType(0, id));
                    break;
                case "5":
                    ARouter.goGoodsDetails(context, new GoodsType(1, id));
                    break;

            }
        }
    }

    /**
     * Called after each successful load, once the new goods have been handed to the adapter.
     */
    public interface OnDataGetListener{
        void onDataGet();
    }
}

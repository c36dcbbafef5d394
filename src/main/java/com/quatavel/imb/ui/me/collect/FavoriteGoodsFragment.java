/*
 * Lists one kind of favourite goods, chosen by position (0 for the buy tab, 1 for rental), and
 * lets the user select, delete or move items to the buy package. initData sets up a one-column
 * list with an empty view, creates the ApiObserver and then requests the collects of type
 * position+1; the observer's refresh callback replaces the adapter data. The host turns choose
 * mode on and off through setChooseMod, which makes GoodsAdapter show selection marks and the
 * bottom bar and makes a row tap toggle that item. delete and addBuyCar then act on the items
 * whose choose flag is set.
 */
package com.quatavel.imb.ui.me.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppFragment;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.CollectsEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.ui.helper.BuyPackageHelper;
import com.quatavel.imb.ui.helper.CollectHelper;
import com.quatavel.imb.ui.helper.GoodsType;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class FavoriteGoodsFragment extends AppFragment {
    @BindView(R.id.favoriteGoodsRl)
    SmartRefreshLayout favoriteGoodsRl;
    @BindView(R.id.favoriteGoodsRv)
    RecyclerView favoriteGoodsRv;
    @BindView(R.id.bottomBar)
    View bottomBar;
    private ApiObserver<List<CollectsEntity>> apiObserver;
    /**
     * Either 0 or 1; it picks the request type (position+1), the collect type used on removal, the
     * price layout and the goods type for details.
     */
    private int position;
    private GoodsAdapter goodsAdapter;
    @BindView(R.id.addToBuyCarTv)
    View addToBuyCarTv;
    @BindView(R.id.isChooseAllView)
    ImageView isChooseAllView;

    /**
     * Used when the system recreates the fragment; position is then read from the arguments in
     * onCreate.
     */
    public FavoriteGoodsFragment() {
    }

    /**
     * Also stores position in the arguments so that it survives recreation through the no-argument
     * constructor.
     */
    FavoriteGoodsFragment(int position) {
        this.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reread from the arguments, so a restored instance, whose field starts at 0, gets its
        // real position back.
        position = getArguments().getInt("position");
    }

    @Override
    protected void init() {
        super.init();
        // The rental page offers only delete, so the add-to-buy button is hidden.
        if (position == 1)
            addToBuyCarTv.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        goodsAdapter = new GoodsAdapter(R.layout.item_collect);
        favoriteGoodsRv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        favoriteGoodsRv.setAdapter(goodsAdapter);
        goodsAdapter.isUseEmpty(true);
        View emptyView = LoadViewHelper.getEmptyView(LayoutInflater.from(getContext()), 100, "收藏夹是空的", null);
        goodsAdapter.setEmptyView(emptyView);

        // The observer must exist before netWork subscribes it.
        initNetwork();
        // The type is position+1: 1 for page 0, 2 for page 1.
        netWork(position+1);
        // Load-more is off, so each response replaces the whole list through doOnRefresh.
        favoriteGoodsRl.setEnableLoadMore(false);
    }

    /**
     * Flips the select-all state, sets every item's choose flag to match and swaps the select-all
     * icon; the Boolean payload rebinds rows through convertPayloads so only their marks change.
     */
    @OnClick(R.id.chooseAllView)
    void chooseAll(){
        isChooseAll = !isChooseAll;
        if (isChooseAll){
            isChooseAllView.setImageResource(R.mipmap.bystages_icon_choice);
            for (int i=0;i<goodsAdapter.getData().size();i++){
                goodsAdapter.getData().get(i).setChoose(true);
            }
        }else {
            isChooseAllView.setImageResource(R.mipmap.bystages_icon_default);
            for (int i=0;i<goodsAdapter.getData().size();i++){
                goodsAdapter.getData().get(i).setChoose(false);
            }
        }
        goodsAdapter.notifyItemRangeChanged(0, goodsAdapter.getItemCount(), isChooseAll);
    }

    /**
     * Select-all state; only chooseAll changes it, and toggling single rows leaves it alone.
     */
    private boolean isChooseAll;
    /**
     * Walks the list from the end so that removing index i never shifts an item not yet visited;
     * with a and c chosen in [a, b, c], i=2 removes c, i=1 keeps b and i=0 removes a. Each chosen
     * item goes to CollectHelper.onlyCollect with collect type 0 on page 0 or 2 on page 1, then it
     * is dropped from the list and the adapter is notified.
     */
    @OnClick(R.id.deleteTv)
    void delete(){
        for (int i=goodsAdapter.getData().size()-1;i>=0;i--){
            if (goodsAdapter.getData().get(i).isChoose()) {
                if (position == 0) CollectHelper.onlyCollect(goodsAdapter.getData().get(i).getGoods_id(),0);
                if (position == 1) CollectHelper.onlyCollect(goodsAdapter.getData().get(i).getGoods_id(),2);
                goodsAdapter.getData().remove(i);
                goodsAdapter.notifyItemRangeRemoved(i, 1);
                // Rebinds the row that moved into slot i with a payload, so convertPayloads
                // refreshes its mark and its tap action.
                goodsAdapter.notifyItemRangeChanged(i, 1, "");
            }
        }
    }

    /**
     * Same backward walk as delete; on either page, each chosen item's goods id goes to
     * BuyPackageHelper.buyPackageControl and the item leaves this list.
     */
    @OnClick(R.id.addToBuyCarTv)
    void addBuyCar(){
        for (int i=goodsAdapter.getData().size()-1;i>=0;i--){
            if (goodsAdapter.getData().get(i).isChoose()) {
                if (position == 0) BuyPackageHelper.buyPackageControl(goodsAdapter.getData().get(i).getGoods_id(),null);
                if (position == 1) BuyPackageHelper.buyPackageControl(goodsAdapter.getData().get(i).getGoods_id(),null);
                goodsAdapter.getData().remove(i);
                goodsAdapter.notifyItemRangeRemoved(i, 1);
                goodsAdapter.notifyItemRangeChanged(i, 1, "");
            }
        }
    }

    /**
     * Called by the host's edit toggle; goodsAdapter exists only after initData, so this call must
     * come after it.
     */
    public void setChooseMod(boolean isChoose){
        goodsAdapter.setChoose(isChoose);
    }

    private void initNetwork() {
        apiObserver = new ApiObserver<List<CollectsEntity>>(favoriteGoodsRl) {
            @Override
            public void onNetRefresh(boolean scrollTop, int page) {
                // Reloads the same type; scrollTop and page are not used.
                netWork(position+1);
            }

            @Override
            public void doOnRefresh(List<CollectsEntity> entities) {
               // A successful response replaces the whole list.
               goodsAdapter.setNewData(entities);
            }

            @Override
            public void doOnError(Throwable throwable) {

            }

            @Override
            public void doOnLoadMore(List<CollectsEntity> entities) {
            }
        };
    }

    private void netWork(int type) {
        // Requests the collects of the given type with the user's token, runs the call through
        // ARXUtils.threadScheduler and hands the result to apiObserver.
        APIRequest.getInstance()
                .createApi(APIService.class)
                .myCollects(App.getToken(),type)
                .compose(ARXUtils.threadScheduler())
                .subscribe(apiObserver);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_favorite_goods;
    }

    private class GoodsAdapter extends BaseQuickAdapter<CollectsEntity,BaseViewHolder>{

        public GoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Full bind: loads the picture and texts and picks one of two labels by whether has_annex
         * equals "1". It shows a plain price on page 0, or a monthly price with the deposit
         * otherwise, then applies choose mode. In choose mode the mark and the bottom bar show and
         * a tap toggles the item's flag; otherwise both hide and a tap opens goods details with
         * goods type 0 for page 0 or 2 for page 1.
         */
        @Override
        protected void convert(BaseViewHolder helper, CollectsEntity item) {
            ImageView imageView = helper.getView(R.id.chooseView);
            FImageUtils.loadImage(FavoriteGoodsFragment.this.getContext(),item.getPic(),(ImageView)helper.getView(R.id.imageView15));
            helper.setText(R.id.textView35,item.getName());
            helper.setText(R.id.textView36,item.getSubname());
            helper.setText(R.id.textView37,item.getHas_annex().equals("1")?"有附件":"单表");
            if (position==0)
                helper.setText(R.id.textView38, PriceHelper.priceToString(item.getGoods_price()));
            else
                helper.setText(R.id.textView38, PriceHelper.priceToString(item.getGoods_price())+"月" + "   |   "
                        + "押金:" + PriceHelper.priceToString(item.getDeposit()));
            if (isChoose) {
                imageView.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                helper.itemView.setOnClickListener(v -> {
                    item.setChoose(!item.isChoose());
                    // Passing the Boolean as a payload sends the rebind to convertPayloads, so
                    // only the mark and the listener are refreshed.
                    notifyItemChanged(helper.getAdapterPosition(), item.isChoose());
                });
            }else {
                imageView.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
                helper.itemView.setOnClickListener(v -> {
                    GoodsType goodsType = new GoodsType(position==0?0:2, item.getGoods_id());
                    ARouter.goGoodsDetails(FavoriteGoodsFragment.this.getContext(),goodsType);
                });
            }
        }

        /**
         * Partial rebind for payload updates: it reapplies the mark visibility and tap action for
         * choose mode, then sets the mark icon from the item's own choose flag.
         */
        @Override
        protected void convertPayloads(BaseViewHolder helper, CollectsEntity item, List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            ImageView imageView = helper.getView(R.id.chooseView);
            if (isChoose) {
                if (imageView.getVisibility()==View.GONE)
                imageView.setVisibility(View.VISIBLE);
                helper.itemView.setOnClickListener(v -> {
                    item.setChoose(!item.isChoose());
                    notifyItemChanged(helper.getAdapterPosition(), item.isChoose());
                });
            }else {
                if (imageView.getVisibility()==View.VISIBLE)
                imageView.setVisibility(View.GONE);
                helper.itemView.setOnClickListener(v -> {
                    GoodsType goodsType = new GoodsType(position==0?0:2, item.getGoods_id());
                    ARouter.goGoodsDetails(FavoriteGoodsFragment.this.getContext(),goodsType);
                });
            }
            if (item.isChoose()){
                imageView.setImageResource(R.mipmap.bystages_icon_choice);
            }else {
                imageView.setImageResource(R.mipmap.bystages_icon_default);
            }
        }

        /**
         * Choose mode, read by convert and convertPayloads on every bind and set only through
         * setChoose.
         */
        private boolean isChoose;
        public void setChoose(boolean choose) {
            isChoose = choose;
            // The string payload sends every row through convertPayloads instead of a full rebind.
            notifyItemRangeChanged(0, getItemCount(), "isChoose");
            if (isChoose){
                // bottomBar is null once the view bindings are cleared, so the check keeps
                // setChoose from touching it then.
                if (bottomBar!=null){
                    if (bottomBar.getVisibility()==View.GONE){
                        bottomBar.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                if (bottomBar!=null){
                    if (bottomBar.getVisibility()==View.VISIBLE){
                        bottomBar.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
